/*
 * Drives the receiving of a delivery against an order through InPurchaseActivity and
 * InAdjustActivity. It checks the screen, the answer dialog and the backend's inOrders,
 * inDeliveries, inBills and codes tables. Most tests start with receiveFirstPurchaseOrder, verify
 * a delivery id by search, add codes by scanner or by typing, then submit by count or as a whole
 * order. The submit's answer is read from the custom dialog it opens, and lastBill takes the
 * newest row of inBills as the bill that submit wrote. Reason, error-code and order-picking
 * screens return to receiving through returnResult. Blocking supplement and count tasks come from
 * the inventory tests' helpers.
 */
package com.zalrobex.junlebao.instock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSONObject;
import com.lanletix.IScanActivity;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.HelpActivity;
import com.zalrobex.junlebao.activity.InErrorCodeActivity;
import com.zalrobex.junlebao.activity.SelectOrderNumberActivity;
import com.zalrobex.junlebao.activity.instock.PartInputWarehouseActivity;
import com.zalrobex.junlebao.activity.instock.adjust.InAdjustActivity;
import com.zalrobex.junlebao.activity.instock.adjust.InAdjustOrderActivity;
import com.zalrobex.junlebao.activity.instock.purchase.InPurchaseActivity;
import com.zalrobex.junlebao.activity.instock.purchase.InPurchaseOrderActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryDetailsActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementDetailsActivity;
import com.zalrobex.junlebao.inventory.CountTaskTest;
import com.zalrobex.junlebao.inventory.SupplementTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Receiving an order's delivery: codes, verification, part or whole submit and every answer. */
public class ReceivingTest extends InStockTestCase {

    /** The purchase list, and "我要收货" on its first row (CG202612010001, two deliveries waiting). */
    private InPurchaseActivity receiveFirstPurchaseOrder() throws Exception {
        InPurchaseOrderActivity orders = start(InPurchaseOrderActivity.class, new Intent());
        waitFor(() -> rows(orders, R.id.lv_purchase) > 0);
        ListView list = orders.findViewById(R.id.lv_purchase);
        // The row's status button, not the row, opens receiving; the button comes from a view the
        // adapter builds for position 0.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_status).performClick();
        // Receiving opens after an asynchronous step, so the wait is for a started intent.
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        return next(orders, InPurchaseActivity.class);
    }

    private static void verify(InPurchaseActivity screen, String deliveryId) throws Exception {
        type(screen, R.id.et_search, deliveryId);
        click(screen, R.id.btn_search);
        // The test treats the pending total getting text as the sign that the id passed the check.
        waitFor(() -> text(screen, R.id.tv_waittotalcount).length() > 0);
    }

    private static void verifyFails(InPurchaseActivity screen, String deliveryId, String message) throws Exception {
        type(screen, R.id.et_search, deliveryId);
        click(screen, R.id.btn_search);
        // A failed check is waited for through its toast text.
        waitFor(() -> message.equals(latestToast()));
    }

    private static void typeCode(android.app.Activity screen, String code) {
        type(screen, R.id.et_add, code);
        click(screen, R.id.btn_add);
    }

    /** Waits for the dialog a submit's answer opens (not the loading one). */
    private static void waitForAnswerDialog() throws Exception {
        waitFor(() -> shownDialog() != null);
    }

    private static String dialogText(int id) {
        return ((TextView) shownDialog().getCustomView().findViewById(id)).getText().toString();
    }

    private JSONObject lastBill() {
        // Relies on the newest bill being the last element of the table.
        return backend.table("inBills").getJSONObject(backend.table("inBills").size() - 1);
    }

