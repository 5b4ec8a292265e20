/*
 * Connects a TraceProductAdapter.TraceProductViewHoler to an item_trace row: the name and
 * logistics TextViews and the nested RecyclerView. unbind nulls these three fields and throws
 * IllegalStateException if it is called again.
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

public class TraceProductAdapter$TraceProductViewHoler_ViewBinding implements Unbinder {
  private TraceProductAdapter.TraceProductViewHoler target;

  @UiThread
  public TraceProductAdapter$TraceProductViewHoler_ViewBinding(
      TraceProductAdapter.TraceProductViewHoler target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvLogisticsinfo = Utils.findRequiredViewAsType(source, R.id.tv_logisticsinfo, "field 'tvLogisticsinfo'", TextView.class);
    // The id rv_trace_product is bound here to the field rvTraceBox. Keep the two in step when
    // renaming.
    target.rvTraceBox = Utils.findRequiredViewAsType(source, R.id.rv_trace_product, "field 'rvTraceBox'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceProductAdapter.TraceProductViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.tvProductName = null;
    target.tvLogisticsinfo = null;
    target.rvTraceBox = null;
  }
}
