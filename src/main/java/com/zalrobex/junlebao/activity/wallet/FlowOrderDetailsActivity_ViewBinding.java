/*
 * Binds FlowOrderDetailsActivity's annotated fields and click method to views inside a given root
 * view, and undoes that on unbind. The constructor looks up each required id, casts it to the
 * declared widget type and writes it straight into the activity's fields. The back image and the
 * see-more button also get debouncing click listeners that forward to onViewClicked. Those two
 * views are kept in their own fields so unbind can detach their listeners after the activity's
 * fields are cleared. unbind works once; a second call throws.
 */
package com.zalrobex.junlebao.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class FlowOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, set to null by unbind; that null is how a repeated unbind is
   * detected.
   */
  private FlowOrderDetailsActivity target;

  private View viewTitleLeftImg;

  private View viewBtnSeemore;

  @UiThread
  public FlowOrderDetailsActivity_ViewBinding(final FlowOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // missing from the layout, so a renamed id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tvOrdertype'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvAssordertype = Utils.findRequiredViewAsType(source, R.id.tv_assordertype, "field 'tvAssordertype'", TextView.class);
    target.tvAssordertypeid = Utils.findRequiredViewAsType(source, R.id.tv_assordertypeid, "field 'tvAssordertypeid'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.rlInvalidReason = Utils.findRequiredViewAsType(source, R.id.rl_invalid_reason, "field 'rlInvalidReason'", RelativeLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.llSeemore = Utils.findRequiredViewAsType(source, R.id.ll_seemore, "field 'llSeemore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_seemore, "field 'btnSeemore' and method 'onViewClicked'");
    target.btnSeemore = Utils.castView(view, R.id.btn_seemore, "field 'btnSeemore'", Button.class);
    viewBtnSeemore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowOrderDetailsActivity target = this.target;
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity must not use its bound views after unbind.
    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tvOrderid = null;
    target.tvOrdertype = null;
    target.tvDate = null;
    target.tvIntegral = null;
    target.tvAssordertype = null;
    target.tvAssordertypeid = null;
    target.tvReason = null;
    target.rlInvalidReason = null;
    target.tvDescription = null;
    target.llSeemore = null;
    target.btnSeemore = null;

    // The listeners are removed through the kept View references because the activity's fields
    // were already set to null above.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
    viewBtnSeemore.setOnClickListener(null);
    viewBtnSeemore = null;
  }
}
