/*
 * Finds the six views of one sales-return order row by resource id, stores them in the holder's
 * fields, and clears them again on unbind. The constructor fills the fields and keeps the holder
 * as target. A null target marks the binding as released.
 */
package com.zalrobex.junlebao.adapter.instock.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class SalesReturndAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesReturndAdapter.ViewHolder target;

  @UiThread
  public SalesReturndAdapter$ViewHolder_ViewBinding(SalesReturndAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type.
    // The quoted field name goes into that error message.
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvGoodslist = Utils.findRequiredViewAsType(source, R.id.tv_goodslist, "field 'tvGoodslist'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvDeliverymode = Utils.findRequiredViewAsType(source, R.id.tv_deliverymode, "field 'tvDeliverymode'", TextView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesReturndAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the check above and does
    // not clear anything twice.
    this.target = null;

    target.tvOrderid = null;
    target.tvGoodslist = null;
    target.tvDate = null;
    target.tvShipper = null;
    target.tvDeliverymode = null;
    target.btnStatus = null;
  }
}
