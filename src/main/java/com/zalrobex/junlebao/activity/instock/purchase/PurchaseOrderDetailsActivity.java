/*
 * Loads one purchase order by the number passed in the intent and fills its header fields, its
 * goods list and its history of inbound documents. initViews reads orderId, and initData sends the
 * request. The callback hands the body to showDetails, which parses it and calls fillViews with
 * the data list. Only the first entry of that list is displayed. The same list is kept in details
 * so history taps can look up the tapped document's serial number and date for the inbound detail
 * screen.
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
import com.zalrobex.junlebao.bean.gjw.PurchaseOrderDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class PurchaseOrderDetailsActivity extends BaseNewActivity {

  @BindView(R.id.title_left_img) ImageView titleLeftImg;
  @BindView(R.id.title_left_txt) TextView titleLeftTxt;
  @BindView(R.id.title_center_txt) TextView titleCenterTxt;
  @BindView(R.id.title_right_txt) TextView titleRightTxt;
  @BindView(R.id.title_right_img) ImageView titleRightImg;
  @BindView(R.id.tv_orderid) TextView tvOrderid;
  @BindView(R.id.tv_date) TextView tvDate;
  @BindView(R.id.tv_status) TextView tvStatus;
  @BindView(R.id.tv_purchaser) TextView tvPurchaser;
  @BindView(R.id.tv_mobile) TextView tvMobile;
  @BindView(R.id.tv_storename) TextView tvStorename;
  @BindView(R.id.tv_shipper) TextView tvShipper;
  @BindView(R.id.tv_totalcount) TextView tvTotalcount;
  @BindView(R.id.tv_residualcount) TextView tvResidualcount;
  @BindView(R.id.tv_inbound_way) TextView tvInboundWay;
  @BindView(R.id.tv_integral) TextView tvIntegral;
  @BindView(R.id.tv_goods_price) TextView tvGoodsPrice;
  @BindView(R.id.lv_goods) MyListView lvGoods;
  @BindView(R.id.lv_history) MyListView lvHistory;

  private String orderId;
  private List<PurchaseOrderDetailsBean.DataBean> details;

  @Override
  protected void initViews() {
    titleCenterTxt.setText("采购单详情");
    // The request in initData sends this value, so it must be set before that request is built.
    // The key matches the one InPurchaseOrderActivity puts into its intent.
    orderId = getIntent().getStringExtra("orderId");
  }

  @Override
  protected void initData() {
    requestData();
  }

  /** 请求订单详情 */
  private void requestData() {
    // The order is requested by its number, together with the stored dealer id and cookie; no
    // loading dialog is shown here.
    OkHttpUtils.post()
        .url("https://server.example/precision/m/orders/get")
        .addHeader("Content-Type", "application/json;charset=UTF-8")
        .addHeader("cookie", PreferenceStore.getCookie())
        .addParams("buyerUserId", PreferenceStore.getDealer().getId())
        .addParams("no", orderId)
        .addParams("inOrOut", "0")
        .build()
        .execute(
            new StringCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {
                // Errors only log and toast the message; the views are neither cleared nor
                // reloaded.
                Log.e("TAG", "PurchaseOrderDetailsActivity onError()" + e.getMessage());
                Toast.makeText(PurchaseOrderDetailsActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onResponse(String response, int id) {
                showDetails(response);
              }
            });
  }

  /** 显示订单详情 */
  private void showDetails(String response) {
    // Success needs state 1 and a non-empty data list. Anything else shows a no-data toast and
    // leaves the views and details unchanged.
    PurchaseOrderDetailsBean bean =
        JSON.parseObject(response, PurchaseOrderDetailsBean.class);
    if (bean.getState() == 1 && bean.getData() != null && !bean.getData().isEmpty()) {
      details = bean.getData();
      fillViews(details);
    } else {
      Toast.makeText(PurchaseOrderDetailsActivity.this,"没有数据",Toast.LENGTH_SHORT).show();
    }
  }

  /** 填充数据 */
  @SuppressLint("SetTextI18n")
  private void fillViews(List<PurchaseOrderDetailsBean.DataBean> list) {
    // All header fields come from the first entry; any further entries are not shown.
    tvOrderid.setText(list.get(0).getNo());
    tvStatus.setText(list.get(0).getStatusStr());   // 状态
    tvDate.setText(list.get(0).getCreateDateYmdHMS());
    tvPurchaser.setText(list.get(0).getBuyerOrgName()); // 采购人
    tvMobile.setText(list.get(0).getMobile());          // 联系方式
    // Purchaser and store name both display the buyer organisation name.
    tvStorename.setText(list.get(0).getBuyerOrgName()); // 采购商家
    tvShipper.setText(list.get(0).getSellerOrgName());  // 供货商家
    // Numbers become text by concatenating an empty string, for example 12 becomes "12".
    tvTotalcount.setText(list.get(0).getTotalProCodeNum()+"");  // 采购总量
    tvResidualcount.setText(list.get(0).getNoInNum()+"");       // 未入库数量
    tvInboundWay.setText(list.get(0).getOutWayStr());           // 入库方式
    tvIntegral.setText("暂无");
    tvGoodsPrice.setText("未知");
    // The goods list reuses the outbound details adapter, fed with the first entry's items.
    OutOrderDetailsAdapter adapter = new OutOrderDetailsAdapter(this,list.get(0).getItems());
    lvGoods.setAdapter(adapter);
    /** 历史单据 */
    List<PurchaseOrderDetailsBean.DataBean.InsBean> ins = list.get(0).getIns();
    // A null history list hides the history view. An empty list still gets an adapter and simply
    // shows no rows.
    if (ins != null){
      OrderHistoryAdapter historyAdapter = new OrderHistoryAdapter(this, ins, 0);
      lvHistory.setAdapter(historyAdapter);
    }else{
      lvHistory.setVisibility(View.GONE);
    }
  }

  @Override
  protected void initListeners() {
    lvHistory.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps index the first entry's ins list by position, the same list the history adapter
            // was built from. The creation time in milliseconds is formatted with TimeUtils'
            // default pattern.
            String date = TimeUtils.millis2String(
              details.get(0).getIns().get(position).getCreateDate());
            Intent intent = new Intent(PurchaseOrderDetailsActivity.this, InOrderDetailsActivity.class);
            // The serial number travels as billid and the formatted time as date.
            intent.putExtra("billid",details.get(0).getIns().get(position).getSerialNo());
            intent.putExtra("date",date);
            startActivity(intent);
          }
        });
  }

  /**
   * Wired to the back arrow by the view binding; it simply closes the screen.
   */
  @OnClick(R.id.title_left_img)
  public void onViewClicked() {
    finish();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_purchase_order_details;
  }
}
