/*
 * Provides a base activity that turns request results posted on EventBus into callbacks or error
 * dialogs. Subclasses post results through postResult, postError or postResultWithCode. When the
 * activity is registered with EventBus, onHandleMessageEvent takes each CodeResult on the main
 * thread and hides the loading dialog. Depending on the index and postFailureResult, it either
 * checks the JSON state field before calling onMessage or onResult, or shows the error dialog. The
 * loading dialog is built in onCreate, so showLoading and hideLoading do nothing before then. The
 * class also logs request headers and parameters, saves cookies from the xUtils cookie store into
 * PreferenceStore, asks for camera and storage permissions and hides the soft keyboard on touch.
 */
package com.zalrobex.junlebao.base;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.event.CodeResult;
import com.zalrobex.junlebao.util.AppLog;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.network.JsonRequestParams;

import java.net.HttpCookie;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.HttpException;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * Activity 基类
 * 1.封装页面等待提示框对象
 * 2.封装异常对话框提示对象
 * 3.封装请求结果通用处理
 * 4.封装事件总线结果的接收
 * 5.请求错误的统一处理
 */
public class BaseActivity extends AppCompatActivity {

    private MaterialDialog loadingDialog;//数据加载提示
    protected MaterialDialog errorDialog;//错误提示
    /**
     * When true, index 1 and -2 results skip checkState, so a body whose state is not 1 still
     * reaches onMessage or onResult and no error dialog is shown for it.
     */
    protected boolean postFailureResult = false;//为 true 时不检查返回状态，直接回调结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs xUtils view injection for this activity's annotations before the dialogs are set
        // up.
        x.view().inject(this);
        initLoadingDialog();
        // Runs on every creation, so a recreated activity checks the permissions again.
        requestBasicPermissions();
    }

    /**
     * 处理服务端消息响应的数据
     * 1.网络错误消息
     * 2.网络异常消息
     * 3.请求成功响应消息(包含请求成功和请求失败标识的消息)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(CodeResult result) {
        AppLog.logInfo("请求结果\n" + result.getMessage());

        // A JSONException from checkState or onResult is logged and shown in the error dialog; a
        // non-JSON body for index 1 or -2 reaches neither callback.
        try {
            // Only 1, -2 and -1 are handled; any other index, e.g. 0, does nothing at all and
            // leaves the loading dialog showing.
            switch (result.getIndex()) {
                case 1://请求成功
                    // The dialog is hidden before the callback, so a callback that calls
                    // showLoading for a follow-up request keeps its dialog.
                    hideLoading();
                    if (postFailureResult) {
                        onMessage(result.getMessage());
                    } else {
                        // For example, {"state":1} passes to onMessage, while
                        // {"state":0,"msg":"x"} shows "x" in the error dialog and onMessage is not
                        // called.
                        if (checkState(result.getMessage())) {
                            onMessage(result.getMessage());
                        }
                    }
                    break;

                case -2://返回异常
                    hideLoading();
                    if (postFailureResult) {
                        onResult(result.getCode(), result.getMessage());
                    } else {
                        if (checkState(result.getMessage())) {
                            onResult(result.getCode(), result.getMessage());
                        }
                    }
                    break;

                case -1://请求失败
                    hideLoading();
                    // For results from postError this is one of its fixed network messages.
                    showErrorDialog(result.getMessage());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppLog.logError("JSON解析异常\n" + e.getMessage());
            showErrorDialog("JSON解析异常");
        }
    }

    /**
     * 检查返回的状态
     */
    private boolean checkState(String message) throws JSONException {
        JSONObject obj = new JSONObject(message);

        // optInt yields 0 when state is missing or not a number, so such a body counts as a
        // failure; a missing msg gives an empty dialog text.
        if (obj.optInt("state") == 1) {
            return true;
        } else {
            showErrorDialog(obj.optString("msg"));
            return false;
        }
    }

    //初始化环形进度条Dialog
    private void initLoadingDialog() {
        // The dialog is an indeterminate spinner that tapping outside does not close and that
        // clicks do not dismiss, so hideLoading is the intended way to close it.
        loadingDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .backgroundColorRes(R.color.dlgBgColor)
                .autoDismiss(false)
                .content(R.string.please_wait)
                .contentColorRes(R.color.main_color)
                .progress(true, 0)
                .build();
    }

    //实例化异常提示Dialog
    protected void showErrorDialog(String message) {
        // Each call builds a new dialog and stores it in errorDialog, replacing the earlier
        // reference.
        errorDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .iconRes(R.drawable.icon_dlg_err)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .contentGravity(GravityEnum.CENTER)
                .title("失败！")
                .content(message)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        errorDialog.dismiss();
                    }
                })
                .build();

        errorDialog.show();
    }

    //显示等待提示框
    protected void showLoading() {
        // The null check covers calls made before onCreate has built the dialog.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    //隐藏等待提示框
    protected void hideLoading() {
        // isShowing keeps dismiss from running on a dialog that is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 请求结果回调
     */
    protected void onResult(int code, String message) throws JSONException {
    }

    /**
     * 请求成功消息回调
     */
    protected void onMessage(String message) {
    }

    /**
     * 提交请求结果，模拟请求成功响应
     */
    protected void postResult(int index, String message) {
        // EventBus delivers the event to every registered CodeResult subscriber, so every
        // registered activity derived from this class handles it, not just the poster.
        EventBus.getDefault().post(new CodeResult(index, message));
    }

    /**
     * 提交请求结果，模拟请求异常码对应响应
     */
    protected void postError(int code, Throwable throwable) {
        // The code argument takes the same first constructor slot that postResult fills with
        // index, so postError(-1, e) makes onHandleMessageEvent show the message in the error
        // dialog. Only a TimeoutException gets different text; every other throwable gets the
        // network-error text.
        if (throwable instanceof HttpException) {
            EventBus.getDefault().post(new CodeResult(code, "网络异常，请检查网络"));

        } else if (throwable instanceof TimeoutException) {
            EventBus.getDefault().post(new CodeResult(code, "网络超时，请检查网络"));

        } else {
            EventBus.getDefault().post(new CodeResult(code, "网络异常，请检查网络"));
        }
    }

    /**
     * 设置请求成功或失败的结果
     */
    protected void postResultWithCode(int index, int code, String message) {
        // The extra code is what onHandleMessageEvent hands to onResult for index -2.
        EventBus.getDefault().post(new CodeResult(index, code, message));
    }

    //吐丝
    protected void showToast(String text) {
        Toast.makeText(getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 日志输出请求信息
     */
    protected void logRequest(JsonRequestParams params) {
        //请求路径
        AppLog.logInfo("请求路径\n" + params.getUri());

        //请求头
        StringBuilder heads = new StringBuilder();

        // Writes one line per header in the form key, five spaces, value.
        for (int i = 0; i < params.getHeaders().size(); i++) {
            heads.append(params.getHeaders().get(i).key)
                    .append("     ")
                    .append(params.getHeaders().get(i).value)
                    .append("\n");
        }

        AppLog.logInfo("请求头\n" + heads.toString());

        logRequestParams(params);
    }

    /**
     * 日志输出请求参数
     */
    protected void logRequestParams(JsonRequestParams params) {
        StringBuilder urlParams = new StringBuilder();
        // The count is logged before the list, so an empty parameter list shows 0 followed by an
        // empty block.
        AppLog.logInfo("请求参数数量\n" + params.getQueryStringParams().size());

        for (int i = 0; i < params.getQueryStringParams().size(); i++) {
            urlParams.append(params.getQueryStringParams().get(i).key)
                    .append("      ")
                    .append(params.getQueryStringParams().get(i).value)
                    .append("\n");
        }

        AppLog.logInfo("请求参数\n" + urlParams.toString());
    }

    /**
     * 格式化应答头日志输出，并保存 Cookie
     */
    public static void logResponseCookies() {
        // 获取请求应答头
        List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();

        // The cookies come from the xUtils DbCookieStore, so they cover every request made through
        // xUtils, not only the last one.
        AppLog.logInfo("应答头\n" + cookies.toString());//打印全部
        AppLog.logInfo("应答头数量\n" + cookies.size());

        StringBuilder resps = new StringBuilder();
        StringBuilder header = new StringBuilder();

        for (HttpCookie cookie : cookies) {
            String cookiesName = cookie.getName();     //  key
            String cookiesValue = cookie.getValue();   //  value
            resps.append(cookiesName).append("   ").append(cookiesValue).append("\n");
            // The separator goes before each cookie except the first.
            header.append(header.length() > 0 ? "; " : "").append(cookiesName).append("=").append(cookiesValue);
        }

        Log.e("TAG", "BaseActivity getRespSession(00000000///////)" + cookies.size());
        // Both branches save the same text, in the form of a cookie header, e.g. "a=1; b=2" for
        // two cookies.
        if (!TextUtils.isEmpty(PreferenceStore.getCookie())) {
            // When a cookie is already stored, clearPrefs runs before the new header is saved.
            PreferenceStore.clearPrefs();
            PreferenceStore.saveCookie(header.toString());
        } else {
            PreferenceStore.saveCookie(header.toString());
        }

        AppLog.logInfo("应答头格式化\n" + resps.toString());
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        hideLoading();
        super.onDestroy();
    }

    /**
     * The annotation ties this method to request code 110, the code passed to requestPermissions
     * below.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(110)
    private void requestBasicPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        // A request is made only when at least one of the three permissions is missing.
        if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, perms)) {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "此应用程序需要访问权限，以便您更好使用。", 110, perms);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
        // space closes the keyboard.
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                assert manager != null;
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event is still passed on, so touch handling is unchanged apart from the keyboard.
        return super.onTouchEvent(event);
    }

}
