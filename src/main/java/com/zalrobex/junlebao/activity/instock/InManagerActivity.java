/*
 * Inbound-stock menu that titles itself and opens one of five other screens depending on which
 * image is tapped; the back image closes it. Taps reach onViewClicked through the listeners set by
 * the matching ViewBinding class. No extras are passed to the opened screens. This screen stays
 * underneath them and shows again when they finish.
 */
package com.zalrobex.junlebao.activity.instock;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.initpurchase.InitPurchaseActivity;
import com.zalrobex.junlebao.activity.instock.adjust.InAdjustOrderActivity;
import com.zalrobex.junlebao.activity.instock.purchase.ExchangeGoodsActivity;
import com.zalrobex.junlebao.activity.instock.purchase.InPurchaseOrderActivity;
import com.zalrobex.junlebao.activity.instock.purchase.SalesReturnActivity;
import com.zalrobex.junlebao.base.BaseNewActivity;

public class InManagerActivity extends BaseNewActivity {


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
    @BindView(R.id.iv_in_purchase)
    ImageView ivInPurchase;
    @BindView(R.id.iv_in_adjust)
    ImageView ivInAdjust;
    @BindView(R.id.iv_initpurchase)
    ImageView ivInitpurchase;
    @BindView(R.id.iv_sales_return)
    ImageView ivSalesReturn;
    @BindView(R.id.iv_change_goods)
    ImageView ivChangeGoods;

    /**
     * Sets the title in code, replacing whatever text the shared title bar layout holds.
     */
    @Override
    protected void initViews() {
        titleCenterTxt.setText("入库管理");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_manager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Each id listed here gets a listener from the binding class. A new tile needs both an id in
     * this list and a case below.
     */
    @OnClick({R.id.title_left_img, R.id.iv_in_purchase, R.id.iv_in_adjust, R.id.iv_initpurchase, R.id.iv_sales_return, R.id.iv_change_goods})
    public void onViewClicked(View view) {
        // The switch has no default branch, so an id outside these six does nothing.
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.iv_in_purchase:
                // Opens the purchase-order receiving screen, leaving this menu on the back stack.
                startActivity(new Intent(InManagerActivity.this, InPurchaseOrderActivity.class));//采购订单入库
                break;
            case R.id.iv_in_adjust:
                startActivity(new Intent(InManagerActivity.this, InAdjustOrderActivity.class));//调拨订单入库
                break;
            case R.id.iv_initpurchase:
                // Like the other tiles, this opens its screen with a bare intent, so the target
                // screen starts with no input from here.
                startActivity(new Intent(InManagerActivity.this, InitPurchaseActivity.class));
                break;
            case R.id.iv_sales_return:
                startActivity(new Intent(InManagerActivity.this, SalesReturnActivity.class));
                break;
            case R.id.iv_change_goods:
                startActivity(new Intent(InManagerActivity.this, ExchangeGoodsActivity.class));
                break;
        }
    }
}
