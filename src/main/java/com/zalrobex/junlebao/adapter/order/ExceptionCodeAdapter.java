/*
 * Lists a voucher's exception codes, one row per entry, with the code as is, then the reason and
 * time each behind a fixed label. getView reuses rows through a ViewHolder kept in the view tag
 * and fills all three TextViews each time, so a recycled row never keeps text from an earlier
 * position.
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
import com.zalrobex.junlebao.bean.gjw.ExceptionCodeBean;

import java.util.List;

/**
 * 单据的异常数码：数码、原因、时间
 */
public class ExceptionCodeAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept by reference; null yields zero rows.
     */
    private final List<ExceptionCodeBean.DataBean> list;

    public ExceptionCodeAdapter(Context context, List<ExceptionCodeBean.DataBean> list) {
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
        // Position-based ids carry no meaning beyond the current list order.
        return position;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // item_exception_code is inflated only for rows the ListView has not handed back for
            // reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exception_code, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExceptionCodeBean.DataBean code = list.get(position);
        holder.tvCode.setText(code.getCode());
        // String concatenation turns a null reason or date into the text "null" after the label,
        // e.g. "原因：null".
        holder.tvReason.setText("原因：" + code.getReason());
        holder.tvDate.setText("时间：" + code.getDate());

        return convertView;
    }

    static class ViewHolder {
        final TextView tvCode;
        final TextView tvReason;
        final TextView tvDate;

        /**
         * The generic findViewById needs no cast; the three views are final because the holder
         * belongs to a single inflated row.
         */
        ViewHolder(View view) {
            tvCode = view.findViewById(R.id.tv_code);
            tvReason = view.findViewById(R.id.tv_reason);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }
}
