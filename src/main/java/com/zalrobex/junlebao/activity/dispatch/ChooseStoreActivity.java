/*
 * Lets the user pick a store from a paged list fetched from a server, with name search,
 * pull-to-refresh and pull-up paging, and returns the chosen entry to the caller. initData sends
 * the first request. The refresh listener and the search and cancel clicks set pageIndex and
 * loadingMore before calling requestData. Its callback passes the JSON to showStores and ends the
 * matching refresh animation. showStores either builds a new adapter over a fresh first page or
 * appends to the shared stores list, which the item click later indexes to build the result
 * Intent.
 */
package com.zalrobex.junlebao.activity.dispatch;

import android.content.Intent;
import android.text.TextUtils;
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
import com.zalrobex.junlebao.adapter.dispatch.TargetStoreAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.ChooseStoreBean;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

/**
 * 功能描述:选择出库目标
 */

public class ChooseStoreActivity extends BaseNewActivity {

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
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.mlv_listview)
    ListView mlvListview;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    /**
     * List backing the adapter; later pages are added into this same list, so ListView positions
     * index it directly.
     */
    private List<ChooseStoreBean.DataBean> stores;
    /**
     * Stays null until a first page arrives with state "1" and at least one entry; showStores
     * treats a null adapter as a first-page load even during paging.
     */
    private TargetStoreAdapter adapter;
    /**
     * Sent as storename; initViews sets it to the empty string, so the first request carries an
     * empty filter.
     */
    private String keyword;
    /**
     * Decides whether the next response replaces the list or extends it, and which end-of-refresh
     * call runs. It must be set before requestData is called.
     */
    private boolean loadingMore = false;
    /**
     * One-based page number sent as pageindex. Load-more raises it before requesting and a failed
     * load-more lowers it again, so a failure on page 3 leaves it at 2 and the next pull asks for
     * page 3 again.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("选择出库目标");
        keyword = "";
        // The listener sets loadingMore and pageIndex before each request, because the callbacks
        // read them after the response arrives.
        refresh.setMaterialRefreshListener(new StoreRefreshListener());
    }

    @Override
    protected void initData() {
        // Runs with the initial state, loadingMore false and pageIndex 1, so the response takes
        // the replace path.
        requestData();
    }

    /**
     * Posts the dealer id and cookie from PreferenceStore together with the keyword and page; the
     * loading indicator shown here is hidden in both callbacks.
     */
    private void requestData() {
        showLoading();
        // Turns a null keyword into an empty string so the storename parameter is always present.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        OkHttpUtils
                .post()
                .url("https://dispatch.example/precision/app/pd/storelist")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("storename", keyword)
                .addParams("pageindex", pageIndex + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "ChooseStoreActivity onError()" + e.getMessage());
                        Toast.makeText(MyApp.instance, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                        // 结束下拉刷新或上拉加载
                        if (!loadingMore) {
                            refresh.finishRefresh();
                        } else {
                            // Undoes the increment from onRefreshLoadMore so the same page is
                            // asked for on the next pull; a refresh failure needs no undo because
                            // the page is already 1.
                            pageIndex -= 1;
                            refresh.finishRefreshLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showStores(response);
                        hideLoading();
                        // 结束下拉刷新或上拉加载
                        if (!loadingMore) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }
                });
    }

    private void showStores(String response) {
        // A null body shows the empty view and leaves the list and adapter as they are.
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
            return;
        }
        ChooseStoreBean bean = JSON.parseObject(response, ChooseStoreBean.class);
        // Replace path for the initial load, refresh, search and cancel, and also for load-more
        // while no adapter exists yet, for example after an empty first page.
        if (!loadingMore || adapter == null) {
            // A first page counts only when state is "1" and data is non-empty. Otherwise the
            // empty view is shown and any earlier results are cleared in place, so the existing
            // adapter shows an empty list.
            if ("1".equals(bean.getState()) && bean.getData().size() > 0) {
                llNodata.setVisibility(View.GONE);
                stores = bean.getData();
                adapter = new TargetStoreAdapter(MyApp.instance, stores);
                mlvListview.setAdapter(adapter);
            } else {
                llNodata.setVisibility(View.VISIBLE);
                if (stores != null) {
                    stores.clear();
                    adapter.notifyDataSetChanged();
                }
                Log.e("TAG", "ChooseStoreActivity processData()" + bean.getMsg());
            }

        } else {
            // Appends into the shared list and skips a null data field; this path checks neither
            // state nor the empty view.
            List<ChooseStoreBean.DataBean> data = bean.getData();
            if (data != null) {
                stores.addAll(data);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the paging state in place before each request: a pull-down goes back to page 1 and
     * replaces the list, a pull-up moves one page on and appends.
     */
    private class StoreRefreshListener extends MaterialRefreshListener {

        // 下拉刷新：重新加载第一页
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
            pageIndex += 1;
            requestData();

        }
    }

    @Override
    protected void initListeners() {
        // Positions map straight into stores because the adapter was built on that list. The entry
        // is put under "info" and returned with result code 203, then the screen closes.
        mlvListview.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("info", (Serializable) stores.get(position));
                setResult(203, intent);
                finish();
            }
        });
    }

    /**
     * The back image closes the screen, a tap on the search field does nothing, cancel clears the
     * field and reloads page 1 unfiltered, and search reloads page 1 with the trimmed text.
     */
    @OnClick({R.id.title_left_img, R.id.tv_cancel, R.id.et_search, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.et_search:
                break;
            case R.id.tv_cancel:
                etSearch.setText("");
                keyword = InputTextUtils.getTrimmedText(etSearch);
                loadingMore = false;
                pageIndex = 1;
                requestData();
                break;
            case R.id.btn_search:
                keyword = InputTextUtils.getTrimmedText(etSearch);
                pageIndex = 1;
                loadingMore = false;
                // Empty text only shows a toast. pageIndex and loadingMore are already reset, but
                // no request is sent, so the list on screen stays unchanged.
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(this, "请输入要搜索的名称", Toast.LENGTH_SHORT).show();
                } else {
                    requestData();
                }
                break;
        }
    }
}
