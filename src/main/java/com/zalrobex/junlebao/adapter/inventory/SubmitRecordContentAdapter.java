/*
 * Lists the products of one submit record, one row per entry with its name and count; the outer
 * record adapter builds a new one for each nested list it binds. Rows reuse a recycled view when
 * given one, reading the holder back from its tag; otherwise they inflate the item layout and
 * store a new holder there.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.inventory.SubmitRecordActivity;
import com.zalrobex.junlebao.bean.gjw.SubmitRecordBean;

import java.util.List;

/**
 * 提交记录明细列表的Adapter
 *
 */
public class SubmitRecordContentAdapter extends BaseAdapter {

    private final SubmitRecordActivity activity;
    private final List<SubmitRecordBean.DataBean.PanfBean> panfList;

    public SubmitRecordContentAdapter(SubmitRecordActivity activity, List<SubmitRecordBean.DataBean.PanfBean> panfList) {
        this.activity = activity;
        this.panfList = panfList;
    }

    @Override
    public int getCount() {
        // A null product list yields zero rows, so a record without products shows an empty nested
        // list.
        return panfList == null ? 0 : panfList.size();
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_submit_record_content, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SubmitRecordBean.DataBean.PanfBean panfBean = panfList.get(position);
        holder.tvSubmitRecordProductName.setText("商品：" + panfBean.getProductName());
        // Name and count are joined into the labels directly; a count of 5 reads as 数量：5个.
        holder.tvSubmitRecordProductNumber.setText("数量：" + panfBean.getCount() + "个");;

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_submit_record_product_name)
        TextView tvSubmitRecordProductName;
        @BindView(R.id.tv_submit_record_product_number)
        TextView tvSubmitRecordProductNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
