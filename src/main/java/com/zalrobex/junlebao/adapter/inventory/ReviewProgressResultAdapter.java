/*
 * Shows one row per product in a stock-count result: product name, theoretical stock and actual
 * stock. It reuses the item_review_progress layout and ReviewProgressAdapter.ViewHolder, so the
 * same three TextViews hold these values under different labels. Each getView call refills the
 * texts from the record at that position.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.InventoryDetailsBean;

import java.util.List;

public class ReviewProgressResultAdapter extends BaseAdapter {
    private final List<InventoryDetailsBean.DataBean.ShowVoBean.ScheduleVoListBean> scheduleList;
    private final Context context;

    public ReviewProgressResultAdapter(Context context , List<InventoryDetailsBean.DataBean.ShowVoBean.ScheduleVoListBean> scheduleList) {
        this.context = context;
        this.scheduleList = scheduleList;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
        return scheduleList == null ? 0 : scheduleList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0 for every position, so row data reaches the
        // screen only through getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder type comes from ReviewProgressAdapter, and the tag cast relies on every
        // recycled view having been inflated by this method.
        ReviewProgressAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_review_progress, null);
            viewHolder = new ReviewProgressAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReviewProgressAdapter.ViewHolder) convertView.getTag();
        }
        InventoryDetailsBean.DataBean.ShowVoBean.ScheduleVoListBean dataBean = scheduleList.get(position);
        viewHolder.tvReviewProgressGoodsName.setText("商品：" + dataBean.getProductName());
        // productNumOnline is labelled 理论库存 and productNumOffline 实际库存, so a record with 10 and 8
        // reads 理论库存：10 and 实际库存：8.
        viewHolder.tvReviewProgressGross.setText("理论库存：" + dataBean.getProductNumOnline());
        viewHolder.tvReviewProgressAlreadySubmit.setText("实际库存：" + dataBean.getProductNumOffline());
        return convertView;
    }

    /**
     * Declares the same three ids as ReviewProgressAdapter.ViewHolder.
     * ReviewProgressResultAdapter$ViewHolder_ViewBinding assigns these fields.
     */
    static class ViewHolder {
        @BindView(R.id.tv_review_progress_goods_name)
        TextView tvReviewProgressGoodsName;
        @BindView(R.id.tv_review_progress_gross)
        TextView tvReviewProgressGross;
        @BindView(R.id.tv_review_progress_already_submit)
        TextView tvReviewProgressAlreadySubmit;

    }
}
