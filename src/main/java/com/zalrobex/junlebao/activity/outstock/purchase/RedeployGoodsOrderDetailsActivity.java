/*
 * Shows the details of one order whose number arrives as the "orderId" intent extra. initViews
 * stores that number, initData posts it to the server, and the parsed reply fills the header text
 * views and two lists. Only the first entry of the returned data list is displayed. The whole list
 * is kept in orderDataList so that the history list's click handler can find the tapped row and
 * open InOrderDetailsActivity with that row's serial number and creation time. The back image
 * closes the screen.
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
import com.zalrobex.junlebao.activity.instock.InOrderDetailsActivity;
import com.zalrobex.junlebao.adapter.order.OrderHistoryAdapter;
import com.zalrobex.junlebao.adapter.outstock.OutOrderDetailsAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.PurchaseOrderDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RedeployGoodsOrderDetailsActivity extends BaseNewActivity {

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
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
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

    /**
     * Order number from the launching intent, sent as the "no" request parameter. It stays null
     * when the extra is missing.
     */
    private String orderId;
    /**
     * Data list from the last accepted reply. It is null until a reply passes the check in
     * parseOrderDetails, and it is never replaced by a rejected reply.
     */
    private List<PurchaseOrderDetailsBean.DataBean> orderDataList;

    /**
     * Saves the order number that requestData sends. The title is a fixed string.
     */
    @Override
    protected void initViews() {
        titleCenterTxt.setText("调货单详情");
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");

    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * Posts the stored dealer id as buyerUserId, the order number and inOrOut "1", with the saved
     * cookie as a header.
     */
    private void requestData() {
        showLoading();

        // The reply arrives asynchronously. Views are filled in the callback, and the loading
        // indicator shown above is hidden in handleResponse or onError.
        OkHttpUtils.post().url("https://backend.example/precision/m/orders/get")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("buyerUserId", PreferenceStore.getDealer().getId())
                .addParams("no", orderId)
                .addParams("inOrOut", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only logs the message, shows it as a toast and hides
                        // the indicator. Any views filled earlier keep their content.
                        Log.e("TAG", "PurchaseOrderDetailsActivity onError()" + e.getMessage());
                        Toast.makeText(RedeployGoodsOrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    // Parsing runs before hideLoading, so the indicator stays up until the views
                    // are filled or the no-data toast is shown.
                    public void handleResponse(String response, int id) {
                        parseOrderDetails(response);
                        hideLoading();
                    }
                });
    }

    /**
     * Accepts the reply only when state is 1 and data has at least one entry. For example, state 1
     * with an empty list, or any other state, shows a toast and leaves the views and orderDataList
     * unchanged.
     */
    private void parseOrderDetails(String response) {
        PurchaseOrderDetailsBean orderDetailsBean = JSON.parseObject(response, PurchaseOrderDetailsBean.class);
        if (orderDetailsBean.getState() == 1 && orderDetailsBean.getData().size() != 0) {
            orderDataList = orderDetailsBean.getData();
            fillOrderViews(orderDataList);
        } else {
            Toast.makeText(RedeployGoodsOrderDetailsActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Every value comes from element 0 of the list. The buyer organisation name fills both the
     * purchaser and the store views. The two counts become text by appending an empty string.
     * Price and points always get fixed text instead of reply values.
     */
    @SuppressLint("SetTextI18n")
    private void fillOrderViews(List<PurchaseOrderDetailsBean.DataBean> orderDataList) {
        tvOrderid.setText(orderDataList.get(0).getNo());
        tvStatus.setText(orderDataList.get(0).getStatusStr());
        tvDate.setText(orderDataList.get(0).getCreateDateYmdHMS());
        tvPurchaser.setText(orderDataList.get(0).getBuyerOrgName());
        tvMobile.setText(orderDataList.get(0).getMobile());
        tvStorename.setText(orderDataList.get(0).getBuyerOrgName());
        tvShipper.setText(orderDataList.get(0).getSellerOrgName());
        tvTotalcount.setText(orderDataList.get(0).getTotalProCodeNum() + "");
        tvResidualcount.setText(orderDataList.get(0).getNoOutNum() + "");

        tvDeliverymode.setText(orderDataList.get(0).getOutWayStr());

        tvPrice.setText("未知");
        tvIntegral.setText("暂无");

        // The goods list is built from the first entry's items and the history list from its ins,
        // with 0 as the adapter's third argument.
        OutOrderDetailsAdapter adapter = new OutOrderDetailsAdapter(this, orderDataList.get(0).getItems());
        lvGoods.setAdapter(adapter);
        lvHistory.setAdapter(new OrderHistoryAdapter(this, orderDataList.get(0).getIns(), 0));

    }

    /**
     * A history row's position indexes the same ins list that the history adapter was built on, so
     * positions line up. createDate is in milliseconds and is turned into text with TimeUtils'
     * default pattern before it is passed on.
     */
    @Override
    protected void initListeners() {
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String date = TimeUtils.millis2String(orderDataList.get(0).getIns().get(position).getCreateDate());
                Intent intent = new Intent(RedeployGoodsOrderDetailsActivity.this, InOrderDetailsActivity.class);
                intent.putExtra("billid", orderDataList.get(0).getIns().get(position).getSerialNo());
                intent.putExtra("date", date);
                startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_purchase_order_details;
    }

    /**
     * Runs through the debounced click listener that the binding class sets on the back image.
     */
    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
