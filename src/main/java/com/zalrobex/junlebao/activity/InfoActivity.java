/*
 * Shows the dealer profile saved in PreferenceStore and lets the user edit linkman, gender, QQ and
 * email through dialogs; the phone row opens RevisePhoneActivity instead. An edit first goes into
 * the in-memory AppState.currentDealer, then submitInfo posts all four editable fields.
 * handleSubmitResult saves currentDealer on state "1" and otherwise reloads it from
 * PreferenceStore, and the network-error path also reloads it. fillInfo then redraws from the
 * stored copy. currentDealer is therefore a working copy that every failed submit resets.
 * onRestart refreshes only the masked phone.
 */
package com.zalrobex.junlebao.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.DealerInfoBean;
import com.zalrobex.junlebao.util.AppState;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 功能描述：修改资料
 */
public class InfoActivity extends BaseNewActivity {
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_linkman)
    RelativeLayout rlLinkman;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.iv_icon5)
    ImageView ivIcon5;
    /**
     * The latest dialog built by showEditDialog; its button callbacks dismiss it through this
     * field.
     */
    private MaterialDialog editDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        String phone = PreferenceStore.getDealer().getPhone();
        // Keeps the first three and the characters from index 7 on: "12345678901" gives "123" +
        // "****" + "8901" = "123****8901". The phone needs at least 7 characters for substring(7,
        // ...).
        String hidePhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        tvPhone.setText(hidePhone);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("个人资料");
        fillInfo();
        // The working copy is loaded after the stored profile is shown, so edits start from the
        // saved values.
        AppState.currentDealer = PreferenceStore.getDealer();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_left_img, R.id.rl_email, R.id.rl_gender, R.id.rl_linkman, R.id.rl_phone, R.id.rl_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.rl_email:
                showEditDialog(R.id.rl_email);
                break;
            case R.id.rl_gender:
                showEditDialog(R.id.rl_gender);
                break;
            case R.id.rl_linkman:
                showEditDialog(R.id.rl_linkman);
                break;
            case R.id.rl_phone:
                // Phone changes go through a separate screen rather than an edit dialog; onRestart
                // shows the result on return.
                Intent intent = new Intent(InfoActivity.this, RevisePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_qq:
                showEditDialog(R.id.rl_qq);
                break;
        }
    }

    /**
     * Sends the whole editable profile from currentDealer, not just the changed field, so all four
     * fields must already hold the values to be saved. The cookie from PreferenceStore goes in a
     * header.
     */
    private void submitInfo() {
        showLoading();
        String linkman = AppState.currentDealer.getLinkman();
        // The gender parameter is "1" only when currentDealer's gender equals "男"; any other
        // value, null included, is sent as "2".
        OkHttpUtils.post()
                .url("https://api.example/precision/app/changeInfo")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("linkman", linkman)
                .addParams("gender", "男".equals(AppState.currentDealer.getGender()) ? "1" : "2")
                .addParams("qq", AppState.currentDealer.getQq())
                .addParams("email", AppState.currentDealer.getEmail())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the working copy is reloaded from PreferenceStore,
                        // and fillInfo overwrites the gender text that the dialog set before the
                        // server replied.
                        showToast(e.getMessage());
                        Log.e("TAG", "InfoActivity onError()" + e.getMessage());
                        hideLoading();
                        AppState.currentDealer = PreferenceStore.getDealer();
                        fillInfo();
                    }

                    // A plain method on the callback, called only from onResponse; it hides the
                    // loader before the result is parsed.
                    public void handleResponse(String response, int id) {
                        hideLoading();
                        handleSubmitResult(response);
                    }
                });
    }

    private void handleSubmitResult(String response) {
        // Only state "1" counts as success; any other state rolls back, and the server's message
        // is shown in both cases.
        DealerInfoBean dealerInfoBean = JSON.parseObject(response, DealerInfoBean.class);
        if ("1".equals(dealerInfoBean.getState())) {
            // Saving must come before fillInfo, because fillInfo reads PreferenceStore rather than
            // currentDealer; in the other order the screen would show the old values.
            PreferenceStore.saveDealer(AppState.currentDealer);
            fillInfo();
            showToast(dealerInfoBean.getMsg());
        } else {
            // Discards the rejected edit so the next submit does not send it again.
            AppState.currentDealer = PreferenceStore.getDealer();
            fillInfo();
            showToast(dealerInfoBean.getMsg());
        }
    }

    /**
     * Every field is read from PreferenceStore.getDealer(), so the screen shows the last saved
     * profile, whatever currentDealer holds. The phone is masked as in onRestart.
     */
    private void fillInfo() {
        tvName.setText(PreferenceStore.getDealer().getName());
        tvAddress.setText(PreferenceStore.getDealer().getAddress());
        tvLinkman.setText(PreferenceStore.getDealer().getLinkman());
        String phone = PreferenceStore.getDealer().getPhone();
        String hidePhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        tvPhone.setText(hidePhone);
        tvGender.setText(PreferenceStore.getDealer().getGender());
        tvQq.setText(PreferenceStore.getDealer().getQq());
        tvEmail.setText(PreferenceStore.getDealer().getEmail());
    }

    /**
     * Builds a new dialog for the clicked row: gender gets a single-choice list, the other rows a
     * text input. Confirming a choice or input writes it into currentDealer and calls submitInfo
     * at once.
     */
    private void showEditDialog(final int resId) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white);
        int inputType = InputType.TYPE_CLASS_TEXT;
        String hint = "";
        // Only QQ switches to the phone keypad input type. An unlisted id would leave an empty
        // title and plain text input, but onViewClicked passes only these four row ids.
        switch (resId) {
            case R.id.rl_linkman:
                hint = "请输入联系人";
                break;
            case R.id.rl_qq:
                hint = "请输入QQ";
                inputType = InputType.TYPE_CLASS_PHONE;
                break;
            case R.id.rl_email:
                hint = "请输入Email";
                break;
            case R.id.rl_gender:
                hint = "请选择性别";
                break;
        }
        dialogBuilder.title(hint);
        if (resId == R.id.rl_gender) {
            CharSequence list[] = new CharSequence[]{"男", "女"};
            // Index 0 is preselected. A selection sets tvGender before the server answers, and the
            // error and rejection paths restore it through fillInfo. Returning true accepts the
            // choice.
            dialogBuilder.items(list).itemsGravity(GravityEnum.CENTER).itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    AppState.currentDealer.setGender(text.toString());
                    tvGender.setText(text.toString());
                    submitInfo();
                    return true;
                }
            });
        } else {
            // Null hint and prefill give an empty field. Each row id writes its own setter on
            // currentDealer before submitting.
            dialogBuilder.inputType(inputType).input(null, null, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    switch (resId) {
                        case R.id.rl_linkman:
                            AppState.currentDealer.setLinkman(input.toString());
                            submitInfo();
                            break;
                        case R.id.rl_qq:
                            AppState.currentDealer.setQq(input.toString());
                            submitInfo();
                            break;
                        case R.id.rl_email:
                            AppState.currentDealer.setEmail(input.toString());
                            submitInfo();
                            break;
                    }
                }
            });
        }
        // Both buttons only dismiss through editDialog. That field is assigned by build() before
        // show(), so it is set by the time either button can be pressed.
        dialogBuilder.positiveText("确定").negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                editDialog.dismiss();
            }
        }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                editDialog.dismiss();
            }
        });
        editDialog = dialogBuilder.build();
        editDialog.show();
    }

}
