/*
 * Shows the details of one transfer order. initViews reads the order number from the launching
 * Intent's "num" extra, and initData posts a request for that order. The JSON reply is parsed into
 * PurchaseOrderDetailsBean and written into the header text views and two lists. Only the first
 * DataBean of the reply is shown: its items feed the goods list and its ins records feed the
 * history list. The parsed list is kept in orderDetailList so that the history click handler can
 * open an in-stock detail screen for the tapped record. Tapping the back image closes the screen.
 */
package com.zalrobex.junlebao.activity.instock.adjust;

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
import com.zalrobex.junlebao.bean.gjw.PurchaseOrderDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 调货单详情
 */

public class AdjustOrderDetailsActivity extends BaseNewActivity {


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
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.lv_history)
    MyListView lvHistory;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.tv_residualcount)
    TextView tvResidualcount;
    @BindView(R.id.tv_cargo_cause)
    TextView tvCargoCause;
    @BindView(R.id.tv_outway)
    TextView tvOutway;
    @BindView(R.id.tv_creater)
    TextView tvCreater;
    @BindView(R.id.tv_callout)
    TextView tvCallout;
    @BindView(R.id.tv_callin)
    TextView tvCallin;
    @BindView(R.id.tv_callout_name)
    TextView tvCalloutName;
    @BindView(R.id.tv_callout_mobile)
    TextView tvCalloutMobile;
    @BindView(R.id.tv_callout_dealer)
    TextView tvCalloutDealer;
    @BindView(R.id.tv_callin_name)
    TextView tvCallinName;
    @BindView(R.id.tv_callin_mobile)
    TextView tvCallinMobile;
    @BindView(R.id.tv_callin_dealer)
    TextView tvCallinDealer;

    /**
     * Set once in initViews from the "num" extra and sent as the "no" request parameter.
     */
    private String orderNum;
    /**
     * Assigned only after a reply with state 1 and a non-empty data list. The history click
     * listener reads element 0 of it.
     */
    private List<PurchaseOrderDetailsBean.DataBean> orderDetailList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_adjust_order_details;
    }

    @Override
    protected void initViews() {

        titleCenterTxt.setText("调货单详情");
        Intent intent = getIntent();
        orderNum = intent.getStringExtra("num");
    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * Posts the stored cookie, the current dealer's id as buyerUserId, the order number and
     * "inOrOut" fixed to "0". On success the raw body goes to parseOrderDetails; on failure the
     * exception message is logged and shown in a toast.
     */
    private void requestData() {
        OkHttpUtils.post().url("https://orders.example/precision/m/orders/get")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("buyerUserId", PreferenceStore.getDealer().getId())
                .addParams("no", orderNum)
                .addParams("inOrOut", "0")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "PurchaseOrderDetailsActivity onError()" + e.getMessage());
                Toast.makeText(AdjustOrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                parseOrderDetails(response);
            }
        });
    }

    private void parseOrderDetails(String response) {
        PurchaseOrderDetailsBean purchaseOrderDetailsBean = JSON.parseObject(response, PurchaseOrderDetailsBean.class);

        // Both conditions must hold. A reply with state 1 but zero entries, or any other state,
        // only shows the "no data" toast and leaves every view as it was.
        if (purchaseOrderDetailsBean.getState() == 1 && purchaseOrderDetailsBean.getData().size() != 0) {
            orderDetailList = purchaseOrderDetailsBean.getData();
            showDetails(orderDetailList);
        }else {
            Toast.makeText(AdjustOrderDetailsActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showDetails(final List<PurchaseOrderDetailsBean.DataBean> orderDetailList) {
        // Every header field comes from element 0; further entries in the list are ignored.
        tvOrderid.setText(orderDetailList.get(0).getNo());

        tvStatus.setText(orderDetailList.get(0).getStatusStr());
        tvDate.setText(orderDetailList.get(0).getCreateDateYmdHMS());
        tvCreater.setText(orderDetailList.get(0).getCreateUserName());
        tvCallout.setText(orderDetailList.get(0).getSellerOrgName());
        tvCallin.setText(orderDetailList.get(0).getBuyerOrgName());
        tvCallinDealer.setText(orderDetailList.get(0).getBuyerOrgName());//接收经销商名
        tvCallinName.setText(orderDetailList.get(0).getBuyerUserName());   //接收方联系人
        tvCallinMobile.setText(orderDetailList.get(0).getMobile());       //接收方联系人电话
        // Appending "" turns the count into a String, so the CharSequence overload of setText is
        // used rather than the int overload, which treats its argument as a string resource id.
        tvTotalcount.setText(orderDetailList.get(0).getTotalProCodeNum() + "");
        tvResidualcount.setText(orderDetailList.get(0).getNoInNum() + "");
        tvOutway.setText(orderDetailList.get(0).getOutWayStr());
        tvCargoCause.setText("未知");  //***** 暂无数据

        // The goods list shows the items of the first entry only.
        OutOrderDetailsAdapter outOrderDetailsAdapter = new OutOrderDetailsAdapter(this, orderDetailList.get(0).getItems());
        lvGoods.setAdapter(outOrderDetailsAdapter);

        // A null ins hides the history list entirely. An empty, non-null list still gets an
        // adapter and stays visible with no rows.
        final List<PurchaseOrderDetailsBean.DataBean.InsBean> ins = orderDetailList.get(0).getIns();
        if (ins != null) {
            OrderHistoryAdapter orderHistoryAdapter = new OrderHistoryAdapter(this, ins,0);
            lvHistory.setAdapter(orderHistoryAdapter);
        }else {
            lvHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        // The position indexes getIns() of element 0, the same list handed to the history adapter,
        // so rows and records line up. The record's createDate in milliseconds is formatted by
        // TimeUtils with its default pattern. The result is sent as "date", with the record's
        // serial number as "billid".
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String dateStr = TimeUtils.millis2String(orderDetailList.get(0).getIns().get(position).getCreateDate());
                Intent intent = new Intent(AdjustOrderDetailsActivity.this, InOrderDetailsActivity.class);
                intent.putExtra("billid",orderDetailList.get(0).getIns().get(position).getSerialNo());
                intent.putExtra("date",dateStr);
                startActivity(intent);
            }
        });
    }

    /**
     * The back image in the title bar closes this screen.
     */
    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
