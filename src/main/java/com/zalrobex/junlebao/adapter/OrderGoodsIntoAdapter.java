/*
 * Lists the goods a store inbound order should receive, each row showing name, specification and
 * count, in item_order_goods. Rows are reused through a holder kept in the view tag and are
 * inflated with the parent's context. The clickable flag only decides whether the arrow is
 * visible. isEnabled is not overridden, so row clicks depend only on the ListView's own listener.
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
import com.zalrobex.junlebao.bean.gjw.SubStoreInOrderDetailsBean;

import java.util.List;

/**
 * 门店入库单的应入库商品：名称、规格、数量；可点击时显示箭头。
 */
public class OrderGoodsIntoAdapter extends BaseAdapter {
    private Context context;
    private final List<SubStoreInOrderDetailsBean.DataBean.TotallistBean> dataList;
    /**
     * Set once at construction and applied to every row alike.
     */
    private final boolean clickable;

    public OrderGoodsIntoAdapter(Context context, List<SubStoreInOrderDetailsBean.DataBean.TotallistBean> dataList, boolean clickable) {
        this.context = context;
        this.dataList = dataList;
        this.clickable = clickable;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
            // Inflates with the parent ListView's context.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SubStoreInOrderDetailsBean.DataBean.TotallistBean dataBean = dataList.get(position);
        holder.tvGoods.setText(dataBean.getName());
        holder.tvSpecification.setText(dataBean.getStandard());
        // The count is shown as returned, with no unit text appended.
        holder.tvCount.setText(dataBean.getCount());
        // Set on every bind, so a recycled row shows or hides the arrow according to this
        // adapter's flag, not any earlier state.
        holder.tvArrow.setVisibility(clickable ? View.VISIBLE : View.GONE);

        return convertView;
    }

    static class ViewHolder {
        TextView tvGoods;
        TextView tvSpecification;
        TextView tvCount;
        TextView tvArrow;

        ViewHolder(View view) {
            tvGoods = view.findViewById(R.id.tv_goods);
            tvSpecification = view.findViewById(R.id.tv_specification);
            tvCount = view.findViewById(R.id.tv_count);
            tvArrow = view.findViewById(R.id.tv_arrow);
        }
    }
}