    @Test
    public void receivePartOfAnOrderByPickedDeliveryScannedAndTypedCodes() throws Exception {
        InPurchaseActivity screen = receiveFirstPurchaseOrder();
        assertEquals("采购入库", text(screen, R.id.title_center_txt));
        assertEquals("订单号：CG202612010001", text(screen, R.id.tv_orderid));
        // The order has two goods lines.
        assertEquals(2, rows(screen, R.id.lv_goods));

        click(screen, R.id.btn_select);
        SelectOrderNumberActivity pick = next(screen, SelectOrderNumberActivity.class);
        assertEquals(2, rows(pick, R.id.lv_select_orderid));
        clickRow(pick.findViewById(R.id.lv_select_orderid), 0);
        // The picker's result is handed back by hand and fills the search field with the picked
        // delivery id; the search still has to be clicked.
        returnResult(screen, pick);
        assertEquals("CK2026120100011", text(screen, R.id.et_search));
        click(screen, R.id.btn_search);
        // This delivery is waiting for 3 items.
        waitFor(() -> "待入库总数：3个".equals(text(screen, R.id.tv_waittotalcount)));

        click(screen, R.id.ll_scan);
        IScanActivity scanner = next(screen, IScanActivity.class);
        // The scanner is started with workstate 1.
        assertEquals("1", scanner.getIntent().getStringExtra("workstate"));
        scan(box(1));
        scan(box(2));
        // Scanning box(2) a second time is rejected with the duplicate toast and is not counted.
        scan(box(2));
        assertEquals("重复扫码", latestToast());
        // A scanned URL that carries a can code in its b parameter counts as that can code.
        scan("http://c.scan.example?b=" + can(1));
        typeCode(screen, box(4));
        // box(1), box(2), the typed box(4) and the can make 3 boxes and 1 item.
        assertEquals("已扫：3箱1个", text(screen, R.id.tv_scanTotalCount));

        ListView scanned = screen.findViewById(R.id.lv_scanGoods);
        // Deleting the fourth row drops one box, leaving 2 boxes and 1 item.
        scanned.getAdapter().getView(3, null, scanned).findViewById(R.id.btn_delete).performClick();
        // Idling the main looper lets the delete's update reach the count label.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("已扫：2箱1个", text(screen, R.id.tv_scanTotalCount));

        click(screen, R.id.btn_submitNumber);
        waitForAnswerDialog();
        String billid = lastBill().getString("billid");
        assertEquals("入库单号：" + billid, dialogText(R.id.dlg_tv_orderid));
        // The 2 boxes and 1 can are submitted as a quantity of 3.
        assertEquals("入库数量：3", dialogText(R.id.dlg_tv_goodscount));
        assertEquals("状态：已入库", dialogText(R.id.dlg_tv_status));
        press(DialogAction.POSITIVE);
        // Confirming the answer closes the receiving screen.
        assertTrue(screen.isFinishing());

        JSONObject order = backend.find("inOrders", "no", "CG202612010001");
        // The order now has 3 items received and is marked partly received; the delivery is closed
        // and the can belongs to the dealer.
        assertEquals(3, order.getIntValue("noInNum"));
        assertEquals("部分收货", order.getString("statusStr"));
        assertTrue(backend.find("inDeliveries", "deliveryorderid", "CK2026120100011").getBooleanValue("received"));
        assertEquals("dealer", backend.find("codes", "code", can(1)).getString("holder"));
    }

    @Test
    public void shortReceivingAsksAReasonAndIsAcceptedOnResubmit() throws Exception {
        InPurchaseActivity screen = receiveFirstPurchaseOrder();
        verify(screen, "CK2026120100011");
        typeCode(screen, box(1));
        typeCode(screen, can(1));
        click(screen, R.id.btn_submitNumber);
        // Submitting fewer codes than the delivery waits for opens the reason screen instead of
        // the answer.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        PartInputWarehouseActivity reason = next(screen, PartInputWarehouseActivity.class);
        // The shortage text shows the line's expected and actual counts, separated by tabs.
        assertTrue(text(reason, R.id.tv_part_goods).contains("示例纯牛奶250ml×24\n应入库：2\t\t\t\t\t实际入库：1"));
        AppCompatSpinner causes = reason.findViewById(R.id.sp_cause);
        // The cause list loads asynchronously and holds three entries.
        waitFor(() -> causes.getAdapter() != null && causes.getAdapter().getCount() == 3);
        click(reason, R.id.btn_help);
        // Help only records a start of HelpActivity; it is not opened, so the reason screen stays
        // current.
        assertEquals(HelpActivity.class.getName(), started(reason).getComponent().getClassName());

        // The third cause needs typed text, so OK without it is refused with a toast.
        causes.setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(reason, R.id.btn_ok);
        assertEquals("请填写异常原因", latestToast());
        type(reason, R.id.edt_cause, "外箱受潮");
        click(reason, R.id.btn_ok);
        // The reason's result resubmits the receiving, and its answer reports a partial receipt.
        returnResult(screen, reason);

        waitForAnswerDialog();
        assertEquals("状态：部分入库", dialogText(R.id.dlg_tv_status));
        // The stored reason joins the chosen cause's label and the typed text.
        assertEquals("其他：外箱受潮", lastBill().getString("reason"));
        assertEquals(4, backend.find("inOrders", "no", "CG202612010001").getIntValue("noInNum"));
    }

