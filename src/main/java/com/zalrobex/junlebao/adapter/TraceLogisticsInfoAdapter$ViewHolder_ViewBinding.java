/*
 * Wires the eight TextView fields of TraceLogisticsInfoAdapter.ViewHolder to views inside an
 * inflated item layout, and clears them again. The constructor does every lookup at once against
 * the source view, and unbind reverses that work; unbind may run only once per instance.
 */
package com.zalrobex.junlebao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class TraceLogisticsInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private TraceLogisticsInfoAdapter.ViewHolder target;

  public TraceLogisticsInfoAdapter$ViewHolder_ViewBinding(TraceLogisticsInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to TextView. If the layout lacks
    // the id, ButterKnife throws and names the field from the description string, so every id here
    // must exist in the item layout.
    target.tvProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id, "field 'tvProductId'", TextView.class);
    target.tvProductOutType = Utils.findRequiredViewAsType(source, R.id.tv_product_out_type, "field 'tvProductOutType'", TextView.class);
    target.tvProductDate = Utils.findRequiredViewAsType(source, R.id.tv_product_date, "field 'tvProductDate'", TextView.class);
    target.tvProductOwner = Utils.findRequiredViewAsType(source, R.id.tv_product_owner, "field 'tvProductOwner'", TextView.class);
    target.tvProductSource = Utils.findRequiredViewAsType(source, R.id.tv_product_source, "field 'tvProductSource'", TextView.class);
    target.tvOutboundTarget = Utils.findRequiredViewAsType(source, R.id.tv_outbound_target, "field 'tvOutboundTarget'", TextView.class);
    target.tvActualOutboundTarget = Utils.findRequiredViewAsType(source, R.id.tv_actual_outbound_target, "field 'tvActualOutboundTarget'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
  }

  @Override
  public void unbind() {
    TraceLogisticsInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductId = null;
    target.tvProductOutType = null;
    target.tvProductDate = null;
    target.tvProductOwner = null;
    target.tvProductSource = null;
    target.tvOutboundTarget = null;
    target.tvActualOutboundTarget = null;
    target.tvOperator = null;
  }
}
