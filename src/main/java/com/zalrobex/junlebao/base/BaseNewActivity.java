package com.zalrobex.junlebao.base;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.e;
import com.afollestad.materialdialogs.f;
import com.zalrobex.junlebao.R;

import pub.devrel.easypermissions.c;

/**
 * @des Activity 基类
 */

public abstract class BaseNewActivity extends AppCompatActivity {

    /**
     * Created in onCreate before initViews, so showLoading works from any of the init steps.
     */
    private f loadingDialog;//数据加载提示

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //软键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The layout must be set before ButterKnife.bind looks up views; initViews then sees bound
        // views, and data and listeners come after it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initLoadingDialog();
        initViews();
        initData();
        initListeners();
        // Runs last, after all subclass setup.
        requestBasicJurisdiction();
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
        loadingDialog = new f.a_2(this)
                .b(false)
                .k(R.color.dlgBgColor)
                .c(false)
                .d(R.string.please_wait)
                .f(R.color.main_color)
                .a(true, 0)
                .b();
    }

    //显示等待提示框
    protected void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    //隐藏等待提示框
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //构建基本对话框
    public f.a_2 buildDialog(String title, int iconID, String positiveText, String negativeText) {
        // Returns f.a_2 unbuilt; the caller adds its own content and callbacks and then calls b(),
        // as the other methods here do.
        return new f.a_2(this)
                .b(false)
                .a(false)
                .c(iconID)
                .k(R.color.dlgBgColor)
                .a(title)
                .b(R.color.main_color)
                .f(R.color.red)
                .b(e.CENTER)
                .g(R.color.main_color)
                .c(positiveText)
                .h(R.color.main_color)
                .e(negativeText);
    }

    //实例化异常提示Dialog
    protected void showErrorDialog(String message) {
        // Kept local, and the button dismisses the dialog it was clicked in, so each call's dialog
        // closes on its own.
        final f errorDialog = new f.a_2(this)
                .b(false)
                .c(R.drawable.icon_dlg_err)
                .b(R.color.main_color)
                .f(R.color.red)
                .g(R.color.main_color)
                .k(R.color.white)
                .b(e.CENTER)
                .a("失败！")
                .b(message)
                .c("确定")
                .a(new f.j() {
                    @Override
                    public void a(@NonNull f dialog, @NonNull com.afollestad.materialdialogs.b action) {
                        dialog.dismiss();
                    }
                })
                .b();

        errorDialog.show();
    }

    //吐丝
    protected void showToast(String text) {
        Toast.makeText(getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands every permission result, including code 110 from requestBasicJurisdiction, to c.a
        // along with this activity.
        c.a(requestCode, permissions, grantResults, this);
    }

    @pub.devrel.easypermissions.a_2(a = 110)
    private void requestBasicJurisdiction() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        if (!c.a(this, perms)) {
            c.a(this, "此应用程序需要访问权限，以便您更好使用。", 110, perms);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Same rule as in BaseActivity: only touch-downs no view consumed hide the keyboard.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                assert manager != null;
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

}
