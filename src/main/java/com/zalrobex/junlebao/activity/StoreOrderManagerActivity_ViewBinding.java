/*
 * Connects a StoreOrderManagerActivity to its seven layout views, namely the title bar, the tab
 * strip and the pager. Each view is found by id and cast to its field type. The back image's taps
 * are forwarded to the activity's onViewClicked. unbind clears the fields and that listener, and
 * throws if it is called again.
 */
package com.zalrobex.junlebao.activity;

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

public class StoreOrderManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It becomes null after unbind and is how a repeated
   * unbind is detected.
   */
  private StoreOrderManagerActivity target;

  /**
   * Held only so that unbind can detach the back image's click listener.
   */
  private View titleLeftImgView;

  @UiThread
  public StoreOrderManagerActivity_ViewBinding(final StoreOrderManagerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // The debouncing listener filters out rapid repeat taps before it calls the no-argument
    // handler.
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
    // The tab strip and pager are found and cast without click handlers, and both must exist in
    // the layout or the binding throws.
    target.tabStoreorder = Utils.findRequiredViewAsType(source, R.id.tab_storeorder, "field 'tabStoreorder'", TabLayout.class);
    target.vpVoucher = Utils.findRequiredViewAsType(source, R.id.vp_voucher, "field 'vpVoucher'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before this.target is cleared, so the field nulling below
    // still reaches it.
    StoreOrderManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tabStoreorder = null;
    target.vpVoucher = null;

    // The listener captured the activity, so it is removed to stop the view from keeping the
    // activity reachable.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
  }
}
