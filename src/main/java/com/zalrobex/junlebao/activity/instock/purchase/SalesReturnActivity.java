/*
 * Shows a paged list of return orders fetched from the orders server, with pull-to-refresh,
 * pull-up load-more and a tap to open one order's details. Every load goes through requestData,
 * which posts the current page number; its callback hands the JSON to showOrders and then ends
 * whichever refresh gesture is running. The fields page and loadingMore are shared by the refresh
 * listener, onRestart and the callbacks: refresh or restart sets page 1 and replace mode,
 * load-more bumps page and switches to append mode, and a failed load-more steps page back.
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
import com.zalrobex.junlebao.adapter.instock.purchase.SalesReturndAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SalesReturnActivity extends BaseNewActivity {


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
    @BindView(R.id.lv_sendbackgoods)
    ListView lvSendbackgoods;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;

    private SalesReturndAdapter salesAdapter;     //进货订单列表适配器
    /**
     * Same list instance the adapter was built with, so appending to it and notifying the adapter
     * shows new rows; positions in the item click handler index into it.
     */
    private List<InPurchaseOrderBean.DataBean> orders;  //进货订单数据
    /**
     * Starts at 1. It is reset to 1 or incremented before each request, and stepped back when a
     * load-more request fails.
     */
    private int page = 1;    //设置请求页数
    private boolean loadingMore = false; //是否加载更多，默认不加载


    @Override
    protected void initViews() {
        titleCenterTxt.setText("退货订单(入库)");
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * 展示进度条并请求订单列表
     */
    private void requestData() {
        // Shown on every request, including gesture-driven ones, and hidden again in both
        // callbacks.
        showLoading();
        // ordertype is sent as a fixed value and page as its decimal string, so page 3 is sent as
        // "3".
        OkHttpUtils.post()
                .url("https://orders.example/precision/m/orders/queryMySendedOrdersList")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("buyerUserId", PreferenceStore.getDealer().getOrgid())//buyerUserId查询当前渠道商的入库订单
                .addParams("ordertype", "6")
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "SalesReturnActivity onError()" + e.getMessage());
                        Toast.makeText(SalesReturnActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                        //收回完成
                        if (!loadingMore) {
                            refresh.finishRefresh();
                        } else {
                            // Undoes the increment from onRefreshLoadMore so the next pull-up asks
                            // for the same page again: after page 1, a failed pull-up moves page
                            // to 2 and back to 1, and the retry requests 2 again.
                            page--;
                            refresh.finishRefreshLoadMore();
                        }
                    }

                    public void handleResponse(String response, int id) {
                        showOrders(response);
                        hideLoading();
                        //收回完成
                        if (!loadingMore) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }

                    }

                });
    }

    private void showOrders(String response) {
        //没有数据
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
            return;
        }
        //解析并设置数据
        InPurchaseOrderBean inPurchaseOrderBean = JSON.parseObject(response, InPurchaseOrderBean.class);
        // On a first page, or while no list has been built yet, only state 1 with a non-empty
        // list builds a new adapter. Any other
        // state, or an empty list, just shows the no-data view and leaves any earlier list on
        // screen.
        if (!loadingMore || orders == null){
            if (1 == inPurchaseOrderBean.getState()) {
                if (inPurchaseOrderBean.getData().size() > 0) {
                    // orders now points at the response's own list, replacing any pages loaded
                    // earlier.
                    orders = inPurchaseOrderBean.getData();  //显示订单列表
                    salesAdapter = new SalesReturndAdapter(SalesReturnActivity.this, orders);
                    lvSendbackgoods.setAdapter(salesAdapter);
                    llNodata.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                llNodata.setVisibility(View.VISIBLE);
            }
        }else {
            // Append mode checks neither state nor emptiness: a null list adds nothing, and the
            // adapter is notified either way, so an empty last page leaves the rows as they were.
            List<InPurchaseOrderBean.DataBean> moreOrders = inPurchaseOrderBean.getData();
            if (moreOrders!=null){
                orders.addAll(moreOrders);
            }

            salesAdapter.notifyDataSetChanged();
        }


    }


    @Override
    protected void initListeners() {
        lvSendbackgoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            /**
             * 看详情
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SalesReturnActivity.this, SalesReturnDetailsActivity.class);
                // Passes the order number under the key "num", which SalesReturnDetailsActivity
                // reads back as its orderNo.
                intent.putExtra("num", orders.get(position).getNo());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 each time the activity returns to the foreground.
        loadingMore = false;
        page = 1;
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_salesreturn;
    }



    private class RefreshListener extends MaterialRefreshListener {
        // 下拉刷新
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Replace mode: the next response rebuilds the adapter from page 1 instead of
            // appending to it.
            loadingMore = false;
            page = 1;
            requestData();
        }

        // 上拉加载更多
        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // Append mode is set before the request so both callbacks call finishRefreshLoadMore
            // and, on error, step page back.
            loadingMore = true;
            page++;
            requestData();
        }
    }
}
