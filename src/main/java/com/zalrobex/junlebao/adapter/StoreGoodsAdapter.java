/*
 * Lists the goods held by a store in its detail view, one row per item with name, specification
 * and count. Rows are recycled through a ViewHolder kept in the tag, and every field is rebound on
 * each call.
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
import com.zalrobex.junlebao.bean.gjw.SubStoreDetailsBean;

import java.util.List;

/**
 * 门店详情中门店库存商品的条目：名称、规格、数量。
 */
public class StoreGoodsAdapter extends BaseAdapter {
    private Context context;
    private final List<SubStoreDetailsBean.DataBean.GoodsBean> dataList;

    public StoreGoodsAdapter(Context context, List<SubStoreDetailsBean.DataBean.GoodsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Null data means no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated from the parent's context without attaching, and only when no recycled row
            // is offered.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SubStoreDetailsBean.DataBean.GoodsBean dataBean = dataList.get(position);
        holder.tvGoods.setText(dataBean.getName());
        holder.tvSpecification.setText(dataBean.getStandard());
        // Concatenating with an empty string turns the count into a String, so the CharSequence
        // overload of setText is used; a count of 7 displays as 7.
        holder.tvCount.setText(dataBean.getCount() + "");

        return convertView;
    }

    /**
     * Holds the row's three text views, looked up once when the row is inflated.
     */
    static class ViewHolder {
        TextView tvGoods;
        TextView tvSpecification;
        TextView tvCount;

        ViewHolder(View view) {
            tvGoods = view.findViewById(R.id.tv_goods);
            tvSpecification = view.findViewById(R.id.tv_specification);
            tvCount = view.findViewById(R.id.tv_count);
        }
    }
}
