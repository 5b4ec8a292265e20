package com.zalrobex.junlebao.activity.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

/**
 * Connects ApplyRevampActivity's annotated fields to views found under the given source view and
 * sends clicks on the back image, the reason field and the submit button to onViewClicked. The
 * constructor looks each view up by id and casts it to the field's type. It keeps the three
 * clickable views in its own fields so unbind can detach their listeners later. unbind may run
 * once per binding; it clears every target field and listener, and a second call throws
 * IllegalStateException.
 */
public class ApplyRevampActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind sets it to null and uses that null to reject a second
   * unbind.
   */
  private ApplyRevampActivity target;

  /**
   * These three are held only so unbind can remove their click listeners; the other views need no
   * cleanup beyond nulling the target's fields.
   */
  private View titleLeftImgView;
  private View edtApplyReasonView;
  private View btnSubmitApplyView;

  @UiThread
  public ApplyRevampActivity_ViewBinding(final ApplyRevampActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the description string if the id is absent from the layout, so
    // a layout without this id cannot be bound.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept locally.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edt_apply_reason, "field 'edtApplyReason' and method 'onViewClicked'");
    target.edtApplyReason = Utils.castView(view, R.id.edt_apply_reason, "field 'edtApplyReason'", EditText.class);
    edtApplyReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_apply, "field 'btnSubmitApply' and method 'onViewClicked'");
    target.btnSubmitApply = Utils.castView(view, R.id.btn_submit_apply, "field 'btnSubmitApply'", Button.class);
    btnSubmitApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRevampActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind call fails at the check above rather than
    // touching views twice.
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightImg = null;
    target.edtApplyReason = null;
    target.btnSubmitApply = null;
    target.titleRightTxt = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from being
    // reached through these views after unbinding.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    edtApplyReasonView.setOnClickListener(null);
    edtApplyReasonView = null;
    btnSubmitApplyView.setOnClickListener(null);
    btnSubmitApplyView = null;
  }
}
