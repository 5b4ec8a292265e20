/*
 * Looks up each annotated view of ExchangeGoodsActivity in the given layout by id and stores it in
 * the activity's fields. It also routes taps on the title's left image to onViewClicked. unbind
 * reverses this: it clears those fields and the listener, and it may run only once.
 */
package com.zalrobex.junlebao.activity.instock.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalrobex.junlebao.R;

public class ExchangeGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private ExchangeGoodsActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  private View viewTitleLeftImg;

  @UiThread
  public ExchangeGoodsActivity_ViewBinding(final ExchangeGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail at bind time if an id is absent or the view has another type.
    // Such a mismatch is caught at once instead of showing up later as a null field.
    target.lvExchangegoods = Utils.findRequiredViewAsType(source, R.id.lv_exchangegoods, "field 'lvExchangegoods'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    // The view is fetched once and then cast, because the same instance serves as the field and as
    // the host of the click listener.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    // The debouncing listener filters rapid repeated taps, so finish is not triggered twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeGoodsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvExchangegoods = null;
    target.refresh = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleLeftImg = null;
    target.titleRightImg = null;
    target.llNodata = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
  }
}
