/*
 * Connects OutErrorCodeActivity's fields to views in its layout. Taps on the back image and on the
 * resubmit button both go to the activity's single onViewClicked(View), which tells them apart by
 * id. Each clickable view is kept in a field of its own, so unbind can remove its listener after
 * the activity's fields are nulled. unbind may run only once, because it clears target first and
 * throws when it finds it null.
 */
package com.zalrobex.junlebao.activity.outstock.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class OutErrorCodeActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and unbind.
     */
    private OutErrorCodeActivity target;
    private View titleLeftImgView;
    private View btnResubmitView;


    /**
     * Must run on the main thread. A missing id or a view of the wrong type throws
     * IllegalStateException here, naming the field from the description string.
     */
    @UiThread
    public OutErrorCodeActivity_ViewBinding(OutErrorCodeActivity target, View source) {
        this.target = target;

        View viewSource;
        // One lookup feeds both the field and the click handler, so the description mentions both.
        viewSource = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(viewSource, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        titleLeftImgView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // clickedView is passed through because the activity's handler switches on its id.
                target.onViewClicked(clickedView);
            }
        });
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);

        // viewSource is reused here. The back image is already saved in titleLeftImgView, so
        // overwriting the local loses nothing.
        viewSource = Utils.findRequiredView(source, R.id.btn_resubmit, "field 'btnResubmit' and method 'onViewClicked'");
        target.btnResubmit = Utils.castView(viewSource, R.id.btn_resubmit, "field 'btnResubmit'", Button.class);
        btnResubmitView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutErrorCodeActivity target = this.target;
        // Clearing target before the fields makes a second call throw rather than repeat.
        if ( target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.listview = null;
        target.btnResubmit = null;

        // The listeners are detached through the saved views, since the activity's fields are
        // already null at this point.
        titleLeftImgView.setOnClickListener(null);
        titleLeftImgView = null;

        btnResubmitView.setOnClickListener(null);
        btnResubmitView = null;

    }
}
