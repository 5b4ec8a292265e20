/*
 * Home screen fragment that shows the dealer's name as the page title and routes taps on its five
 * entry icons. ButterKnife binds the views and forwards their clicks to onViewClicked. There, four
 * icons each start their own management screen and the fifth only shows a short toast. The base
 * class supplies the layout id, the context and the initViews/initData/initListeners hooks, and
 * only initViews does any work here.
 */
package com.zalrobex.junlebao.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.OrderManagerActivity;
import com.zalrobex.junlebao.activity.StockManagerActivity;
import com.zalrobex.junlebao.activity.instock.InManagerActivity;
import com.zalrobex.junlebao.activity.outstock.OutManagerActivity;
import com.zalrobex.junlebao.base.BaseFragment;
import com.zalrobex.junlebao.util.PreferenceStore;

public class MainFragment extends BaseFragment {

    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.in_manage)
    ImageView inManage;
    @BindView(R.id.out_manage)
    ImageView outManage;
    @BindView(R.id.order_manage)
    ImageView orderManage;
    @BindView(R.id.stock_manage)
    ImageView stockManage;
    @BindView(R.id.activity_manager)
    ImageView activityManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Runs after the views are bound. It hides the left title image and reads the dealer name from
     * PreferenceStore, using the result without a null check, so a dealer must already be stored
     * when this fragment is shown.
     */
    @Override
    protected void initViews() {
        titleLeftImg.setVisibility(View.GONE);
        titleCenterTxt.setText(PreferenceStore.getDealer().getName());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Single handler for all five icons, chosen by view id. Each screen is started from the
     * hosting activity. The activity_manager icon opens nothing and only shows a short toast.
     */
    @OnClick({R.id.in_manage, R.id.out_manage, R.id.order_manage, R.id.stock_manage, R.id.activity_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.in_manage:
                startActivity(new Intent(getActivity(), InManagerActivity.class));
                break;
            case R.id.out_manage:
                startActivity(new Intent(getActivity(), OutManagerActivity.class));
                break;
            case R.id.order_manage:
                startActivity(new Intent(getActivity(), OrderManagerActivity.class));
                break;
            case R.id.stock_manage:
                startActivity(new Intent(getActivity(), StockManagerActivity.class));
                break;
            case R.id.activity_manager:
                Toast.makeText(context, "此功能正在开发中", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
