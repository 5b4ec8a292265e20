/*
 * Ships the first seed purchase order through OutPurchaseActivity and checks each answer to a
 * submit. shipFirstOrder opens the order from the list's row button; codes are added by typeCode
 * or by scan after the scan screen opens, and btn_submitNumber submits. holder then shows whether
 * the codes moved from "dealer" to the order's target "org:ORG21". The code constants are shared
 * with ShipRulesTest, and the last test sets up a blocking state through static helpers of
 * SupplementTest and CountTaskTest.
 */
package com.zalrobex.junlebao.outstock;

import static com.zalrobex.junlebao.outstock.OutOrdersTest.rowButton;
import static com.zalrobex.junlebao.outstock.OutOrdersTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSONObject;
import com.lanletix.IScanActivity;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutErrorCodeActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutPurchaseActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutPurchaseOrderActivity;
import com.zalrobex.junlebao.inventory.CountTaskTest;
import com.zalrobex.junlebao.inventory.SupplementTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shipping a purchase order: the goods to ship, codes by scan or typing, and each answer to a submit. */
public class ShipTest extends AppTestCase {

    /**
     * Both BOX codes count as boxes and CAN as a single unit in tv_scanTotalCount. AT_STORE is
     * held by "store:1", so the dealer cannot ship it.
     */
    static final String BOX_1 = "B01A0012411050000000000101";
    static final String BOX_2 = "B01A0012411050000000000102";
    static final String CAN = "62000000000000000102";
    static final String AT_STORE = "B01A0012411050000000000201";

    @Before
    public void dealerWithCamera() {
        loginAsSeedDealer();
    }

    /** The first order of the list, XS202612050001 (2 牛奶, 1 酸奶 for 正定县乳品商行), opened to ship. */
    OutPurchaseActivity shipFirstOrder() throws Exception {
        // Waits for the first page (10 rows) and then for the order's 2 goods lines, so callers
        // get a loaded ship screen.
        OutPurchaseOrderActivity orders = start(OutPurchaseOrderActivity.class, new Intent());
        waitFor(() -> rows(orders, R.id.lv_outwarehouse) == 10);
        rowButton(orders, 0).performClick();
        OutPurchaseActivity ship = next(orders, OutPurchaseActivity.class);
        waitFor(() -> rows(ship, R.id.lv_goods) == 2);
        return ship;
    }

    /**
     * Typing and pressing add is the manual path; each code is checked when it is added, as
     * ShipRulesTest shows.
     */
    static void typeCode(OutPurchaseActivity ship, String code) {
        type(ship, R.id.et_add, code);
        click(ship, R.id.btn_add);
    }

    /**
     * Walks the view tree depth first, writing each TextView's text followed by a newline. Checks
     * with contains can therefore match one label's whole text wherever it sits in the dialog.
     */
    static String dialogText(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(dialogText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Kept between polls for the same reason as lastStarted in ShipRulesTest: reading takes
     * intents off the shadow's queue.
     */
    Intent startedForResult;

    /** The intent the screen started for a result to the given activity, once it has. */
    Intent startedForResult(android.app.Activity from, Class<?> type) {
        // Drains every queued start-for-result and keeps the last one aimed at the given activity.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) {
                startedForResult = next.intent;
            }
        }
        return startedForResult;
    }

    String holder(String code) {
        return backend.find("codes", "code", code).getString("holder");
    }

    @Test
    public void scannedAndTypedCodesShipTheOrder() throws Exception {
        OutPurchaseActivity ship = shipFirstOrder();
        assertEquals("采购出库", text(ship, R.id.title_center_txt));
        assertEquals("订单号：XS202612050001", text(ship, R.id.tv_orderid));
        // The order totals 3 items: 2 牛奶 and 1 酸奶.
        assertEquals("商品总数：3个", text(ship, R.id.tv_totalcount));

        // ll_scan opens the scan screen; scan then delivers each code as the scanner would.
        click(ship, R.id.ll_scan);
        next(ship, IScanActivity.class);
        scan(BOX_1);
        scan(BOX_2);
        typeCode(ship, CAN);
        // Two scanned boxes and one typed can give 2 boxes and 1 unit.
        assertEquals("商品总数：2箱1个", text(ship, R.id.tv_scanTotalCount));

        click(ship, R.id.btn_submitNumber);
        waitFor(() -> shownDialog() != null);
        assertEquals("出库成功！", shownDialog().getTitleView().getText().toString());
        String shown = dialogText(shownDialog().getCustomView());
        assertTrue(shown.contains("出库数量：3"));
        assertTrue(shown.contains("出库目标：正定县乳品商行"));
        assertTrue(shown.contains("状态：发货完成"));
        // A full shipment moves the codes to the order's target, and closing the success dialog
        // finishes the screen.
        assertEquals("org:ORG21", holder(BOX_1));
        assertEquals("org:ORG21", holder(CAN));

        press(DialogAction.POSITIVE);
        assertTrue(ship.isFinishing());
    }

