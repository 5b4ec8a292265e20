/*
 * Fills and clears the three TextView fields of a ReviewProgressResultAdapter holder. The
 * constructor looks up each id in the source view and casts the view, throwing with the field name
 * if the view is missing or of another type. unbind nulls every field and the target, and a second
 * call throws.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class ReviewProgressResultAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Set in the constructor and set to null by unbind, which marks the bindings as cleared.
    */
   private ReviewProgressResultAdapter.ViewHolder target;

   @UiThread
   public ReviewProgressResultAdapter$ViewHolder_ViewBinding(ReviewProgressResultAdapter.ViewHolder target, View source) {
      this.target = target;
      target.tvReviewProgressGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_goods_name, "field 'tvReviewProgressGoodsName'", TextView.class);
      target.tvReviewProgressGross = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_gross, "field 'tvReviewProgressGross'", TextView.class);
      target.tvReviewProgressAlreadySubmit = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_already_submit, "field 'tvReviewProgressAlreadySubmit'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ReviewProgressResultAdapter.ViewHolder target = this.target;
      // A second unbind finds target already null and throws instead of clearing again.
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
