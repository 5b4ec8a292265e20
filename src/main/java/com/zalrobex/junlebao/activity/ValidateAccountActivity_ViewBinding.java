/*
 * Binds the views of the account-validation screen onto fields of a ValidateAccountActivity and
 * routes clicks back to it. The constructor finds each view by id in the source view, casts it and
 * stores it in the activity. For the five clickable views it also keeps the view in a field of its
 * own and attaches a debouncing listener that forwards to the activity's onViewClicked. unbind may
 * run only once: it clears the activity's view fields, then detaches each listener and drops the
 * kept views.
 */
package com.zalrobex.junlebao.activity;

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

public class ValidateAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which marks the binding as
   * released.
   */
  private ValidateAccountActivity target;

  /**
   * Kept so unbind can remove the click listener attached to this view; the other kept views below
   * serve the same purpose.
   */
  private View viewEtUserName;

  private View viewTitleLeftImg;

  private View viewEtIdentifyingcode;

  private View viewIvIdentifyingcode;

  private View viewBtnLogin;

  @UiThread
  public ValidateAccountActivity_ViewBinding(final ValidateAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source and uses the description string in
    // its message; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    // Every clickable view here forwards to the same onViewClicked, which tells them apart by the
    // View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title views without a click handler are found and cast in one step. They are not kept here,
    // since unbind has no listener to remove from them.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_userName, "field 'etUserName' and method 'onViewClicked'");
    target.etUserName = Utils.castView(view, R.id.et_userName, "field 'etUserName'", EditText.class);
    viewEtUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_identifyingcode, "field 'etIdentifyingcode' and method 'onViewClicked'");
    target.etIdentifyingcode = Utils.castView(view, R.id.et_identifyingcode, "field 'etIdentifyingcode'", EditText.class);
    viewEtIdentifyingcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identifyingcode, "field 'ivIdentifyingcode' and method 'onViewClicked'");
    target.ivIdentifyingcode = Utils.castView(view, R.id.iv_identifyingcode, "field 'ivIdentifyingcode'", ImageView.class);
    viewIvIdentifyingcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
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
    ValidateAccountActivity target = this.target;
    // A second call fails here instead of running into the fields cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.etUserName = null;
    target.etIdentifyingcode = null;
    target.ivIdentifyingcode = null;
    target.btnLogin = null;

    // Detaching the listeners cuts their link to the final target captured by the constructor, so
    // later clicks no longer reach the activity.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
    viewEtUserName.setOnClickListener(null);
    viewEtUserName = null;
    viewEtIdentifyingcode.setOnClickListener(null);
    viewEtIdentifyingcode = null;
    viewIvIdentifyingcode.setOnClickListener(null);
    viewIvIdentifyingcode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
