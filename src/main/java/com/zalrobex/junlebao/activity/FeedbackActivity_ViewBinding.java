/*
 * Binds FeedbackActivity's title bar, form widgets and submit button into the activity's fields,
 * and routes clicks on two of them to its handler. The constructor looks up each view by id under
 * source, casts it to the field's widget type and assigns it into the target. The title-left image
 * and the submit button also get a debouncing listener that calls target.onViewClicked(v).
 * unbind() nulls every field the constructor set and detaches both listeners, and it throws if it
 * is called a second time.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); null afterwards is what marks the bindings as
   * cleared.
   */
  private FeedbackActivity target;

  /**
   * Kept apart from target.titleLeftImg so that unbind() can still detach the listener after the
   * target's fields have been nulled.
   */
  private View viewTitleLeftImg;

  private View viewBtnSubmit;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that need this view, for the library's error
    // message if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    // The debouncing base class filters out rapid repeat clicks before calling doClick, so a
    // double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both click views share this one handler and pass the clicked view, so the handler can
        // branch on its id.
        target.onViewClicked(v);
      }
    });
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
    target.rbYewu = Utils.findRequiredViewAsType(source, R.id.rb_yewu, "field 'rbYewu'", RadioButton.class);
    target.rbXitong = Utils.findRequiredViewAsType(source, R.id.rb_xitong, "field 'rbXitong'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.rgFeedbackType = Utils.findRequiredViewAsType(source, R.id.rg_feedbackType, "field 'rgFeedbackType'", RadioGroup.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Reuses the local view variable; the title image's view is already saved in viewTitleLeftImg,
    // so overwriting it here loses nothing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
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
    FeedbackActivity target = this.target;
    // A second unbind() fails fast here instead of running into already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.spType = null;
    target.rbYewu = null;
    target.rbXitong = null;
    target.rbOther = null;
    target.rgFeedbackType = null;
    target.etTitle = null;
    target.etContent = null;
    target.btnSubmit = null;

    // Clearing the listeners drops the anonymous classes, which capture target, so the views no
    // longer reference the activity.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
