/*
 * Binds stock records to rows showing goods name, warehouse and remaining quantity, adding labels
 * to warehouse and quantity. Rows are recycled through a ViewHolder in the view's tag, and every
 * text is reset on each bind.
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
import com.zalrobex.junlebao.bean.gjw.StockManagerBean;

import java.util.List;

/**
 * 库存列表的条目：商品、仓库、库存数量。
 */
public class StockManagerAdapter extends BaseAdapter {
    private Context context;
    private final List<StockManagerBean.DataBean> dataList;

    public StockManagerAdapter(Context context, List<StockManagerBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Null data gives an empty list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id; it isn't tied to the record.
        return position;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Only new rows are inflated; recycled rows bring their holder in the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_manager, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StockManagerBean.DataBean dataBean = dataList.get(position);
        // The goods name is shown bare, while the next two lines prefix 仓库： and 库存：, e.g. a rest
        // count of 12 reads 库存：12.
        holder.tvGoodsname.setText(dataBean.getGoodsname());
        holder.tvStorename.setText("仓库：" + dataBean.getStorename());
        holder.tvRestcount.setText("库存：" + dataBean.getRestcount());

        return convertView;
    }

    /**
     * Caches the three text views so findViewById runs once per inflated row, not on every bind.
     */
    static class ViewHolder {
        TextView tvGoodsname;
        TextView tvStorename;
        TextView tvRestcount;

        ViewHolder(View view) {
            tvGoodsname = view.findViewById(R.id.tv_goodsname);
            tvStorename = view.findViewById(R.id.tv_storename);
            tvRestcount = view.findViewById(R.id.tv_restcount);
        }
    }
}
