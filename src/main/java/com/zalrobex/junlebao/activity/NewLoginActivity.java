/*
 * Collects an account and password, rejects either one if it is empty after trimming, and sends
 * them through the Retrofit LoginApi on a background thread. onViewClicked reads the inputs into
 * the account and password fields, which requestLogin then passes to the request, so those fields
 * must be set before the call. Here the response is only read for its cookie headers. The loading
 * indicator shown before the request is hidden on completion or on error. The checkbox sets
 * rememberUser, the two clear buttons empty their fields, and the forgot-password link opens
 * ValidateAccountActivity.
 */
package com.zalrobex.junlebao.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.api.LoginApi;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.LoginBean;
import com.zalrobex.junlebao.network.RetrofitClient;
import com.zalrobex.junlebao.util.InputTextUtils;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Response;

public class NewLoginActivity extends BaseNewActivity {


    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.tv_clearuser)
    TextView tvClearuser;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_clearpwd)
    TextView tvClearpwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb_user)
    CheckBox cbUser;
    @BindView(R.id.tv_forgetPassword)
    TextView tvForgetPassword;
    private Intent intent;
    /**
     * Starts true and afterwards follows the checkbox through the listener set in initListeners.
     */
    private boolean rememberUser = true;
    private String account;
    private String password;

    @Override
    protected void initViews() {
        // Moves the cursor to the end of any text already in each field; for example, with a
        // prefilled 8-character account the cursor sits at index 8.
        etUserName.setSelection(etUserName.getText().length());
        etPassword.setSelection(etPassword.getText().length());
    }


    @Override
    protected void initData() {

    }


    /**
     * Shows the loading indicator and sends the login request on Schedulers.io(); here the response
     * is read only for its Set-Cookie headers. The indicator closes when the request ends, and a
     * failure shows its message.
     */
    private void requestLogin() {
        showLoading();
        RetrofitClient.getInstance().createService(LoginApi.class)
                .login(account, password)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<LoginBean> value) {

                        // Runs on the io thread; it only logs and does not touch any view.
                        parseCookies(value);
                    }


                    public void parseCookies(Response<LoginBean> response) {
                        Headers headers = response.headers();
                        // values returns every Set-Cookie header while get returns a single one or
                        // null, so a response with three cookies logs three numbered lines but
                        // only one presence flag.
                        List<String> cookies = headers.values("Set-Cookie");
                        String session = headers.get("Set-Cookie");
                        // cookie values are session secrets, so only their presence is logged
                        for (int i = 0; i < cookies.size(); i++) {
                            Log.e("TAG", "NewLoginActivity onNext()///////cookie #" + i);
                        }

                        Log.e("TAG", "NewLoginActivity onNext()+++++" + (session != null));
                        Log.e("TAG", "NewLoginActivity onNext()------" + headers.names());
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Views may only be changed on the UI thread, so hiding the indicator and
                        // showing the toast are posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                showToast(e.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                    }
                });
    }


    @Override
    protected void initListeners() {
        cbUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rememberUser = isChecked;
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @OnClick({R.id.btn_login, R.id.tv_forgetPassword, R.id.tv_clearuser, R.id.tv_clearpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Because of trimming, input made only of spaces counts as empty and is rejected
                // below.
                account = InputTextUtils.getTrimmedText(etUserName);
                password = InputTextUtils.getTrimmedText(etPassword);
                // The account is checked first, so when both fields are empty only the account
                // prompt appears.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    requestLogin();
                }
                break;
            case R.id.tv_forgetPassword:
                intent = new Intent(this, ValidateAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_clearpwd:
                etPassword.setText("");
                break;
            case R.id.tv_clearuser:
                etUserName.setText("");
                break;
            default:
                break;
        }
    }
}
