/*
 * Shows trace results passed from the code entry screen. initViews reads the "beanData" list extra
 * into traceData, and initData hands it to a TraceResultAdapter inside a vertically scrolling
 * RecyclerView, so initData depends on initViews having run first. Both the back image and the
 * scan-again area finish this screen, returning to the entry screen with its code list as it was
 * left.
 */
package com.zalrobex.junlebao.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.TraceResultAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.TraceDetailsBean;

import java.util.List;

/**
 * 产品追溯结果界面.
 */
public class TraceResultActivity extends BaseNewActivity {

    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.ll_scan_again)
    LinearLayout llScanAgain;
    @BindView(R.id.rv_trace_result)
    RecyclerView rvTraceResult;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;

    private boolean loaded = false;
    private List<TraceDetailsBean.DataBean> traceData;
    private int pageNo = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_trace_result;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("追溯结果");
        // Unchecked cast of the list put by TraceManagerActivity.processResult under the same key.
        traceData = (List<TraceDetailsBean.DataBean>) getIntent().getSerializableExtra("beanData");
    }

    @Override
    protected void initData() {
        // The adapter gets the application instance as its context, not this activity.
        TraceResultAdapter adapter = new TraceResultAdapter(MyApp.instance, traceData);
        rvTraceResult.setLayoutManager(new LinearLayoutManager(this));
        rvTraceResult.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.title_left_img, R.id.ll_scan_again})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            // Scan again only finishes; the entry screen below was not finished when this one
            // started, so it reappears ready for more codes.
            case R.id.ll_scan_again:
                finish();
                break;
        }
    }
}
