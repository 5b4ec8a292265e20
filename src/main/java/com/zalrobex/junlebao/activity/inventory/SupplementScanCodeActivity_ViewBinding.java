/*
 * Wires the activity's views to its fields and click handler, and undoes that wiring on unbind.
 * The constructor looks up each view by id in source, casts it to the field's type and assigns it
 * on target; each of the five clickable views gets a DebouncingOnClickListener that forwards to
 * onViewClicked and is also kept in a field here. unbind may run once; it nulls the target's view
 * fields and detaches those listeners.
 */
package com.zalrobex.junlebao.activity.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.view.MyListView;

public class SupplementScanCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the marker that bindings were cleared.
     */
    private SupplementScanCodeActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View viewTitleLeftImg;
    private View viewLlScan;
    private View viewEtAdd;
    private View viewBtnAdd;
    private View viewBtnSubmitNumber;

    @UiThread
    public SupplementScanCodeActivity_ViewBinding(final SupplementScanCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        viewTitleLeftImg = view;
        // Every clickable view forwards to the single onViewClicked, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step and need no field of
        // their own here.
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
        target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        viewLlScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_add, "field 'etAdd' and method 'onViewClicked'");
        target.etAdd = Utils.castView(view, R.id.et_add, "field 'etAdd'", EditText.class);
        viewEtAdd = view;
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
        target.tvScanTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_scanTotalCount, "field 'tvScanTotalCount'", TextView.class);
        target.lvScanGoods = Utils.findRequiredViewAsType(source, R.id.lv_scanGoods, "field 'lvScanGoods'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.btn_submitNumber, "field 'btnSubmitNumber' and method 'onViewClicked'");
        target.btnSubmitNumber = Utils.castView(view, R.id.btn_submitNumber, "field 'btnSubmitNumber'", Button.class);
        viewBtnSubmitNumber = view;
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
        SupplementScanCodeActivity target = this.target;
        // A second call fails here rather than reaching the view fields below, which the first
        // call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so the guard above trips on any later call.
        this.target = null;

        // Nulling the fields lets the activity drop its view references once unbound.
        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.llScan = null;
        target.etAdd = null;
        target.btnAdd = null;
        target.tvScanTotalCount = null;
        target.lvScanGoods = null;
        target.btnSubmitNumber = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        viewTitleLeftImg.setOnClickListener(null);
        viewTitleLeftImg = null;
        viewLlScan.setOnClickListener(null);
        viewLlScan = null;
        viewEtAdd.setOnClickListener(null);
        viewEtAdd = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewBtnSubmitNumber.setOnClickListener(null);
        viewBtnSubmitNumber = null;
    }
}
