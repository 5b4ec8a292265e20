/*
 * Loads the dealer's completed statements (type "2") from the settlement-order endpoint one page
 * at a time and shows them in a pull-to-refresh list. A pull-down resets to page 1 and replaces
 * the list. A pull-up asks for the next page and appends its rows. Initial load and both gestures
 * all go through requestData, whose callbacks pass the reply to showData and then stop the
 * matching refresh indicator. The loadMore flag and pageIndex are shared between the listener, the
 * callbacks and showData.
 */
package com.zalrobex.junlebao.fragment.wallet;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.wallet.CompletedStatementAdapter;
import com.zalrobex.junlebao.base.BaseFragment;
import com.zalrobex.junlebao.bean.gjw.CompletedStatementBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 说明: 完结账单
 */

public class CompletedStatementFragment extends BaseFragment {


    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.lv_intoorout)
    ListView lvIntoorout;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    /**
     * Set by the refresh listener before each request and read later by the callbacks and
     * showData, so it reflects the most recent gesture, not necessarily the one that started the
     * request now answering.
     */
    private boolean loadMore = false;

    /**
     * The same list object the adapter was built from, so appending to it and notifying the
     * adapter is enough to grow the view.
     */
    private List<CompletedStatementBean.DataBean> dataList;
    private CompletedStatementAdapter adapter;
    /**
     * One-based page number sent as pageindex; a refresh resets it to 1.
     */
    private int pageIndex = 1;

    @Override
    protected void initViews() {
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    @Override
    protected void initListeners() {

    }

    private class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            loadMore = false;
            pageIndex = 1;
            requestData();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            loadMore = true;
            // The page is advanced before the request is sent, and onError steps it back.
            pageIndex += 1;
            requestData();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_out;
    }

    @Override
    public void initData() {
        // The first page loads with loadMore still false, so it takes the replace path in
        // showData.
        requestData();
    }

    private void requestData() {
        showLoading();
        OkHttpUtils.post()
                .url("https://api.example/precision/app/integral/wallet/settlementorder")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getId())
                .addParams("type", "2")//2：完结账单
                .addParams("pageindex", pageIndex + "")//当前页码
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Log.e("TAG", "UnfinishedStatementFragment onError()" + e.getMessage());
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!loadMore) {
                            refresh.finishRefresh();
                        } else {
                            // Undoes the load-more increment so the next pull asks for the same
                            // page again, e.g. 3 falls back to 2 after page 3 fails.
                            pageIndex--;
                            refresh.finishRefreshLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The data is shown before the spinner is hidden and the refresh indicator
                        // stopped.
                        showData(response);
                        hideLoading();
                        if (!loadMore) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }
                });
    }

    private void showData(String response) {

        // A null reply shows the empty view and changes nothing else.
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            CompletedStatementBean completedStatementBean = JSON.parseObject(response, CompletedStatementBean.class);

            if (!loadMore) {
                // Only state "1" with at least one row counts as data. Any other reply to a
                // refresh shows the empty view but leaves the previous list and adapter in place
                // behind it.
                if ("1".equals(completedStatementBean.getState()) && completedStatementBean.getData().size() != 0) {
                    llNodata.setVisibility(View.GONE);
                    dataList = completedStatementBean.getData();
                    adapter = new CompletedStatementAdapter(context, dataList);
                    lvIntoorout.setAdapter(adapter);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                //加载更多
                List<CompletedStatementBean.DataBean> moreData = completedStatementBean.getData();
                // If no first page was ever loaded, dataList is null and the extra rows are
                // dropped. There is then no adapter to notify either.
                if (moreData != null && dataList != null) {
                    dataList.addAll(moreData);
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

}
