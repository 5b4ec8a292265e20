/*
 * Looks up the three text views of a review-progress row in the given view and stores them in the
 * holder's fields, then sets those fields back to null on unbind. The constructor must run before
 * unbind, and unbind works only once: a second call finds the target already null and throws.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class SubmitGetReviewProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmitGetReviewProgressAdapter.ViewHolder target;

  @UiThread
  public SubmitGetReviewProgressAdapter$ViewHolder_ViewBinding(SubmitGetReviewProgressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row or the
    // view there is not a TextView.
    target.tvReviewProgressGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_goods_name, "field 'tvReviewProgressGoodsName'", TextView.class);
    target.tvReviewProgressGross = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_gross, "field 'tvReviewProgressGross'", TextView.class);
    target.tvReviewProgressAlreadySubmit = Utils.findRequiredViewAsType(source, R.id.tv_review_progress_already_submit, "field 'tvReviewProgressAlreadySubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitGetReviewProgressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReviewProgressGoodsName = null;
    target.tvReviewProgressGross = null;
    target.tvReviewProgressAlreadySubmit = null;
  }
}
