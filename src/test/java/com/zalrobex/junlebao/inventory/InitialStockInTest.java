/*
 * Covers initial stock-in on the init-purchase screen. When submitted codes are refused, the
 * screen starts an error-code screen, and that screen's resubmit result makes the remaining codes
 * go in on their own. A success dialog then offers to continue on a fresh screen or to close. Each
 * code's holder in the backend codes table shows whether it was stocked in.
 */
package com.zalrobex.junlebao.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.InErrorCodeActivity;
import com.zalrobex.junlebao.activity.initpurchase.InitPurchaseActivity;

import org.junit.Before;
import org.junit.Test;

public class InitialStockInTest extends AppTestCase {

    static final String NEW_BOX = "B01A0012411050000000000401";
    static final String NEW_CAN = "62000000000000000401";
    static final String STOCKED_BOX = "B01A0012411050000000000101";

    private InitPurchaseActivity screen;

    @Before
    public void dealer() {
        loginAsSeedDealer();
        screen = start(InitPurchaseActivity.class, new Intent());
    }

    private void add(String code) {
        type(screen, R.id.et_add, code);
        click(screen, R.id.btn_add);
    }

    private void waitForSuccess() throws Exception {
        // Success is recognised by the dialog title alone, matched exactly.
        waitFor(() -> shownDialog() != null && "入库成功！".equals(shownDialog().getTitleView().getText().toString()));
    }

    private String holder(String code) {
        return backend.find("codes", "code", code).getString("holder");
    }

    @Test
    public void errorCodesAreDroppedOnResubmitAndTheRestStockedIn() throws Exception {
        add(NEW_BOX);
        add(STOCKED_BOX);
        add(NEW_CAN);
        add("B01A0012411050000000009999");
        click(screen, R.id.btn_submitNumber);
        // Of the four codes, two come back refused, with STOCKED_BOX listed first. NEW_BOX still
        // has holder "new", so the refused batch stocked nothing.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent errorIntent = shadowOf(screen).getNextStartedActivity();
        InErrorCodeActivity errors = start(InErrorCodeActivity.class, errorIntent);
        assertEquals("初始化入库失败", text(errors, R.id.title_center_txt));
        ListView list = errors.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(STOCKED_BOX, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_error_codes)).getText().toString());
        assertEquals("new", holder(NEW_BOX));

        click(errors, R.id.btn_resubmit);
        assertTrue(errors.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own, so the error
        // screen's result code and intent are delivered to the caller here.
        shadowOf(screen).receiveResult(errorIntent, shadowOf(errors).getResultCode(), shadowOf(errors).getResultIntent());
        // Four codes less the two refused leave NEW_BOX and NEW_CAN, which show as 1箱1个 and are
        // then stocked in to the dealer.
        assertEquals("商品总数：1箱1个", text(screen, R.id.tv_scanTotalCount));
        waitForSuccess();
        assertEquals("入库数量：1箱1个", ((TextView) shownDialog().getCustomView().findViewById(R.id.dlg_tv_goodscount)).getText().toString());
        assertEquals("dealer", holder(NEW_BOX));
        assertEquals("dealer", holder(NEW_CAN));
        assertEquals("dealer", holder(STOCKED_BOX));

        press(DialogAction.NEGATIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void continuingOpensAFreshScreen() throws Exception {
        add(NEW_BOX);
        click(screen, R.id.btn_submitNumber);
        waitForSuccess();
        // The positive button finishes this screen and starts a new one with zero totals. The
        // single submission leaves one initStorageOrders row.
        press(DialogAction.POSITIVE);
        assertTrue(screen.isFinishing());
        InitPurchaseActivity fresh = next(screen, InitPurchaseActivity.class);
        assertEquals("商品总数：0箱0个", text(fresh, R.id.tv_scanTotalCount));
        assertEquals(1, backend.table("initStorageOrders").size());
    }
}
