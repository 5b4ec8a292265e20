/*
 * Shows orders awaiting out-of-storage. Each row holds the order number, product summary, time,
 * target organisation, delivery mode and a status button. getView fills the row and sets the
 * button from the order's out-able flag. A click hands the row's order to shipIntent. That method
 * opens the purchase out-of-storage page with delivery type 0. Subclasses override it to change
 * the target page or type while keeping this row binding.
 */
package com.zalrobex.junlebao.adapter.outstock.purchase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.outstock.purchase.OutPurchaseActivity;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;

import java.util.List;

/**
 * 采购订单(出库) 适配器：点击“我要出库”进入出库页面
 */
public class OutPurchaseOrderAdapter extends BaseAdapter {
    /**
     * Protected so subclasses can build intents from it in shipIntent.
     */
    protected final Context context;
    private final List<InPurchaseOrderBean.DataBean> orders;

    public OutPurchaseOrderAdapter(Context context, List<InPurchaseOrderBean.DataBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // orders must not be null; the size is read with no guard.
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // There is no ViewHolder here, so every call repeats each findViewById on the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_out_order, null);
        }
        final InPurchaseOrderBean.DataBean bean = orders.get(position);
        ((TextView) convertView.findViewById(R.id.tv_orderid)).setText("订单单号：" + bean.getNo());
        ((TextView) convertView.findViewById(R.id.tv_goodslist)).setText(bean.getProductPre());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText("时间：" + bean.getCreateDateYmdHMS());
        ((TextView) convertView.findViewById(R.id.tv_target)).setText("出库目标：" + bean.getBuyerOrgName());
        // A null or empty mode shows "暂无" instead, e.g. "出库方式：暂无".
        String outWayStr = bean.getOutWayStr();
        ((TextView) convertView.findViewById(R.id.tv_deliverymode)).setText("出库方式：" + (outWayStr == null || "".equals(outWayStr) ? "暂无" : outWayStr));

        Button btnStatus = convertView.findViewById(R.id.btn_status);
        // "0".equals is null-safe: only the exact string "0" disables the button and shows the
        // status text; any other value, null included, enables "我要出库".
        if ("0".equals(bean.getOutAble())) {
            btnStatus.setText(bean.getStatusStr());
            btnStatus.setEnabled(false);
            btnStatus.setBackgroundResource(R.drawable.in_purchase_disable);
            btnStatus.setTextColor(Color.parseColor("#979797"));
        } else {
            btnStatus.setText("我要出库");
            btnStatus.setEnabled(true);
            btnStatus.setBackgroundResource(R.drawable.in_purchase_usable);
            btnStatus.setTextColor(Color.WHITE);
        }
        // A new listener is set on every call, so it captures this row's bean rather than the bean
        // the recycled view first showed; a disabled button does not deliver the click.
        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(shipIntent(bean));
            }
        });
        return convertView;
    }

    /** 出库页面：采购订单的出库类型为 0 */
    protected Intent shipIntent(InPurchaseOrderBean.DataBean order) {
        // Base target: the purchase out-of-storage page, with the order passed under "order".
        Intent intent = new Intent(context, OutPurchaseActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("deliverytype", 0);
        return intent;
    }
}
