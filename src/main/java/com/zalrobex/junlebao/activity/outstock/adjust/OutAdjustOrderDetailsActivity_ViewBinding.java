/*
 * Binds an order details screen's views to the activity's fields and routes taps on the title's
 * left image to the activity. The constructor looks up each view by id in the source hierarchy,
 * checks its type and stores it directly in a field of the target. Only the left image gets a
 * listener, and that view is also kept here. unbind clears every field and then detaches the
 * listener. It may run only once after the constructor, because a second call finds target already
 * null and throws.
 */
package com.zalrobex.junlebao.activity.outstock.adjust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.view.MyListView;

public class OutAdjustOrderDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind. Null afterwards marks the binding as cleared.
     */
    private OutAdjustOrderDetailsActivity target;
    /**
     * Kept apart from target.titleLeftImg because unbind nulls the activity's fields first and
     * still needs this view to remove its listener.
     */
    private View titleLeftImgView;


    /**
     * Runs on the main thread because it touches views. Every id here is required: ButterKnife's
     * Utils throws IllegalStateException, quoting the description string, when the layout lacks
     * one. A layout change that drops an id therefore fails at bind time rather than later with a
     * NullPointerException.
     */
    @UiThread
    public OutAdjustOrderDetailsActivity_ViewBinding(OutAdjustOrderDetailsActivity target,
            View source) {
        this.target = target;

        View viewSource;
        // One lookup serves both the field and the click method, so the description names both for
        // the error message.
        viewSource = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(viewSource, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        titleLeftImgView = viewSource;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a double tap calls onViewClicked once. Here onViewClicked takes no view argument, since
        // it serves only this one view.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCreater = Utils.findRequiredViewAsType(source, R.id.tv_creater, "field 'tvCreater'", TextView.class);
        target.tvCallout = Utils.findRequiredViewAsType(source, R.id.tv_callout, "field 'tvCallout'", TextView.class);
        target.tvCallin = Utils.findRequiredViewAsType(source, R.id.tv_callin, "field 'tvCallin'", TextView.class);
        target.tvCalloutName = Utils.findRequiredViewAsType(source, R.id.tv_callout_name, "field 'tvCalloutName'", TextView.class);
        target.tvCalloutMobile = Utils.findRequiredViewAsType(source, R.id.tv_callout_mobile, "field 'tvCalloutMobile'", TextView.class);
        target.tvCalloutDealer = Utils.findRequiredViewAsType(source, R.id.tv_callout_dealer, "field 'tvCalloutDealer'", TextView.class);
        target.tvCallinName = Utils.findRequiredViewAsType(source, R.id.tv_callin_name, "field 'tvCallinName'", TextView.class);
        target.tvCallinMobile = Utils.findRequiredViewAsType(source, R.id.tv_callin_mobile, "field 'tvCallinMobile'", TextView.class);
        target.tvCallinDealer = Utils.findRequiredViewAsType(source, R.id.tv_callin_dealer, "field 'tvCallinDealer'", TextView.class);
        target.tvTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_totalcount, "field 'tvTotalcount'", TextView.class);
        // The cast checks that the layout really holds a MyListView under this id. The same holds
        // for lvHistory below.
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
        target.tvResidualcount = Utils.findRequiredViewAsType(source, R.id.tv_residualcount, "field 'tvResidualcount'", TextView.class);
        target.tvCargoCause = Utils.findRequiredViewAsType(source, R.id.tv_cargo_cause, "field 'tvCargoCause'", TextView.class);
        target.tvOutway = Utils.findRequiredViewAsType(source, R.id.tv_outway, "field 'tvOutway'", TextView.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", MyListView.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        OutAdjustOrderDetailsActivity target = this.target;
        // target is copied to a local and the field is cleared before anything else. A repeated
        // call therefore throws instead of nulling the views twice.
        if ( target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.tvOrderid = null;
        target.tvDate = null;
        target.tvStatus = null;
        target.tvCreater = null;
        target.tvCallout = null;
        target.tvCallin = null;
        target.tvCalloutName = null;
        target.tvCalloutMobile = null;
        target.tvCalloutDealer = null;
        target.tvCallinName = null;
        target.tvCallinMobile = null;
        target.tvCallinDealer = null;
        target.tvTotalcount = null;
        target.lvGoods = null;
        target.tvResidualcount = null;
        target.tvCargoCause = null;
        target.tvOutway = null;
        target.lvHistory = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        titleLeftImgView.setOnClickListener(null);
        titleLeftImgView = null;
    }
}
