/*
 * Binds store in-stock orders to list rows showing order number, time, shipper, goods names and
 * status. Each bind rebuilds all texts, since rows are recycled through a ViewHolder in the tag
 * and still hold the previous order's values.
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
import com.zalrobex.junlebao.bean.gjw.StoreOrderManagerBean;

import java.util.List;

/**
 * 门店入库单列表的条目：单号、时间、发货方、入库商品、状态。
 */
public class StoreOrderAdapter extends BaseAdapter {
    private Context context;
    private final List<StoreOrderManagerBean.DataBean> dataList;

    public StoreOrderAdapter(Context context, List<StoreOrderManagerBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not order numbers.
        return position;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Shares the row layout used for out-stock vouchers; only the labels and fields
            // differ.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_manager, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StoreOrderManagerBean.DataBean dataBean = dataList.get(position);
        StringBuilder goods = new StringBuilder();
        // Without a goods list, the label 入库商品： stands alone.
        if (dataBean.getGoodslist() != null) {
            for (String name : dataBean.getGoodslist()) {
                // Every name gets a trailing newline: goods A and B become A, newline, B, newline,
                // leaving a blank last line.
                goods.append(name).append("\n");
            }
        }

        // Labels are joined directly to values, e.g. bill id R9 reads 入库单号：R9.
        holder.tvOrderid.setText("入库单号：" + dataBean.getBillid());
        holder.tvDate.setText("入库时间：" + dataBean.getDate());
        holder.tvShipper.setText("发货方：" + dataBean.getShipper());
        holder.tvGoodslist.setText("入库商品：" + goods.toString());
        // Status text is shown raw, without a prefix.
        holder.tvStatus.setText(dataBean.getStatus());

        return convertView;
    }

    /**
     * Caches the five text views so a recycled row skips findViewById.
     */
    static class ViewHolder {
        TextView tvOrderid;
        TextView tvGoodslist;
        TextView tvDate;
        TextView tvShipper;
        TextView tvStatus;

        ViewHolder(View view) {
            tvOrderid = view.findViewById(R.id.tv_orderid);
            tvGoodslist = view.findViewById(R.id.tv_goodslist);
            tvDate = view.findViewById(R.id.tv_date);
            tvShipper = view.findViewById(R.id.tv_shipper);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }
}
