/*
 * Changes the dealer's phone number starting from the profile screen. openFromProfile logs in,
 * seeds xUtils' cookie store with a "test" session, opens the profile, follows the phone row's
 * intent into RevisePhoneActivity and waits for the captcha image. Tests read that session's
 * captcha and each number's SMS codes from the backend's model. A full run must update the account
 * and the profile's masked number. A wrong captcha keeps the code field disabled, and a ten-digit
 * new number gets no SMS.
 */
package com.zalrobex.junlebao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.InfoActivity;
import com.zalrobex.junlebao.activity.RevisePhoneActivity;

import java.net.HttpCookie;
import java.time.Duration;
import java.net.URI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xutils.http.cookie.DbCookieStore;

public class PhoneTest extends AppTestCase {

    private ActivityController<InfoActivity> infoController;
    private ActivityController<RevisePhoneActivity> phoneController;

    /**
     * The profile, after a login as LoginActivity leaves it: the dealer saved and the session
     * cookie both in the preferences and in xUtils' cookie store.
     */
    private RevisePhoneActivity openFromProfile() throws Exception {
        loginAsSeedDealer();
        // The cookie is added with Path=/ so that it goes with requests under that host. Its value
        // "test" is the key captcha later looks up under sessions.
        DbCookieStore.INSTANCE.add(URI.create("https://api.example/precision/mbLogin/doLogin"),
                HttpCookie.parse("JSESSIONID=test; Path=/").get(0));
        infoController = Robolectric.buildActivity(InfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)).setup();
        click(infoController.get(), R.id.rl_phone);
        // The intent the profile would start is driven through a controller of its own, so
        // phoneController stays reachable for teardown.
        Intent intent = shadowOf(infoController.get()).getNextStartedActivity();
        phoneController = Robolectric.buildActivity(RevisePhoneActivity.class, intent).setup();
        RevisePhoneActivity phone = phoneController.get();
        waitFor(() -> ((ImageView) phone.findViewById(R.id.iv_identifyingcode)).getDrawable() != null);
        return phone;
    }

    @After
    public void closeScreens() {
        // they subscribe to the process-wide EventBus until destroyed
        if (phoneController != null) {
            phoneController.pause().stop().destroy();
        }
        // DbCookieStore.INSTANCE is process-wide, so the "test" session is removed before the next
        // test.
        DbCookieStore.INSTANCE.removeAll();
    }

    /** xUtils drops a click that follows the last one within 300 ms; a user's taps are further apart. */
    private static void tap(RevisePhoneActivity phone, int id) throws InterruptedException {
        Thread.sleep(350);
        click(phone, id);
    }

    private String captcha() {
        return backend.model().getJSONObject("sessions").getJSONObject("test").getString("captcha");
    }

    private String lastSmsTo(String phone) {
        // Walks every SMS record and keeps the last code sent to the given phone. It returns null
        // when none went to that number, which the second test relies on.
        String code = null;
        for (Object sms : backend.model().getJSONArray("sms")) {
            if (phone.equals(((JSONObject) sms).getString("phone"))) {
                code = ((JSONObject) sms).getString("code");
            }
        }
        return code;
    }

    @Test
    public void changesThePhoneAndTheProfileShowsIt() throws Exception {
        RevisePhoneActivity phone = openFromProfile();
        assertEquals("13812345678", text(phone, R.id.tv_oldPhone));

        type(phone, R.id.et_identifyingcode, captcha());
        tap(phone, R.id.btn_oldSendCode);
        waitFor(() -> phone.findViewById(R.id.et_oldCode).isEnabled());
        assertEquals("已发送", latestToast());
        // The send button turns into a countdown label ending in the sent text, which shows that
        // the timer has started.
        waitFor(() -> text(phone, R.id.btn_oldSendCode).endsWith("秒)已发送"));

        type(phone, R.id.et_oldCode, lastSmsTo("13812345678"));
        type(phone, R.id.et_newPhone, "13998765432");
        tap(phone, R.id.btn_newSendCode);
        waitFor(() -> phone.findViewById(R.id.btn_submit).isEnabled());

        type(phone, R.id.et_newCode, lastSmsTo("13998765432"));
        tap(phone, R.id.btn_submit);
        waitFor(() -> "修改成功".equals(latestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(phone.isFinishing());
        assertEquals("修改成功", latestToast());
        assertEquals("13998765432", backend.account().getString("phone"));

        // Cycling the profile through stop and restart brings it back to the resumed state.
        // Masking keeps the first three and last four digits, so 13998765432 is shown as
        // 139****5432.
        infoController.pause().stop().restart().start().resume();
        assertEquals("139****5432", text(infoController.get(), R.id.tv_phone));
    }

    @Test
    public void aWrongCaptchaAndAMalformedNewNumberAreRefused() throws Exception {
        RevisePhoneActivity phone = openFromProfile();
        type(phone, R.id.et_identifyingcode, captcha().equals("0000") ? "1111" : "0000");
        tap(phone, R.id.btn_oldSendCode);
        waitFor(() -> "图形验证码错误".equals(latestToast()));
        assertFalse(phone.findViewById(R.id.et_oldCode).isEnabled());

        type(phone, R.id.et_identifyingcode, captcha());
        tap(phone, R.id.btn_oldSendCode);
        waitFor(() -> phone.findViewById(R.id.et_oldCode).isEnabled());
        type(phone, R.id.et_oldCode, lastSmsTo("13812345678"));
        // Ten digits is one short of a valid number, so the screen refuses it with a toast and no
        // SMS goes to it.
        type(phone, R.id.et_newPhone, "1399876543");
        tap(phone, R.id.btn_newSendCode);
        assertEquals("请输入正确的手机号", latestToast());
        assertNull(lastSmsTo("1399876543"));
    }
}
