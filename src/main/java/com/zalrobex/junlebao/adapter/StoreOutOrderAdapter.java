/*
 * Feeds a list widget with one row per outbound order taken from a caller-supplied list. Each row
 * shows the order id, time, operator, goods and status. getView reuses a recycled row when one is
 * offered and gets its ViewHolder back from the view tag. Otherwise it inflates item_order_manager
 * and attaches a new holder. The list is kept by reference, so the caller's later changes are read
 * on the next redraw.
 */
package com.zalrobex.junlebao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.StoreOutOrderManagerBean;

import java.util.List;

public class StoreOutOrderAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list; getCount and getView both read it, so it must be non-null.
     */
    private final List<StoreOutOrderManagerBean.DataBean> dataList;

    public StoreOutOrderAdapter(Context context, List<StoreOutOrderManagerBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Storing the holder as the view tag on first inflation lets recycled rows skip the id
        // lookups done by ButterKnife.bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_manager, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StoreOutOrderManagerBean.DataBean dataBean = dataList.get(position);
        List<String> goodslist = dataBean.getGoodslist();
        StringBuilder goods = new StringBuilder();
        // Every goods entry is followed by a newline: ["A", "B"] gives "A\nB\n". An empty list
        // leaves only the label.
        for (int i = 0; i < goodslist.size(); i++) {
            goods.append(goodslist.get(i)).append("\n");
        }

        holder.tvOrderid.setText("销售单号：" + dataBean.getBillid());
        holder.tvDate.setText("销售时间：" + dataBean.getDate());
        holder.tvShipper.setText("销售人：" + dataBean.getOperator());
        holder.tvGoodslist.setText("出库商品：" + goods.toString());
        // Status is shown exactly as received, with no label in front.
        holder.tvStatus.setText(dataBean.getStatus());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_orderid)
        TextView tvOrderid;
        @BindView(R.id.tv_goodslist)
        TextView tvGoodslist;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_shipper)
        TextView tvShipper;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            // Assigns the annotated fields through StoreOutOrderAdapter$ViewHolder_ViewBinding,
            // which throws if any id is missing from the view.
            ButterKnife.bind(this, view);
        }
    }
}
