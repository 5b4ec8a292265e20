package com.zalrobex.junlebao.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.inventory.ApplyRevampActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementDetailsActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementScanCodeActivity;

import org.junit.Before;
import org.junit.Test;

public class SupplementTest extends AppTestCase {

    @Before
    public void dealer() {
        loginAsSeedDealer();
    }

    private SupplementScanCodeActivity submit(String... codes) throws Exception {
        SupplementScanCodeActivity screen = start(SupplementScanCodeActivity.class, new Intent());
        for (String code : codes) {
            type(screen, R.id.et_add, code);
            click(screen, R.id.btn_add);
        }
        click(screen, R.id.btn_submitNumber);
        waitFor(() -> shownDialog() != null && shownDialog().getContentView() != null
                && shownDialog().getContentView().getText().toString().contains("数码"));
        return screen;
    }

    private String holder(String code) {
        return backend.find("codes", "code", code).getString("holder");
    }

    @Test
    public void supplementCodesAreSubmittedListedAndConfirmedIntoStock() throws Exception {
        SupplementScanCodeActivity scan = submit("B01A0012411050000000000401", "62000000000000000402");
        assertEquals("补录已提交（2个数码），请在补录记录中确认", shownDialog().getContentView().getText().toString());
        press(DialogAction.POSITIVE);
        assertTrue(scan.isFinishing());

        final SupplementActivity records = start(SupplementActivity.class, new Intent());
        final ListView list = records.findViewById(R.id.lv_check_task);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        final SupplementDetailsActivity details = next(records, SupplementDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_supplement_id).length() > 0);
        assertEquals("补录单号：BL2002", text(details, R.id.tv_supplement_id));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_end).getVisibility());

        click(details, R.id.btn_end);
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        next(details, SupplementActivity.class);
        assertEquals("dealer", holder("B01A0012411050000000000401"));
        assertEquals("dealer", holder("62000000000000000402"));

        final SupplementDetailsActivity confirmed = start(SupplementDetailsActivity.class, new Intent().putExtra("taskId", "BL2002"));
        waitFor(() -> "补录申请".equals(text(confirmed, R.id.title_right_txt)));
        assertEquals(View.GONE, confirmed.findViewById(R.id.btn_end).getVisibility());
        click(confirmed, R.id.title_right_txt);
        assertEquals("BL2002", next(confirmed, ApplyRevampActivity.class).getIntent().getStringExtra("taskId"));
    }

    @Test
    public void codesAlreadyInStockOrPendingAreNotSupplemented() throws Exception {
        submit("B01A0012411050000000000101", "B01A0012411050000000000402");
        assertTrue(shownDialog().getContentView().getText().toString().contains("B01A0012411050000000000101"));
        assertEquals(1, backend.table("supplements").size());

        submit("B01A0012411050000000000402");
        submit("B01A0012411050000000000402");
        assertTrue(shownDialog().getContentView().getText().toString().contains("已补录"));
        assertEquals(2, backend.table("supplements").size());
    }
}
