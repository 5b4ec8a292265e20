/*
 * Feeds a list with the error groups of a send-orders result, one row per group: the group's
 * message, then its codes, each on its own line. It binds the same row layout as the sell-out
 * error list and reuses rows through a ViewHolder in the tag.
 */
package com.zalrobex.junlebao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrobex.junlebao.R;

import com.zalrobex.junlebao.bean.gjw.SendOrdersBean;

import java.util.List;

/**
 * 派单出库差错数码列表的Adapter
 */
public class SendOrderAdapter extends BaseAdapter {

    private final Context context;
    private final List<SendOrdersBean.DataBean.ErrorlistBean> list;

    public SendOrderAdapter(Context context, List<SendOrdersBean.DataBean.ErrorlistBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // An absent list yields zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions.
        return position;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated from the constructor's context, not the parent's, and without a parent
            // view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_error_code, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SendOrdersBean.DataBean.ErrorlistBean bean = list.get(position);
        holder.tvErrorMsg.setText(bean.getMsg());
        // For codes X and Y the text becomes X, a newline, then Y; no newline trails the last
        // code.
        holder.tvErrorCodes.setText(TextUtils.join("\n", bean.getList()));
        return convertView;
    }

    static class ViewHolder {
        TextView tvErrorMsg;
        TextView tvErrorCodes;

        ViewHolder(View view) {
            tvErrorMsg = (TextView) view.findViewById(R.id.tv_error_msg);
            tvErrorCodes = (TextView) view.findViewById(R.id.tv_error_codes);
        }
    }
}
