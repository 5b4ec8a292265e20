/*
 * Second step of a password reset: shows the phone number passed in, lets the user request an SMS
 * code and submit it, and on success opens NewPasswordActivity. initViews reads username, token1
 * and phoneNum from the launching Intent, and both server calls send those values along with the
 * stored cookie. Pressing send starts a 60-second countdown on the button and posts sendCode.
 * Pressing next checks that the code field is not empty, then posts the code to ValidCaptcha. Each
 * request shows a loading indicator, and both callback paths hide it before handling the reply.
 */
package com.zalrobex.junlebao.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.SMSBean;
import com.zalrobex.junlebao.bean.gjw.SMSVerificationCodeBean;
import com.zalrobex.junlebao.util.IdentifyCodeTimer;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ValidateCodeActivity extends BaseNewActivity {


    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_sendCode)
    Button btnSendCode;
    @BindView(R.id.et_inputCode)
    EditText etInputCode;
    @BindView(R.id.btn_next)
    Button btnNext;


    private String username;

    /**
     * Read from the launching Intent and sent with both requests. On success it is forwarded to
     * the next screen together with the token2 the server returns.
     */
    private String token1;

    private String phoneNumber;

    /**
     * Set by validateInput and read by verifyCode, so validateInput must run first.
     */
    private String captcha;

    /**
     * Null until send is first pressed. onDestroy cancels it so the countdown stops updating
     * btnSendCode after the screen closes.
     */
    private IdentifyCodeTimer identifyCodeTimer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_validate_code;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("填写验证码");

        username = getIntent().getStringExtra("username");
        token1 = getIntent().getStringExtra("token1");
        phoneNumber = getIntent().getStringExtra("phoneNum");
        etPhone.setText(phoneNumber);

    }

    @Override
    protected void onDestroy() {
        if (identifyCodeTimer != null) {
            identifyCodeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * One handler for all three clickable views; the view id picks the branch.
     */
    @OnClick({R.id.btn_next, R.id.btn_sendCode, R.id.title_left_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (validateInput()) {
                    verifyCode();
                }
                break;
            case R.id.btn_sendCode:

                //  显示一个60秒的ui动画
                identifyCodeTimer = new IdentifyCodeTimer(60000, 1000, btnSendCode);
                // The countdown starts before the request is sent, so it runs whatever the
                // request's outcome.
                identifyCodeTimer.start();

                //点击调后台接口，发送验证码
                sendCode();
                break;
            case R.id.title_left_img:
                finish();
                break;

        }
    }

    private void sendCode() {

        showLoading();

        // Posts userName and token1 with the saved cookie header. A reply goes to
        // handleSendCodeResponse, and on failure the exception message is shown as a toast.
        OkHttpUtils.post().url("https://app-server.example/precision/appforgetpwd/sendCode")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("userName", username)
                .addParams("token1", token1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Log.e("TAG", "ValidateCodeActivity onError()" + e.getMessage());
                        showToast(e.getMessage());
                    }

                    // Helper on the callback, so the loading indicator is hidden before the reply
                    // is parsed.
                    public void handleResponse(String response, int id) {
                        hideLoading();
                        handleSendCodeResponse(response);
                    }

                });

    }

    private void handleSendCodeResponse(String response) {
        SMSBean smsBean = JSON.parseObject(response, SMSBean.class);
        // State "1" means the code was sent and is only logged. Any other state, including a
        // missing one, shows the server's msg to the user.
        if ("1".equals(smsBean.getState())) {
            Log.e("TAG", "ValidateCodeActivity getSMSData()" + smsBean.getMsg());
        } else {
            showToast(smsBean.getMsg());
            Log.e("TAG", "ValidateCodeActivity getSMSData()" + smsBean.getMsg());
        }
    }

    private boolean validateInput() {

        // The result is stored in captcha for the request that follows; an empty result is
        // rejected with a toast before any request is made.
        captcha = InputTextUtils.getTrimmedText(etInputCode);

        if (TextUtils.isEmpty(captcha)) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    private void verifyCode() {
        showLoading();

        // Sends the same userName and token1 as sendCode, plus the entered captcha.
        OkHttpUtils.post().url("https://app-server.example/precision/appforgetpwd/ValidCaptcha")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("userName", username)
                .addParams("token1", token1)
                .addParams("captcha", captcha)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        showToast(e.getMessage());
                        Log.e("TAG", "ValidateCodeActivity onError()" + e.getMessage());
                    }

                    public void handleResponse(String response, int id) {
                        hideLoading();
                        handleVerifyCodeResponse(response);
                    }

                });
    }

    private void handleVerifyCodeResponse(String response) {

        SMSVerificationCodeBean smsBean = JSON.parseObject(response, SMSVerificationCodeBean.class);
        // Only state "1" moves on: token2 from the reply's data goes to NewPasswordActivity with
        // the phone number, username and token1.
        if ("1".equals(smsBean.getState())) {
            String token2 = smsBean.getData().getToken2();

            Intent intent = new Intent(this, NewPasswordActivity.class);
            intent.putExtra("phoneNum", phoneNumber);
            intent.putExtra("username", username);
            intent.putExtra("token1", token1);
            intent.putExtra("token2", token2);
            startActivity(intent);
            // finish removes this screen, so going back from the next step does not return here.
            finish();

        } else {
            // Any other state keeps the user here with the server's msg shown, so the code can be
            // entered again.
            showToast(smsBean.getMsg());
            Log.e("TAG", "ValidateCodeActivity processData()" + smsBean.getMsg());
        }
    }

}
