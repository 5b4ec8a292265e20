/*
 * Wires SubStoreInOrderDetailsActivity's annotated fields and click handlers to views in an
 * inflated layout. The constructor looks up each required view under the given root, casts it to
 * the field's type and stores it on the activity. It attaches click listeners to the back image
 * and the error row, and both call the activity's onViewClicked. unbind reverses this by clearing
 * the fields and listeners, and can run only once per instance.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.view.MyListView;

public class SubStoreInOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null after unbind, which marks the bindings as
   * released.
   */
  private SubStoreInOrderDetailsActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still detach the listener after that
   * field is nulled.
   */
  private View titleLeftImgView;
  private View rlHaserrorView;

  @UiThread
  public SubStoreInOrderDetailsActivity_ViewBinding(final SubStoreInOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description string if the id is missing under source, so a
    // layout lacking any of these ids stops binding at that view.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that need no click handler are looked up and cast in one step.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAssociateid = Utils.findRequiredViewAsType(source, R.id.tv_associateid, "field 'tvAssociateid'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvOrgan = Utils.findRequiredViewAsType(source, R.id.tv_organ, "field 'tvOrgan'", TextView.class);
    target.tvTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_totalcount, "field 'tvTotalcount'", TextView.class);
    target.lvTotalcount = Utils.findRequiredViewAsType(source, R.id.lv_totalcount, "field 'lvTotalcount'", MyListView.class);
    target.tvReceivedcount = Utils.findRequiredViewAsType(source, R.id.tv_receivedcount, "field 'tvReceivedcount'", TextView.class);
    target.lvReceivedcount = Utils.findRequiredViewAsType(source, R.id.lv_receivedcount, "field 'lvReceivedcount'", MyListView.class);
    // The error row is both a bound field and a click source, so it takes the same two-step lookup
    // as the back image.
    view = Utils.findRequiredView(source, R.id.rl_haserror, "field 'rlHaserror' and method 'onViewClicked'");
    target.rlHaserror = Utils.castView(view, R.id.rl_haserror, "field 'rlHaserror'", RelativeLayout.class);
    rlHaserrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind hits the
    // exception instead of clearing twice.
    SubStoreInOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tvOrderid = null;
    target.tvDate = null;
    target.tvAssociateid = null;
    target.tvShipper = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvPattern = null;
    target.tvOperator = null;
    target.tvOrgan = null;
    target.tvTotalcount = null;
    target.lvTotalcount = null;
    target.tvReceivedcount = null;
    target.lvReceivedcount = null;
    target.rlHaserror = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    rlHaserrorView.setOnClickListener(null);
    rlHaserrorView = null;
  }
}
