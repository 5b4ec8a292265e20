/*
 * Drives the outbound screens for transfer (调货) and exchange (换货) orders against the test backend,
 * with a seed dealer logged in before each test. Each shipping test opens the order list and
 * checks the details screen reached from a row. It then ships through that row's button by typing
 * one code and submitting, and checks the success dialog and the newest record in the backend's
 * outBills table. The transfer test then starts a second details screen, whose history list shows
 * the shipment. The last test starts the transfer-details screen directly by intent extra, with a
 * known and an unknown order id.
 */
package com.zalrobex.junlebao.outstock;

import static com.zalrobex.junlebao.outstock.OutOrdersTest.clickRow;
import static com.zalrobex.junlebao.outstock.OutOrdersTest.rowButton;
import static com.zalrobex.junlebao.outstock.OutOrdersTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.outstock.OutOrderDetailsActivity;
import com.zalrobex.junlebao.activity.outstock.adjust.OutAdjustActivity;
import com.zalrobex.junlebao.activity.outstock.adjust.OutAdjustOrderActivity;
import com.zalrobex.junlebao.activity.outstock.adjust.OutAdjustOrderDetailsActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutExchangeGoodsActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutExchangeGoodsDetailsActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutPurchaseActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.RedeployGoodsOrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;

/** Transfer and exchange orders to ship: list, details, shipping; and the transfer details nothing opens. */
public class TransferAndExchangeTest extends AppTestCase {

    @Before
    public void login() {
        loginAsSeedDealer();
    }

    /**
     * Treats the last element of outBills as the bill written by the latest submit, so the tests
     * depend on the backend appending new bills at the end; with an empty table the index would be
     * -1 and the call fails.
     */
    JSONObject lastBill() {
        return (JSONObject) backend.table("outBills").get(backend.table("outBills").size() - 1);
    }

    @Test
    public void transferOrderShowsItsDetailsAndShips() throws Exception {
        OutAdjustOrderActivity orders = start(OutAdjustOrderActivity.class, new Intent());
        // The list loads asynchronously, so the test polls until exactly one row is shown before
        // reading the title.
        waitFor(() -> rows(orders, R.id.lv_outwarehouse) == 1);
        assertEquals("调货订单(出库)", text(orders, R.id.title_center_txt));

        // clickRow and rowButton are shared helpers from OutOrdersTest: a tap on the row body
        // opens the details, while the row's button opens the shipping screen.
        clickRow(orders, R.id.lv_outwarehouse, 0);
        OutAdjustOrderDetailsActivity details = next(orders, OutAdjustOrderDetailsActivity.class);
        // The goods row is the sign that the details answer has been applied before any header
        // field is read.
        waitFor(() -> rows(details, R.id.lv_goods) == 1);
        assertEquals("DH202612030001", text(details, R.id.tv_orderid));
        assertEquals("石家庄示例经销部", text(details, R.id.tv_callout));
        assertEquals("保定示例经销部", text(details, R.id.tv_callin));
        assertEquals("郑国强", text(details, R.id.tv_callin_name));
        assertEquals("13931200031", text(details, R.id.tv_callin_mobile));
        // The order has one item left to ship, and the shipping step below scans exactly one code.
        assertEquals("1", text(details, R.id.tv_residualcount));

        // The ship button belongs to the list screen, so next() is asked about orders again; the
        // details screen stays behind, and its intent is reused after the shipment.
        rowButton(orders, 0).performClick();
        OutAdjustActivity ship = next(orders, OutAdjustActivity.class);
        waitFor(() -> rows(ship, R.id.lv_goods) == 1);
        assertEquals("调货出库", text(ship, R.id.title_center_txt));
        // Typing then pressing btn_add queues the code, and btn_submitNumber sends it; submit
        // answers asynchronously, so the test waits for the dialog before reading its title.
        type(ship, R.id.et_add, "B01A0012411050000000000104");
        click(ship, R.id.btn_add);
        click(ship, R.id.btn_submitNumber);
        waitFor(() -> shownDialog() != null);
        assertEquals("出库成功！", shownDialog().getTitleView().getText().toString());
        // The backend is checked as well as the screen: the new bill carries the transfer-out
        // type, and the shipped code's holder is now org:ORG31.
        assertEquals("调货出库", lastBill().getString("type"));
        assertEquals("org:ORG31", backend.find("codes", "code", "B01A0012411050000000000104").getString("holder"));

        // the details list the shipment under 历史单据, which opens its bill
        OutAdjustOrderDetailsActivity shipped = start(OutAdjustOrderDetailsActivity.class, details.getIntent());
        // A new details instance is started from the first one's intent because the first loaded
        // its history before the shipment existed; one history row is the bill just written.
        waitFor(() -> rows(shipped, R.id.lv_history) == 1);
        clickRow(shipped, R.id.lv_history, 0);
        OutOrderDetailsActivity bill = next(shipped, OutOrderDetailsActivity.class);
        // The bill screen is given its id as an extra, and matching it with the last outBills
        // record ties the history row to this shipment.
        assertEquals(lastBill().getString("billid"), bill.getIntent().getStringExtra("billid"));
    }

