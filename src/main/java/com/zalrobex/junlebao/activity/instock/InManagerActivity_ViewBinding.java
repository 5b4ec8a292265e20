/*
 * Fills InManagerActivity's ten view fields from its layout and routes taps on six of them to
 * onViewClicked. For each clickable view, the constructor finds the view, casts it, stores it in
 * the target, keeps its own reference, and attaches a debouncing listener that calls the activity.
 * The plain title texts and the right image only get a typed lookup. unbind clears the target's
 * fields, then uses the kept references to remove each listener. It may run once after the
 * constructor; a second call throws.
 */
package com.zalrobex.junlebao.activity.instock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class InManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and a repeated unbind detects that null.
   */
  private InManagerActivity target;

  /**
   * Each of these six references exists only so unbind can detach a listener after it has nulled
   * the matching field on target.
   */
  private View titleLeftImgView;

  private View ivInPurchaseView;

  private View ivInAdjustView;

  private View ivInitpurchaseView;

  private View ivSalesReturnView;

  private View ivChangeGoodsView;

  /**
   * Must run on the UI thread, since it attaches click listeners to views.
   */
  @UiThread
  public InManagerActivity_ViewBinding(final InManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id. The description string names the field
    // and handler in that error.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    // castView fails, naming the field, if the view is not an ImageView.
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // Debouncing means a fast double tap on a tile starts its activity once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views are looked up and cast in one step and get no kept reference.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    // titleRightImg is bound without a listener, so taps on it never reach onViewClicked.
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    // Every tile follows the same four steps: find, cast into the field, keep a reference, attach
    // a listener. A new tile must add all four, plus the cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.iv_in_purchase, "field 'ivInPurchase' and method 'onViewClicked'");
    target.ivInPurchase = Utils.castView(view, R.id.iv_in_purchase, "field 'ivInPurchase'", ImageView.class);
    ivInPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_in_adjust, "field 'ivInAdjust' and method 'onViewClicked'");
    target.ivInAdjust = Utils.castView(view, R.id.iv_in_adjust, "field 'ivInAdjust'", ImageView.class);
    ivInAdjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_initpurchase, "field 'ivInitpurchase' and method 'onViewClicked'");
    target.ivInitpurchase = Utils.castView(view, R.id.iv_initpurchase, "field 'ivInitpurchase'", ImageView.class);
    ivInitpurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sales_return, "field 'ivSalesReturn' and method 'onViewClicked'");
    target.ivSalesReturn = Utils.castView(view, R.id.iv_sales_return, "field 'ivSalesReturn'", ImageView.class);
    ivSalesReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_goods, "field 'ivChangeGoods' and method 'onViewClicked'");
    target.ivChangeGoods = Utils.castView(view, R.id.iv_change_goods, "field 'ivChangeGoods'", ImageView.class);
    ivChangeGoodsView = view;
    // All six listeners forward to the same onViewClicked, which tells the tiles apart by view id.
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
    InManagerActivity target = this.target;
    // Guards against a second unbind. Calling it twice is treated as an error rather than ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later call fails at the guard above.
    this.target = null;

    // Nulling these fields keeps the activity from holding its views after unbind.
    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.ivInPurchase = null;
    target.ivInAdjust = null;
    target.ivInitpurchase = null;
    target.ivSalesReturn = null;
    target.ivChangeGoods = null;

    // Each listener captured target. Removing it and dropping the reference lets the activity be
    // released even if the views outlive it.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    ivInPurchaseView.setOnClickListener(null);
    ivInPurchaseView = null;
    ivInAdjustView.setOnClickListener(null);
    ivInAdjustView = null;
    ivInitpurchaseView.setOnClickListener(null);
    ivInitpurchaseView = null;
    ivSalesReturnView.setOnClickListener(null);
    ivSalesReturnView = null;
    ivChangeGoodsView.setOnClickListener(null);
    ivChangeGoodsView = null;
  }
}
