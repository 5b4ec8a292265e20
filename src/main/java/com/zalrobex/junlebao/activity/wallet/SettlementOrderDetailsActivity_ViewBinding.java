/*
 * Connects SettlementOrderDetailsActivity's annotated fields to views found by id under a source
 * view, and routes clicks on the title image to onViewClicked. The constructor fills every field
 * and stores the one clickable view; unbind reverses both. The constructor is expected to run
 * once, and unbind at most once after it, because a second unbind throws.
 */
package com.zalrobex.junlebao.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.view.MyListView;

public class SettlementOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private SettlementOrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewTitleLeftImg;

  @UiThread
  public SettlementOrderDetailsActivity_ViewBinding(final SettlementOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the text names the field and method for that error.
    // The same view then serves as both field value and click source.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Looks up and casts in one step, throwing if the view is absent or of another type.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSltperson = Utils.findRequiredViewAsType(source, R.id.tv_sltperson, "field 'tvSltperson'", TextView.class);
    target.tvSltrole = Utils.findRequiredViewAsType(source, R.id.tv_sltrole, "field 'tvSltrole'", TextView.class);
    target.tvSltobj = Utils.findRequiredViewAsType(source, R.id.tv_sltobj, "field 'tvSltobj'", TextView.class);
    target.tvSltobjrole = Utils.findRequiredViewAsType(source, R.id.tv_sltobjrole, "field 'tvSltobjrole'", TextView.class);
    target.lvSettlementDetails = Utils.findRequiredViewAsType(source, R.id.lv_settlement_details, "field 'lvSettlementDetails'", MyListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementOrderDetailsActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails instead of dereferencing null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree.
    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvOrderid = null;
    target.tvDate = null;
    target.tvSltperson = null;
    target.tvSltrole = null;
    target.tvSltobj = null;
    target.tvSltobjrole = null;
    target.lvSettlementDetails = null;
    target.refresh = null;
    target.tvNoData = null;
    target.llNodata = null;

    // Removes the listener, whose anonymous class holds the activity, so the view no longer refers
    // to it.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
  }
}
