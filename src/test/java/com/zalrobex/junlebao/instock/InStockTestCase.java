package com.zalrobex.junlebao.instock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;

import org.junit.Before;

import java.time.Duration;

/** Goods-in tests: list, result and code helpers. */
public abstract class InStockTestCase extends AppTestCase {

    /** The seed's codes: box codes B01A001261201 + 13 digits, can codes 6012612010 + 10 digits. */
    static String box(int serial) {
        return String.format("B01A001261201%013d", serial);
    }

    static String can(int serial) {
        return String.format("6012612010%010d", serial);
    }

    /** The dealer logged in, the app's permissions granted, no scans left from another test. */
    @Before
    public void loginWithNoCachedScans() {
        loginAsSeedDealer();
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Scrolls a list to its end and pulls up there, as a user asks for the next page. */
    static void pullUpAtEnd(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drag(activity.findViewById(R.id.refresh), 400, 100);
    }

    /** Scrolls a list to its top and pulls down there, as a user reloads the first page. */
    static void pullDownAtTop(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drag(activity.findViewById(R.id.refresh), 100, 400);
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the activity started last, without starting it. */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
