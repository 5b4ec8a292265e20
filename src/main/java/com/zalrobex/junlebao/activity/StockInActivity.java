/*
 * Shows a goods item's summary above a paged list of its stock-in entries fetched from the server.
 * The item comes in the "stock" extra, and its goodsid is posted with the dealer id and a page
 * index. The JSON reply is parsed and shown by showStatements. Pull-to-refresh resets to page 1
 * and replaces the list, while load-more advances the page and appends. The loadingMore flag,
 * shared by the refresh listener, the request callbacks and showStatements, records which of the
 * two the current request is.
 */
package com.zalrobex.junlebao.activity;

import android.annotation.SuppressLint;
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
import com.zalrobex.junlebao.adapter.StockInAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.StockInBean;
import com.zalrobex.junlebao.bean.gjw.StockManagerBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class StockInActivity extends BaseNewActivity {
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
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;


    /**
     * Set by the refresh listener before each request, and read again when the reply or error
     * arrives.
     */
    private boolean loadingMore = false;
    /**
     * Incremented before a load-more is sent and decremented if that request fails, so a retry
     * asks for the same page again.
     */
    private int pageIndex = 1;//加载第几个分页
    /**
     * The list the adapter shows; a load-more appends to this same list, so the adapter picks up
     * the new rows on notify.
     */
    private List<StockInBean.DataBean> items;
    private StockInAdapter adapter;
    private StockManagerBean.DataBean stock;


    @Override
    protected void initViews() {
        titleCenterTxt.setText("入库流水");
        // Must be set before showGoodsInfo and requestData run, since both read it without a null
        // check.
        stock = (StockManagerBean.DataBean) getIntent().getSerializableExtra("stock");
        showGoodsInfo();
        //刷新加载
        refresh.setMaterialRefreshListener(new StockInRefreshListener());
    }

    @Override
    protected void initData() {
        requestData();
    }


    @Override
    protected void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_in;
    }



    /**
     * 加载入库流水
     */
    private void requestData() {
        showLoading();//显示加载框
        // Posts the stored cookie, the dealer id, the page index and the item's goodsid as form
        // parameters.
        OkHttpUtils.post()
                .url("https://stock.example/precision/app/receiving/statement")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("pageindex", "" + pageIndex)
                .addParams("goodsid", stock.getGoodsid())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "StockInActivity onError()" + e.getMessage());
                Toast.makeText(StockInActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();//隐藏加载框
                // loadingMore picks finishRefresh() or finishRefreshLoadMore() on the refresh
                // layout; onResponse makes the same choice.
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishRefreshLoadMore();
                    // Example: if page 2 fails, pageIndex goes back to 1, so the next load-more
                    // asks for page 2 again.
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishRefreshLoadMore();
                }
                // showStatements reads loadingMore to choose between replacing and appending.
                showStatements(response);
                hideLoading();//隐藏加载框
            }
        });
    }

    /**
     * 显示表数据
     *
     * @param response 网络接收的数据
     */
    private void showStatements(String response) {
        // A null reply shows the no-data view and leaves any earlier list in place.
        if (response != null) {
            StockInBean containerEntity = JSON.parseObject(response, StockInBean.class);
            if (!loadingMore) {//若非加载更多就显示数据
                // Only state 1 counts as success. Any other state, or state 1 with an empty or
                // null list, shows the no-data view and keeps the previous adapter.
                if (1 == containerEntity.getState()) {
                    items = containerEntity.getData();
                    if (items != null && items.size() > 0) {
                        llNodata.setVisibility(View.GONE);
                        // A new adapter is built on each refresh so the list shows exactly the
                        // freshly parsed rows.
                        adapter = new StockInAdapter(StockInActivity.this, items);
                        lvStockdetail.setAdapter(adapter);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {//加载更多时添加数据
                // Appending uses items and adapter from an earlier successful first page; without
                // them nothing is shown. A null data list adds nothing but still triggers a redraw.
                List<StockInBean.DataBean> moreItems = containerEntity.getData();
                if (moreItems != null && items != null) {
                    items.addAll(moreItems);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            llNodata.setVisibility(View.VISIBLE);
        }
    }

    //显示商品信息
    @SuppressLint("SetTextI18n")
    private void showGoodsInfo() {
        tvGoodsname.setText(stock.getGoodsname() + "");
        tvStorename.setText(stock.getStorename() + "");
        tvRestcount.setText(stock.getRestcount() + "");
        tvTotalcount.setText(stock.getTotalcount() + "");
        tvCmrcount.setText(stock.getCmrcount() + "");
        tvCmdcount.setText(stock.getCmdcount() + "");
    }




    /**
     * 底部加载和刷新监听器
     */
    private class StockInRefreshListener extends MaterialRefreshListener {
        //刷新
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Example: after pages 1 to 3 are loaded, a pull sets pageIndex from 3 back to 1 and
            // the reply replaces all rows.
            loadingMore = false;
            pageIndex = 1;
            requestData();
        }

        //加载更多
        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            loadingMore = true;
            // The page is advanced before the request is sent; onError undoes this on failure.
            pageIndex++;
            requestData();
        }
    }

    /**
     * Wired to the back arrow by the generated binding, which calls this method without a View
     * argument.
     */
    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