    @Test
    public void exchangeOrderShowsItsDetailsAndShips() throws Exception {
        OutExchangeGoodsActivity orders = start(OutExchangeGoodsActivity.class, new Intent());
        waitFor(() -> rows(orders, R.id.lv_outwarehouse) == 1);

        clickRow(orders, R.id.lv_outwarehouse, 0);
        OutExchangeGoodsDetailsActivity details = next(orders, OutExchangeGoodsDetailsActivity.class);
        waitFor(() -> rows(details, R.id.lv_goods) == 1);
        assertEquals("HH202612020001", text(details, R.id.tv_orderid));
        assertEquals("赵立新", text(details, R.id.tv_purchaser));
        assertEquals("正定县乳品商行", text(details, R.id.tv_storename));

        rowButton(orders, 0).performClick();
        // Exchange orders ship through OutPurchaseActivity, which is checked to carry the exchange
        // title rather than the purchase one.
        OutPurchaseActivity ship = next(orders, OutPurchaseActivity.class);
        waitFor(() -> rows(ship, R.id.lv_goods) == 1);
        assertEquals("换货出库", text(ship, R.id.title_center_txt));
        type(ship, R.id.et_add, "62000000000000000101");
        click(ship, R.id.btn_add);
        click(ship, R.id.btn_submitNumber);
        waitFor(() -> shownDialog() != null);
        assertEquals("出库成功！", shownDialog().getTitleView().getText().toString());
        assertEquals("换货出库", lastBill().getString("type"));
        // The exchange bill must be stored with deliverytype 7, read as an int from the JSON
        // record.
        assertEquals(7, lastBill().getIntValue("deliverytype"));
    }

    @Test
    public void redeployDetailsShowTheOrderItIsStartedWith() throws Exception {
        // The orderId extra is the screen's only input; everything shown is loaded from the
        // backend by that id.
        RedeployGoodsOrderDetailsActivity details = start(RedeployGoodsOrderDetailsActivity.class,
                new Intent().putExtra("orderId", "DH202612030001"));
        waitFor(() -> rows(details, R.id.lv_goods) == 1);
        assertEquals("调货单详情", text(details, R.id.title_center_txt));
        assertEquals("DH202612030001", text(details, R.id.tv_orderid));
        assertEquals("待出库", text(details, R.id.tv_status));
        assertEquals("保定示例经销部", text(details, R.id.tv_purchaser));
        assertTrue(screenText(details).contains("示例婴儿奶粉900g"));

        // An unknown id answers with the "没有数据" toast, and the order id field stays empty.
        RedeployGoodsOrderDetailsActivity unknown = start(RedeployGoodsOrderDetailsActivity.class,
                new Intent().putExtra("orderId", "DH000"));
        waitFor(() -> "没有数据".equals(latestToast()));
        assertEquals("", text(unknown, R.id.tv_orderid));
    }
}
