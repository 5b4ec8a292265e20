/*
 * Lists stores to choose from, one row per store with name, contact, phone and address. Rows reuse
 * recycled views through a ViewHolder stored in each view's tag, and all four texts are rewritten
 * on every bind.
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
import com.zalrobex.junlebao.bean.gjw.LowerLevelStoreBean;

import java.util.List;

/**
 * 选择门店列表的条目：门店名称、联系人、电话、地址。
 */
public class SubStoreAdapter extends BaseAdapter {
    private Context context;
    private final List<LowerLevelStoreBean.DataBean> dataList;

    public SubStoreAdapter(Context context, List<LowerLevelStoreBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than an exception.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Creates a row only when none is recycled; the holder is then stored in the tag for
            // later binds.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_store, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LowerLevelStoreBean.DataBean dataBean = dataList.get(position);
        // The name is shown bare; the other three lines get a label, e.g. phone X reads 手机：X.
        holder.tvName.setText(dataBean.getName());
        holder.tvLinkman.setText("联系人：" + dataBean.getLinkman());
        holder.tvPhone.setText("手机：" + dataBean.getPhone());
        holder.tvAddress.setText("地址：" + dataBean.getAddress());

        return convertView;
    }

    /**
     * Keeps the four text views, found once per inflated row.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvLinkman;
        TextView tvPhone;
        TextView tvAddress;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvLinkman = view.findViewById(R.id.tv_linkman);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvAddress = view.findViewById(R.id.tv_address);
        }
    }
}
