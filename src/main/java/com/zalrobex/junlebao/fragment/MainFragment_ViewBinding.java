/*
 * Wires MainFragment to its inflated layout. The constructor finds each annotated view in source
 * and stores it in the fragment's field, and it gives the five icons click listeners that call the
 * fragment's onViewClicked. unbind reverses this, clearing every field and listener so the
 * fragment holds no views once its layout goes away. The target field doubles as the bound/unbound
 * flag, so the constructor must run before unbind, and unbind may run only once.
 */
package com.zalrobex.junlebao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;

public class MainFragment_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; null means the bindings are already gone.
	 */
	private MainFragment target;

	/**
	 * Raw views of the clickable icons, kept only so unbind can detach their listeners.
	 */
	private View inManageView;
	private View outManageView;
	private View orderManageView;
	private View stockManageView;
	private View activityManagerView;

	@UiThread
	public MainFragment_ViewBinding(final MainFragment target, View source) {
		this.target = target;

		View view;
		// A required lookup fails if the id is absent from source or the view has the wrong type;
		// the quoted text names the field in that error.
		target.titleLeftImg = Utils.findRequiredViewAsType(source, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
		target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
		target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
		target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
		target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
		// Clickable icons are found as plain views first and then cast, so the same object is
		// stored both in the fragment field and in inManageView.
		view = Utils.findRequiredView(source, R.id.in_manage, "field 'inManage' and method 'onViewClicked'");
		target.inManage = Utils.castView(view, R.id.in_manage, "field 'inManage'", ImageView.class);
		inManageView = view;
		// The debouncing listener ignores a further click that arrives before the first one has
		// finished being processed, then forwards the clicked view to the shared handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.out_manage, "field 'outManage' and method 'onViewClicked'");
		target.outManage = Utils.castView(view, R.id.out_manage, "field 'outManage'", ImageView.class);
		outManageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.order_manage, "field 'orderManage' and method 'onViewClicked'");
		target.orderManage = Utils.castView(view, R.id.order_manage, "field 'orderManage'", ImageView.class);
		orderManageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.stock_manage, "field 'stockManage' and method 'onViewClicked'");
		target.stockManage = Utils.castView(view, R.id.stock_manage, "field 'stockManage'", ImageView.class);
		stockManageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_manager, "field 'activityManager' and method 'onViewClicked'");
		target.activityManager = Utils.castView(view, R.id.activity_manager, "field 'activityManager'", ImageView.class);
		activityManagerView = view;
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
		MainFragment target = this.target;
		// Reading target into a local before nulling the field lets the rest of the method use it,
		// while a second call hits this check and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the fragment's references to views that belong to the
		// discarded layout.
		target.titleLeftImg = null;
		target.titleLeftTxt = null;
		target.titleCenterTxt = null;
		target.titleRightTxt = null;
		target.titleRightImg = null;
		target.inManage = null;
		target.outManage = null;
		target.orderManage = null;
		target.stockManage = null;
		target.activityManager = null;

		// Each listener captures target, so it is removed before the view reference is dropped;
		// otherwise a view that outlives the binding would still call into the fragment.
		inManageView.setOnClickListener(null);
		inManageView = null;
		outManageView.setOnClickListener(null);
		outManageView = null;
		orderManageView.setOnClickListener(null);
		orderManageView = null;
		stockManageView.setOnClickListener(null);
		stockManageView = null;
		activityManagerView.setOnClickListener(null);
		activityManagerView = null;
	}
}
