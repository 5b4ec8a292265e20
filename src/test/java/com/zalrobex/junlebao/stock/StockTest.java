/*
 * Exercises stock management: the goods list with name search and cancel, and a goods row opening
 * its figures and its outbound and inbound statements, including a page request on an empty
 * statement. The stocktake link is checked only as the next started intent. listed and
 * pullUpAtTheEnd come from SubStoreTest; both idle the main looper, and listed also waits until
 * OkHttp has no running call.
 */
package com.zalrobex.junlebao.stock;

import static com.zalrobex.junlebao.stock.SubStoreTest.listed;
import static com.zalrobex.junlebao.stock.SubStoreTest.pullUpAtTheEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.StockDetailsActivity;
import com.zalrobex.junlebao.activity.StockInActivity;
import com.zalrobex.junlebao.activity.StockManagerActivity;
import com.zalrobex.junlebao.activity.StockOutActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

public class StockTest extends AppTestCase {

    @Test
    public void stockListSearchesByNameAndCancelListsEveryGoodsAgain() throws Exception {
        loginAsSeedDealer();
        StockManagerActivity stock = start(StockManagerActivity.class, new Intent());
        // Three goods are listed before any search, and the cancel step must bring back this same
        // count.
        listed(stock.findViewById(R.id.lv_stockmanage), 3);

        type(stock, R.id.et_search, "奶粉");
        click(stock, R.id.btn_search);
        // A search reloads the same list view, so listed waits again for every call to finish
        // before counting the single match.
        listed(stock.findViewById(R.id.lv_stockmanage), 1);
        assertTrue(screenText(stock).contains("示例婴儿奶粉900g"));

        type(stock, R.id.et_search, "无此商品");
        click(stock, R.id.btn_search);
        // A name with no match shows the ll_nodata placeholder instead of rows.
        waitFor(() -> stock.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);

        // Cancel must clear the search box, reload all three goods and hide the placeholder again.
        click(stock, R.id.tv_cancel);
        listed(stock.findViewById(R.id.lv_stockmanage), 3);
        assertEquals(View.GONE, stock.findViewById(R.id.ll_nodata).getVisibility());
        assertEquals("", text(stock, R.id.et_search));
    }

    @Test
    public void aStockRowOpensItsFiguresAndItsOutboundAndInboundStatements() throws Exception {
        loginAsSeedDealer();
        StockManagerActivity stock = start(StockManagerActivity.class, new Intent());
        // listed returns the list only after three rows are there, so the click on position 1 hits
        // the second goods.
        listed(stock.findViewById(R.id.lv_stockmanage), 3).performItemClick(null, 1, 1);

        StockDetailsActivity details = next(stock, StockDetailsActivity.class);
        assertEquals("示例原味酸奶200g×16", text(details, R.id.tv_goodsname));
        // two codes in the warehouse, four shipped
        assertEquals("2", text(details, R.id.tv_restcount));
        // The total is the sum of the two: 2 + 4 = 6.
        assertEquals("6", text(details, R.id.tv_totalcount));

        click(details, R.id.btn_out);
        StockOutActivity out = next(details, StockOutActivity.class);
        // Three outbound rows; the text check matches one row's lines joined by newlines, ending
        // with its signed quantity -2.
        listed(out.findViewById(R.id.lv_stockdetail), 3);
        assertEquals("示例原味酸奶200g×16", text(out, R.id.tv_goodsname));
        assertTrue(screenText(out).contains("出库单号：CK202611290002\n出库时间：2026-11-29 14:02:00\n采购出库\n收货方：鹿泉区惠民超市\n-2"));

        // nothing of it came in by an inbound bill
        click(details, R.id.btn_in);
        StockInActivity in = next(details, StockInActivity.class);
        // No inbound rows, so the placeholder is shown.
        waitFor(() -> in.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);

        // a pull up on the empty statement asks for the next page and still shows nothing
        pullUpAtTheEnd(in.findViewById(R.id.lv_stockdetail));
        // The page request is asynchronous: once the OkHttp dispatcher is empty, idling the main
        // looper applies its answer before the placeholder is checked again.
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, in.findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void aGoodsReceivedByAnInboundBillShowsItInItsInboundStatement() throws Exception {
        loginAsSeedDealer();
        StockManagerActivity stock = start(StockManagerActivity.class, new Intent());
        listed(stock.findViewById(R.id.lv_stockmanage), 3).performItemClick(null, 2, 2);
        StockDetailsActivity details = next(stock, StockDetailsActivity.class);
        // The third goods holds 14, and its inbound statement shows the bill that brought 12 of
        // them.
        assertEquals("14", text(details, R.id.tv_restcount));

        click(details, R.id.btn_in);
        StockInActivity in = next(details, StockInActivity.class);
        listed(in.findViewById(R.id.lv_stockdetail), 1);
        // Inbound quantities carry a plus sign, here +12, where outbound ones are negative.
        assertTrue(screenText(in).contains("入库单号：RK202611220001\n入库时间：2026-11-22 10:12:00\n采购入库\n发货方：示例乳业华北销售公司\n+12"));
    }

    @Test
    public void stocktakeOpensTheTaskList() {
        loginAsSeedDealer();
        StockManagerActivity stock = start(StockManagerActivity.class, new Intent());
        click(stock, R.id.title_right_txt);
        // Only the started intent's class is compared; the stocktake screen itself is not
        // launched.
        assertEquals(InventoryActivity.class.getName(),
                shadowOf(stock).getNextStartedActivity().getComponent().getClassName());
    }
}
