/*
 * Lists the dealer's stock records page by page, with search, pull-to-refresh and load-more, and
 * opens a record's detail screen when a row is tapped. Every path ends in requestData, which posts
 * the page index and searchName. The reply goes to showInventory, which appends when loadingMore
 * is set and a list already exists, and otherwise replaces the list. pageIndex, loadingMore,
 * searchName and items are shared by the click handler, the refresh listener, onRestart and the
 * callbacks, so each caller sets pageIndex and loadingMore before requesting. The list reloads
 * from page 1 whenever the screen restarts after being stopped.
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
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.adapter.StockManagerAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.StockManagerBean;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

public class StockManagerActivity extends BaseNewActivity {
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
    @BindView(R.id.lv_stockmanage)
    ListView lvStockmanage;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Starts at 1 and is raised only when items already exist; a failed load-more lowers it again,
     * but never below 1.
     */
    private int pageIndex = 1;//加载第几页
    private boolean loadingMore = false;//加载更多标记
    private StockManagerAdapter adapter;//列表显示数据适配器
    /**
     * The same list the adapter shows; row clicks index into it by position, and load-more appends
     * to it.
     */
    private List<StockManagerBean.DataBean> items;//列表数据
    /**
     * Set to empty in initViews and set to the field's trimmed text by the search and cancel
     * handlers; an empty value is sent as it is.
     */
    private String searchName;//要查询的名称
    /**
     * Reused for both navigation targets, and only read right after it is built.
     */
    private Intent intent;

    /**
     * Each restart after the activity was stopped requests page 1 again as a refresh, with the
     * current searchName.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadingMore = false;
        pageIndex = 1;
        // Unlike the pull gestures, this path shows the loading dialog before the request.
        showLoading();
        requestData();
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("库存管理");
        titleRightTxt.setText("盘点");
        searchName = "";
        //刷新加载
        refresh.setMaterialRefreshListener(new StockManagerRefreshListener());
    }

    @Override
    protected void initData() {
        showLoading();//显示加载框
        requestData();

    }

    /*
     * 加载库存列表
     * */
    private void requestData() {
        // Turns a null value into an empty string, so the searchname parameter is always a string.
        if (TextUtils.isEmpty(searchName)) {
            searchName = "";
        }
        // Sends the stored cookie, the dealer id, the page number and searchName. searchName is
        // either empty or the search button's text.
        OkHttpUtils.post()
                .url("https://stock.example/precision/app/inventoryList")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("pageindex", "" + pageIndex)
                .addParams("searchname", searchName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "StockManagerActivity onError()" + e.getMessage());
                        Toast.makeText(StockManagerActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();//隐藏加载框
                        // Example: a failed load-more for page 3 sets pageIndex back to 2; at page
                        // 1 it stays 1, which matches a load-more that did not advance because
                        // items was null.
                        if (!loadingMore) {
                            refresh.finishRefresh();
                        } else {
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            refresh.finishRefreshLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The list is updated before the refresh indicator is stopped;
                        // StockInActivity stops the indicator first.
                        hideLoading();//隐藏加载框
                        showInventory(response);
                        if (!loadingMore) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }
                });

    }

    // 显示库存列表
    private void showInventory(String response) {

        if (response != null) {
            StockManagerBean containerEntity = JSON.parseObject(response, StockManagerBean.class);
            // The items == null test makes a load-more with no earlier list act like a first load,
            // so the append branch only runs when a list exists.
            if (!loadingMore || items == null) {//若非加载更多就显示数据
                // On a refresh, or a load-more before any list was shown, state 1 with a
                // non-empty list replaces items and adapter.
                // Otherwise the no-data view is shown and the previous adapter stays.
                if (1 == containerEntity.getState() && containerEntity.getData().size() > 0) {
                    items = containerEntity.getData();
                    adapter = new StockManagerAdapter(StockManagerActivity.this, items);
                    lvStockmanage.setAdapter(adapter);
                    llNodata.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {//加载更多时添加数据
                // A null page adds nothing, but the adapter is still notified; an empty page
                // leaves the list unchanged and gives no end-of-list signal.
                List<StockManagerBean.DataBean> moreItems = containerEntity.getData();
                if (moreItems != null) {
                    items.addAll(moreItems);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            llNodata.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initListeners() {
        // The tapped row's record is passed to StockDetailsActivity under the "stock" key, which
        // that screen reads back as a serializable extra.
        lvStockmanage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent= new Intent(StockManagerActivity.this,StockDetailsActivity.class);
                intent.putExtra("stock",(Serializable)items.get(position));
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_manager;
    }


    /**
     * One handler serves the title buttons, cancel and search; an id that matches no case does
     * nothing.
     */
    @OnClick({R.id.title_left_img, R.id.title_right_txt, R.id.tv_cancel, 2131296410, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.title_right_txt://盘点
                //进行盘点
                intent = new Intent(StockManagerActivity.this, InventoryActivity.class);
                startActivity(intent);
                break;
            // Searching goes back to page 1 and replaces the list.
            case R.id.btn_search:
                pageIndex = 1;
                loadingMore = false;
                // searchName comes from the search field's trimmed text. An empty search still
                // sends a request after the toast, which loads the unfiltered list.
                searchName = InputTextUtils.getTrimmedText(etSearch);
                if (TextUtils.isEmpty(searchName)) {
                    Toast.makeText(StockManagerActivity.this, "请输入要搜索的名称", Toast.LENGTH_SHORT).show();
                }
                requestData();
                break;
            // Clearing the field and reading it again leaves searchName empty, so page 1 of the
            // unfiltered list is loaded.
            case R.id.tv_cancel:
                etSearch.setText("");
                searchName = InputTextUtils.getTrimmedText(etSearch);
                pageIndex = 1;
                loadingMore = false;
                requestData();
                break;
        }
    }

    /**
     * 底部加载和刷新监听器
     */
    private class StockManagerRefreshListener extends MaterialRefreshListener {
        //刷新
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Pull-to-refresh keeps the current searchName, so it reloads page 1 of the current
            // search.
            loadingMore = false;
            pageIndex = 1;
            requestData();
        }

        //加载更多
        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            loadingMore = true;
            // With no list loaded yet, the page stays at 1 and showInventory treats the reply as a
            // first load.
            if (items != null) {
                pageIndex++;
            }
            requestData();
        }
    }


}
