/*
 * Connects the result layout to InventoryResultActivity. The constructor finds each required view
 * by id, checks its type and stores it on the activity. It attaches a debounced click listener to
 * the title image, the re-inventory button and the confirm button, each of which forwards to
 * onViewClicked. Those three views are also held here so that unbind can remove their listeners
 * after clearing the activity's fields. unbind may be called once; a second call throws.
 */
package com.zalrobex.junlebao.activity.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.view.MyListView;

public class InventoryResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is what marks the bindings as cleared.
     */
    private InventoryResultActivity target;

    /**
     * Held only so unbind can detach the listener; the re-inventory and confirm button fields
     * below serve the same purpose.
     */
    private View titleLeftImgView;

    private View btnReInventoryView;

    private View btnConfirmView;

    /**
     * source must contain every id below with the listed type. A missing or mistyped view throws
     * during construction, and the error names the field from the quoted description.
     */
    @UiThread
    public InventoryResultActivity_ViewBinding(final InventoryResultActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found untyped first so the same view can be kept for unbind and
        // given the listener; the cast then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        titleLeftImgView = view;
        // The listener captures target, so it keeps the activity reachable until unbind removes
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTinventory = Utils.findRequiredViewAsType(source, R.id.tv_tinventory, "field 'tvTinventory'", TextView.class);
        target.tvAinventory = Utils.findRequiredViewAsType(source, R.id.tv_ainventory, "field 'tvAinventory'", TextView.class);
        target.tvDifferencecount = Utils.findRequiredViewAsType(source, R.id.tv_differencecount, "field 'tvDifferencecount'", TextView.class);
        // mlvDifferent is checked against MyListView, the list that showResult later gives its
        // difference adapter to.
        target.mlvDifferent = Utils.findRequiredViewAsType(source, R.id.mlv_different, "field 'mlvDifferent'", MyListView.class);
        target.llDifference = Utils.findRequiredViewAsType(source, R.id.ll_difference, "field 'llDifference'", LinearLayout.class);
        target.llInventorySuccess = Utils.findRequiredViewAsType(source, R.id.ll_inventory_success, "field 'llInventorySuccess'", LinearLayout.class);
        target.llInventoryErr = Utils.findRequiredViewAsType(source, R.id.ll_inventory_err, "field 'llInventoryErr'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_reInventory, "field 'btnReInventory' and method 'onViewClicked'");
        target.btnReInventory = Utils.castView(view, R.id.btn_reInventory, "field 'btnReInventory'", Button.class);
        btnReInventoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InventoryResultActivity target = this.target;
        // Checking and nulling target first makes a repeated unbind fail before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.imgStatus = null;
        target.tvStatus = null;
        target.tvDate = null;
        target.tvTinventory = null;
        target.tvAinventory = null;
        target.tvDifferencecount = null;
        target.mlvDifferent = null;
        target.llDifference = null;
        target.llInventorySuccess = null;
        target.llInventoryErr = null;
        target.btnReInventory = null;
        target.btnConfirm = null;

        // Removing the listeners drops the activity references they captured, and the view fields
        // are then released.
        titleLeftImgView.setOnClickListener(null);
        titleLeftImgView = null;
        btnReInventoryView.setOnClickListener(null);
        btnReInventoryView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
