/*
 * Top level of the trace view: one row per product from the list the caller passes in. Each row
 * shows the product name and gives its nested RecyclerView a new TraceProductAdapter. That adapter
 * nests TraceBoxAdapter, which nests TraceBarAdapter, giving result, product, box and barcode
 * levels. Each bind builds the next level down from that product's own list, and the caller's list
 * is kept by reference.
 */
package com.zalrobex.junlebao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
 * 跟踪结果适配器
 */
public class TraceResultAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Product list read for count and binding; it must be non-null.
     */
    private final List<TraceDetailsBean.DataBean> dataList;
    private final LayoutInflater inflater;

    /**
     * The only public constructor among the four trace adapters. The inner levels are
     * package-private and are created from bind.
     */
    public TraceResultAdapter(Context context, List<TraceDetailsBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder this adapter creates is a TraceResultViewHolder, matching the cast in
        // onBindViewHolder.
        return new TraceResultViewHolder(context, inflater.inflate(R.layout.item_trace, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TraceResultViewHolder viewHolder = (TraceResultViewHolder) holder;
        TraceDetailsBean.DataBean dataBean = dataList.get(position);
        viewHolder.bind(dataBean);
    }

    class TraceResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_logisticsinfo)
        TextView tvLogisticsinfo;
        @BindView(R.id.rv_trace_product)
        RecyclerView rvTraceProduct;
        private final Context context;

        TraceResultViewHolder(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.context = context;
        }

        /**
         * @param dataBean 产品数据集合
         */
        @SuppressLint("SetTextI18n")
        public void bind(TraceDetailsBean.DataBean dataBean) {
            // Hidden each time, so a recycled row keeps it hidden.
            tvLogisticsinfo.setVisibility(View.GONE);
            tvProductName.setText("产品名称：" + dataBean.getProductName());
            // A new TraceProductAdapter and layout manager per bind mean a recycled row shows only
            // the current product's box codes.
            TraceProductAdapter productAdapter = new TraceProductAdapter(context, dataBean.getVoList());
            rvTraceProduct.setLayoutManager(new LinearLayoutManager(context));
            rvTraceProduct.setAdapter(productAdapter);
        }
    }
}
