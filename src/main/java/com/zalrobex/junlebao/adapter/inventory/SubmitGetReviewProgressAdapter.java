/*
 * Adapts the schedule entries of a check-affirm response to list rows, one row per entry, each
 * showing a product name, a total and a submitted count. Rows are recycled: a new row is inflated
 * only when no old view is passed in, and the holder made for it is kept in the view's tag so
 * later calls for that view reuse it instead of looking the views up again.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.CheckAffirmBean;

import java.util.List;

/**
 * 复盘进度的Adapter
 *
 */
public class SubmitGetReviewProgressAdapter extends BaseAdapter {

    private final Context context;
    private final List<CheckAffirmBean.DataBean.ScheduleVoListBean> scheduleVoList;

    public SubmitGetReviewProgressAdapter(Context context, List<CheckAffirmBean.DataBean.ScheduleVoListBean> scheduleVoList) {
        this.context = context;
        this.scheduleVoList = scheduleVoList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows rather than failing.
        return scheduleVoList == null ? 0 : scheduleVoList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReviewProgressAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_review_progress, null);
            holder = new ReviewProgressAdapter.ViewHolder(convertView);
            // The tag stored here is what the else branch reads back, so a recycled view must
            // carry a holder of the same type for the cast to succeed.
            convertView.setTag(holder);
        } else {
            holder = (ReviewProgressAdapter.ViewHolder) convertView.getTag();
        }

        CheckAffirmBean.DataBean.ScheduleVoListBean scheduleVoListBean = scheduleVoList.get(position);
        // An empty or null product name prints as just the label, so the row never shows the text
        // null for a missing name.
        holder.tvReviewProgressGoodsName.setText("商品：" + (StringUtils.isEmpty(scheduleVoListBean.getProductName()) ? "" : scheduleVoListBean.getProductName()));
        // The online count is labelled as the total and the offline count as already submitted.
        holder.tvReviewProgressGross.setText("总量：" + scheduleVoListBean.getProductNumOnline());
        holder.tvReviewProgressAlreadySubmit.setText("已提交：" + scheduleVoListBean.getProductNumOffline());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_review_progress_goods_name)
        TextView tvReviewProgressGoodsName;
        @BindView(R.id.tv_review_progress_gross)
        TextView tvReviewProgressGross;
        @BindView(R.id.tv_review_progress_already_submit)
        TextView tvReviewProgressAlreadySubmit;
    }
}
