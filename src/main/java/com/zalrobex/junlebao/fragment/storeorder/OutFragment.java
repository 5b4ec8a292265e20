/*
 * Lists the sale bills of one lower-level store, fetched by POST with the store id taken from the
 * fragment arguments. The results are shown in a pull-to-refresh ListView that pages with
 * isLoadMore and pageIndex. Pull-down reloads page 1 and replaces the list, and pull-up fetches
 * the next page and appends it. Unlike the inbound list, a load-more reply that arrives with no
 * adapter yet becomes the list itself. A loading indicator covers each request, and tapping a row
 * opens the bill's details by bill id.
 */
package com.zalrobex.junlebao.fragment.storeorder;

import android.content.Intent;
import android.os.Bundle;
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
import com.zalrobex.junlebao.activity.SubStoreOutOrderDetailsActivity;
import com.zalrobex.junlebao.adapter.StoreOutOrderAdapter;
import com.zalrobex.junlebao.base.BaseFragment;
import com.zalrobex.junlebao.bean.gjw.StoreOutOrderManagerBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class OutFragment extends BaseFragment {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.lv_intoorout)
    ListView lvIntoorout;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    //添加响应的数据
    private List<StoreOutOrderManagerBean.DataBean> bills;
    private StoreOutOrderAdapter adapter;
    /**
     * One-based page number; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int pageIndex = 1;
    /**
     * Chooses between replacing the list and appending to it, and which spinner the callbacks
     * stop.
     */
    private boolean isLoadMore=false;
    private Intent intent;
    //下级门店id
    private int storeId;

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        assert arguments != null;
        // Bundle.getInt returns 0 when the "storeId" key is absent.
        storeId = arguments.getInt("storeId");
        refresh.setMaterialRefreshListener(new RefreshListener());

    }

    @Override
    public void initData() {
        requestData();
    }

    private void requestData() {
        // Hidden again in both onError and handleResponse.
        showLoading();
        OkHttpUtils
                .post()
                .url("https://server.example/precision/app/storeSale/billList")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("storeid",""+storeId)
                .addParams("pageindex", pageIndex + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "StoreOrderManagerActivity onError()" + e.getMessage());
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                        if (!isLoadMore) {
                            refresh.finishRefresh();
                        } else {
                            // Rolls back the page increment, so the next pull-up asks for the same
                            // page again.
                            pageIndex--;
                            refresh.finishRefreshLoadMore();
                        }
                    }

                    public void handleResponse(String response, int id) {
                        showBillList(response);
                        hideLoading();
                        if (!isLoadMore) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }
                });
    }

    private void showBillList(String response) {
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            StoreOutOrderManagerBean storeOrderManagerBean = JSON.parseObject(response, StoreOutOrderManagerBean.class);
            // A state other than "1" or an empty page shows the no-data view and leaves any
            // existing adapter in place.
            if (!isLoadMore) {
                // 得到数据不为空则进行显示，否则进行提示
                if ("1".equals(storeOrderManagerBean.getState()) && storeOrderManagerBean.getData().size() != 0) {
                    bills = storeOrderManagerBean.getData();
                    adapter = new StoreOutOrderAdapter(getActivity(), bills);
                    lvIntoorout.setAdapter(adapter);
                    llNodata.setVisibility(View.GONE);
                } else {
                    // 没有数据的情况
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                List<StoreOutOrderManagerBean.DataBean> moreData = storeOrderManagerBean.getData();
                // With no adapter yet, a non-empty load-more page is used as the initial list, so
                // rows can appear even when the first request showed nothing.
                if (adapter == null) {
                    if (moreData != null && moreData.size() != 0) {
                        bills = moreData;
                        adapter = new StoreOutOrderAdapter(getActivity(), bills);
                        lvIntoorout.setAdapter(adapter);
                        llNodata.setVisibility(View.GONE);
                    }
                } else {
                    if (moreData != null) {
                        // Appends to the same list object the adapter holds, so
                        // notifyDataSetChanged shows the new rows.
                        bills.addAll(moreData);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void initListeners() {
        lvIntoorout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(context, SubStoreOutOrderDetailsActivity.class);
                // Only the bill id is passed on; the store id is not sent to the detail screen.
                intent.putExtra("billId",bills.get(position).getBillid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as IntoFragment, with the same view ids.
        return R.layout.fragment_out;
    }

    private class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            isLoadMore = false;
            pageIndex = 1;
            requestData();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            isLoadMore = true;
            pageIndex++;
            requestData();
        }
    }
}
