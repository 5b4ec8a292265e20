/*
 * Connects an InPurchaseActivity to the views of its inflated layout. The constructor looks up
 * each required view by id in source and casts it into the matching activity field. For ten
 * clickable views it also installs a click listener that forwards to the activity's single
 * onViewClicked(View) handler, and keeps those views in its own fields so unbind can detach the
 * listeners later. It is annotated for the UI thread and expects the layout to already contain
 * every id. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.zalrobex.junlebao.activity.instock.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.view.MyListView;

/**
 * Holds the bound activity only between construction and unbind; a null target is what marks the
 * bindings as already cleared.
 */
public class InPurchaseActivity_ViewBinding implements Unbinder {
  private InPurchaseActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, because unbind nulls the activity
   * fields first and still needs these references to remove the listeners.
   */
  private View viewTitleLeftImg;

  private View viewEtSearch;

  private View viewBtnSelect;

  private View viewBtnSearch;

  private View viewLlSearch;

  private View viewLlScan;

  private View viewEtAdd;

  private View viewBtnAdd;

  private View viewBtnSubmitNumber;

  private View viewBtnSubmitOrder;

  @UiThread
  public InPurchaseActivity_ViewBinding(final InPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source and uses the description string in
    // its message. The found view is then cast into the field and reused for the listener, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    // The listener passes the clicked view itself, so onViewClicked must tell the ten sources
    // apart by id. The anonymous class captures target, which is why unbind has to clear this
    // listener again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched and type-checked in one call and get no listener, so unbind
    // only has to null their fields.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_totalcount, "field 'tvTotalcount'", TextView.class);
    // These list fields are typed as the project's MyListView, so the layout must declare that
    // class at this id or the cast fails with an exception.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
    target.tvWaittotalcount = Utils.findRequiredViewAsType(source, R.id.tv_waittotalcount, "field 'tvWaittotalcount'", TextView.class);
    target.lvWaitgoods = Utils.findRequiredViewAsType(source, R.id.lv_waitgoods, "field 'lvWaitgoods'", MyListView.class);
    // The search EditText gets a click listener too, so a tap on the field reaches onViewClicked
    // the same way the buttons do.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    viewBtnSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    viewLlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_add, "field 'etAdd' and method 'onViewClicked'");
    target.etAdd = Utils.castView(view, R.id.et_add, "field 'etAdd'", EditText.class);
    viewEtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the earlier lists, the scan count and scan list are plain lookups with no click
    // handling.
    target.tvScanTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_scanTotalCount, "field 'tvScanTotalCount'", TextView.class);
    target.lvScanGoods = Utils.findRequiredViewAsType(source, R.id.lv_scanGoods, "field 'lvScanGoods'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.btn_submitNumber, "field 'btnSubmitNumber' and method 'onViewClicked'");
    target.btnSubmitNumber = Utils.castView(view, R.id.btn_submitNumber, "field 'btnSubmitNumber'", Button.class);
    viewBtnSubmitNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submitOrder, "field 'btnSubmitOrder' and method 'onViewClicked'");
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submitOrder, "field 'btnSubmitOrder'", Button.class);
    viewBtnSubmitOrder = view;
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
    // Copying the target into a local lets the shared field be nulled at once. A second unbind
    // then hits the null check and throws instead of clearing views twice.
    InPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views; it must cover the
    // same fields the constructor set.
    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tvOrderid = null;
    target.tvDate = null;
    target.tvSupplier = null;
    target.tvTotalcount = null;
    target.lvGoods = null;
    target.tvWaittotalcount = null;
    target.lvWaitgoods = null;
    target.etSearch = null;
    target.btnSelect = null;
    target.btnSearch = null;
    target.llSearch = null;
    target.llScan = null;
    target.etAdd = null;
    target.btnAdd = null;
    target.tvScanTotalCount = null;
    target.lvScanGoods = null;
    target.btnSubmitNumber = null;
    target.btnSubmitOrder = null;

    // Removing each listener breaks the view's reference to the captured activity. These ten pairs
    // must match exactly the views that received listeners in the constructor.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
    viewEtAdd.setOnClickListener(null);
    viewEtAdd = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnSubmitNumber.setOnClickListener(null);
    viewBtnSubmitNumber = null;
    viewBtnSubmitOrder.setOnClickListener(null);
    viewBtnSubmitOrder = null;
  }
}
