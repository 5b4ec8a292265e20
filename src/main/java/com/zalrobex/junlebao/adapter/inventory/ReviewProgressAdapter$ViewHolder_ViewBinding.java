/*
 * Fills and clears the three TextView fields of a ReviewProgressAdapter row holder. The
 * constructor looks up each id in the source view and casts the view, throwing with the field name
 * if it is missing or of another type. unbind nulls the fields and the target, and a second call
 * throws.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class ReviewProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Set in the constructor and set to null by unbind, so it doubles as the bound flag.
    */
   private ReviewProgressAdapter.ViewHolder target;

   @UiThread
   public ReviewProgressAdapter$ViewHolder_ViewBinding(ReviewProgressAdapter.ViewHolder target, View source) {
      this.target = target;
      target.tvReviewProgressGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_goods_name, "field 'tvReviewProgressGoodsName'", TextView.class);
      target.tvReviewProgressGross = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_gross, "field 'tvReviewProgressGross'", TextView.class);
      target.tvReviewProgressAlreadySubmit = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_already_submit, "field 'tvReviewProgressAlreadySubmit'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ReviewProgressAdapter.ViewHolder target = this.target;
      // A null target means the bindings were already cleared, so the call throws instead.
      if(target != null) {
         this.target = null;
         target.tvReviewProgressGoodsName = null;
         target.tvReviewProgressGross = null;
         target.tvReviewProgressAlreadySubmit = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
