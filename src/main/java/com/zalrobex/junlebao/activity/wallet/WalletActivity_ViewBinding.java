/*
 * Connects WalletActivity's annotated fields to views found by id under a source view. Four of
 * those views get click listeners that forward the clicked view to onViewClicked, whose switch on
 * its id picks the action. The constructor stores each clickable view, and unbind clears fields
 * and listeners. It must be constructed once and unbound at most once, since a second unbind
 * throws.
 */
package com.zalrobex.junlebao.activity.wallet;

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

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means bindings were already cleared.
   */
  private WalletActivity target;

  /**
   * These four view fields exist only so unbind can detach the listeners set on them.
   */
  private View viewTitleLeftImg;

  private View viewBtnSettlement;

  private View viewLlMysettlement;

  private View viewLlIntegralMsg;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    // Forwarding v rather than a fixed action is what lets one onViewClicked serve all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views are looked up and cast in one step and need no stored reference.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.tvUnsettled = Utils.findRequiredViewAsType(source, R.id.tv_unsettled, "field 'tvUnsettled'", TextView.class);
    target.tvCumintegral = Utils.findRequiredViewAsType(source, R.id.tv_cumintegral, "field 'tvCumintegral'", TextView.class);
    // The settlement button is bound even while hidden, so its listener is ready once it is shown.
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onViewClicked'");
    target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", Button.class);
    viewBtnSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mysettlement, "field 'llMysettlement' and method 'onViewClicked'");
    target.llMysettlement = Utils.castView(view, R.id.ll_mysettlement, "field 'llMysettlement'", LinearLayout.class);
    viewLlMysettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_msg, "field 'llIntegralMsg' and method 'onViewClicked'");
    target.llIntegralMsg = Utils.castView(view, R.id.ll_integral_msg, "field 'llIntegralMsg'", LinearLayout.class);
    viewLlIntegralMsg = view;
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
    WalletActivity target = this.target;
    // A second call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on the view tree.
    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tvUnsettled = null;
    target.tvCumintegral = null;
    target.btnSettlement = null;
    target.llMysettlement = null;
    target.llIntegralMsg = null;

    // Each listener is removed before its reference is cleared, so the views stop pointing back at
    // the activity.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
    viewBtnSettlement.setOnClickListener(null);
    viewBtnSettlement = null;
    viewLlMysettlement.setOnClickListener(null);
    viewLlMysettlement = null;
    viewLlIntegralMsg.setOnClickListener(null);
    viewLlIntegralMsg = null;
  }
}
