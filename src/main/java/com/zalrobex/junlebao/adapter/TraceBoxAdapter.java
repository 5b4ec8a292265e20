/*
 * Shows the barcode entries of one box, the third level of the trace tree. TraceProductAdapter
 * creates it with that box's list. Each row reuses item_trace, shows the barcode and hosts its own
 * RecyclerView, which a new TraceBarAdapter fills with that barcode's records. Because holders are
 * recycled, bind replaces both the layout manager and the adapter of the nested list each time it
 * runs.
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
 * 箱码轨迹Adapter
 */
class TraceBoxAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Barcode entries of the box, kept by reference; count and binding both read it, so it must be
     * non-null.
     */
    private final List<TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX> voList;

    /**
     * Package-private: TraceProductViewHoler.bind creates it.
     */
    TraceBoxAdapter(Context context, List<TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX> voList) {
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
        // item_trace is also used by the product and result levels, so the same three ids are
        // bound at every depth.
        return new TraceBoxViewHolder(context, inflater.inflate(R.layout.item_trace, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder is a TraceBoxViewHolder, so this cast matches.
        TraceBoxViewHolder boxViewHolder = (TraceBoxViewHolder) holder;
        TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX voListBeanX = voList.get(position);
        boxViewHolder.bind(voListBeanX);
    }


    class TraceBoxViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_logisticsinfo)
        TextView tvLogisticsinfo;
        @BindView(R.id.rv_trace_product)
        RecyclerView rvTraceBar;
        private final Context context;

        TraceBoxViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            ButterKnife.bind(this, view);

        }

        /**
         * @param voListBeanX 条码数据集合
         */
        @SuppressLint("SetTextI18n")
        public void bind(TraceDetailsBean.DataBean.VoListBeanXX.VoListBeanX voListBeanX) {
            // Unlike the two outer levels, this bind leaves the visibility of tvLogisticsinfo as
            // the layout sets it.
            tvProductName.setText("听码：" + voListBeanX.getBarcode());
            // A new adapter and layout manager are set on every bind, so no records from the
            // barcode this row showed before are carried into a recycled row.
            TraceBarAdapter barAdapter = new TraceBarAdapter(context, voListBeanX.getVoList());
            rvTraceBar.setLayoutManager(new LinearLayoutManager(context));
            rvTraceBar.setAdapter(barAdapter);
        }
    }
}
