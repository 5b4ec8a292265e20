/*
 * Finds a submit-record row's three text views and its nested list view by id and assigns them
 * into the holder, and clears those four fields again on unbind. The target field doubles as a
 * guard: unbind nulls it first, so a second unbind throws instead of clearing twice.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.view.MyListView;

public class SubmitRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmitRecordAdapter.ViewHolder target;

  @UiThread
  public SubmitRecordAdapter$ViewHolder_ViewBinding(SubmitRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubmitNumber = Utils.findRequiredViewAsType(source, R.id.tv_submit_number, "field 'tvSubmitNumber'", TextView.class);
    target.tvSingleSubmitSumTotal = Utils.findRequiredViewAsType(source, R.id.tv_single_submit_sum_total, "field 'tvSingleSubmitSumTotal'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    // The nested list must be of this custom list view class; the lookup fails when the view under
    // this id is of another class.
    target.mlvSubmitRecord = Utils.findRequiredViewAsType(source, R.id.mlv_submit_record, "field 'mlvSubmitRecord'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmitNumber = null;
    target.tvSingleSubmitSumTotal = null;
    target.tvSubmitTime = null;
    target.mlvSubmitRecord = null;
  }
}
