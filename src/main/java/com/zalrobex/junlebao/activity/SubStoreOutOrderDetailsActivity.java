/*
 * Shows the details of one store sale (outbound) bill looked up by bill number. initViews reads
 * the bill id from the launching Intent, and initData posts it with the dealer id and saved cookie
 * to the sale bill-detail endpoint. The callback passes the body through processResponse to
 * processData. On a state of "1" the parsed data is kept in a field, and the header fields and
 * first sold item are written into the text views. Any other state shows the server message.
 */
package com.zalrobex.junlebao.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.SubStoreOutOrderDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 根据单号查询出库单详情
 */
public class SubStoreOutOrderDetailsActivity extends BaseNewActivity {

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
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_purchaser)
    TextView tvPurchaser;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_organ)
    TextView tvOrgan;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.lv_receivedcount)
    MyListView lvReceivedcount;
    @BindView(R.id.rl_haserror)
    RelativeLayout rlHaserror;
    @BindView(R.id.tv_activity)
    TextView tvActivity;

    /**
     * Null if the Intent has no billId extra; it is sent as billid and shown as the order number.
     */
    private String billId;//出库单Id
    /**
     * Set only on a successful response, just before showBillDetail reads it.
     */
    private SubStoreOutOrderDetailsBean.DataBean data;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("出库单详情");
        billId = getIntent().getStringExtra("billId");
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_substore_out_order_details;
    }


    /**
     * Unlike the inbound screen, no store id is sent, only dealerid and billid; a failed call
     * shows the exception message in a toast.
     */
    private void requestData() {

        // 申请数据
        OkHttpUtils
                .post()
                .url("https://shop-api.example/precision/app/storeSale/billDetail")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())

                .addParams("billid", billId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "SubStoreInOrderDetailsActivity onError()" + e.getMessage());
                        Toast.makeText(SubStoreOutOrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        processResponse(response);
                    }
                });
    }

    private void processResponse(String response) {
        processData(response);
    }


    private void processData(String response) {
        // 解析网络数据
        SubStoreOutOrderDetailsBean beans = JSON.parseObject(response, SubStoreOutOrderDetailsBean.class);
        // A null or non-"1" state goes to the else branch, which logs the server's msg and shows
        // it in a toast.
        if ("1".equals(beans.getState())) {
            data = beans.getData();
            showBillDetail();
        } else {
            Log.e("TAG", "SubStoreOutOrderDetailsActivity processDatas()" + beans.getMsg());
            Toast.makeText(SubStoreOutOrderDetailsActivity.this, beans.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    @SuppressLint("SetTextI18n")
    private void showBillDetail() {
        tvOrderid.setText(billId);
        // Concatenating with an empty string turns the date into text whatever its declared type.
        tvDate.setText(data.getDate() + "");
        tvPurchaser.setText(data.getPurchaser());
        tvMobile.setText(data.getMobile());
        tvStatus.setText(data.getStatus());
        tvOperator.setText(data.getOperator());
        tvActivity.setText(data.getActivity());
        // The organ field is filled with the store name from the response.
        tvOrgan.setText(data.getStorename());
        tvPurchaser.setText("");
        // Only entry 0 of the sales list is shown, so the list must hold at least one item; its
        // count fills both tvNumber and tvCount.
        tvNumber.setText(data.getSalesList().get(0).getCount());//商品数量
        tvGoods.setText(data.getSalesList().get(0).getName());//商品名称
        tvCount.setText(data.getSalesList().get(0).getCount());//商品数量
        tvSpecification.setText(data.getSalesList().get(0).getStandard());//商品规格
    }

    /**
     * The back image is the only click target bound on this screen; tapping it closes the
     * activity.
     */
    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }

}
