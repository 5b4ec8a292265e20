/*
 * Lists candidate target stores for an out-stock dispatch, each row showing a store's name and
 * address. The data list is used by reference, and rows are recycled through a ViewHolder kept in
 * each view's tag.
 */
package com.zalrobex.junlebao.adapter.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.ChooseStoreBean;

import java.util.List;

/**
 * 出库目标门店列表的Adapter
 */
public class TargetStoreAdapter extends BaseAdapter {

    private final Context context;
    private final List<ChooseStoreBean.DataBean> list;

    public TargetStoreAdapter(Context context, List<ChooseStoreBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the store bean, which a caller can use to read the selected store.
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
            // Inflated with the constructor's context and no parent, and only when nothing is
            // recycled.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_target_store, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChooseStoreBean.DataBean bean = list.get(position);
        // Both texts are reset on each bind, so a recycled row never shows the previous store.
        holder.tvStoreName.setText(bean.getStoreName());
        holder.tvStoreAddress.setText(bean.getAddress());
        return convertView;
    }

    static class ViewHolder {
        TextView tvStoreName;
        TextView tvStoreAddress;

        ViewHolder(View view) {
            tvStoreName = (TextView) view.findViewById(R.id.tv_store_name);
            tvStoreAddress = (TextView) view.findViewById(R.id.tv_store_address);
        }
    }
}
