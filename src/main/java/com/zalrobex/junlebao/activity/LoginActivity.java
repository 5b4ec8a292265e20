/*
 * Shows a login form prefilled from stored credentials and validates it. It then posts the user
 * name and password to the login endpoint. On a successful response it stores the account data and
 * opens the main screen. validateInput copies the trimmed input into the userName and password
 * fields, which buildLoginParams sends and onMessage later persists, so those fields must be set
 * before doLogin runs. The activity stays registered with the default EventBus from onCreate until
 * onDestroy.
 */
package com.zalrobex.junlebao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseActivity;
import com.zalrobex.junlebao.bean.gjw.Dealer;
import com.zalrobex.junlebao.util.AppState;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.network.JsonRequestParams;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 用户登录页面
 */
@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {
    /**
     * 用户名编辑框
     */
    @ViewInject(R.id.et_userName)
    EditText userNameInput;
    /**
     * 密码编辑框
     */
    @ViewInject(R.id.et_password)
    EditText passwordInput;
    /**
     * 记住密码选择框
     */
    @ViewInject(R.id.cb_user)
    CheckBox rememberCheckBox;

    /**
     * Snapshot taken by the last validateInput; onMessage saves these values, not whatever the
     * inputs hold when the response arrives.
     */
    private String userName;
    private String password;
    private Intent intent;
    /**
     * 是否记住密码
     */
    private boolean rememberPassword = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
        initViews();
        // Must follow initViews, because the cursor positions depend on the prefilled text.
        moveCursorsToEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 移动光标至文本末尾
     */
    private void moveCursorsToEnd() {
        userNameInput.setSelection(userNameInput.getText().length());
        passwordInput.setSelection(passwordInput.getText().length());
    }

    private void initViews() {
        userNameInput.setText(PreferenceStore.getUserName());
        passwordInput.setText(PreferenceStore.getPassword());

        // The remember flag starts true and only follows the check box once it is toggled; the
        // box's initial checked state is never read.
        rememberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rememberPassword = isChecked;
            }
        });
    }

    /**
     * 登录完成回调
     */
    @Override
    public void onMessage(String result) {
        try {
            JSONObject resultObj = new JSONObject(result);
            // A missing or non-numeric state reads as 0 and is handled as a failure, showing the
            // server's msg text.
            int state = resultObj.optInt("state");
            if(state != 1) {
                String msg = resultObj.optString("msg");
                showToast(msg);
            }else {
                // Only a remembered login sets the logged-in flag; otherwise the name is still
                // saved but the stored password is emptied.
                if (rememberPassword) {
                    PreferenceStore.saveUserName(userName);
                    PreferenceStore.savePassword(password);
                    PreferenceStore.setLogin(true);
                } else {
                    PreferenceStore.saveUserName(userName);
                    PreferenceStore.savePassword("");
                }

                // getJSONObject throws if data is absent, and the catch below only prints the
                // error, so the main screen is not opened in that case.
                JSONObject dataObj = resultObj.getJSONObject("data");
                String dealerId = dataObj.optString("dealerid");
                String orgid = dataObj.optString("orgid");
                String img = dataObj.optString("img");
                String name = dataObj.optString("name");
                String address = dataObj.optString("address");
                String linkman = dataObj.optString("linkman");
                String phone = dataObj.optString("phone");
                // Only the value "1" maps to 男; any other value, including a missing one, maps to
                // 女.
                String gender = "1".equals(dataObj.optString("gender")) ? "男" : "女";
                String qq = dataObj.optString("qq");
                String email = dataObj.optString("email");

                // The dealer is kept both in memory for the running app and in preferences for
                // later launches.
                AppState.currentDealer = new Dealer(orgid, dealerId, img, name, address, linkman, phone, gender, qq, email);
                PreferenceStore.saveDealer(AppState.currentDealer);
                Log.e("TAG", "LoginActivity parseResult()" + dataObj.toString());

                openMainActivity();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开主界面
     */
    private void openMainActivity() {
        intent = new Intent(LoginActivity.this, NewMainActivity.class);
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so Back from the main screen
        // does not return here.
        finish();
    }


    /**
     * One handler serves four ids. Opening the forgot-password screen does not finish this one, so
     * Back returns to the form.
     */
    @Event(method = "onClick", value = {R.id.btn_login, R.id.tv_clearuser, R.id.tv_clearpwd, R.id.tv_forgetPassword})
    private void click(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                if (validateInput())    //判断登录信息的完整性
                    doLogin();
                break;
            case R.id.tv_clearuser:
                userNameInput.setText("");
                break;
            case R.id.tv_clearpwd:
                passwordInput.setText("");
                break;
            case R.id.tv_forgetPassword:
                intent = new Intent(LoginActivity.this, ValidateAccountActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks the name before the password, so only the first missing value is reported; the fields
     * are refreshed even when validation fails.
     */
    private boolean validateInput() {
        userName = InputTextUtils.getTrimmedText(userNameInput);
        password = InputTextUtils.getTrimmedText(passwordInput);
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入用户名");
            return false;
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * 获取登录入参
     */
    private RequestParams buildLoginParams() {
        JsonRequestParams request = new JsonRequestParams("https://api.example/precision/mbLogin/doLogin");
        request.addBodyParameter("userName", userName);
        request.addBodyParameter("passWord", password);
        logRequest(request);
        // Only the URL is logged so the password never reaches the log
        Log.e("TAG", "LoginActivity getRequesetParams()+++++++++" + request.getUri());
        return request;
    }

    /**
     * 登录
     */
    private void doLogin() {
        // The outcome is handed on through postResult with code 1 or postError with code -1. The
        // loading indicator is hidden in both paths, but not on cancellation.
        showLoading();
        x.http().post(buildLoginParams(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                logResponseCookies();
                postResult(1,result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                postError(-1, ex);
                hideLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the base class.
        super.onBackPressed();
    }
}
