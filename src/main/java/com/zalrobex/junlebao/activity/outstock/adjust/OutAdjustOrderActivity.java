/*
 * Shows the signed-in dealer's adjustment (outbound) orders as a paged list with pull-to-refresh
 * and pull-up-to-load-more. The first load, both gestures and every return to the screen all go
 * through requestData(), which posts the current page and hands the reply to showOrders(). The
 * fields loadingMore and page are the shared state that decides whether a reply replaces or
 * extends the list, and which refresh animation is closed. Tapping a row opens
 * OutAdjustOrderDetailsActivity with that order's number.
 */
package com.zalrobex.junlebao.activity.outstock.adjust;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.outstock.adjust.OutAdjustOrderAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/*
 * 类说明：
 * 调货订单(出库)
 */

public class OutAdjustOrderActivity extends BaseNewActivity {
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
    @BindView(R.id.lv_outwarehouse)
    ListView lvOutwarehouse;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;

    /**
     * True only for a pull-up request. Both callbacks and showOrders() read it to choose between
     * appending and replacing.
     */
    private boolean loadingMore = false;
    /**
     * One-based page number sent to the server. It is raised before a load-more request and
     * stepped back if that request fails.
     */
    private int page = 1;
    private OutAdjustOrderAdapter adapter;
    /**
     * Backing data for the list and for row clicks. It stays null until a reply with state 1 and
     * at least one item arrives.
     */
    private List<InPurchaseOrderBean.DataBean> orders;

    @Override
    protected void onRestart() {
        // Returning from another screen resets to page 1 and reloads, so the list reflects changes
        // made while it was hidden.
        super.onRestart();
        loadingMore = false;
        page = 1;
        requestData();
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("调货订单(出库)");
        refresh.setMaterialRefreshListener(new OrderRefreshListener());
    }

    @Override
    protected void initData() {
        requestData();
    }


    private class OrderRefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            loadingMore = false;
            page = 1;
            requestData();

        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // page is raised before the request so requestData() sends the next page; for example,
            // after the first load it sends 2.
            loadingMore = true;
            page += 1;
            requestData();
        }
    }

    private void requestData() {
        showLoading();

        // ordertype is fixed to "3" and page is sent as text. The cookie and buyer id come from
        // PreferenceStore.
        OkHttpUtils.post().url("https://orders.example/precision/m/orders/queryMyRecievedOrdersList")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("buyerUserId", PreferenceStore.getDealer().getId())
                .addParams("ordertype", "3")
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "InPurchaseOrderActivity onError()" + e.getMessage());
                Toast.makeText(OutAdjustOrderActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();

                // Only the animation that was started is closed. A failed load-more undoes its
                // increment (page goes from 2 back to 1), so the next pull-up asks for page 2
                // again.
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    page--;
                    refresh.finishRefreshLoadMore();
                }
            }

            public void handleResponse(String response, int id) {
                showOrders(response);
                hideLoading();
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    private void showOrders(String response) {
        // A null body is treated like an empty result and shows the no-data panel.
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            InPurchaseOrderBean orderBean = JSON.parseObject(response, InPurchaseOrderBean.class);
            // A first-page reply replaces the list. A load-more reply also replaces it while
            // orders is still null, for example when page 1 came back empty and a pull-up then
            // fetched page 2.
            if (!loadingMore || orders == null) {
                // Only state 1 with a non-empty data list counts as success. Anything else shows
                // the no-data panel and leaves any earlier orders and adapter in place.
                if (1 == orderBean.getState() && orderBean.getData().size() > 0) {

                    orders = orderBean.getData();
                    adapter = new OutAdjustOrderAdapter(this, orders);
                    lvOutwarehouse.setAdapter(adapter);
                    llNodata.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                List<InPurchaseOrderBean.DataBean> orderList = orderBean.getData();
                if (orderList != null) {
                    // A null page adds nothing. Appended items appear once the adapter is
                    // notified.
                    orders.addAll(orderList);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListeners() {
        lvOutwarehouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OutAdjustOrderActivity.this, OutAdjustOrderDetailsActivity.class);
                // The order number travels as the "orderId" extra, which
                // OutAdjustOrderDetailsActivity reads in initViews().
                intent.putExtra("orderId", orders.get(position).getNo());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.title_left_img, R.id.title_right_txt})
    public void onViewClicked(View view) {
        // Only the back image has a case, and it closes this screen. Other ids fall through with
        // no effect.
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_purchase_order;
    }
}
