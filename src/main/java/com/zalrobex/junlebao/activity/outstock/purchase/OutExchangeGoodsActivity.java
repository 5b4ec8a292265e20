/*
 * Lists exchange orders fetched page by page from a server, with pull-down to reload and pull-up
 * to append, and opens a detail screen for a tapped row. requestData posts the current page with
 * order type 7, the stored cookie and the dealer id. Its callback hands the JSON to showOrders and
 * then stops whichever refresh animation is running. page and loadingMore are shared state: every
 * entry point sets them before calling requestData, and showOrders reads loadingMore to choose
 * between replacing and appending the list.
 */
package com.zalrobex.junlebao.activity.outstock.purchase;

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
import com.zalrobex.junlebao.adapter.outstock.purchase.OutExchangeGoodsAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * @描述 出库换货订单
 */
public class OutExchangeGoodsActivity extends BaseNewActivity {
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
    @BindView(R.id.lv_outwarehouse)
    ListView lvOutwarehouse;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;

    /**
     * Rows behind the adapter. Load-more appends to this same object, so the adapter sees the new
     * rows, and item clicks index into it by position.
     */
    private List<InPurchaseOrderBean.DataBean> dataList;
    private OutExchangeGoodsAdapter adapter;
    private Intent detailIntent;
    /**
     * False means the next response replaces the list; true means it is appended.
     */
    private boolean loadingMore = false;
    /**
     * A 1-based page number sent to the server, raised by each pull-up.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_purchase_order;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("换货订单(出库)");
        refresh.setMaterialRefreshListener(new RefreshListener());

    }

    @Override
    protected void initData() {

        requestData();

    }

    /**
     * Coming back from another activity, such as the detail screen, reloads page 1 from scratch
     * and drops any later pages already loaded.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadingMore = false;
        page = 1;
        requestData();
    }

    private void requestData() {
        // Paired with the hideLoading calls in both callbacks, so the indicator clears on success
        // and on failure alike.
        showLoading();
        OkHttpUtils
                .post()
                .url("https://api.example/precision/m/orders/queryMyRecievedOrdersList")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("buyerUserId", PreferenceStore.getDealer().getId())
                .addParams("ordertype", "7")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "InPurchaseOrderActivity onError()" + e.getMessage());
                        Toast.makeText(OutExchangeGoodsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                        if (!loadingMore) {
                            refresh.finishRefresh();
                        } else {
                            // Undoes the increment from onRefreshLoadMore so the next pull-up asks
                            // for the same page again. For example, at page 2 a pull-up makes it
                            // 3; if that fails it goes back to 2, and the next pull-up requests 3
                            // again.
                            page--;
                            refresh.finishRefreshLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The list is updated before the loading indicator and refresh animation
                        // are cleared.
                        showOrders(response);
                        hideLoading();
                        // Which animation to stop depends on the gesture that started this
                        // request, as recorded in loadingMore.
                        if (!loadingMore) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }

                    }
                });
    }

    private void showOrders(String response) {

        // A null body shows the no-data view but leaves any list already shown in place.
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            // Parsed with fastjson into the bean that carries the state and data fields used
            // below.
            InPurchaseOrderBean orderBean = JSON.parseObject(response, InPurchaseOrderBean.class);

            if (!loadingMore || dataList == null) {
                // A first-page result, or any result while no list is shown yet, replaces the list
                // only when state is 1 and data is non-empty. Otherwise the no-data view is shown
                // and the previous adapter stays.
                if (1 == orderBean.getState() && orderBean.getData().size() > 0) {
                    dataList = orderBean.getData();
                    adapter = new OutExchangeGoodsAdapter(this, dataList);
                    lvOutwarehouse.setAdapter(adapter);
                    llNodata.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                // Here state is not checked. Rows are appended to the list the adapter already
                // holds, so notifyDataSetChanged is enough: with 20 rows shown and 20 more on page
                // 2, the list grows to 40. Null data leaves the list unchanged.
                List<InPurchaseOrderBean.DataBean> data = orderBean.getData();
                if (data != null) {
                    dataList.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void initListeners() {

        // position indexes dataList directly because the adapter was built on that same list. The
        // row's number is passed to the detail screen under the key "orderId".
        lvOutwarehouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                detailIntent = new Intent(OutExchangeGoodsActivity.this, OutExchangeGoodsDetailsActivity.class);
                detailIntent.putExtra("orderId", dataList.get(position).getNo());
                startActivity(detailIntent);
            }
        });

    }

    /**
     * Both ids are routed here by the binding class. title_right_txt is bound, but its case does
     * nothing.
     */
    @OnClick({R.id.title_left_img, R.id.title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.title_right_txt:
                break;
        }
    }

    /**
     * Each gesture sets page and loadingMore before requestData, because the callbacks and
     * showOrders read them when the response arrives.
     */
    private class RefreshListener extends MaterialRefreshListener {

        // pull down: reload the first page
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            loadingMore = false;
            page = 1;
            requestData();
        }

        // pull up: load the next page
        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            // The library's own handling runs first, then the flag is set and the page is advanced
            // for the append path.
            super.onRefreshLoadMore(materialRefreshLayout);
            loadingMore = true;
            page++;
            requestData();
        }
    }
}
