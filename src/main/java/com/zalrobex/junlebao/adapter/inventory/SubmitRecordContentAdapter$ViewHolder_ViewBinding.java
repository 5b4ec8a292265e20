/*
 * Binds the product-name and product-number text views of a submit-record content row into its
 * holder, and on unbind nulls both fields and drops the holder reference. The reference is checked
 * before clearing, so a repeated unbind throws an exception.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class SubmitRecordContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmitRecordContentAdapter.ViewHolder target;

  @UiThread
  public SubmitRecordContentAdapter$ViewHolder_ViewBinding(SubmitRecordContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubmitRecordProductName = Utils.findRequiredViewAsType(source, R.id.tv_submit_record_product_name, "field 'tvSubmitRecordProductName'", TextView.class);
    target.tvSubmitRecordProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_submit_record_product_number, "field 'tvSubmitRecordProductNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitRecordContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmitRecordProductName = null;
    target.tvSubmitRecordProductNumber = null;
  }
}
