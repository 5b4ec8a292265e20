/*
 * Provides a base fragment whose subclasses supply a layout id and init hooks. onCreateView
 * inflates the layout, binds ButterKnife views and calls initViews. onActivityCreated then builds
 * the loading dialog, calls initData and initListeners, and checks camera and storage permissions,
 * so views exist before data or listeners are set up. onDestroy hides the loading dialog if it is
 * showing.
 */
package com.zalrobex.junlebao.base;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrobex.junlebao.R;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @des 基类Fragment
 */

public abstract class BaseFragment extends Fragment {

    /**
     * Holds the hosting activity from onCreate onward and is null before that.
     */
    public Context context;
    private MaterialDialog loadingDialog;//数据加载提示

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the XML root's layout_width and layout_height are not
        // applied as layout params.
        View view = inflater.inflate(getLayoutId(), null);
        // Binding runs before initViews so the annotated view fields are set when it runs.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoadingDialog runs before initData and initListeners, so showLoading called from them
        // shows the dialog.
        initLoadingDialog();
        initData();
        initListeners();
        requestBasicPermissions();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListeners();

    //初始化环形进度条Dialog
    private void initLoadingDialog() {
        loadingDialog = new MaterialDialog.Builder(getActivity())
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
        // The null check covers calls made before onActivityCreated has built the dialog.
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

    @Override
    public void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    @AfterPermissionGranted(110)
    private void requestBasicPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Passing the fragment, not the activity, routes the permission result to the
            // fragment.
            EasyPermissions.requestPermissions(this, "此应用程序需要访问权限，以便您更好使用。", 110, perms);
        }
    }

    //抽象初始化数据方法，具体实现各自完成
    public abstract void initData();
}
