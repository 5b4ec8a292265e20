/*
 * Feeds a list with purchase orders, one row per order showing number, goods summary, time,
 * shipper, delivery mode and a status button. The button is disabled for orders whose inAble is
 * "0" and offers receiving otherwise. A click posts a confirm-in request carrying the stored
 * session cookie. A parsed reply then opens InPurchaseActivity with the order, its items, serial
 * numbers and receiving type. Rows are recycled through a ViewHolder kept in each view's tag.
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

public class SalesReturndAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference, not copied, so positions index the caller's list directly and changes to
     * it show only after the adapter is told to refresh.
     */
    private final List<InPurchaseOrderBean.DataBean> orders;

    public SalesReturndAdapter(Context context, List<InPurchaseOrderBean.DataBean> orders) {
        this.context = context;
        this.orders = orders;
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
        // The position doubles as the id, so an id names a different order once the list is
        // reordered.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound only when no recycled view is offered. Otherwise the
        // holder stored in the tag is reused without further lookups.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the click listener and the network callback can capture it. Since the listener
        // is replaced on every bind, a recycled row always posts for the order it currently shows.
        final InPurchaseOrderBean.DataBean order = orders.get(position);
        String orderId = order.getNo();
        String goodsList = order.getProductPre();
        String date = order.getCreateDateYmdHMS();
        String shipper = order.getSellerOrgName();
        String deliveryMode = order.getOutWayStr();

        holder.tvOrderid.setText("订单单号：" + orderId);
        holder.tvGoodslist.setText(goodsList);
        holder.tvDate.setText("时间：" + date);
        holder.tvShipper.setText("发货商：" + shipper);
        // Putting the literal first keeps a null value from throwing before the null test. Both
        // null and empty values show the placeholder.
        if ("".equals(deliveryMode) || deliveryMode == null) {
            deliveryMode = "暂无";
        }
        holder.tvDeliverymode.setText("出库方式：" + deliveryMode);
        holder.btnStatus.setText(order.getStatusStr());
        // Each branch resets text, enabled state, background and text colour, so a recycled row
        // never keeps the look of its previous order. Any inAble other than "0", null included,
        // gives the enabled receive button.
        if ("0".equals(order.getInAble())) {
            holder.btnStatus.setText(order.getStatusStr());
            holder.btnStatus.setEnabled(false);
            holder.btnStatus.setBackgroundResource(R.drawable.in_purchase_disable);
            holder.btnStatus.setTextColor(Color.parseColor("#979797"));
        } else {
            holder.btnStatus.setText("我要收货");
            holder.btnStatus.setEnabled(true);
            holder.btnStatus.setBackgroundResource(R.drawable.in_purchase_usable);
            holder.btnStatus.setTextColor(Color.WHITE);
        }

        // The listener is attached in both cases, but Android delivers no clicks to the disabled
        // button.
        holder.btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The buyer organisation id and the order number are sent as the buyerUserId and
                // no parameters.
                OkHttpUtils
                        .post()
                        .url("https://orders.example/precision/m/orders/confirmIn")
                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                        .addHeader("cookie", PreferenceStore.getCookie())
                        .addParams("buyerUserId", order.getBuyerOrgId())
                        .addParams("no", order.getNo())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A failed request only shows the exception message as a toast and
                                // logs it. The row stays as it is.
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                                Log.e("TAG", "InAdjustActivity onError()" + e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                parseResponse(response);
                            }

                            private void parseResponse(String response) {
                                // When parseConfirmed gives null, nothing opens.
                                ConfirmIntoStorageBean confirmIntoStorageBean = ConfirmIntoStorageBean.parseConfirmed(response);
                                if (confirmIntoStorageBean != null) {
                                    ConfirmIntoStorageBean.DataBean dataBean = confirmIntoStorageBean.getData();
                                    List<String> outStorageOrderId = dataBean.getSerialnos();
                                    List<ConfirmIntoStorageBean.DataBean.ItemsBean> itemsBeans = dataBean.getItems();
                                    Integer receivingtype = Integer.valueOf(dataBean.getReceivingtype());
                                    //跳转
                                    Intent intent = new Intent(context, InPurchaseActivity.class);
                                    intent.putExtra("orderBean", order);
                                    intent.putExtra("items", (Serializable) itemsBeans);
                                    // The cast assumes the parsed serial list is an ArrayList at
                                    // runtime.
                                    intent.putStringArrayListExtra("outStorageOrderId", (ArrayList<String>) outStorageOrderId);
                                    intent.putExtra("receivingtype", receivingtype);
                                    // Needed because the adapter's context may not be an Activity,
                                    // and starting an activity from a non-Activity context
                                    // requires a new task.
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
     * Keeps the row's views so recycled rows skip repeated lookups. The constructor binds them
     * from the inflated view.
     */
    static class ViewHolder {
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
