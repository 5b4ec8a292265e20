/*
 * Loads one store's details and fills the detail screen with them. The store id comes from the
 * launching Intent. requestData posts it with the dealer id to the details endpoint. On a reply
 * with state "1", fillData writes the text fields and attaches a StoreGoodsAdapter for the goods
 * list. Other replies and network errors only log and show a toast.
 */
package com.zalrobex.junlebao.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.StoreGoodsAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.SubStoreDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 门店详情
 */
public class SubStoreDetailsActivity extends BaseNewActivity {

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
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_cummember)
    TextView tvCummember;
    @BindView(R.id.tv_lmonthng)
    TextView tvLmonthng;
    @BindView(R.id.tv_tmonthng)
    TextView tvTmonthng;
    @BindView(R.id.tv_cumintegral)
    TextView tvCumintegral;
    @BindView(R.id.tv_nglifelongintegral)
    TextView tvNglifelongintegral;
    @BindView(R.id.tv_lmonthintegral)
    TextView tvLmonthintegral;
    @BindView(R.id.tv_tmonthintegral)
    TextView tvTmonthintegral;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.tv_tmonthretailintegral)
    TextView tvTmonthretailintegral;
    @BindView(R.id.tv_tmonthngintegral)
    TextView tvTmonthngintegral;
    @BindView(R.id.tv_tmonthactivityintegral)
    TextView tvTmonthactivityintegral;
    @BindView(R.id.tv_stocktotal)
    TextView tvStocktotal;

    /**
     * Read once in initViews; stays 0 when the Intent carries no "storeId" extra.
     */
    private int storeId;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("门店详情");

        // The default 0 is sent as storeid "0" if the extra is missing.
        storeId = getIntent().getIntExtra("storeId",0);
    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * No loading indicator is shown here, so neither callback hides one.
     */
    private void requestData() {


        // Sends the store id as a string form parameter together with the dealer id and the
        // session cookie.
        OkHttpUtils.post().url("https://api.example/precision/baseInfo/store/details")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())

                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("storeid",storeId + "")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the screen keeps whatever it showed before; only a log line
                // and a toast are produced.
                Log.e("TAG", "SubStoreDetailsActivity onError()" + e.getMessage());
                Toast.makeText(SubStoreDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void handleResponse(String response, int id) {

                handleDetails(response);
            }
        });

    }

    private void handleDetails(String response) {

        // Parsing throws if the body is not valid JSON.
        SubStoreDetailsBean detailsBean = JSON.parseObject(response, SubStoreDetailsBean.class);
        // Only state "1" counts as success; any other state shows the server's msg as a toast.
        if ("1".equals(detailsBean.getState())) {
            fillData(detailsBean.getData());
        }else {
            Log.e("TAG", "SubStoreDetailsActivity getData()" + detailsBean.getMsg());
            showToast(detailsBean.getMsg());
        }
    }

    @SuppressLint("SetTextI18n")
    private void fillData(SubStoreDetailsBean.DataBean data) {

        tvName.setText(data.getName());
        tvLinkman.setText("联系人：" + data.getLinkman());
        tvPhone.setText("手机：" + data.getPhone());
        tvAddress.setText("地址：" + data.getAddress());
        // Appending "" makes a String, so setText(CharSequence) is chosen; an int passed alone
        // would select setText(int), which treats it as a string resource id.
        tvCummember.setText(data.getCummember() + "");
        tvLmonthng.setText(data.getLmonthng() + "");
        tvTmonthng.setText(data.getTmonthng() + "");
        // These values are passed to setText directly, without the "" conversion used for the
        // count fields.
        tvCumintegral.setText(data.getCumintegral());
        tvNglifelongintegral.setText(data.getNglifelongintegral());
        tvLmonthintegral.setText(data.getLmonthintegral());
        tvTmonthintegral.setText(data.getTmonthintegral());
        tvTmonthretailintegral.setText(data.getTmonthretailintegral());
        tvTmonthngintegral.setText(data.getTmonthngintegral());
        tvTmonthactivityintegral.setText(data.getTmonthactivityintegral());
        tvStocktotal.setText(data.getStocktotal() + "");

        List<SubStoreDetailsBean.DataBean.GoodsBean> goodsBean = data.getGoods();

        // A new adapter is attached on each successful load, replacing any earlier goods list.
        StoreGoodsAdapter storeGoodsAdapter = new StoreGoodsAdapter(this, goodsBean);
        listview.setAdapter(storeGoodsAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_store_details;
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.title_left_img, R.id.tv_phone})
    public void onViewClicked(View view) {
        // Switches on the clicked view's id; the back image finishes the activity.
        switch (view.getId()) {
            case R.id.tv_phone:

                break;
            case R.id.title_left_img:
                finish();
                break;
        }
    }
}
