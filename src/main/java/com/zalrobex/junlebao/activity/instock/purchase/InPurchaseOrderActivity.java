/*
 * Shows the dealer's purchase orders as a paged, pull-to-refresh list and opens a detail screen
 * for a tapped order. requestData posts the current page to the order-list endpoint. Its callback
 * passes the body to showOrders and ends whichever refresh gesture started the call, and both
 * steps are decided by the shared isLoadMore and page fields. RefreshListener and onRestart set
 * those two fields before each request. The orders list backs both the adapter and the item click
 * handler.
 */
package com.zalrobex.junlebao.activity.instock.purchase;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.ReceiveGoodsQRCodeActivity;
import com.zalrobex.junlebao.adapter.instock.purchase.InPurchaseOrderAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class InPurchaseOrderActivity extends BaseNewActivity {

  @BindView(R.id.title_left_img) ImageView titleLeftImg;
  @BindView(R.id.title_left_txt) TextView titleLeftTxt;
  @BindView(R.id.title_center_txt) TextView titleCenterTxt;
  @BindView(R.id.title_right_txt) TextView titleRightTxt;
  @BindView(R.id.title_right_img) ImageView titleRightImg;
  @BindView(R.id.ll_nodata) RelativeLayout llNodata;
  @BindView(R.id.lv_purchase) ListView lvPurchase;
  @BindView(R.id.refresh) MaterialRefreshLayout refresh;
  @BindView(R.id.btn_look) Button btnLook;

  private InPurchaseOrderAdapter adapter;
  private List<InPurchaseOrderBean.DataBean> orders;

  /**
   * Coming back to this screen always starts over at the first page, so the current list is
   * replaced rather than extended.
   */
  @Override
  protected void onRestart() {
    super.onRestart();
    isLoadMore = false;
    page = 1;
    requestData();
  }

  @Override
  protected void initViews() {
    titleCenterTxt.setText("采购订单(入库)");
    refresh.setMaterialRefreshListener(new RefreshListener());
  }

  /**
   * Wired to the back arrow by the view binding; it takes no View because only that one view
   * routes here.
   */
  @OnClick(R.id.title_left_img)
  public void onViewClicked() {
    finish();
  }

  @Override
  protected void initData() {
    requestData();
  }

  /** 显示加载框并请求订单列表 */
  private void requestData() {
    // The cookie and dealer id come from stored preferences, and page is sent as a decimal string,
    // for example 3 becomes "3".
    showLoading();
    OkHttpUtils.post()
        .url("https://server.example/precision/m/orders/queryMySendedOrdersList")
        .addHeader("Content-Type", "application/json;charset=UTF-8")
        .addHeader("cookie", PreferenceStore.getCookie())
        .addParams("buyerUserId", PreferenceStore.getDealer().getId())
        .addParams("ordertype", "2")
        .addParams("page", "" + page)
        .build()
        .execute(
            new StringCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "InPurchaseOrderActivity onError()" + e.getMessage());
                hideLoading();
                showToast(e.getMessage());

                // A failed refresh leaves page at 1. A failed load-more rolls page back, for
                // example from 2 to 1, so the next pull asks for page 2 again.
                if (!isLoadMore) {
                  refresh.finishRefresh();
                } else {
                  page--;
                  refresh.finishRefreshLoadMore();
                }
              }

              @Override
              public void onResponse(String response, int id) {
                hideLoading();
                showOrders(response);

                if (!isLoadMore) {
                  refresh.finishRefresh();
                } else {
                  refresh.finishRefreshLoadMore();
                }
              }
            });
  }

  /** 显示历史订单 */
  private void showOrders(String response) {
    // A null body shows the empty-state view and leaves any list already on screen as it is.
    if (response == null) {
      llNodata.setVisibility(View.VISIBLE);
    } else {
      InPurchaseOrderBean bean =
          JSON.parseObject(response, InPurchaseOrderBean.class);
      // The list is rebuilt on a refresh or when nothing has loaded yet, so a load-more that
      // arrives before any first page acts as a first load.
      if (!isLoadMore || orders == null) {
        // Only state 1 with at least one order replaces orders and the adapter. Otherwise the
        // empty-state view is shown and the previous adapter stays on the list view.
        if (bean.getState() == 1 && bean.getData().size() > 0) {
          orders = bean.getData();
          adapter = new InPurchaseOrderAdapter(InPurchaseOrderActivity.this, orders);
          lvPurchase.setAdapter(adapter);
          llNodata.setVisibility(View.GONE);
        } else {
          llNodata.setVisibility(View.VISIBLE);
        }
      } else {
        // Later pages are appended to the same list object the adapter holds, so
        // notifyDataSetChanged is enough; a page with no data only refreshes the view.
        List<InPurchaseOrderBean.DataBean> data = bean.getData();
        if (data != null) {
          orders.addAll(data);
        }
        adapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Shared by RefreshListener, onRestart and the request callbacks. isLoadMore says whether a
   * reply appends or replaces, and page is the 1-based page that was requested.
   */
  private boolean isLoadMore = false;
  private int page = 1;

  /** 刷新监听 */
  private class RefreshListener extends MaterialRefreshListener {
    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
      isLoadMore = false;
      page = 1;
      requestData();
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
      super.onRefreshLoadMore(materialRefreshLayout);
      isLoadMore = true;
      // page is raised before the request goes out; the error path in requestData lowers it again.
      page++;
      requestData();
    }
  }

  @Override
  protected void initListeners() {
    btnLook.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            /** 采购订单二维码 */
            Intent intent = new Intent(InPurchaseOrderActivity.this, ReceiveGoodsQRCodeActivity.class);
            startActivity(intent);
          }
        });

    lvPurchase.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(InPurchaseOrderActivity.this, PurchaseOrderDetailsActivity.class);
            // position indexes orders directly, which holds while the adapter is showing that same
            // list.
            intent.putExtra("orderId", orders.get(position).getNo());
            startActivity(intent);
          }
        });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_in_purchase_order;
  }

}
