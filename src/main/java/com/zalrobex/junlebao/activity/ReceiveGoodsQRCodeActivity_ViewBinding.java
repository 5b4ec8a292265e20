/*
 * Binds the seven view fields of ReceiveGoodsQRCodeActivity from a source view and routes clicks
 * on the left title image to the no-argument onViewClicked. Each lookup fails with the quoted
 * field description when the required view is missing. unbind nulls the fields and removes the
 * single listener, and a second call throws because target is already null.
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

public class ReceiveGoodsQRCodeActivity_ViewBinding implements Unbinder {
  private ReceiveGoodsQRCodeActivity target;

  /**
   * This is the only clickable view, kept so unbind can detach its listener.
   */
  private View viewTitleLeftImg;

  @UiThread
  public ReceiveGoodsQRCodeActivity_ViewBinding(final ReceiveGoodsQRCodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    // The debouncing listener filters rapid repeat taps, so cancel and finish are not run twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    // This is the field the activity's timer loads an image into on every tick, and it becomes
    // null after unbind.
    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    target.tvScanHint = Utils.findRequiredViewAsType(source, R.id.tv_scan_hint, "field 'tvScanHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveGoodsQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, and the local copy is used below, so later calls hit
    // the guard above.
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.imgQrcode = null;
    target.tvScanHint = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
  }
}
