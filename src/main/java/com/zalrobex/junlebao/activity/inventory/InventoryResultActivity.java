/*
 * Shows the outcome of an inventory-count task and lets the user either restart it or confirm it.
 * The task record arrives as a serializable intent extra in initViews, and initData then posts the
 * dealer id and task id to the server. The JSON reply fills the status icon, the label, the date,
 * two count fields and a list of differences. The title image, the restart button and the confirm
 * button all route through onViewClicked. Restart and confirm each post the same two parameters to
 * their own address and, on a reply whose state is "1", start another screen and finish this one.
 */
package com.zalrobex.junlebao.activity.inventory;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.InventoryDifferenceAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.CheckAffirmBean;
import com.zalrobex.junlebao.bean.gjw.CheckAgainBean;
import com.zalrobex.junlebao.bean.gjw.CheckResultBean;
import com.zalrobex.junlebao.bean.gjw.InventoryBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class InventoryResultActivity extends BaseNewActivity {


    /**
     * Filled by InventoryResultActivity_ViewBinding when the layout is bound; these fields are
     * null before binding and after unbind.
     */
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
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_tinventory)
    TextView tvTinventory;
    @BindView(R.id.tv_ainventory)
    TextView tvAinventory;
    @BindView(R.id.tv_differencecount)
    TextView tvDifferencecount;
    @BindView(R.id.mlv_different)
    MyListView mlvDifferent;
    @BindView(R.id.ll_difference)
    LinearLayout llDifference;
    @BindView(R.id.ll_inventory_success)
    LinearLayout llInventorySuccess;
    @BindView(R.id.ll_inventory_err)
    LinearLayout llInventoryErr;
    @BindView(R.id.btn_reInventory)
    Button btnReInventory;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Shared by the restart and confirm callbacks; each success path overwrites it with a fresh
     * intent before starting the next screen.
     */
    private Intent intent;
    /**
     * The task record passed in by the launching screen. Every request reads its task id, so it
     * must have been set by initViews before any request is sent.
     */
    private InventoryBean.DataBean inventory;
    /**
     * Label shown in tvStatus; showResult sets it only for result codes "1" and "2".
     */
    private String statusText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory_result;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("盘点结果");
        // The extra key must match the one the launching screen used; getSerializableExtra returns
        // null when the key is absent.
        inventory = (InventoryBean.DataBean) getIntent().getSerializableExtra("inventoryInfo");
    }

    @Override
    protected void initData() {
        // Starts the request as soon as data setup runs; the result rows stay unfilled until the
        // reply arrives.
        loadInventoryResult();
    }


    /**
     * 获取盘点结果
     */
    private void loadInventoryResult() {
        // showLoading is matched by hideLoading in both callbacks, so the indicator is removed
        // whether the request fails or succeeds.
        showLoading();
        // The cookie and dealer id are read from PreferenceStore, so a dealer must already be
        // stored there; the task id selects which count the server reports on.
        OkHttpUtils.post()
                .url("https://service.example/precision/app/takeStock/endTask")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("taskid", inventory.getTaskid())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        // On a network error the exception message is shown as a toast and logged.
                        // No retry is made, and the result views keep their layout defaults.
                        Toast.makeText(InventoryResultActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "InventoryResultActivity onError()" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        showResult(response);
                    }
                });
    }

    /**
     * 盘点结果
     *
     * @param response 响应数据
     */
    private void showResult(String response) {
        // A state of "1" marks success. Any other state shows the server's message and leaves the
        // result views unchanged.
        CheckResultBean bean = JSON.parseObject(response, CheckResultBean.class);
        if ("1".equals(bean.getState())) {
            CheckResultBean.DataBean beanData = bean.getData();
            //盘点结果  1：正常 2：异常
            switch (beanData.getResult()) {
                case "1":// 正常
                    statusText = "正常";
                    imgStatus.setImageResource(R.drawable.icon_inventory_normal);
                    llDifference.setVisibility(View.GONE);
                    break;
                case "2":// 异常
                    statusText = "异常";
                    imgStatus.setImageResource(R.drawable.icon_inventory_error);
                    break;
                default:
                    break;
            }
            // The date and the two counts are copied from the reply as text, with no formatting.
            tvStatus.setText(statusText);
            tvDate.setText(beanData.getDate());
            tvAinventory.setText(beanData.getAinventory());
            tvTinventory.setText(beanData.getTinventory());

            // A null difference list hides the panel. A present list, even an empty one, gets an
            // adapter and leaves the panel's visibility as set above, so with result "1" the panel
            // stays hidden even though an adapter is attached.
            List<CheckResultBean.DataBean.DifferenceBean> difference = beanData.getDifference();
            if (difference == null) {
                llDifference.setVisibility(View.GONE);
            } else {
                InventoryDifferenceAdapter differenceAdapter = new InventoryDifferenceAdapter(this, difference);
                mlvDifferent.setAdapter(differenceAdapter);
            }

        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            Log.e("TAG", "InventoryResultActivity processData()" + bean.getMsg());
        }
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Called by the binding's debounced listeners with the clicked view. The view id decides the
     * action, and an id outside these three does nothing.
     */
    @OnClick({R.id.title_left_img, R.id.btn_reInventory, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.btn_reInventory:
                restartInventory();
                break;
            case R.id.btn_confirm:
                confirmInventory();
                break;
        }
    }

    /**
     * 重新盘点
     */
    private void restartInventory() {
        // Uses the same request shape as the result query, with the same loading and error
        // handling; only the address differs.
        showLoading();
        OkHttpUtils.post()
                .url("https://service.example/precision/app/takeStock/beginAgain")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("taskid", inventory.getTaskid())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Toast.makeText(InventoryResultActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "InventoryResultActivity onError()" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        parseAgainResult(response);
                    }

                    // On state "1", opens InventoryAddActivity with the task id under the key
                    // "TaskID" and finishes this screen, so going back does not return here.
                    // Otherwise it shows and logs the server message.
                    private void parseAgainResult(String response) {
                        CheckAgainBean bean = JSON.parseObject(response, CheckAgainBean.class);
                        if ("1".equals(bean.getState())) {
                            intent = new Intent(InventoryResultActivity.this, InventoryAddActivity.class);
                            intent.putExtra("TaskID", inventory.getTaskid());
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(InventoryResultActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            Log.e("TAG", "InventoryDetailsActivity getNetworkData()" + bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 确认盘点结果
     */
    private void confirmInventory() {
        showLoading();

        // Posts the same dealer id and task id. On state "1" it opens InventoryActivity and
        // finishes this screen; otherwise it shows the server message and stays here.
        OkHttpUtils.post()
                .url("https://service.example/precision/app/takeStock/confirmResult")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("taskid", inventory.getTaskid())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        Toast.makeText(InventoryResultActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "InventoryResultActivity onError()" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        parseConfirmResult(response);
                    }

                    private void parseConfirmResult(String response) {
                        CheckAffirmBean bean = JSON.parseObject(response, CheckAffirmBean.class);
                        if ("1".equals(bean.getState())) {
                            intent = new Intent(InventoryResultActivity.this, InventoryActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Log.e("TAG", "InventoryDetailsActivity getData()" + bean.getMsg());
                            Toast.makeText(InventoryResultActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
