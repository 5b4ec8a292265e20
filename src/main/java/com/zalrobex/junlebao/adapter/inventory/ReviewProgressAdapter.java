/*
 * Shows one row per product in a stock-count schedule: product name, total quantity and submitted
 * quantity, each after a fixed label. getView inflates item_review_progress once per row view and
 * keeps its ViewHolder in the tag. Each call refills the three texts from the list record at that
 * position.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.ReviewProgressBean;

import java.util.List;

//盘点进度适配器
public class ReviewProgressAdapter extends BaseAdapter {
    private final List<ReviewProgressBean.DataBean.ScheduleVoListBean> scheduleList;
    private final Context context;

    public ReviewProgressAdapter(Context context, List<ReviewProgressBean.DataBean.ScheduleVoListBean> scheduleList) {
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
        ViewHolder viewHolder;
        // Only a fresh view is inflated and bound. A recycled one already carries its holder in
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_review_progress, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ReviewProgressBean.DataBean.ScheduleVoListBean dataBean = scheduleList.get(position);
        // productNumOnline is shown after 总量 and productNumOffline after 已提交, so a record with 10
        // and 4 reads 总量：10 and 已提交：4.
        viewHolder.tvReviewProgressGoodsName.setText("商品：" + dataBean.getProductName());
        viewHolder.tvReviewProgressGross.setText("总量：" + dataBean.getProductNumOnline());
        viewHolder.tvReviewProgressAlreadySubmit.setText("已提交：" + dataBean.getProductNumOffline());
        return convertView;
    }

    /**
     * Static, so ReviewProgressResultAdapter can create it for the same layout. Its constructor
     * fills the three fields through ReviewProgressAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_review_progress_goods_name)
        TextView tvReviewProgressGoodsName;
        @BindView(R.id.tv_review_progress_gross)
        TextView tvReviewProgressGross;
        @BindView(R.id.tv_review_progress_already_submit)
        TextView tvReviewProgressAlreadySubmit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
