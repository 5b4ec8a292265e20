/*
 * Connects a TraceBoxAdapter.TraceBoxViewHolder to its row: two TextViews and the nested
 * RecyclerView found under rv_trace_product. unbind nulls those three fields and may run only once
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

public class TraceBoxAdapter$TraceBoxViewHolder_ViewBinding implements Unbinder {
  private TraceBoxAdapter.TraceBoxViewHolder target;

  @UiThread
  public TraceBoxAdapter$TraceBoxViewHolder_ViewBinding(TraceBoxAdapter.TraceBoxViewHolder target,
      View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvLogisticsinfo = Utils.findRequiredViewAsType(source, R.id.tv_logisticsinfo, "field 'tvLogisticsinfo'", TextView.class);
    // The layout id is rv_trace_product while the field is rvTraceBar. Renaming either one means
    // changing this lookup.
    target.rvTraceBar = Utils.findRequiredViewAsType(source, R.id.rv_trace_product, "field 'rvTraceBar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceBoxAdapter.TraceBoxViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvLogisticsinfo = null;
    target.rvTraceBar = null;
  }
}
