/*
 * Pages a ViewPager over the supplied fragments and labels each page from the fixed titles array
 * by index.
 */
package com.zalrobex.junlebao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 门店订单的入库、出库两页，顺序与 StoreOrderManagerActivity 加入的 Fragment 相同。
 */
public class InOutPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles match fragments by index. With more than two fragments, getPageTitle throws
     * ArrayIndexOutOfBoundsException from index 2 onward.
     */
    private final String[] titles = {"入库", "出库"};
    private final List<Fragment> fragments;

    public InOutPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
