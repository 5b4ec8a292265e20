/*
 * Wires the views of an outbound-dispatch screen's layout into fields of OutDispatchActivity and
 * routes clicks on eight of them to the activity's single onViewClicked(View) handler. The
 * constructor looks up each view by id, casts it to its field type and stores it on the target.
 * For each clickable view it also keeps its own reference, so that unbind() can clear the target's
 * fields and then detach every listener it attached. unbind() may run only once, after the
 * constructor.
 */
package com.zalrobex.junlebao.activity.dispatch;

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

public class OutDispatchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here means the bindings were already
   * released.
   */
  private OutDispatchActivity target;

  /**
   * These View fields are kept apart from the target's fields so unbind() can still reach each
   * clickable view to remove its listener after the target's fields are nulled.
   */
  private View titleLeftImgView;

  private View titleRightTxtView;

  private View etChoosetargetView;

  private View imgbtnScanView;

  private View llScanView;

  private View etAddView;

  private View btnAddView;

  private View btnSubmitNumberView;

  @UiThread
  public OutDispatchActivity_ViewBinding(OutDispatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type, so the field
    // is never left holding a view of another class.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's handling
    // has been reset on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are bound in one step by findRequiredViewAsType and need no View
    // field here.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_txt, "field 'titleRightTxt' and method 'onViewClicked'");
    target.titleRightTxt = Utils.castView(view, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    titleRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_choosetarget, "field 'etChoosetarget' and method 'onViewClicked'");
    target.etChoosetarget = Utils.castView(view, R.id.et_choosetarget, "field 'etChoosetarget'", EditText.class);
    etChoosetargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_scan, "field 'imgbtnScan' and method 'onViewClicked'");
    target.imgbtnScan = Utils.castView(view, R.id.imgbtn_scan, "field 'imgbtnScan'", ImageView.class);
    imgbtnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_add, "field 'etAdd' and method 'onViewClicked'");
    target.etAdd = Utils.castView(view, R.id.et_add, "field 'etAdd'", EditText.class);
    etAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScanTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_scanTotalCount, "field 'tvScanTotalCount'", TextView.class);
    // The list is bound as the custom MyListView type, so the layout must declare that class for
    // this id.
    target.lvScanGoods = Utils.findRequiredViewAsType(source, R.id.lv_scanGoods, "field 'lvScanGoods'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.btn_submitNumber, "field 'btnSubmitNumber' and method 'onViewClicked'");
    target.btnSubmitNumber = Utils.castView(view, R.id.btn_submitNumber, "field 'btnSubmitNumber'", Button.class);
    btnSubmitNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutDispatchActivity target = this.target;
    // A second call finds target already null and throws, which is what makes unbinding one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local first so the field can be nulled before the rest of the
    // cleanup runs.
    this.target = null;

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

    // Passing null removes the listener, which holds a reference to the target through
    // onViewClicked.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    titleRightTxtView.setOnClickListener(null);
    titleRightTxtView = null;
    etChoosetargetView.setOnClickListener(null);
    etChoosetargetView = null;
    imgbtnScanView.setOnClickListener(null);
    imgbtnScanView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    etAddView.setOnClickListener(null);
    etAddView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnSubmitNumberView.setOnClickListener(null);
    btnSubmitNumberView = null;
  }
}
