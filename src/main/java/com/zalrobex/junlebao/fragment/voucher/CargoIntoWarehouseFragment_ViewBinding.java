/*
 * Connects CargoIntoWarehouseFragment to its layout by looking up the no-data text, the no-data
 * container, the list and the refresh layout by id and storing them in the fragment's fields.
 * unbind later clears those fields and may run only once.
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

public class CargoIntoWarehouseFragment_ViewBinding implements Unbinder {
  private CargoIntoWarehouseFragment target;

  @UiThread
  public CargoIntoWarehouseFragment_ViewBinding(CargoIntoWarehouseFragment target, View source) {
    this.target = target;

    // Each lookup throws when a view with that id is missing or has a different type.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
    target.lvOutindent = Utils.findRequiredViewAsType(source, R.id.lv_outindent, "field 'lvOutindent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoIntoWarehouseFragment target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.llNodata = null;
    target.lvOutindent = null;
    target.refresh = null;
  }
}
