/*
 * Attaches the four view fields of PurchaseOutWarehouseFragment to views looked up by id in a root
 * view, and detaches them again. The constructor finds each id and casts it to the field's type,
 * failing if the view is absent. unbind nulls those fields.
 */
package com.zalrobex.junlebao.fragment.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalrobex.junlebao.R;

public class PurchaseOutWarehouseFragment_ViewBinding implements Unbinder {
  private PurchaseOutWarehouseFragment target;

  @UiThread
  public PurchaseOutWarehouseFragment_ViewBinding(PurchaseOutWarehouseFragment target,
      View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
    target.lvOutindent = Utils.findRequiredViewAsType(source, R.id.lv_outindent, "field 'lvOutindent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOutWarehouseFragment target = this.target;
    // Clearing target first makes a second unbind throw here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.llNodata = null;
    target.lvOutindent = null;
    target.refresh = null;
  }
}
