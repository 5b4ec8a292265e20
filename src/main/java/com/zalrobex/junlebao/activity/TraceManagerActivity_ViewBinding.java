/*
 * Binds TraceManagerActivity's view fields from a layout root and sends clicks on six views to its
 * onViewClicked; unbind undoes all of it. The constructor looks up each id and casts it to the
 * field's type. For clickable views it keeps the View in a private field so unbind can later
 * detach the listener. The target field marks whether bindings are live: unbind clears it first,
 * so a second unbind throws.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.view.MyListView;

public class TraceManagerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null.
     */
    private TraceManagerActivity target;

    /**
     * These six references exist only so unbind can remove the click listeners it set.
     */
    private View viewTitleLeftImg;
    private View viewEdtTraceCode;
    private View viewImgbtnScan;
    private View viewBtnAdd;
    private View viewBtnCommit;
    private View viewTvCancel;

    @UiThread
    public TraceManagerActivity_ViewBinding(final TraceManagerActivity target, View source) {
        this.target = target;

        // Reused for every view that needs both a field assignment and a click listener.
        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and the method for that error message.
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        viewTitleLeftImg = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding use findRequiredViewAsType, which looks up and casts in
        // one step and stores no View reference.
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
        // The edit text also gets a click listener forwarding to onViewClicked, which has no case
        // for this id.
        view = Utils.findRequiredView(source, R.id.edt_trace_code, "field 'edtTraceCode' and method 'onViewClicked'");
        target.edtTraceCode = Utils.castView(view, R.id.edt_trace_code, "field 'edtTraceCode'", EditText.class);
        viewEdtTraceCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgbtn_scan, "field 'imgbtnScan' and method 'onViewClicked'");
        target.imgbtnScan = Utils.castView(view, R.id.imgbtn_scan, "field 'imgbtnScan'", ImageView.class);
        viewImgbtnScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cast to the custom MyListView type; a different view type at this id makes the cast step
        // throw.
        target.mlvTrace = Utils.findRequiredViewAsType(source, R.id.mlv_trace, "field 'mlvTrace'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TraceManagerActivity target = this.target;
        // Guards against a second unbind once the target has been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field leaves the activity holding no view references after unbind.
        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.tvNoData = null;
        target.llNodata = null;
        target.edtTraceCode = null;
        target.imgbtnScan = null;
        target.btnAdd = null;
        target.mlvTrace = null;
        target.btnCommit = null;
        target.tvCancel = null;

        // Listeners are removed before the stored views are dropped, so the views stop calling
        // back into the activity.
        viewTitleLeftImg.setOnClickListener(null);
        viewTitleLeftImg = null;
        viewEdtTraceCode.setOnClickListener(null);
        viewEdtTraceCode = null;
        viewImgbtnScan.setOnClickListener(null);
        viewImgbtnScan = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
