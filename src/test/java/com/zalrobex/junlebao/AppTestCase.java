package com.zalrobex.junlebao;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.bean.gjw.Dealer;
import com.zalrobex.junlebao.util.AppState;
import com.zalrobex.junlebao.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Support for the app's tests: the backend stand-in up with a fresh model, a logged-in dealer,
 * and waiting for the app's requests to come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Backend backend;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        backend.reset();
        // the user has granted what the app asks for at every screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the app's process-wide state starts empty, as in a new process
        AppState.listCache.clear();
        AppConfig.pendingItems.clear();
        AppConfig.selectedItems.clear();
        // xUtils takes no click within 300 ms of its last one in the JVM: forget the earlier
        // tests' clicks
        Field lastClick = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler")
                .getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    /**
     * Runs what the test's last clicks posted before the next test starts: ButterKnife's click
     * listeners ignore every click, in every later test of the JVM, until the re-enable they post
     * has run.
     */
    @After
    public void settleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
        // the test's screens end with it, as Android ends them, so none stays registered on
        // EventBus (one instance for the whole JVM) to answer the next test's posts
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        screens.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dealer as LoginActivity saves it after a login. */
    protected void loginAsSeedDealer() {
        com.alibaba.fastjson.JSONObject a = backend.account();
        PreferenceStore.saveDealer(new Dealer(a.getString("orgid"), a.getString("dealerid"), a.getString("img"),
                a.getString("name"), a.getString("address"), a.getString("linkman"), a.getString("phone"),
                "1".equals(a.getString("gender")) ? "男" : "女", a.getString("qq"), a.getString("email")));
        PreferenceStore.saveCookie("JSESSIONID=test");
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Starts an activity with the intent its caller sends. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** The controller of a started screen, to take it on through its life as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity) {
                return (ActivityController<T>) screen;
            }
        }
        throw new AssertionError(activity + " was not started");
    }

    /** The activity the given one started last, created and shown as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** A scan as the PDA sends it. */
    protected static void scan(String code) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("android.intent.action.SCANRESULT").putExtra("value", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last, if it is a MaterialDialog still showing and not the loading one. */
    protected static MaterialDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing()
                && ((MaterialDialog) dialog).getProgressBar() == null ? (MaterialDialog) dialog : null;
    }

    /** Clicks a button of the MaterialDialog shown last. */
    protected static void press(DialogAction action) {
        shownDialog().getActionButton(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag over a view, from one height to another, as a user pulls a list. */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text on the screen, joined by new lines. */
    protected static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
