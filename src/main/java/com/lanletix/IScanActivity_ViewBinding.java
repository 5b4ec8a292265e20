/*
 * Connects IScanActivity's annotated view fields and its click handler to the views under a given
 * root. The constructor looks up each view by id and fails if one is absent or of the wrong type.
 * It stores each view in the activity's fields and gives the back image and both scan images a
 * debouncing listener that calls onViewClicked with the clicked view. unbind reverses this once,
 * and a second call throws.
 */
package com.lanletix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class IScanActivity_ViewBinding implements Unbinder {
  private IScanActivity target;

  private View titleLeftImgView;

  private View startScanView;

  private View pauseScanView;

  @UiThread
  public IScanActivity_ViewBinding(final IScanActivity target, View source) {
    this.target = target;

    View view;
    // A view that has both a field and a click method is also kept in this object, so unbind can
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap on a scan button reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.iv_start_scan, "field 'ivStartScan' and method 'onViewClicked'");
    target.ivStartScan = Utils.castView(view, R.id.iv_start_scan, "field 'ivStartScan'", ImageView.class);
    startScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause_scan, "field 'ivPauseScan' and method 'onViewClicked'");
    target.ivPauseScan = Utils.castView(view, R.id.iv_pause_scan, "field 'ivPauseScan'", ImageView.class);
    pauseScanView = view;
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
    IScanActivity target = this.target;
    // Clearing target first marks the binding as used, so any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.ivStartScan = null;
    target.ivPauseScan = null;

    // Listeners hold the activity, so they are removed before the stored view references are
    // dropped.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    startScanView.setOnClickListener(null);
    startScanView = null;
    pauseScanView.setOnClickListener(null);
    pauseScanView = null;
  }
}
