/*
 * Wires OutExchangeGoodsActivity's nine view fields to its layout: the title bar, the order list,
 * the no-data views and the refresh layout. Two views, the back image and the right title text,
 * get debounced listeners that both call onViewClicked(View). Each of those two views is also kept
 * here so unbind can detach its listener. unbind may run only once, because it clears target first
 * and throws when it finds it already null.
 */
package com.zalrobex.junlebao.activity.outstock.purchase;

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

import com.cjj.MaterialRefreshLayout;
import com.zalrobex.junlebao.R;

public class OutExchangeGoodsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private OutExchangeGoodsActivity target;
    /**
     * The two clickable views are saved separately because unbind nulls the activity's fields
     * before removing the listeners.
     */
    private View titleLeftImgView;
    private View titleRightTxtView;


    /**
     * Must run on the main thread. Each id must be present with the expected type, or
     * ButterKnife's Utils throws IllegalStateException quoting the description string.
     */
    @UiThread
    public OutExchangeGoodsActivity_ViewBinding(OutExchangeGoodsActivity target, View source) {
        this.target = target;

        View viewSource;
        viewSource = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(viewSource, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        titleLeftImgView = viewSource;
        // The debouncing listener drops a repeat tap that arrives before the first is handled, so
        // finish is not triggered twice.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        // Unlike the other title views, the right text is looked up once for both its field and
        // its click listener.
        viewSource = Utils.findRequiredView(source, R.id.title_right_txt, "field 'titleRightTxt' and method 'onViewClicked'");
        target.titleRightTxt = Utils.castView(viewSource, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        titleRightTxtView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
        target.lvOutwarehouse = Utils.findRequiredViewAsType(source, R.id.lv_outwarehouse, "field 'lvOutwarehouse'", ListView.class);
        // This view must be a MaterialRefreshLayout, because the activity attaches its refresh
        // listener to it. A view of another type fails the cast here.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutExchangeGoodsActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind throw instead of running
        // twice.
        if ( target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.tvNoData = null;
        target.llNodata = null;
        target.lvOutwarehouse = null;
        target.refresh = null;

        // The listeners are removed through the saved views, so neither view keeps a reference to
        // the activity through its listener.
        titleLeftImgView.setOnClickListener(null);
        titleLeftImgView = null;

        titleRightTxtView.setOnClickListener(null);
        titleRightTxtView = null;

    }
}
