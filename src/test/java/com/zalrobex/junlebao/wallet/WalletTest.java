/*
 * Exercises the wallet with a seed dealer logged in before each test. It covers the summary
 * figures, the integral flow list with paging, pull-down refresh and reload after a restart, flow
 * details with their hidden extra part, settlement submit with its backend record and its
 * refusals, and settlement orders in two tabs. openWallet waits for the unsettled figure so
 * callers read loaded values. pullUpAtEnd and pullDown scroll the list to one end and drag the
 * refresh view the matching way. Some tests edit backend tables directly to build stale or empty
 * cases.
 */
package com.zalrobex.junlebao.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSONObject;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.wallet.FlowOrderActivity;
import com.zalrobex.junlebao.activity.wallet.FlowOrderDetailsActivity;
import com.zalrobex.junlebao.activity.wallet.SettlementActivity;
import com.zalrobex.junlebao.activity.wallet.SettlementOrderActivity;
import com.zalrobex.junlebao.activity.wallet.SettlementOrderDetailsActivity;
import com.zalrobex.junlebao.activity.wallet.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class WalletTest extends AppTestCase {

    @Before
    public void login() {
        loginAsSeedDealer();
    }

    /** The wallet as the profile tab opens it, once its figures have come in. */
    private static WalletActivity openWallet() throws Exception {
        // Each call starts a new wallet activity, so the figures read after a settlement come from
        // a fresh load.
        WalletActivity wallet = start(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        waitFor(() -> text(wallet, R.id.tv_unsettled).length() > 0);
        return wallet;
    }

    /**
     * The list is moved to its last row first so that an upward drag, from y 400 to 100, asks for
     * the next page.
     */
    private static void pullUpAtEnd(View refresh, ListView list) throws Exception {
        list.setSelection(list.getCount() - 1);
        waitFor(() -> true);
        drag(refresh, 400, 100);
    }

    /**
     * The list is moved to its first row, and a downward drag from y 100 to 500 reloads it from
     * page one.
     */
    private static void pullDown(View refresh, ListView list) throws Exception {
        list.setSelection(0);
        waitFor(() -> true);
        drag(refresh, 100, 500);
    }

    @Test
    public void walletShowsTheIntegralAndOffersToSettle() throws Exception {
        WalletActivity wallet = openWallet();

        // 610 of the 2070 accumulated integral is unsettled, and the settle button is shown.
        assertEquals("610", text(wallet, R.id.tv_unsettled));
        assertEquals("2070", text(wallet, R.id.tv_cumintegral));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.btn_settlement).getVisibility());
    }

    @Test
    public void flowListPagesAndARowOpensItsDetails() throws Exception {
        WalletActivity wallet = openWallet();
        click(wallet, R.id.ll_integral_msg);
        FlowOrderActivity flow = next(wallet, FlowOrderActivity.class);
        ListView list = flow.findViewById(R.id.lv_integral);
        View refresh = flow.findViewById(R.id.refresh);
        waitFor(() -> list.getAdapter() != null);
        // The flow list pages by ten rows.
        assertEquals(10, list.getCount());

        pullUpAtEnd(refresh, list);
        // Each pull up appends a page, so the count goes 10, then 20, then 30.
        waitFor(() -> list.getCount() == 20);
        pullUpAtEnd(refresh, list);
        waitFor(() -> list.getCount() == 30);
        // back from another screen, the list starts again from its first page
        controller(flow).pause().stop().restart().start().resume();
        // After the stop and restart cycle the list holds only its first page, 10 rows.
        waitFor(() -> list.getCount() == 10);
        pullUpAtEnd(refresh, list);
        waitFor(() -> list.getCount() == 20);
        pullDown(refresh, list);
        // Pull down drops the loaded second page, from 20 back to 10.
        waitFor(() -> list.getCount() == 10);

        // Position 2 is the third row, flow order JF20181213028.
        list.performItemClick(list, 2, 2);
        FlowOrderDetailsActivity details = next(flow, FlowOrderDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_orderid).length() > 0);
        assertEquals("JF20181213028", text(details, R.id.tv_orderid));
        assertEquals("30", text(details, R.id.tv_integral));
        // The extra part starts hidden; pressing btn_seemore shows it and hides the button itself.
        assertEquals(View.GONE, details.findViewById(R.id.ll_seemore).getVisibility());

        click(details, R.id.btn_seemore);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_seemore).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btn_seemore).getVisibility());
        assertEquals("CK20181213028", text(details, R.id.tv_assordertypeid));
        assertEquals("出库单已撤销，积分作废", text(details, R.id.tv_reason));
    }

    @Test
    public void flowOrderWithNothingMoreOffersNoSeeMore() throws Exception {
        // Opened directly by orderId; this order has nothing extra, so no see-more button is
        // offered.
        FlowOrderDetailsActivity details = start(FlowOrderDetailsActivity.class,
                new Intent().putExtra("orderId", "JF20181111015"));
        waitFor(() -> text(details, R.id.tv_ordertype).length() > 0);

        assertEquals("活动奖励", text(details, R.id.tv_ordertype));
        assertEquals(View.GONE, details.findViewById(R.id.btn_seemore).getVisibility());
    }

    @Test
    public void settlingSubmitsTheDueLinesAndTheFiguresChange() throws Exception {
        WalletActivity wallet = openWallet();
        click(wallet, R.id.btn_settlement);
        SettlementActivity centre = next(wallet, SettlementActivity.class);
        waitFor(() -> text(centre, R.id.tv_totalintegral).length() > 0);
        assertEquals("610", text(centre, R.id.tv_unsettled));
        // 610 is unsettled, but only 540 is due now, across the six lines listed, and that 540 is
        // what the submit sends.
        assertEquals("540", text(centre, R.id.tv_totalintegral));
        assertEquals(6, ((ListView) centre.findViewById(R.id.rlv_settlement_centre)).getCount());

        click(centre, R.id.btn_settlement);
        // Polled for the dialog with the 提交成功 title, since the submit answers asynchronously.
        waitFor(() -> shownDialog() != null && "提交成功".equals(shownDialog().getTitleView().getText().toString()));
        assertTrue(shownDialog().getContentView().getText().toString().contains("540积分"));
        press(DialogAction.POSITIVE);
        // The positive button closes the settlement centre.
        assertTrue(centre.isFinishing());

        // Index 0 holds the new settlement, so the backend stores new records first; the refusal
        // test shows three records there before any submit.
        JSONObject settlement = backend.table("walletSettlements").getJSONObject(0);
        assertEquals(540, settlement.getIntValue("integral"));
        assertEquals("1", settlement.getString("status"));
        WalletActivity again = openWallet();
        // 610 − 540 = 70 stays unsettled, the accumulated 2070 is unchanged, and the settle button
        // is now hidden.
        assertEquals("70", text(again, R.id.tv_unsettled));
        assertEquals("2070", text(again, R.id.tv_cumintegral));
        assertEquals(View.GONE, again.findViewById(R.id.btn_settlement).getVisibility());
    }

    @Test
    public void submitIsRefusedForAStaleTotalOrWhenNothingIsDue() throws Exception {
        SettlementActivity centre = start(SettlementActivity.class, new Intent());
        waitFor(() -> text(centre, R.id.tv_totalintegral).length() > 0);
        // Changing one flow line's status after the centre has loaded makes its shown total stale;
        // the submit is refused with a toast, no settlement is added (still 3) and the screen
        // stays open.
        backend.find("walletFlow", "orderid", "JF20181215029").put("status", "1");

        click(centre, R.id.btn_settlement);
        waitFor(() -> latestToast() != null);
        assertEquals("结算积分有误，请刷新后重试", latestToast());
        assertEquals(3, backend.table("walletSettlements").size());
        assertFalse(centre.isFinishing());

        // Every flow line set to status "2" leaves nothing due: a new centre shows 0, and submit
        // answers with the nothing-due toast without adding a settlement.
        for (Object line : backend.table("walletFlow")) {
            ((JSONObject) line).put("status", "2");
        }
        SettlementActivity empty = start(SettlementActivity.class, new Intent());
        waitFor(() -> "0".equals(text(empty, R.id.tv_totalintegral)));
        click(empty, R.id.btn_settlement);
        waitFor(() -> "暂无可结算积分".equals(latestToast()));
        assertEquals(3, backend.table("walletSettlements").size());
    }

    @Test
    public void settlementOrdersShowBothTabsAndAnUnfinishedOneOpensItsLines() throws Exception {
        WalletActivity wallet = openWallet();
        click(wallet, R.id.ll_mysettlement);
        SettlementOrderActivity orders = next(wallet, SettlementOrderActivity.class);
        TabLayout tabs = orders.findViewById(R.id.tab_my_settlement);
        assertEquals("未结账单", tabs.getTabAt(0).getText().toString());
        assertEquals("完结账单", tabs.getTabAt(1).getText().toString());
        List<Fragment> pages = orders.getSupportFragmentManager().getFragments();
        // Fragments are taken by position, 0 for unfinished and 1 for completed, the same order as
        // the tab labels checked above.
        ListView unfinished = pages.get(0).getView().findViewById(R.id.lv_intoorout);
        ListView completed = pages.get(1).getView().findViewById(R.id.lv_intoorout);
        // Each list loads on its own, so both adapters must be set before counting 1 unfinished
        // and 2 completed.
        waitFor(() -> unfinished.getAdapter() != null && completed.getAdapter() != null);
        assertEquals(1, unfinished.getCount());
        assertEquals(2, completed.getCount());
        assertTrue(screenText(orders).contains("结算单号：JS20181130001"));

        unfinished.performItemClick(unfinished, 0, 0);
        SettlementOrderDetailsActivity details = next(orders, SettlementOrderDetailsActivity.class);
        ListView lines = details.findViewById(R.id.lv_settlement_details);
        waitFor(() -> lines.getAdapter() != null);
        // Settlement lines page by ten; one pull up brings the remaining two, 12 in all.
        assertEquals(10, lines.getCount());
        pullUpAtEnd(details.findViewById(R.id.refresh), lines);
        waitFor(() -> lines.getCount() == 12);
    }

    @Test
    public void anUnknownSettlementOrderShowsNoData() throws Exception {
        // An unknown settlement id shows the no-data placeholder.
        SettlementOrderDetailsActivity details = start(SettlementOrderDetailsActivity.class,
                new Intent().putExtra("orderId", "JS20990101001"));
        waitFor(() -> details.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }
}
