/*
 * Wires the five TextViews of a StoreOutOrderAdapter.ViewHolder to the views with matching ids in
 * a row, and clears them again in unbind. The constructor does all the lookups at once. unbind may
 * run once per binding, because it checks and then clears the stored target.
 */
package com.zalrobex.junlebao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class StoreOutOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is non-null from construction until the first unbind, which is how a
   * repeated unbind is detected.
   */
  private StoreOutOrderAdapter.ViewHolder target;

  @UiThread
  public StoreOutOrderAdapter$ViewHolder_ViewBinding(StoreOutOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the row, or the view there is not a
    // TextView, ButterKnife throws with the quoted field name. The row layout and the holder
    // fields must therefore stay in step.
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvGoodslist = Utils.findRequiredViewAsType(source, R.id.tv_goodslist, "field 'tvGoodslist'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOutOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, so a later unbind throws
    // instead of running twice.
    this.target = null;

    target.tvOrderid = null;
    target.tvGoodslist = null;
    target.tvDate = null;
    target.tvShipper = null;
    target.tvStatus = null;
  }
}
