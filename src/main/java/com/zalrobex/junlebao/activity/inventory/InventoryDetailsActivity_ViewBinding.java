/*
 * Connects a details screen's layout to its activity. The constructor looks up each required view
 * by id in the given root, checks its type and stores it on the activity. It wires four of those
 * views, the title-left image and the end, again and confirm buttons, to the activity's single
 * onViewClicked handler. Each of these four clickable views is also kept in a field here so that
 * unbind can later detach its listener. unbind may be called once after construction: it clears
 * every stored view on the activity and then the listeners, so the activity stops holding
 * references into the layout.
 */
package com.zalrobex.junlebao.activity.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class InventoryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private InventoryDetailsActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the same view is also stored on
     * the activity as titleLeftImg.
     */
    private View titleLeftImgView;

    /**
     * Held for unbind in the same way as titleLeftImgView; the again and confirm buttons below
     * follow the same pattern.
     */
    private View btnEndView;

    private View btnAgainView;

    private View btnConfirmView;

    /**
     * Must run on the UI thread, with source being the root that contains every id listed. A
     * missing id, or a view of another type, makes the lookup throw, and the quoted description
     * names the field in that error. So a layout change that drops or retypes one of these views
     * fails here rather than later with a null field.
     */
    @UiThread
    public InventoryDetailsActivity_ViewBinding(final InventoryDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView followed by castView instead of
        // findRequiredViewAsType, because the untyped view is needed both to keep in a field and
        // to attach the listener.
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        titleLeftImgView = view;
        // The debouncing listener filters out rapid repeat clicks. Each of the four listeners
        // passes the clicked view to the same onViewClicked, so the activity tells the sources
        // apart by view id.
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
        target.tvTaskname = Utils.findRequiredViewAsType(source, R.id.tv_taskname, "field 'tvTaskname'", TextView.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTaskid = Utils.findRequiredViewAsType(source, R.id.tv_taskid, "field 'tvTaskid'", TextView.class);
        target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
        target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
        target.tvCreatorname = Utils.findRequiredViewAsType(source, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
        target.tvCreatortype = Utils.findRequiredViewAsType(source, R.id.tv_creatortype, "field 'tvCreatortype'", TextView.class);
        target.tvTargetname = Utils.findRequiredViewAsType(source, R.id.tv_targetname, "field 'tvTargetname'", TextView.class);
        target.tvTargetrole = Utils.findRequiredViewAsType(source, R.id.tv_targetrole, "field 'tvTargetrole'", TextView.class);
        target.tvTargetorg = Utils.findRequiredViewAsType(source, R.id.tv_targetorg, "field 'tvTargetorg'", TextView.class);
        // These list views, and the review list further down, are checked against MyListView, so a
        // layout that used another list class for these ids would fail the cast here.
        target.mlvCategories = Utils.findRequiredViewAsType(source, R.id.mlv_categories, "field 'mlvCategories'", MyListView.class);
        target.lvOperators = Utils.findRequiredViewAsType(source, R.id.lv_operators, "field 'lvOperators'", MyListView.class);
        target.tvTinventory = Utils.findRequiredViewAsType(source, R.id.tv_tinventory, "field 'tvTinventory'", TextView.class);
        target.tvAinventory = Utils.findRequiredViewAsType(source, R.id.tv_ainventory, "field 'tvAinventory'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
        target.llDifference = Utils.findRequiredViewAsType(source, R.id.ll_difference, "field 'llDifference'", LinearLayout.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
        // From here the same lookup, cast, keep and listen steps repeat for the end, again and
        // confirm buttons.
        view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onViewClicked'");
        target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", Button.class);
        btnEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onViewClicked'");
        target.btnAgain = Utils.castView(view, R.id.btn_again, "field 'btnAgain'", Button.class);
        btnAgainView = view;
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
        target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
        target.tvReviewProgressTotalGoods = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_total_goods, "field 'tvReviewProgressTotalGoods'", TextView.class);
        target.tvReviewProgressAlreadySubmitQuantity = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_already_submit_quantity, "field 'tvReviewProgressAlreadySubmitQuantity'", TextView.class);
        target.mlvReviewProgress = Utils.findRequiredViewAsType(source, R.id.mlv_review_progress, "field 'mlvReviewProgress'", MyListView.class);
        target.tvReviewProgressShow = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_show, "field 'tvReviewProgressShow'", TextView.class);
        target.llReviewProgressShow = Utils.findRequiredViewAsType(source, R.id.ll_review_progress_show, "field 'llReviewProgressShow'", LinearLayout.class);
        target.llDetails2 = Utils.findRequiredViewAsType(source, R.id.ll_details2, "field 'llDetails2'", LinearLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // The refresh layout is the last lookup; once the constructor returns, every field that
        // unbind clears has been set.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    /**
     * Reads target into a local and throws if it is already null, then nulls the field before
     * clearing the views. A second call therefore fails at once with the already-cleared message
     * instead of touching the views again.
     */
    @Override
    @CallSuper
    public void unbind() {
        InventoryDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view reference on the activity so it no longer keeps the layout alive.
        // After this, any activity code that reads these fields sees null.
        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.tvTaskname = null;
        target.imgStatus = null;
        target.tvStatus = null;
        target.tvTaskid = null;
        target.tvStarttime = null;
        target.tvEndtime = null;
        target.tvDealer = null;
        target.tvCreatorname = null;
        target.tvCreatortype = null;
        target.tvTargetname = null;
        target.tvTargetrole = null;
        target.tvTargetorg = null;
        target.mlvCategories = null;
        target.lvOperators = null;
        target.tvTinventory = null;
        target.tvAinventory = null;
        target.listview = null;
        target.llDifference = null;
        target.llDetails = null;
        target.btnEnd = null;
        target.btnAgain = null;
        target.btnConfirm = null;
        target.llConfirm = null;
        target.tvReviewProgressTotalGoods = null;
        target.tvReviewProgressAlreadySubmitQuantity = null;
        target.mlvReviewProgress = null;
        target.tvReviewProgressShow = null;
        target.llReviewProgressShow = null;
        target.llDetails2 = null;
        target.tvHint = null;
        target.refresh = null;

        // The four views are still reachable through the kept fields, so their listeners are
        // removed here. This drops the anonymous listeners, each of which captures the activity.
        titleLeftImgView.setOnClickListener(null);
        titleLeftImgView = null;
        btnEndView.setOnClickListener(null);
        btnEndView = null;
        btnAgainView.setOnClickListener(null);
        btnAgainView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
