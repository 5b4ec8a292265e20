/*
 * Shows a searchable, paged list of lower-level stores for the current dealer, fetched by POST and
 * shown in a pull-to-refresh ListView. initData loads page 1, a pull-down reloads page 1, and a
 * pull-up load-more asks for the next page and appends it. The loadingMore flag and pageIndex are
 * shared by the refresh listener, the click handlers and the network callbacks. Together they
 * decide whether a response replaces the list and adapter or is appended, and which spinner is
 * stopped. Tapping a row opens the detail screen with that store's id.
 */
package com.zalrobex.junlebao.fragment;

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
import com.zalrobex.junlebao.activity.SubStoreDetailsActivity;
import com.zalrobex.junlebao.adapter.SubStoreFragAdapter;
import com.zalrobex.junlebao.base.BaseFragment;
import com.zalrobex.junlebao.bean.gjw.LowerLevelStoreBean;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class StoreFragment extends BaseFragment {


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
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.mlv_listview)
    ListView mlvListview;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    // 门店管理下的下级门店的条目详情列表
    private List<LowerLevelStoreBean.DataBean> storeList;
    //搜索的关键字：
    private String searchKeyword;
    //适配器
    private SubStoreFragAdapter adapter;
    /**
     * True while the latest request is a pull-up load-more; it picks append-versus-replace in
     * showStoreList and which finish call stops the spinner, and refresh, search and cancel all
     * reset it to false.
     */
    private boolean loadingMore = false;
    /**
     * One-based page number sent as pageindex with a fixed page size of 10; it is raised before a
     * load-more request and lowered again if that request fails.
     */
    private int pageIndex=1;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("下级门店");
        titleLeftImg.setVisibility(View.GONE);
        // Starts empty so the first request sends an empty storename.
        searchKeyword = "";
        // Pull-down and pull-up gestures reach requestData through RefreshListener, which sets the
        // paging state first.
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    @Override
    public void initData() {
        requestData();
    }

    /**
     * Sends the session cookie, the dealer's org id, the keyword and the paging values, then
     * handles the reply asynchronously in the StringCallback below, so callers return before any
     * data arrives.
     */
    private void requestData() {
        // TextUtils.isEmpty is true for both null and "", so a null keyword is turned into ""
        // before it is passed to addParams.
        if (TextUtils.isEmpty(searchKeyword)){
            searchKeyword="";
        }
        // 下级门店管理列表的网络请求
        OkHttpUtils
                .post()
                .url("https://server.example/precision/baseInfo/store/list")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("storename",searchKeyword)
                .addParams("pagesize", 10+"")
                .addParams("pageindex", pageIndex+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "StoreFragment onError()" + e.getMessage());
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        // The spinner to stop depends on which gesture started the request; on a
                        // failed load-more the page is rolled back, so if page 3 fails, pageIndex
                        // returns to 2 and the next pull-up asks for 3 again.
                        if (!loadingMore) {
                            refresh.finishRefresh();
                        } else {
                            pageIndex--;
                            refresh.finishRefreshLoadMore();
                        }
                    }

                    // Renders the data before stopping the spinner, so the list is already updated
                    // when the refresh animation ends.
                    public void handleResponse(String response, int id) {
                        showStoreList(response);
                        if (!loadingMore) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }
                });
    }

    /**
     * A null response only shows the no-data view. Otherwise the JSON is parsed, and the result
     * either replaces the list or is appended to it, depending on loadingMore and whether an
     * adapter exists yet.
     */
    private void showStoreList(String response) {
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            // A load-more reply that arrives before any adapter exists is treated like a first
            // page, because there is no list to append to.
            LowerLevelStoreBean lowerLevelStoreBean = JSON.parseObject(response, LowerLevelStoreBean.class);
            // 通过状态码设置是否显示没有数据的情况
            if (!loadingMore || adapter == null) {
                // 当前不是正在加载数据
                if ("1".equals(lowerLevelStoreBean.getState()) && lowerLevelStoreBean.getData().size() > 0) {
                    // 得到了数据
                    llNodata.setVisibility(View.GONE);
                    // A fresh list and a fresh adapter replace the old ones, so after a refresh or
                    // a search the earlier pages are dropped and the list starts again from page
                    // 1.
                    storeList =lowerLevelStoreBean.getData();
                    // 设置适配器
                    adapter = new SubStoreFragAdapter(context, storeList);
                    mlvListview.setAdapter(adapter);
                } else {
                    // A state other than "1" or an empty page only shows the no-data view; the
                    // ListView keeps whatever adapter it already had.
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                // 正在加载数据
                List<LowerLevelStoreBean.DataBean> loadingMoreList = lowerLevelStoreBean.getData();
                if (loadingMoreList != null) {
                    // Appending to the same list object the adapter holds is what lets
                    // notifyDataSetChanged show the new rows.
                    storeList.addAll(loadingMoreList);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListeners() {
        // The position indexes storeList, which is the list backing the adapter, so the id passed
        // on belongs to the tapped row.
        mlvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SubStoreDetailsActivity.class);
                //将门店id传递到下一个页面上
                intent.putExtra("storeId",storeList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.et_search, R.id.btn_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the search field itself is bound but has no effect.
            case R.id.et_search:
                break;
            case R.id.btn_search:
                // Search restarts paging at page 1 in replace mode; an empty keyword shows a hint
                // but still sends the request, with an empty storename.
                searchKeyword = InputTextUtils.getTrimmedText(etSearch);
                pageIndex = 1;
                loadingMore = false;
                if (TextUtils.isEmpty(searchKeyword)){
                    Toast.makeText(context, "请输入要搜索的名称", Toast.LENGTH_SHORT).show();
                }

                requestData();
                break;
            case R.id.tv_cancel:
                // Cancel clears the field and reloads page 1 with the now-empty keyword.
                etSearch.setText("");
                searchKeyword = InputTextUtils.getTrimmedText(etSearch);
                pageIndex = 1;
                loadingMore = false;
                requestData();
                // This runs right after the asynchronous request is sent and before its reply, so
                // it only redraws the rows already shown.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store;
    }
    /**
     * Translates the refresh layout's gestures into paging state before each request: pull-down
     * resets to page 1 in replace mode, and pull-up moves to the next page in append mode.
     */
    private class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            loadingMore = false;
            pageIndex=1;
            requestData();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            loadingMore = true;
            pageIndex++;
            requestData();
        }
    }

}
