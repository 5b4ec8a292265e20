/*
 * Reuses the out-of-storage order row of OutPurchaseOrderAdapter and changes only where the "我要出库"
 * button leads: it opens OutAdjustActivity with the chosen order.
 */
package com.zalrobex.junlebao.adapter.outstock.adjust;

import android.content.Context;
import android.content.Intent;

import com.zalrobex.junlebao.activity.outstock.adjust.OutAdjustActivity;
import com.zalrobex.junlebao.adapter.outstock.purchase.OutPurchaseOrderAdapter;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;

import java.util.List;

/**
 * 调货订单(出库) 适配器：点击“我要出库”进入调货出库页面
 */
public class OutAdjustOrderAdapter extends OutPurchaseOrderAdapter {

    public OutAdjustOrderAdapter(Context context, List<InPurchaseOrderBean.DataBean> orders) {
        super(context, orders);
    }

    @Override
    protected Intent shipIntent(InPurchaseOrderBean.DataBean order) {
        // Unlike the base intent, no "deliverytype" extra is added here.
        Intent intent = new Intent(context, OutAdjustActivity.class);
        // putExtra only accepts such a bean because its type is Serializable or Parcelable.
        intent.putExtra("order", order);
        return intent;
    }
}
