/*
 * Connects SubStoreDetailsActivity to its layout. The constructor looks up every bound view under
 * source by id, casts it and assigns it to the activity's field. The back image and the phone text
 * also get click listeners that forward to onViewClicked, and references to them are kept. unbind
 * may run only once: it clears the activity's fields and then detaches those two listeners through
 * the kept references.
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
import com.zalrobex.junlebao.view.MyListView;

public class SubStoreDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes any further unbind call throw.
     */
    private SubStoreDetailsActivity target;

    /**
     * Kept only so unbind can remove the listener after the activity's field is already null.
     */
    private View titleLeftImgView;
    private View tvPhoneView;

    @UiThread
    public SubStoreDetailsActivity_ViewBinding(final SubStoreDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, and castView throws if the view is
        // not an ImageView; the quoted text describes the binding in that error.
        view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
        target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
        titleLeftImgView = view;
        // The debouncing listener drops rapid repeat taps, so the back image calls finish once per
        // burst.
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
        // The remaining text views are display-only and are looked up and cast in one call each.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
        // The phone text is the one display view that also takes clicks, so it is bound like the
        // back image.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCummember = Utils.findRequiredViewAsType(source, R.id.tv_cummember, "field 'tvCummember'", TextView.class);
        target.tvLmonthng = Utils.findRequiredViewAsType(source, R.id.tv_lmonthng, "field 'tvLmonthng'", TextView.class);
        target.tvTmonthng = Utils.findRequiredViewAsType(source, R.id.tv_tmonthng, "field 'tvTmonthng'", TextView.class);
        target.tvCumintegral = Utils.findRequiredViewAsType(source, R.id.tv_cumintegral, "field 'tvCumintegral'", TextView.class);
        target.tvNglifelongintegral = Utils.findRequiredViewAsType(source, R.id.tv_nglifelongintegral, "field 'tvNglifelongintegral'", TextView.class);
        target.tvLmonthintegral = Utils.findRequiredViewAsType(source, R.id.tv_lmonthintegral, "field 'tvLmonthintegral'", TextView.class);
        target.tvTmonthintegral = Utils.findRequiredViewAsType(source, R.id.tv_tmonthintegral, "field 'tvTmonthintegral'", TextView.class);
        target.tvTmonthretailintegral = Utils.findRequiredViewAsType(source, R.id.tv_tmonthretailintegral, "field 'tvTmonthretailintegral'", TextView.class);
        target.tvTmonthngintegral = Utils.findRequiredViewAsType(source, R.id.tv_tmonthngintegral, "field 'tvTmonthngintegral'", TextView.class);
        target.tvTmonthactivityintegral = Utils.findRequiredViewAsType(source, R.id.tv_tmonthactivityintegral, "field 'tvTmonthactivityintegral'", TextView.class);
        target.tvStocktotal = Utils.findRequiredViewAsType(source, R.id.tv_stocktotal, "field 'tvStocktotal'", TextView.class);
        // The goods list is bound as MyListView, so the layout must declare that type for this id.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubStoreDetailsActivity target = this.target;
        // Throws on a second call instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field set in the constructor, so the views are no longer
        // referenced from the activity.
        target.titleLeftImg = null;
        target.titleLeftTxt = null;
        target.titleCenterTxt = null;
        target.titleRightTxt = null;
        target.titleRightImg = null;
        target.ivImg = null;
        target.tvName = null;
        target.tvLinkman = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvCummember = null;
        target.tvLmonthng = null;
        target.tvTmonthng = null;
        target.tvCumintegral = null;
        target.tvNglifelongintegral = null;
        target.tvLmonthintegral = null;
        target.tvTmonthintegral = null;
        target.tvTmonthretailintegral = null;
        target.tvTmonthngintegral = null;
        target.tvTmonthactivityintegral = null;
        target.tvStocktotal = null;
        target.listview = null;

        // Detaches the two click listeners through the references saved in the constructor.
        titleLeftImgView.setOnClickListener(null);
        titleLeftImgView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
    }
}
