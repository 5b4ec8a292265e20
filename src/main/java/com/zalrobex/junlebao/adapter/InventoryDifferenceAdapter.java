/*
 * Shows stock-check differences, each row giving a goods name and its count, in
 * item_inventory_details. Rows are reused through a ViewHolder kept in the view tag, and a null
 * list yields no rows.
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
import com.zalrobex.junlebao.bean.gjw.CheckResultBean;

import java.util.List;

/**
 * 盘点结果差异列表的Adapter
 */
public class InventoryDifferenceAdapter extends BaseAdapter {

    private final Context context;
    private final List<CheckResultBean.DataBean.DifferenceBean> list;

    public InventoryDifferenceAdapter(Context context, List<CheckResultBean.DataBean.DifferenceBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inventory_details, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so no view lookup runs on reuse.
            holder = (ViewHolder) convertView.getTag();
        }
        CheckResultBean.DataBean.DifferenceBean bean = list.get(position);
        holder.tvGoodsname.setText(bean.getGoodsname());
        // The count goes to setText as returned, with no unit text appended.
        holder.tvCount.setText(bean.getCount());
        return convertView;
    }

    static class ViewHolder {
        TextView tvGoodsname;
        TextView tvCount;

        ViewHolder(View view) {
            tvGoodsname = (TextView) view.findViewById(R.id.tv_goodsname);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
        }
    }
}
