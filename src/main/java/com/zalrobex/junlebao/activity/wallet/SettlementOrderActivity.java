/*
 * Two-tab screen of settlement statements. initViews sets the title, builds the fragment list and
 * then gives it to a StatusPagerAdapter on the ViewPager, so initFragments must run before
 * initViewPager. The TabLayout is then tied to the pager. initData is empty, so this activity
 * makes no request itself.
 */
package com.zalrobex.junlebao.activity.wallet;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.StatusPagerAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.fragment.wallet.CompletedStatementFragment;
import com.zalrobex.junlebao.fragment.wallet.UnfinishedStatementFragment;

import java.util.ArrayList;
import java.util.List;

public class SettlementOrderActivity extends BaseNewActivity {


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
    @BindView(R.id.tab_my_settlement)
    TabLayout tabMySettlement;
    @BindView(R.id.vp_my_settlement)
    ViewPager vpMySettlement;

    /**
     * The position of each fragment in the list gives its tab and pager position: index 0 and
     * index 1.
     */
    List<Fragment> fragments;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("我的结算单");

        initFragments();

        initViewPager();
    }

    // One page for unfinished and one for completed statements
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new UnfinishedStatementFragment());
        fragments.add(new CompletedStatementFragment());
    }

    private void initViewPager() {
        StatusPagerAdapter adapter = new StatusPagerAdapter(getSupportFragmentManager(), fragments);
        vpMySettlement.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page, using the adapter's page titles, and
        // keeps tab selection and swiping in step.
        tabMySettlement.setupWithViewPager(vpMySettlement);
        // Unselected tabs are drawn in black and the selected tab in red; fixed mode splits the
        // bar's width between the tabs.
        tabMySettlement.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#ff0000"));
        tabMySettlement.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_order;
    }


    /**
     * Only the back image is bound, so the handler takes no View and simply closes the screen.
     */
    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
