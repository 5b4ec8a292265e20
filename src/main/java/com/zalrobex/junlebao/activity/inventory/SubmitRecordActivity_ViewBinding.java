/*
 * Ties SubmitRecordActivity to its layout. The constructor copies each id-bound view from source
 * into the activity's fields and wires the back image to onViewClicked, and unbind releases them
 * all. Lookups use ButterKnife's required-view helpers, so a missing id fails at bind time. unbind
 * must run at most once, because the second call finds target null and throws.
 */
package com.zalrobex.junlebao.activity.inventory;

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

public class SubmitRecordActivity_ViewBinding implements Unbinder {
    private SubmitRecordActivity target;

    /**
     * Kept so that unbind can remove the listener set on the back image.
     */
    private View titleLeftImgView;

    @UiThread
    public SubmitRecordActivity_ViewBinding(final SubmitRecordActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the titleLeftImg field and the click wiring, so the view is
        // found once and then cast.
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        titleLeftImgView = view;
        // The debouncing listener collapses rapid taps into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
        target.lvSubmitRecord = Utils.findRequiredViewAsType(source, R.id.lv_submit_record, "field 'lvSubmitRecord'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what turns any later unbind into the "Bindings already cleared."
        // failure.
        this.target = null;

        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.tvNoData = null;
        target.llNodata = null;
        target.lvSubmitRecord = null;

        // Detaching the listener before dropping the view stops the view from keeping the activity
        // reachable through the listener.
        titleLeftImgView.setOnClickListener(null);
        titleLeftImgView = null;
    }
}
