/*
 * Shows a paged list of orders fetched for the current dealer. Pull-to-refresh reloads page 1, and
 * load-more fetches the next page. initData, onRestart and the refresh listener each set
 * isLoadMore and page before calling requestData. Its callback passes the JSON reply to
 * renderOrders, which either replaces the list and adapter or appends to the existing list,
 * depending on isLoadMore. Tapping a row opens the details screen with that row's order number;
 * the title's right text opens the dispatch screen and the left image closes this one.
 */
package com.zalrobex.junlebao.activity.outstock.purchase;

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
import com.zalrobex.junlebao.activity.dispatch.OutDispatchActivity;
import com.zalrobex.junlebao.adapter.outstock.purchase.OutPurchaseOrderAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 采购订单（出库）
 *
 */
public class OutPurchaseOrderActivity extends BaseNewActivity {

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
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.lv_outwarehouse)
    ListView lvOutwarehouse;

    //   判断是否是上下刷新
    private boolean isLoadMore = false;
    /**
     * Created anew only when a first page with data arrives. Load-more only notifies it, so it
     * must keep wrapping the same list object that orders refers to.
     */
    private OutPurchaseOrderAdapter adapter;
    /**
     * Stays null until a first page with at least one order is shown. Load-more appends to this
     * list in place.
     */
    private List<InPurchaseOrderBean.DataBean> orders;
    /**
     * Raised before a load-more request and lowered again if that request fails, so it tracks the
     * last page actually loaded.
     */
    private int page = 1;   //   刷新页数

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_purchase_order;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen after it was stopped reloads page 1 as a full refresh,
        // replacing any pages appended earlier.
        isLoadMore = false;
        page = 1;
        requestData();
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("采购订单(出库)");
        titleRightTxt.setText("派单");

        // Both refresh and load-more gestures go through RefreshListener, which resets or advances
        // page before requesting.
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // Which completion call the callbacks make on the refresh layout depends on isLoadMore, so
        // callers must set that flag before calling this method.
        showLoading();
        OkHttpUtils.post().url("https://api.example/precision/m/orders/queryMyRecievedOrdersList")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("buyerUserId", PreferenceStore.getDealer().getId())
                .addParams("ordertype", 2 + "")//采购订单（出库）
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The reply is rendered before the loading indicator and the refresh animation are
                // stopped.
                renderOrders(response);
                hideLoading();
                if (!isLoadMore) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishRefreshLoadMore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "InPurchaseOrderActivity onError()" + e.getMessage());
                Toast.makeText(OutPurchaseOrderActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
                if (!isLoadMore) {
                    refresh.finishRefresh();
                } else {
                    // Undoes the increment from onRefreshLoadMore so the next attempt asks for the
                    // same page. For example, if page 2 fails, page drops back to 1 and the retry
                    // requests 2 again.
                    page--;
                    refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    private void renderOrders(String response) {
        // A null reply only shows the no-data panel and leaves the current list as it is.
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {

            InPurchaseOrderBean pullBean = JSON.parseObject(response, InPurchaseOrderBean.class);

            // A first-page load takes the replace path, and so does a load-more before any list
            // exists. For example, if page 1 came back empty, orders is still null and a later
            // page 2 reply is treated as the first list.
            if (!isLoadMore || orders == null) {
                // Only state 1 with a non-empty list replaces the data. Otherwise the no-data
                // panel is shown, while any earlier adapter stays attached to the list view.
                if (1 == pullBean.getState() && pullBean.getData().size() > 0) {
                    orders = pullBean.getData();
                    adapter = new OutPurchaseOrderAdapter(OutPurchaseOrderActivity.this, orders);
                    lvOutwarehouse.setAdapter(adapter);
                    llNodata.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                // The state field is not checked on this path. A null page adds nothing, but the
                // adapter is still notified.
                List<InPurchaseOrderBean.DataBean> loadMores = pullBean.getData();
                if (loadMores != null) {
                    orders.addAll(loadMores);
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
                Intent intent = new Intent(OutPurchaseOrderActivity.this, OutPurchaseOrderDetailsActivity.class);
                // position indexes orders directly, so list rows and orders must stay in the same
                // order. The order's no value is sent under the key orderId, which the details
                // screen reads.
                intent.putExtra("orderId", orders.get(position).getNo());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.title_left_img, R.id.title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.title_right_txt:
                startActivity(new Intent(this, OutDispatchActivity.class));
                break;
        }
    }

    /**
     * Keeps isLoadMore and page consistent with the gesture that started each request.
     */
    private class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            isLoadMore = false;
            page = 1; //  刷新时，设置页数为1
            requestData();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // The flag is set before the request so the callbacks finish the load-more animation
            // rather than the refresh one.
            isLoadMore = true;
            page++;
            requestData();
        }
    }
}
