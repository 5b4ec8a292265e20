/*
 * Lets the user send a reason for an inventory change request tied to the task id that arrives in
 * the launching Intent. initViews stores that id, and a tap on the submit button captures the
 * trimmed reason text and starts the request. submitApply sends both values, together with the
 * saved cookie, as parameters of a GET request. The reply is parsed into an InventoryChangesBean:
 * state 1 shows a confirmation and hands off to finishAfterMessage, any other state toasts the
 * server message, and a network failure toasts the exception message.
 */
package com.zalrobex.junlebao.activity.inventory;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.InventoryChangesBean;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ApplyRevampActivity extends BaseNewActivity {

    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.edt_apply_reason)
    EditText edtApplyReason;
    @BindView(R.id.btn_submit_apply)
    Button btnSubmitApply;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    /**
     * Filled once in initViews from the "taskId" extra; if the extra is missing it stays null and
     * is still sent as planId.
     */
    private String taskId;
    /**
     * Overwritten on every submit tap just before the request, so it always holds the text as it
     * was at that tap.
     */
    private String applyReason;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_revamp;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("库存修改申请");
        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The reason field is registered too, but its case does nothing, so tapping it only focuses
     * the field as usual.
     */
    @OnClick({R.id.title_left_img, R.id.btn_submit_apply, R.id.edt_apply_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.edt_apply_reason:
                break;
            case R.id.btn_submit_apply:

                // Only surrounding whitespace is removed; an empty reason is not checked here and
                // is sent as is.
                applyReason = InputTextUtils.getTrimmedText(edtApplyReason);
                submitApply();
                break;
        }
    }

    /**
     * Reads taskId and applyReason at call time, so the submit tap must set applyReason first; the
     * reply arrives later in the callback below.
     */
    private void submitApply() {

        OkHttpUtils.get().url("https://inventory-api.example/precision/app/pingku/apply")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("planId", taskId)
                .addParams("applyreason", applyReason)
                .build().execute(new StringCallback() {

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                Log.e("TAG", "InventoryDetailsActivity onError()" + e.getMessage());
                Toast.makeText(ApplyRevampActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                handleResult(response);
            }

            // Turns the raw body into an InventoryChangesBean with fastjson; the state field
            // decides success, and msg carries the server's text for the failure toast.
            private void handleResult(String result) {

                InventoryChangesBean inventoryChangesBean = JSON.parseObject(result, InventoryChangesBean.class);
                // A state of exactly 1 counts as success; every other value, such as 0, falls to
                // the else branch.
                if (1 == inventoryChangesBean.getState()) {

                    Toast.makeText(ApplyRevampActivity.this, "您的申请已成功提交", Toast.LENGTH_SHORT).show();
                    finishAfterMessage();

                } else {
                    Log.e("TAG", "InventoryDetailsActivity getData()" + inventoryChangesBean.getMsg());
                    Toast.makeText(ApplyRevampActivity.this, inventoryChangesBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

}
