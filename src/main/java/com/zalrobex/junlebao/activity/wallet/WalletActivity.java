/*
 * Shows the dealer's wallet summary fetched by one POST with the stored cookie and dealer id when
 * the screen opens. On state "1" it fills the unsettled and cumulative amounts and reveals the
 * settlement button when the needsettlement flag is "1". Any other state shows the server message
 * in a toast. One click handler closes the screen or opens the settlement, integral-detail or
 * my-settlement screens.
 */
package com.zalrobex.junlebao.activity.wallet;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.MyWalletBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WalletActivity extends BaseNewActivity {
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
    @BindView(R.id.tv_unsettled)
    TextView tvUnsettled;
    @BindView(R.id.tv_cumintegral)
    TextView tvCumintegral;
    @BindView(R.id.btn_settlement)
    Button btnSettlement;
    @BindView(R.id.ll_mysettlement)
    LinearLayout llMysettlement;
    @BindView(R.id.ll_integral_msg)
    LinearLayout llIntegralMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet2;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("我的钱包");
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // Every request shows the loading indicator; the error and success paths each hide it.
        showLoading();
        OkHttpUtils
                .post()
                .url("https://wallet-api.example/precision/app/integral/wallet/main")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getId())
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Network or parse failures reported by the client surface as a toast with the
                // exception text.
                Toast.makeText(WalletActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("TAG", "WalletActivity onError()" + e.getMessage());
                hideLoading();
            }

            public void handleResponse(String responseStr, int id) {
                processData(responseStr);
                hideLoading();
            }
        });
    }

    private void processData(String responseStr) {
        // Success is the string "1" in state; anything else goes to the message branch.
        MyWalletBean bean = JSON.parseObject(responseStr, MyWalletBean.class);
        if ("1".equals(bean.getState())) {
            showWalletData(bean.getData());
        } else {
            // The server's own message is shown to the user and also logged.
            Toast.makeText(WalletActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            Log.e("TAG", "WalletActivity processData()" + bean.getMsg());
        }
    }

    //设置钱包数据
    private void showWalletData(MyWalletBean.DataBean data) {
        // Amounts arrive as strings and are shown exactly as received, with no formatting.
        String cumintegral = data.getCumintegral();
        String needsettlement = data.getNeedsettlement();
        String unsettled = data.getUnsettled();
        tvUnsettled.setText(unsettled);
        tvCumintegral.setText(cumintegral);
        // The button is only ever made visible here. When the flag is not "1", it keeps whatever
        // visibility the layout gives it.
        if ("1".equals(needsettlement)) {
            btnSettlement.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Four views share this handler; the clicked view's id picks the action, and any other id
     * falls to the default branch and is ignored.
     */
    @OnClick({R.id.title_left_img, R.id.btn_settlement, R.id.ll_mysettlement, R.id.ll_integral_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.title_left_img:
                finish();
                break;
            case R.id.btn_settlement://申请结算
                startActivity(new Intent(WalletActivity.this, SettlementActivity.class));
                break;
            case R.id.ll_integral_msg://积分明细
                startActivity(new Intent(WalletActivity.this, FlowOrderActivity.class));
                break;
            case R.id.ll_mysettlement://我的结算
                startActivity(new Intent(WalletActivity.this, SettlementOrderActivity.class));
                break;
        }
    }
}
