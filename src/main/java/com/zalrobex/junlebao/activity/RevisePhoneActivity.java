/*
 * Runs the screen where a dealer changes the phone number tied to the account, as a chain of steps
 * that each unlock the next. On open, a captcha image is downloaded on a background thread and
 * handed to captchaHandler for display. Once the typed image code passes a check, a code is sent
 * to the old number. When that reply succeeds, the new-number fields are enabled, and sending a
 * code to the new number in turn enables submit. Each send reply returns through
 * postResultWithCode with index 3 or 4, which onResult hands to handleSendResult. That starts a
 * CountdownTask posting seconds under index 30 or 40 to relabel the matching button, and onDestroy
 * stops the countdowns through a shared volatile flag.
 */
package com.zalrobex.junlebao.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseActivity;
import com.zalrobex.junlebao.network.JsonRequestParams;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.BitmapDownloader;
import com.zalrobex.junlebao.util.AppLog;
import com.zalrobex.junlebao.util.AppState;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.util.PhoneValidator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_revise_phone)
public class RevisePhoneActivity extends BaseActivity {
    @ViewInject(R.id.title_center_txt)
    private TextView titleCenterTxt;
    @ViewInject(R.id.et_identifyingcode)
    private EditText imageCodeEdit;
    @ViewInject(R.id.iv_identifyingcode)
    private ImageView captchaImage;
    @ViewInject(R.id.tv_oldPhone)
    private TextView oldPhoneText;
    @ViewInject(R.id.btn_oldSendCode)
    private Button oldSendCodeButton;
    @ViewInject(R.id.et_oldCode)
    private EditText oldCodeEdit;
    @ViewInject(R.id.et_newPhone)
    private EditText newPhoneEdit;
    @ViewInject(R.id.btn_newSendCode)
    private Button newSendCodeButton;
    @ViewInject(R.id.et_newCode)
    private EditText newCodeEdit;
    @ViewInject(R.id.btn_submit)
    private Button submitButton;
    /**
     * First holds the "code" field of a successful old-number reply, then validateNewPhone
     * overwrites it with the code the user typed; that typed value is what buildSendNewCodeRequest
     * sends as captcha1.
     */
    private String captchaOne = "";
    /**
     * Same pattern for the new number: set from the send reply, then replaced by the typed code in
     * validateNewCode before it is sent as captcha2.
     */
    private String captchaTwo = "";
    /**
     * Set only in validateNewPhone; reused unchanged by the revise request and written to the
     * dealer on success, so a later edit of newPhoneEdit without pressing the new-number send
     * button is not picked up.
     */
    private String newPhone = "";
    /**
     * Used both as the request index given to postResultWithCode and, times 10, as the countdown
     * index: 3 * 10 = 30, which onResult maps to oldSendCodeButton; likewise 4 * 10 = 40 for the
     * new-number button.
     */
    private final int requestOldCode = 3;
    private final int requestNewCode = 4;
    /**
     * Filled by validateImageCode just before sendCodeToOld builds its request.
     */
    private String imageCode;
    /**
     * Volatile because onDestroy writes it on the main thread while CountdownTask threads read it
     * in their loop condition.
     */
    private volatile boolean countdownStopped = false;

