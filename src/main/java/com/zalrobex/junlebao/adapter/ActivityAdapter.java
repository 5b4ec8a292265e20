/*
 * Renders ActivityInfo rows showing name, status, introduction and a labelled date. It uses the
 * view-holder pattern: a row is inflated only when the ListView offers no recycled view, and its
 * holder rides along as the view's tag. The list is held by reference, so the caller changes it
 * and then calls notifyDataSetChanged.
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
import com.zalrobex.junlebao.bean.gjw.ActivityInfo;

import java.util.List;

/**
 * 活动管理列表：活动名称、状态、介绍和日期
 */
public class ActivityAdapter extends BaseAdapter {
    private Context context;
    private final List<ActivityInfo> dataList;

    public ActivityAdapter(Context context, List<ActivityInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // dataList has to be non-null, because size() is called on it directly.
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

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout params on item_activity's root are not applied. The
            // InflateParams suppression above covers this call.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_activity, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder stored when it was inflated, so no
            // findViewById runs on reuse.
            holder = (ViewHolder) convertView.getTag();
        }
        ActivityInfo info = dataList.get(position);
        holder.tvActivityname.setText(info.getActivityname());
        holder.tvStatus.setText(info.getStatus());
        holder.tvIntroduction.setText(info.getIntroduction());
        // The label is prefixed by concatenation, so a null date shows as the text "null" after
        // the label.
        holder.tvDate.setText("活动日期：" + info.getDate());
        return convertView;
    }

    static class ViewHolder {
        TextView tvActivityname;
        TextView tvStatus;
        TextView tvIntroduction;
        TextView tvDate;

        ViewHolder(View view) {
            tvActivityname = view.findViewById(R.id.tv_activityname);
            tvStatus = view.findViewById(R.id.tv_status);
            tvIntroduction = view.findViewById(R.id.tv_introduction);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }
}
