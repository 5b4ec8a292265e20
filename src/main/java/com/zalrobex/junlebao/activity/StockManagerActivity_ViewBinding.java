/*
 * Connects a StockManagerActivity to the views in its layout. The constructor looks up twelve
 * required views by id, casts each one to its field type and stores it on the activity. It also
 * routes clicks from five of those views to the activity's single onViewClicked(View) handler. The
 * binder keeps its own references to the five clickable views so that unbind can detach their
 * listeners. Build it once after the layout is inflated and call unbind once when the activity is
 * torn down, because a second call throws.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.zalrobex.junlebao.R;

public class StockManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It is set to null in unbind, and that null is how
   * unbind detects a repeated call.
   */
  private StockManagerActivity target;

  /**
   * This field and the four View fields after it exist only so that unbind can remove the click
   * listener from each clickable view.
   */
  private View titleLeftImgView;

  private View titleRightTxtView;

  private View etSearchView;

  private View btnSearchView;

  private View tvCancelView;

  @UiThread
  public StockManagerActivity_ViewBinding(final StockManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and the handler method in that error message.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // DebouncingOnClickListener filters out rapid repeated taps. Passing v lets the one shared
    // handler tell which view was tapped, for example btn_search versus tv_cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are found and cast in a single call.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_txt, "field 'titleRightTxt' and method 'onViewClicked'");
    target.titleRightTxt = Utils.castView(view, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    titleRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    // The search EditText also gets a click listener, so tapping the field itself reaches
    // onViewClicked as well as typing into it.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.lvStockmanage = Utils.findRequiredViewAsType(source, R.id.lv_stockmanage, "field 'lvStockmanage'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    // The activity is copied to a local first so that its fields can still be nulled after
    // this.target is cleared.
    StockManagerActivity target = this.target;
    // Calling unbind again after a successful unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.tvNoData = null;
    target.llNodata = null;
    target.refresh = null;
    target.lvStockmanage = null;
    target.tvCancel = null;

    // Each anonymous listener captured the final target. Removing the listeners stops the views
    // from keeping the activity reachable after unbind.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    titleRightTxtView.setOnClickListener(null);
    titleRightTxtView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
