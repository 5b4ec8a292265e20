/*
 * Shows the current dealer's orders of type 3 in a pull-to-refresh list and opens a details screen
 * for the tapped order. requestData posts the dealer id, the session cookie and pageIndex to the
 * order-list endpoint. Its callback hands the body to showData and stops whichever refresh
 * animation matches loadMore. The request, the parser, the refresh listener and the item-click
 * handler all share pageIndex, loadMore, dataList and adapter. A refresh or a restart resets to
 * page 1 and replaces the list; a load-more bumps the page and appends.
 */
package com.zalrobex.junlebao.activity.instock.adjust;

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
import com.zalrobex.junlebao.adapter.instock.adjust.InAdjustOrderAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//入库模块---调货订单列表
public class InAdjustOrderActivity extends BaseNewActivity {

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

    private int pageIndex = 1;      //页数
    /**
     * loadMore tells the callback and showData whether the last request came from a pull-up or
     * from a refresh.
     */
    private boolean loadMore = false;
    private InAdjustOrderAdapter adapter;
    /**
     * dataList is the same list object the adapter was built with. Appending to it and then
     * notifying the adapter therefore extends what is displayed.
     */
    private List<InPurchaseOrderBean.DataBean> dataList;

    @Override
    protected void onRestart() {
        super.onRestart();
        loadMore = false;
        pageIndex = 1;
        requestData();
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("调货订单(入库)");
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * Sends one page request. The showLoading here is matched by hideLoading in both callback
     * branches.
     */
    private void requestData() {
        showLoading();
        OkHttpUtils.post()
                .url("https://api.example/precision/m/orders/queryMySendedOrdersList")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie",PreferenceStore.getCookie())
                .addParams("buyerUserId", PreferenceStore.getDealer().getId())
                .addParams("ordertype","3")
                .addParams("page", pageIndex + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "InAdjustOrderActivity onError()" + e.getMessage());
                        Toast.makeText(InAdjustOrderActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                        if (!loadMore) {
                            refresh.finishRefresh();
                        } else {
                            pageIndex--;
                            refresh.finishRefreshLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is parsed before the loading indicator and the refresh
                        // animation are stopped.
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
        // A null body only reveals the empty-list placeholder and leaves any existing list
        // untouched.
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            InPurchaseOrderBean ipo = JSON.parseObject(response, InPurchaseOrderBean.class);
            // A refresh, or a load-more before any list exists, replaces the list only when state
            // is 1 and data is non-empty. Otherwise the placeholder is shown over whatever adapter
            // was already set.
            if (!loadMore || dataList == null) {
                if (1 == ipo.getState() && ipo.getData() != null && ipo.getData().size() > 0) {
                    dataList = ipo.getData();
                    if (dataList != null && dataList.size() > 0) {
                        adapter = new InAdjustOrderAdapter(InAdjustOrderActivity.this, dataList);
                        lvPurchase.setAdapter(adapter);
                        llNodata.setVisibility(View.GONE);
                    }else {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                // The append branch does not look at state. A null data array adds nothing but
                // still notifies the adapter.
                List<InPurchaseOrderBean.DataBean> data = ipo.getData();
                if (data != null) {
                    dataList.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void initListeners() {
        // position indexes dataList directly, which matches because the adapter shows that same
        // list in order.
        lvPurchase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(InAdjustOrderActivity.this, AdjustOrderDetailsActivity.class);
                // The tapped order's number travels to AdjustOrderDetailsActivity under the key
                // num.
                intent.putExtra("num", dataList.get(position).getNo());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_in_purchase_order;
    }


    /**
     * A pull-down sets page 1 and replaces the list. A pull-up moves to the next page and appends,
     * for example from page 3 to 4.
     */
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
            pageIndex = pageIndex + 1;
            requestData();
        }
    }
}
