/*
 * Binds SettlementOrderActivity's annotated fields to views in a root view and wires the back
 * image to its click method. Each id is required and cast to the field's declared type, including
 * the TabLayout and ViewPager. The back image is the only view with a listener, so it is the only
 * one kept for unbind. unbind nulls every bound field, removes that listener and throws if called
 * again.
 */
package com.zalrobex.junlebao.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class SettlementOrderActivity_ViewBinding implements Unbinder {
  private SettlementOrderActivity target;

  /**
   * Kept only so unbind can detach the click listener; no other view here has one.
   */
  private View viewTitleLeftImg;

  @UiThread
  public SettlementOrderActivity_ViewBinding(final SettlementOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    // The forwarded call passes no view, matching the activity's no-argument onViewClicked.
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
    // The tab bar and pager must be present in the layout with these exact types, or binding
    // throws before initViews can use them.
    target.tabMySettlement = Utils.findRequiredViewAsType(source, R.id.tab_my_settlement, "field 'tabMySettlement'", TabLayout.class);
    target.vpMySettlement = Utils.findRequiredViewAsType(source, R.id.vp_my_settlement, "field 'vpMySettlement'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementOrderActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tabMySettlement = null;
    target.vpMySettlement = null;

    // The listener is detached through the stored view, since titleLeftImg on the activity was
    // just set to null.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
  }
}
