/*
 * Drives the stocktake counting screen for task PD1002 as the seed dealer. Codes are typed into a
 * list and submitted through a confirmation dialog, and the results are checked on the
 * submit-record and progress screens and in the backend's stocktakeTasks row. A count ends when
 * submit is pressed with an empty list and confirmed, which opens the task details. Ending from
 * the title's right button is refused while a code is still listed, and refused codes are named in
 * the dialog content.
 */
package com.zalrobex.junlebao.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSONObject;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.inventory.InventoryAddActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryDetailsActivity;
import com.zalrobex.junlebao.activity.inventory.ReviewProgressActivity;
import com.zalrobex.junlebao.activity.inventory.SubmitRecordActivity;

import org.junit.Before;
import org.junit.Test;

public class CountTaskTest extends AppTestCase {

    static final String MILK_BOX = "B01A0012411050000000000101";
    static final String MILK_CAN = "62000000000000000101";
    static final String YOGHURT_BOX = "B01A0012411050000000000103";

    private InventoryAddActivity screen;

    /**
     * Every test starts on a fresh counting screen, with PD1002 passed in the "TaskID" extra.
     */
    @Before
    public void countingMilk() {
        loginAsSeedDealer();
        screen = start(InventoryAddActivity.class, new Intent().putExtra("TaskID", "PD1002"));
    }

    /** The whole-store count PD1001 started by submitting a code on its counting screen. */
    public static void startWholeStoreCount() throws Exception {
        InventoryAddActivity count = start(InventoryAddActivity.class, new Intent().putExtra("TaskID", "PD1001"));
        type(count, R.id.et_add, MILK_BOX);
        click(count, R.id.btn_add);
        click(count, R.id.btn_submitNumber);
        // Submitting shows a dialog with a custom view, and the test waits for it before the
        // positive button confirms the submission.
        waitFor(() -> shownDialog() != null && shownDialog().getCustomView() != null);
        press(DialogAction.POSITIVE);
    }

    private void add(String code) {
        type(screen, R.id.et_add, code);
        click(screen, R.id.btn_add);
    }

    private ListView codes() {
        return screen.findViewById(R.id.lv_scanGoods);
    }

    /**
     * Only valid while a dialog with a custom view is shown; otherwise the lookup has nothing to
     * read.
     */
    private static String dialogText(int id) {
        return ((TextView) shownDialog().getCustomView().findViewById(id)).getText().toString();
    }

    /**
     * Null-checks the dialog and its content view, so it can be polled inside waitFor before any
     * dialog appears.
     */
    private static boolean dialogSays(String part) {
        return shownDialog() != null && shownDialog().getContentView() != null
                && shownDialog().getContentView().getText().toString().contains(part);
    }

    private JSONObject task() {
        return backend.find("stocktakeTasks", "taskid", "PD1002");
    }

    @Test
    public void codesAreCountedSubmittedAndTheCountEnded() throws Exception {
        add(MILK_BOX);
        add(MILK_CAN);
        add(YOGHURT_BOX);
        // Three codes give 2箱1个. Deleting row 2, the third code added (YOGHURT_BOX), leaves 1箱1个.
        assertEquals("盘点总数：2箱1个", text(screen, R.id.tv_scanTotalCount));
        codes().getAdapter().getView(2, null, codes()).findViewById(R.id.btn_delete).performClick();
        assertEquals("盘点总数：1箱1个", text(screen, R.id.tv_scanTotalCount));

        click(screen, R.id.btn_submitNumber);
        waitFor(() -> shownDialog() != null && shownDialog().getCustomView() != null);
        // The dialog reports a goods total of 3 and the 2 codes just submitted. Confirming it
        // empties the scanned list.
        assertEquals("商品总量：3", dialogText(R.id.tv_review_progress_total_goods));
        assertEquals("已提交：2", dialogText(R.id.tv_review_progress_already_submit_quantity));
        press(DialogAction.POSITIVE);
        assertEquals(0, codes().getAdapter().getCount());

        // The first submission is listed as submission 1 with a total of 2.
        click(screen, R.id.btn_submit_record);
        final SubmitRecordActivity records = next(screen, SubmitRecordActivity.class);
        final ListView recordList = records.findViewById(R.id.lv_submit_record);
        waitFor(() -> recordList.getAdapter() != null);
        View record = recordList.getAdapter().getView(0, null, recordList);
        assertEquals("第1次提交", ((TextView) record.findViewById(R.id.tv_submit_number)).getText().toString());
        assertEquals("总数：2", ((TextView) record.findViewById(R.id.tv_single_submit_sum_total)).getText().toString());

        click(screen, R.id.btn_inventory_progress);
        final ReviewProgressActivity progress = next(screen, ReviewProgressActivity.class);
        // The progress screen fills its texts after loading, so a non-empty goods total shows that
        // it is ready.
        waitFor(() -> text(progress, R.id.tv_review_progress_total_goods).length() > 0);
        assertEquals("已提交：2", text(progress, R.id.tv_review_progress_already_submit_quantity));

        // With the list empty, submit plus confirm ends the count. Details open with the id under
        // "taskId", and the backend row holds status 3, ainventory 2 and a first difference desc
        // of "-".
        click(screen, R.id.btn_submitNumber);
        press(DialogAction.POSITIVE);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("PD1002", next(screen, InventoryDetailsActivity.class).getIntent().getStringExtra("taskId"));
        assertEquals("3", task().getString("status"));
        assertEquals("2", task().getString("ainventory"));
        assertEquals("-", task().getJSONArray("differencelist").getJSONObject(0).getString("desc"));
    }

    @Test
    public void codesOutsideTheTaskOrCountedBeforeAreRefused() throws Exception {
        add(YOGHURT_BOX);
        // YOGHURT_BOX and the code outside the task are both refused. The dialog names each code,
        // and the task's counted list stays empty.
        add("B01A0012411050000000009999");
        click(screen, R.id.btn_submitNumber);
        waitFor(() -> dialogSays(YOGHURT_BOX));
        assertTrue(dialogSays("B01A0012411050000000009999"));
        assertTrue(task().getJSONArray("counted").isEmpty());

        // Marks MILK_BOX as counted in the backend row, so submitting it again is refused with a
        // dialog naming it.
        task().getJSONArray("counted").add(MILK_BOX);
        press(DialogAction.POSITIVE);
        add(MILK_BOX);
        click(screen, R.id.btn_submitNumber);
        waitFor(() -> dialogSays(MILK_BOX));
    }

    @Test
    public void theCountEndsOnlyWhenNoCodeIsLeft() {
        add(MILK_BOX);
        // Ending with a code still listed shows the toast and leaves status at 2.
        click(screen, R.id.title_right_txt);
        press(DialogAction.POSITIVE);
        assertEquals("确定结束盘点，请先删除或提交现有数码", latestToast());
        assertEquals("2", task().getString("status"));
    }
}
