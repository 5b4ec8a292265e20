/*
 * Shows a list of order numbers as plain strings, one per row, recycling rows through a ViewHolder
 * kept in the view's tag.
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

import java.util.List;

/**
 * 选择出库单号：订单的出库单号列表
 */
public class SelectOrderNumberAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;

    public SelectOrderNumberAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Null means no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the number string itself, so a click handler can read the chosen number straight
        // from the item.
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
            // Only runs when there is no recycled view; later binds just fetch the holder from the
            // tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_order_number, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The text is replaced on every bind, since a recycled row still shows another position's
        // number.
        holder.tvSerialNo.setText(list.get(position));

        return convertView;
    }

    static class ViewHolder {
        final TextView tvSerialNo;

        ViewHolder(View view) {
            tvSerialNo = view.findViewById(R.id.tv_serialno);
        }
    }
}
