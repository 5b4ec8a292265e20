/*
 * Walks the goods-in side. It covers the menu's icons, the purchase order list with its paging and
 * details, the transfer, return and exchange lists, the receiving QR screen and the result of the
 * quantity-mismatch screen. Lists fill asynchronously, so each step waits on a row count or a text
 * before acting. The return test also receives a delivery and then reopens the details to follow
 * the new bill, which ties the list screens to the receiving flow.
 */
package com.zalrobex.junlebao.instock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.ReceiveGoodsQRCodeActivity;
import com.zalrobex.junlebao.activity.initpurchase.InitPurchaseActivity;
import com.zalrobex.junlebao.activity.instock.GoodsLackActivity;
import com.zalrobex.junlebao.activity.instock.InManagerActivity;
import com.zalrobex.junlebao.activity.instock.InOrderDetailsActivity;
import com.zalrobex.junlebao.activity.instock.adjust.AdjustOrderDetailsActivity;
import com.zalrobex.junlebao.activity.instock.adjust.InAdjustOrderActivity;
import com.zalrobex.junlebao.activity.instock.purchase.ExchangeGoodsActivity;
import com.zalrobex.junlebao.activity.instock.purchase.ExchangeGoodsDetailsActivity;
import com.zalrobex.junlebao.activity.instock.purchase.InPurchaseActivity;
import com.zalrobex.junlebao.activity.instock.purchase.InPurchaseOrderActivity;
import com.zalrobex.junlebao.activity.instock.purchase.PurchaseOrderDetailsActivity;
import com.zalrobex.junlebao.activity.instock.purchase.SalesReturnActivity;
import com.zalrobex.junlebao.activity.instock.purchase.SalesReturnDetailsActivity;

import org.junit.Test;

/** The goods-in menu, the order lists, their details and the receiving QR screen. */
public class InOrdersTest extends InStockTestCase {

    /**
     * Only the class of the started intent is compared, and the target screen is never created, so
     * the menu test does not load each list.
     */
    private static void opens(Activity menu, int icon, Class<?> screen) {
        click(menu, icon);
        // started takes the intent off the queue, so each call sees only the intent its own click
        // produced.
        assertEquals(screen.getName(), started(menu).getComponent().getClassName());
    }

    /**
     * Presses the status button inside a row rather than the row itself, which opens the receiving
     * screen instead of the details. The button comes from a view freshly built by the adapter for
     * that position. The wait covers the receiving screen being started after an asynchronous
     * step.
     */
    private static void clickReceive(Activity orders, int listId, int position) throws Exception {
        ListView list = orders.findViewById(listId);
        list.getAdapter().getView(position, null, list).findViewById(R.id.btn_status).performClick();
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
    }

