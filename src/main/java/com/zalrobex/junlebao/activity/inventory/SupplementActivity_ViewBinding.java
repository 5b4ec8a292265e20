/*
 * Ties SupplementActivity to its layout, including the MaterialRefreshLayout. The constructor
 * fills each id-bound field from source through ButterKnife's required-view helpers, so a missing
 * id fails while binding. It also gives the back image and the right title text their own
 * debouncing listeners. Both listeners call the same onViewClicked(View), passing the tapped view
 * so the activity can branch on its id. unbind clears the fields, removes both listeners and works
 * only once, throwing on a second call.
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

import com.cjj.MaterialRefreshLayout;
import com.zalrobex.junlebao.R;

public class SupplementActivity_ViewBinding implements Unbinder {
    private SupplementActivity target;

    /**
     * Each clickable view is remembered separately so unbind can detach both listeners.
     */
    private View titleLeftImgView;
    private View titleRightTxtView;

    @UiThread
    public SupplementActivity_ViewBinding(final SupplementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        titleLeftImgView = view;
        // Forwards the tapped view itself, which onViewClicked uses to tell the back image from
        // the right text.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        // The right title text gets the same lookup-then-cast treatment as the back image, because
        // it is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.title_right_txt, "field 'titleRightTxt' and method 'onViewClicked'");
        target.titleRightTxt = Utils.castView(view, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        titleRightTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
        target.lvCheckTask = Utils.findRequiredViewAsType(source, R.id.lv_check_task, "field 'lvCheckTask'", ListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else is what makes a repeated unbind throw instead of
        // nulling fields twice.
        this.target = null;

        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.llNodata = null;
        target.lvCheckTask = null;
        target.refresh = null;

        // Both listeners are removed so neither view keeps the activity reachable after unbinding.
        titleLeftImgView.setOnClickListener(null);
        titleLeftImgView = null;
        titleRightTxtView.setOnClickListener(null);
        titleRightTxtView = null;
    }
}
