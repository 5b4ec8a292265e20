/*
 * Shows the full details of one exchange order, whose number arrives in the "num" extra from the
 * list screen. initViews stores that number, and requestData sends it to the order endpoint with
 * inOrOut "0". On a successful reply, showDetails passes the parsed records to fillDetails.
 * fillDetails fills the header fields, the goods list and the stock-in history list from the first
 * record only. Tapping a history row opens InOrderDetailsActivity with that entry's serial number
 * and formatted creation time. The stored dataList is what the history click handler reads back.
 */
package com.zalrobex.junlebao.activity.instock.purchase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.PurchaseOrderDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 功能：换货单详情
 */
public class ExchangeGoodsDetailsActivity extends BaseNewActivity {

    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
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
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.lv_history)
    MyListView lvHistory;
    @BindView(R.id.tv_inbound_way)
    TextView tvInboundWay;

    /**
     * Order number from the "num" extra. It is sent to the server as "no" and is null if the extra
     * was not supplied.
     */
    private String orderNo;
    /**
     * Only element 0 is ever read. It is assigned only after a successful reply, and the history
     * list gets rows only at that same point.
     */
    private List<PurchaseOrderDetailsBean.DataBean> dataList;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("换货单详情");
        orderNo = getIntent().getStringExtra("num");
    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * Sends the cookie, the dealer's org id, the order number and the direction flag. On error the
     * call only logs and hides loading, so the screen keeps its layout defaults and shows no
     * toast.
     */
    private void requestData() {
        showLoading();
        OkHttpUtils
                .post()
                .url("https://server.example/precision/m/orders/get")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("buyerUserId", PreferenceStore.getDealer().getOrgid())
                .addParams("no", orderNo)
                .addParams("inOrOut", "0")//入库
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "SalesReturnDetailsActivity onError()" + e.getMessage());
                hideLoading();
            }

            // Loading is hidden before rendering starts, the reverse of the order used in the list
            // screen.
            public void handleResponse(String response, int id) {
                hideLoading();
                showDetails(response);
            }
        });
    }

    /**
     * The page is filled only when state is 1 and data is non-empty. Otherwise a "没有数据" toast is
     * shown and the fields keep whatever the layout set.
     */
    private void showDetails(String response) {
        PurchaseOrderDetailsBean orderDetails = JSON.parseObject(response, PurchaseOrderDetailsBean.class);
        if (orderDetails.getState() == 1 && orderDetails.getData().size() != 0) {
            dataList = orderDetails.getData();
            fillDetails(dataList);
        } else {
            Toast.makeText(ExchangeGoodsDetailsActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All header values come from the first record. Numeric counts are joined with an empty string
     * so that setText receives text; an int passed straight to setText would be looked up as a
     * string resource id.
     */
    @SuppressLint("SetTextI18n")
    private void fillDetails(List<PurchaseOrderDetailsBean.DataBean> list) {

        tvOrderid.setText(list.get(0).getNo());
        tvStatus.setText(list.get(0).getStatusStr());
        tvDate.setText(list.get(0).getCreateDateYmdHMS());
        tvPurchaser.setText(list.get(0).getBuyerUserName());
        tvMobile.setText(list.get(0).getMobile());
        tvStorename.setText(list.get(0).getBuyerOrgName());
        tvShipper.setText(list.get(0).getSellerOrgName());
        tvTotalcount.setText(list.get(0).getTotalProCodeNum() + "");
        tvResidualcount.setText(list.get(0).getNoInNum() + "");
        tvInboundWay.setText(list.get(0).getOutWayStr());
        // The price is shown as the fixed text "未知" instead of a value from the record.
        tvGoodsPrice.setText("未知");

        // The goods list gets the first record's items, and the history list gets its stock-in
        // entries. Both are MyListView.
        OutOrderDetailsAdapter orderDetailsAdapter = new OutOrderDetailsAdapter(MyApp.instance, list.get(0).getItems());
        lvGoods.setAdapter(orderDetailsAdapter);
        lvHistory.setAdapter(new OrderHistoryAdapter(this, list.get(0).getIns(), 0));
    }

    @Override
    protected void initListeners() {
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the same getIns() list that backs the history adapter, so each
                // row maps to its own entry. The creation time in milliseconds is formatted with
                // TimeUtils' default pattern before it is passed on.
                String time = TimeUtils.millis2String(dataList.get(0).getIns().get(position).getCreateDate());
                Intent intent = new Intent(ExchangeGoodsDetailsActivity.this, InOrderDetailsActivity.class);
                intent.putExtra("billid", dataList.get(0).getIns().get(position).getSerialNo());
                intent.putExtra("date", time);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_order_details;
    }


    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
