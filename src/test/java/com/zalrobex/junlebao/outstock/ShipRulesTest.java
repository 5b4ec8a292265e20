/*
 * Checks the rules behind shipping a purchase order, using OutPurchaseActivity and the codes
 * defined in ShipTest. AppState.listCache keeps the codes typed on a ship screen after it closes,
 * keyed so that each order sees only its own, so it is cleared before and after every test. Orders
 * are opened through a row's button by order, and the returned intent is reused to reopen the same
 * order later. Error answers are read by starting OutErrorCodeActivity with the intent the ship
 * screen started.
 */
package com.zalrobex.junlebao.outstock;

import static com.zalrobex.junlebao.outstock.OutOrdersTest.rowButton;
import static com.zalrobex.junlebao.outstock.OutOrdersTest.rows;
import static com.zalrobex.junlebao.outstock.ShipTest.BOX_1;
import static com.zalrobex.junlebao.outstock.ShipTest.BOX_2;
import static com.zalrobex.junlebao.outstock.ShipTest.CAN;
import static com.zalrobex.junlebao.outstock.ShipTest.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.outstock.purchase.OutErrorCodeActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutPurchaseActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutPurchaseOrderActivity;
import com.zalrobex.junlebao.bean.gjw.ConfirmOutStorageBean;
import com.zalrobex.junlebao.util.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules shipping rests on: what a code may ship, what is left of an order, the codes kept per order. */
public class ShipRulesTest extends AppTestCase {

    @Before
    public void login() {
        loginAsSeedDealer();
        // Cleared here too, so a test never starts with codes kept by one run before it.
        AppState.listCache.clear();
    }

    /** The codes a closed screen keeps outlive the test: none for the next one. */
    @After
    public void forgetKeptCodes() {
        AppState.listCache.clear();
    }

    /**
     * Opens the first order of the list: XS202612050001, with 2 牛奶 and 1 酸奶.
     */
    static Intent firstOrder(OutPurchaseOrderActivity orders) {
        return order(orders, 0);
    }

    /**
     * Clicks the row's button and takes the queued intent; the result is null if the click started
     * nothing.
     */
    static Intent order(OutPurchaseOrderActivity orders, int position) {
        rowButton(orders, position).performClick();
        return shadowOf(orders).getNextStartedActivity();
    }

    OutPurchaseOrderActivity orders() throws Exception {
        OutPurchaseOrderActivity orders = start(OutPurchaseOrderActivity.class, new Intent());
        waitFor(() -> rows(orders, R.id.lv_outwarehouse) == 10);
        return orders;
    }

    /**
     * The adapter's items are ConfirmOutStorageBean.DataBean lines; the text is name×count, with
     * count being what the line still has to ship.
     */
    static String goods(OutPurchaseActivity ship, int position) {
        ConfirmOutStorageBean.DataBean line = (ConfirmOutStorageBean.DataBean)
                ((ListView) ship.findViewById(R.id.lv_goods)).getAdapter().getItem(position);
        return line.getName() + "×" + line.getCount();
    }

    @Test
    public void codesOfOtherGoodsOrBeyondTheOrderComeBackAsErrors() throws Exception {
        OutPurchaseActivity ship = start(OutPurchaseActivity.class, firstOrder(orders()));
        waitFor(() -> rows(ship, R.id.lv_goods) == 2);
        typeCode(ship, BOX_1);
        typeCode(ship, BOX_2);
        typeCode(ship, "62000000000000000101");        // a third 牛奶 of two ordered
        typeCode(ship, "B01A0012411050000000000104");  // 奶粉, not in the order
        click(ship, R.id.btn_submitNumber);
        // Polls until the ship screen has started the error screen, since the answer to the submit
        // comes later.
        waitFor(() -> lastStarted(ship) != null);

        // The error screen is started from the intent the ship screen sent, so it lists what the
        // backend refused.
        OutErrorCodeActivity errors = start(OutErrorCodeActivity.class, lastStarted);
        String shown = screenText(errors);
        assertTrue(shown.contains("超出订单数量\n62000000000000000101"));
        assertTrue(shown.contains("不属于该订单的商品\nB01A0012411050000000000104"));
        // A submit that comes back with errors moves nothing: BOX_1 is still the dealer's.
        assertEquals("dealer", backend.find("codes", "code", BOX_1).getString("holder"));
    }

