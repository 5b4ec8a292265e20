/*
 * Shows the details of one stock-in bill. The bill id and date arrive as Intent extras, and
 * requestData posts the dealer id and bill id to the bill-detail endpoint. processData parses the
 * JSON reply with fastjson, and showDetails fills the header text views and two lists, each list
 * with its own adapter. The received list is also kept in a field, so tapping a row opens
 * SeeCodeActivity for that goods entry. An error panel is shown only when the reply flags errors;
 * tapping it opens ExceptionCodeActivity for the same bill, and the title-bar back image closes
 * the screen.
 */
package com.zalrobex.junlebao.activity.instock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.ExceptionCodeActivity;
import com.zalrobex.junlebao.activity.SeeCodeActivity;
import com.zalrobex.junlebao.adapter.CompleteIntoAdapter;
import com.zalrobex.junlebao.adapter.order.OrderGoodsAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.IntoVoucherDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class InOrderDetailsActivity extends BaseNewActivity {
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
    /**
     * Reused for each launch, both from row taps and from the error panel.
     */
    private Intent intent;
    /**
     * Set only in showDetails; the row-click handler indexes into it, so it must hold the same
     * list the received adapter was built from.
     */
    private List<IntoVoucherDetailsBean.DataBean.ReceivedListBean> receivedList;
    /**
     * Both come from the launching Intent, not from the server reply; billId must be read before
     * requestData sends it.
     */
    private String billId,date;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_associateid)
    TextView tvAssociateid;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_organ)
    TextView tvOrgan;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.tv_receivedcount)
    TextView tvReceivedcount;
    @BindView(R.id.lv_receivedcount)
    MyListView lvReceivedcount;
    @BindView(R.id.lv_totalcount)
    MyListView lvTotalcount;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("入库单详情");
        // Extra key is lower-case "billid", while the key passed on to SeeCodeActivity is
        // "billId".
        billId = getIntent().getStringExtra("billid");
        date = getIntent().getStringExtra("date");
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_order_details;
    }

    private void requestData() {
        // Every showLoading here is matched by hideLoading in both the success and the error
        // callback.
        showLoading();
        OkHttpUtils.post()
                .url("https://api.example/precision/app/dealerReceiving/billDetail")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("billid",billId)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The UI is filled before the loading indicator is hidden.
                processData(response);
                hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                Log.e("TAG", "InOrderDetailsActivity onError()" + e.getMessage());
                // Network failures surface only as a toast of the exception message; the screen
                // keeps its empty layout.
                Toast.makeText(InOrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void processData(String response) {
        IntoVoucherDetailsBean intoVoucherDetailsBean = JSON.parseObject(response, IntoVoucherDetailsBean.class);
        // Only a state of exactly "1" counts as success; any other value, null included, shows the
        // server's msg text instead.
        if ("1".equals(intoVoucherDetailsBean.getState())) {
            showDetails(intoVoucherDetailsBean.getData());
        } else {
            Log.e("TAG", "InOrderDetailsActivity processData()" + intoVoucherDetailsBean.getMsg());
            Toast.makeText(this, intoVoucherDetailsBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showDetails(IntoVoucherDetailsBean.DataBean dataBean){
        // Id and date come from the Intent extras rather than from dataBean.
        tvOrderid.setText(billId);
        tvDate.setText(date);
        tvShipper.setText(dataBean.getShipper());
        tvStatus.setText(dataBean.getStatus());
        tvAssociateid.setText(dataBean.getAssociateid());
        tvType.setText(dataBean.getType());
        tvPattern.setText(dataBean.getPattern());
        tvOperator.setText(dataBean.getOperator());
        tvOrgan.setText(dataBean.getOrgan());
        // Counts are shown after a fixed label, e.g. a totalcount of 5 displays the label followed
        // by 5.
        tvTotalcount.setText("应入库商品："+dataBean.getTotalcount());
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(InOrderDetailsActivity.this, dataBean.getTotallist(),false);
        lvTotalcount.setAdapter(orderGoodsAdapter);
        tvReceivedcount.setText("已入库商品："+dataBean.getReceivedcount());
        // Kept in the field so initListeners' click handler can read goods id, name and count for
        // a tapped row.
        receivedList = dataBean.getReceivedList();
        CompleteIntoAdapter completeAdapter = new CompleteIntoAdapter(InOrderDetailsActivity.this, receivedList,true);
        lvReceivedcount.setAdapter(completeAdapter);
        // Any value other than "0" reveals the panel, including null, because "0".equals(null) is
        // false; the panel is never hidden again here.
        if(!"0".equals(dataBean.getHaserror())){
            rlHaserror.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListeners() {
        lvReceivedcount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is used directly as an index into receivedList, with billId
                // and that entry's goods id, name and count passed as extras.
                intent = new Intent(InOrderDetailsActivity.this, SeeCodeActivity.class);
                intent.putExtra("billId",billId);
                intent.putExtra("goodsId",receivedList.get(position).getGoodsid());
                intent.putExtra("goodsName",receivedList.get(position).getName());
                intent.putExtra("goodsCount",receivedList.get(position).getCount());
                startActivity(intent);
            }
        });
    }

    /**
     * Wired to the views through InOrderDetailsActivity_ViewBinding, not through
     * setOnClickListener calls in this class.
     */
    @OnClick({R.id.rl_haserror, R.id.title_left_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_haserror:
                intent = new Intent(this, ExceptionCodeActivity.class);
                intent.putExtra("billid",billId);
                startActivity(intent);
                break;
            case R.id.title_left_img:
                finish();
                break;
        }
    }

    @BindView(R.id.rl_haserror)
    RelativeLayout rlHaserror;
}
