/*
 * Shows a paged list of codes for one goods line of a bill, with pull-to-refresh and load-more.
 * initViews reads the bill id, goods id, name and count from the launching Intent, and initData
 * requests page 1. RefreshListener either resets to page 1 or advances the page. It then calls
 * requestData, which sends the cookie, dealer org id, bill, goods and page index. showCodes then
 * either builds a new adapter from the reply or appends to the shared dataList, using loadingMore
 * to pick the path and the matching finish call on the refresh layout.
 */
package com.zalrobex.junlebao.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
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
import com.zalrobex.junlebao.adapter.order.SeeCodeAdapter;
import com.zalrobex.junlebao.base.BaseActivity;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.CheckCodeBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SeeCodeActivity extends BaseNewActivity {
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.lv_codedetail)
    ListView lvCodedetail;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    private String goodsId;
    private String billId;
    /**
     * The same list object is given to the adapter, so load-more appends to it in place and then
     * notifies the adapter.
     */
    private List<CheckCodeBean.DataBean> dataList;
    private SeeCodeAdapter adapter;
    /**
     * True only while a load-more request is in flight; it decides whether a reply replaces or
     * extends the list and which refresh-finish call is made.
     */
    private boolean loadingMore = false;
    /**
     * One-based page number, sent as text; a refresh resets it to 1 and each load-more adds 1
     * before requesting.
     */
    private int pageIndex = 1;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("查看数码");
        Intent intent = getIntent();
        billId = intent.getStringExtra("billId");
        goodsId = intent.getStringExtra("goodsId");
        String goodsName = intent.getStringExtra("goodsName");
        String goodsCount = intent.getStringExtra("goodsCount");
        tvName.setText(goodsName);
        tvCount.setText(goodsCount);
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    @Override
    protected void initData() {
        // Logs the stored response cookies before the first request, which sends PreferenceStore's
        // cookie as a header.
        BaseActivity.logResponseCookies();
        requestData();
    }

    @Override
    protected void initListeners() {

    }

    private void requestData() {
        OkHttpUtils.post().url("https://server.example/precision/app/billDetail/queryCodes")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("billid", billId)
                .addParams("goodsid", goodsId)
                .addParams("pageindex", pageIndex+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "PurchaseIntoWarehouseFragment onError()" + e.getMessage());
                Toast.makeText(MyApp.instance, e.getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    // Undoes the increment from onRefreshLoadMore so a retry asks for the same
                    // page; for example, if page 2 fails, pageIndex returns to 1 and the next
                    // load-more requests 2 again.
                    pageIndex--;
                    refresh.finishRefreshLoadMore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The list is updated before the loading indicator is hidden and the refresh
                // animation is finished.
                showCodes(response);
                hideLoading();
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishRefreshLoadMore();
                }
            }

        });
    }

    /**
     * A null body shows the no-data view. Otherwise, a fresh load, or a load-more before any
     * adapter exists, needs state "1" and a non-empty data list to build a new adapter. Else the
     * no-data view is shown, while any earlier adapter stays on the ListView.
     */
    private void showCodes(String response) {
        if (response==null){
            llNodata.setVisibility(View.VISIBLE);
        }else{
            CheckCodeBean bean = JSON.parseObject(response, CheckCodeBean.class);
            if (!loadingMore || adapter == null) {
                if ("1".equals(bean.getState()) && bean.getData().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    dataList = bean.getData();
                    adapter = new SeeCodeAdapter(this, dataList);
                    lvCodedetail.setAdapter(adapter);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                // The load-more path does not check state; a null data list appends nothing but
                // the adapter is still notified.
                List<CheckCodeBean.DataBean> data = bean.getData();
                if (data != null) {
                    dataList.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_see_code;
    }


    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }

    private class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Clears the load-more flag before requesting, so showCodes rebuilds the adapter from
            // page 1.
            loadingMore = false;
            pageIndex = 1;
            requestData();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            loadingMore = true;
            // Incremented before the request; requestData's error path decrements it again.
            pageIndex++;
            requestData();
        }
    }
}
