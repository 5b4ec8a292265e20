/*
 * Drives the stocktake task details screen against the test backend, logged in as the seed dealer
 * before each test. Each test opens a seed task (PD1002 to PD1005) through open, checks the status
 * text the task starts in, and acts on the screen's buttons and dialogs. It then reads the task
 * row back through task to see what the backend stored, or follows the screen it started next.
 */
package com.zalrobex.junlebao.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSONObject;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.inventory.ApplyRevampActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryAddActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryDetailsActivity;

import org.junit.Before;
import org.junit.Test;

public class TaskDetailsTest extends AppTestCase {

    @Before
    public void dealer() {
        loginAsSeedDealer();
    }

    /**
     * The id goes under the "taskId" extra. Waiting until tv_status has text means the details
     * have arrived, so assertions on status or buttons never see the empty layout.
     */
    private InventoryDetailsActivity open(String taskId) throws Exception {
        final InventoryDetailsActivity screen = start(InventoryDetailsActivity.class, new Intent().putExtra("taskId", taskId));
        waitFor(() -> text(screen, R.id.tv_status).length() > 0);
        return screen;
    }

    /**
     * Callers ask for the row again after each action instead of holding one, so every assertion
     * reads the backend as it stands at that moment.
     */
    private JSONObject task(String id) {
        return backend.find("stocktakeTasks", "taskid", id);
    }

    @Test
    public void aTaskInProgressIsEnded() throws Exception {
        InventoryDetailsActivity screen = open("PD1002");
        assertEquals("进行中", text(screen, R.id.tv_status));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_end).getVisibility());
        click(screen, R.id.btn_end);
        // Ending is only sent once the confirmation dialog's positive button is pressed; the
        // button click alone just asks.
        press(DialogAction.POSITIVE);
        // The toast comes after the backend answers, so waiting for it orders the backend reads
        // below after the request.
        waitFor(() -> "操作成功".equals(latestToast()));
        assertTrue(screen.isFinishing());
        // Ending in progress writes "3" to both status and tinventory and "0" to ainventory, all
        // three checked here.
        assertEquals("3", task("PD1002").getString("status"));
        assertEquals("3", task("PD1002").getString("tinventory"));
        assertEquals("0", task("PD1002").getString("ainventory"));
    }

    @Test
    public void aResultIsCountedAgain() throws Exception {
        InventoryDetailsActivity screen = open("PD1003");
        assertEquals("结果确认中", text(screen, R.id.tv_status));
        click(screen, R.id.btn_again);
        press(DialogAction.POSITIVE);
        // The count screen opens only after the recount is confirmed, so this polls for a queued
        // start before taking it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        InventoryAddActivity count = next(screen, InventoryAddActivity.class);
        // The count screen reads the id under "TaskID", with a different case from the "taskId"
        // extra used to open the details.
        assertEquals("PD1003", count.getIntent().getStringExtra("TaskID"));
        assertEquals("2", task("PD1003").getString("status"));
        // A recount empties the task's counted list, so counting starts over.
        assertTrue(task("PD1003").getJSONArray("counted").isEmpty());
    }

    @Test
    public void aDifferingResultIsConfirmedAndAChangeAppliedFor() throws Exception {
        InventoryDetailsActivity screen = open("PD1003");
        // The two counts differ (1 against 2), which is the case this test covers.
        assertEquals("1", text(screen, R.id.tv_ainventory));
        assertEquals("2", text(screen, R.id.tv_tinventory));
        click(screen, R.id.btn_confirm);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("4", task("PD1003").getString("status"));
        assertEquals("2", task("PD1003").getString("resultStatus"));

        ApplyRevampActivity apply = next(screen, ApplyRevampActivity.class);
        type(apply, R.id.edt_apply_reason, "酸奶破损一箱，已报损");
        click(apply, R.id.btn_submit_apply);
        // Waiting on the stored pkstatus first, then on the toast, checks both the backend write
        // and what the user is told.
        waitFor(() -> "1".equals(task("PD1003").getString("pkstatus")));
        waitFor(() -> "您的申请已成功提交".equals(latestToast()));
        assertEquals("酸奶破损一箱，已报损", backend.table("stockChangeApplies").getJSONObject(0).getString("reason"));
    }

    @Test
    public void aChangeNeedsAReasonAndIsAppliedForOnce() throws Exception {
        // PD1005 with no reason typed is refused with a toast; PD1004 below has already been
        // applied for.
        ApplyRevampActivity apply = start(ApplyRevampActivity.class, new Intent().putExtra("taskId", "PD1005"));
        click(apply, R.id.btn_submit_apply);
        waitFor(() -> "请填写申请原因".equals(latestToast()));

        apply = start(ApplyRevampActivity.class, new Intent().putExtra("taskId", "PD1004"));
        type(apply, R.id.edt_apply_reason, "再次申请");
        click(apply, R.id.btn_submit_apply);
        waitFor(() -> "已提交过库存修改申请".equals(latestToast()));
        // Neither refused attempt adds a row to stockChangeApplies.
        assertTrue(backend.table("stockChangeApplies").isEmpty());
    }

    @Test
    public void anEndedAbnormalTaskOffersTheChangeApplication() throws Exception {
        InventoryDetailsActivity screen = open("PD1005");
        assertEquals("异常", text(screen, R.id.tv_status));
        // The title's right-hand text is the entry point to the change application for this task.
        assertEquals("库存修改申请", text(screen, R.id.title_right_txt));
        click(screen, R.id.title_right_txt);
        assertEquals("PD1005", next(screen, ApplyRevampActivity.class).getIntent().getStringExtra("taskId"));
    }
}
