/*
 * This ButterKnife binding class fills the activity's @BindView fields from the inflated layout
 * and wires the back image to the activity's onClick. The constructor looks up each required id in
 * source, casts it to the declared type and assigns it straight into the target's fields. unbind
 * reverses this by nulling every field and detaching the click listener, and it can run only once
 * per binding. The ids and types here must match the annotated fields in the activity.
 */
package com.zalrobex.junlebao.activity.outstock.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.view.MyListView;

public class OutExchangeGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, and null marks the bindings as cleared.
     */
    private OutExchangeGoodsDetailsActivity target;

    /**
     * The view is kept so that unbind can remove the click listener it set.
     */
    private View viewTitleLeftImg;

    @UiThread
    public OutExchangeGoodsDetailsActivity_ViewBinding(final OutExchangeGoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string is
        // put into that error so the failing field and method can be identified.
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onClick'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        viewTitleLeftImg = view;
        // The debouncing listener suppresses rapid repeat clicks, so a fast double tap does not
        // call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        // Each lookup both finds the view and casts it. A missing id, or a view of a different
        // class in the layout, fails right here rather than later.
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvPurchaser = Utils.findRequiredViewAsType(source, R.id.tv_purchaser, "field 'tvPurchaser'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
        target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
        target.tvTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_totalcount, "field 'tvTotalcount'", TextView.class);
        target.tvResidualcount = Utils.findRequiredViewAsType(source, R.id.tv_residualcount, "field 'tvResidualcount'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDeliverymode = Utils.findRequiredViewAsType(source, R.id.tv_deliverymode, "field 'tvDeliverymode'", TextView.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", MyListView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target and then clearing the field means a second call to unbind hits the check
        // below and throws.
        OutExchangeGoodsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding references to its views after
        // unbinding.
        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.tvOrderid = null;
        target.tvStatus = null;
        target.tvDate = null;
        target.tvPurchaser = null;
        target.tvMobile = null;
        target.tvStorename = null;
        target.tvShipper = null;
        target.lvGoods = null;
        target.tvTotalcount = null;
        target.tvResidualcount = null;
        target.tvIntegral = null;
        target.tvPrice = null;
        target.tvDeliverymode = null;
        target.lvHistory = null;
        target.tvNoData = null;
        target.llNodata = null;

        // The listener's closure refers to the activity, so it is detached before the view
        // reference is dropped.
        viewTitleLeftImg.setOnClickListener(null);
        viewTitleLeftImg = null;
    }
}
