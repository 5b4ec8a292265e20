/*
 * Shows the details of one store receiving (inbound) bill looked up by bill number. initViews
 * reads the store id and bill id from the launching Intent, and initData posts them with the
 * dealer id and saved cookie to the bill-detail endpoint. The response callback parses the JSON
 * and fills the header fields and two goods lists. The parsed data is kept in a field so the
 * received-list click handler can look up the tapped goods later. Tapping a received row opens its
 * codes, and tapping the error row opens the exception codes for the same bill.
 */
package com.zalrobex.junlebao.activity;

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
import com.zalrobex.junlebao.adapter.OrderGoodsIntoAdapter;
import com.zalrobex.junlebao.adapter.ReceiveOrderGoodsIntoAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.SubStoreInOrderDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 根据单号查询单据详情
 */
public class SubStoreInOrderDetailsActivity extends BaseNewActivity {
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
    @BindView(R.id.lv_totalcount)
    MyListView lvTotalcount;
    @BindView(R.id.tv_receivedcount)
    TextView tvReceivedcount;
    @BindView(R.id.lv_receivedcount)
    MyListView lvReceivedcount;
    @BindView(R.id.rl_haserror)
    RelativeLayout rlHaserror;

    /**
     * Defaults to -1 when the launching Intent has no storeId extra, and is sent as text, so a
     * missing extra posts storeid "-1".
     */
    private int storeId;//门店Id
    /**
     * Null if the Intent carries no billId extra; it is both sent in the request and shown as the
     * order number.
     */
    private String billId;//入库单id
    /**
     * Set only when the response state is "1". Until then it is null, and both showBillDetail and
     * the item click handler read it.
     */
    private SubStoreInOrderDetailsBean.DataBean data;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("入库单详情");
        storeId = getIntent().getIntExtra("storeId", -1);
        billId = getIntent().getStringExtra("billId");
    }

    @Override
    protected void initData() {
        // This only starts the bill-detail request. Views are filled later, in the response
        // callback.
        requestData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_in_order_details;
    }

    /**
     * Posts dealerid, billid and storeid as form parameters, so billId and storeId must already be
     * read from the Intent. onError shows the exception message in a toast, and onResponse hands
     * the raw body to processData.
     */
    private void requestData() {

        // 申请数据
        OkHttpUtils
                .post()
                .url("https://shop-api.example/precision/app/storeReceiving/billDetail")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("billid", billId)
                .addParams("storeid", storeId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "SubStoreInOrderDetailsActivity onError()" + e.getMessage());
                        Toast.makeText(SubStoreInOrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        processData(response);
                    }
                });
    }

    private void processData(String response) {
        // 解析数据
        SubStoreInOrderDetailsBean bean = JSON.parseObject(response, SubStoreInOrderDetailsBean.class);
        // Comparing from the literal keeps a null state on the error branch instead of throwing;
        // any value other than "1" is treated as a failure and its msg is shown.
        if ("1".equals(bean.getState())) {
            data = bean.getData();
            showBillDetail();
        } else {
            Log.e("TAG", "SubStoreInOrderDetailsActivity processData()" + bean.getMsg());
            Toast.makeText(SubStoreInOrderDetailsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showBillDetail() {
        tvOrderid.setText(billId);
        // The date row is hidden on this inbound screen rather than filled.
        tvDate.setVisibility(View.GONE);
        tvOperator.setText(data.getOperator());
        tvShipper.setText(data.getShipper());
        tvStatus.setText(data.getStatus());
        tvAssociateid.setText(data.getAssociateid());
        tvType.setText(data.getType());
        tvPattern.setText(data.getPattern());
        tvOrgan.setText(data.getOrgan());
        // Each count is shown after a label, e.g. a total count of 5 reads 应入库商品：5.
        tvTotalcount.setText("应入库商品：" + data.getTotalcount());
        OrderGoodsIntoAdapter orderGoodsIntoAdapter = new OrderGoodsIntoAdapter(this, data.getTotallist(), false);
        lvTotalcount.setAdapter(orderGoodsIntoAdapter);
        tvReceivedcount.setText("已入库商品：" + data.getReceivedcount());
        ReceiveOrderGoodsIntoAdapter receiveOrderGoodsIntoAdapter = new ReceiveOrderGoodsIntoAdapter(this, data.getReceivedList(), true);
        lvReceivedcount.setAdapter(receiveOrderGoodsIntoAdapter);
        // position is used as an index into data.getReceivedList(), the same list the received
        // adapter was built from, so the tapped row's goods id, name and count go to
        // SeeCodeActivity along with the bill id.
        lvReceivedcount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SubStoreInOrderDetailsActivity.this, SeeCodeActivity.class);
                intent.putExtra("billId", billId);
                intent.putExtra("goodsId", data.getReceivedList().get(position).getGoodsid());
                intent.putExtra("goodsName", data.getReceivedList().get(position).getName());
                intent.putExtra("goodsCount", data.getReceivedList().get(position).getCount());
                startActivity(intent);
            }
        });
        // Any value other than "0", including a null haserror, makes the error row visible;
        // nothing here hides it again, so otherwise it keeps the visibility the layout gives it.
        if (!"0".equals(data.getHaserror())) {
            rlHaserror.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The binding class routes both the back image and the error row here, so the switch on view
     * id decides which action runs.
     */
    @OnClick({R.id.title_left_img, R.id.rl_haserror})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.rl_haserror:
                Intent intent = new Intent(SubStoreInOrderDetailsActivity.this, ExceptionCodeActivity.class);
                // The extra key here is lower-case billid, while SeeCodeActivity receives billId;
                // each must match the key its target activity reads.
                intent.putExtra("billid", billId);
                startActivity(intent);
                break;
        }
    }
}
