/*
 * Shows one stock record handed over by the calling screen and lets the user open the stock-in or
 * stock-out screen for it. The record arrives as the serializable "stock" extra. It is stored in
 * initViews and displayed in initData, which relies on it already being stored. The same object is
 * then forwarded under the same key to the next screen.
 */
package com.zalrobex.junlebao.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.StockManagerBean;

public class StockDetailsActivity extends BaseNewActivity {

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
    @BindView(R.id.tv_goodsname)
    TextView tvGoodsname;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_restcount)
    TextView tvRestcount;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.tv_cmrcount)
    TextView tvCmrcount;
    @BindView(R.id.tv_cmdcount)
    TextView tvCmdcount;
    @BindView(R.id.btn_in)
    ImageView btnIn;
    @BindView(R.id.btn_out)
    ImageView btnOut;

    /**
     * Record read from the "stock" extra; initData and the click handler use it without a null
     * check, so the caller must supply that extra.
     */
    private StockManagerBean.DataBean stock;

    @Override
    protected void initViews() {

        titleCenterTxt.setText("库存明细");

        stock = (StockManagerBean.DataBean) getIntent().getSerializableExtra("stock");

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Appending an empty string turns each value into text, numeric or not; a null field is
        // shown as the text null instead of failing.
        tvGoodsname.setText(stock.getGoodsname()+"");
        tvStorename.setText(stock.getStorename()+"");
        tvRestcount.setText(stock.getRestcount()+"");
        tvTotalcount.setText(stock.getTotalcount()+"");
        tvCmrcount.setText(stock.getCmrcount()+"");
        tvCmdcount.setText(stock.getCmdcount()+"");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_details;
    }



    /**
     * The clicked view's id picks the action: the back arrow closes the screen, and both buttons
     * pass this same record under the "stock" key, which StockInActivity reads back with that key.
     */
    @OnClick({R.id.title_left_img, R.id.btn_in, R.id.btn_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.btn_in:
                Intent intent= new Intent(StockDetailsActivity.this, StockInActivity.class);
                intent.putExtra("stock",stock);
                startActivity(intent);
                break;
            case R.id.btn_out:
                Intent intent2= new Intent(StockDetailsActivity.this, StockOutActivity.class);
                intent2.putExtra("stock",stock);
                startActivity(intent2);
                break;
        }
    }
}
