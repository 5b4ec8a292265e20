/*
 * Lists the inbound (receiving) bills of one lower-level store, fetched by POST with a receiving
 * type of 0 and shown in a pull-to-refresh ListView. The store id comes from the fragment
 * arguments in initViews and is sent with every request. Paging follows isLoadMore and pageIndex:
 * pull-down reloads page 1 and replaces the list, and pull-up fetches the next page and appends
 * it. A loading indicator is shown for each request and hidden in both callbacks. Tapping a row
 * opens the bill's details with the store id and the bill id.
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
import com.zalrobex.junlebao.activity.SubStoreInOrderDetailsActivity;
import com.zalrobex.junlebao.adapter.StoreOrderAdapter;
import com.zalrobex.junlebao.base.BaseFragment;
import com.zalrobex.junlebao.bean.gjw.StoreOrderManagerBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class IntoFragment extends BaseFragment {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.lv_intoorout)
    ListView lvIntoorout;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    private List<StoreOrderManagerBean.DataBean> bills;
    /**
     * Set by RefreshListener before each request; it picks append-versus-replace and which spinner
     * to stop.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page number; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int pageIndex = 1;
    private int storeId;
    //适配器
    private StoreOrderAdapter adapter;
    //点击每一项跳转到详细页面
    private Intent intent;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected void initViews() {
         //下级门店订单管理的入库---》接收从管理页面传递过来的id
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
        // Each showLoading is paired with a hideLoading in both onError and handleResponse.
        showLoading();
        OkHttpUtils
                .post()
                .url("https://server.example/precision/app/storeReceiving/billList")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("storeid",""+storeId)
                .addParams("pageindex", pageIndex + "")
                .addParams("receivingtype", 0 + "")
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
                            // Undoes the increment from onRefreshLoadMore, so the same page is
                            // requested on the next pull-up.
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
            StoreOrderManagerBean storeOrderManagerBean = JSON.parseObject(response, StoreOrderManagerBean.class);
            // A first page or a refresh replaces the list and builds a new adapter; a state other
            // than "1" or an empty page only shows the no-data view.
            if (!isLoadMore) {
                if ("1".equals(storeOrderManagerBean.getState()) && storeOrderManagerBean.getData().size() > 0) {
                    bills = storeOrderManagerBean.getData();
                    adapter = new StoreOrderAdapter(getActivity(), bills);
                    lvIntoorout.setAdapter(adapter);
                    llNodata.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                List<StoreOrderManagerBean.DataBean> moreData = storeOrderManagerBean.getData();
                // If a load-more reply arrives before any first page has loaded, bills is null, so
                // the page is dropped rather than shown.
                if (moreData != null && bills != null) {
                    bills.addAll(moreData);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    protected void initListeners() {
        //监听
        lvIntoorout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The intent is rebuilt on each click; the field only holds the most recent one.
               intent= new Intent(context, SubStoreInOrderDetailsActivity.class);
               intent.putExtra("storeId",storeId);
               intent.putExtra("billId",bills.get(position).getBillid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Shares the fragment_out layout with OutFragment, which is why both bind the same view
        // ids.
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
