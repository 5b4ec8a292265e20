/*
 * Shows the stock-take progress of one plan. The screen reads a plan id from its launching Intent
 * and posts it to the schedule endpoint, along with the current dealer's org id and the stored
 * cookie. On success, the first data entry supplies the two header counts and the schedule rows
 * given to ReviewProgressAdapter. A state other than "1", or an empty data list, instead toasts
 * the server message and reveals the no-data layout. A network failure hides the loader and toasts
 * the exception text, and the back image closes the screen.
 */
package com.zalrobex.junlebao.activity.inventory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.inventory.ReviewProgressAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.ReviewProgressBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 回顾进度
 */
public class ReviewProgressActivity extends BaseNewActivity {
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
    @BindView(R.id.tv_review_progress_total_goods)
    TextView tvReviewProgressTotalGoods;
    @BindView(R.id.tv_review_progress_already_submit_quantity)
    TextView tvReviewProgressAlreadySubmitQuantity;
    @BindView(R.id.mlv_review_progress)
    ListView mlvReviewProgress;
    /**
     * Plan id taken from the "planId" extra of the launching Intent; it is null when the extra is
     * missing.
     */
    private String planId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_progress;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("盘点进度");
        Intent intent = getIntent();
        // requestData sends planId, so it must be read here before initData issues the
        // request.
        planId = intent.getStringExtra("planId");
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * The loader is shown before the post, and each callback hides it as its first step, so it is
     * dismissed whether the request succeeds or fails. Only the success path reaches showProgress.
     */
    private void requestData() {
        showLoading();
        OkHttpUtils
                .post()
                .url("https://api.example/precision/app/takeStock/scheduleShow")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("planId", planId)
                .addParams("dealerId", PreferenceStore.getDealer().getOrgid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        showToast(e.getMessage());
                        Log.e("TAG", "ReviewProgressActivity onError()" + e.getMessage());
                    }

                    public void handleResponse(String r, int id) {
                        hideLoading();
                        showProgress(r);
                    }
                });
    }

    /**
     * Parses the whole reply into ReviewProgressBean with fastjson. Success needs state to be
     * exactly "1" and at least one data entry.
     */
    @SuppressLint("SetTextI18n")
    private void showProgress(String response) {
        ReviewProgressBean reviewProgressBean = JSON.parseObject(response, ReviewProgressBean.class);
        if ("1".equals(reviewProgressBean.getState()) && reviewProgressBean.getData().size() > 0) {
            // Only the entry at index 0 is read; any further entries in data are ignored.
            List<ReviewProgressBean.DataBean> dataBeans = reviewProgressBean.getData();
            // inventoryOffline fills the submitted label and inventoryOnline fills the total
            // label. For example, 40 and 120 render as 已提交：40 and 商品总量：120.
            int inventoryOffline = dataBeans.get(0).getInventoryOffline();//已提交
            int inventoryOnline = dataBeans.get(0).getInventoryOnline();//商品总量
            List<ReviewProgressBean.DataBean.ScheduleVoListBean> scheduleVoList = dataBeans.get(0).getScheduleVoList();
            tvReviewProgressTotalGoods.setText("商品总量：" + inventoryOnline);
            tvReviewProgressAlreadySubmitQuantity.setText("已提交：" + inventoryOffline);
            // The adapter is built on the application context MyApp.instance rather than this
            // activity, and each successful reply installs a new adapter.
            ReviewProgressAdapter adapter = new ReviewProgressAdapter(MyApp.instance, scheduleVoList);
            mlvReviewProgress.setAdapter(adapter);
        } else {
            // In the failure branch, the counts and list keep whatever they last showed; only the
            // toast, the log and the no-data layout change.
            Log.e("TAG", "ReviewProgressActivity processData()" + reviewProgressBean.getMsg());
            showToast(reviewProgressBean.getMsg());
            llNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached through the click listener that the view binding installs on the back image.
     */
    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
