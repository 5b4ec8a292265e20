/*
 * Connects SubStoreOutOrderDetailsActivity's annotated view fields to the views of an inflated
 * layout and wires its back image to onViewClicked. The constructor looks up and casts every
 * required view under the given root, and only the back image gets a click listener. unbind clears
 * each field and that listener, and throws if called a second time.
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

public class SubStoreOutOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it so a repeat call is detected.
   */
  private SubStoreOutOrderDetailsActivity target;

  /**
   * The only view given a listener, kept so unbind can detach it after the activity's field is
   * cleared.
   */
  private View titleLeftImgView;

  @UiThread
  public SubStoreOutOrderDetailsActivity_ViewBinding(final SubStoreOutOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description string if the layout lacks this id, so binding
    // stops at the first missing view.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // The handler takes no view argument because the activity has a single click target; the
    // debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPurchaser = Utils.findRequiredViewAsType(source, R.id.tv_purchaser, "field 'tvPurchaser'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvOrgan = Utils.findRequiredViewAsType(source, R.id.tv_organ, "field 'tvOrgan'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The list and error row are bound here but get no listener, unlike the error row on the
    // inbound screen.
    target.lvReceivedcount = Utils.findRequiredViewAsType(source, R.id.lv_receivedcount, "field 'lvReceivedcount'", MyListView.class);
    target.rlHaserror = Utils.findRequiredViewAsType(source, R.id.rl_haserror, "field 'rlHaserror'", RelativeLayout.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the activity's views are released; a null
    // field means unbind already ran.
    SubStoreOutOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tvOrderid = null;
    target.tvDate = null;
    target.tvPurchaser = null;
    target.tvMobile = null;
    target.tvOperator = null;
    target.tvOrgan = null;
    target.tvNumber = null;
    target.tvGoods = null;
    target.tvCount = null;
    target.tvSpecification = null;
    target.tvStatus = null;
    target.lvReceivedcount = null;
    target.rlHaserror = null;
    target.tvActivity = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
  }
}
