/*
 * Shows one lower-level store's orders as two swipeable pages. The store arrives in the intent
 * extra "store", and its name sets the title and its id is passed to both pages. An inbound page
 * and an outbound page are built in that order, placed in a ViewPager through InOutPagerAdapter,
 * and linked to a TabLayout whose text turns red on the selected tab. initViews must run after the
 * views are bound, because it writes to the title and the pager.
 */
package com.zalrobex.junlebao.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.InOutPagerAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.LowerLevelStoreBean;
import com.zalrobex.junlebao.fragment.storeorder.IntoFragment;
import com.zalrobex.junlebao.fragment.storeorder.OutFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店订单（入库 / 出库两页）
 */
public class StoreOrderManagerActivity extends BaseNewActivity {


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
    @BindView(R.id.tab_storeorder)
    TabLayout tabStoreorder;
    @BindView(R.id.vp_voucher)
    ViewPager vpVoucher;
    /**
     * The pages in display order: index 0 is the inbound page and index 1 is the outbound page.
     */
    private List<Fragment> fragments;
    private LowerLevelStoreBean.DataBean storeData;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // The "store" extra is a precondition, because the title and the fragment arguments both
        // read from storeData.
        storeData = (LowerLevelStoreBean.DataBean) getIntent().getSerializableExtra("store");
        titleCenterTxt.setText(storeData.getName() + "订单");
        initFragments();
        initViewPager();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        IntoFragment intoFragment = new IntoFragment();
        OutFragment outFragment = new OutFragment();
        // Both fragments receive the same Bundle instance, so both read the same storeId.
        Bundle bundle = new Bundle();
        bundle.putInt("storeId", storeData.getId());
        intoFragment.setArguments(bundle);
        outFragment.setArguments(bundle);
        fragments.add(intoFragment);
        fragments.add(outFragment);
    }

    private void initViewPager() {
        InOutPagerAdapter pagerAdapter = new InOutPagerAdapter(getSupportFragmentManager(), fragments);
        vpVoucher.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so neither page is destroyed when the user swipes
        // between them.
        vpVoucher.setOffscreenPageLimit(fragments.size());
        tabStoreorder.setupWithViewPager(vpVoucher);
        // Unselected tab text is black and the selected tab's text is red.
        tabStoreorder.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#ff0000"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_order;
    }

    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
