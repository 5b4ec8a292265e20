/*
 * On the receiving screen, lists the goods of a verified out-stock order that await intake, each
 * row showing a name and a count followed by the app-wide unit. Rows are recycled through a
 * ViewHolder in the view's tag.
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
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.bean.gjw.VerifyOutStorageOrderIdBean;

import java.util.List;

/**
 * 收货页面：验证通过的出库单中待入库的商品
 */
public class VerifyOutStorageGoodsAdapter extends BaseAdapter {

    private final Context context;
    private final List<VerifyOutStorageOrderIdBean.DataBean.GoodslistBean> list;

    public VerifyOutStorageGoodsAdapter(Context context, List<VerifyOutStorageOrderIdBean.DataBean.GoodslistBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list means zero rows.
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
            // Inflated from the constructor's context, with no parent attached.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_count, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VerifyOutStorageOrderIdBean.DataBean.GoodslistBean goods = list.get(position);
        holder.tvName.setText(goods.getName());
        // The shared AppConfig.unit is appended after the count, so a count of 3 shows as 3
        // followed by that unit; every row uses the same unit.
        holder.tvCount.setText(goods.getCount() + AppConfig.unit);

        return convertView;
    }

    /**
     * Final fields: the views are found once per inflated row and never reassigned.
     */
    static class ViewHolder {
        final TextView tvName;
        final TextView tvCount;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_goods_name);
            tvCount = view.findViewById(R.id.tv_goods_count);
        }
    }
}
