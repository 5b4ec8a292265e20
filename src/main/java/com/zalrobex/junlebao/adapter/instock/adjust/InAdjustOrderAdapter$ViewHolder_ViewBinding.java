/*
 * Fills the six view fields of InAdjustOrderAdapter.ViewHolder from an inflated row and clears
 * them again. ButterKnife.bind in the holder's constructor creates one of these per row, passing
 * the holder and the row view. unbind undoes the constructor and may run only once.
 */
package com.zalrobex.junlebao.adapter.instock.adjust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class InAdjustOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InAdjustOrderAdapter.ViewHolder target;

  @UiThread
  public InAdjustOrderAdapter$ViewHolder_ViewBinding(InAdjustOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the child by id and casts it to the field's type; a missing id or a wrong
    // view type throws IllegalStateException naming the quoted field.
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
    InAdjustOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind hits the check above and throws.
    this.target = null;

    target.tvOrderid = null;
    target.tvGoodslist = null;
    target.tvDate = null;
    target.tvShipper = null;
    target.tvDeliverymode = null;
    target.btnStatus = null;
  }
}
