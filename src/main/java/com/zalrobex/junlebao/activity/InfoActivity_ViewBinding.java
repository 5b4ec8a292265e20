/*
 * Binds the views of an inflated layout into an InfoActivity's fields, and wires six of them to
 * the activity's single click handler. The constructor looks up each view by resource id under the
 * source view, casts it to the field's type and stores it on the target. It also keeps the
 * clickable views so their listeners can be detached later. unbind reverses all of this, and a
 * second call to it fails.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, set by the constructor and cleared by unbind, which treats a null value as a
   * second call.
   */
  private InfoActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view; the other view fields
   * below follow the same pattern.
   */
  private View viewTitleLeftImg;

  private View viewRlLinkman;

  private View viewRlPhone;

  private View viewRlGender;

  private View viewRlQq;

  private View viewRlEmail;

  /**
   * Must run on the UI thread after the layout is inflated. Every lookup is required:
   * Utils.findRequiredView throws when an id is absent from source, and the description string
   * names the field in that error.
   */
  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same instance feeds the cast field, the listener
    // and the kept reference.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    // DebouncingOnClickListener drops a further click that arrives before its debounce resets, so
    // a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call the same onViewClicked, so the activity must tell them
        // apart by the id of v.
        target.onViewClicked(v);
      }
    });
    // Display-only views are bound in one step with findRequiredViewAsType, which throws if the
    // view is missing or is not of the given type.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_linkman, "field 'rlLinkman' and method 'onViewClicked'");
    target.rlLinkman = Utils.castView(view, R.id.rl_linkman, "field 'rlLinkman'", RelativeLayout.class);
    viewRlLinkman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    viewRlQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.ivIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon5, "field 'ivIcon5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
    target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    viewRlEmail = view;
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
    InfoActivity target = this.target;
    // The target is cleared before anything else, so any later call fails here instead of touching
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree once unbound.
    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvLinkman = null;
    target.ivIcon1 = null;
    target.rlLinkman = null;
    target.tvPhone = null;
    target.ivIcon2 = null;
    target.rlPhone = null;
    target.tvGender = null;
    target.ivIcon3 = null;
    target.rlGender = null;
    target.tvQq = null;
    target.ivIcon4 = null;
    target.rlQq = null;
    target.tvEmail = null;
    target.ivIcon5 = null;
    target.rlEmail = null;

    // Removing each listener breaks the link from the view back to this binding and its target;
    // the kept reference is then released.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
    viewRlLinkman.setOnClickListener(null);
    viewRlLinkman = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    viewRlQq.setOnClickListener(null);
    viewRlQq = null;
    viewRlEmail.setOnClickListener(null);
    viewRlEmail = null;
  }
}
