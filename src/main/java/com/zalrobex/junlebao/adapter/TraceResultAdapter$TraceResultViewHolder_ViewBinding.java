/*
 * Connects a TraceResultAdapter.TraceResultViewHolder to an item_trace row: the product name and
 * logistics TextViews and the nested RecyclerView. unbind nulls these fields and may run only once
 * per binding.
 */
package com.zalrobex.junlebao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class TraceResultAdapter$TraceResultViewHolder_ViewBinding implements Unbinder {
  private TraceResultAdapter.TraceResultViewHolder target;

  @UiThread
  public TraceResultAdapter$TraceResultViewHolder_ViewBinding(
      TraceResultAdapter.TraceResultViewHolder target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvLogisticsinfo = Utils.findRequiredViewAsType(source, R.id.tv_logisticsinfo, "field 'tvLogisticsinfo'", TextView.class);
    // rv_trace_product is the same id used by the product and box bindings, bound here to the
    // field rvTraceProduct.
    target.rvTraceProduct = Utils.findRequiredViewAsType(source, R.id.rv_trace_product, "field 'rvTraceProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceResultAdapter.TraceResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws IllegalStateException.
    this.target = null;

    target.tvProductName = null;
    target.tvLogisticsinfo = null;
    target.rvTraceProduct = null;
  }
}
