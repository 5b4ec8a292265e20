/*
 * Finds the goods-name and count text views of one inventory difference row by id and assigns them
 * to the holder. On unbind it nulls them again. Because target is cleared first, a second unbind
 * throws IllegalStateException.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class DifferenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DifferenceAdapter.ViewHolder target;

  @UiThread
  public DifferenceAdapter$ViewHolder_ViewBinding(DifferenceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tvGoodsname'", TextView.class);
    // Throws if tv_count is absent from the row layout or is not a TextView.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DifferenceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsname = null;
    target.tvCount = null;
  }
}
