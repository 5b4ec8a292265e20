/*
 * Connects PartInputWarehouseActivity's annotated fields to the views under a root view. Clicks on
 * the back image, help button, cause edit box, continue button and confirm button all go to the
 * activity's onViewClicked. Each of those five clickable views is also kept in its own field so
 * unbind can later remove its listener; the other views are only assigned. unbind nulls every
 * field it set on the activity, clears the five listeners and throws if called a second time.
 */
package com.zalrobex.junlebao.activity.instock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class PartInputWarehouseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared.
     */
    private PartInputWarehouseActivity target;

    /**
     * Held only so unbind can detach the listener it installed on each view.
     */
    private View viewTitleLeftImg;
    private View viewBtnHelp;
    private View viewEdtCause;
    private View viewBtnContinueAdd;
    private View viewBtnOk;

    @UiThread
    public PartInputWarehouseActivity_ViewBinding(final PartInputWarehouseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        viewTitleLeftImg = view;
        // The debouncing listener drops taps that arrive while another debounced click is still
        // being handled, so rapid taps on confirm deliver one result.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        target.tvPartGoods = Utils.findRequiredViewAsType(source, R.id.tv_part_goods, "field 'tvPartGoods'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
        target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", Button.class);
        viewBtnHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The edit box gets a click listener as well, but onViewClicked has no case for its id, so
        // its taps do nothing there.
        view = Utils.findRequiredView(source, R.id.edt_cause, "field 'edtCause' and method 'onViewClicked'");
        target.edtCause = Utils.castView(view, R.id.edt_cause, "field 'edtCause'", EditText.class);
        viewEdtCause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_continue_add, "field 'btnContinueAdd' and method 'onViewClicked'");
        target.btnContinueAdd = Utils.castView(view, R.id.btn_continue_add, "field 'btnContinueAdd'", Button.class);
        viewBtnContinueAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The spinner is only assigned here; its selection listener is attached by the activity
        // after the reasons load.
        target.spCause = Utils.findRequiredViewAsType(source, R.id.sp_cause, "field 'spCause'", AppCompatSpinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the activity's fields are cleared.
        PartInputWarehouseActivity target = this.target;
        // Guards against clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.tvPartGoods = null;
        target.btnHelp = null;
        target.edtCause = null;
        target.btnContinueAdd = null;
        target.btnOk = null;
        target.spCause = null;

        // Removing each listener drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        viewTitleLeftImg.setOnClickListener(null);
        viewTitleLeftImg = null;
        viewBtnHelp.setOnClickListener(null);
        viewBtnHelp = null;
        viewEdtCause.setOnClickListener(null);
        viewEdtCause = null;
        viewBtnContinueAdd.setOnClickListener(null);
        viewBtnContinueAdd = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
