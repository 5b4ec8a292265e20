/*
 * Lists the received goods of an inbound voucher, each row showing name and quantity followed by
 * the shared unit text. Rows use item_goods_count with a holder cached in the view tag. The
 * showCodes flag, set once at construction, decides for every row whether the view-codes text
 * appears.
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
import com.zalrobex.junlebao.bean.gjw.IntoVoucherDetailsBean;

import java.util.List;

/**
 * 入库单详情：已入库商品，可点开查看数码时行尾显示“查看数码”
 */
public class CompleteIntoAdapter extends BaseAdapter {

    private final Context context;
    private final List<IntoVoucherDetailsBean.DataBean.ReceivedListBean> list;
    /**
     * Fixed for the adapter's life. Changing it means building a new adapter.
     */
    private final boolean showCodes;

    public CompleteIntoAdapter(Context context, List<IntoVoucherDetailsBean.DataBean.ReceivedListBean> list, boolean showCodes) {
        this.context = context;
        this.list = list;
        this.showCodes = showCodes;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_count, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        IntoVoucherDetailsBean.DataBean.ReceivedListBean goods = list.get(position);
        holder.tvName.setText(goods.getName());
        // Concatenation makes a String, so setText takes it as text. For example, a count of 12
        // shows as 12 directly followed by AppConfig.unit.
        holder.tvCount.setText(goods.getCount() + AppConfig.unit);
        // Applied on every bind. GONE, unlike INVISIBLE, also frees the space the text would take.
        holder.tvSeeCode.setVisibility(showCodes ? View.VISIBLE : View.GONE);

        return convertView;
    }

    static class ViewHolder {
        final TextView tvName;
        final TextView tvCount;
        final TextView tvSeeCode;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_goods_name);
            tvCount = view.findViewById(R.id.tv_goods_count);
            tvSeeCode = view.findViewById(R.id.tv_see_code);
        }
    }
}
