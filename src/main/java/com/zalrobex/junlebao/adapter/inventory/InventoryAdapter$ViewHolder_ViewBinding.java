/*
 * Fills the nine view fields of an InventoryAdapter row holder from an inflated row, and clears
 * them again later. The constructor looks up each id in the source view and casts the view to
 * TextView or Button. A missing id or a wrong type makes the lookup throw, and the message names
 * the field. ButterKnife.bind in the holder's constructor reaches this class. unbind may run once
 * per instance.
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

public class InventoryAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * The holder whose fields this instance writes. It stays referenced until unbind sets it to
    * null.
    */
   private InventoryAdapter.ViewHolder target;

   @UiThread
   public InventoryAdapter$ViewHolder_ViewBinding(InventoryAdapter.ViewHolder target, View source) {
      this.target = target;
      target.tvTaskname = Utils.findRequiredViewAsType(source, R.id.tv_taskname, "field 'tvTaskname'", TextView.class);
      target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
      target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
      target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
      target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", Button.class);
      target.btnIscheck = Utils.findRequiredViewAsType(source, R.id.btn_ischeck, "field 'btnIscheck'", Button.class);
      target.btnSuccessOrFailure = Utils.findRequiredViewAsType(source, R.id.btn_success_or_failure, "field 'btnSuccessOrFailure'", Button.class);
      target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
      target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      InventoryAdapter.ViewHolder target = this.target;
      // A null target means unbind already ran, so a second call throws instead of clearing the
      // fields again.
      if(target != null) {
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
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
