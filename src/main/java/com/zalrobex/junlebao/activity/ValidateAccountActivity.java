/*
 * First step of account recovery: the user enters a username and the text of a captcha image, and
 * the server confirms the account. initViews starts the captcha download on a background thread,
 * and imageHandler puts the image on screen on the main thread; tapping the image fetches a new
 * one. On the login button, validateInput stores the trimmed inputs in username and imgCode, then
 * requestValidation posts them with an MD5 token. On success processResult opens
 * ValidateCodeActivity and closes this screen; on failure it shows the message and loads a fresh
 * captcha.
 */
package com.zalrobex.junlebao.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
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
import com.zalrobex.junlebao.bean.gjw.VerificationCodeBean;
import com.zalrobex.junlebao.util.BitmapDownloader;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.Md5Utils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ValidateAccountActivity extends BaseNewActivity {

    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_identifyingcode)
    EditText etIdentifyingcode;
    @BindView(R.id.iv_identifyingcode)
    ImageView ivIdentifyingcode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;

    /**
     * Set only by validateInput; requestValidation reads it, so a request runs only after
     * validateInput has returned true.
     */
    private String imgCode;

    private String username;



    @Override
    protected void initViews() {
        titleCenterTxt.setText("填写账号");
        loadCaptcha();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_validate_account;
    }


    @OnClick({R.id.title_left_img, R.id.et_userName, R.id.et_identifyingcode, R.id.iv_identifyingcode,
            R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (validateInput()) {
                    requestValidation();
                }
                break;
            case R.id.title_left_img:
                finish();
                break;
            case R.id.iv_identifyingcode:
                loadCaptcha();
                break;
        }
    }

    private void requestValidation() {

        // Hashes the two inputs wrapped in "=" separators; for username "abc" and captcha "x7" the
        // hashed text is "=abc=x7=".
        final String token1 = Md5Utils.md5("=" + username + "=" + imgCode + "=", "UTF-8");
        showLoading();
        OkHttpUtils.post().url("https://api.example/precision/appforgetpwd/validateaccount")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("token", token1)
                .addParams("userName", username)
                .addParams("imgCode", imgCode)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                showToast(e.getMessage());
                Log.e("TAG", "ValidateAccountActivity onError()" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                processResult(response);
            }
        });
    }

    private void processResult(String json) {
        VerificationCodeBean respBean = JSON.parseObject(json, VerificationCodeBean.class);
        // The state is compared as the string "1"; any other value, including a missing state,
        // takes the failure branch.
        if ("1".equals(respBean.getState())) {
            VerificationCodeBean.DataBean data = respBean.getData();
            Intent i = new Intent(ValidateAccountActivity.this, ValidateCodeActivity.class);
            // Carries the phone number and token1 from the response, plus the entered username, to
            // the next step.
            i.putExtra("phoneNum", data.getPhoneNum());
            i.putExtra("username", username);
            i.putExtra("token1", data.getToken1());
            startActivity(i);
            // Finishing means back from the next screen skips this form.
            finish();
        } else {
            showToast(respBean.getMsg());
            Log.e("TAG", "ValidateAccountActivity processData()" + respBean.getMsg());
            // A new captcha image is fetched after each failure, so the old captcha text cannot
            // simply be resubmitted.
            loadCaptcha();
        }
    }

    private boolean validateInput() {

        username = InputTextUtils.getTrimmedText(etUserName);
        imgCode = InputTextUtils.getTrimmedText(etIdentifyingcode);

        // Username is checked before the captcha, so only one message shows at a time.
        if (TextUtils.isEmpty(username)) {
            showToast("请输入用户名");
            return false;
        } else if (TextUtils.isEmpty(imgCode)) {
            showToast("请输入验证码");
            return false;
        } else {
            return true;
        }
    }

    private void loadCaptcha() {
        // The download runs off the main thread because Android forbids network access on it; the
        // bitmap travels back in a Message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapDownloader.downloadBitmap("https://api.example/precision/generateImg");
                // obtainMessage sets imageHandler as the target, so sendMessage delivers to that
                // handler's thread.
                Message msg = imageHandler.obtainMessage();
                msg.obj = bitmap;
                imageHandler.sendMessage(msg);
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    Handler imageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bitmap bmp = (Bitmap) msg.obj;
            ivIdentifyingcode.setImageBitmap(bmp);
        }
    };
}
