/*
 * Provides ListView helpers that the other outstock tests import, and checks the goods-out menu,
 * the paged purchase order list and an order's details, logged in as the seed dealer. The helpers
 * reach list rows through each adapter and read started screens through Robolectric's shadows, so
 * no real navigation takes place. The list tests drag the SwipeRefresh view (R.id.refresh) to load
 * the next page or reload the first, then poll the row count until it matches.
 */
package com.zalrobex.junlebao.outstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.dispatch.OutDispatchActivity;
import com.zalrobex.junlebao.activity.outstock.OutManagerActivity;
import com.zalrobex.junlebao.activity.outstock.OutOrderDetailsActivity;
import com.zalrobex.junlebao.activity.outstock.StoreAdjustActivity;
import com.zalrobex.junlebao.activity.outstock.adjust.OutAdjustOrderActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutExchangeGoodsActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutPurchaseOrderActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutPurchaseOrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

/** The goods-out menu, the purchase orders to ship and their details with the outbound history. */
public class OutOrdersTest extends AppTestCase {

    @Before
    public void login() {
        loginAsSeedDealer();
    }

    /**
     * Returns 0 while the list has no adapter, so waitFor can poll it before data arrives without
     * a null dereference.
     */
    static int rows(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /**
     * Builds the row's view from the adapter and passes the position as both position and id. The
     * adapter must be set and the position within its count. Idling the main looper runs the start
     * the click posts.
     */
    static void clickRow(Activity activity, int id, int position) {
        ListView list = activity.findViewById(id);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's "我要出库" button, as the list shows it. */
    static View rowButton(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.lv_outwarehouse);
        // A fresh view from getView(position, null, list) works for any position, whether or not
        // the row is scrolled into view.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.btn_status);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call after a click reads that
     * click's start. It fails with a null dereference if nothing was started.
     */
    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuOpensEachListAndTheStoreAdjustScreen() {
        OutManagerActivity menu = start(OutManagerActivity.class, new Intent());
        assertEquals("出库管理", text(menu, R.id.title_center_txt));
        click(menu, R.id.iv_out_purchase);
        assertEquals(OutPurchaseOrderActivity.class.getName(), started(menu));
        click(menu, R.id.iv_out_adjust);
        assertEquals(OutAdjustOrderActivity.class.getName(), started(menu));
        click(menu, R.id.iv_out_exchangegoods);
        assertEquals(OutExchangeGoodsActivity.class.getName(), started(menu));
        click(menu, R.id.iv_store_adjust);
        assertEquals(StoreAdjustActivity.class.getName(), started(menu));
    }

    @Test
    public void purchaseOrdersComePageByPageAndDispatchOpensTheDispatchScreen() throws Exception {
        OutPurchaseOrderActivity orders = start(OutPurchaseOrderActivity.class, new Intent());
        // The first page holds 10 orders.
        waitFor(() -> rows(orders, R.id.lv_outwarehouse) == 10);
        assertTrue(screenText(orders).contains("订单单号：XS202612050001"));
        assertTrue(screenText(orders).contains("出库目标：正定县乳品商行"));

        ListView list = orders.findViewById(R.id.lv_outwarehouse);
        // The list is scrolled to its last row and allowed 100 ms to settle before the upward drag
        // (y 400 to 100) asks for more. 12 rows means the second page added 2.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drag(orders.findViewById(R.id.refresh), 400, 100);
        waitFor(() -> rows(orders, R.id.lv_outwarehouse) == 12);

        // the shipped order's button is off, an open one's on
        assertEquals(false, rowButton(orders, 10).isEnabled());
        // rowButton is a TextView, so its label can be read.
        assertEquals("已完成", ((android.widget.TextView) rowButton(orders, 10)).getText().toString());
        assertEquals(true, rowButton(orders, 0).isEnabled());

        // a pull down starts again from the first page
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A downward drag from y 100 to 600 at the top reloads, and the count drops back from 12
        // to the first page's 10.
        drag(orders.findViewById(R.id.refresh), 100, 600);
        waitFor(() -> rows(orders, R.id.lv_outwarehouse) == 10);

        // The title's right-hand text opens the dispatch screen.
        click(orders, R.id.title_right_txt);
        assertEquals(OutDispatchActivity.class.getName(), started(orders));
    }

    @Test
    public void detailsShowWhatIsLeftAndAPastShipmentOpensItsBill() throws Exception {
        OutPurchaseOrderActivity orders = start(OutPurchaseOrderActivity.class, new Intent());
        waitFor(() -> rows(orders, R.id.lv_outwarehouse) == 10);
        // The second order (index 1), which is partly shipped.
        clickRow(orders, R.id.lv_outwarehouse, 1);
        OutPurchaseOrderDetailsActivity details = next(orders, OutPurchaseOrderDetailsActivity.class);
        waitFor(() -> rows(details, R.id.lv_history) == 1);

        assertEquals("XS202612040002", text(details, R.id.tv_orderid));
        assertEquals("部分出库", text(details, R.id.tv_status));
        // 4 ordered with 1 still left, across 2 goods lines and 1 past shipment.
        assertEquals("4", text(details, R.id.tv_totalcount));
        assertEquals("1", text(details, R.id.tv_residualcount));
        assertEquals(2, rows(details, R.id.lv_goods));

        clickRow(details, R.id.lv_history, 0);
        OutOrderDetailsActivity bill = next(details, OutOrderDetailsActivity.class);
        waitFor(() -> rows(bill, R.id.lv_receivedcount) == 1);
        assertEquals("CK202612040001", text(bill, R.id.tv_orderid));
        assertEquals("XS202612040002", text(bill, R.id.tv_associateid));
        assertEquals("藁城区鲜奶批发部", text(bill, R.id.tv_shipper));
        assertEquals("已出库商品：3", text(bill, R.id.tv_receivedcount));
        // This bill has exception codes but no cancel button, being a deliverytype 0 shipment.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.rl_haserror).getVisibility());
        assertEquals(View.GONE, bill.findViewById(R.id.btn_cancel).getVisibility());
    }
}
