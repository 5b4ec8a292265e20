/*
 * Lists purchase orders one row each and lets the user confirm receipt of an order, which opens
 * the purchase receiving screen. getView fills a reused row through its ViewHolder, shows "暂无"
 * when no delivery method is set, and chooses a disabled status button or an enabled "我要收货" button
 * from the in-able flag. A click posts the order number and buyer org id with the saved cookie to
 * the confirmIn endpoint. A reply that parses carries serial numbers, items and a receiving type,
 * which travel with the order as extras to InPurchaseActivity.
 */
package com.zalrobex.junlebao.adapter.instock.purchase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.instock.purchase.InPurchaseActivity;
import com.zalrobex.junlebao.bean.gjw.ConfirmIntoStorageBean;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExchangeGoodsAdapter extends BaseAdapter {
    /**
     * Stored by reference, not copied; changes made by the caller appear once the adapter is
     * notified.
     */
    private final List<InPurchaseOrderBean.DataBean> orders;
    /**
     * Shows the error toast and starts the receiving screen; as it may not be an Activity, the
     * start adds FLAG_ACTIVITY_NEW_TASK.
     */
    private final Context context;

    public ExchangeGoodsAdapter(Context context, List<InPurchaseOrderBean.DataBean> orders){
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id means ids are not stable across list changes.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates only when there is no view to reuse; the holder kept in the tag lets reused
        // rows skip the id lookups.
        if (convertView == null) {
            // View.inflate with a null root keeps no layout params from a parent, so the list
            // applies its own.
            convertView = View.inflate(parent.getContext(), R.layout.item_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 字符串显示
        final InPurchaseOrderBean.DataBean bean = orders.get(position);
        holder.tvOrderid.setText("订单单号：" + bean.getNo());
        holder.tvGoodslist.setText(bean.getProductPre());
        holder.tvDate.setText("时间：" + bean.getCreateDateYmdHMS());
        holder.tvShipper.setText("发货商：" + bean.getSellerOrgName());

        String outWayStr = bean.getOutWayStr();
        String txt = "暂无";
        // Both null and the empty string fall back to "暂无"; for example a null value shows
        // "出库方式：暂无".
        if (!"".equals(outWayStr) && outWayStr != null){
            txt = outWayStr;
        }

        holder.tvDeliverymode.setText("出库方式：" + txt);
        // 如果不能点击 按钮状态不一样下 禁用按钮
        if ("0".equals(bean.getInAble())) {
            holder.btnStatus.setText(bean.getStatusStr());
            holder.btnStatus.setEnabled(false);
            holder.btnStatus.setBackgroundResource(R.drawable.in_purchase_disable);
            holder.btnStatus.setTextColor(Color.parseColor("#979797"));
        } else {
            holder.btnStatus.setText("我要收货");
            holder.btnStatus.setEnabled(true);
            holder.btnStatus.setBackgroundResource(R.drawable.in_purchase_usable);
            holder.btnStatus.setTextColor(Color.WHITE);
        }
        // 我要收货
        holder.btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the buyer org id as buyerUserId and the order number as no, with the
                // cookie from PreferenceStore.
                OkHttpUtils.post()
                        .url("https://api.example/precision/m/orders/confirmIn")
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .addHeader("cookie", PreferenceStore.getCookie())
                        .addParams("buyerUserId",bean.getBuyerOrgId())
                        .addParams("no",bean.getNo())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                handleResponse(response, id);
                            }
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On failure the user sees only the exception message; nothing
                                // opens and the row is unchanged.
                                Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
                                Log.e("TAG","InAdjustActivity onError()"+e.getMessage());
                            }
                            public void handleResponse(String response, int id) {
                                openReceivingActivity(response);
                            }

                            private void openReceivingActivity(String s) {
                                // A null parse result ends the click without opening a screen.
                                ConfirmIntoStorageBean parse = ConfirmIntoStorageBean.parseConfirmed(s);
                                if (parse != null) {
                                    List<String> outStorageOrderId = parse.getData().getSerialnos();
                                    List<ConfirmIntoStorageBean.DataBean.ItemsBean> items = parse.getData().getItems();
                                    Integer receivingtype = Integer.valueOf(parse.getData().getReceivingtype());
                                    Intent intent = new Intent(context, InPurchaseActivity.class);
                                    // 给另一个页面传值
                                    intent.putExtra("orderBean", bean);
                                    intent.putExtra("items", (Serializable) items);
                                    // putStringArrayListExtra requires an ArrayList, hence the
                                    // cast of the serial number list.
                                    intent.putStringArrayListExtra("outStorageOrderId", (ArrayList<String>) outStorageOrderId);
                                    intent.putExtra("receivingtype",receivingtype);
                                    // A context that is not an Activity can start an activity only
                                    // with a new task flag, so the flag covers any context passed
                                    // in.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            }
                        });
            }
        });

        return convertView;
    }

    /**
     * Caches the row's six views, filled by ButterKnife.bind from the annotated ids, all of which
     * must exist in item_order.
     */
    class ViewHolder {
        @BindView(R.id.tv_orderid)
        TextView tvOrderid;
        @BindView(R.id.tv_goodslist)
        TextView tvGoodslist;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_shipper)
        TextView tvShipper;
        @BindView(R.id.tv_deliverymode)
        TextView tvDeliverymode;
        @BindView(R.id.btn_status)
        Button btnStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
