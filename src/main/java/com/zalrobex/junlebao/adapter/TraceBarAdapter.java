/*
 * Lists the trace records of one barcode entry, the innermost of four nested lists: result,
 * product, box and barcode. TraceBoxAdapter creates one of these per row from that row's
 * VoListBean list. Each record row is inflated from item_trace_details and filled by
 * TraceBarViewHolder.bind. The expected target, actual target and operator lines are hidden when
 * their values are empty, so rows can differ in height.
 */
package com.zalrobex.junlebao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.bean.gjw.TraceDetailsBean;

import java.util.List;

/**
 * 条码轨迹Adapter
 */
public class TraceBarAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Record list kept by reference; getItemCount and onBindViewHolder both read it, so it must be
     * non-null.
     */
    private final List<TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX.VoListBean> voList;

    /**
     * Package-private: instances are made by TraceBoxAdapter when it binds a row.
     */
    TraceBarAdapter(Context context, List<TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX.VoListBean> voList) {
        this.context = context;
        this.voList = voList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder this adapter creates is a TraceBarViewHolder, and the cast in
        // onBindViewHolder relies on that.
        return new TraceBarViewHolder(context, inflater.inflate(R.layout.item_trace_details, null));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TraceBarViewHolder barViewHolder = (TraceBarViewHolder) holder;
        // position comes from RecyclerView and stays below getItemCount, so get does not go out of
        // range unless the list changes without a notify.
        TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX.VoListBean voListBean = voList.get(position);
        barViewHolder.bind(voListBean);
    }


    class TraceBarViewHolder extends RecyclerView.ViewHolder {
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
        private final Context context;

        TraceBarViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            ButterKnife.bind(this, view);

        }

        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public void bind(TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX.VoListBean voListBean) {
            String sourceTargetName = voListBean.getSourceTargetName();
            String targetName = voListBean.getTargetName();
            String type = voListBean.getType();
            String operator = voListBean.getOperator();
            if (TextUtils.isEmpty(type)) {//产品出入库类型，若为空则只显示出入库信息
                tvProductOutType.setText("出入库类型：" + voListBean.getInOrOut());
            } else {
                // Type and the in/out value are joined with no separator: type "sale" and inOrOut
                // "out" give "saleout" after the label.
                tvProductOutType.setText("出入库类型：" + type + voListBean.getInOrOut());
            }
            // Each optional line is set VISIBLE as well as GONE because holders are recycled. A
            // line hidden for one record must appear again for a later record that has a value.
            if (!TextUtils.isEmpty(sourceTargetName)) {
                tvOutboundTarget.setVisibility(View.VISIBLE);
                tvOutboundTarget.setText("预计出库目标：" + sourceTargetName);
            } else {
                tvOutboundTarget.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(targetName)) {
                tvActualOutboundTarget.setVisibility(View.VISIBLE);
                tvActualOutboundTarget.setText("实际出库目标：" + targetName);
            } else {
                tvActualOutboundTarget.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(operator)) {
                tvOperator.setVisibility(View.VISIBLE);
                tvOperator.setText("操作员：" + operator);
            } else {
                tvOperator.setVisibility(View.GONE);
            }
            // These four lines are not hidden here. A null getter result is appended as the text
            // "null".
            tvProductId.setText("单据号：" + voListBean.getSerialNo());
            tvProductDate.setText("时间：" + voListBean.getCreateDateStr());
            tvProductOwner.setText("商品所属人：" + voListBean.getOwnerName());
            tvProductSource.setText("商品来源：" + voListBean.getSourceName());
        }
    }
}
