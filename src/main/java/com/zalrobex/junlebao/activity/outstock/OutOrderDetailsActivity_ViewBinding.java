/*
 * Wires the order-details activity's fields to views found under a root view, and sends clicks on
 * the left title image, the error row and the cancel button to the activity's single onViewClicked
 * handler. The constructor looks up each view by id and casts it to the field's widget type. It
 * keeps each clickable view in its own field so that unbind can later strip its listener. unbind
 * may run only once: it clears the target, nulls every bound field and detaches the listeners, and
 * a second call throws.
 */
package com.zalrobex.junlebao.activity.outstock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.view.MyListView;

public class OutOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind treats a null value as proof that the
   * bindings were already released.
   */
  private OutOrderDetailsActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still remove the click listener after
   * the target's fields are nulled.
   */
  private View viewTitleLeftImg;

  private View viewRlHaserror;

  private View viewBtnCancel;

  @UiThread
  public OutOrderDetailsActivity_ViewBinding(final OutOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is missing from
    // the layout, so a layout that drops the view fails at bind time instead of later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the previous one has
    // been dispatched, so a double tap on the back image reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share onViewClicked, so that handler must tell them apart by
        // the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one call; if the layout's widget class
    // does not match the field type, binding throws here.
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
    target.tvSplitcount = Utils.findRequiredViewAsType(source, R.id.tv_splitcount, "field 'tvSplitcount'", TextView.class);
    target.rlSplitcount = Utils.findRequiredViewAsType(source, R.id.rl_splitcount, "field 'rlSplitcount'", RelativeLayout.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvOrgan = Utils.findRequiredViewAsType(source, R.id.tv_organ, "field 'tvOrgan'", TextView.class);
    target.tvReceivedcount = Utils.findRequiredViewAsType(source, R.id.tv_receivedcount, "field 'tvReceivedcount'", TextView.class);
    target.lvReceivedcount = Utils.findRequiredViewAsType(source, R.id.lv_receivedcount, "field 'lvReceivedcount'", MyListView.class);
    // Same steps as for the title image: look up the view, cast it, remember it for unbinding and
    // attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.rl_haserror, "field 'rlHaserror' and method 'onViewClicked'");
    target.rlHaserror = Utils.castView(view, R.id.rl_haserror, "field 'rlHaserror'", RelativeLayout.class);
    viewRlHaserror = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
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
    OutOrderDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to null fields on a target it no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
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
    target.tvSplitcount = null;
    target.rlSplitcount = null;
    target.tvOperator = null;
    target.tvOrgan = null;
    target.tvReceivedcount = null;
    target.lvReceivedcount = null;
    target.rlHaserror = null;
    target.btnCancel = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping the activity reachable.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
    viewRlHaserror.setOnClickListener(null);
    viewRlHaserror = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
