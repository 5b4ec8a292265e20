/*
 * Binds each StringPair as one row, with the key in the type text and the value in the code text.
 * Recycled rows are reused through a tagged holder. The delete button reports only through the
 * default EventBus, so the adapter holds no reference to whoever owns the list.
 */
package com.zalrobex.junlebao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.event.CodeMessage;
import com.zalrobex.junlebao.event.StringPair;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 扫码列表的Adapter：每行显示码的类型（箱码/听码）和数码，删除按钮发出该行索引的 CodeMessage，
 * 由订阅的界面按索引移除
 */
public class CodeAdapter extends BaseAdapter {

    private final Context context;
    private final List<StringPair> list;

    public CodeAdapter(Context context, List<StringPair> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. Otherwise the list is read directly by position.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_code, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StringPair pair = list.get(position);
        holder.tvCodeType.setText(pair.getKey());
        holder.tvCode.setText(pair.getValue());
        // A new listener is set on every bind. This makes a recycled row's button report the row
        // it now shows, not the row it was first inflated for.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time. After a subscriber removes an entry, the
                // adapter has to be refreshed for later rows to carry their new indexes. For
                // example, after deleting row 0 of three, the old row 2 reports index 1 only once
                // its view has been rebound.
                EventBus.getDefault().post(new CodeMessage(position, pair.getValue()));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvCodeType;
        TextView tvCode;
        Button btnDelete;

        ViewHolder(View view) {
            tvCodeType = (TextView) view.findViewById(R.id.tv_code_type);
            tvCode = (TextView) view.findViewById(R.id.tv_code);
            btnDelete = (Button) view.findViewById(R.id.btn_delete);
        }
    }
}
