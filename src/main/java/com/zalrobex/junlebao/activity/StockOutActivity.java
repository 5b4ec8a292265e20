/*
 * Shows a paged list of outbound stock movements for one stock item, which arrives in the intent
 * extra "stock". The item's header fields fill six text views, and a MaterialRefreshLayout drives
 * both pull-to-refresh and load-more. Each request posts the dealer id, the goods id and the
 * current page to the statement endpoint, along with the stored cookie. The callback stops
 * whichever refresh animation is running, hides the loading indicator and passes the body to
 * handleResponse. RefreshListener sets loadingMore and pageIndex before each request and the
 * callback reads them back, so a refresh replaces the list while a load-more appends to it.
 */
package com.zalrobex.junlebao.activity;

import android.annotation.SuppressLint;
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
import com.zalrobex.junlebao.adapter.StockOutAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.StockInBean;
import com.zalrobex.junlebao.bean.gjw.StockManagerBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 出库流水列表
 */
public class StockOutActivity extends BaseNewActivity {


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
    @BindView(R.id.tv_goodsname)
    TextView tvGoodsname;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_restcount)
    TextView tvRestcount;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.tv_cmrcount)
    TextView tvCmrcount;
    @BindView(R.id.tv_cmdcount)
    TextView tvCmdcount;
    @BindView(R.id.lv_stockdetail)
    ListView lvStockdetail;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    /**
     * Rows shown in the list. A successful refresh replaces this list and a load-more extends it.
     */
    private List<StockInBean.DataBean> dataList;
    private StockOutAdapter adapter;
    /**
     * True while the pending request is a load-more. It decides which animation to finish and
     * whether the results replace or append to the list.
     */
    private boolean loadingMore = false;
    /**
     * Page number sent as pageindex, counted from 1. A refresh resets it to 1.
     */
    private int pageIndex = 1;
    private StockManagerBean.DataBean stockData;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("出库流水");
        // The "stock" extra is a precondition, because bindHeaderInfo and every request read from
        // stockData.
        stockData = (StockManagerBean.DataBean) getIntent().getSerializableExtra("stock");
        bindHeaderInfo();
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    @Override
    protected void initData() {
        // The first load runs with loadingMore false and pageIndex 1, so it behaves exactly like a
        // pull-to-refresh.
        requestData();
    }

    private void requestData() {
        showLoading();
        // The dealer id and the cookie are read from PreferenceStore on every call, so each
        // request uses whatever values are stored at that moment.
        OkHttpUtils.post().url("https://stock-service.example/precision/app/delivery/statement")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("pageindex", "" + pageIndex)
                .addParams("goodsid", stockData.getGoodsid())
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleSuccess(response, id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "StockInActivity onError()" + e.getMessage());
                Toast.makeText(StockOutActivity.this, e.getMessage(),
                        Toast.LENGTH_SHORT).show();
                // After a failed load-more the page counter is rolled back so the next attempt
                // asks for the same page. For example, at page 2 a load-more raises it to 3, the
                // error returns it to 2, and the next load-more requests page 3 again.
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    pageIndex--;
                    refresh.finishRefreshLoadMore();
                }
                hideLoading();
            }

            // The matching animation is stopped before the body is parsed, so the spinner ends
            // even when the body yields no rows.
            public void handleSuccess(String response, int id) {
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishRefreshLoadMore();
                }
                hideLoading();
                handleResponse(response);
            }
        });
    }

    private void handleResponse(String response) {
        // A null body shows the empty-state layout and leaves the list untouched.
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            StockInBean bean = JSON.parseObject(response, StockInBean.class);
            if (!loadingMore) {//刷新
                // A state of 1 is treated as success. Any other state, or a null or empty data
                // list, shows the empty layout. Each successful refresh builds a new adapter
                // around the returned list.
                if (1 == bean.getState()) {
                    dataList = bean.getData();
                    if (dataList != null && dataList.size() > 0) {
                        adapter = new StockOutAdapter(this, dataList);
                        lvStockdetail.setAdapter(adapter);
                        llNodata.setVisibility(View.GONE);
                    }else{
                        llNodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {//加载更多
                // A load-more appends the new page to dataList, which is the list the adapter was
                // built with, and then notifies the adapter. If no refresh has produced a list
                // yet, nothing is appended.
                List<StockInBean.DataBean> data = bean.getData();
                if (data != null && dataList != null) {
                    dataList.addAll(data);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }


    @SuppressLint("SetTextI18n")
    private void bindHeaderInfo() {
        // Concatenating "" turns each value into text before it reaches setText. A null field
        // shows as the word "null".
        tvGoodsname.setText(stockData.getGoodsname() + "");
        tvStorename.setText(stockData.getStorename() + "");
        tvRestcount.setText(stockData.getRestcount() + "");
        tvTotalcount.setText(stockData.getTotalcount() + "");
        tvCmrcount.setText(stockData.getCmrcount() + "");
        tvCmdcount.setText(stockData.getCmdcount() + "");
    }

    @Override
    protected void initListeners() {
        lvStockdetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_in;
    }

    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }

    private class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // A refresh clears the load-more flag and starts again at page 1, so the response
            // replaces the whole list.
            loadingMore = false;
            pageIndex = 1;
            requestData();

        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // The flag is set before the page number is raised and the request sent, so the
            // callback knows to append and, on error, to roll the page back.
            loadingMore = true;
            pageIndex++;
            requestData();
        }
    }
}
