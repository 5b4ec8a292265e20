/*
 * Connects StockDetailsActivity's annotated fields to the views under the given root and routes
 * clicks on three of them to its onViewClicked. The constructor looks up each view by id, failing
 * at once if one is missing or of the wrong type. It also keeps the three clickable views so that
 * unbind can detach their listeners. unbind clears every field and listener and may run only once.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class StockDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private StockDetailsActivity target;

  /**
   * These three views are kept only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View titleLeftImgView;
  private View btnInView;
  private View btnOutView;

  @UiThread
  public StockDetailsActivity_ViewBinding(final StockDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that have no click handler need only the typed lookup, which is done in one call.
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
    view = Utils.findRequiredView(source, R.id.btn_in, "field 'btnIn' and method 'onViewClicked'");
    target.btnIn = Utils.castView(view, R.id.btn_in, "field 'btnIn'", ImageView.class);
    btnInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onViewClicked'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", ImageView.class);
    btnOutView = view;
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
    StockDetailsActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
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
    target.btnIn = null;
    target.btnOut = null;

    // Each listener captures target, so removing it stops the view from holding the activity after
    // unbind.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    btnInView.setOnClickListener(null);
    btnInView = null;
    btnOutView.setOnClickListener(null);
    btnOutView = null;
  }
}
