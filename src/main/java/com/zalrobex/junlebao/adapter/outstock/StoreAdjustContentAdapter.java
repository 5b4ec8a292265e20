/*
 * Shows the result of a store adjustment grouped by category. Each row has a header taken from one
 * list and, from a second parallel list at the same index, the codes under it joined one per line.
 * Row count comes from the headers list. Rows are recycled through a ViewHolder kept in the view's
 * tag.
 */
package com.zalrobex.junlebao.adapter.outstock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrobex.junlebao.R;

import java.util.List;

/**
 * 门店调货结果的Adapter：每行一个分类的标题和该分类下的数码
 */
public class StoreAdjustContentAdapter extends BaseAdapter {

    private final Context context;
    /**
     * A null headers list yields zero rows.
     */
    private final List<String> headers;
    /**
     * Parallel to headers: details.get(i) holds the codes titled by headers.get(i), so it needs at
     * least as many entries as headers.
     */
    private final List<List<String>> details;

    public StoreAdjustContentAdapter(Context context, List<String> headers, List<List<String>> details) {
        this.context = context;
        this.headers = headers;
        this.details = details;
    }

    @Override
    public int getCount() {
        return headers == null ? 0 : headers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's code list, not its header.
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only for new rows; recycled views keep their holder in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_store_adjust_content, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvHeader.setText(headers.get(position));
        // Joined with "\n", e.g. ["C1","C2","C3"] becomes three lines; an empty inner list leaves
        // the details text empty.
        holder.tvDetails.setText(TextUtils.join("\n", details.get(position)));
        return convertView;
    }

    static class ViewHolder {
        TextView tvHeader;
        TextView tvDetails;

        ViewHolder(View view) {
            tvHeader = (TextView) view.findViewById(R.id.tv_store_adjust_header);
            tvDetails = (TextView) view.findViewById(R.id.tv_store_adjust_details);
        }
    }
}
