/*
 * Settlement centre screen. On start it posts the dealer id to the settlement endpoint and shows
 * the available points, the total points and a list of entries through SettlementCentreAdapter.
 * The total from that reply is stored in totalIntegral and is what the settlement button submits.
 * A successful submit opens a dialog quoting that total; its confirm button closes both the dialog
 * and the screen. Both requests show loading and hide it in either callback, and any state other
 * than "1" shows the server message as a toast.
 */
package com.zalrobex.junlebao.activity.wallet;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.wallet.SettlementCentreAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.SettlementCentreBean;
import com.zalrobex.junlebao.bean.gjw.SettlementSubmitBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SettlementActivity extends BaseNewActivity {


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
    @BindView(R.id.rlv_settlement_centre)
    ListView rlvSettlementCentre;
    @BindView(R.id.tv_unsettled)
    TextView tvUnsettled;
    @BindView(R.id.tv_totalintegral)
    TextView tvTotalintegral;
    @BindView(R.id.btn_settlement)
    Button btnSettlement;
    /**
     * Total points from the last successful settlement reply, null until then. The display, the
     * submit parameter and the dialog text all use this one value.
     */
    private String totalIntegral;
    /**
     * Kept so the confirm callback can dismiss the dialog through this field before finishing.
     */
    private MaterialDialog dialog;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("结算中心");
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        showLoading();
        OkHttpUtils.post()
                .url("https://api.example/precision/app/integral/wallet/settlement")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SettlementActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "SettlementActivity onError()" + e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleSettlementResponse(response);
                        hideLoading();
                    }
                });
    }

    private void handleSettlementResponse(String response) {
        SettlementCentreBean settlementCentreBean = JSON.parseObject(response, SettlementCentreBean.class);
        // As with the other requests, only the text "1" counts as success.
        if ("1".equals(settlementCentreBean.getState())) {
            SettlementCentreBean.DataBean dataBean = settlementCentreBean.getData();
            // Both values are shown as received strings and are never parsed, so a reply of "1200"
            // appears as 1200.
            String avalibleintegral = dataBean.getAvalibleintegral();
            totalIntegral = dataBean.getTotalintegral();
            tvUnsettled.setText(avalibleintegral);
            tvTotalintegral.setText(totalIntegral);
            // The adapter uses the application instance as its context. Each successful reply
            // installs a new adapter built on the reply's list.
            SettlementCentreAdapter settlementCentreAdapter = new SettlementCentreAdapter(MyApp.instance, dataBean.getList());
            rlvSettlementCentre.setAdapter(settlementCentreAdapter);
        } else {
            Toast.makeText(SettlementActivity.this, settlementCentreBean.getMsg(), Toast.LENGTH_SHORT).show();
            Log.e("TAG", "SettlementActivity processData()" + settlementCentreBean.getMsg());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement2;
    }


    @OnClick({R.id.title_left_img, R.id.btn_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.btn_settlement:
                submitSettlement();
                break;
        }
    }

    private void submitSettlement() {
        // The button is clickable before the first reply arrives; this guard makes a press before
        // a successful load do nothing instead of posting a null total.
        if (totalIntegral == null) {
            return;
        }
        showLoading();
        OkHttpUtils.post()
                .url("https://api.example/precision/app/integral/wallet/submit")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getId())
                .addParams("totalintegral", totalIntegral)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SettlementActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "SettlementActivity onError()" + e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleSubmitResponse(response);
                        hideLoading();
                    }
                });
    }

    private void handleSubmitResponse(String response) {
        SettlementSubmitBean settlementSubmitBean = JSON.parseObject(response, SettlementSubmitBean.class);
        // On success the screen stays open until the dialog's confirm button is pressed.
        if ("1".equals(settlementSubmitBean.getState())) {
            showSuccessDialog();
        } else {
            Toast.makeText(SettlementActivity.this, settlementSubmitBean.getMsg(), Toast.LENGTH_SHORT).show();
            Log.e("TAG", "SettlementActivity postData()" + settlementSubmitBean.getMsg());
        }
    }

    private void showSuccessDialog() {
        // Because cancelable is false, back and outside taps cannot close the dialog, so the
        // positive button is the only way out. For a total of "500", the body reads the prompt
        // line, then "500积分", then the notice line.
        dialog = new MaterialDialog.Builder(this)
                .cancelable(false)
                .title("提交成功")
                .iconRes(R.drawable.icon_dlg_success)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .contentGravity(GravityEnum.CENTER)
                .content("本次提交结算积分为：\n" + totalIntegral + "积分\n系统会尽快为您结算！\n")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // The outer dialog field is dismissed before finish so the dialog does not
                        // outlive the activity.
                        SettlementActivity.this.dialog.dismiss();
                        SettlementActivity.this.finish();
                    }
                })
                .build();
        dialog.show();

    }
}
