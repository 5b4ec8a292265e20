/*
 * Shows one adjustment order from the outgoing side: its header fields, its goods and its list of
 * outbound records. The order number arrives as the "orderId" extra and is read in initViews().
 * requestData() then posts it, parseOrderDetails() keeps the reply in orderDetails, and
 * bindOrderDetails() fills the views from the first element. Tapping an outbound record opens
 * OutOrderDetailsActivity for that record, looking it up again in orderDetails.
 */
package com.zalrobex.junlebao.activity.outstock.adjust;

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

public class OutAdjustOrderDetailsActivity extends BaseNewActivity {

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
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_creater)
    TextView tvCreater;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.tv_residualcount)
    TextView tvResidualcount;
    @BindView(R.id.tv_outway)
    TextView tvOutway;
    @BindView(R.id.tv_callout)
    TextView tvCallout;
    @BindView(R.id.tv_callin)
    TextView tvCallin;

    @BindView(R.id.tv_callout_dealer)
    TextView tvCalloutDealer;
    @BindView(R.id.tv_callout_mobile)
    TextView tvCalloutMobile;
    @BindView(R.id.tv_callout_name)
    TextView tvCalloutName;

    @BindView(R.id.tv_callin_dealer)
    TextView tvCallinDealer;
    @BindView(R.id.tv_callin_mobile)
    TextView tvCallinMobile;
    @BindView(R.id.tv_callin_name)
    TextView tvCallinName;

    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.lv_history)
    MyListView lvHistory;
    @BindView(R.id.tv_cargo_cause)
    TextView tvCargoCause;

    /**
     * Order number passed in the "orderId" extra by the order list, and sent to the server as the
     * no parameter.
     */
    private String orderId;
    /**
     * Holds the server's data list once a successful reply arrives. The history click handler
     * reads element 0 from it.
     */
    private List<PurchaseOrderDetailsBean.DataBean> orderDetails;


    @Override
    protected void initViews() {
        titleCenterTxt.setText("调货单详情");
        // 获取传过来的订单号
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initData() {
        // The loading view is hidden again by whichever callback runs, success or error.
        showLoading();
        requestData();
    }

    /**
     * Posts the dealer id from PreferenceStore, the order number and inOrOut "1" with the stored
     * cookie. On success the reply is parsed and bound before the loading view is hidden.
     */
    private void requestData() {
        // 获取订单详情
        OkHttpUtils.post().url("https://orders.example/precision/m/orders/get")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("buyerUserId", PreferenceStore.getDealer().getId())
                .addParams("no", orderId).addParams("inOrOut","1")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "PurchaseOrderDetailsActivity onError()" + e.getMessage());
                Toast.makeText(OutAdjustOrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            public void handleResponse(String response, int id) {
                parseOrderDetails(response);
                hideLoading();
            }
        });
    }

    private void parseOrderDetails(String response) {
        // fastjson maps the reply body onto PurchaseOrderDetailsBean.
        PurchaseOrderDetailsBean detailsResult = JSON.parseObject(response, PurchaseOrderDetailsBean.class);

        // Success means state 1 and a non-empty data list. Otherwise a toast appears, orderDetails
        // stays unset and the views keep their layout text.
        if (1 == detailsResult.getState() && detailsResult.getData().size() != 0) {
            orderDetails = detailsResult.getData();
            bindOrderDetails(orderDetails);

        } else {
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindOrderDetails(List<PurchaseOrderDetailsBean.DataBean> dataBean) {
        tvOrderid.setText(dataBean.get(0).getNo());
        tvStatus.setText(dataBean.get(0).getStatusStr());
        tvDate.setText(dataBean.get(0).getCreateDateYmdHMS());
        tvCreater.setText(dataBean.get(0).getCreateUserName());
        // 调出经销商
        tvCallout.setText(dataBean.get(0).getSellerOrgName());
        // 调入经销商
        tvCallin.setText(dataBean.get(0).getBuyerOrgName());


        tvCalloutDealer.setText(dataBean.get(0).getSellerOrgName());
        // the order carries the receiving side's contact and mobile
        tvCallinDealer.setText(dataBean.get(0).getBuyerOrgName());
        tvCallinMobile.setText(dataBean.get(0).getMobile());
        tvCallinName.setText(dataBean.get(0).getBuyerUserName());

        // Appending "" turns the counts into text, which is also why SetTextI18n is suppressed; a
        // total of 12, for example, is shown as "12".
        tvTotalcount.setText(dataBean.get(0).getTotalProCodeNum() + "");
        tvResidualcount.setText(dataBean.get(0).getNoOutNum() + "");
        tvOutway.setText(dataBean.get(0).getOutWayStr());
        tvCargoCause.setText("未知");

        // 绑定订单商品信息
        OutOrderDetailsAdapter adapter = new OutOrderDetailsAdapter(this,dataBean.get(0).getItems());
        // Rows of lvHistory follow the order of getOuts(), and the click handler relies on this to
        // map a row position back to its record.
        lvGoods.setAdapter(adapter);
        lvHistory.setAdapter(new OrderHistoryAdapter(this, dataBean.get(0).getOuts(), 1));




    }

    @Override
    protected void initListeners() {
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into the first order's outs list. createDate,
                // in milliseconds, is formatted with TimeUtils' default pattern before being
                // passed on.
                String dateTime = TimeUtils.millis2String(orderDetails.get(0).getOuts().get(position).getCreateDate());
                Intent intent = new Intent(OutAdjustOrderDetailsActivity.this, OutOrderDetailsActivity.class);
                // The record's serial number goes as "billid", and deliverytype is fixed to 1 for
                // OutOrderDetailsActivity.
                intent.putExtra("billid", orderDetails.get(0).getOuts().get(position).getSerialNo());
                intent.putExtra("date", dateTime);
                intent.putExtra("deliverytype", 1);
                startActivity(intent);
            }
        });
    }
    /**
     * Only the back image is bound here, and clicking it closes the screen.
     */
    @OnClick({ R.id.title_left_img})
    public void onViewClicked() {
       finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adjust_out_order_details;
    }
}
