/*
 * Lists inventory difference entries, one row per entry with goods name and count. The mode given
 * at construction decides how the count is shown. Rows reuse views through a ViewHolder stored in
 * each view's tag. getItem always returns null and getItemId always 0, so callers must read
 * entries from their own list.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.InventoryDetailsBean;

import java.util.List;

public class DifferenceAdapter extends BaseAdapter {
    private final List<InventoryDetailsBean.DataBean.DifferencelistBean> differences;
    private Context context;

    /**
     * Value 1 puts the entry's description in front of the count, and any other value shows the
     * count alone.
     */
    private final int mode;


    public DifferenceAdapter(Context context, List<InventoryDetailsBean.DataBean.DifferencelistBean> differences, int mode) {
        this.context = context;
        this.differences = differences;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return differences.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with a null root means the row's root layout parameters are ignored and
            // the list supplies its own.
            convertView = inflater.inflate(R.layout.item_inventory_details, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InventoryDetailsBean.DataBean.DifferencelistBean differencelistBean = differences.get(position);
        String goodsName = differencelistBean.getGoodsname();
        holder.tvGoodsname.setText(goodsName);
        if (mode == 1) {
            // Description and count are joined with no separator, so a description "A" and a count
            // "3" show as "A3".
            holder.tvCount.setText(differencelistBean.getDesc() + differencelistBean.getCount());
        } else {
            holder.tvCount.setText(differencelistBean.getCount());
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_goodsname)
        TextView tvGoodsname;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
