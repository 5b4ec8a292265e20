/*
 * Lists the codes of one goods item in a voucher, each row showing the code and its code type
 * without labels. getView follows the ViewHolder pattern, inflating item_see_code only for new
 * rows and reusing the cached views for recycled ones.
 */
package com.zalrobex.junlebao.adapter.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.CheckCodeBean;

import java.util.List;

/**
 * 单据中一种商品的数码：数码及码类型
 */
public class SeeCodeAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference; a null list gives zero rows.
     */
    private final List<CheckCodeBean.DataBean> list;

    public SeeCodeAdapter(Context context, List<CheckCodeBean.DataBean> list) {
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
        // Ids are just positions and change when entries move.
        return position;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Null-root inflation leaves sizing of the row to the ListView's own layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_see_code, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CheckCodeBean.DataBean code = list.get(position);
        holder.tvCode.setText(code.getCode());
        // The type is shown exactly as the bean returns it, with no prefix.
        holder.tvType.setText(code.getType());

        return convertView;
    }

    static class ViewHolder {
        final TextView tvCode;
        final TextView tvType;

        /**
         * Runs once per new row; the holder then travels with the view through its tag.
         */
        ViewHolder(View view) {
            tvCode = view.findViewById(R.id.tv_code);
            tvType = view.findViewById(R.id.tv_type);
        }
    }
}