    @Override
    public void onMessage(String message) {
        try {
            JSONObject jsonObj = new JSONObject(message);
            int state = jsonObj.optInt("state");
            String msg = jsonObj.optString("msg");
            if (state != 1) {
                showToast(msg);
            } else {
                showToast("修改成功");
                AppState.currentDealer.setPhone(newPhone);
                PreferenceStore.saveDealer(AppState.currentDealer);
                captchaHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResult(int index, String result) throws JSONException {
        super.onResult(index, result);
        switch (index) {
            case requestOldCode: //获取原手机验证码
                handleSendResult(requestOldCode, result);
                break;
            case requestNewCode: //获取新手机验证码
                handleSendResult(requestNewCode, result);
                break;
            // result is the seconds left as text from CountdownTask; for example "45" disables the
            // button and shows "(45秒)已发送", while "0", the last tick, re-enables it with the normal
            // send label.
            case 30:   //获取原手机验证码可点击的时间
                if ("0".equals(result)) {
                    oldSendCodeButton.setEnabled(true);
                    oldSendCodeButton.setText(R.string.valiedateCodeSend);
                } else {
                    oldSendCodeButton.setEnabled(false);
                    oldSendCodeButton.setText("(" + result + "秒)已发送");
                }
                break;
            case 40:   //获取新手机验证码可点击的时间
                if ("0".equals(result)) {
                    newSendCodeButton.setEnabled(true);
                    newSendCodeButton.setText(R.string.valiedateCodeSend);
                } else {
                    newSendCodeButton.setEnabled(false);
                    newSendCodeButton.setText("(" + result + "秒)已发送");
                }
                break;
        }
    }


    /**
     * Shared by both send steps: a non-1 state (including a missing one) only shows msg, and a
     * JSONException is printed and swallowed, leaving the UI unchanged.
     */
    public void handleSendResult(int requestCode, String message) {
        try {
            JSONObject jsonObj = new JSONObject(message);
            int state = jsonObj.optInt("state");
            String msg = jsonObj.optString("msg");
            if (state != 1) {
                showToast(msg);
            } else {
                switch (requestCode) {
                    case requestOldCode:
                        captchaOne = jsonObj.optString("code");
                        showToast("已发送");
                        oldCodeEdit.setEnabled(true);
                        // Only after a successful old-number send are the old-code field, the
                        // new-phone field and its send button enabled here.
                        newSendCodeButton.setEnabled(true);
                        newPhoneEdit.setEnabled(true);
                        // 3 * 10 = 30, the countdown index that onResult applies to
                        // oldSendCodeButton.
                        startCountdown(requestOldCode * 10); //点击获取原手机时 开始倒计时
                        break;
                    case requestNewCode:
                        captchaTwo = jsonObj.optString("code");
                        showToast("已发送");
                        newCodeEdit.setEnabled(true);
                        // Submit is enabled here, only after the new number has been sent a code.
                        submitButton.setEnabled(true);
                        startCountdown(requestNewCode * 10); //点击获取新手机时 开始倒计时
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts a separate thread; nothing here stops an earlier countdown for the same
     * index except the shared countdownStopped flag.
     */
    private void startCountdown(int resultIndex) {
        new Thread(new CountdownTask(resultIndex)).start();
    }

    /**
     * Checks in order, first a non-empty old code and then PhoneValidator on the new number,
     * showing the first failing message. As a side effect it stores both trimmed values in
     * captchaOne and newPhone even when it returns false.
     */
    private boolean validateNewPhone() {
        captchaOne = InputTextUtils.getTrimmedText(oldCodeEdit);
        newPhone = InputTextUtils.getTrimmedText(newPhoneEdit);
        if (TextUtils.isEmpty(captchaOne)) {
            showToast("请输入验证码");
            return false;
        } else if (!PhoneValidator.isValid(newPhone)) {
            showToast("请输入正确的手机号");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the trimmed new code in captchaTwo before checking it, so the value sent is exactly
     * what passed this check.
     */
    private boolean validateNewCode() {
        captchaTwo = newCodeEdit.getText().toString().trim();
        if ("".equals(captchaTwo)) {
            showToast("请输入验证码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The download runs on a worker thread because Android forbids network I/O on the main thread;
     * the bitmap goes through captchaHandler because views may only be touched on the UI thread.
     */
    private void loadCaptcha() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bm = BitmapDownloader.downloadBitmap("https://server.example/precision/generateImg");
                Message message = captchaHandler.obtainMessage();
                message.obj = bm;
                captchaHandler.sendMessage(message);
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    Handler captchaHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bitmap bm = (Bitmap) msg.obj;
            captchaImage.setImageBitmap(bm);
        }
    };

    // 图形验证码是否已输入
    private boolean validateImageCode() {
        imageCode = imageCodeEdit.getText().toString().trim();
        if ("".equals(imageCode)) {
            showToast("请输入图形验证码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Ids listed here without a case in the switch, such as et_oldCode_three, reach default and do
     * nothing.
     */
    @Event(value = {R.id.title_left_img, R.id.iv_identifyingcode, R.id.btn_oldSendCode, R.id.btn_newSendCode, R.id.btn_submit, R.id.et_oldCode_three}, method = "onClick")
    private void click(View v) {
        switch (v.getId()) {
            case R.id.title_left_img:                   // 返回
                finish();
                break;
            case R.id.iv_identifyingcode:
                loadCaptcha();
                break;
            case R.id.btn_oldSendCode:                  // 原手机号发送验证码
                // Each button is gated by its own check: the image code for the old send,
                // validateNewPhone for the new send, and validateNewCode for submit.
                if (validateImageCode()) {
                    sendCodeToOld();
                }
                break;
            case R.id.btn_newSendCode:                  // 新手机号发送验证码
                if (validateNewPhone()) {
                    sendCodeToNew();
                }
                break;
            case R.id.btn_submit:
                if (validateNewCode()) {
                    submitRevisePhone();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The old-number request carries only the image code; the full parameter JSON is logged.
     */
    private JsonRequestParams buildSendOldCodeRequest() {
        JsonRequestParams params = new JsonRequestParams("https://server.example/precision/app/sendCodeToOld");
        params.addBodyParameter("imgVCode", imageCode);
        AppLog.logInfo("发送原手机验证码>>>>>>" + params.toJSONString());
        return params;
    }

    // 发送验证码给原手机号
    private void sendCodeToOld() {
        // A success logs cookies and forwards the raw body under index 3, errors go to postError
        // with -1, and cancellation and completion are ignored.
        x.http().post(buildSendOldCodeRequest(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                logResponseCookies();
                postResultWithCode(requestOldCode, -2, result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                postError(-1, ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //验证码组装对象
    private JsonRequestParams buildSendNewCodeRequest() {
        // captcha1 is the old-number code the user typed, stored by validateNewPhone just before
        // this runs.
        JsonRequestParams postParams = new JsonRequestParams("https://server.example/precision/app/sendCodeToNew");
        postParams.addBodyParameter("captcha1", captchaOne);
        postParams.addBodyParameter("newPhoneNum", newPhone);
        AppLog.logInfo("发送新手机验证码>>>>>>");
        return postParams;
    }


    //发送验证码给新手机号
    private void sendCodeToNew() {
        // Same callback shape as sendCodeToOld, but posting under index 4 so onResult treats it as
        // the new-number reply.
        x.http().post(buildSendNewCodeRequest(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                logResponseCookies();
                postResultWithCode(requestNewCode, -2, result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                postError(-1, ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //修改手机号组装对象
    private JsonRequestParams buildRevisePhoneRequest() {
        JsonRequestParams postParams = new JsonRequestParams("https://server.example/precision/app/revisePhone");
        postParams.addBodyParameter("captcha2", captchaTwo);
        postParams.addBodyParameter("newPhoneNum", newPhone);
        AppLog.logInfo("修改手机号>>>>>>");
        return postParams;
    }


    //提交修改手机号
    private void submitRevisePhone() {
        // Unlike the two send steps, the reply is posted with postResult under index 1 rather than
        // through postResultWithCode.
        showLoading();
        x.http().post(buildRevisePhoneRequest(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                logResponseCookies();
                postResult(1, result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                postError(-1, ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    // 验证码获取按钮倒计时
    private class CountdownTask implements Runnable {

        /**
         * Either 30 or 40; it selects which button onResult relabels for each tick.
         */
        private int resultIndex;

        public CountdownTask(int resultIndex) {
            this.resultIndex = resultIndex;
        }

        @Override
        public void run() {
            // Counts 60 down to 0 inclusive, 61 posts about one second apart, and leaves at the
            // next check once countdownStopped is true.
            for (int i = 60; i >= 0 && !countdownStopped; i--) {
                postResultWithCode(resultIndex, -2, i + "");
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postFailureResult = true;
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
        titleCenterTxt.setText("修改手机");
        oldPhoneText.setText(PreferenceStore.getDealer().getPhone());
        // Shows a captcha as soon as the screen opens; tapping the image calls loadCaptcha again
        // for a new one.
        loadCaptcha();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so running countdowns stop posting at their next loop check,
        // at most about a second later.
        countdownStopped = true;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
