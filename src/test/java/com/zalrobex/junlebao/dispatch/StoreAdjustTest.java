/*
 * Drives the store-transfer screen as the seeded dealer. It picks a target store through the store
 * chooser, types six codes, submits, and checks both the backend record and the result screen. The
 * chooser is started by hand from the intent the transfer screen asked for. Its result is fed back
 * with receiveResult, because the activities here do not pass results to each other by themselves.
 * The six codes are picked so that each lands in its own result section, and the last assertion
 * reads those sections back row by row.
 */
package com.zalrobex.junlebao.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.dispatch.ChooseStoreActivity;
import com.zalrobex.junlebao.activity.outstock.StoreAdjustActivity;
import com.zalrobex.junlebao.activity.outstock.StoreAdjustContentActivity;

import org.junit.Before;
import org.junit.Test;

public class StoreAdjustTest extends AppTestCase {

    @Before
    public void dealer() {
        loginAsSeedDealer();
    }

    @Test
    public void codesMoveToThePickedStoreAndTheResultListsEachSection() throws Exception {
        StoreAdjustActivity screen = start(StoreAdjustActivity.class, new Intent());
        click(screen, R.id.et_choosetarget);
        // getNextStartedActivity also takes the intent off the queue, so the later
        // peekNextStartedActivity check on this screen only sees what the submit starts.
        Intent chooseIntent = shadowOf(screen).getNextStartedActivity();
        final ChooseStoreActivity choose = start(ChooseStoreActivity.class, chooseIntent);
        final ListView stores = choose.findViewById(R.id.mlv_listview);
        // The store list fills asynchronously, so the click waits until the list has an adapter.
        waitFor(() -> stores.getAdapter() != null);
        // Position 1 is the second store, whose name the target field must then show.
        stores.performItemClick(null, 1, 1);
        shadowOf(screen).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("桥西区友谊大街店", text(screen, R.id.et_choosetarget));

        for (String code : new String[]{"B01A0012411050000000000201", "B01A0012411050000000000202", "B01A0012411050000000000101",
                "B01A0012411050000000000301", "62000000000000000301", "B01A0012411050000000000501"}) {
            type(screen, R.id.et_add, code);
            click(screen, R.id.btn_add);
        }
        click(screen, R.id.btn_submitNumber);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // After the submit the scan total reads zero boxes and zero items, so the scanned list was
        // cleared.
        assertEquals("商品总数：0箱0个", text(screen, R.id.tv_scanTotalCount));
        // The code that moved is now held by store 2 in the backend's codes table.
        assertEquals("store:2", backend.find("codes", "code", "B01A0012411050000000000201").getString("holder"));

        StoreAdjustContentActivity result = next(screen, StoreAdjustContentActivity.class);
        ListView sections = result.findViewById(R.id.lv_store_adjust);
        StringBuilder shown = new StringBuilder();
        // Each adapter row is one section, built with getView so its header and detail texts can
        // be read without laying out the list.
        for (int i = 0; i < sections.getAdapter().getCount(); i++) {
            View row = sections.getAdapter().getView(i, null, sections);
            shown.append(((TextView) row.findViewById(R.id.tv_store_adjust_header)).getText()).append('\n')
                    .append(((TextView) row.findViewById(R.id.tv_store_adjust_details)).getText()).append('\n');
        }
        // The expected text follows the six typed codes: one moved, one counted under the
        // already-in-store section instead of being listed, and one in each of the four failure
        // sections.
        assertEquals(""
                + "成功调货：\nB01A0012411050000000000201\n"
                + "已存在门店库房：\n1个\n"
                + "经销商未出库：\nB01A0012411050000000000101\n"
                + "货物在途中：\nB01A0012411050000000000301\n"
                + "货物已销售：\n62000000000000000301\n"
                + "错误码：\nB01A0012411050000000000501\n", shown.toString());
    }
}
