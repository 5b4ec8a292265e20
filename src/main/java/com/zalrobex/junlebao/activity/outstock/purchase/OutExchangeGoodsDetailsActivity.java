/*
 * Loads one exchange-goods outbound order and shows it on screen. The order number arrives as an
 * intent extra and is posted to the order endpoint together with the stored cookie and dealer id.
 * The JSON reply is parsed with fastjson, and only the first order in it fills the header text
 * views and the goods and history lists. purchaseOrders is the state shared between the parse step
 * and the history-row click handler, which opens the outbound order details screen for the tapped
 * record.
 */
package com.zalrobex.junlebao.activity.outstock.purchase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.outstock.OutOrderDetailsActivity;
import com.zalrobex.junlebao.adapter.order.OrderHistoryAdapter;
import com.zalrobex.junlebao.adapter.outstock.OutOrderDetailsAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.PurchaseOrderDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class OutExchangeGoodsDetailsActivity extends BaseNewActivity {


    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_purchaser)
    TextView tvPurchaser;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.tv_residualcount)
    TextView tvResidualcount;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_deliverymode)
    TextView tvDeliverymode;
    @BindView(R.id.lv_history)
    MyListView lvHistory;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    /**
     * Sent as the "no" request parameter; it is null if the launching intent carried no "orderId"
     * extra.
     */
    private String orderId;
    /**
     * Stays null until a reply with state 1 and at least one order is parsed, and only element 0
     * is ever read.
     */
    private List<PurchaseOrderDetailsBean.DataBean> purchaseOrders;
    // delivery type handed on to the outbound order details screen
    private int deliveryType = 7;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("换货出库单详情");
        // requestData reads orderId, so it has to be set here before the request in initData is
        // sent.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initData() {
        showLoading();
        // Shows the indicator before the request starts, so it is visible until onResponse or
        // onError hides it.
        requestData();
    }

    /**
     * The request sends three parameters: buyerUserId from the stored dealer, no set to orderId,
     * and inOrOut fixed at "1". The reply goes to parseOrderDetails, and a failure shows the
     * no-data panel instead.
     */
    private void requestData() {
        OkHttpUtils
                .post()
                .url("https://orders.example/precision/m/orders/get")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("buyerUserId", PreferenceStore.getDealer().getId())
                .addParams("no", orderId)
                .addParams("inOrOut", "1")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request purchaseOrders is left unset and the no-data panel
                        // is shown with the error text.
                        Toast.makeText(OutExchangeGoodsDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "onError: " + e.getMessage());
                        llNodata.setVisibility(View.VISIBLE);
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Parsing runs before the loading indicator is hidden, so the screen is
                        // filled before the indicator goes away.
                        parseOrderDetails(response);
                        hideLoading();
                    }

                });

    }

    /**
     * A reply is shown only when state equals 1 and data is non-empty. For example, state 1 with
     * an empty data array, or any other state value, shows the no-data panel and leaves
     * purchaseOrders null.
     */
    private void parseOrderDetails(String response) {
        PurchaseOrderDetailsBean purchaseOrderDetailsBean = JSON.parseObject(response, PurchaseOrderDetailsBean.class);
        // The size check guarantees that the get(0) calls in showOrderDetails stay in range.
        if (purchaseOrderDetailsBean.getState() == 1 && purchaseOrderDetailsBean.getData().size() != 0) {
            purchaseOrders = purchaseOrderDetailsBean.getData();
            showOrderDetails(purchaseOrders);
        } else {
            llNodata.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showOrderDetails(List<PurchaseOrderDetailsBean.DataBean> purchaseOrders) {
        // Every header field comes from the first order, and any further orders in the reply are
        // ignored.
        tvOrderid.setText(purchaseOrders.get(0).getNo());
        tvStatus.setText(purchaseOrders.get(0).getStatusStr());
        tvDate.setText(purchaseOrders.get(0).getCreateDateYmdHMS());
        tvPurchaser.setText(purchaseOrders.get(0).getBuyerUserName());
        tvMobile.setText(purchaseOrders.get(0).getMobile());
        tvStorename.setText(purchaseOrders.get(0).getBuyerOrgName());
        tvShipper.setText(purchaseOrders.get(0).getSellerOrgName());
        // Appending "" turns the numeric count into a string, so 12 is shown as "12". This
        // concatenation inside setText is what the SetTextI18n suppression covers.
        tvTotalcount.setText(purchaseOrders.get(0).getTotalProCodeNum() + "");
        tvResidualcount.setText(purchaseOrders.get(0).getNoOutNum() + "");
        tvDeliverymode.setText(purchaseOrders.get(0).getOutWayStr());
        // The goods list receives the first order's items and is built with the application-wide
        // context from MyApp.
        OutOrderDetailsAdapter adapter = new OutOrderDetailsAdapter(MyApp.instance, purchaseOrders.get(0).getItems());
        lvGoods.setAdapter(adapter);
        // The history rows are the first order's outs. Their positions match the indexes used by
        // the click listener below.
        lvHistory.setAdapter(new OrderHistoryAdapter(this, purchaseOrders.get(0).getOuts(), 1));
    }

    @Override
    protected void initListeners() {
        // The listener is attached whether or not loading succeeds. Rows exist only after
        // showOrderDetails has bound the outs list.
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Depends on purchaseOrders, which is set only after a successful parse. The
                // clicked position indexes the outs list of the first order.
                String date = TimeUtils.millis2String(purchaseOrders.get(0).getOuts().get(position).getCreateDate());
                // The next screen gets three extras: the record's serial number as "billid", its
                // creation time formatted from milliseconds as "date", and deliveryType as
                // "deliverytype".
                Intent intent = new Intent(OutExchangeGoodsDetailsActivity.this, OutOrderDetailsActivity.class);
                intent.putExtra("billid", purchaseOrders.get(0).getOuts().get(position).getSerialNo());
                intent.putExtra("date", date);
                intent.putExtra("deliverytype", deliveryType);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The screen reuses the purchase order details layout, and every id bound by the
        // ViewBinding class must exist in it.
        return R.layout.activity_out_purchase_order_details;
    }

    @OnClick({R.id.title_left_img})
    public void onClick() {
        // The title bar's left image closes this screen.
        finish();
    }
}
