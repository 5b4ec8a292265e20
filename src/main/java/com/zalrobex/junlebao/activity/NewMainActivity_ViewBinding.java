/*
 * Looks up NewMainActivity's pager, three tab buttons and radio group by id in a source view and
 * assigns them to its fields; unbind clears them. No click handlers are bound here, so unbind only
 * nulls fields, and a second unbind throws.
 */
package com.zalrobex.junlebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class NewMainActivity_ViewBinding implements Unbinder {
  private NewMainActivity target;

  @UiThread
  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type, so the layout must
    // define all five views.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.dealer = Utils.findRequiredViewAsType(source, R.id.dealer, "field 'dealer'", RadioButton.class);
    target.xiaji = Utils.findRequiredViewAsType(source, R.id.xiaji, "field 'xiaji'", RadioButton.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.dealer = null;
    target.xiaji = null;
    target.user = null;
    target.radioGroup = null;
  }
}
