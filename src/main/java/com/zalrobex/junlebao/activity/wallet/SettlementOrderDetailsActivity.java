/*
 * Shows the line items of one settlement order as a paged list. The first page loads when the
 * screen opens, and pull gestures reload or extend it. Each page is a POST carrying the stored
 * cookie, the dealer id, the order id from the launching intent and the page number.
 * RefreshListener sets loadingMore and pageIndex before calling requestData. The callback stops
 * the matching refresh indicator and then hands the body to processData. processData either
 * replaces the list and adapter or appends to the shared list and notifies the adapter. Those two
 * fields are the state that links a gesture to how its response is applied.
 */
package com.zalrobex.junlebao.activity.wallet;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.wallet.IntegralAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.SettlementOrderDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SettlementOrderDetailsActivity extends BaseNewActivity {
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sltperson)
    TextView tvSltperson;
    @BindView(R.id.tv_sltrole)
    TextView tvSltrole;
    @BindView(R.id.tv_sltobj)
    TextView tvSltobj;
    @BindView(R.id.tv_sltobjrole)
    TextView tvSltobjrole;
    @BindView(R.id.lv_settlement_details)
    MyListView lvSettlementDetails;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * One-based page number sent with each request. Refresh resets it to 1 and load-more raises it
     * before sending. A failed load-more lowers it again, so if page 2 fails, the next pull asks
     * for page 2 again rather than page 3.
     */
    private int pageIndex = 1;
    /**
     * Stays true from a load-more gesture until the next refresh. It selects which indicator to
     * stop and whether a response replaces or extends the list.
     */
    private boolean loadingMore = false;
    private String orderId;
    private IntegralAdapter adapter;
    /**
     * The same list instance is given to the adapter, so pages appended to it in place appear
     * after notifyDataSetChanged.
     */
    private List<SettlementOrderDetailsBean.DataBean.ListBean> orderItems;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_order_details;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("结算单明细");
        // Sent as the orderid parameter on every page request; read once here and never changed.
        orderId = getIntent().getStringExtra("orderId");
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // Each request shows the loading indicator; both the error and the success path hide it
        // again.
        showLoading();
        OkHttpUtils
                .post()
                .url("https://wallet-api.example/precision/app/integral/wallet/sltorderdetails")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getId())
                .addParams("orderid", orderId)
                .addParams("pageindex", pageIndex + "")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Uses the application-wide context, so the toast does not depend on this activity
                // still being shown.
                Toast.makeText(MyApp.instance, e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("TAG", "FlowOrderDetailsActivity onError()" + e.getMessage());
                hideLoading();
                // A refresh only needs its indicator stopped. A failed load-more also undoes the
                // page increment made in onRefreshLoadMore.
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    pageIndex--;
                    refresh.finishRefreshLoadMore();
                }
            }

            public void handleResponse(String responseStr, int id) {
                // The indicator matching the gesture is stopped before the body is parsed.
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishRefreshLoadMore();
                }
                processData(responseStr);
                hideLoading();
            }
        });
    }

    private void processData(String responseStr) {
        // A null body only shows the empty view and leaves any list already shown untouched.
        if (responseStr == null) {
            llNodata.setVisibility(View.VISIBLE);
            return;
        }
        SettlementOrderDetailsBean bean = JSON.parseObject(responseStr, SettlementOrderDetailsBean.class);
        if (!loadingMore) {
            // State "1" marks success; any other state on a first page or refresh shows the empty
            // view.
            if ("1".equals(bean.getState())) {
                orderItems = bean.getData().getList();
                // For a null or empty list no adapter is created, so a later load-more finds
                // adapter null and skips the notify.
                if (orderItems == null || orderItems.size() <= 0) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    llNodata.setVisibility(View.GONE);
                    // A fresh adapter over the new list replaces the old one, so a refresh drops
                    // any pages appended before it.
                    adapter = new IntegralAdapter(this, orderItems);
                    lvSettlementDetails.setAdapter(adapter);
                }
            } else {
                llNodata.setVisibility(View.VISIBLE);
            }
        } else {
            // Appended pages are taken from data whenever it is present, without checking state. A
            // missing data or list adds nothing. If the first page was empty, orderItems is null
            // and later pages are not kept.
            List<SettlementOrderDetailsBean.DataBean.ListBean> list = bean.getData() == null ? null : bean.getData().getList();
            if (list != null && orderItems != null) {
                orderItems.addAll(list);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * Turns the layout's two pull gestures into the page state that requestData and processData
     * read.
     */
    private class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            loadingMore = false;
            pageIndex = 1;
            requestData();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            // Superclass handling runs first; then the mode and next page are set before the
            // request is sent.
            super.onRefreshLoadMore(materialRefreshLayout);
            loadingMore = true;
            pageIndex++;
            requestData();
        }
    }
}