    @Test
    public void menuOpensEachList() {
        InManagerActivity menu = start(InManagerActivity.class, new Intent());
        assertEquals("入库管理", text(menu, R.id.title_center_txt));
        opens(menu, R.id.iv_in_purchase, InPurchaseOrderActivity.class);
        opens(menu, R.id.iv_in_adjust, InAdjustOrderActivity.class);
        opens(menu, R.id.iv_initpurchase, InitPurchaseActivity.class);
        opens(menu, R.id.iv_sales_return, SalesReturnActivity.class);
        opens(menu, R.id.iv_change_goods, ExchangeGoodsActivity.class);
        // The back arrow in the title bar finishes the menu.
        click(menu, R.id.title_left_img);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void purchaseOrdersComePageByPageAndARowShowsItsDetailsAndInboundBills() throws Exception {
        InPurchaseOrderActivity orders = start(InPurchaseOrderActivity.class, new Intent());
        // The first page holds 10 orders. Pulling up at the end loads 2 more for 12, and pulling
        // down at the top reloads only the first page, back to 10.
        waitFor(() -> rows(orders, R.id.lv_purchase) == 10);
        pullUpAtEnd(orders, R.id.lv_purchase);
        waitFor(() -> rows(orders, R.id.lv_purchase) == 12);
        pullDownAtTop(orders, R.id.lv_purchase);
        waitFor(() -> rows(orders, R.id.lv_purchase) == 10);

        ListView list = orders.findViewById(R.id.lv_purchase);
        View received = list.getAdapter().getView(1, null, list);
        // Row 1 is an order already fully received, so its receive button is disabled.
        assertFalse(received.findViewById(R.id.btn_status).isEnabled());
        clickRow(list, 1);
        PurchaseOrderDetailsActivity details = next(orders, PurchaseOrderDetailsActivity.class);
        // The history list of inbound bills arrives after the details, so the wait is on that
        // list.
        waitFor(() -> rows(details, R.id.lv_history) == 1);
        assertEquals("CG202611200002", text(details, R.id.tv_orderid));
        assertEquals("已完成", text(details, R.id.tv_status));
        assertEquals("14", text(details, R.id.tv_totalcount));
        // All 14 expected items have come in, leaving 0.
        assertEquals("0", text(details, R.id.tv_residualcount));
        assertEquals(2, rows(details, R.id.lv_goods));

        clickRow(details.findViewById(R.id.lv_history), 0);
        InOrderDetailsActivity bill = next(details, InOrderDetailsActivity.class);
        // The history row passes the bill id and a date string on to the bill details screen.
        assertEquals("RK202611220001", bill.getIntent().getStringExtra("billid"));
        assertTrue(bill.getIntent().getStringExtra("date").startsWith("2026-11-22"));
    }

    @Test
    public void unknownOrderShowsNoData() throws Exception {
        // An unknown order id ends in the no-data toast.
        start(PurchaseOrderDetailsActivity.class, new Intent().putExtra("orderId", "CG000"));
        waitFor(() -> "没有数据".equals(latestToast()));
    }

    @Test
    public void receivingQrScreenShowsTheCode() {
        InPurchaseOrderActivity orders = start(InPurchaseOrderActivity.class, new Intent());
        click(orders, R.id.btn_look);
        ReceiveGoodsQRCodeActivity qr = next(orders, ReceiveGoodsQRCodeActivity.class);
        assertEquals("我的收货码", text(qr, R.id.title_center_txt));
        // The hint text contains a line break.
        assertEquals("此收货码自动生成，\n并且每个码仅可使用一次", text(qr, R.id.tv_scan_hint));
        click(qr, R.id.title_left_img);
        assertTrue(qr.isFinishing());
    }

    @Test
    public void transferOrdersListDetails() throws Exception {
        InAdjustOrderActivity orders = start(InAdjustOrderActivity.class, new Intent());
        waitFor(() -> rows(orders, R.id.lv_purchase) == 1);
        clickRow(orders.findViewById(R.id.lv_purchase), 0);
        AdjustOrderDetailsActivity details = next(orders, AdjustOrderDetailsActivity.class);
        // tv_orderid stays empty until the details answer arrives.
        waitFor(() -> text(details, R.id.tv_orderid).length() > 0);
        assertEquals("保定示例经销部", text(details, R.id.tv_callout));
        assertEquals("王建国", text(details, R.id.tv_callin_name));
        // The transfer still has 2 items left to receive.
        assertEquals("2", text(details, R.id.tv_residualcount));
    }

    @Test
    public void salesReturnsListDetailsAndReceive() throws Exception {
        SalesReturnActivity returns = start(SalesReturnActivity.class, new Intent());
        waitFor(() -> rows(returns, R.id.lv_sendbackgoods) == 1);
        clickRow(returns.findViewById(R.id.lv_sendbackgoods), 0);
        SalesReturnDetailsActivity details = next(returns, SalesReturnDetailsActivity.class);
        waitFor(() -> "TH202612060001".equals(text(details, R.id.tv_orderid)));
        assertEquals("长安区万达便利店", text(details, R.id.tv_shipper));

        // The receive button of the same return opens the receiving screen in return mode.
        clickReceive(returns, R.id.lv_sendbackgoods, 0);
        InPurchaseActivity receive = next(returns, InPurchaseActivity.class);
        assertEquals("退货入库", text(receive, R.id.title_center_txt));
        // The delivery id is searched first; the pending total appearing shows that the search has
        // answered.
        type(receive, R.id.et_search, "CK2026120600011");
        click(receive, R.id.btn_search);
        waitFor(() -> text(receive, R.id.tv_waittotalcount).length() > 0);
        type(receive, R.id.et_add, "B01A0012612010000000000301");
        click(receive, R.id.btn_add);
        click(receive, R.id.btn_submitNumber);
        waitFor(() -> shownDialog() != null);
        // Confirming the answer dialog closes the receiving.
        press(DialogAction.POSITIVE);

        // the details list the receiving under 历史单据, which opens its bill
        SalesReturnDetailsActivity received = start(SalesReturnDetailsActivity.class, details.getIntent());
        // A second details screen is started from the first one's intent, so its history is loaded
        // again and now includes the receiving just submitted.
        waitFor(() -> rows(received, R.id.lv_history) == 1);
        clickRow(received.findViewById(R.id.lv_history), 0);
        InOrderDetailsActivity bill = next(received, InOrderDetailsActivity.class);
        // The bill id is looked up in the backend's inBills table by the return's order id, so the
        // test does not depend on how bill ids are generated.
        assertEquals(backend.find("inBills", "orderid", "TH202612060001").getString("billid"),
                bill.getIntent().getStringExtra("billid"));
    }

    @Test
    public void exchangesListDetailsAndReceive() throws Exception {
        ExchangeGoodsActivity exchanges = start(ExchangeGoodsActivity.class, new Intent());
        waitFor(() -> rows(exchanges, R.id.lv_exchangegoods) == 1);
        clickRow(exchanges.findViewById(R.id.lv_exchangegoods), 0);
        ExchangeGoodsDetailsActivity details = next(exchanges, ExchangeGoodsDetailsActivity.class);
        waitFor(() -> "HH202612070001".equals(text(details, R.id.tv_orderid)));
        // The exchange has one goods line.
        assertEquals(1, rows(details, R.id.lv_goods));

        clickReceive(exchanges, R.id.lv_exchangegoods, 0);
        InPurchaseActivity receive = next(exchanges, InPurchaseActivity.class);
        assertEquals("换货入库", text(receive, R.id.title_center_txt));
        // The receiving screen for an exchange opens with the exchange's total already shown, 2
        // items.
        assertEquals("商品总数：2个", text(receive, R.id.tv_totalcount));
    }

    @Test
    public void goodsLackReturnsTheChosenTypeOrNoneForASplitShipment() {
        GoodsLackActivity lack = start(GoodsLackActivity.class, new Intent()
                .putExtra("shortagelist", "示例纯牛奶250ml×24\n应入库：2 实际入库：1").putExtra("receivingtype", 0));
        assertEquals("商品数量不符", text(lack, R.id.title_center_txt));
        click(lack, R.id.btn_ok);
        // Pressing OK with no reason chosen is refused with a toast.
        assertEquals("请选择部分产品入库原因", latestToast());
        lack.findViewById(R.id.rb_2).performClick();
        click(lack, R.id.btn_ok);
        // The chosen button rb_2 comes back as type 2 under result code 202.
        assertEquals(202, shadowOf(lack).getResultCode());
        assertEquals(2, shadowOf(lack).getResultIntent().getIntExtra("type", 0));

        // receivingtype 1 is the split-shipment case: the reason group is hidden and the button
        // gets a different label.
        GoodsLackActivity split = start(GoodsLackActivity.class, new Intent().putExtra("receivingtype", 1));
        assertEquals(View.GONE, split.findViewById(R.id.radio_group).getVisibility());
        assertEquals("拆单出库", text(split, R.id.btn_ok));
        click(split, R.id.btn_ok);
        // The type extra defaults to 0 here, so reading -1 proves the screen set it.
        assertEquals(-1, shadowOf(split).getResultIntent().getIntExtra("type", 0));
    }
}
