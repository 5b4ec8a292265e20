/*
 * Fills one row of the trace logistics list for a holder-based adapter base class. The hooks
 * createHolder, onBindHolder and onBindItem cast their untyped arguments and forward them to
 * createViewHolder, bindHolder and fillHolder. The holder passed in must therefore be the
 * ViewHolder built here, and the item must be a VoListBean. fillHolder sets all text from the
 * bean's getters, with a fixed label in front of each value.
 */
package com.zalrobex.junlebao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.TraceDetailsBean;

public class TraceLogisticsInfoAdapter extends BaseHolderAdapter {

    @Override
    protected Object createHolder(View inflate) {
        return createViewHolder(inflate);
    }

    @Override
    protected void onBindHolder(Object holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    protected void onBindItem(Object holder, Object item) {
        fillHolder((ViewHolder) holder, (TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX.VoListBean) item);
    }

    protected ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Left empty: per-position work has no effect here, and all row content comes from fillHolder.
     */
    protected void bindHolder(ViewHolder holder, int position) {

    }

    protected void fillHolder(ViewHolder holder, TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX.VoListBean listBeanX) {

        String sourceTargetName = listBeanX.getSourceTargetName();
        String targetName = listBeanX.getTargetName();
        String type = listBeanX.getType();
        String operator = listBeanX.getOperator();

        // Type and in/out direction are joined with no separator, so type "A" and direction "B"
        // show as "出入库类型：AB". With an empty or null type, only the direction follows the label.
        if (TextUtils.isEmpty(type)){
            holder.tvProductOutType.setText("出入库类型："+listBeanX.getInOrOut());
        }else {
            holder.tvProductOutType.setText("出入库类型："+type+listBeanX.getInOrOut());
        }
        // Both branches set visibility, so a holder filled again for another item never keeps a
        // row shown or hidden from its previous item.
        if (!TextUtils.isEmpty(sourceTargetName)){
            holder.tvOutboundTarget.setVisibility(View.VISIBLE);
            holder.tvOutboundTarget.setText("预计出库目标："+sourceTargetName);
        }else {
            holder.tvOutboundTarget.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(targetName)){
            holder.tvActualOutboundTarget.setVisibility(View.VISIBLE);
            holder.tvActualOutboundTarget.setText("实际出库目标："+targetName);
        }else {
            holder.tvActualOutboundTarget.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(operator)){
            holder.tvOperator.setVisibility(View.VISIBLE);
            holder.tvOperator.setText("操作员："+operator);
        }else {
            holder.tvOperator.setVisibility(View.GONE);
        }

        // These four rows get no visibility handling and keep whatever visibility the layout gives
        // them.
        holder.tvProductId.setText("单据号："+listBeanX.getSerialNo());
        holder.tvProductDate.setText("时间："+listBeanX.getCreateDateStr());
        holder.tvProductOwner.setText("商品所属人："+listBeanX.getOwnerName());
        holder.tvProductSource.setText("商品来源："+listBeanX.getSourceName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_trace_logistics_info;
    }

    public static class ViewHolder {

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

        /**
         * Binding happens once here. The Unbinder that ButterKnife.bind returns is not kept, so
         * the fields stay bound for the holder's whole life.
         */
        private ViewHolder(View inflate) {
            ButterKnife.bind(this, inflate);
        }
    }
}
