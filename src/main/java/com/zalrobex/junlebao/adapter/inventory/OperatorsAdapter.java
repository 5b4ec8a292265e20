/*
 * Binds a list of inventory-count operator beans to ListView rows, each showing the operator's
 * name and role. The ListView asks getCount for the row total, then calls getView for each visible
 * position. getView inflates item_operator only when it has no recycled row. It keeps the row's
 * two TextViews in a ViewHolder stored as the view's tag, so a reused row skips the lookups and
 * only has its text rewritten.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.InventoryDetailsBean;

import java.util.List;

/**
 * 盘点操作人列表的Adapter
 */
public class OperatorsAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, not copied; a null list makes the adapter report zero rows, so getView is
     * never reached for it.
     */
    private final List<InventoryDetailsBean.DataBean.OperatorsBean> list;

    public OperatorsAdapter(Context context, List<InventoryDetailsBean.DataBean.OperatorsBean> list) {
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
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null root, so the layout_* attributes on the item layout's root are
            // not applied from a parent here; the ListView gives the row its own layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_operator, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both TextViews are rewritten on every call, which replaces whatever a recycled row
        // showed before.
        InventoryDetailsBean.DataBean.OperatorsBean bean = list.get(position);
        // The name gets a fixed prefix, e.g. a name "A" shows as "操作人：A"; a null name turns into
        // the text "null" through string concatenation.
        holder.tvName.setText("操作人：" + bean.getName());
        holder.tvRole.setText(bean.getRole());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvRole;

        /**
         * Runs once per inflated row; later calls reach the views through the tag instead.
         */
        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_operator_name);
            tvRole = (TextView) view.findViewById(R.id.tv_operator_role);
        }
    }
}
