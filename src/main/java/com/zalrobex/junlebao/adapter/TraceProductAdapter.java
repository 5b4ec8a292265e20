/*
 * Second level of the trace tree: one row per box code of a product, created by TraceResultAdapter
 * from that product's list. Each row hides the logistics line and shows the box code. Its nested
 * RecyclerView gets a new TraceBoxAdapter over the box's barcode entries, which in turn nests
 * TraceBarAdapter. bind sets up the nested list again on every call, so recycled rows carry
 * nothing over.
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
 * 产品轨迹Adapter
 */
public class TraceProductAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Box entries of one product, kept by reference; they must be non-null for getItemCount and
     * onBindViewHolder.
     */
    private final List<TraceDetailsBean.DataBean.VoListBeanXX> voList;

    /**
     * Package-private: TraceResultViewHolder.bind creates it.
     */
    TraceProductAdapter(Context context, List<TraceDetailsBean.DataBean.VoListBeanXX> voList) {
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
        // Uses the same item_trace layout as the result and box levels. Only the text of the
        // labels and the adapter placed in the nested list differ between them.
        return new TraceProductViewHoler(context, inflater.inflate(R.layout.item_trace, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a TraceProductViewHoler, which the cast depends on.
        TraceProductViewHoler productViewHoler = (TraceProductViewHoler) holder;
        TraceDetailsBean.DataBean.VoListBeanXX voListBeanXX = voList.get(position);
        productViewHoler.bind(voListBeanXX);
    }

    class TraceProductViewHoler extends RecyclerView.ViewHolder {
        private final Context context;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_logisticsinfo)
        TextView tvLogisticsinfo;
        @BindView(R.id.rv_trace_product)
        RecyclerView rvTraceBox;

        TraceProductViewHoler(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
            // context is stored after ButterKnife.bind. Neither step reads what the other sets, so
            // their order does not matter here.
            this.context = context;
        }

        /**
         * @param voListBeanXX 箱码数据集合
         */
        @SuppressLint("SetTextI18n")
        public void bind(TraceDetailsBean.DataBean.VoListBeanXX voListBeanXX) {
            // Hidden on each bind, so a recycled row stays hidden as well.
            tvLogisticsinfo.setVisibility(View.GONE);
            tvProductName.setText("箱码：" + voListBeanXX.getBoxcode());
            // A fresh TraceBoxAdapter and layout manager for each bind replace whatever the row
            // showed before.
            TraceBoxAdapter boxAdapter = new TraceBoxAdapter(context, voListBeanXX.getVoList());
            rvTraceBox.setLayoutManager(new LinearLayoutManager(context));
            rvTraceBox.setAdapter(boxAdapter);
        }
    }
}
