/*
 * Shows a paged list of supplementary stock-take records for the current dealer, with
 * pull-to-refresh and load-more through MaterialRefreshLayout. pageIndex and isLoadMore are shared
 * state: each entry point sets them before calling requestData. The callbacks then read isLoadMore
 * to stop the matching animation and to decide in showList whether to replace supplementList or
 * append to it. Tapping a row opens SupplementDetailsActivity with that row's task id, except for
 * status "6", which shows only a toast and a dialog. The right title text opens
 * SupplementScanCodeActivity.
 */
package com.zalrobex.junlebao.activity.inventory;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.inventory.SupplementRecordAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.SupplementListBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SupplementActivity extends BaseNewActivity {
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
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.lv_check_task)
    ListView lvCheckTask;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    /**
     * Rebuilt on each successful first-page load; load-more only notifies it.
     */
    private SupplementRecordAdapter adapter;
    /**
     * One-based page number sent as pageindex. Load-more raises it before requesting, and a failed
     * load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * True while the pending request is a load-more. It decides append versus replace in showList
     * and which refresh animation each callback stops.
     */
    private boolean isLoadMore = false;
    /**
     * Rows behind the list; item positions index straight into it. It stays null until a first
     * page with rows arrives.
     */
    private List<SupplementListBean.DataBean> supplementList;

    /**
     * Reloads page 1 when the user returns to this screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isLoadMore = false;
        pageIndex = 1;
        // Unlike pull-to-refresh, this reload shows the blocking loader, since no refresh header
        // is visible to give feedback.
        showLoading();
        requestData();
    }

    /**
     * Serves both title views, told apart by view id; any other id is ignored.
     */
    @OnClick({R.id.title_left_img, R.id.title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.title_right_txt:
                startActivity(new Intent(SupplementActivity.this, SupplementScanCodeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText(R.string.supplement_record);
        titleRightTxt.setText(R.string.supplement_scancode);
        // Pull-down and pull-up gestures both go through RefreshListener, which sets the paging
        // state before requesting.
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    @Override
    protected void initData() {
        showLoading();
        requestData();
    }

    @Override
    protected void initListeners() {
        lvCheckTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into supplementList, so the list must hold
                // the same rows in the same order as the adapter.
                String status = supplementList.get(position).getStatus();
                if ("6".equals(status)) {//数据处理中
                    showToast("数据处理中,暂不可点击");
                    // The dialog's only button just dismisses it; the row stays unopened.
                    buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                            .content("数据处理中,暂不可点击")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                } else {
                    openDetails(position);
                }
            }
        });
    }

    /**
     * 查看详情
     */
    private void openDetails(int position) {
        Intent intent = new Intent(SupplementActivity.this, SupplementDetailsActivity.class);
        // The record's taskid travels to the details screen under the "taskId" extra.
        intent.putExtra("taskId", supplementList.get(position).getTaskid());
        startActivity(intent);
    }

    /**
     * Does not show the loader itself. First load and onRestart call showLoading beforehand, while
     * refresh gestures rely on the refresh header.
     */
    private void requestData() {
        OkHttpUtils
                .post()
                .url("https://api.example/precision/app/takeStock/additionalRecordingList")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("pageindex", pageIndex + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "SupplementActivity onError()" + e.getMessage());
                        showToast(e.getMessage());
                        hideLoading();
                        if (!isLoadMore) {
                            refresh.finishRefresh();
                        } else {
                            // Undoes the increment from onRefreshLoadMore so the same page is
                            // asked for next time. For example, if page 2 fails, pageIndex returns
                            // to 1 and the next pull requests 2 again.
                            pageIndex--;
                            refresh.finishRefreshLoadMore();
                        }
                    }

                    public void handleResponse(String r, int id) {
                        // The refresh or load-more animation is stopped according to the mode the
                        // request was made in, before showList runs.
                        hideLoading();
                        if (!isLoadMore) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                        showList(r);
                    }
                });
    }

    private void showList(String response) {
        // A null body only reveals the no-data layout; the current list and adapter stay as they
        // are.
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            SupplementListBean data = JSON.parseObject(response, SupplementListBean.class);
            if (!isLoadMore) {
                // A first-page reply replaces the list and adapter only when state is "1" and rows
                // exist. Otherwise the no-data layout is shown and the previous list remains.
                if ("1".equals(data.getState()) && data.getData() != null && data.getData().size() > 0) {
                    supplementList = data.getData();
                    if (supplementList != null && supplementList.size() > 0) {
                        adapter = new SupplementRecordAdapter(SupplementActivity.this, supplementList);
                        lvCheckTask.setAdapter(adapter);
                        llNodata.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            } else {
                // A load-more reply is appended without checking state. A null or empty page adds
                // nothing, and nothing is appended while no first page has been stored.
                List<SupplementListBean.DataBean> rows = data.getData();
                if (rows != null && supplementList != null) {
                    supplementList.addAll(rows);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Bridges the refresh layout's gestures to the shared paging state; each callback sets
     * isLoadMore and pageIndex before requestData reads them.
     */
    private class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            isLoadMore = false;
            pageIndex = 1;
            requestData();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            isLoadMore = true;
            // For example, after page 1, a load-more makes pageIndex 2 and requests pageindex "2".
            pageIndex++;
            requestData();
        }
    }
}