    /**
     * Keeps the last match between polls, because each read takes intents off the shadow's queue
     * and a later poll would no longer see them.
     */
    Intent lastStarted;

    /**
     * Drains every queued start, keeps the last one aimed at OutErrorCodeActivity and drops the
     * rest.
     */
    Intent lastStarted(OutPurchaseActivity ship) {
        for (Intent next; (next = shadowOf(ship).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && OutErrorCodeActivity.class.getName().equals(next.getComponent().getClassName())) {
                lastStarted = next;
            }
        }
        return lastStarted;
    }

    @Test
    public void typedCodesAreCheckedAndNothingToSubmitIsSaid() throws Exception {
        OutPurchaseActivity ship = start(OutPurchaseActivity.class, firstOrder(orders()));
        click(ship, R.id.btn_submitNumber);
        // Submitting with no codes only shows this dialog and starts nothing.
        assertEquals("没有添加数码\n请扫码或输入数码进行出库", shownDialog().getContentView().getText().toString());
        press(DialogAction.POSITIVE);

        click(ship, R.id.btn_add);
        // Add with an empty field, a code too short to be valid, and the same code twice each
        // produce only a toast. The duplicate is counted once, so the total is 0 boxes and 1 unit.
        assertEquals("请输入数码", latestToast());
        typeCode(ship, "B01A00124");
        assertEquals("无效码", latestToast());
        typeCode(ship, CAN);
        typeCode(ship, CAN);
        assertEquals("重复扫码", latestToast());
        assertEquals("商品总数：0箱1个", text(ship, R.id.tv_scanTotalCount));
    }

    @Test
    public void codesStayWithTheirOrderWhenTheScreenCloses() throws Exception {
        OutPurchaseOrderActivity orders = orders();
        Intent first = firstOrder(orders);
        // Built with a controller so the screen can be paused, stopped and destroyed like a real
        // close, leaving only what listCache kept.
        ActivityController<OutPurchaseActivity> controller = Robolectric.buildActivity(OutPurchaseActivity.class, first).setup();
        typeCode(controller.get(), BOX_1);
        controller.pause().stop().destroy();

        OutPurchaseActivity again = start(OutPurchaseActivity.class, first);
        // Reopening with the same intent restores the 1 box; the order at index 2 shows none,
        // because kept codes belong to their order.
        assertEquals("商品总数：1箱0个", text(again, R.id.tv_scanTotalCount));
        OutPurchaseActivity otherOrder = start(OutPurchaseActivity.class, order(orders, 2));
        assertEquals("商品总数：0箱0个", text(otherOrder, R.id.tv_scanTotalCount));
    }

    @Test
    public void aSplitShipmentLeavesTheRestToShipAndTheLastOneCompletesTheOrder() throws Exception {
        Intent first = firstOrder(orders());
        OutPurchaseActivity ship = start(OutPurchaseActivity.class, first);
        waitFor(() -> rows(ship, R.id.lv_goods) == 2);
        typeCode(ship, BOX_1);
        click(ship, R.id.btn_submitNumber);
        // Shipping 1 box of an order for 3 asks through a platform AlertDialog whether to split;
        // the success dialog follows the positive answer.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shownDialog() != null);
        press(DialogAction.POSITIVE);

        OutPurchaseActivity rest = start(OutPurchaseActivity.class, first);
        waitFor(() -> rows(rest, R.id.lv_goods) == 2);
        // What is left: 牛奶 2 ordered minus 1 shipped gives 1, and 酸奶 1 minus 0 gives 1, so one box
        // and one can complete the order.
        assertEquals("示例纯牛奶250ml×24×1", goods(rest, 0));
        assertEquals("示例原味酸奶200g×16×1", goods(rest, 1));
        typeCode(rest, BOX_2);
        typeCode(rest, CAN);
        click(rest, R.id.btn_submitNumber);
        waitFor(() -> shownDialog() != null);
        assertEquals("出库成功！", shownDialog().getTitleView().getText().toString());

        OutPurchaseOrderActivity orders = orders();
        // The completed order's button is disabled and labelled "已完成".
        assertEquals(false, rowButton(orders, 0).isEnabled());
        assertEquals("已完成", ((TextView) rowButton(orders, 0)).getText().toString());
    }
}
