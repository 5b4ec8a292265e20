package com.zalrobex.junlebao.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.NewMainActivity;
import com.zalrobex.junlebao.activity.SubStoreDetailsActivity;
import com.zalrobex.junlebao.bean.gjw.LowerLevelStoreBean;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

public class SubStoreTest extends AppTestCase {

    /** Home's sub-stores tab, as the user opens it. */
    private static NewMainActivity subStoresTab() {
        NewMainActivity home = start(NewMainActivity.class, new Intent());
        click(home, R.id.xiaji);
        return home;
    }

    /**
     * Waits until every request the app sent has answered and the list shows that many rows (a
     * search sends its request more than once; an answer still on its way would change the list).
     */
    static ListView listed(ListView list, int count) throws Exception {
        waitFor(() -> {
            if (OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return list.getAdapter() != null && list.getAdapter().getCount() == count;
        });
        return list;
    }

    /** Pulls up at the end of the list, as a user asks for the next page. */
    static void pullUpAtTheEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag((android.view.View) list.getParent(), 300, 50);
    }

    @Test
    public void subStoresTabPagesAndARowOpensTheStoresDetails() throws Exception {
        loginAsSeedDealer();
        NewMainActivity home = subStoresTab();
        ListView list = listed(home.findViewById(R.id.mlv_listview), 10);
        pullUpAtTheEnd(list);
        listed(list, 11);
        assertEquals("藁城区廉州路店", ((LowerLevelStoreBean.DataBean) list.getAdapter().getItem(10)).getName());
        list.performItemClick(null, 1, 1);

        SubStoreDetailsActivity details = next(home, SubStoreDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_name).equals("桥西区友谊大街店"));
        assertEquals("联系人：张伟", text(details, R.id.tv_linkman));
        assertEquals("12080", text(details, R.id.tv_cumintegral));
        assertEquals("50", text(details, R.id.tv_tmonthactivityintegral));
        // the store holds the box the dealer's dispatch brought it
        assertEquals("1", text(details, R.id.tv_stocktotal));
        assertTrue(screenText(details).contains("示例原味酸奶200g×16\n200g×16杯/箱\n1"));
    }

    @Test
    public void searchFindsStoresByNameCancelListsThemAllAndAnUnknownStoreAnswersItsMessage() throws Exception {
        loginAsSeedDealer();
        NewMainActivity home = subStoresTab();
        ListView list = listed(home.findViewById(R.id.mlv_listview), 10);
        type(home, R.id.et_search, "新华");
        click(home, R.id.btn_search);
        listed(list, 2);
        click(home, R.id.tv_cancel);
        listed(list, 10);
        assertEquals("", text(home, R.id.et_search));

        SubStoreDetailsActivity unknown = start(SubStoreDetailsActivity.class, new Intent().putExtra("storeId", 99));
        waitFor(() -> "门店不存在".equals(latestToast()));
        assertEquals("", text(unknown, R.id.tv_name));
    }
}
