/*
 * Binds TraceResultActivity's view fields from a layout root and sends clicks on the back image
 * and the scan-again area to onViewClicked. The constructor looks up and casts each id and keeps
 * the two clickable Views so unbind can detach their listeners. unbind clears target first, then
 * nulls every field and listener, so calling it twice throws.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class TraceResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind nulls it before releasing anything else.
     */
    private TraceResultActivity target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View viewTitleLeftImg;
    private View viewLlScanAgain;

    @UiThread
    public TraceResultActivity_ViewBinding(final TraceResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description names both the field and
        // the click method for that message.
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        viewTitleLeftImg = view;
        // Debounced so rapid repeated taps produce a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        // The scan-again area is a LinearLayout; the cast fails if the layout uses another type at
        // this id.
        view = Utils.findRequiredView(source, R.id.ll_scan_again, "field 'llScanAgain' and method 'onViewClicked'");
        target.llScanAgain = Utils.castView(view, R.id.ll_scan_again, "field 'llScanAgain'", LinearLayout.class);
        viewLlScanAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener; the activity sets its layout manager and adapter later in
        // initData.
        target.rvTraceResult = Utils.findRequiredViewAsType(source, R.id.rv_trace_result, "field 'rvTraceResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TraceResultActivity target = this.target;
        // A second unbind finds target already null and throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no references to views from this layout.
        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.llScanAgain = null;
        target.rvTraceResult = null;

        // Listeners are cleared before the view references are dropped.
        viewTitleLeftImg.setOnClickListener(null);
        viewTitleLeftImg = null;
        viewLlScanAgain.setOnClickListener(null);
        viewLlScanAgain = null;
    }
}
