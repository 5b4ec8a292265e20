/*
 * Shows the details of one points flow order. initViews reads the order id from the launching
 * intent, and requestData then posts it with the dealer id and the stored cookie, so orderId has
 * to be read before initData runs. The reply is parsed with fastjson: state "1" goes to
 * showDetails, and any other state shows the server message as a toast. An extra section can be
 * revealed through a see-more button, which appears only when the reply flags it.
 */
package com.zalrobex.junlebao.activity.wallet;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.FlowOrderDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class FlowOrderDetailsActivity extends BaseNewActivity {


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
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_ordertype)
    TextView tvOrdertype;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_assordertype)
    TextView tvAssordertype;
    @BindView(R.id.tv_assordertypeid)
    TextView tvAssordertypeid;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rl_invalid_reason)
    RelativeLayout rlInvalidReason;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_seemore)
    LinearLayout llSeemore;
    @BindView(R.id.btn_seemore)
    Button btnSeemore;
    /**
     * Set from the "orderId" intent extra in initViews and stays null if the extra is absent; it
     * is sent as the orderid parameter.
     */
    private String orderId;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("积分流水单明细");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // The loading indicator is shown before the call, and each callback hides it, so it clears
        // on both network failure and a received reply.
        showLoading();
        OkHttpUtils.post()
                .url("https://api.example/precision/app/integral/wallet/flowdetails")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getId())
                .addParams("orderid", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(FlowOrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "FlowOrderDetailsActivity onError()" + e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is handled before the indicator is hidden, so the views are
                        // already filled when loading disappears.
                        handleResponse(response);
                        hideLoading();
                    }
                });
    }

    private void handleResponse(String response) {
        FlowOrderDetailsBean flowOrderDetailsBean = JSON.parseObject(response, FlowOrderDetailsBean.class);
        // state "1" marks a successful request
        if ("1".equals(flowOrderDetailsBean.getState())) {
            FlowOrderDetailsBean.DataBean dataBean = flowOrderDetailsBean.getData();
            showDetails(dataBean);
        } else {
            Toast.makeText(this, flowOrderDetailsBean.getMsg(), Toast.LENGTH_SHORT).show();
            Log.e("TAG", "FlowOrderDetailsActivity processData()" + flowOrderDetailsBean.getMsg());
        }
    }

    private void showDetails(FlowOrderDetailsBean.DataBean dataBean) {

        // Every field is shown as the raw string from the bean with no formatting; TextView shows
        // a null value as empty text.
        tvOrderid.setText(dataBean.getOrderid());
        tvOrdertype.setText(dataBean.getOrdertype());
        tvDate.setText(dataBean.getDate());
        tvIntegral.setText(dataBean.getIntegral());
        tvAssordertype.setText(dataBean.getAssordertype());
        tvAssordertypeid.setText(dataBean.getAssordertypeid());
        tvReason.setText(dataBean.getReason());
        tvDescription.setText(dataBean.getDescription());

        // The button keeps its layout visibility unless the flag is exactly "1". Any other value,
        // including null, leaves it unchanged, and "1".equals cannot throw on null.
        String seemore = dataBean.getSeemore();
        if ("1".equals(seemore)) {
            btnSeemore.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_order_details;
    }


    /**
     * A single handler serves both views and dispatches on the view id. The see-more case reveals
     * llSeemore and hides its own button, so the section can only be opened once per screen.
     */
    @OnClick({R.id.title_left_img, R.id.btn_seemore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.btn_seemore:
                llSeemore.setVisibility(View.VISIBLE);
                btnSeemore.setVisibility(View.GONE);
                break;
        }
    }
}
