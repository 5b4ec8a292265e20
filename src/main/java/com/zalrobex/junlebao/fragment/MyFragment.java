/*
 * Profile page that shows the logged-in dealer's avatar, name, contact person and phone from
 * PreferenceStore, and turns taps on its rows into navigation. Every row goes through
 * onViewClicked: five open their own screens, the exit button opens a confirmation dialog, and the
 * about row reaches the handler but matches no case. The dialog cannot be dismissed by tapping
 * outside it, and its negative button has no callback, so only the positive button changes state.
 * Confirming logs out by clearing the shared list cache and the login flag, then replaces the
 * hosting activity with the login screen.
 */
package com.zalrobex.junlebao.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.InfoActivity;
import com.zalrobex.junlebao.activity.LoginActivity;
import com.zalrobex.junlebao.activity.FeedbackActivity;
import com.zalrobex.junlebao.activity.MessageActivity;
import com.zalrobex.junlebao.activity.RevisePasswordActivity;
import com.zalrobex.junlebao.activity.wallet.WalletActivity;
import com.zalrobex.junlebao.base.BaseFragment;
import com.zalrobex.junlebao.util.AppState;
import com.zalrobex.junlebao.util.PreferenceStore;

public class MyFragment extends BaseFragment {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_linkname)
    TextView tvLinkname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_my)
    LinearLayout rlMy;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.rl_myMessage)
    RelativeLayout rlMyMessage;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.rl_myWallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.iv_icon5)
    ImageView ivIcon5;
    @BindView(R.id.btn_changePassword)
    RelativeLayout btnChangePassword;
    @BindView(R.id.btn_exit)
    Button btnExit;
    /**
     * Reused by every click and by the logout callback. Each path assigns a fresh Intent before
     * starting it, so no earlier value is carried over.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Calls getDealer() five times and uses the result without a null check, so a dealer must be
     * stored before this page is shown. The values shown are whatever was stored when the views
     * were set up.
     */
    @Override
    protected void initViews() {
        //设置头像
        if (PreferenceStore.getDealer().getImg() != null && !TextUtils.isEmpty(PreferenceStore.getDealer().getImg())) {
            // A non-empty image value is handed to Glide as the load source, and Glide loads it
            // into ivImg asynchronously.
            Glide.with(context).load(PreferenceStore.getDealer().getImg()).into(ivImg);
        } else {
            // Both a null and an empty image value land here. The view is made visible and the
            // bundled head icon is shown instead.
            ivImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.icon_head).into(ivImg);
        }
        tvName.setText(PreferenceStore.getDealer().getName());
        tvLinkname.setText(PreferenceStore.getDealer().getLinkman());
        tvPhone.setText(PreferenceStore.getDealer().getPhone());
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Clicks on rl_about are routed here too, but the switch has no case for that id, so that tap
     * does nothing.
     */
    @OnClick({R.id.rl_my, R.id.rl_myMessage, R.id.rl_myWallet, R.id.rl_feedback, R.id.rl_about, R.id.btn_changePassword, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my:
                intent = new Intent(context, InfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_myMessage:
                intent = new Intent(context, MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_myWallet:
                intent = new Intent(context, WalletActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_feedback:
                intent = new Intent(context, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_changePassword:
                intent = new Intent(context, RevisePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_exit:
                showLogoutDialog();
                break;
        }
    }

    /**
     * 退出登录确认Dialog
     */
    private void showLogoutDialog() {
        // Logout happens only inside the callback passed to onPositive(...) below; nothing else in this
        // dialog clears the session.
        new MaterialDialog.Builder(getActivity())
                .canceledOnTouchOutside(false)
                .iconRes(R.drawable.icon_dlg_err)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .contentGravity(GravityEnum.CENTER)
                .title("提示")
                .content("确定要退出吗?")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    // Order matters: the cached lists and the login flag are cleared before the
                    // login screen starts. Finishing the hosting activity afterwards removes it
                    // from the back stack, so pressing back cannot return to this logged-in page.
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        AppState.listCache.clear();
                        PreferenceStore.setLogin(false);
                        intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                })
                .show();
    }
}
