/*
 * Keeps the purchase-order row binding and only changes the out-of-storage type sent with the
 * order.
 */
package com.zalrobex.junlebao.adapter.outstock.purchase;

import android.content.Context;
import android.content.Intent;

import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;

import java.util.List;

/**
 * 换货订单(出库) 适配器：点击“我要出库”进入出库页面，出库类型为 7
 */
public class OutExchangeGoodsAdapter extends OutPurchaseOrderAdapter {

    public OutExchangeGoodsAdapter(Context context, List<InPurchaseOrderBean.DataBean> orders) {
        super(context, orders);
    }

    @Override
    protected Intent shipIntent(InPurchaseOrderBean.DataBean order) {
        // The base intent already carries deliverytype 0; a second putExtra under the same key
        // replaces it, so 7 is what arrives.
        return super.shipIntent(order).putExtra("deliverytype", 7);
    }
}
