/*
 * Covers the stocktake task list. It loads ten tasks, reaches twelve after a drag at its last row,
 * and opens a task's details on a click. The failed task in the first row shows its reason in a
 * dialog. From there it is either resubmitted or counted again, and PD1007's backend row records
 * the outcome.
 */
package com.zalrobex.junlebao.inventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryAddActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryDetailsActivity;
import com.zalrobex.junlebao.bean.gjw.InventoryBean;

import org.junit.Before;
import org.junit.Test;

public class StocktakeTasksTest extends AppTestCase {

    @Before
    public void permissions() {
    }

    /**
     * Logs in before starting the screen, and returns only once the list has an adapter to read
     * rows from.
     */
    private InventoryActivity openList() throws Exception {
        loginAsSeedDealer();
        final InventoryActivity screen = start(InventoryActivity.class, new Intent());
        waitFor(() -> list(screen).getAdapter() != null);
        return screen;
    }

    private static ListView list(InventoryActivity screen) {
        return screen.findViewById(R.id.lv_check_task);
    }

    /** The failed task is the first row; its "查看原因" button asks for the reason. */
    private void openFailureReason(InventoryActivity screen) throws Exception {
        View row = list(screen).getAdapter().getView(0, null, list(screen));
        assertEquals("数据处理失败", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.findViewById(R.id.btn_success_or_failure).performClick();
        waitFor(() -> shownDialog() != null);
        assertEquals("失败原因：盘点数据处理超时，请重新提交", shownDialog().getContentView().getText().toString());
    }

    @Test
    public void tasksComePageByPageAndOpenTheirDetails() throws Exception {
        final InventoryActivity screen = openList();
        assertEquals(10, list(screen).getAdapter().getCount());

        // Selecting row 9 and idling the main looper puts the list at its last loaded row before
        // the drag on the refresh view asks for the next page.
        list(screen).setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(screen.findViewById(R.id.refresh), 600, 100);
        waitFor(() -> list(screen).getAdapter().getCount() == 12);

        // Position 2 starts the details screen with PD1002 passed as "taskId".
        list(screen).performItemClick(null, 2, 2);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(InventoryDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PD1002", detail.getStringExtra("taskId"));
    }

    @Test
    public void aFailedTaskIsResubmitted() throws Exception {
        InventoryActivity screen = openList();
        openFailureReason(screen);
        // The positive button resubmits: a toast confirms it, and PD1007's status becomes 6.
        press(DialogAction.POSITIVE);
        waitFor(() -> "任务已再次提交，数据正在处理中".equals(latestToast()));
        assertEquals("6", backend.find("stocktakeTasks", "taskid", "PD1007").getString("status"));
    }

    @Test
    public void aFailedTaskIsCountedAgain() throws Exception {
        InventoryActivity screen = openList();
        openFailureReason(screen);
        // The negative button sets PD1007 to status 2 and opens the counting screen. Both happen
        // after asynchronous answers, so each is awaited.
        press(DialogAction.NEGATIVE);
        waitFor(() -> "2".equals(backend.find("stocktakeTasks", "taskid", "PD1007").getString("status")));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        InventoryAddActivity count = next(screen, InventoryAddActivity.class);
        assertEquals("盘点增加", text(count, R.id.title_center_txt));
    }
}
