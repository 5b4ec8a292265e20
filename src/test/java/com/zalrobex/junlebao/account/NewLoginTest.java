/*
 * Exercises the form login screen, started directly. A wrong password and then the right one are
 * judged from the "TAG" log lines the activity writes. A route is swapped for an HTML reply to
 * check that the progress dialog closes and a toast appears. Empty or blank fields must be refused
 * before any dialog opens.
 */
package com.zalrobex.junlebao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.NewLoginActivity;
import com.zalrobex.junlebao.util.PreferenceStore;

import backend.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** NewLoginActivity, which nothing starts: started as a launcher would start it. */
public class NewLoginTest extends AppTestCase {

    private NewLoginActivity open() {
        return start(NewLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewLoginActivity.class));
    }

    /**
     * Scans every message ShadowLog captured under the tag "TAG" and returns true once any message
     * contains the text. An earlier matching line therefore counts as well.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A new session cookie answers only the right password (the app already holds a session here). */
    @Test
    public void sendsTheFormLoginAndOnlyTheRightPasswordGetsASession() throws Exception {
        PreferenceStore.saveCookie("JSESSIONID=before");
        NewLoginActivity login = open();
        type(login, R.id.et_userName, "jlb_dealer");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        waitFor(() -> logged("NewLoginActivity onNext()+++++false"));

        // The right password is tried second, so the "true" line can only come from this click.
        // The "false" line from the first attempt stays in the log.
        type(login, R.id.et_password, "jlb123456");
        click(login, R.id.btn_login);
        waitFor(() -> logged("NewLoginActivity onNext()+++++true"));
    }

    /** A reply that is no login answer (a proxy's error page, say) closes the indicator with a message. */
    @Test
    public void aFailedLoginClosesTheIndicatorAndSaysWhy() throws Exception {
        // The installed route is kept so that the finally block can put it back even when an
        // assertion fails. Otherwise the HTML reply would stay on this route.
        Backend.Route login = backend.installed("mbLogin/doLogin");
        backend.route("mbLogin/doLogin", request -> new Backend.Raw("text/html", "<html>502</html>".getBytes()));
        try {
            NewLoginActivity screen = open();
            type(screen, R.id.et_userName, "jlb_dealer");
            type(screen, R.id.et_password, "jlb123456");
            click(screen, R.id.btn_login);
            waitFor(() -> latestToast() != null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            backend.route("mbLogin/doLogin", login);
        }
    }

    @Test
    public void anEmptyFieldShowsItsToastAndSendsNothing() {
        NewLoginActivity login = open();

        click(login, R.id.btn_login);
        assertEquals("请输入账号", latestToast());

        type(login, R.id.et_userName, "jlb_dealer");
        // Three spaces count as an empty password, so the check looks past whitespace. No dialog
        // was shown, which means no login request was started.
        type(login, R.id.et_password, "   ");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", latestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
