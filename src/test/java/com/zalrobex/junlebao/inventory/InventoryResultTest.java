/*
 * Opens the result screen for task PD1003 from a bean that holds only its task id, then waits for
 * the result to load. The tests then either confirm the result or send the task back for counting,
 * and check the backend status after each.
 */
package com.zalrobex.junlebao.inventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryAddActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryResultActivity;
import com.zalrobex.junlebao.bean.gjw.InventoryBean;

import org.junit.Before;
import org.junit.Test;

public class InventoryResultTest extends AppTestCase {

    private InventoryResultActivity screen;

    @Before
    public void resultOfTheYoghurtCount() throws Exception {
        loginAsSeedDealer();
        InventoryBean.DataBean task = new InventoryBean.DataBean();
        task.setTaskid("PD1003");
        screen = start(InventoryResultActivity.class, new Intent().putExtra("inventoryInfo", task));
        // The status text stays empty until the result arrives, so its length serves as the load
        // signal.
        waitFor(() -> text(screen, R.id.tv_status).length() > 0);
    }

    @Test
    public void theResultShowsTheDifferenceAndIsConfirmed() throws Exception {
        assertEquals("异常", text(screen, R.id.tv_status));
        assertEquals("1", text(screen, R.id.tv_ainventory));
        assertEquals("2", text(screen, R.id.tv_tinventory));
        ListView difference = screen.findViewById(R.id.mlv_different);
        // The first difference row shows -1, the 1 in tv_ainventory minus the 2 in tv_tinventory.
        assertEquals("-1", ((TextView) difference.getAdapter().getView(0, null, difference).findViewById(R.id.tv_count)).getText().toString());

        click(screen, R.id.btn_confirm);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        next(screen, InventoryActivity.class);
        // Confirming returns to the task list and sets status 4.
        assertEquals("4", backend.find("stocktakeTasks", "taskid", "PD1003").getString("status"));
    }

    @Test
    public void theTaskIsCountedAgain() throws Exception {
        click(screen, R.id.btn_reInventory);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("PD1003", next(screen, InventoryAddActivity.class).getIntent().getStringExtra("TaskID"));
        // Recounting opens the count screen with PD1003 under "TaskID" and sets status 2.
        assertEquals("2", backend.find("stocktakeTasks", "taskid", "PD1003").getString("status"));
    }
}
