/*
 * Shows a menu screen for outgoing stock with the title "出库管理". Tapping the title's left image
 * closes the screen. Each of the four image tiles opens its own order screen. ButterKnife fills
 * the annotated view fields and sends the five listed clicks to onViewClicked.
 */
package com.zalrobex.junlebao.activity.outstock;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.outstock.adjust.OutAdjustOrderActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutExchangeGoodsActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutPurchaseOrderActivity;
import com.zalrobex.junlebao.base.BaseNewActivity;

public class OutManagerActivity extends BaseNewActivity {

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
    @BindView(R.id.iv_out_purchase)
    ImageView ivOutPurchase;
    @BindView(R.id.iv_out_adjust)
    ImageView ivOutAdjust;
    @BindView(R.id.iv_out_exchangegoods)
    ImageView ivOutExchangegoods;
    @BindView(R.id.iv_store_adjust)
    ImageView ivStoreAdjust;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("出库管理");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * All five ids share this one handler, and the switch picks the action by the tapped view's
     * id. An id added to the annotation but not given a case here would be ignored.
     */
    @OnClick({R.id.title_left_img, R.id.iv_out_purchase, R.id.iv_out_adjust, R.id.iv_out_exchangegoods, R.id.iv_store_adjust})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                // Closing is the only back action here. No result is returned to the screen below.
                finish();
                break;
            case R.id.iv_out_purchase:
                startActivity(new Intent(this, OutPurchaseOrderActivity.class));
                break;
            case R.id.iv_out_adjust:
                startActivity(new Intent(this, OutAdjustOrderActivity.class));
                break;
            case R.id.iv_out_exchangegoods:
                startActivity(new Intent(this, OutExchangeGoodsActivity.class));
                break;
            case R.id.iv_store_adjust:
                startActivity(new Intent(this, StoreAdjustActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Every id bound above has to exist in this layout, because the binding looks each one up
        // as required and fails if it is missing.
        return R.layout.activity_out_manager;
    }
}
