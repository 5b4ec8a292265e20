/*
 * Binds InErrorCodeActivity's title bar, list and resubmit button into its fields, and routes
 * clicks on the title-left image and the resubmit button to onViewClicked(View). The constructor
 * resolves each view by id under source, failing if one is missing or mistyped, and attaches a
 * debouncing listener to each of the two click views. unbind() nulls every bound field and
 * detaches both listeners, and a repeated call throws IllegalStateException.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class InErrorCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value means the bindings are already
   * cleared.
   */
  private InErrorCodeActivity target;

  /**
   * Holds the clickable view itself so its listener can be removed after target.titleLeftImg is
   * nulled.
   */
  private View viewTitleLeftImg;

  /**
   * Same role as viewTitleLeftImg, for the resubmit button.
   */
  private View viewBtnResubmit;

  @UiThread
  public InErrorCodeActivity_ViewBinding(final InErrorCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    viewTitleLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the activity's switch on getId() can tell the back
        // image from the resubmit button.
        target.onViewClicked(v);
      }
    });
    target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // The description names both the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.btn_resubmit, "field 'btnResubmit' and method 'onViewClicked'");
    target.btnResubmit = Utils.castView(view, R.id.btn_resubmit, "field 'btnResubmit'", Button.class);
    viewBtnResubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // On the activity side this path sets result 201 and finishes.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InErrorCodeActivity target = this.target;
    // target is the only marker of live bindings, so it is checked and nulled before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftImg = null;
    target.titleLeftTxt = null;
    target.titleCenterTxt = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.listview = null;
    target.btnResubmit = null;

    // Removing the listeners releases the anonymous classes that capture target.
    viewTitleLeftImg.setOnClickListener(null);
    viewTitleLeftImg = null;
    viewBtnResubmit.setOnClickListener(null);
    viewBtnResubmit = null;
  }
}
