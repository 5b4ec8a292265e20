/*
 * Loads the dealer's unfinished statements (type "1") page by page into a pull-to-refresh list and
 * opens a detail screen for a tapped row. A pull-down resets to page 1 and replaces the list. A
 * pull-up fetches the next page and appends to it. Every request goes through requestData, whose
 * callbacks hand the reply to showData and then stop the indicator matching the gesture. The
 * loadMore flag, pageIndex and dataList are shared state read by the listener, the callbacks,
 * showData and the click handler.
 */
package com.zalrobex.junlebao.fragment.wallet;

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
import com.zalrobex.junlebao.activity.wallet.SettlementOrderDetailsActivity;
import com.zalrobex.junlebao.adapter.wallet.UnfinishedStatementAdapter;
import com.zalrobex.junlebao.base.BaseFragment;
import com.zalrobex.junlebao.bean.gjw.UnfinishedStatementBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 说明: 未结账单
 */

public class UnfinishedStatementFragment extends BaseFragment {

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.lv_intoorout)
    ListView lvIntoorout;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    /**
     * Written by the refresh listener before each request and read when the reply arrives, so it
     * reflects the latest gesture.
     */
    private boolean loadMore = false;

    /**
     * The list the adapter displays and the click handler indexes; load-more appends to it in
     * place.
     */
    private List<UnfinishedStatementBean.DataBean> dataList;
    private UnfinishedStatementAdapter adapter;
    /**
     * One-based page sent as pageindex.
     */
    private int pageIndex = 1;

    @Override
    protected void initViews() {
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    @Override
    protected void initListeners() {

        // Row position i is used directly as an index into dataList, which holds because the
        // adapter wraps the same list and the list has no header rows.
        lvIntoorout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, SettlementOrderDetailsActivity.class);
                // The row's id travels as the "orderId" extra, which is what the detail activity
                // receives.
                intent.putExtra("orderId", dataList.get(i).getId());
                startActivity(intent);
            }
        });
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
            // Advanced before the request; the error callback steps it back.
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
        // The first load runs with loadMore false and so takes the replace path.
        requestData();
    }

    private void requestData() {
        showLoading();
        OkHttpUtils.post()
                .url("https://api.example/precision/app/integral/wallet/settlementorder")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getId())
                .addParams("type", "1")//1：未结账单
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
                            // Rolls the page back so a retried pull requests the same page, e.g. a
                            // failed page 2 leaves pageIndex at 1.
                            pageIndex--;
                            refresh.finishRefreshLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Rows are updated before the spinner is hidden and the indicator stopped.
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

        // A null reply only shows the empty view.
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            UnfinishedStatementBean unfinishedStatementBean = JSON.parseObject(response, UnfinishedStatementBean.class);

            if (!loadMore) {
                // A refresh counts as data only with state "1" and a non-empty list. Otherwise the
                // empty view is shown over whatever list and adapter were already there.
                if ("1".equals(unfinishedStatementBean.getState()) && unfinishedStatementBean.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    dataList = unfinishedStatementBean.getData();
                    adapter = new UnfinishedStatementAdapter(context, dataList);
                    lvIntoorout.setAdapter(adapter);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                //加载更多
                List<UnfinishedStatementBean.DataBean> moreData = unfinishedStatementBean.getData();
                // Without a loaded first page dataList is null and the new rows are not kept.
                if (moreData != null && dataList != null) {
                    dataList.addAll(moreData);
                }
                // Notified separately from the append, so it also refreshes when nothing was
                // appended. It is skipped only when no adapter was ever created.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

}
