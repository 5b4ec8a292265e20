/*
 * Covers app start: the splash screen's version text and where it leads, and the login form's
 * checks, failures and success. splash starts the launcher activity and advances the main looper
 * by two seconds so its delayed forward has run. loginScreen builds on splash to reach the login
 * form. Login results are read from PreferenceStore, and a second splash after a login shows
 * whether the choice to remember it was kept.
 */
package com.zalrobex.junlebao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.LoginActivity;
import com.zalrobex.junlebao.activity.NewMainActivity;
import com.zalrobex.junlebao.activity.ValidateAccountActivity;
import com.zalrobex.junlebao.activity.WelcomeActivity;
import com.zalrobex.junlebao.util.PreferenceStore;

import java.time.Duration;

import org.junit.Test;

/** The splash and the login screen, as the launcher starts them. */
public class StartTest extends AppTestCase {

    private static WelcomeActivity splash() {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        // Two seconds of idle time lets the splash's delayed forward run; without it there would
        // be no next started activity yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return welcome;
    }

    private static LoginActivity loginScreen() {
        return next(splash(), LoginActivity.class);
    }

    @Test
    public void splashShowsTheVersionThenTheLoginScreen() {
        WelcomeActivity welcome = splash();
        assertEquals("当前版本：手机端1.0", text(welcome, R.id.tv_versionname));
        next(welcome, LoginActivity.class);
        // The splash finishes itself after forwarding, so back does not return to it.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void splashGoesHomeWhenTheLoginWasRemembered() {
        // With a saved dealer and the login flag set, the splash skips the login form.
        loginAsSeedDealer();
        PreferenceStore.setLogin(true);
        next(splash(), NewMainActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheStandInsMessage() throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.et_userName, "jlb_dealer");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        // The login answer arrives asynchronously and the error is shown in a dialog, not a toast.
        waitFor(() -> shownDialog() != null);

        MaterialDialog dialog = shownDialog();
        assertEquals("用户名或密码错误", dialog.getContentView().getText().toString());
        // A failed login leaves the login flag unset.
        assertFalse(PreferenceStore.isLogin());
    }

    @Test
    public void emptyFieldsShowTheirToasts() throws Exception {
        LoginActivity login = loginScreen();
        // With both fields empty, the user name is checked first.
        click(login, R.id.btn_login);
        assertEquals("请输入用户名", latestToast());

        Thread.sleep(400); // a user's next tap: xUtils takes none within 300 ms
        type(login, R.id.et_userName, "jlb_dealer");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", latestToast());
    }

    @Test
    public void rightPasswordSavesTheDealerAndIsRememberedForTheNextStart() throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.et_userName, "jlb_dealer");
        type(login, R.id.et_password, "jlb123456");
        click(login, R.id.btn_login);
        // A successful login finishes the form once the answer arrives.
        waitFor(login::isFinishing);

        next(login, NewMainActivity.class);
        // The session cookie from the login answer is stored as JSESSIONID followed by s and
        // digits.
        assertTrue(PreferenceStore.getCookie().matches("JSESSIONID=s\\d+"));
        assertEquals("D1001", PreferenceStore.getDealer().getId());
        assertEquals("男", PreferenceStore.getDealer().getGender());
        // A fresh splash now goes straight to home, so the login was remembered by default.
        next(splash(), NewMainActivity.class);
    }

    @Test
    public void withoutRememberTheNextStartAsksAgainWithTheNameFilledIn() throws Exception {
        LoginActivity login = loginScreen();
        // Clicking cb_user turns off remembering, so the next start shows the form again.
        click(login, R.id.cb_user);
        type(login, R.id.et_userName, "jlb_dealer");
        type(login, R.id.et_password, "jlb123456");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        next(login, NewMainActivity.class);

        LoginActivity again = loginScreen();
        // The name stays filled in, while the password field is left empty.
        assertEquals("jlb_dealer", text(again, R.id.et_userName));
        assertEquals("", text(again, R.id.et_password));
    }

    @Test
    public void forgotPasswordOpensItsFlow() {
        LoginActivity login = loginScreen();
        // The forgotten-password link starts the account validation screen.
        click(login, R.id.tv_forgetPassword);
        next(login, ValidateAccountActivity.class);
    }
}
