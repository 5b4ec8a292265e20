/*
 * Connects SubStoreActivity to its layout. The constructor finds each bound view under source by
 * id, casts it and stores it in the matching activity field. For four of those views it also keeps
 * a reference and sets a click listener that forwards to onViewClicked. unbind reverses this once,
 * clearing the activity's fields and those four listeners, so the activity must not touch the
 * bound views afterwards.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalrobex.junlebao.R;

public class SubStoreActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private SubStoreActivity target;

    /**
     * Kept so unbind can detach the click listeners, because the activity's own fields are cleared
     * first.
     */
    private View titleLeftImgView;
    private View etSearchView;
    private View btnSearchView;
    private View tvCancelView;

    @UiThread
    public SubStoreActivity_ViewBinding(final SubStoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and castView throws if the view has
        // the wrong type; the quoted text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        titleLeftImgView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are found and cast in a single call.
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        etSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search button, search box, back image and cancel text all share onViewClicked, which
        // switches on the view id.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
        target.mlvListview = Utils.findRequiredViewAsType(source, R.id.mlv_listview, "field 'mlvListview'", ListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubStoreActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.etSearch = null;
        target.btnSearch = null;
        target.tvNoData = null;
        target.llNodata = null;
        target.mlvListview = null;
        target.refresh = null;
        target.tvCancel = null;

        // Listeners are removed through the kept references, because the activity fields were
        // already set to null above.
        titleLeftImgView.setOnClickListener(null);
        titleLeftImgView = null;
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
