/*
 * Shows a paged list of the dealer's stores that can be searched by name, and opens
 * StoreOrderManagerActivity for the tapped store. Every load goes through requestData, which posts
 * the dealer id, the search name and the page to the store list endpoint. Three shared fields
 * control each load: pageIndex and storeName choose what is asked for, and loadingMore chooses
 * whether handleStoreList replaces or appends the result. Pull-to-refresh, load-more, the search
 * button and the cancel text each set those fields first and then call requestData; initData makes
 * the first call, for page 1.
 */
package com.zalrobex.junlebao.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.zalrobex.junlebao.adapter.SubStoreAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.LowerLevelStoreBean;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

/**
 * 下级门店
 */
public class SubStoreActivity extends BaseNewActivity {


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
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.mlv_listview)
    ListView mlvListview;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Created anew by each refresh that returns stores and null until the first one does, which is
     * why the append and cancel paths check it before use.
     */
    private SubStoreAdapter adapter;
    /**
     * The list handed to the adapter and indexed by item clicks; load-more appends to it in place
     * instead of replacing it.
     */
    private List<LowerLevelStoreBean.DataBean> stores;
    /**
     * One-based page number sent as pageindex. Refresh, cancel and search reset it to 1, and each
     * load-more raises it by one.
     */
    private int pageIndex = 1;
    /**
     * When false, a response replaces the list and finishRefresh() is called. When true, it is
     * appended and finishRefreshLoadMore() is called.
     */
    private boolean loadingMore = false;
    /**
     * Sent as storename. It is an empty string when there is no search text, and holds the
     * search text after a search.
     */
    private String storeName;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("选择门店");
        // Starts with no name filter, so the first request asks for stores of any name.
        storeName = "";
        // Both the pull-down gesture and the load-more gesture are routed to RefreshListener.
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {

        // The loading indicator is hidden again in both callbacks, on success and on error.
        showLoading();

        // Turns a null name into an empty string, so storename is always sent as a string.
        if (TextUtils.isEmpty(storeName)) {
            storeName = "";
        }

        // Page size is fixed at 10 while pageindex varies; for example, after a refresh and two
        // load-mores this request carries pageindex 3.
        OkHttpUtils.post().url("https://api.example/precision/baseInfo/store/list")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("storename", storeName)
                .addParams("pagesize", 10 + "")
                .addParams("pageindex", pageIndex + "")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "SubStoreActivity onError()" + e.getMessage());
                Toast.makeText(SubStoreActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
                // Ends the pull-down or load-more state of the refresh layout, picking the one
                // that loadingMore names.
                if (!loadingMore) refresh.finishRefresh();
                else refresh.finishRefreshLoadMore();
            }

            // The list update happens only on a successful response. Hiding the loading indicator
            // and the layout call happen on errors too.
            public void handleResponse(String response, int id) {
                handleStoreList(response);
                hideLoading();
                if (!loadingMore) refresh.finishRefresh();
                else refresh.finishRefreshLoadMore();
            }
        });
    }

    private void handleStoreList(String response) {

        // The whole body is parsed with fastjson; a body that is not valid JSON makes this throw
        // inside onResponse, before the loading indicator is hidden.
        LowerLevelStoreBean storeBean = JSON.parseObject(response, LowerLevelStoreBean.class);

        if (!loadingMore) {//刷新

            // On a refresh, a state other than "1" or an empty page shows the no-data view and
            // returns, leaving stores and the adapter as they were.
            if (!"1".equals(storeBean.getState()) || storeBean.getData().size() <= 0) {
                Log.e("TAG", "SubStoreActivity processData()" + storeBean.getMsg());
                llNodata.setVisibility(View.VISIBLE);
                return;
            }

            llNodata.setVisibility(View.GONE);
            // The refreshed page becomes the new list and gets a fresh adapter, so later
            // load-mores append to this page.
            stores = storeBean.getData();
            adapter = new SubStoreAdapter(this, stores);
            mlvListview.setAdapter(adapter);

        } else {//加载

            // Appending needs stores and adapter from an earlier refresh; without them the page is
            // dropped. A null page adds nothing but still notifies the adapter.
            List<LowerLevelStoreBean.DataBean> storeList = storeBean.getData();

            if (storeList != null && stores != null) stores.addAll(storeList);

            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initListeners() {

        // position is used to index stores, the same list that was passed to the adapter.
        mlvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SubStoreActivity.this, StoreOrderManagerActivity.class);
                // The cast works only if LowerLevelStoreBean.DataBean is Serializable; otherwise
                // the tap throws ClassCastException.
                intent.putExtra("store", (Serializable) stores.get(position));
                startActivity(intent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.title_left_img, R.id.btn_search, R.id.et_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:

                break;
            case R.id.title_left_img:
                finish();
                break;
            // Clearing the box and reading it back gives an empty storeName, so the next request
            // is an unfiltered page 1 that replaces the list.
            case R.id.tv_cancel://清空
                etSearch.setText("");
                storeName = InputTextUtils.getTrimmedText(etSearch);
                pageIndex = 1;
                loadingMore = false;
                requestData();
                if (adapter != null) adapter.notifyDataSetChanged();
                break;
            case R.id.btn_search://搜索

                storeName = InputTextUtils.getTrimmedText(etSearch);

                // A search restarts paging at 1 and replaces the list rather than appending to it.
                pageIndex = 1;
                loadingMore = false;

                // An empty search shows a prompt but still sends the request, which then asks for
                // stores with no name filter.
                if(TextUtils.isEmpty(storeName))
                    Toast.makeText(this, "请输入要搜索的名称", Toast.LENGTH_SHORT).show();

                requestData();
                break;
        }
    }

    /**
     * onRefresh restarts at page 1 and replaces the list. onRefreshLoadMore asks for the next page
     * and appends it.
     */
    private class RefreshListener extends MaterialRefreshListener {

        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Set before the request so the reply is treated as a replacement, not an append.
            loadingMore = false;
            pageIndex = 1;
            requestData();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            loadingMore = true;
            // For example, from page 2 this asks for page 3; pageIndex goes up before any reply
            // arrives.
            pageIndex++;
            requestData();
        }
    }
}
