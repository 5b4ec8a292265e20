/*
 * Shows the current dealer organization's exchange orders (stock-in side) as a paged list.
 * initData, onRestart and pull-to-refresh all reset to page 1 and call requestData. Load-more
 * advances the page and calls the same method. When the POST response arrives, pageNo and
 * isLoadMore are read again: showOrders either replaces the list or appends to it, and then the
 * matching refresh animation is stopped. Tapping a row opens ExchangeGoodsDetailsActivity with
 * that row's order number in the "num" extra.
 */
package com.zalrobex.junlebao.activity.instock.purchase;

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
import com.zalrobex.junlebao.adapter.instock.purchase.ExchangeGoodsAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 功能：换货单
 */
public class ExchangeGoodsActivity extends BaseNewActivity {

    
    @BindView(R.id.lv_exchangegoods)
    ListView lvExchangegoods;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    /**
     * Holds the rows of every page loaded so far. This same list object is handed to the adapter
     * and later appended to before notifyDataSetChanged. The row click handler indexes into it by
     * list position.
     */
    private List<InPurchaseOrderBean.DataBean> dataList;
    private ExchangeGoodsAdapter adapter;
    /**
     * One-based page number sent as "page". Example: after two load-mores it is 3. If that request
     * fails, onError steps it back to 2, so the next load-more asks for page 3 again.
     */
    private int pageNo = 1;
    /**
     * Read when the response arrives, to choose between replacing and appending rows and between
     * finishRefresh and finishRefreshLoadMore.
     */
    private boolean isLoadMore = false;

    /**
     * Returning to this screen reloads from page 1, which drops any pages appended earlier.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isLoadMore = false;
        pageNo = 1;
        requestData();
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("换货订单(入库)");
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * Sends the stored cookie, the dealer's org id as buyerUserId, the fixed ordertype "7" and the
     * current page as text. The callback reads isLoadMore at arrival time, not at send time.
     */
    private void requestData() {
        showLoading();
        OkHttpUtils
                .post()
                .url("https://server.example/precision/m/orders/queryMySendedOrdersList")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("buyerUserId",PreferenceStore.getDealer().getOrgid())
                .addParams("ordertype", "7")
                .addParams("page", pageNo + "")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "SalesReturnActivity onError()" + e.getMessage());
                Toast.makeText(ExchangeGoodsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
                // A failed load-more undoes the increment made in onRefreshLoadMore, so the same
                // page is requested on the next try.
                if (!isLoadMore) {
                    refresh.finishRefresh();
                } else {
                    pageNo--;
                    refresh.finishRefreshLoadMore();
                }
            }

            // Rows are rendered before the loading indicator is hidden and the pull animation is
            // stopped.
            public void handleResponse(String response, int id) {
                showOrders(response);
                hideLoading();
                if (!isLoadMore) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * A null body only shows the no-data view.
     */
    private void showOrders(String response) {
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            InPurchaseOrderBean purchaseOrder = JSON.parseObject(response, InPurchaseOrderBean.class);
            // A load-more that arrives before any first page was stored takes this branch too, so
            // it is treated as a first load.
            if (!isLoadMore || dataList == null) {
                // The list is replaced only when state is 1 and data is non-empty. Otherwise the
                // no-data view is shown, and the previous adapter stays attached to the ListView.
                if (purchaseOrder.getState() == 1 && purchaseOrder.getData() != null && purchaseOrder.getData().size() > 0) {
                    dataList = purchaseOrder.getData();
                    if (dataList != null && dataList.size() > 0) {
                        adapter = new ExchangeGoodsAdapter(MyApp.instance, dataList);
                        lvExchangegoods.setAdapter(adapter);
                        llNodata.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                // Appending a null or empty page adds nothing but still notifies the adapter. This
                // branch never changes the no-data view.
                List<InPurchaseOrderBean.DataBean> list = purchaseOrder.getData();
                if (list != null) {
                    dataList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListeners() {
        // The position i is used directly as an index into dataList, which backs the adapter's
        // rows.
        lvExchangegoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ExchangeGoodsActivity.this, ExchangeGoodsDetailsActivity.class);
                intent.putExtra("num", dataList.get(i).getNo());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.title_left_img})
    public void onViewClicked() {
        finish();
    }

    private class RefreshListener extends MaterialRefreshListener {
        // pull to refresh: reload the first page
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            isLoadMore = false;
            pageNo = 1;
            requestData();

        }

        // load more: fetch the next page
        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            // The order matters here: the flag and page are set before requestData builds its
            // parameters.
            super.onRefreshLoadMore(materialRefreshLayout);
            isLoadMore = true;
            pageNo++;
            requestData();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_goods;
    }
}
