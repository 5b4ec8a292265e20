/*
 * Covers one store's orders as reached from the store chooser: the receiving tab's bill with its
 * per-line codes and refused codes, the sales tab whose row opens the sale, the chooser's name
 * search, and an unknown sale id. firstStoresOrders replays the path into the chooser and picks
 * the first of the ten stores listed. list then finds lv_intoorout inside the tab fragment of the
 * given class.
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
import com.zalrobex.junlebao.activity.ExceptionCodeActivity;
import com.zalrobex.junlebao.activity.SeeCodeActivity;
import com.zalrobex.junlebao.activity.StoreOrderManagerActivity;
import com.zalrobex.junlebao.activity.SubStoreActivity;
import com.zalrobex.junlebao.activity.SubStoreInOrderDetailsActivity;
import com.zalrobex.junlebao.activity.SubStoreOutOrderDetailsActivity;
import com.zalrobex.junlebao.fragment.storeorder.IntoFragment;
import com.zalrobex.junlebao.fragment.storeorder.OutFragment;

import org.junit.Test;

public class StoreOrderTest extends AppTestCase {

    /** The store chooser, as "门店订单" opens it, with the first store picked. */
    private StoreOrderManagerActivity firstStoresOrders() throws Exception {
        SubStoreActivity chooser = start(SubStoreActivity.class, new Intent());
        // The chooser's first page holds ten stores; tapping position 0 opens the order manager
        // for that store, whose name becomes its title.
        listed(chooser.findViewById(R.id.mlv_listview), 10).performItemClick(null, 0, 0);
        return next(chooser, StoreOrderManagerActivity.class);
    }

    /**
     * Same class-based lookup as page in DealerOrderTest, but returns the list itself; only a
     * missing fragment gives the AssertionError.
     */
    private static ListView list(StoreOrderManagerActivity orders, Class<? extends Fragment> type) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.lv_intoorout);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void aStoresReceivingBillShowsItsGoodsItsLinesCodesAndItsRefusedCodes() throws Exception {
        loginAsSeedDealer();
        StoreOrderManagerActivity orders = firstStoresOrders();
        assertEquals("长安区中山路店订单", text(orders, R.id.title_center_txt));
        TabLayout tabs = orders.findViewById(R.id.tab_storeorder);
        assertEquals("入库", tabs.getTabAt(0).getText());
        assertEquals("出库", tabs.getTabAt(1).getText());

        listed(list(orders, IntoFragment.class), 1).performItemClick(null, 0, 0);
        SubStoreInOrderDetailsActivity bill = next(orders, SubStoreInOrderDetailsActivity.class);
        waitFor(() -> text(bill, R.id.tv_shipper).length() > 0);
        assertEquals("MR202611260001", text(bill, R.id.tv_orderid));
        assertEquals("PD202611260002", text(bill, R.id.tv_associateid));
        // The bill expects 4 goods and has received 3, and the error row is visible, which the
        // test later opens for the refused code.
        assertEquals("应入库商品：4", text(bill, R.id.tv_totalcount));
        assertEquals("已入库商品：3", text(bill, R.id.tv_receivedcount));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.rl_haserror).getVisibility());

        ((ListView) bill.findViewById(R.id.lv_receivedcount)).performItemClick(null, 0, 0);
        // The first received line opens its codes screen, which lists two codes, one of them
        // checked by value.
        SeeCodeActivity codes = next(bill, SeeCodeActivity.class);
        listed(codes.findViewById(R.id.lv_codedetail), 2);
        assertTrue(screenText(codes).contains("B01A0012411050000000000201"));

        // rl_haserror is clickable and opens the refused-codes screen, which lists one code.
        click(bill, R.id.rl_haserror);
        ExceptionCodeActivity refused = next(bill, ExceptionCodeActivity.class);
        listed(refused.findViewById(R.id.lv_purchase), 1);
        assertTrue(screenText(refused).contains("B01A0012411050000000000901"));
    }

    @Test
    public void aStoresSalesTabListsItsSalesAndARowOpensTheSale() throws Exception {
        loginAsSeedDealer();
        StoreOrderManagerActivity orders = firstStoresOrders();
        // The two sales rows must be listed before the click, so the list returned by listed is
        // kept for it.
        ListView sales = listed(list(orders, OutFragment.class), 2);
        assertTrue(screenText(orders).contains("销售单号：XS202612020001"));

        sales.performItemClick(null, 0, 0);
        SubStoreOutOrderDetailsActivity sale = next(orders, SubStoreOutOrderDetailsActivity.class);
        // The goods name is the last field awaited as the sign that the sale has loaded.
        waitFor(() -> text(sale, R.id.tv_goods).length() > 0);
        assertEquals("XS202612020001", text(sale, R.id.tv_orderid));
        assertEquals("2026-12-02 15:40:00", text(sale, R.id.tv_date));
        assertEquals("13512345602", text(sale, R.id.tv_mobile));
        assertEquals("长安区中山路店", text(sale, R.id.tv_organ));
        assertEquals("示例原味酸奶200g×16", text(sale, R.id.tv_goods));
        assertEquals("2", text(sale, R.id.tv_count));
    }

    @Test
    public void theChooserFindsStoresByAChineseName() throws Exception {
        loginAsSeedDealer();
        SubStoreActivity chooser = start(SubStoreActivity.class, new Intent());
        // The search reuses this list view, so the following listed call sees the same adapter
        // drop from 10 to 2 rows.
        ListView stores = listed(chooser.findViewById(R.id.mlv_listview), 10);
        type(chooser, R.id.et_search, "新华");
        click(chooser, R.id.btn_search);
        listed(stores, 2);
    }

    @Test
    public void anUnknownSaleAnswersItsMessage() throws Exception {
        loginAsSeedDealer();
        // This screen reads its id from the billId extra; an unknown id answers with a toast only.
        start(SubStoreOutOrderDetailsActivity.class, new Intent().putExtra("billId", "XS000"));
        waitFor(() -> "销售单不存在".equals(latestToast()));
    }
}
