/*
 * Shows a paged list of outbound delivery bills of delivery type 0 for the current dealer, and
 * opens a bill's detail screen when a row is tapped. Each fetch posts the dealer id, delivery type
 * and page number. showBills then either replaces the list on a fresh load or appends to it on a
 * load-more. The fields loadingMore and pageIndex are shared by the refresh handler, onResume and
 * the network callbacks. They must be set before requestData runs, because the callbacks read them
 * to pick which refresh indicator to stop.
 */
package com.zalrobex.junlebao.fragment.voucher;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.outstock.OutOrderDetailsActivity;
import com.zalrobex.junlebao.adapter.OutVoucherAdapter;
import com.zalrobex.junlebao.base.BaseFragment;
import com.zalrobex.junlebao.bean.gjw.OutVoucherCheckBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Description:采购出库
 */

public class PurchaseOutWarehouseFragment extends BaseFragment {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.lv_outindent)
    ListView lvOutindent;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;

    private OutVoucherAdapter adapter;
    /**
     * This is the same list object the adapter was built with, so appending to it and notifying
     * the adapter shows the new rows; row clicks index into it by position.
     */
    private List<OutVoucherCheckBean.DataBean> bills;
    private Intent intent;

    /**
     * True while the request in flight is a load-more; showBills and both callbacks branch on it.
     */
    private boolean loadingMore = false;
    /**
     * Page number sent as pageindex, starting at 1; each load-more raises it by one and a failed
     * load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Sent as deliverytype in each request and passed to the detail screen; 0 selects this list's
     * kind of bill.
     */
    private int deliveryType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purchase_into_warehouse;
    }

    @Override
    protected void initViews() {
        refresh.setMaterialRefreshListener(new RefreshHandler());
    }

    @Override
    public void initData() {
    }

    private class RefreshHandler extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Resetting to page 1 with loadingMore false makes the response replace the list and
            // stop the pull-to-refresh indicator.
            loadingMore = false;
            pageIndex = 1;
            requestData();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            loadingMore = true;
            // For example, after the first page pageIndex goes from 1 to 2, so the server is asked
            // for the second page.
            pageIndex = pageIndex + 1;
            requestData();
        }
    }

    private void requestData() {
        // hideLoading is called in both onError and onResponse, so the indicator is cleared
        // whether the request succeeds or fails.
        showLoading();

        String url = "https://api.example/precision/app/dealerDelivery/billList";
        OkHttpUtils.post().url(url)
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("deliverytype", "" + deliveryType)
                .addParams("pageindex", "" + pageIndex)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "PurchaseIntoWarehouseFragment onError()" + e.getMessage());
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    // Rolling back the failed page makes the next load-more ask for it again: if
                    // page 3 fails, pageIndex returns to 2 and the next pull requests 3.
                    pageIndex--;
                    refresh.finishRefreshLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The list is filled before the loading indicator is hidden and the refresh
                // indicator stopped.
                showBills(response);
                hideLoading();
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    private void showBills(String response) {
        if (response == null) {
            // A null body shows the empty view and leaves any list already shown in place.
            llNodata.setVisibility(View.VISIBLE);
            return;
        }
        OutVoucherCheckBean bean = JSON.parseObject(response, OutVoucherCheckBean.class);
        if (!loadingMore) {
            // A first page is shown only when state is "1" and at least one bill came back;
            // otherwise the empty view covers the list and the old adapter is kept.
            if ("1".equals(bean.getState()) && bean.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                bills = bean.getData();
                adapter = new OutVoucherAdapter(context, bills);
                lvOutindent.setAdapter(adapter);
            } else {
                llNodata.setVisibility(View.VISIBLE);
            }
        } else {
            List<OutVoucherCheckBean.DataBean> beans = bean.getData();
            // New bills are appended only if a first page already set bills; the state field is
            // not checked here.
            if (beans != null && bills != null) {
                bills.addAll(beans);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void initListeners() {
        lvOutindent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(context, OutOrderDetailsActivity.class);
                // The clicked position is used directly as an index into bills, which matches the
                // adapter's rows because both share one list.
                intent.putExtra("billid", bills.get(position).getBillid());
                intent.putExtra("date", bills.get(position).getDate());
                intent.putExtra("deliverytype", deliveryType);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from the detail screen, reloads page 1 and drops any
        // pages appended before.
        loadingMore = false;
        pageIndex = 1;
        requestData();
    }
}
