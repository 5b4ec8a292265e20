/*
 * Renders each MessageInfo as one row showing title and date, in item_message. It reads the list
 * that MessageActivity shares with it and refills in place. Rows are recycled with a holder kept
 * in the view tag.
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
import com.zalrobex.junlebao.bean.gjw.MessageInfo;

import java.util.List;

/**
 * 我的消息列表：标题和日期
 */
public class MessageAdapter extends BaseAdapter {
    private Context context;
    private final List<MessageInfo> dataList;

    public MessageAdapter(Context context, List<MessageInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // The size is read on every call, so after the shared list is cleared and refilled,
        // notifyDataSetChanged shows the new rows. A null list would throw here.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row brings the holder stored at inflation, so title and date are only
            // overwritten, never looked up again.
            holder = (ViewHolder) convertView.getTag();
        }
        MessageInfo info = dataList.get(position);
        holder.tvTitle.setText(info.getTitle());
        holder.tvDate.setText(info.getDate());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvDate;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }
}
