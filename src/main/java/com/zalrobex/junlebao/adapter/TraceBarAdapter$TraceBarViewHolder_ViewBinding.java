/*
 * Looks up the eight TextViews of a TraceBarAdapter.TraceBarViewHolder by id in the given view and
 * assigns them to the holder's fields. unbind nulls those fields and detaches the holder. A
 * binding can be unbound once. A second call finds the target already null and throws
 * IllegalStateException.
 */
package com.zalrobex.junlebao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class TraceBarAdapter$TraceBarViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is non-null between construction and the first unbind.
   */
  private TraceBarAdapter.TraceBarViewHolder target;

  @UiThread
  public TraceBarAdapter$TraceBarViewHolder_ViewBinding(TraceBarAdapter.TraceBarViewHolder target,
      View source) {
    this.target = target;

    // All eight ids are required. A missing view, or a view that is not a TextView, makes the
    // lookup throw with the quoted field name, so the holder's constructor fails before the holder
    // can be used.
    target.tvProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id, "field 'tvProductId'", TextView.class);
    target.tvProductOutType = Utils.findRequiredViewAsType(source, R.id.tv_product_out_type, "field 'tvProductOutType'", TextView.class);
    target.tvProductDate = Utils.findRequiredViewAsType(source, R.id.tv_product_date, "field 'tvProductDate'", TextView.class);
    target.tvProductOwner = Utils.findRequiredViewAsType(source, R.id.tv_product_owner, "field 'tvProductOwner'", TextView.class);
    target.tvProductSource = Utils.findRequiredViewAsType(source, R.id.tv_product_source, "field 'tvProductSource'", TextView.class);
    target.tvOutboundTarget = Utils.findRequiredViewAsType(source, R.id.tv_outbound_target, "field 'tvOutboundTarget'", TextView.class);
    // The optional target and operator lines are still required here. bind hides them by
    // visibility, so they must exist in the layout even when they show nothing.
    target.tvActualOutboundTarget = Utils.findRequiredViewAsType(source, R.id.tv_actual_outbound_target, "field 'tvActualOutboundTarget'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceBarAdapter.TraceBarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so any later unbind throws before touching
    // the fields.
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
