/*
 * Connects ReviewProgressActivity to its inflated layout. The constructor resolves each id-bound
 * view from source into the activity's fields and wires the back image to onViewClicked, and
 * unbind undoes all of it. The binding keeps the target and the clicked view until unbind. unbind
 * works once; a second call throws because target has already been cleared. All lookups go through
 * ButterKnife's required-view helpers, so a layout missing one of these ids fails while binding
 * rather than leaving a null field.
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

public class ReviewProgressActivity_ViewBinding implements Unbinder {
    private ReviewProgressActivity target;

    /**
     * Held only so that unbind can detach the click listener it installs.
     */
    private View titleLeftImgView;

    @UiThread
    public ReviewProgressActivity_ViewBinding(final ReviewProgressActivity target, View source) {
        this.target = target;

        View view;
        // The back image is fetched once and reused for both the field and the listener, which is
        // why a plain findRequiredView is followed by castView instead of a typed lookup.
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        titleLeftImgView = view;
        // The listener is a debouncing one, so a quick burst of taps on the back image is
        // forwarded as a single onViewClicked call.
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
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
        target.tvReviewProgressTotalGoods = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_total_goods, "field 'tvReviewProgressTotalGoods'", TextView.class);
        target.tvReviewProgressAlreadySubmitQuantity = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_already_submit_quantity, "field 'tvReviewProgressAlreadySubmitQuantity'", TextView.class);
        target.mlvReviewProgress = Utils.findRequiredViewAsType(source, R.id.mlv_review_progress, "field 'mlvReviewProgress'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local and then nulls the field before clearing the views. This
        // makes a repeated unbind hit the IllegalStateException.
        ReviewProgressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.llNodata = null;
        target.tvReviewProgressTotalGoods = null;
        target.tvReviewProgressAlreadySubmitQuantity = null;
        target.mlvReviewProgress = null;

        // Removing the listener drops the anonymous listener's hold on the activity before the
        // view reference itself is released.
        titleLeftImgView.setOnClickListener(null);
        titleLeftImgView = null;
    }
}
