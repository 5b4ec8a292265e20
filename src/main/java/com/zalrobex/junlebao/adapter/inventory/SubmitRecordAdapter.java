/*
 * Builds one row per submit record, showing which submission it was, its total, its time, and
 * beneath it a nested list of the products in that submission. Each bind gives the row a fresh
 * content adapter over the record's product list, handing on the activity, so the outer adapter
 * drives the inner one. Row views are recycled through a holder kept in the view's tag.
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

import com.blankj.utilcode.util.TimeUtils;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.inventory.SubmitRecordActivity;
import com.zalrobex.junlebao.bean.gjw.SubmitRecordBean;
import com.zalrobex.junlebao.view.MyListView;

import java.util.List;

/**
 * 提交记录列表的Adapter
 *
 */
public class SubmitRecordAdapter extends BaseAdapter {

    private final SubmitRecordActivity activity;
    private final List<SubmitRecordBean.DataBean> records;

    public SubmitRecordAdapter(SubmitRecordActivity activity, List<SubmitRecordBean.DataBean> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null record list yields zero rows instead of an exception.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent leaves the view unattached; the list view adds it
            // itself after getView returns.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_submit_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SubmitRecordBean.DataBean dataBean = records.get(position);
        // The frequency is placed between the two label parts; a frequency of 3 reads as 第3次提交.
        holder.tvSubmitNumber.setText("第" + dataBean.getFrequency() + "次提交");
        holder.tvSingleSubmitSumTotal.setText("总数：" + dataBean.getCounts());
        // The date is read as epoch milliseconds and formatted by the utility's default pattern
        // into a readable date-time string.
        holder.tvSubmitTime.setText("盘点时间：" + TimeUtils.millis2String(dataBean.getDate()));
        // A new inner adapter is built on every bind, recycled rows included, so the nested list
        // shows the current record's products and not those of the record the view last held.
        SubmitRecordContentAdapter submitRecordContentAdapter = new SubmitRecordContentAdapter(activity, dataBean.getPanf());
        holder.mlvSubmitRecord.setAdapter(submitRecordContentAdapter);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_submit_number)
        TextView tvSubmitNumber;
        @BindView(R.id.tv_single_submit_sum_total)
        TextView tvSingleSubmitSumTotal;
        @BindView(R.id.tv_submit_time)
        TextView tvSubmitTime;
        @BindView(R.id.mlv_submit_record)
        MyListView mlvSubmitRecord;

        ViewHolder(View view) {
            // Binding fills all four annotated fields at once; they stay null until this runs.
            ButterKnife.bind(this, view);
        }
    }
}
