/*
 * Runs the last step of a password reset. It takes a user name and two tokens from the launching
 * Intent, checks that the new password and its confirmation match, and posts all four values with
 * the stored cookie. The JSON reply is parsed into a NoStockBean: state "1" shows the message and
 * then calls finishAfterMessage, and any other state shows the message and stays on this screen.
 * checkPasswordsMatch stores the trimmed new password in the field that submitNewPassword reads,
 * so it must run first.
 */
package com.zalrobex.junlebao.activity;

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
import com.zalrobex.junlebao.bean.gjw.NoStockBean;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class NewPasswordActivity extends BaseNewActivity {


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
    @BindView(R.id.et_newPassword)
    EditText etNewPassword;
    @BindView(R.id.et_confirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private String username;
    private String token1;
    private String token2;
    private String newPassword;


    @Override
    protected void initViews() {
        titleCenterTxt.setText("填写新密码");
        // The screen that starts this one must put these three keys on the Intent.
        username = getIntent().getStringExtra("username");
        token1 = getIntent().getStringExtra("token1");
        token2 = getIntent().getStringExtra("token2");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_password;
    }


    @OnClick({R.id.title_left_img, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.btn_sure:

                // The request is sent only when both fields match; otherwise checkPasswordsMatch
                // has already shown a toast.
                if (checkPasswordsMatch()) {
                    submitNewPassword();
                }
                break;
            default:
                break;
        }
    }

    private void submitNewPassword() {
        showLoading();
        OkHttpUtils
                .post()
                .url("https://service.example/precision/appforgetpwd/inputPwd")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("userName", username)
                .addParams("token1", token1)
                .addParams("token2", token2)
                .addParams("psw", newPassword)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The indicator is hidden on both the success and error paths, so a failed
                        // request does not leave it on screen.
                        hideLoading();
                        showToast(e.getMessage());
                        Log.e("TAG", "NewPasswordActivity onError()" + e.getMessage());
                    }

                    public void handleResponse(String s, int id) {
                        hideLoading();
                        handleResult(s);
                    }
                });
    }

    private void handleResult(String s) {
        // Any state other than the string "1", including null, takes the else branch; both
        // branches show the server's msg.
        NoStockBean noStockBean = JSON.parseObject(s, NoStockBean.class);
        if ("1".equals(noStockBean.getState())) {
            showToast(noStockBean.getMsg());
            finishAfterMessage();
        } else {
            showToast(noStockBean.getMsg());
        }
    }

    private boolean checkPasswordsMatch() {
        newPassword = InputTextUtils.getTrimmedText(etNewPassword);
        String confirmPassword = InputTextUtils.getTrimmedText(etConfirmPassword);
        // The comparison uses trimmed text, so "abc " and "abc" match, and two empty fields also
        // match.
        if (TextUtils.equals(newPassword, confirmPassword)) {
            return true;
        } else {
            showToast("两次输入的密码不一致！");
            return false;
        }
    }
}
