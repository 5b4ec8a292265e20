/*
 * Connects MyFragment to its inflated layout. The constructor looks up sixteen views in source and
 * assigns them to the fragment's fields. For the seven tappable ones it also installs click
 * listeners that forward to the fragment's onViewClicked. Plain labels and icons are only
 * assigned, while each tappable view is also kept in its own field here. unbind clears all of it
 * in one pass and may be called only once, after the constructor.
 */
package com.zalrobex.junlebao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class MyFragment_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; the check on it is what makes a second unbind call fail.
	 */
	private MyFragment target;

	/**
	 * Seven tappable views held only so unbind can remove their listeners; the fragment's fields
	 * keep the typed references.
	 */
	private View rlMyView;
	private View rlMyMessageView;
	private View rlMyWalletView;
	private View rlFeedbackView;
	private View rlAboutView;
	private View btnChangePasswordView;
	private View btnExitView;

	@UiThread
	public MyFragment_ViewBinding(final MyFragment target, View source) {
		this.target = target;

		View view;
		// A required lookup fails on an id missing from source or on a view of another type,
		// naming the field from the quoted text in the error.
		target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvLinkname = Utils.findRequiredViewAsType(source, R.id.tv_linkname, "field 'tvLinkname'", TextView.class);
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
		// rlMy is bound as a LinearLayout while the other rows are RelativeLayouts. Each cast must
		// match the layout's view type or the lookup fails.
		view = Utils.findRequiredView(source, R.id.rl_my, "field 'rlMy' and method 'onViewClicked'");
		target.rlMy = Utils.castView(view, R.id.rl_my, "field 'rlMy'", LinearLayout.class);
		rlMyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The icons between the rows take no clicks, so they are only typed and assigned.
		target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_myMessage, "field 'rlMyMessage' and method 'onViewClicked'");
		target.rlMyMessage = Utils.castView(view, R.id.rl_myMessage, "field 'rlMyMessage'", RelativeLayout.class);
		rlMyMessageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_myWallet, "field 'rlMyWallet' and method 'onViewClicked'");
		target.rlMyWallet = Utils.castView(view, R.id.rl_myWallet, "field 'rlMyWallet'", RelativeLayout.class);
		rlMyWalletView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
		target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
		rlFeedbackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
		// The about row gets a listener like the others, so its taps do reach onViewClicked.
		view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
		target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
		rlAboutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ivIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon5, "field 'ivIcon5'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.btn_changePassword, "field 'btnChangePassword' and method 'onViewClicked'");
		// btnChangePassword is a RelativeLayout row, unlike btnExit, which is cast to Button.
		target.btnChangePassword = Utils.castView(view, R.id.btn_changePassword, "field 'btnChangePassword'", RelativeLayout.class);
		btnChangePasswordView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
		target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
		btnExitView = view;
		// All seven listeners call the same onViewClicked, which tells the rows apart by view id.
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
		MyFragment target = this.target;
		// The local copy keeps target usable for the rest of the method after the field is nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field, including the icons that take no clicks, releases the fragment's
		// hold on the discarded layout.
		target.ivImg = null;
		target.tvName = null;
		target.tvLinkname = null;
		target.tvPhone = null;
		target.rlMy = null;
		target.ivIcon1 = null;
		target.rlMyMessage = null;
		target.ivIcon2 = null;
		target.rlMyWallet = null;
		target.ivIcon3 = null;
		target.rlFeedback = null;
		target.ivIcon4 = null;
		target.rlAbout = null;
		target.ivIcon5 = null;
		target.btnChangePassword = null;
		target.btnExit = null;

		// Listeners are detached before their views are dropped, because each anonymous listener
		// holds target.
		rlMyView.setOnClickListener(null);
		rlMyView = null;
		rlMyMessageView.setOnClickListener(null);
		rlMyMessageView = null;
		rlMyWalletView.setOnClickListener(null);
		rlMyWalletView = null;
		rlFeedbackView.setOnClickListener(null);
		rlFeedbackView = null;
		rlAboutView.setOnClickListener(null);
		rlAboutView = null;
		btnChangePasswordView.setOnClickListener(null);
		btnChangePasswordView = null;
		btnExitView.setOnClickListener(null);
		btnExitView = null;
	}
}
