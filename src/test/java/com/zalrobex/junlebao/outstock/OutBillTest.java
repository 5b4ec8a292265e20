/*
 * Checks outbound bill details and cancelling a dispatch, logged in as the seed dealer. bill opens
 * a bill by billid with a fixed date and the given deliverytype and waits for its goods rows; from
 * there tests follow SeeCodeActivity and ExceptionCodeActivity, or cancel through confirmCancel.
 * After a cancel, holder and backend.find show where each code went and the bill's stored status.
 * The last test first makes a bill through OutDispatchActivity, reads its id from the success
 * dialog and opens it like a seeded one. The list helpers rows and clickRow come from
 * OutOrdersTest.
 */
package com.zalrobex.junlebao.outstock;

import static com.zalrobex.junlebao.outstock.OutOrdersTest.clickRow;
import static com.zalrobex.junlebao.outstock.OutOrdersTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.ExceptionCodeActivity;
import com.zalrobex.junlebao.activity.SeeCodeActivity;
import com.zalrobex.junlebao.activity.dispatch.OutDispatchActivity;
import com.zalrobex.junlebao.activity.outstock.OutOrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Outbound bill details: shipped goods, a line's codes, exception codes; cancelling a finished dispatch. */
public class OutBillTest extends AppTestCase {

    @Before
    public void login() {
        loginAsSeedDealer();
    }

    /**
     * Waits until lv_receivedcount has a row, so callers see a loaded bill. An unknown bill never
     * gets rows, which is why the last check of a later test starts it directly instead.
     */
    static OutOrderDetailsActivity bill(String billid, int deliverytype) throws Exception {
        OutOrderDetailsActivity bill = start(OutOrderDetailsActivity.class, new Intent().putExtra("billid", billid)
                .putExtra("date", "2026-11-26 09:45:00").putExtra("deliverytype", deliverytype));
        waitFor(() -> rows(bill, R.id.lv_receivedcount) > 0);
        return bill;
    }