    @Test
    public void shortShipmentIsSplitOnlyWhenConfirmed() throws Exception {
        OutPurchaseActivity ship = shipFirstOrder();
        typeCode(ship, BOX_1);
        click(ship, R.id.btn_submitNumber);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog split = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(split).getMessage().toString();
        // Each line shows its ordered total against what was scanned (2 against 1, 1 against 0).
        // BOX_1 stays the dealer's until the split is confirmed.
        assertTrue(message.contains("示例纯牛奶250ml×24     总数：2     实际数量：1"));
        assertTrue(message.contains("示例原味酸奶200g×16     总数：1     实际数量：0"));
        assertEquals("dealer", holder(BOX_1));

        split.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shownDialog() != null);
        assertEquals("出库成功！", shownDialog().getTitleView().getText().toString());
        assertTrue(dialogText(shownDialog().getCustomView()).contains("状态：部分发货"));
        assertEquals("org:ORG21", holder(BOX_1));
    }

    @Test
    public void codesTheDealerDoesNotHoldAreShownDroppedAndTheRestResubmitted() throws Exception {
        OutPurchaseActivity ship = shipFirstOrder();
        typeCode(ship, BOX_1);
        typeCode(ship, AT_STORE);
        typeCode(ship, BOX_2);
        typeCode(ship, CAN);
        click(ship, R.id.btn_submitNumber);
        waitFor(() -> startedForResult(ship, OutErrorCodeActivity.class) != null);
        Intent sent = startedForResult;
        // The error screen is opened for a result and told deliverytype 0.
        assertEquals(0, sent.getIntExtra("deliverytype", -1));

        OutErrorCodeActivity errors = start(OutErrorCodeActivity.class, sent);
        assertTrue(screenText(errors).contains("非本经销商库存"));
        assertTrue(screenText(errors).contains(AT_STORE));
        click(errors, R.id.btn_resubmit);
        // Resubmit answers 201. Handing that back through receiveResult makes the ship screen
        // submit again without the refused code, so the count stays at the 2 boxes and 1 can.
        // AT_STORE remains with the store and is recorded in the new bill's errorCodes.
        assertEquals(201, shadowOf(errors).getResultCode());

        shadowOf(ship).receiveResult(sent, 201, null);
        waitFor(() -> shownDialog() != null);
        assertEquals("出库成功！", shownDialog().getTitleView().getText().toString());
        assertEquals("商品总数：2箱1个", text(ship, R.id.tv_scanTotalCount));
        assertEquals("store:1", holder(AT_STORE));
        JSONObject bill = (JSONObject) backend.table("outBills").get(backend.table("outBills").size() - 1);
        assertEquals(AT_STORE, bill.getJSONArray("errorCodes").getJSONObject(0).getString("code"));
    }

    @Test
    public void supplementOrStocktakeStopsTheShipmentAndOpensItsScreen() throws Exception {
        // Leaves a code waiting for supplement; the press dismisses that flow's dialog before
        // shipping starts.
        SupplementTest.submit("62000000000000000401");
        press(DialogAction.POSITIVE);
        OutPurchaseActivity ship = shipFirstOrder();
        typeCode(ship, BOX_1);
        click(ship, R.id.btn_submitNumber);
        waitFor(() -> shownDialog() != null);
        assertEquals("有未补录的数码，请先完成补录", shownDialog().getContentView().getText().toString());
        press(DialogAction.POSITIVE);
        // The supplement screen is queued to open, and BOX_1 has not moved.
        assertEquals(SupplementActivity.class.getName(), shadowOf(ship).getNextStartedActivity().getComponent().getClassName());
        assertEquals("dealer", holder(BOX_1));

        // A whole-store count in progress blocks the next submit as well, this time pointing to
        // the stocktake screen.
        CountTaskTest.startWholeStoreCount();
        OutPurchaseActivity again = shipFirstOrder();
        typeCode(again, BOX_1);
        click(again, R.id.btn_submitNumber);
        waitFor(() -> shownDialog() != null);
        assertEquals("正在盘点，暂停出库，请先完成盘点", shownDialog().getContentView().getText().toString());
        press(DialogAction.POSITIVE);
        assertEquals(InventoryActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
