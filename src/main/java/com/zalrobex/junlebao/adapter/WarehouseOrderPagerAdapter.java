/*
 * Backs the dealer-order pager: caller-supplied fragments become pages, each titled by position
 * from a fixed five-entry list.
 */
package com.zalrobex.junlebao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 经销商订单的五个标签页，顺序与 OrderManagerActivity 加入的 Fragment 相同。
 */
public class WarehouseOrderPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles = {"采购入库", "货运入库", "采购出库", "货运出库", "配送出库"};
    private final List<Fragment> fragments;

    public WarehouseOrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
        // Page i gets titles[i], e.g. page 2 is 采购出库; the fragment list must hold at most five
        // pages.
        return titles[position];
    }
}
