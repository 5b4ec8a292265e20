/*
 * Lets the user change their password: three inputs are checked locally, then the old password and
 * the confirmed new one are posted with the stored cookie, and the JSON reply decides whether the
 * screen closes. validateInput writes oldPassword and confirmPassword into fields that
 * submitPassword reads, so it must run first on each submit. The loading indicator shown before
 * the request is hidden in both the error callback and the response callback.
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

/**
 * 修改密码
 */

public class RevisePasswordActivity extends BaseNewActivity {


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
    @BindView(R.id.et_oldPassword)
    EditText etOldPassword;
    @BindView(R.id.et_newPassword)
    EditText etNewPassword;
    @BindView(R.id.et_confirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Written by validateInput and read by submitPassword, so it holds the value from the latest
     * submit that was checked.
     */
    private String oldPassword;
    /**
     * Sent as the new password, and validation has already required it to equal newPassword, so
     * both hold the same text.
     */
    private String confirmPassword;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("修改密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }


    @OnClick({R.id.title_left_img, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.btn_submit:
                // validateInput only checks the input fields. The request is sent only when it
                // returns true.
                if (validateInput())
                    submitPassword();
                break;
        }
    }

    private boolean validateInput() {
        // The empty and equality checks below apply to the text as returned by
        // InputTextUtils.getTrimmedText.
        oldPassword = InputTextUtils.getTrimmedText(etOldPassword);
        String newPassword = InputTextUtils.getTrimmedText(etNewPassword);
        confirmPassword = InputTextUtils.getTrimmedText(etConfirmPassword);

        // The checks run in order (any empty field, new equal to old, confirmation different), and
        // the first that fails shows its toast and returns false. For example, old "a1", new "a1"
        // and confirm "a1" fail the second check even though the confirmation matches.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            showToast("密码不能为空");
            return false;
        } else if (oldPassword.equals(newPassword)) {
            showToast(getResources().getString(R.string.toast_changepwd_pwd));
            return false;
        } else if (!newPassword.equals(confirmPassword)) {
            showToast(getResources().getString(R.string.toast_changepwd_confirmpwd));
            return false;
        }

        return true;
    }

    /**
     * 提交新密码
     */
    private void submitPassword() {
        // Both callbacks below call hideLoading, so the indicator is cleared whether the request
        // succeeds or fails.
        showLoading();
        OkHttpUtils.post()
                .url("https://server.example/precision/app/changePassword")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("psw", oldPassword)
                .addParams("newPsw", confirmPassword)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // handleResponse lives on the anonymous callback and is called only from
                        // here.
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        // Shows the exception's message as the toast text.
                        showToast(e.getMessage());
                        Log.e("TAG", "RevisePasswordActivity onError()" + e.getMessage());
                    }

                    public void handleResponse(String response, int id) {
                        hideLoading();
                        parseResult(response);
                    }
                });
    }

    /**
     * 解析修改密码接口的返回结果
     */
    private void parseResult(String response) {
        // Only the state and msg of the parsed NoStockBean are read below.
        NoStockBean noStockBean = JSON.parseObject(response, NoStockBean.class);

        // State "1" means success: show the message, then close 1000 ms later. Any other state only
        // shows the server message.
        if ("1".equals(noStockBean.getState())) {
            showToast(noStockBean.getMsg());
            // 稍候再关闭页面
            finishAfterMessage();

        } else {
            showToast(noStockBean.getMsg());
        }
    }
}
