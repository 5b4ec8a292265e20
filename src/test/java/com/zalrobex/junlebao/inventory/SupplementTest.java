/*
 * Covers supplements. Codes submitted on the supplement scan screen are listed, opened and ended,
 * which passes them into the dealer's stock. An ended abnormal supplement can be applied for once,
 * after which the option is hidden. The shared submit helper stops at the answer dialog, and the
 * tests read its text to tell success from refusal.
 */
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

    /** Codes submitted for a supplement on its scan screen, up to the answer's dialog. */
    public static SupplementScanCodeActivity submit(String... codes) throws Exception {
        // Each call starts its own scan screen, so only the codes passed in this call are added.
        SupplementScanCodeActivity screen = start(SupplementScanCodeActivity.class, new Intent());
        for (String code : codes) {
            type(screen, R.id.et_add, code);
            click(screen, R.id.btn_add);
        }
        click(screen, R.id.btn_submitNumber);
        // Both the success and the refusal messages contain 数码, so this wait ends on either one.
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
        // After this submission the records list has three rows, and position 2 opens BL2003,
        // whose end button is visible.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        final SupplementDetailsActivity details = next(records, SupplementDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_supplement_id).length() > 0);
        assertEquals("补录单号：BL2003", text(details, R.id.tv_supplement_id));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_end).getVisibility());

        // Ending BL2003 returns to the records list and gives both submitted codes the holder
        // "dealer".
        click(details, R.id.btn_end);
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        next(details, SupplementActivity.class);
        assertEquals("dealer", holder("B01A0012411050000000000401"));
        assertEquals("dealer", holder("62000000000000000402"));
    }

    @Test
    public void anEndedAbnormalSupplementIsAppliedForAndOffersItNoMore() throws Exception {
        final SupplementDetailsActivity details = start(SupplementDetailsActivity.class, new Intent().putExtra("taskId", "BL2002"));
        waitFor(() -> text(details, R.id.tv_supplement_id).length() > 0);
        // BL2002 shows the apply button in the title. Once an application with a reason is
        // accepted, reopening its details hides the button.
        assertEquals(View.VISIBLE, details.findViewById(R.id.title_right_txt).getVisibility());
        click(details, R.id.title_right_txt);
        ApplyRevampActivity apply = next(details, ApplyRevampActivity.class);
        type(apply, R.id.edt_apply_reason, "他店数码误录，申请核减");
        click(apply, R.id.btn_submit_apply);
        waitFor(() -> "您的申请已成功提交".equals(latestToast()));

        final SupplementDetailsActivity again = start(SupplementDetailsActivity.class, new Intent().putExtra("taskId", "BL2002"));
        waitFor(() -> text(again, R.id.tv_supplement_id).length() > 0);
        assertEquals(View.GONE, again.findViewById(R.id.title_right_txt).getVisibility());
    }

    @Test
    public void codesAlreadyInStockOrPendingAreNotSupplemented() throws Exception {
        // The stocked code is named in the refusal, and the table holds 2 rows. Between this check
        // and the next, one row is added by the first lone submission, and the repeat is refused
        // with 已补录.
        submit("B01A0012411050000000000101", "B01A0012411050000000000402");
        assertTrue(shownDialog().getContentView().getText().toString().contains("B01A0012411050000000000101"));
        assertEquals(2, backend.table("supplements").size());

        submit("B01A0012411050000000000402");
        submit("B01A0012411050000000000402");
        assertTrue(shownDialog().getContentView().getText().toString().contains("已补录"));
        assertEquals(3, backend.table("supplements").size());
    }
}