    /**
     * The cancel question is a platform AlertDialog, unlike the dialogs read through shownDialog,
     * so it is fetched from ShadowAlertDialog. Idling the main looper then runs the work the
     * positive click posted.
     */
    static void confirmCancel(OutOrderDetailsActivity bill) {
        click(bill, R.id.btn_cancel);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认取消？", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The holder field says who has a code; values seen here are "dealer", "store:N", "sold" and
     * "org:ID".
     */
    String holder(String code) {
        return backend.find("codes", "code", code).getString("holder");
    }

    @Test
    public void billShowsShippedGoodsALinesCodesAndItsExceptionCodes() throws Exception {
        OutOrderDetailsActivity bill = bill("CK202612040001", 0);
        assertEquals("采购出库", text(bill, R.id.tv_type));
        assertEquals("部分发货", text(bill, R.id.tv_status));
        assertEquals("已出库商品：3", text(bill, R.id.tv_receivedcount));

        // The first shipped line opens its own code list with that line's product name.
        clickRow(bill, R.id.lv_receivedcount, 0);
        SeeCodeActivity codes = next(bill, SeeCodeActivity.class);
        assertEquals("示例纯牛奶250ml×24", text(codes, R.id.tv_name));
        waitFor(() -> rows(codes, R.id.lv_codedetail) == 3);
        assertTrue(screenText(codes).contains("62000000000000000711"));

        // rl_haserror leads to the bill's exception codes, one here, with its reason text.
        click(bill, R.id.rl_haserror);
        ExceptionCodeActivity errors = next(bill, ExceptionCodeActivity.class);
        waitFor(() -> rows(errors, R.id.lv_purchase) == 1);
        assertTrue(screenText(errors).contains("B01A0012411050000000000501"));
        assertTrue(screenText(errors).contains("非本经销商库存"));
    }

    @Test
    public void cancellingADispatchTheStoreSoldFromNeedsTheShortageConfirmed() throws Exception {
        // PD202611260002 is a deliverytype 3 bill, the kind that shows the cancel button.
        OutOrderDetailsActivity bill = bill("PD202611260002", 3);
        assertEquals(View.VISIBLE, bill.findViewById(R.id.btn_cancel).getVisibility());

        confirmCancel(bill);
        // Part of this dispatch was sold by the store, so cancelling first shows a shortage per
        // product: 2 to be taken back, 1 actually available.
        waitFor(() -> shownDialog() != null);
        String shortage = shownDialog().getContentView().getText().toString();
        assertTrue(shortage.contains("示例纯牛奶250ml×24\n应入库：2\n实入库：1"));
        // The box is still with the store while the shortage dialog is open, so nothing moves
        // before that second confirmation.
        assertEquals("store:1", holder("B01A0012411050000000000201"));

        // Once confirmed, the box and a single-unit code return to the dealer; the code the store
        // sold stays "sold", and the bill is stored as cancelled.
        press(DialogAction.POSITIVE);
        waitFor(() -> shownDialog() != null && "成功！".equals(shownDialog().getTitleView().getText().toString()));
        assertEquals("dealer", holder("B01A0012411050000000000201"));
        assertEquals("dealer", holder("62000000000000000201"));
        assertEquals("sold", holder("62000000000000000301"));
        assertEquals("已取消", backend.find("outBills", "billid", "PD202611260002").getString("status"));
        // Dismissing the success dialog closes the bill screen.
        press(DialogAction.POSITIVE);
        assertTrue(bill.isFinishing());
    }

    @Test
    public void aDispatchTheStoreStillHoldsIsCancelledOnceAndOnlyDispatchesOffer() throws Exception {
        OutOrderDetailsActivity bill = bill("PD202611270001", 3);
        confirmCancel(bill);
        waitFor(() -> shownDialog() != null);
        // With nothing sold by the store there is no shortage step, and the first answer is
        // already the success message.
        assertEquals("取消成功！", shownDialog().getContentView().getText().toString());
        assertEquals("dealer", holder("B01A0012411050000000000202"));

        // cancelled, the bill no longer offers it; nor does a purchase shipment or an unknown bill
        OutOrderDetailsActivity again = bill("PD202611270001", 3);
        assertEquals("已取消", text(again, R.id.tv_status));
        assertEquals(View.GONE, again.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.GONE, bill("CK202611290002", 0).findViewById(R.id.btn_cancel).getVisibility());
        // Started without bill() because an unknown id loads no rows; only the toast is awaited,
        // and the exception row stays hidden.
        OutOrderDetailsActivity unknown = start(OutOrderDetailsActivity.class, new Intent().putExtra("billid", "CK000"));
        waitFor(() -> "出库单不存在".equals(latestToast()));
        assertEquals(View.GONE, unknown.findViewById(R.id.rl_haserror).getVisibility());
    }

    @Test
    public void aDispatchMadeInTheAppOpensAsItsBillAndCanBeCancelled() throws Exception {
        // scanType "8" with a storeInfo JSON naming the store, its id and an order number. The
        // storename arrives percent-encoded, and the bill later shows the name asserted below.
        OutDispatchActivity dispatch = start(OutDispatchActivity.class, new Intent().putExtra("scanType", "8").putExtra("storeInfo",
                "{\"key\":\"K7F3A1\",\"orderno\":\"PD20261201001\",\"storeid\":1,\"storename\":\"%E9%95%BF%E5%AE%89%E5%8C%BA%E4%B8%AD%E5%B1%B1%E8%B7%AF%E5%BA%97\"}"));
        type(dispatch, R.id.et_add, "B01A0012411050000000000101");
        click(dispatch, R.id.btn_add);
        click(dispatch, R.id.btn_submitNumber);
        // Submitting asks a "提示！" question first; only the positive answer ships.
        waitFor(() -> shownDialog() != null && "提示！".equals(shownDialog().getTitleView().getText().toString()));
        press(DialogAction.POSITIVE);
        waitFor(() -> shownDialog() != null && "出库成功！".equals(shownDialog().getTitleView().getText().toString()));
        // The new bill id is read from the success dialog's custom view, with its label prefix
        // stripped.
        String billid = ((TextView) shownDialog().getCustomView().findViewById(R.id.dlg_tv_orderid)).getText().toString().replace("出库单号：", "");

        OutOrderDetailsActivity bill = bill(billid, 3);
        assertEquals("长安区中山路店", text(bill, R.id.tv_shipper));
        // The bill links back to the orderno passed in storeInfo.
        assertEquals("PD20261201001", text(bill, R.id.tv_associateid));
        confirmCancel(bill);
        waitFor(() -> shownDialog() != null && "取消成功！".equals(shownDialog().getContentView().getText().toString()));
        assertEquals("dealer", holder("B01A0012411050000000000101"));
    }
}
