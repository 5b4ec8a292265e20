/*
 * Fills AdjustOrderDetailsActivity's view fields from a source view and wires the back image's
 * click to onViewClicked; unbind undoes both. Each field is looked up with a required lookup that
 * throws if the id is absent or the view has another type, so the layout must contain every id
 * listed here. The back image's view is also kept in a field of its own so its listener can be
 * removed later. unbind works once: it drops the target reference, nulls every field and detaches
 * the listener, and a second call throws.
 */
package com.zalrobex.junlebao.activity.instock.adjust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.view.MyListView;

public class AdjustOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private AdjustOrderDetailsActivity target;

    /**
     * Kept so unbind can still reach the view to clear its listener after target.titleLeftImg has
     * been nulled.
     */
    private View titleLeftImgView;

    @UiThread
    public AdjustOrderDetailsActivity_ViewBinding(final AdjustOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        titleLeftImgView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The remaining fields carry no click handling and are bound by id and type only. Each
        // lookup is independent, so their order does not matter.
        target.titleLeftTxt = Utils.findRequiredViewAsType(source, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
        target.titleCenterTxt = Utils.findRequiredViewAsType(source, R.id.title_center_txt, "field 'titleCenterTxt'", TextView.class);
        target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
        target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTotalcount = Utils.findRequiredViewAsType(source, R.id.tv_totalcount, "field 'tvTotalcount'", TextView.class);
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
        target.tvResidualcount = Utils.findRequiredViewAsType(source, R.id.tv_residualcount, "field 'tvResidualcount'", TextView.class);
        target.tvCargoCause = Utils.findRequiredViewAsType(source, R.id.tv_cargo_cause, "field 'tvCargoCause'", TextView.class);
        target.tvOutway = Utils.findRequiredViewAsType(source, R.id.tv_outway, "field 'tvOutway'", TextView.class);
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", MyListView.class);
        target.tvCreater = Utils.findRequiredViewAsType(source, R.id.tv_creater, "field 'tvCreater'", TextView.class);
        target.tvCallout = Utils.findRequiredViewAsType(source, R.id.tv_callout, "field 'tvCallout'", TextView.class);
        target.tvCallin = Utils.findRequiredViewAsType(source, R.id.tv_callin, "field 'tvCallin'", TextView.class);
        target.tvCalloutName = Utils.findRequiredViewAsType(source, R.id.tv_callout_name, "field 'tvCalloutName'", TextView.class);
        target.tvCalloutMobile = Utils.findRequiredViewAsType(source, R.id.tv_callout_mobile, "field 'tvCalloutMobile'", TextView.class);
        target.tvCalloutDealer = Utils.findRequiredViewAsType(source, R.id.tv_callout_dealer, "field 'tvCalloutDealer'", TextView.class);
        target.tvCallinName = Utils.findRequiredViewAsType(source, R.id.tv_callin_name, "field 'tvCallinName'", TextView.class);
        target.tvCallinMobile = Utils.findRequiredViewAsType(source, R.id.tv_callin_mobile, "field 'tvCallinMobile'", TextView.class);
        target.tvCallinDealer = Utils.findRequiredViewAsType(source, R.id.tv_callin_dealer, "field 'tvCallinDealer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdjustOrderDetailsActivity target = this.target;
        // A second unbind, or one made after the bindings were cleared, fails here instead of
        // touching a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so the binding no longer points at the
        // activity once unbind returns.
        this.target = null;

        // Nulling the fields releases the activity's references to its views after they are no
        // longer used.
        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.tvOrderid = null;
        target.tvDate = null;
        target.tvStatus = null;
        target.tvTotalcount = null;
        target.lvGoods = null;
        target.tvResidualcount = null;
        target.tvCargoCause = null;
        target.tvOutway = null;
        target.lvHistory = null;
        target.tvCreater = null;
        target.tvCallout = null;
        target.tvCallin = null;
        target.tvCalloutName = null;
        target.tvCalloutMobile = null;
        target.tvCalloutDealer = null;
        target.tvCallinName = null;
        target.tvCallinMobile = null;
        target.tvCallinDealer = null;

        // Removing the listener drops the anonymous object that holds the target activity, so the
        // view no longer keeps that activity reachable.
        titleLeftImgView.setOnClickListener(null);
        titleLeftImgView = null;
    }
}
