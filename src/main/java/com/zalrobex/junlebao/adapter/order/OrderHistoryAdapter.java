/*
 * Shows the earlier vouchers of an order in one list for either direction: type 0 reads
 * into-storage (Ins) beans, any other type reads out-of-storage (Outs) beans. getView picks serial
 * number, creation time and count from whichever bean type applies. It then labels them with the
 * matching Chinese prefixes. Rows are recycled through a tagged ViewHolder.
 */
package com.zalrobex.junlebao.adapter.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.bean.gjw.PurchaseOrderDetailsBean;

import java.util.List;

/**
 * 订单详情的历史单据：type 0 为入库单（ins），1 为出库单（outs）
 */
public class OrderHistoryAdapter extends BaseAdapter {

    private final Context context;
    /**
     * A wildcard list because its elements are InsBean or OutsBean; the caller must pass the
     * element type that matches type.
     */
    private final List<?> list;
    /**
     * 0 selects InsBean and the "入库" labels; every other value, e.g. 1, selects OutsBean and the
     * "出库" labels.
     */
    private final int type;

    public OrderHistoryAdapter(Context context, List<?> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Filled by either branch so the binding below is shared by both bean types.
        String serialNo;
        long createDate;
        int count;
        if (type == 0) {
            // Throws ClassCastException if the list holds a type other than the one type selects.
            PurchaseOrderDetailsBean.DataBean.InsBean in = (PurchaseOrderDetailsBean.DataBean.InsBean) list.get(position);
            serialNo = in.getSerialNo();
            createDate = in.getCreateDate();
            count = in.getCount();
        } else {
            PurchaseOrderDetailsBean.DataBean.OutsBean out = (PurchaseOrderDetailsBean.DataBean.OutsBean) list.get(position);
            serialNo = out.getSerialNo();
            createDate = out.getCreateDate();
            count = out.getCount();
        }
        holder.tvSerialNo.setText((type == 0 ? "入库单号：" : "出库单号：") + serialNo);
        // createDate is read as epoch milliseconds and formatted by TimeUtils.millis2String with
        // that library's default pattern.
        holder.tvDate.setText("时间：" + TimeUtils.millis2String(createDate));
        // Example: type 1 with count 5 shows "出库数量：5" followed directly by AppConfig.unit.
        holder.tvCount.setText((type == 0 ? "入库数量：" : "出库数量：") + count + AppConfig.unit);

        return convertView;
    }

    static class ViewHolder {
        final TextView tvSerialNo;
        final TextView tvDate;
        final TextView tvCount;

        /**
         * Cached once per inflated row; recycled rows read them back from the tag.
         */
        ViewHolder(View view) {
            tvSerialNo = view.findViewById(R.id.tv_serialno);
            tvDate = view.findViewById(R.id.tv_date);
            tvCount = view.findViewById(R.id.tv_count);
        }
    }
}
