/*
 * Shows five voucher fragments as pages of a ViewPager linked to a TabLayout, under a title bar
 * whose left image closes the screen and whose right text opens SubStoreActivity. initViews sets
 * the title texts, fills the fragments list and only then builds the pager from it, so the list
 * field is shared state between those two steps. Tabs are laid out in scrollable mode, with black
 * text that turns red when selected.
 */
package com.zalrobex.junlebao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.WarehouseOrderPagerAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.fragment.voucher.CargoIntoWarehouseFragment;
import com.zalrobex.junlebao.fragment.voucher.CargoOutWarehouseFragment;
import com.zalrobex.junlebao.fragment.voucher.PurchaseIntoWarehouseFragment;
import com.zalrobex.junlebao.fragment.voucher.PurchaseOutWarehouseFragment;
import com.zalrobex.junlebao.fragment.voucher.SendOrdersOutWarehouseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends BaseNewActivity {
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
    @BindView(R.id.tab_voucher)
    TabLayout tabVoucher;
    @BindView(R.id.vp_voucher)
    ViewPager vpVoucher;
    /**
     * Filled once by initFragments, and its order is the page and tab order, so page 0 is
     * PurchaseIntoWarehouseFragment.
     */
    List<Fragment> fragments;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("经销商订单");
        titleRightTxt.setText("门店订单");
        // initFragments must run before initViewPager, which reads fragments for the adapter
        // and its size. In the other order fragments is still null.
        initFragments();
        initViewPager();
    }


    /**
     * 视图适配
     */
    private void initViewPager() {
        // The adapter receives the same list that sets the offscreen limit below, so the page
        // count and the limit stay in step.
        WarehouseOrderPagerAdapter adapter = new WarehouseOrderPagerAdapter(getSupportFragmentManager(), fragments);
        vpVoucher.setAdapter(adapter);
        // The limit equals the page count, 5 here, so every page stays alive when the user swipes
        // away instead of being destroyed and rebuilt.
        vpVoucher.setOffscreenPageLimit(fragments.size());
        // Must come after setAdapter, because the tabs are created from the adapter's pages at
        // this call.
        tabVoucher.setupWithViewPager(vpVoucher);

        // 默认颜色 黑色 ， 选中颜色 红色
        tabVoucher.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#ff0000"));
        // TabLayout模式，MODE_SCROLLABLE模式下，Tab间距是依内容多少所定；而MODE_FIXED模式下，Tab间距是平分屏幕宽度的
        tabVoucher.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        // Adding or removing an entry here changes the tab count and the offscreen limit together.
        fragments.add(new PurchaseIntoWarehouseFragment());
        fragments.add(new CargoIntoWarehouseFragment());
        fragments.add(new PurchaseOutWarehouseFragment());
        fragments.add(new CargoOutWarehouseFragment());
        fragments.add(new SendOrdersOutWarehouseFragment());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.title_left_img, R.id.title_right_txt})
    public void onViewClicked(View view) {
        // Both bound ids share this one handler, and the view id picks the action; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.title_right_txt:
                // Starts SubStoreActivity on top without finishing, so Back returns to this
                // screen.
                startActivity(new Intent(OrderManagerActivity.this, SubStoreActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manager;
    }
}
