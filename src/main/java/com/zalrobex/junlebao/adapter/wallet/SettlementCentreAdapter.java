/*
 * Lists the point flow records still waiting in the settlement centre, with the flow number, type,
 * date and points. It binds SettlementCentreBean list entries to the shared item_wallet_integral
 * layout. Each row's ViewHolder is kept in its tag, so recycled rows reuse the cached views, and
 * every bind rewrites all four texts.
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
import com.zalrobex.junlebao.bean.gjw.SettlementCentreBean;

import java.util.List;

/**
 * 结算中心待结算的积分流水：单号、类型、时间、积分。 The list is kept by reference, so callers
 * call notifyDataSetChanged after adding to it.
 */
public class SettlementCentreAdapter extends BaseAdapter {
    private final Context context;
    /**
     * A null list is treated as empty.
     */
    private final List<SettlementCentreBean.DataBean.ListBean> list;

    public SettlementCentreAdapter(Context context, List<SettlementCentreBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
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
        // The position doubles as the row id.
        return position;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only for rows that are not being recycled.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_integral, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SettlementCentreBean.DataBean.ListBean bean = list.get(position);
        // Example: order id "F3" shows "流水单号：F3".
        holder.tvOrderid.setText("流水单号：" + bean.getOrderid());
        holder.tvOrdertype.setText(bean.getOrdertype());
        holder.tvDate.setText(bean.getDate());
        // The points value is followed by "积分", e.g. 75 becomes "75积分".
        holder.tvIntegral.setText(bean.getIntegral() + "积分");
        return convertView;
    }

    static class ViewHolder {
        TextView tvOrderid;
        TextView tvOrdertype;
        TextView tvDate;
        TextView tvIntegral;

        /**
         * Looked up once per new row, then read back from the tag.
         */
        ViewHolder(View view) {
            tvOrderid = view.findViewById(R.id.tv_orderid);
            tvOrdertype = view.findViewById(R.id.tv_ordertype);
            tvDate = view.findViewById(R.id.tv_date);
            tvIntegral = view.findViewById(R.id.tv_integral);
        }
    }
}
