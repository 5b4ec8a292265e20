/*
 * Connects the InitPurchaseActivity layout to that activity's fields and sends taps on five of its
 * views to the activity's onViewClicked. The constructor looks up each id in the source view,
 * casts it to the widget type of the field, and writes it into the target. For each clickable view
 * it also keeps its own reference, so unbind can detach the listener after the target's fields are
 * already cleared. The constructor must run first; unbind may then run once, because a second call
 * finds target null and throws.
 */
package com.zalrobex.junlebao.activity.initpurchase;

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
 * As a ButterKnife Unbinder, this object undoes every binding it made when unbind is called.
 */
public class InitPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private InitPurchaseActivity target;

  /**
   * Held apart from target.titleLeftImg because unbind nulls the target's fields before it removes
   * listeners, and it still needs this view to do that. The four fields below serve the same
   * purpose.
   */
  private View titleLeftImgView;

  private View llScanView;

  private View etAddView;

  private View btnAddView;

  private View btnSubmitNumberView;

  @UiThread
  public InitPurchaseActivity_ViewBinding(final InitPurchaseActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view; its value is copied into the matching *View
    // field right after lookup.
    View view;
    // findRequiredView throws when the id is not found under source. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    // castView fails with the field description if the view found is not an ImageView.
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // A debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so one double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and cast in
    // one call and keeps no extra reference.
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The EditText is also wired to onViewClicked, so a tap on the input field reaches the same
    // handler as the buttons.
    view = Utils.findRequiredView(source, R.id.et_add, "field 'etAdd' and method 'onViewClicked'");
    target.etAdd = Utils.castView(view, R.id.et_add, "field 'etAdd'", EditText.class);
    etAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScanTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_scanTotalCount, "field 'tvScanTotalCount'", TextView.class);
    // The layout must declare the project's MyListView at lv_scanGoods. A plain ListView there
    // would fail this cast.
    target.lvScanGoods = Utils.findRequiredViewAsType(source, R.id.lv_scanGoods, "field 'lvScanGoods'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.btn_submitNumber, "field 'btnSubmitNumber' and method 'onViewClicked'");
    target.btnSubmitNumber = Utils.castView(view, R.id.btn_submitNumber, "field 'btnSubmitNumber'", Button.class);
    btnSubmitNumberView = view;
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
    InitPurchaseActivity target = this.target;
    // Guards against a second unbind. This object holds no state that would let it bind again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other step, so a repeated call hits the guard above.
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.llScan = null;
    target.etAdd = null;
    target.btnAdd = null;
    target.tvScanTotalCount = null;
    target.lvScanGoods = null;
    target.btnSubmitNumber = null;

    // Each anonymous listener captured target. Leaving a listener on its view would keep the
    // activity reachable from that view after unbind.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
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
