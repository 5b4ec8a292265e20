/*
 * Connects the nine views of a supplement row, six text views and three buttons, to the matching
 * holder fields by id, and resets all of them to null on unbind. Binding happens once in the
 * constructor; unbind is allowed once afterwards and throws if the bindings were already cleared.
 * Every id must exist in the row with the expected view type, or the lookup fails at bind time.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class SupplementRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SupplementRecordAdapter.ViewHolder target;

  @UiThread
  public SupplementRecordAdapter$ViewHolder_ViewBinding(SupplementRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTaskname = Utils.findRequiredViewAsType(source, R.id.tv_taskname, "field 'tvTaskname'", TextView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // These three are looked up as buttons, so the views under their ids must be Button instances
    // for the cast to succeed.
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", Button.class);
    target.btnIscheck = Utils.findRequiredViewAsType(source, R.id.btn_ischeck, "field 'btnIscheck'", Button.class);
    target.btnSuccessOrFailure = Utils.findRequiredViewAsType(source, R.id.btn_success_or_failure, "field 'btnSuccessOrFailure'", Button.class);
    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplementRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskname = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvCategory = null;
    target.btnStatus = null;
    target.btnIscheck = null;
    target.btnSuccessOrFailure = null;
    target.tvDealer = null;
    target.tvStatus = null;
  }
}
