/*
 * Connects a StockOutActivity to the fifteen views in its layout. Each view is found by id, cast
 * to its field type and stored on the activity. Only the title's left image gets a click listener,
 * which calls the activity's no-argument onViewClicked. unbind nulls every bound field and
 * detaches that one listener, and it must be called only once.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalrobex.junlebao.R;

public class StockOutActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It becomes null after unbind, which marks the binding
   * as cleared.
   */
  private StockOutActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back image.
   */
  private View titleLeftImgView;

  @UiThread
  public StockOutActivity_ViewBinding(final StockOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the message names both the
    // field and the handler.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // Rapid repeat taps are filtered out, and the tap is forwarded to the handler without the view
    // because the activity's handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining views have no handlers, so each one is found and cast in a single step.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.tvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tvGoodsname'", TextView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvRestcount = Utils.findRequiredViewAsType(source, R.id.tv_restcount, "field 'tvRestcount'", TextView.class);
    target.tvTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_totalcount, "field 'tvTotalcount'", TextView.class);
    target.tvCmrcount = Utils.findRequiredViewAsType(source, R.id.tv_cmrcount, "field 'tvCmrcount'", TextView.class);
    target.tvCmdcount = Utils.findRequiredViewAsType(source, R.id.tv_cmdcount, "field 'tvCmdcount'", TextView.class);
    target.lvStockdetail = Utils.findRequiredViewAsType(source, R.id.lv_stockdetail, "field 'lvStockdetail'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is taken into a local before this.target is cleared, so its fields can still be
    // nulled below.
    StockOutActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tvGoodsname = null;
    target.tvStorename = null;
    target.tvRestcount = null;
    target.tvTotalcount = null;
    target.tvCmrcount = null;
    target.tvCmdcount = null;
    target.lvStockdetail = null;
    target.refresh = null;
    target.tvNoData = null;
    target.llNodata = null;

    // The listener captured the activity, so removing it stops the view from holding the activity
    // after unbind.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
  }
}
