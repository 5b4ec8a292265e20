/*
 * Connects SupplementDetailsActivity to its inflated layout. The constructor looks up each
 * required view in source, casts it to the field's type and stores it on the target. Clicks on the
 * left title image, the right title text and the end button are routed to target.onViewClicked
 * through debouncing listeners. unbind nulls every field, listener and the target reference, so it
 * works only once; a second call throws IllegalStateException.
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

public class SupplementDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private SupplementDetailsActivity target;

  /**
   * Kept so unbind can remove this view's click listener after the target's field has been
   * cleared; the next two fields serve the same purpose for their views.
   */
  private View titleLeftImgView;

  private View titleRightTxtView;

  private View btnEndView;

  @UiThread
  public SupplementDetailsActivity_ViewBinding(final SupplementDetailsActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, the lookup fails, and the description names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // The debouncing listener drops clicks that arrive before its reset runs on the main thread
    // after the previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling are found and cast in a single call, without keeping a separate
    // reference.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_txt, "field 'titleRightTxt' and method 'onViewClicked'");
    target.titleRightTxt = Utils.castView(view, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    titleRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.tvSupplementName = Utils.findRequiredViewAsType(source, R.id.tv_supplement_name, "field 'tvSupplementName'", TextView.class);
    target.tvSupplementId = Utils.findRequiredViewAsType(source, R.id.tv_supplement_id, "field 'tvSupplementId'", TextView.class);
    target.tvSupplementStartTime = Utils.findRequiredViewAsType(source, R.id.tv_supplement_start_time, "field 'tvSupplementStartTime'", TextView.class);
    target.tvSupplementEndTime = Utils.findRequiredViewAsType(source, R.id.tv_supplement_end_time, "field 'tvSupplementEndTime'", TextView.class);
    target.tvCreatorname = Utils.findRequiredViewAsType(source, R.id.tv_creatorname, "field 'tvCreatorname'", TextView.class);
    target.tvCreatortype = Utils.findRequiredViewAsType(source, R.id.tv_creatortype, "field 'tvCreatortype'", TextView.class);
    target.tvTargetname = Utils.findRequiredViewAsType(source, R.id.tv_targetname, "field 'tvTargetname'", TextView.class);
    target.tvTargetrole = Utils.findRequiredViewAsType(source, R.id.tv_targetrole, "field 'tvTargetrole'", TextView.class);
    target.lvOperators = Utils.findRequiredViewAsType(source, R.id.lv_operators, "field 'lvOperators'", MyListView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.llDifference = Utils.findRequiredViewAsType(source, R.id.ll_difference, "field 'llDifference'", LinearLayout.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    // btnEnd is bound the same way as the title views, so its clicks also reach onViewClicked and
    // start submitConfirm.
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onViewClicked'");
    target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", Button.class);
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplementDetailsActivity target = this.target;
    // A null target means unbind has already run; throwing here stops a second call from touching
    // cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity
    // whatever happens next.
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tvSupplementName = null;
    target.tvSupplementId = null;
    target.tvSupplementStartTime = null;
    target.tvSupplementEndTime = null;
    target.tvCreatorname = null;
    target.tvCreatortype = null;
    target.tvTargetname = null;
    target.tvTargetrole = null;
    target.lvOperators = null;
    target.listview = null;
    target.llDifference = null;
    target.llDetails = null;
    target.btnEnd = null;

    // The kept view references are used because the target's fields are already null at this
    // point; removing the listeners drops their hold on the activity.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    titleRightTxtView.setOnClickListener(null);
    titleRightTxtView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
  }
}
