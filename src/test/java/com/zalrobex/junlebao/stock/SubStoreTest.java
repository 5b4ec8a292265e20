package com.zalrobex.junlebao.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.SubStoreDetailsActivity;
import com.zalrobex.junlebao.fragment.StoreFragment;

import org.junit.Test;

public class SubStoreTest extends AppTestCase {

    /** Hosts the sub-stores tab as the home screen does, in its content view. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StoreFragment()).commitNow();
        }
    }

    @Test
    public void subStoresTabSearchesAndOpensAStoresDetails() throws Exception {
        loginAsSeedDealer();
        Host home = start(Host.class, new Intent());
        ListView list = home.findViewById(R.id.mlv_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);

        type(home, R.id.et_search, "贝贝佳");
        click(home, R.id.btn_search);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(screenText(home).contains("石家庄市裕华区贝贝佳母婴店"));

        list.performItemClick(null, 0, 0);
        SubStoreDetailsActivity details = next(home, SubStoreDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_name).length() > 0);
        assertEquals("联系人：刘芳", text(details, R.id.tv_linkman));
        assertEquals("97", text(details, R.id.tv_cummember));
        assertEquals("5120", text(details, R.id.tv_cumintegral));
    }

    @Test
    public void storeDetailsCountGoodsReceivedLessSold() throws Exception {
        loginAsSeedDealer();
        SubStoreDetailsActivity details = start(SubStoreDetailsActivity.class,
                new Intent().putExtra("storeId", 301));
        waitFor(() -> text(details, R.id.tv_name).length() > 0);
        // three boxes came in by the delivery, two were sold
        assertEquals("1", text(details, R.id.tv_stocktotal));
        assertTrue(screenText(details).contains("旗帜婴儿配方奶粉1段800g"));

        SubStoreDetailsActivity unknown = start(SubStoreDetailsActivity.class,
                new Intent().putExtra("storeId", 999));
        waitFor(() -> "门店不存在".equals(latestToast()));
        assertEquals("", text(unknown, R.id.tv_name));
    }

    @Test
    public void cancelClearsTheSearchAndListsEveryStore() throws Exception {
        loginAsSeedDealer();
        Host home = start(Host.class, new Intent());
        ListView list = home.findViewById(R.id.mlv_listview);
        type(home, R.id.et_search, "新华");
        click(home, R.id.btn_search);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        click(home, R.id.tv_cancel);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("", text(home, R.id.et_search));
        assertEquals(View.GONE, home.findViewById(R.id.ll_nodata).getVisibility());
    }
}
