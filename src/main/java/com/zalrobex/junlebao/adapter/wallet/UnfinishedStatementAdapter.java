/*
 * Binds a list of unfinished-statement rows to the item_wallet_statement layout for an
 * AdapterView. getView inflates one row view per new slot, caches its four TextViews in a
 * ViewHolder kept in the view's tag, and on reuse only rewrites the texts from the DataBean at
 * that position.
 */
package com.zalrobex.junlebao.adapter.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.UnfinishedStatementBean;

import java.util.List;

/**
 * 未结账单的行：结算单号、状态、时间、笔数与积分。 The list is kept by reference, so callers call
 * notifyDataSetChanged after adding to it.
 */
public class UnfinishedStatementAdapter extends BaseAdapter {
    private final Context context;
    private final List<UnfinishedStatementBean.DataBean> list;

    public UnfinishedStatementAdapter(Context context, List<UnfinishedStatementBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the AdapterView never calls getItem or getView on it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay with a row when rows are inserted or removed.
        return position;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. Otherwise the holder stored in
        // its tag on first inflation is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_statement, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UnfinishedStatementBean.DataBean bean = list.get(position);
        holder.tvOrderid.setText("结算单号：" + bean.getId());
        holder.tvStatus.setText(bean.getStatus());
        holder.tvDate.setText(bean.getDate());
        // With count "3" and integral "150" this reads 共3笔，150积分. A null value is concatenated as
        // the text null.
        holder.tvIntegral.setText("共" + bean.getCount() + "笔，" + bean.getIntegral() + "积分");
        return convertView;
    }

    static class ViewHolder {
        TextView tvOrderid;
        TextView tvStatus;
        TextView tvDate;
        TextView tvIntegral;

        ViewHolder(View view) {
            tvOrderid = view.findViewById(R.id.tv_orderid);
            tvStatus = view.findViewById(R.id.tv_status);
            tvDate = view.findViewById(R.id.tv_date);
            tvIntegral = view.findViewById(R.id.tv_integral);
        }
    }
}
