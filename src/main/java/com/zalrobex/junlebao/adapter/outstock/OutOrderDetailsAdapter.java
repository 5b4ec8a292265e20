/*
 * Lists an order's goods lines with name and count, reusing the item_goods_count layout that
 * OrderGoodsAdapter also uses. Each row is bound through a ViewHolder kept in the view's tag, so
 * recycled rows only get their two texts replaced.
 */
package com.zalrobex.junlebao.adapter.outstock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.bean.gjw.PurchaseOrderDetailsBean;

import java.util.List;

/**
 * 订单详情：订单商品及数量
 */
public class OutOrderDetailsAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept by reference; a null list is shown as empty.
     */
    private final List<PurchaseOrderDetailsBean.DataBean.ItemsBean> list;

    public OutOrderDetailsAdapter(Context context, List<PurchaseOrderDetailsBean.DataBean.ItemsBean> list) {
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
        // Positions double as ids.
        return position;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // This holder never touches tv_see_code, so that view stays however the layout defines
            // it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_count, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PurchaseOrderDetailsBean.DataBean.ItemsBean item = list.get(position);
        holder.tvName.setText(item.getName());
        // The count is directly followed by AppConfig.unit with no separator, e.g. 8 becomes "8"
        // plus the unit text.
        holder.tvCount.setText(item.getCount() + AppConfig.unit);

        return convertView;
    }

    static class ViewHolder {
        final TextView tvName;
        final TextView tvCount;

        /**
         * Only the name and count views are looked up.
         */
        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_goods_name);
            tvCount = view.findViewById(R.id.tv_goods_count);
        }
    }
}
