/*
 * Loads and displays one order's header fields, goods list and out-stock history, using the order
 * number passed in the intent extra orderId. initViews reads that number before initData calls
 * requestData, which posts it with the dealer's org id. renderDetails parses the reply and, on
 * success, fillDetails fills the views from the first element of the returned data list. Tapping a
 * history row opens an out-stock detail screen for that entry, using the dataList kept from the
 * last successful load.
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
import com.zalrobex.junlebao.bean.gjw.PurchaseOrderDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 采购订单详情(出库)
 *
 */
public class OutPurchaseOrderDetailsActivity extends BaseNewActivity {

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
     * Read from the intent in initViews, which must run before initData so the request carries it.
     * It is null if the caller passed no extra.
     */
    private String orderId;
    /**
     * Set only after a successful, non-empty reply. The history click handler reads from it.
     */
    private List<PurchaseOrderDetailsBean.DataBean> dataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_purchase_order_details;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("采购单详情");

        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // A failed request only logs, shows the error message and hides the loading indicator; the
        // views keep their layout defaults.
        showLoading();
        OkHttpUtils.post().url("https://api.example/precision/m/orders/get")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("sellerOrgId", PreferenceStore.getDealer().getOrgid())
                .addParams("no", orderId)
                .addParams("inOrOut", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                renderDetails(response);
                hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "PurchaseOrderDetailsActivity onError()" + e.getMessage());
                Toast.makeText(OutPurchaseOrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    private void renderDetails(String response) {
        // Requires state 1 and a non-null, non-empty data list. Anything else shows a no-data
        // toast and leaves dataList and the views unchanged.
        PurchaseOrderDetailsBean pullBean = JSON.parseObject(response, PurchaseOrderDetailsBean.class);
        if (pullBean.getState() == 1 && pullBean.getData() != null && !pullBean.getData().isEmpty()) {
            dataList = pullBean.getData();
            fillDetails(dataList);
        } else {
            Toast.makeText(OutPurchaseOrderDetailsActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void fillDetails(List<PurchaseOrderDetailsBean.DataBean> dataList) {
        tvOrderid.setText(dataList.get(0).getNo());
        tvStatus.setText(dataList.get(0).getStatusStr());
        tvDate.setText(dataList.get(0).getCreateDateYmdHMS());
        tvPurchaser.setText(dataList.get(0).getBuyerOrgName());
        tvMobile.setText(dataList.get(0).getMobile());
        // The store name and the purchaser both show the buyer org name.
        tvStorename.setText(dataList.get(0).getBuyerOrgName());
        tvShipper.setText(dataList.get(0).getSellerOrgName());
        tvTotalcount.setText(dataList.get(0).getTotalProCodeNum() + "");
        tvResidualcount.setText(dataList.get(0).getNoOutNum() + "");
        tvDeliverymode.setText(dataList.get(0).getOutWayStr());
        // Price and points are fixed placeholder texts that are not taken from the reply.
        tvPrice.setText("未知");
        tvIntegral.setText("暂无");

        // The goods list shows the items of the first data entry.
        OutOrderDetailsAdapter goodsAdapter = new OutOrderDetailsAdapter(OutPurchaseOrderDetailsActivity.this, dataList.get(0).getItems());
        lvGoods.setAdapter(goodsAdapter);

        List<PurchaseOrderDetailsBean.DataBean.OutsBean> historyOrders = dataList.get(0).getOuts();
        // When there is no outs list, the history list is hidden. Nothing here makes it visible
        // again on a later load.
        if (historyOrders != null) {
            // The trailing 1 is passed to the history adapter unchanged.
            OrderHistoryAdapter orderHistoryAdapter = new OrderHistoryAdapter(OutPurchaseOrderDetailsActivity.this, historyOrders, 1);
            lvHistory.setAdapter(orderHistoryAdapter);
        } else {
            lvHistory.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListeners() {
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes getOuts() of the first entry, the same list the history adapter
                // was built from. getCreateDate is treated as epoch milliseconds and formatted
                // with TimeUtils' default pattern.
                String time = TimeUtils.millis2String(dataList.get(0).getOuts().get(position).getCreateDate());
                Intent intent = new Intent(OutPurchaseOrderDetailsActivity.this, OutOrderDetailsActivity.class);
                // The serial number and the formatted time go to the out-stock detail screen under
                // the keys billid and date.
                intent.putExtra("billid", dataList.get(0).getOuts().get(position).getSerialNo());//传出库单号
                intent.putExtra("date", time);//传时间
                intent.putExtra("deliverytype", 0);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