    @Test
    public void codesNotInTheDeliveryAreDroppedOnTheErrorScreenAndTheRestResubmitted() throws Exception {
        InPurchaseActivity screen = receiveFirstPurchaseOrder();
        verify(screen, "CK2026120100011");
        // box(3) is not part of the verified delivery, so the submit lists it on the error screen.
        for (String code : new String[]{box(1), box(3), box(2), can(1)}) {
            typeCode(screen, code);
        }
        click(screen, R.id.btn_submitNumber);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        InErrorCodeActivity errors = next(screen, InErrorCodeActivity.class);
        assertTrue(screenText(errors).contains(box(3)));
        // Resubmit drops the listed codes and hands the rest back.
        click(errors, R.id.btn_resubmit);
        returnResult(screen, errors);
        // After the drop, 2 boxes and 1 item remain and submit as 3; the dropped code is kept in
        // the bill's errorCodes.
        assertEquals("已扫：2箱1个", text(screen, R.id.tv_scanTotalCount));

        waitForAnswerDialog();
        assertEquals("入库数量：3", dialogText(R.id.dlg_tv_goodscount));
        assertEquals(box(3), lastBill().getJSONArray("errorCodes").getJSONObject(0).getString("code"));
    }

    @Test
    public void wholeSubmitNeedsVerificationAndNoCodesAndClosesTheDelivery() throws Exception {
        InPurchaseActivity screen = receiveFirstPurchaseOrder();
        click(screen, R.id.btn_submitOrder);
        // Submitting the whole order is refused before any delivery id has passed the check.
        assertEquals("请先进行验证", latestToast());

        verifyFails(screen, "CK0000", "出库单号不存在");
        click(screen, R.id.btn_submitOrder);
        // A failed check does not count as verification.
        assertEquals("请先进行验证", latestToast());

        verify(screen, "CK2026120100012");
        // another id typed after the check needs its own check
        type(screen, R.id.et_search, "CK2026120100011");
        // Clearing the toasts means the next assertion sees a new toast, not the identical earlier
        // one.
        ShadowToast.reset();
        click(screen, R.id.btn_submitOrder);
        assertEquals("请先进行验证", latestToast());
        // Typing back the verified id restores the check. Adding a code then makes a whole-order
        // submit impossible, which is reported in a dialog.
        type(screen, R.id.et_search, "CK2026120100012");
        typeCode(screen, box(3));
        click(screen, R.id.btn_submitOrder);
        assertTrue(shownDialog().getContentView().getText().toString().contains("无法整单入库"));
        press(DialogAction.POSITIVE);

        ListView scanned = screen.findViewById(R.id.lv_scanGoods);
        // With the only scanned code deleted, the whole-order submit goes through and reports 3.
        scanned.getAdapter().getView(0, null, scanned).findViewById(R.id.btn_delete).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(screen, R.id.btn_submitOrder);
        waitForAnswerDialog();
        assertEquals("入库数量：3", dialogText(R.id.dlg_tv_goodscount));
        assertEquals("整单入库", lastBill().getString("pattern"));
        press(DialogAction.POSITIVE);

        InPurchaseActivity again = receiveFirstPurchaseOrder();
        click(again, R.id.btn_select);
        // Only one delivery is left to pick after the other was received whole, and checking the
        // received one reports that it was already received.
        assertEquals(1, rows(next(again, SelectOrderNumberActivity.class), R.id.lv_select_orderid));
        verifyFails(again, "CK2026120100012", "该出库单已入库");
    }

    /** The first delivery submitted whole, up to the answer's dialog. */
    private InPurchaseActivity receiveWhole() throws Exception {
        // Each call starts a new receiving for the first purchase order, so it can be repeated
        // once a blocking task is cleared.
        InPurchaseActivity screen = receiveFirstPurchaseOrder();
        verify(screen, "CK2026120100011");
        click(screen, R.id.btn_submitOrder);
        waitForAnswerDialog();
        return screen;
    }

