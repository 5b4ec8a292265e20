/*
 * Shows the receive-goods code screen: it sets the title and hint texts, loads a drawable into
 * imgQrcode, then starts a CountDownTimer that reloads the same drawable every 100 ms. The timer
 * field is shared by initData, the back click and onDestroy, and both exit paths cancel it so
 * ticks stop after the screen leaves.
 */
package com.zalrobex.junlebao.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;

/**
 * Description:收货码界面
 */

public class ReceiveGoodsQRCodeActivity extends BaseNewActivity {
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
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.tv_scan_hint)
    TextView tvScanHint;
    /**
     * Created in startQrCodeRefresh, which initData calls, and null before that, which is the case
     * onDestroy checks for.
     */
    private CountDownTimer countDownTimer;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        titleCenterTxt.setText("我的收货码");
        tvScanHint.setText("此收货码自动生成，\n并且每个码仅可使用一次");
    }

    @Override
    protected void initData() {
        startQrCodeRefresh();
        initListener();
    }

    private void startQrCodeRefresh() {
        // This first load does not depend on the timer, so the image is set before any tick
        // arrives.
        Glide.with(MyApp.instance).load(Integer.valueOf(R.mipmap.icon_head)).into(imgQrcode);

        // 定时刷新收货码图片
        countDownTimer = new CountDownTimer(10000000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The loads use the application as their Glide context, so this activity's
                // lifecycle does not stop them, and only cancelling the timer ends new loads.
                Glide.with(MyApp.instance).load(Integer.valueOf(R.mipmap.icon_head)).into(imgQrcode);
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    private void initListener() {

    }


    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        countDownTimer.cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initData has created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_goods_qrcode;
    }


}
