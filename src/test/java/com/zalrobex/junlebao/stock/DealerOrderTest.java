/*
 * Checks the dealer's bill manager: its five tabs, an empty freight-in page, a purchase-in row
 * opening its inbound bill, a delivery-out row opening its outbound bill with the delivery type,
 * and the title link to the store chooser. Each tab's content is a fragment, and page reaches a
 * list inside it by looking the fragment up by class. listed, shared from SubStoreTest, waits
 * until no request is running and the adapter holds the expected count.
 */
package com.zalrobex.junlebao.stock;

import static com.zalrobex.junlebao.stock.SubStoreTest.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.OrderManagerActivity;
import com.zalrobex.junlebao.activity.SubStoreActivity;
import com.zalrobex.junlebao.activity.instock.InOrderDetailsActivity;
import com.zalrobex.junlebao.activity.outstock.OutOrderDetailsActivity;
import com.zalrobex.junlebao.fragment.voucher.CargoIntoWarehouseFragment;
import com.zalrobex.junlebao.fragment.voucher.PurchaseIntoWarehouseFragment;
import com.zalrobex.junlebao.fragment.voucher.SendOrdersOutWarehouseFragment;

import org.junit.Test;

public class DealerOrderTest extends AppTestCase {

    /**
     * Looks fragments up by class rather than by tab position and returns the fragment's root
     * view. It throws an AssertionError when no fragment of that type is attached.
     */
    private static View page(OrderManagerActivity orders, Class<? extends Fragment> type) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void fiveBillTabsAndAPurchaseInRowOpensItsInboundBill() throws Exception {
        loginAsSeedDealer();
        OrderManagerActivity orders = start(OrderManagerActivity.class, new Intent());
        TabLayout tabs = orders.findViewById(R.id.tab_voucher);
        // All five tabs are counted, but only the first and last labels are checked.
        assertEquals(5, tabs.getTabCount());
        assertEquals("采购入库", tabs.getTabAt(0).getText());
        assertEquals("配送出库", tabs.getTabAt(4).getText());

        // no freight has come in
        waitFor(() -> page(orders, CargoIntoWarehouseFragment.class).findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);

        ListView purchases = page(orders, PurchaseIntoWarehouseFragment.class).findViewById(R.id.lv_outindent);
        // performItemClick with a null view and position 0 fires the list's item listener as a tap
        // on the first row would; listed hands the list back only once exactly one row is present.
        listed(purchases, 1).performItemClick(null, 0, 0);
        InOrderDetailsActivity bill = next(orders, InOrderDetailsActivity.class);
        // The bill loads after the screen starts, so the shipper text is awaited before any field
        // is read.
        waitFor(() -> text(bill, R.id.tv_shipper).length() > 0);
        assertEquals("RK202611220001", text(bill, R.id.tv_orderid));
        assertEquals("2026-11-22 10:12:00", text(bill, R.id.tv_date));
        assertEquals("示例乳业华北销售公司", text(bill, R.id.tv_shipper));
    }

    @Test
    public void aDeliveryOutRowOpensItsOutboundBillWithItsDeliveryType() throws Exception {
        loginAsSeedDealer();
        OrderManagerActivity orders = start(OrderManagerActivity.class, new Intent());
        ListView deliveries = page(orders, SendOrdersOutWarehouseFragment.class).findViewById(R.id.lv_outindent);
        // listed is used here only to wait for two rows; the list from the line above is kept for
        // the click.
        listed(deliveries, 2);
        assertTrue(screenText(orders).contains("出库单号：PD202611270001"));

        deliveries.performItemClick(null, 0, 0);
        OutOrderDetailsActivity bill = next(orders, OutOrderDetailsActivity.class);
        // The delivery type travels in the intent; with -1 as the default, a missing extra fails
        // as -1 rather than passing as 0 or another stored value.
        assertEquals(3, bill.getIntent().getIntExtra("deliverytype", -1));
        waitFor(() -> text(bill, R.id.tv_shipper).length() > 0);
        assertEquals("PD202611270001", text(bill, R.id.tv_orderid));
        assertEquals("桥西区友谊大街店", text(bill, R.id.tv_shipper));
    }

    @Test
    public void storeOrdersOpensTheStoreChooser() {
        loginAsSeedDealer();
        OrderManagerActivity orders = start(OrderManagerActivity.class, new Intent());
        // The right title text serves as the store-orders link.
        assertEquals("门店订单", text(orders, R.id.title_right_txt));
        click(orders, R.id.title_right_txt);
        SubStoreActivity chooser = next(orders, SubStoreActivity.class);
        assertEquals("选择门店", text(chooser, R.id.title_center_txt));
    }
}