    @Test
    public void aSubmittedSupplementStopsTheReceivingUntilItIsConfirmed() throws Exception {
        // SupplementTest.submit leaves a submitted supplement open; its dialog is dismissed before
        // receiving starts.
        SupplementTest.submit("62000000000000000401");
        press(DialogAction.POSITIVE);
        InPurchaseActivity screen = receiveWhole();
        // The open supplement blocks receiving. Confirming the notice starts the supplement list
        // and closes receiving.
        assertEquals("有未补录的数码，请先完成补录", shownDialog().getContentView().getText().toString());
        press(DialogAction.POSITIVE);
        assertEquals(SupplementActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // The supplement is confirmed from its details screen, opened by task id.
        SupplementDetailsActivity supplement = start(SupplementDetailsActivity.class, new Intent().putExtra("taskId", "BL2003"));
        waitFor(() -> supplement.findViewById(R.id.btn_end).getVisibility() == View.VISIBLE);
        click(supplement, R.id.btn_end);
        // Ending the supplement starts another screen, and the wait treats that as the sign it is
        // done.
        waitFor(() -> started(supplement) != null);
        receiveWhole();
        // With the supplement confirmed, the same whole submit now succeeds.
        assertEquals("入库数量：3", dialogText(R.id.dlg_tv_goodscount));
    }

    @Test
    public void aRunningWholeStoreCountStopsTheReceivingUntilItIsEnded() throws Exception {
        // A whole-store count task started through CountTaskTest blocks receiving in the same way.
        CountTaskTest.startWholeStoreCount();
        InPurchaseActivity screen = receiveWhole();
        assertEquals("正在盘点，暂停入库，请先完成盘点", shownDialog().getContentView().getText().toString());
        press(DialogAction.POSITIVE);
        assertEquals(InventoryActivity.class.getName(), started(screen).getComponent().getClassName());

        InventoryDetailsActivity task = start(InventoryDetailsActivity.class, new Intent().putExtra("taskId", "PD1001"));
        waitFor(() -> task.findViewById(R.id.btn_end).getVisibility() == View.VISIBLE);
        click(task, R.id.btn_end);
        // Ending the count asks for confirmation, and the task screen finishes once the count is
        // ended.
        press(DialogAction.POSITIVE);
        waitFor(task::isFinishing);
        receiveWhole();
        assertEquals("入库数量：3", dialogText(R.id.dlg_tv_goodscount));
    }

    @Test
    public void receiveATransferOrderWithTypedCodes() throws Exception {
        InAdjustOrderActivity orders = start(InAdjustOrderActivity.class, new Intent());
        waitFor(() -> rows(orders, R.id.lv_purchase) == 1);
        ListView list = orders.findViewById(R.id.lv_purchase);
        // Transfer orders are received through the status button like purchases, which opens
        // InAdjustActivity.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_status).performClick();
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        InAdjustActivity screen = next(orders, InAdjustActivity.class);
        assertEquals("调货入库", text(screen, R.id.title_center_txt));

        type(screen, R.id.et_search, "CK2026120500011");
        click(screen, R.id.btn_search);
        waitFor(() -> "待入库总数：2个".equals(text(screen, R.id.tv_waittotalcount)));
        typeCode(screen, can(201));
        // A code of the wrong form is rejected as invalid and is not counted.
        typeCode(screen, "12345");
        assertEquals("无效码", latestToast());
        typeCode(screen, can(202));
        // Two can codes make 0 boxes and 2 items, the whole pending total.
        assertEquals("已扫：0箱2个", text(screen, R.id.tv_scanTotalCount));
        click(screen, R.id.btn_submitNumber);
        waitForAnswerDialog();
        press(DialogAction.POSITIVE);

        JSONObject order = backend.find("inOrders", "no", "DH202612050001");
        // Receiving both items completes the transfer order, and the bill's type is transfer
        // receiving.
        assertEquals("已完成", order.getString("statusStr"));
        assertEquals("调货入库", lastBill().getString("type"));
        // After confirming, no dialog is left showing.
        assertNull(shownDialog());
    }
}
