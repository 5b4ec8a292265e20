/*
 * Shows a paged list of stock-taking tasks for the dealer stored in PreferenceStore, with
 * pull-to-refresh and load-more. The fields pageIndex and loadingMore carry the mode between
 * requests: initData, onRestart and a pull-to-refresh reset to page 1 and replace the list, while
 * load-more advances the page and appends to it. requestData posts the dealer id and page number,
 * and both callbacks hide the loading indicator and end whichever refresh state is active.
 * renderTaskList parses the reply and updates the list or the empty view. Tapping a row opens
 * InventoryDetailsActivity with that task's id, and the right title text opens SupplementActivity.
 */
package com.zalrobex.junlebao.activity.inventory;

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
import com.zalrobex.junlebao.adapter.inventory.InventoryAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.InventoryBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 盘点任务列表
 */
public class InventoryActivity extends BaseNewActivity {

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
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.lv_check_task)
    ListView lvCheckTask;
    /**
     * The same list object the adapter displays, so load-more appends to it in place and then only
     * needs notifyDataSetChanged.
     */
    private List<InventoryBean.DataBean> taskList;
    private InventoryAdapter adapter;
    /**
     * Page numbers start at 1; for example, after two load-more pulls it is 3.
     */
    private int pageIndex = 1;
    /**
     * Tells the shared callbacks whether the current reply should replace the list or be appended,
     * and which refresh state to end.
     */
    private boolean loadingMore = false;


    /**
     * Returning to this screen, for example from the details or supplement screen, reloads page 1
     * so the list shows current data.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadingMore = false;
        pageIndex = 1;
        showLoading();
        requestData();
    }

    @Override
    protected void initViews() {

        titleCenterTxt.setText("盘点任务");
        titleRightTxt.setText("库存补录");

        refresh.setMaterialRefreshListener(new RefreshListener());


    }

    @Override
    protected void initData() {
        showLoading();
        requestData();

    }

    /**
     * The page number is sent as a string parameter; the request runs asynchronously and its
     * result is handled in the callback.
     */
    private void requestData() {

        OkHttpUtils.post().url("https://inventory-api.example/precision/app/takeStock/taskList")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("pageindex", pageIndex + "")
                .build().execute(new StringCallback() {

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                Toast.makeText(InventoryActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("TAG", "InventoryActivity onError()" + e.getMessage());
                // A failed load-more rolls the page back so the next pull asks for the same page
                // again: page 3 fails, pageIndex returns to 2, and the next load-more requests 3.
                if (loadingMore)
                    pageIndex -= 1;
                hideLoading();
                // end the pull-to-refresh or the load-more state
                if (!loadingMore)
                    refresh.finishRefresh();
                else
                    refresh.finishRefreshLoadMore();

            }

            @Override
            public void onResponse(String response, int id) {
                renderTaskList(response);
                hideLoading();
                if (!loadingMore)
                    refresh.finishRefresh();
                else
                    refresh.finishRefreshLoadMore();
            }
        });
    }

    private void renderTaskList(String result) {

        // A null body shows the empty view and leaves the current list untouched.
        if (result == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            InventoryBean inventoryBean = JSON.parseObject(result, InventoryBean.class);
            // First-page mode replaces the list only when state is 1 and data is non-empty;
            // otherwise the empty view is shown and the previous adapter stays attached.
            if (!loadingMore) {
                if (1 == inventoryBean.getState() && inventoryBean.getData() != null && inventoryBean.getData().size() > 0) {
                    taskList = inventoryBean.getData();
                    if (taskList != null && taskList.size() > 0) {
                        adapter = new InventoryAdapter(this, taskList);
                        lvCheckTask.setAdapter(adapter);
                        llNodata.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                // Load-more appends whatever data came back without checking state; an empty or
                // missing page adds nothing, and pageIndex keeps its increased value.
                List<InventoryBean.DataBean> moreTaskList = inventoryBean.getData();
                // If no first page was ever loaded, taskList is null and the extra page is
                // dropped.
                if (moreTaskList != null && taskList != null) {
                    taskList.addAll(moreTaskList);
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListeners() {

        // The row position indexes taskList directly, which holds because the adapter was built on
        // this same list.
        lvCheckTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                taskList.get(position).getStatus();
                openTaskDetail(position);
            }
        });

    }

    /**
     * Passes the task id under the key "taskId" to the details screen.
     */
    private void openTaskDetail(int position) {

        Intent intent = new Intent(InventoryActivity.this, InventoryDetailsActivity.class);
        intent.putExtra("taskId", taskList.get(position).getTaskid());
        startActivity(intent);
    }

    @OnClick({R.id.title_left_img, R.id.title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;

            case R.id.title_right_txt:
                startActivity(new Intent(InventoryActivity.this, SupplementActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory;
    }

    /**
     * Sets the paging mode before calling requestData, because the callbacks read loadingMore to
     * decide between replacing and appending.
     */
    private class RefreshListener extends MaterialRefreshListener {

        // pull to refresh: reload the first page
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            loadingMore = false;
            pageIndex = 1;
            requestData();
        }

        // load more: fetch the next page
        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            // The superclass handler runs first; afterwards the page advances by one before the
            // request is made.
            super.onRefreshLoadMore(materialRefreshLayout);
            loadingMore = true;
            pageIndex += 1;
            requestData();
        }
    }
}
