package com.zalrobex.junlebao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrobex.junlebao.bean.gjw.Dealer;
import com.zalrobex.junlebao.util.PreferenceStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Support for the app's tests: the backend stand-in up with a fresh model, a logged-in dealer,
 * and waiting for the app's requests to come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        backend.reset();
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
        return controller.setup().get();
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
