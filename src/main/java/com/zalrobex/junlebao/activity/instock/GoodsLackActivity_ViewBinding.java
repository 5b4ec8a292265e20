/*
 * Looks up twelve views of the GoodsLackActivity layout and stores them in that activity's fields.
 * Taps on the back image and the OK button are sent to its onViewClicked, both through debouncing
 * listeners. Only those two clickable views get a reference of their own, because unbind nulls the
 * target's fields and then still needs the views to remove their listeners. The constructor runs
 * once; unbind may follow once, and a second call throws.
 */
package com.zalrobex.junlebao.activity.instock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class GoodsLackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private GoodsLackActivity target;

  /**
   * Kept so unbind can remove this view's listener after target.titleLeftImg has been nulled.
   * btnOkView exists for the same reason.
   */
  private View titleLeftImgView;

  private View btnOkView;

  @UiThread
  public GoodsLackActivity_ViewBinding(final GoodsLackActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with the field and method named in the message, when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    titleLeftImgView = view;
    // The debounce drops a tap that arrives while an earlier tap is still pending, so a quick
    // double press on OK cannot call setResult and finish twice.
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
    target.tvLack = Utils.findRequiredViewAsType(source, R.id.tv_lack, "field 'tvLack'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    // The three radio buttons are bound, but the activity reads the user's choice through
    // radioGroup's check listener, not through these fields.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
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
    GoodsLackActivity target = this.target;
    // A repeated unbind fails here, because target was set to null on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the rest of the work so the guard above catches any later call.
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.tvLack = null;
    target.tvPrompt = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.radioGroup = null;
    target.btnOk = null;

    // The listener captured target. Removing it stops the view from keeping the activity
    // reachable.
    titleLeftImgView.setOnClickListener(null);
    titleLeftImgView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
