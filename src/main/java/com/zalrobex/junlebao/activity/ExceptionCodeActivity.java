/*
 * Shows a paged list of error codes for one bill, whose id comes from the "billid" intent extra.
 * Pull-to-refresh resets to page 1, and load-more moves to the next page. Both call requestData,
 * which posts the dealer id, bill id and page number. The callback passes the reply to
 * showErrorCodes, which builds a new adapter for a first page or appends for a later one.
 * loadingMore and pageIndex are shared between the refresh listener and the callbacks, and they
 * decide which refresh indicator is closed.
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
import com.zalrobex.junlebao.adapter.order.ExceptionCodeAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.ExceptionCodeBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ExceptionCodeActivity extends BaseNewActivity {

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
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.lv_purchase)
    ListView lvPurchase;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    /**
     * Read once in initViews; it is null when the extra is missing and is sent as the billid
     * parameter.
     */
    private String billId;//单据id

    private ExceptionCodeAdapter adapter;
    private List<ExceptionCodeBean.DataBean> dataList;
    //分页相关的信息
    private boolean loadingMore = false;
    /**
     * Pages are numbered from 1; it is reset on refresh and increased before each load-more
     * request.
     */
    private int pageIndex = 1; // 页码

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_purchase_order;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("异常数码");
        Intent intent = getIntent();
        billId = intent.getStringExtra("billid");
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    /**
     * Sets loadingMore and pageIndex before requesting, because the callbacks and showErrorCodes
     * read both to decide between replacing and appending.
     */
    private class RefreshListener extends MaterialRefreshListener {
        // 下拉刷新：从第一页重新加载
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            loadingMore = false;
            pageIndex = 1;
            requestData();
        }

        // 上拉加载：加载下一页
        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            loadingMore = true;
            pageIndex = pageIndex + 1;
            requestData();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * The cookie and the dealer's orgid come from PreferenceStore on every call, and the page
     * number is sent as text, for example "2".
     */
    private void requestData() {
        showLoading();
        OkHttpUtils
                .post()//使用post方式将定义的对象传递到后台
                .url("https://api.example/precision/app/billDetail/queryErrorCodes")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("billid", billId)
                .addParams("pageindex", pageIndex + "")
                .build()
                .execute(
                        new StringCallback() {
                            // When a load-more fails, pageIndex is stepped back so the next
                            // attempt asks for the same page again. For example, page 2 becomes 3,
                            // the request fails, it returns to 2, and the next pull asks for 3
                            // again.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("TAG", "PurchaseIntoWarehouseFragment onError()" + e.getMessage());
                                Toast.makeText(MyApp.instance, e.getMessage(), Toast.LENGTH_SHORT)
                                        .show();
                                hideLoading();
                                if (!loadingMore) {
                                    refresh.finishRefresh();
                                } else {
                                    pageIndex--;
                                    refresh.finishRefreshLoadMore();
                                }
                            }

                            // The reply is rendered first and then the indicator matching the
                            // request type is closed.
                            @Override
                            public void onResponse(String response, int id) {
                                showErrorCodes(response);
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
     * A null reply only shows the empty view. A first page, or any reply while no adapter exists
     * yet, needs state "1" and non-empty data to build a new adapter. Otherwise the empty view
     * appears and any earlier list stays bound. Later pages are appended without checking state.
     */
    private void showErrorCodes(String response) {
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
            return;
        } else {
            ExceptionCodeBean bean = JSON.parseObject(response, ExceptionCodeBean.class);
            //是否加载更多
            if (!loadingMore || adapter == null) {
                if ("1".equals(bean.getState())) {
                    dataList = bean.getData();
                    if (dataList != null && dataList.size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        adapter = new ExceptionCodeAdapter(this, dataList);
                        lvPurchase.setAdapter(adapter);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                List<ExceptionCodeBean.DataBean> list = bean.getData();
                if (list != null) {
                    // Appending to dataList changes what the adapter shows, because the adapter
                    // was built around this same list; notifyDataSetChanged then redraws it.
                    dataList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

        }
    }

    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }

}
