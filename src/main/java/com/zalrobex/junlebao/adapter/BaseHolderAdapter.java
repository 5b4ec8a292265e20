/*
 * Takes the per-row mechanics out of list adapters. A subclass supplies the layout, builds the
 * holder from a fresh row, and fills it in two steps. All rows come from the items list the
 * subclass fills.
 */
package com.zalrobex.junlebao.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter whose rows are inflated from getLayoutId and kept with the holder createHolder makes;
 * each row is bound through onBindHolder (by position) and onBindItem (by item).
 */
public abstract class BaseHolderAdapter extends BaseAdapter {
    /**
     * Final and owned here, so subclasses add to it in place and then call notifyDataSetChanged.
     */
    protected final List<Object> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;
        if (convertView == null) {
            // The context comes from the parent ListView, so the adapter keeps no Context of its
            // own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = convertView.getTag();
        }
        // Both bind steps run on every call, for new and recycled rows alike, position first and
        // then item. For example, position 2 gets onBindHolder(holder, 2) and then
        // onBindItem(holder, items.get(2)).
        onBindHolder(holder, position);
        onBindItem(holder, getItem(position));
        return convertView;
    }

    /**
     * Receives the freshly inflated row. The returned object becomes the row's tag and is what
     * both bind methods receive later.
     */
    protected abstract Object createHolder(View inflate);

    protected abstract void onBindHolder(Object holder, int position);

    protected abstract void onBindItem(Object holder, Object item);

    protected abstract int getLayoutId();
}
