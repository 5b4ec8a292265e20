/*
 * Loads one return order by the number passed in the "num" extra and fills a details screen with
 * its header fields, goods list and history list. requestData posts the number to the orders
 * server; on success showOrderDetail parses the JSON and, for state 1 with a non-empty data list,
 * hands it to fillOrderInfo, which reads only the first entry. Tapping a history row opens
 * InOrderDetailsActivity for that row, using the same detailList kept from the response. Errors
 * and empty results only show a toast, and the views keep whatever they showed before.
 */
package com.zalrobex.junlebao.activity.instock.purchase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SalesReturnDetailsActivity extends BaseNewActivity {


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
    ListView lvGoods;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.tv_residualcount)
    TextView tvResidualcount;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.lv_history)
    ListView lvHistory;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_inbound_way)
    TextView tvInboundWay;

    private String orderNo;//退货订单编号
    /**
     * Null until a successful response; only its first element is read, both when filling the
     * views and in the history click handler.
     */
    private List<PurchaseOrderDetailsBean.DataBean> detailList;     //商品数据


    @Override
    protected void initViews() {
        titleCenterTxt.setText("退货单详情");
        // A missing extra leaves orderNo null, and that null is what requestData later sends as
        // the no parameter.
        orderNo = getIntent().getStringExtra("num");
    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * 根据订单编号访问服务器请求数据
     */
    private void requestData() {
        // No loading indicator is shown for this request, unlike the list screen.
        OkHttpUtils.post()
                .url("https://orders.example/precision/m/orders/get")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("buyerUserId", PreferenceStore.getDealer().getOrgid())
                .addParams("no", orderNo)
                .addParams("inOrOut", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SalesReturnDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "SalesReturnDetailsActivity onError()" + e.getMessage());
                    }

                    public void handleResponse(String response, int id) {
                        showOrderDetail(response);

                    }

                });
    }

    /**
     * 显示订单详情
     */
    private void showOrderDetail(String response) {
        //解析并设置数据
        PurchaseOrderDetailsBean purchaseOrderDetailsBean = JSON.parseObject(response, PurchaseOrderDetailsBean.class);
        // Both conditions must hold; a state other than 1 or an empty data list falls to the
        // toast, and detailList keeps its earlier value.
        if (purchaseOrderDetailsBean.getState() == 1 && purchaseOrderDetailsBean.getData().size() != 0) {
            detailList = purchaseOrderDetailsBean.getData();
            fillOrderInfo(detailList);
        } else {
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 填充订单数据
     */
    @SuppressLint("SetTextI18n")
    private void fillOrderInfo(List<PurchaseOrderDetailsBean.DataBean> detailList) {
        tvOrderid.setText(detailList.get(0).getNo());                                       //订单号
        tvStatus.setText(detailList.get(0).getStatusStr());                                 //状态
        tvDate.setText(detailList.get(0).getCreateDateYmdHMS());                            //日期
        tvPurchaser.setText(detailList.get(0).getBuyerUserName());                          //采购人
        tvMobile.setText(detailList.get(0).getMobile());                                    //采购人联系方式
        tvStorename.setText(detailList.get(0).getBuyerOrgName());                           //收货部门
        tvShipper.setText(detailList.get(0).getSellerOrgName());                            //出货经销商
        // Concatenating with "" passes a string, since an int passed to setText would be read as a
        // string resource id.
        tvTotalcount.setText(detailList.get(0).getTotalProCodeNum()+"");                                  //出货商品总数
        tvResidualcount.setText(detailList.get(0).getNoInNum()+"" );                          //出货商品总数(总数-已入库数量）

        tvInboundWay.setText(detailList.get(0).getOutWayStr());                          //是否分仓
        // The goods total is not taken from the response; a fixed literal is shown.
        tvGoodsPrice.setText("未知");                                                         //商品总价

        // Items of the first order feed the goods list, and its ins list feeds the history list,
        // whose row positions match the indexes used in the click handler.
        OutOrderDetailsAdapter orderDetailsAdapter = new OutOrderDetailsAdapter(MyApp.instance, detailList.get(0).getItems());
        lvGoods.setAdapter(orderDetailsAdapter);
        lvHistory.setAdapter(new OrderHistoryAdapter(this, detailList.get(0).getIns(), 0));
    }


    @Override
    protected void initListeners() {
        //历史订单
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The history list only gets rows once fillOrderInfo has run, so detailList is
                // already set here; createDate is taken as epoch milliseconds and formatted by
                // TimeUtils with its default pattern.
                String time = TimeUtils.millis2String(detailList.get(0).getIns().get(position).getCreateDate());
                Intent intent = new Intent(SalesReturnDetailsActivity.this, InOrderDetailsActivity.class);
                // serialNo of the chosen history entry goes under "billid", and the formatted time
                // under "date".
                intent.putExtra("billid", detailList.get(0).getIns().get(position).getSerialNo());
                intent.putExtra("date", time);
                startActivity(intent);
            }
        });

    }

    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        // Reuses the purchase order details layout, so every id bound in this class must exist
        // there.
        return R.layout.activity_purchase_order_details;
    }



}
