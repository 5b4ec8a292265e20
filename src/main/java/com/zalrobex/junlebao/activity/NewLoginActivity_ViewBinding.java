/*
 * Binds NewLoginActivity's fields to the login layout and wires four clickable views (login
 * button, forgot-password link and the two clear buttons) to the single onViewClicked(View)
 * handler, which tells them apart by id. Each clickable view is also kept in a private field so
 * unbind can detach its listener after nulling the activity's fields. unbind works once and throws
 * if it is called again.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  private View viewBtnLogin;

  private View viewTvForgetPassword;

  private View viewTvClearuser;

  private View viewTvClearpwd;

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: the view is found, cast to its field type, saved for
    // unbind and then given a listener.
    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    // castView fails with a message naming the field if the view at that id is not a Button.
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // Passing v through lets onViewClicked switch on v.getId(). The debouncing wrapper drops taps
    // that arrive before it is re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox gets no click binding here; its change listener is set in the activity's
    // initListeners.
    target.cbUser = Utils.findRequiredViewAsType(source, R.id.cb_user, "field 'cbUser'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forgetPassword, "field 'tvForgetPassword'", TextView.class);
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearuser, "field 'tvClearuser' and method 'onViewClicked'");
    target.tvClearuser = Utils.castView(view, R.id.tv_clearuser, "field 'tvClearuser'", TextView.class);
    viewTvClearuser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearpwd, "field 'tvClearpwd' and method 'onViewClicked'");
    target.tvClearpwd = Utils.castView(view, R.id.tv_clearpwd, "field 'tvClearpwd'", TextView.class);
    viewTvClearpwd = view;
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
    NewLoginActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.cbUser = null;
    target.tvForgetPassword = null;
    target.tvClearuser = null;
    target.tvClearpwd = null;

    // Each listener is removed so these views stop holding a handler that refers back to the
    // activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
    viewTvClearuser.setOnClickListener(null);
    viewTvClearuser = null;
    viewTvClearpwd.setOnClickListener(null);
    viewTvClearpwd = null;
  }
}
