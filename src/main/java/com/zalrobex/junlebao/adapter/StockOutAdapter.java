package com.zalrobex.junlebao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.StockInBean;

import java.util.List;

/**
 * 出库流水的条目：出库单号、时间、类型、收货方、数量。
 */
public class StockOutAdapter extends BaseAdapter {
    private Context context;
    private final List<StockInBean.DataBean> dataList;

    public StockOutAdapter(Context context, List<StockInBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_statement, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StockInBean.DataBean dataBean = dataList.get(position);
        holder.tvBillid.setText("出库单号：" + dataBean.getBillid());
        holder.tvDate.setText("出库时间：" + dataBean.getDate());
        holder.tvType.setText(dataBean.getType());
        holder.tvOrgan.setText("收货方：" + dataBean.getOrgan());
        holder.tvCount.setText("-" + dataBean.getCount());

        return convertView;
    }

    static class ViewHolder {
        TextView tvBillid;
        TextView tvDate;
        TextView tvType;
        TextView tvOrgan;
        TextView tvCount;

        ViewHolder(View view) {
            tvBillid = view.findViewById(R.id.tv_billid);
            tvDate = view.findViewById(R.id.tv_date);
            tvType = view.findViewById(R.id.tv_type);
            tvOrgan = view.findViewById(R.id.tv_organ);
            tvCount = view.findViewById(R.id.tv_count);
        }
    }
}
