/*
 * Covers three password flows against the test backend. The first changes the password from a
 * logged-in account, with field checks and a refused old password. The second is the
 * forgot-password chain from the login screen through account and captcha, SMS code and new
 * password. The third opens the new-password screen with extras for a reset the backend never
 * began. Helpers read the captcha and SMS codes from the backend's model, and login calls LoginApi
 * directly to confirm which password the account accepts.
 */
package com.zalrobex.junlebao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.NewLoginActivity;
import com.zalrobex.junlebao.activity.NewPasswordActivity;
import com.zalrobex.junlebao.activity.RevisePasswordActivity;
import com.zalrobex.junlebao.activity.ValidateAccountActivity;
import com.zalrobex.junlebao.activity.ValidateCodeActivity;
import com.zalrobex.junlebao.api.LoginApi;
import com.zalrobex.junlebao.bean.gjw.LoginBean;
import com.zalrobex.junlebao.network.RetrofitClient;
import com.zalrobex.junlebao.util.PreferenceStore;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PasswordTest extends AppTestCase {

    private RevisePasswordActivity openChangePassword() {
        loginAsSeedDealer();
        return start(RevisePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RevisePasswordActivity.class));
    }

    /** The login screen's "forgot password" opens the flow; the captcha arrives with a new session. */
    private ValidateAccountActivity openForgotPassword() throws Exception {
        NewLoginActivity login = start(NewLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewLoginActivity.class));
        click(login, R.id.tv_forgetPassword);
        ValidateAccountActivity account = next(login, ValidateAccountActivity.class);
        // Opening the account screen fetches a captcha image. Waiting for the drawable ensures
        // that the captcha's session exists before captcha reads it.
        waitFor(() -> ((ImageView) account.findViewById(R.id.iv_identifyingcode)).getDrawable() != null);
        return account;
    }

    /** What the captcha image shows: the text the stand-in keeps for the app's session. */
    private String captcha() {
        // Extracts the JSESSIONID value from the saved cookie string, keeping the characters up to
        // a ';' or ']'. For example, "[JSESSIONID=s42; Path=/]" gives "s42". A string without
        // JSESSIONID comes back unchanged.
        String session = PreferenceStore.getCookie().replaceAll(".*JSESSIONID=([^;\\]]+).*", "$1");
        return backend.model().getJSONObject("sessions").getJSONObject(session).getString("captcha");
    }

    /** The code last texted to the phone. */
    private String lastSms() {
        // Reads the last entry of the "sms" array, so the newest code wins when several were sent.
        // It needs at least one message.
        return backend.model().getJSONArray("sms").getJSONObject(backend.model().getJSONArray("sms").size() - 1)
                .getString("code");
    }

    private static LoginBean login(String password) {
        // Calls the login endpoint directly and blocks for the first emission, so the result
        // reflects the stored password without going through any screen.
        return RetrofitClient.getInstance().createService(LoginApi.class).login("jlb_dealer", password)
                .blockingFirst().body();
    }

    @Test
    public void changesThePasswordAndARefusedOldOneChangesNothing() throws Exception {
        RevisePasswordActivity change = openChangePassword();
        type(change, R.id.et_oldPassword, "jlb000000");
        type(change, R.id.et_newPassword, "jlb654321");
        type(change, R.id.et_confirmPassword, "jlb654321");
        click(change, R.id.btn_submit);
        waitFor(() -> "原密码错误".equals(latestToast()));
        assertFalse(change.isFinishing());
        assertEquals("jlb123456", backend.account().getString("passWord"));

        type(change, R.id.et_oldPassword, "jlb123456");
        click(change, R.id.btn_submit);
        waitFor(() -> "密码修改成功".equals(latestToast()));
        // The success toast appears first and the screen finishes after a delay. The looper is
        // advanced one second before the wait, and the repeated toast check shows that no later
        // toast replaced it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", latestToast());
        assertEquals("jlb654321", backend.account().getString("passWord"));
    }

    @Test
    public void changePasswordChecksTheFieldsBeforeSending() {
        RevisePasswordActivity change = openChangePassword();
        click(change, R.id.btn_submit);
        assertEquals("密码不能为空", latestToast());

        type(change, R.id.et_oldPassword, "jlb123456");
        // A new password equal to the old one is refused with the "enter new password" toast
        // before the confirm field is compared. The checks run in this order: empty, then
        // unchanged, then mismatch.
        type(change, R.id.et_newPassword, "jlb123456");
        type(change, R.id.et_confirmPassword, "jlb123456");
        click(change, R.id.btn_submit);
        assertEquals("请输入新密码", latestToast());

        type(change, R.id.et_newPassword, "jlb654321");
        click(change, R.id.btn_submit);
        assertEquals("两次输入的密码不一致", latestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        ValidateAccountActivity account = openForgotPassword();
        type(account, R.id.et_userName, "jlb_dealer");
        type(account, R.id.et_identifyingcode, captcha());
        click(account, R.id.btn_login);
        waitFor(account::isFinishing);

        ValidateCodeActivity code = next(account, ValidateCodeActivity.class);
        assertEquals("138****5678", text(code, R.id.et_phone));
        click(code, R.id.btn_sendCode);
        // The "sms" array appears in the model only once a code is sent, so its presence marks the
        // send as done.
        waitFor(() -> backend.model().getJSONArray("sms") != null);
        type(code, R.id.et_inputCode, lastSms());
        click(code, R.id.btn_next);
        waitFor(code::isFinishing);

        NewPasswordActivity password = next(code, NewPasswordActivity.class);
        type(password, R.id.et_newPassword, "reset2026");
        type(password, R.id.et_confirmPassword, "reset2026");
        click(password, R.id.btn_sure);
        waitFor(() -> "密码重置成功".equals(latestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(password::isFinishing);
        assertEquals("密码重置成功", latestToast());

        // A state of "1" marks an accepted login. The old password must now get the backend's
        // wrong-credentials message.
        assertEquals("1", login("reset2026").getState());
        assertEquals("用户名或密码错误", login("jlb123456").getMsg());
    }

    @Test
    public void aWrongCaptchaOrSmsCodeIsRefused() throws Exception {
        ValidateAccountActivity account = openForgotPassword();
        ImageView image = account.findViewById(R.id.iv_identifyingcode);
        Drawable first = image.getDrawable();
        type(account, R.id.et_userName, "jlb_dealer");
        // Picks a code that always differs from the real one: "0000", or "1111" when the captcha
        // is itself "0000".
        type(account, R.id.et_identifyingcode, captcha().equals("0000") ? "1111" : "0000");
        click(account, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertFalse(account.isFinishing());

        // A refused captcha makes the screen load a new image, which has a new code. Waiting for a
        // different drawable keeps the next captcha call from reading the old one.
        waitFor(() -> image.getDrawable() != first);
        type(account, R.id.et_userName, "nobody");
        type(account, R.id.et_identifyingcode, captcha());
        click(account, R.id.btn_login);
        waitFor(() -> "账号不存在".equals(latestToast()));
    }

    /** NewPasswordActivity with the extras ValidateCodeActivity sends, from a reset the stand-in never began. */
    @Test
    public void newPasswordNeedsMatchingEntriesAndAResetTheStandInMade() throws Exception {
        NewPasswordActivity password = start(NewPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPasswordActivity.class)
                        .putExtra("phoneNum", "138****5678").putExtra("username", "jlb_dealer")
                        .putExtra("token1", "1a2b3c").putExtra("token2", "4d5e6f"));
        type(password, R.id.et_newPassword, "reset2026");
        type(password, R.id.et_confirmPassword, "reset2027");
        click(password, R.id.btn_sure);
        assertEquals("两次输入的密码不一致！", latestToast());

        // Both fields are cleared so that they match. The reply then comes from the backend, which
        // holds no reset for these tokens and says the verification has expired.
        type(password, R.id.et_newPassword, "");
        type(password, R.id.et_confirmPassword, "");
        click(password, R.id.btn_sure);
        waitFor(() -> "验证已失效，请重新填写账号".equals(latestToast()));
        assertFalse(password.isFinishing());
        assertEquals("jlb123456", backend.account().getString("passWord"));
    }
}
