/*
 * Binds the view fields of SalesReturnDetailsActivity from its layout and makes the left title
 * image call onViewClicked on tap. Each lookup in the constructor throws if its id is missing or
 * has another type, so the first absent view stops binding at once, with earlier fields already
 * assigned. unbind reverses the work in one pass: it drops the target, nulls every field, detaches
 * the click listener, and refuses a second call by throwing.
 */
package com.zalrobex.junlebao.activity.instock.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class SalesReturnDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so the null check there catches
   * repeated calls.
   */
  private SalesReturnDetailsActivity target;

  /**
   * Keeps the title image for unbind, since the target's own field is nulled before the listener
   * is removed.
   */
  private View titleLeftImgView;

  @UiThread
  public SalesReturnDetailsActivity_ViewBinding(final SalesReturnDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text names both the field and the method, so a failed lookup reports every
    // member that depends on this id.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // Debounced, so taps arriving within the same frame reach onViewClicked, and thus finish, only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPurchaser = Utils.findRequiredViewAsType(source, R.id.tv_purchaser, "field 'tvPurchaser'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    // lv_goods and lv_history are cast to ListView here; the cast accepts a ListView or any of its
    // subclasses in the layout.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ListView.class);
    target.tvTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_totalcount, "field 'tvTotalcount'", TextView.class);
    target.tvResidualcount = Utils.findRequiredViewAsType(source, R.id.tv_residualcount, "field 'tvResidualcount'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ListView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvInboundWay = Utils.findRequiredViewAsType(source, R.id.tv_inbound_way, "field 'tvInboundWay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesReturnDetailsActivity target = this.target;
    // The local copy is taken before this.target is cleared so the fields can still be nulled
    // through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tvOrderid = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.tvPurchaser = null;
    target.tvMobile = null;
    target.tvStorename = null;
    target.tvShipper = null;
    target.lvGoods = null;
    target.tvTotalcount = null;
    target.tvResidualcount = null;
    target.tvIntegral = null;
    target.lvHistory = null;
    target.tvGoodsPrice = null;
    target.tvInboundWay = null;

    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
  }
}
