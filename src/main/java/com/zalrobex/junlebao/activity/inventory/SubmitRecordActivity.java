/*
 * Lists the submission records of one stock-take task. The task id from the launching Intent is
 * posted, together with the stored cookie, as the planId parameter. A state of "1" hands the
 * returned rows to SubmitRecordAdapter. Any other state toasts and logs the server message and
 * shows the no-data layout, and a network failure hides the loader and toasts the exception text.
 * No dealer id is sent, and an empty data list still counts as success.
 */
package com.zalrobex.junlebao.activity.inventory;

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
import com.zalrobex.junlebao.adapter.inventory.SubmitRecordAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.SubmitRecordBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 提交记录
 */
public class SubmitRecordActivity extends BaseNewActivity {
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
    @BindView(R.id.lv_submit_record)
    ListView lvSubmitRecord;
    /**
     * Read from the "taskId" extra but sent under the request key planId; it is null when the
     * extra is absent.
     */
    private String taskId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_record;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("提交记录");
        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");
    }

    @Override
    protected void initData() {
        // The loader is shown before the post, and both callbacks hide it first, so it never
        // outlives the request.
        showLoading();
        OkHttpUtils
                .post()
                .url("https://api.example/precision/app/takeStock/SubmissionOfRecords")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("planId", taskId)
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
                        Log.e("TAG", "SubmitRecordActivity onError()" + e.getMessage());
                    }

                    public void handleResponse(String r, int id) {
                        hideLoading();
                        showRecords(r);
                    }
                });
    }

    @Override
    protected void initListeners() {
    }

    private void showRecords(String response) {
        SubmitRecordBean submitRecordBean = JSON.parseObject(response, SubmitRecordBean.class);
        // Only state is checked. A state of "1" with an empty data list installs an adapter with
        // no rows and leaves llNodata untouched.
        if ("1".equals(submitRecordBean.getState())) {
            List<SubmitRecordBean.DataBean> data = submitRecordBean.getData();
            // This adapter takes the activity itself as its context.
            SubmitRecordAdapter adapter = new SubmitRecordAdapter(SubmitRecordActivity.this, data);
            lvSubmitRecord.setAdapter(adapter);
        } else {
            llNodata.setVisibility(View.VISIBLE);
            showToast(submitRecordBean.getMsg());
            Log.e("TAG", "SubmitRecordActivity processData()" + submitRecordBean.getMsg());
        }
    }

    /**
     * Bound through the back image's listener in the view binding; it simply closes the screen.
     */
    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
