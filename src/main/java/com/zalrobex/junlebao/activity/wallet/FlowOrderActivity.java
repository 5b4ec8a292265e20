/*
 * Shows a paged list of point flow orders for the stored dealer, with pull-to-refresh and
 * load-more. pageIndex and isLoadMore are shared state. onRestart, the refresh listener and the
 * load-more gesture each set them before calling requestData. The response callback reads them to
 * decide which indicator to stop and whether to replace the list or append to it. Loading page 1
 * builds a new adapter. Later pages are added to the list that the adapter already holds. Tapping
 * a row opens FlowOrderDetailsActivity with that row's order id.
 */
package com.zalrobex.junlebao.activity.wallet;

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
import com.zalrobex.junlebao.adapter.wallet.FlowOrderAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.MyFlowOrderBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class FlowOrderActivity extends BaseNewActivity {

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
    @BindView(R.id.lv_integral)
    ListView lvIntegral;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;

    /**
     * Rebuilt on each accepted first-page load. Load-more only refreshes it.
     */
    private FlowOrderAdapter orderAdapter;
    /**
     * Tells the callback whether the reply belongs to a load-more request (append) or to a
     * first-page load (replace).
     */
    private boolean isLoadMore = false;
    /**
     * One-based page number sent as "pageindex". Load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * The same list object the adapter holds, so rows added to it appear after
     * notifyDataSetChanged.
     */
    private List<MyFlowOrderBean.DataBean> orderList;
    private Intent detailIntent;

    /**
     * Requests again each time the screen comes back from being stopped, for example on return
     * from the details screen. The request reloads the first page, replacing the list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isLoadMore = false;
        pageIndex = 1;
        requestData();
    }

    @Override
    protected void initViews() {
        // Registers the listener through which both gestures reach requestData.
        titleCenterTxt.setText("积分流水单");
        refresh.setMaterialRefreshListener(new RefreshListener());

    }


    @Override
    protected void initData() {
        requestData();
    }

    /**
     * Posts the dealer id and the current page number with the saved cookie. Results arrive in the
     * callback.
     */
    private void requestData() {
        showLoading();
        OkHttpUtils.post().url("https://backend.example/precision/app/integral/wallet/floworder")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getId())
                .addParams("pageindex", pageIndex + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Toast.makeText(FlowOrderActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "FlowOrderActivity onError()" + e.getMessage());
                        // stop the pull-to-refresh or the load-more indicator
                        if (!isLoadMore)
                            refresh.finishRefresh();
                        else {
                            refresh.finishRefreshLoadMore();
                            // Rolls back the increment so the next load-more asks for the same
                            // page. For example, with page 2 loaded, load-more sets 3; on failure
                            // it goes back to 2, and the next attempt requests page 3 again.
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    // The indicator is stopped before parsing, whatever the reply contains.
                    public void handleResponse(String response, int id) {
                        // stop the pull-to-refresh or the load-more indicator
                        if (!isLoadMore)
                            refresh.finishRefresh();
                        else
                            refresh.finishRefreshLoadMore();
                        parseOrders(response);
                        hideLoading();
                    }
                });
    }

    /**
     * A null response only shows the no-data panel and leaves the list as it was.
     */
    private void parseOrders(String response) {
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
            return;
        }
        MyFlowOrderBean orderBean = JSON.parseObject(response, MyFlowOrderBean.class);
        if (!isLoadMore) {
            // State is compared as the string "1". A rejected first page shows the no-data panel
            // but leaves the previous adapter and rows on the list.
            if ("1".equals(orderBean.getState()) && orderBean.getData() != null && orderBean.getData().size() > 0) {
                orderList = orderBean.getData();
                if (orderList != null && orderList.size() > 0) {
                    orderAdapter = new FlowOrderAdapter(FlowOrderActivity.this, orderList);
                    lvIntegral.setAdapter(orderAdapter);
                    llNodata.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                llNodata.setVisibility(View.VISIBLE);
            }
        } else {
            // Load-more appends to orderList and orderAdapter from an earlier first page, or sets
            // them up when there is none yet. New rows go into the list handed to that adapter,
            // which is then told to redraw. A null page adds nothing.
            List<MyFlowOrderBean.DataBean> data = orderBean.getData();
            if (data != null) {
                if (orderList == null) {
                    orderList = data;
                    orderAdapter = new FlowOrderAdapter(FlowOrderActivity.this, orderList);
                    lvIntegral.setAdapter(orderAdapter);
                    if (orderList.size() > 0) {
                        llNodata.setVisibility(View.GONE);
                    }
                } else {
                    orderList.addAll(data);
                }
            }
            // Runs even when the page was null, which just redraws the unchanged rows.
            if (orderAdapter != null) {
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListeners() {
        // The position indexes orderList directly, since the adapter was built on that same list.
        lvIntegral.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                detailIntent = new Intent(FlowOrderActivity.this, FlowOrderDetailsActivity.class);
                detailIntent.putExtra("orderId", orderList.get(position).getOrderid());
                startActivity(detailIntent);
            }
        });
    }

    /**
     * Each gesture resets or advances the page and sets the mode before requesting, so the
     * callback knows which kind of reply it handles.
     */
    private class RefreshListener extends MaterialRefreshListener {
        // pull to refresh: reload the first page
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            isLoadMore = false;
            pageIndex = 1;
            requestData();
        }

        // load more: fetch the next page
        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            isLoadMore = true;
            pageIndex++;
            requestData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_order;
    }

    /**
     * Runs through the debounced click listener that the binding class sets on the back image.
     */
    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
