/*
 * Backs a two-tab pager of settlement statements, pairing each caller-supplied fragment with a
 * fixed title by position.
 */
package com.zalrobex.junlebao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 结算单的两个分页：未结账单、完结账单（标题固定，调用方只传入页面）。
 */
public class StatusPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"未结账单", "完结账单"};
    private final List<Fragment> fragments;

    public StatusPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
        // Titles are indexed by position, so page 0 is 未结账单 and page 1 is 完结账单; the fragment list
        // must not exceed two pages.
        return TITLES[position];
    }
}
