/*
 * Provides a layout-driven base activity. onCreate sets the pan soft-input mode, sets the content
 * view from getLayoutId and binds ButterKnife views. It then builds the loading dialog and calls
 * initViews, initData and initListeners in that order before checking permissions. The class also
 * offers a loading dialog, an error dialog, a preset dialog builder, toasts, a delayed finish,
 * forwarding of permission results to EasyPermissions, and hiding of the keyboard when a touch
 * reaches the activity.
 */
package com.zalrobex.junlebao.base;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrobex.junlebao.R;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @des Activity 基类
 */

public abstract class BaseNewActivity extends AppCompatActivity {

    private MaterialDialog loadingDialog;//数据加载提示

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //软键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The content view must be set before ButterKnife.bind, because binding looks up views in
        // it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Built before the init hooks, so showLoading called from initViews, initData or
        // initListeners shows the dialog.
        initLoadingDialog();
        initViews();
        initData();
        initListeners();
        requestBasicPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @LayoutRes
    public abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    //初始化环形进度条Dialog
    private void initLoadingDialog() {
        loadingDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .backgroundColorRes(R.color.dlgBgColor)
                .autoDismiss(false)
                .content(R.string.please_wait)
                .contentColorRes(R.color.main_color)
                .progress(true, 0)
                .build();
    }

    //显示等待提示框
    protected void showLoading() {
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

    /** Closes the screen a second from now, so that the message just shown can be read first. */
    protected void finishAfterMessage() {
        // new Handler() uses the calling thread's looper, so call this from the main thread;
        // finish runs 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    //构建基本对话框
    public MaterialDialog.Builder buildDialog(String title, int iconID, String positiveText, String negativeText) {
        // Returns the builder unbuilt; the caller adds its own content and callbacks and then calls build(),
        // as the other methods here do.
        return new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .iconRes(iconID)
                .backgroundColorRes(R.color.dlgBgColor)
                .title(title)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .contentGravity(GravityEnum.CENTER)
                .positiveColorRes(R.color.main_color)
                .positiveText(positiveText)
                .negativeColorRes(R.color.main_color)
                .negativeText(negativeText);
    }

    //实例化异常提示Dialog
    protected void showErrorDialog(String message) {
        // The dialog is a local variable, and its button dismisses the dialog passed to the
        // callback, so each error dialog closes itself even when several are shown.
        final MaterialDialog errorDialog = new MaterialDialog.Builder(this)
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
                        dialog.dismiss();
                    }
                })
                .build();

        errorDialog.show();
    }

    //吐丝
    protected void showToast(String text) {
        Toast.makeText(getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands every permission result, including code 110 from requestBasicPermissions, to EasyPermissions
        // along with this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * With results forwarded in onRequestPermissionsResult, EasyPermissions runs this method again
     * once all of request 110 is granted, and it then finds nothing missing.
     */
    @AfterPermissionGranted(110)
    private void requestBasicPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        // A request is made only when at least one of the three permissions is missing.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "此应用程序需要访问权限，以便您更好使用。", 110, perms);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so a tap on empty
        // space closes the keyboard for the focused view.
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
