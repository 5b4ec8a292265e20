/*
 * Connects OutManagerActivity to its inflated layout. The constructor looks up each of the nine
 * views in the source view and stores it in the activity's field. On the five clickable views it
 * also installs a listener that forwards to onViewClicked. unbind undoes all of this: it nulls the
 * activity's fields and detaches the listeners, and it may run only once.
 */
package com.zalrobex.junlebao.activity.outstock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class OutManagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private OutManagerActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so that unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View titleLeftImgView;
  private View ivOutPurchaseView;
  private View ivOutAdjustView;
  private View ivOutExchangegoodsView;
  private View ivStoreAdjustView;

  /**
   * Each required lookup throws IllegalStateException if the id is not found under source. The
   * message string names the field and method, so a missing view points straight at its binding.
   */
  @UiThread
  public OutManagerActivity_ViewBinding(final OutManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before the assignment, and fails
    // with the field name if it is not.
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. A fast double tap therefore opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the combined find-and-cast call. No extra reference is
    // kept for them, because no listener has to be removed later.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_out_purchase, "field 'ivOutPurchase' and method 'onViewClicked'");
    target.ivOutPurchase = Utils.castView(view, R.id.iv_out_purchase, "field 'ivOutPurchase'", ImageView.class);
    ivOutPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_out_adjust, "field 'ivOutAdjust' and method 'onViewClicked'");
    target.ivOutAdjust = Utils.castView(view, R.id.iv_out_adjust, "field 'ivOutAdjust'", ImageView.class);
    ivOutAdjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_out_exchangegoods, "field 'ivOutExchangegoods' and method 'onViewClicked'");
    target.ivOutExchangegoods = Utils.castView(view, R.id.iv_out_exchangegoods, "field 'ivOutExchangegoods'", ImageView.class);
    ivOutExchangegoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_adjust, "field 'ivStoreAdjust' and method 'onViewClicked'");
    target.ivStoreAdjust = Utils.castView(view, R.id.iv_store_adjust, "field 'ivStoreAdjust'", ImageView.class);
    ivStoreAdjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutManagerActivity target = this.target;
    // A second unbind call finds target null and throws, instead of silently nulling already-null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.ivOutPurchase = null;
    target.ivOutAdjust = null;
    target.ivOutExchangegoods = null;
    target.ivStoreAdjust = null;

    // Clearing each listener drops the anonymous listener objects, which capture the activity.
    // Nulling the field then releases the view itself.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    ivOutPurchaseView.setOnClickListener(null);
    ivOutPurchaseView = null;
    ivOutAdjustView.setOnClickListener(null);
    ivOutAdjustView = null;
    ivOutExchangegoodsView.setOnClickListener(null);
    ivOutExchangegoodsView = null;
    ivStoreAdjustView.setOnClickListener(null);
    ivStoreAdjustView = null;
  }
}
