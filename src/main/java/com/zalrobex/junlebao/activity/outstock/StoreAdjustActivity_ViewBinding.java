/*
 * Binds the store-adjust activity's fields to views under a root view, and routes clicks from its
 * six clickable views to the activity's onViewClicked: the back image, the target field, both scan
 * controls, the add button and the submit button. The constructor finds and casts each view,
 * remembers each clickable one in a field here and attaches a debounced listener. unbind later
 * nulls the activity's fields and detaches those listeners, and it refuses to run twice.
 */
package com.zalrobex.junlebao.activity.outstock;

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

public class StoreAdjustActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the marker that bindings were
   * already cleared.
   */
  private StoreAdjustActivity target;

  private View viewTitleLeftImg;

  /**
   * Each view field here mirrors one clickable view and is kept so that its listener can be
   * removed after the activity's field is cleared.
   */
  private View viewEtChoosetarget;

  private View viewImgbtnScan;

  private View viewLlScan;

  private View viewBtnAdd;

  private View viewBtnSubmitNumber;

  @UiThread
  public StoreAdjustActivity_ViewBinding(final StoreAdjustActivity target,
      View source) {
    this.target = target;

    View view;
    // A layout without this id makes binding throw, and the description names the field and
    // handler that needed it.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    // The target field is clickable as well as editable, and its click reaches onViewClicked,
    // which opens the store picker.
    view = Utils.findRequiredView(source, R.id.et_choosetarget, "field 'etChoosetarget' and method 'onViewClicked'");
    target.etChoosetarget = Utils.castView(view, R.id.et_choosetarget, "field 'etChoosetarget'", EditText.class);
    viewEtChoosetarget = view;
    // Debouncing drops a second click that arrives before the first is dispatched, so a quick
    // double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_scan, "field 'imgbtnScan' and method 'onViewClicked'");
    target.imgbtnScan = Utils.castView(view, R.id.imgbtn_scan, "field 'imgbtnScan'", ImageView.class);
    viewImgbtnScan = view;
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
    // The entry field, the count label and the list only need lookup and cast, because the
    // activity reads or updates them itself.
    target.etAdd = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'etAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdjustActivity target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object stays alive.
    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.etChoosetarget = null;
    target.imgbtnScan = null;
    target.llScan = null;
    target.etAdd = null;
    target.btnAdd = null;
    target.tvScanTotalCount = null;
    target.lvScanGoods = null;
    target.btnSubmitNumber = null;

    // Each listener holds the activity, so removing it breaks the reference from the view back to
    // the activity.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
    viewEtChoosetarget.setOnClickListener(null);
    viewEtChoosetarget = null;
    viewImgbtnScan.setOnClickListener(null);
    viewImgbtnScan = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnSubmitNumber.setOnClickListener(null);
    viewBtnSubmitNumber = null;
  }
}
