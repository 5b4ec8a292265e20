/*
 * Reuses the stock-flow adapter for outbound records, passing 出库, 收货方 and a minus sign, so a count
 * of 5 shows -5.
 */
package com.zalrobex.junlebao.adapter;

import android.content.Context;

import com.zalrobex.junlebao.bean.gjw.StockInBean;

import java.util.List;

/**
 * 出库流水的条目：出库单号、时间、类型、收货方、数量。
 */
public class StockOutAdapter extends StockInAdapter {

    public StockOutAdapter(Context context, List<StockInBean.DataBean> dataList) {
        super(context, dataList, "出库", "收货方", "-");
    }
}
