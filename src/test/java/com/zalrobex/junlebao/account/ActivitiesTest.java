/*
 * Starts the activity-management screen the way a launcher would and walks its two tabs. The
 * default tab lists two rows with the shown text. Switching to the personal tab swaps the
 * adapter's data, and clicking that tab's second row starts the web screen with the row's URL.
 * Switching back brings the first tab's data back. The controller is kept in a field so that close
 * can take the screen down.
 */
package com.zalrobex.junlebao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.ActivityManagerActivity;
import com.zalrobex.junlebao.bean.gjw.ActivityInfo;
import com.zalrobex.junlebao.web.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** ActivityManagerActivity, which nothing starts: started as a launcher would start it. */
public class ActivitiesTest extends AppTestCase {

    /**
     * Assigned by the test and read by close to run the pause, stop and destroy steps on the same
     * instance.
     */
    private ActivityController<ActivityManagerActivity> controller;

    @After
    public void close() {
        // it subscribes to the process-wide EventBus until destroyed
        controller.pause().stop().destroy();
    }

    @Test
    public void bothTabsListTheirActivitiesAndARowOpensItsPage() {
        // A controller is used here instead of start so that the instance stays reachable for
        // teardown. setup runs create, start and resume in one call.
        controller = Robolectric.buildActivity(ActivityManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityManagerActivity.class)).setup();
        ActivityManagerActivity activities = controller.get();
        ListView list = activities.findViewById(R.id.listview);
        assertEquals("活动管理", text(activities, R.id.title_center_txt));
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(screenText(activities).contains("代金券活动\n已申请\n活动介绍\n活动日期：2016-12-31"));

        click(activities, R.id.rb_myactivity);
        assertEquals("我的代金券活动", ((ActivityInfo) list.getAdapter().getItem(1)).getActivityname());
        shadowOf(list).performItemClick(1);
        WebViewActivity page = next(activities, WebViewActivity.class);
        assertEquals("https://www.baidu.com/", page.getIntent().getStringExtra("url"));

        click(activities, R.id.rb_activitymanager);
        assertEquals("代金券活动", ((ActivityInfo) list.getAdapter().getItem(1)).getActivityname());
    }
}
