/*
 * Binds stock-flow records to rows showing number, time, type, counterpart and count. Three labels
 * fixed at construction, the direction word, the counterpart word and the count sign, are stitched
 * into the texts, so one class serves both flows: the public constructor fills in inbound labels,
 * while subclasses pass their own through the protected one. Rows are recycled through a
 * ViewHolder in the tag.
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
import com.zalrobex.junlebao.bean.gjw.StockInBean;

import java.util.List;

/**
 * 入库流水的条目：入库单号、时间、类型、发货方、数量；出库流水（StockOutAdapter）同样显示。
 */
public class StockInAdapter extends BaseAdapter {
    private Context context;
    private final List<StockInBean.DataBean> dataList;
    /** 单据方向（入库/出库）、对方（发货方/收货方）、数量符号 */
    private final String direction;
    private final String party;
    private final String sign;

    public StockInAdapter(Context context, List<StockInBean.DataBean> dataList) {
        // Inbound defaults: 入库 for the direction, 发货方 for the counterpart and a plus sign for
        // counts.
        this(context, dataList, "入库", "发货方", "+");
    }

    /**
     * Subclasses choose the labels; none is checked, so whatever strings are passed appear
     * verbatim in every row.
     */
    protected StockInAdapter(Context context, List<StockInBean.DataBean> dataList, String direction, String party,
                             String sign) {
        this.context = context;
        this.dataList = dataList;
        this.direction = direction;
        this.party = party;
        this.sign = sign;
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
        // With direction 入库 and bill id B1 the row reads 入库单号：B1; the time line uses the same
        // prefix.
        holder.tvBillid.setText(direction + "单号：" + dataBean.getBillid());
        holder.tvDate.setText(direction + "时间：" + dataBean.getDate());
        holder.tvType.setText(dataBean.getType());
        holder.tvOrgan.setText(party + "：" + dataBean.getOrgan());
        // The sign is only prefixed text, e.g. + with a count of 5 gives +5.
        holder.tvCount.setText(sign + dataBean.getCount());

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
