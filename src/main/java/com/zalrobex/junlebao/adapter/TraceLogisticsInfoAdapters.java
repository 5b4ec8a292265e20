/*
 * Shows one card per VoListBean from the list given at construction, using the same item layout
 * and labels as TraceLogisticsInfoAdapter. onCreateViewHolder inflates the layout into a
 * ButterKnife-bound ViewHolder. onBindViewHolder reads the bean at the position and writes
 * labelled text into the eight TextViews, hiding the three optional rows when their values are
 * empty. The list is held by reference, so later changes to it appear only after the adapter is
 * notified.
 */
package com.zalrobex.junlebao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.TraceDetailsBean;

import java.util.List;

public class TraceLogisticsInfoAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX.VoListBean> items;

    public TraceLogisticsInfoAdapters(List<TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX.VoListBean> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item root's layout_ attributes are not applied against a parent,
        // so the row falls back to the parent's default layout parameters.
        View view = View.inflate(parent.getContext(), R.layout.item_trace_logistics_info, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position runs from 0 to getItemCount() minus 1, so it always indexes a valid element of
        // items.
        TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX.VoListBean listBeanX = items.get(position);

        String sourceTargetName = listBeanX.getSourceTargetName();
        String targetName = listBeanX.getTargetName();
        String type = listBeanX.getType();
        String operator = listBeanX.getOperator();

        // The cast to ViewHolder holds because onCreateViewHolder returns only this type. Type and
        // direction are joined without a separator, so type "A" and direction "B" give "出入库类型：AB".
        if (TextUtils.isEmpty(type)){
            ((ViewHolder)holder).tvProductOutType.setText("出入库类型："+listBeanX.getInOrOut());
        }else {
            ((ViewHolder)holder).tvProductOutType.setText("出入库类型："+type+listBeanX.getInOrOut());
        }
        // recycled holders may have had these rows hidden, so show them again when there is text
        if (!TextUtils.isEmpty(sourceTargetName)){
            ((ViewHolder)holder).tvOutboundTarget.setVisibility(View.VISIBLE);
            ((ViewHolder)holder).tvOutboundTarget.setText("预计出库目标："+sourceTargetName);
        }else {
            ((ViewHolder)holder).tvOutboundTarget.setVisibility(View.GONE);
        }
        // The actual target row follows the same show-or-hide rule: an empty or null name
        // collapses it with GONE, so it takes no space.
        if (!TextUtils.isEmpty(targetName)){
            ((ViewHolder)holder).tvActualOutboundTarget.setVisibility(View.VISIBLE);
            ((ViewHolder)holder).tvActualOutboundTarget.setText("实际出库目标："+targetName);
        }else {
            ((ViewHolder)holder).tvActualOutboundTarget.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(operator)){
            ((ViewHolder)holder).tvOperator.setVisibility(View.VISIBLE);
            ((ViewHolder)holder).tvOperator.setText("操作员："+operator);
        }else {
            ((ViewHolder)holder).tvOperator.setVisibility(View.GONE);
        }

        ((ViewHolder)holder).tvProductId.setText("单据号："+listBeanX.getSerialNo());
        ((ViewHolder)holder).tvProductDate.setText("时间："+listBeanX.getCreateDateStr());
        ((ViewHolder)holder).tvProductOwner.setText("商品所属人："+listBeanX.getOwnerName());
        ((ViewHolder)holder).tvProductSource.setText("商品来源："+listBeanX.getSourceName());

    }

    /**
     * The item count follows the list's current size directly.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_id)
        TextView tvProductId;
        @BindView(R.id.tv_product_out_type)
        TextView tvProductOutType;
        @BindView(R.id.tv_product_date)
        TextView tvProductDate;
        @BindView(R.id.tv_product_owner)
        TextView tvProductOwner;
        @BindView(R.id.tv_product_source)
        TextView tvProductSource;
        @BindView(R.id.tv_outbound_target)
        TextView tvOutboundTarget;
        @BindView(R.id.tv_actual_outbound_target)
        TextView tvActualOutboundTarget;
        @BindView(R.id.tv_operator)
        TextView tvOperator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
