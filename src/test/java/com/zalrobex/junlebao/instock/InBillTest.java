/*
 * Opens the inbound bill details screen with bill ids passed as intent extras and checks what it
 * loads. It covers the bill header, expected and received goods, paging through one line's codes,
 * the exception codes screen, and the message for an unknown bill. Rows, clicks and pull-up paging
 * go through the helpers of the shared goods-in base class.
 */
package com.zalrobex.junlebao.instock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.ExceptionCodeActivity;
import com.zalrobex.junlebao.activity.SeeCodeActivity;
import com.zalrobex.junlebao.activity.instock.InOrderDetailsActivity;

import org.junit.Test;

/** Inbound bill details: expected and received goods, a line's codes, the exception codes. */
public class InBillTest extends InStockTestCase {

    @Test
    public void billShowsExpectedAndReceivedGoodsAndOpensALinesCodesPageByPage() throws Exception {
        InOrderDetailsActivity bill = start(InOrderDetailsActivity.class, new Intent()
                .putExtra("billid", "RK202611220001").putExtra("date", "2026-11-22 10:12:00"));
        // The details load asynchronously; the received list getting rows shows that the answer
        // has been applied.
        waitFor(() -> rows(bill, R.id.lv_receivedcount) > 0);

        assertEquals("RK202611220001", text(bill, R.id.tv_orderid));
        assertEquals("CG202611200002", text(bill, R.id.tv_associateid));
        // Expected and received totals are equal here, both 14.
        assertEquals("应入库商品：14", text(bill, R.id.tv_totalcount));
        assertEquals("已入库商品：14", text(bill, R.id.tv_receivedcount));
        assertEquals(2, rows(bill, R.id.lv_totalcount));
        assertTrue(screenText(bill).contains("示例婴儿奶粉900g"));

        // Clicking the first received line opens its codes.
        clickRow(bill.findViewById(R.id.lv_receivedcount), 0);
        SeeCodeActivity codes = next(bill, SeeCodeActivity.class);
        assertEquals("示例婴儿奶粉900g", text(codes, R.id.tv_name));
        assertEquals("12", text(codes, R.id.tv_count));
        // Codes come ten per page. The first load shows 10 of the line's 12, and a pull-up at the
        // end fetches the other 2.
        waitFor(() -> rows(codes, R.id.lv_codedetail) == 10);
        pullUpAtEnd(codes, R.id.lv_codedetail);
        waitFor(() -> rows(codes, R.id.lv_codedetail) == 12);
    }

    @Test
    public void exceptionRowOpensTheBillsExceptionCodes() throws Exception {
        InOrderDetailsActivity bill = start(InOrderDetailsActivity.class, new Intent().putExtra("billid", "RK202611220001"));
        // The exception row only becomes visible once the bill reports exception codes.
        waitFor(() -> bill.findViewById(R.id.rl_haserror).getVisibility() == View.VISIBLE);

        click(bill, R.id.rl_haserror);
        ExceptionCodeActivity errors = next(bill, ExceptionCodeActivity.class);
        waitFor(() -> rows(errors, R.id.lv_purchase) == 2);
        assertTrue(screenText(errors).contains("60126120100000000900"));
        assertTrue(screenText(errors).contains("原因：不属于该出库单"));
    }

    @Test
    public void unknownBillShowsTheMessageAndNoErrorRow() throws Exception {
        // An unknown bill id ends in the not-found toast, and the exception row stays gone.
        InOrderDetailsActivity bill = start(InOrderDetailsActivity.class, new Intent().putExtra("billid", "RK000"));
        waitFor(() -> "入库单不存在".equals(latestToast()));
        assertEquals(View.GONE, bill.findViewById(R.id.rl_haserror).getVisibility());
    }
}
