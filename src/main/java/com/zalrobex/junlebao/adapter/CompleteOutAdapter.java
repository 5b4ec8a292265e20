/*
 * Lists the delivered goods of an outbound voucher, each row showing name and quantity followed by
 * the unit text, in item_out_goods. It keeps no holder, so both text views are looked up with
 * findViewById on each bind. The clickable flag, set at construction, is what isEnabled returns
 * for every row.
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
import com.zalrobex.junlebao.bean.gjw.OutVoucherDetailsBean;

import java.util.List;

/**
 * 已出库商品 适配器；clickable 时每行可点开其数码
 */
public class CompleteOutAdapter extends BaseAdapter {
    private final Context context;
    private final List<OutVoucherDetailsBean.DataBean.DeliveredListBean> delivered;
    private final boolean clickable;

    public CompleteOutAdapter(Context context, List<OutVoucherDetailsBean.DataBean.DeliveredListBean> delivered, boolean clickable) {
        this.context = context;
        this.delivered = delivered;
        this.clickable = clickable;
    }

    @Override
    public int getCount() {
        // delivered has to be non-null, because size() is called directly.
        return delivered.size();
    }

    @Override
    public Object getItem(int position) {
        return delivered.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // When this returns false, the ListView treats every row as disabled, so item clicks are
        // not delivered and rows show no pressed state. When it returns true, every row responds.
        return clickable;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as is. Both texts are overwritten below, so no earlier
            // row's values remain.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_out_goods, null);
        }
        OutVoucherDetailsBean.DataBean.DeliveredListBean bean = delivered.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_count)).setText(bean.getCount() + AppConfig.unit);
        return convertView;
    }
}
