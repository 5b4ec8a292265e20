/*
 * Binds SelectOrderNumberActivity's annotated fields to views found by id in the source view,
 * casting each to its declared type. Only the back image gets a listener, a debounced click that
 * calls onViewClicked. unbind clears the activity reference, every bound field and that listener,
 * and a second call throws IllegalStateException.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class SelectOrderNumberActivity_ViewBinding implements Unbinder {
    private SelectOrderNumberActivity target;

    /**
     * Kept separately so unbind can still reach the back image after the activity fields are
     * nulled.
     */
    private View titleLeftImgView;

    @UiThread
    public SelectOrderNumberActivity_ViewBinding(SelectOrderNumberActivity target, View source) {
        this.target = target;

        View view;
        // Looked up with findRequiredView rather than the typed helper because the untyped view is
        // needed both for the field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        titleLeftImgView = view;
        // Repeat taps are debounced, so a quick double tap on back does not call onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
        // Every view here is required; a missing id fails during construction rather than leaving
        // a null field.
        target.lvSelectOrderid = Utils.findRequiredViewAsType(source, R.id.lv_select_orderid, "field 'lvSelectOrderid'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectOrderNumberActivity target = this.target;
        // Guards against double unbinding: target is nulled on the first call, so a second call
        // reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.tvNoData = null;
        target.llNodata = null;
        target.lvSelectOrderid = null;

        // Removing the listener stops the inner class from keeping the activity reachable through
        // the view.
        titleLeftImgView.setOnClickListener(null);
        titleLeftImgView = null;
    }
}
