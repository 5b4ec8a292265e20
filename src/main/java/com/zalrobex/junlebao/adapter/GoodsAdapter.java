/*
 * Shows a list of goods beans as list rows, one row per entry, each with the entry's name and its
 * count followed by AppConfig.unit; the list view asks for size, item and row views through the
 * BaseAdapter methods.
 */
package com.zalrobex.junlebao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.bean.gjw.ConfirmOutStorageBean;

import java.util.List;

/**
 * 待出库商品 适配器
 */
public class GoodsAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept by reference, so entries it adds or removes show after the list
     * view refreshes.
     */
    private final List<ConfirmOutStorageBean.DataBean> goods;

    public GoodsAdapter(Context context, List<ConfirmOutStorageBean.DataBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position, not the entry.
        return position;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row from the list view is reused as is; a row is inflated only when none is
        // passed.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_out_goods, null);
        }
        // A count of 3 shows as "3" directly followed by AppConfig.unit, with no space between.
        ConfirmOutStorageBean.DataBean bean = goods.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_count)).setText(bean.getCount() + AppConfig.unit);
        return convertView;
    }
}
