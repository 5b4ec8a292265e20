/*
 * Shows one supplementary stock-take task fetched from the server and lets the user confirm its
 * result. initViews reads the task id from the launching intent. initData posts that id, the
 * dealer id and the session cookie to the task-detail endpoint. handleDetailsResponse stores the
 * returned data and passes it to showDetails, which fills the labels and lists and sets which
 * sections are visible from the task status. The right title text opens ApplyRevampActivity with
 * the same task id. The end button posts to the confirm endpoint; on state "1" it opens
 * SupplementActivity and closes this screen.
 */
package com.zalrobex.junlebao.activity.inventory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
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
import com.zalrobex.junlebao.adapter.inventory.DifferenceAdapter;
import com.zalrobex.junlebao.adapter.inventory.OperatorsAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.CheckAffirmBean;
import com.zalrobex.junlebao.bean.gjw.InventoryDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * The annotated view fields are filled by SupplementDetailsActivity_ViewBinding and set back to
 * null by its unbind, so they are usable only between those two calls.
 */
public class SupplementDetailsActivity extends BaseNewActivity {
    @BindView(R.id.lv_operators)
    MyListView lvOperators;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.ll_difference)
    LinearLayout llDifference;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.btn_end)
    Button btnEnd;
    @BindView(R.id.tv_supplement_name)
    TextView tvSupplementName;
    @BindView(R.id.tv_supplement_id)
    TextView tvSupplementId;
    @BindView(R.id.tv_supplement_start_time)
    TextView tvSupplementStartTime;
    @BindView(R.id.tv_supplement_end_time)
    TextView tvSupplementEndTime;
    @BindView(R.id.tv_creatorname)
    TextView tvCreatorname;
    @BindView(R.id.tv_creatortype)
    TextView tvCreatortype;
    @BindView(R.id.tv_targetname)
    TextView tvTargetname;
    @BindView(R.id.tv_targetrole)
    TextView tvTargetrole;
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
     * Task id from the launching intent, or null if the extra is absent; it is sent with both
     * requests and forwarded to ApplyRevampActivity.
     */
    private String taskId;
    /**
     * Task details from the last successful detail response; null until then. showDetails and
     * updateApplyButton read it without a null check, so they must only run after it is set.
     */
    private InventoryDetailsBean.DataBean data;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("补录详情");
        titleRightTxt.setText("补录申请");
        // initData sends this value, so it has to be read before that request is built.
        taskId = getIntent().getStringExtra("taskId");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The loading indicator is hidden again in both callbacks, so a failed request does not
        // leave it showing.
        showLoading();
        OkHttpUtils
                .post()
                .url("https://api.example/precision/app/takeStock/taskDetail")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("taskid", taskId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "InventoryDetailsActivity onError()" + e.getMessage());
                        Toast.makeText(SupplementDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // The indicator is hidden before the body is handled, so it is already
                        // gone if parsing or view updates throw.
                        hideLoading();
                        handleDetailsResponse(response);
                    }
                });
    }

    private void handleDetailsResponse(String response) {
        // fastjson maps the body onto InventoryDetailsBean. State "1" means success; any other
        // state only logs and toasts the server message, leaving data and the views as they were.
        InventoryDetailsBean inventoryDetailsBean = JSON.parseObject(response, InventoryDetailsBean.class);
        if ("1".equals(inventoryDetailsBean.getState())) {
            data = inventoryDetailsBean.getData();
            showDetails();
        } else {
            Log.e("TAG", "InventoryDetailsActivity processData()" + inventoryDetailsBean.getMsg());
            Toast.makeText(this, "inventoryDetailsBean.getMsg():" + inventoryDetailsBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据状态处理不同界面
     */
    @SuppressLint("SetTextI18n")
    private void showDetails() {
        // This runs first because the status "4" with result "1" case below hides the right title
        // text again, after this call may have shown it.
        updateApplyButton();
        tvSupplementName.setText(data.getTaskname());
        tvSupplementId.setText("补录单号：" + data.getTaskid());
        tvSupplementStartTime.setText("开始时间：" + data.getStarttime());
        tvSupplementEndTime.setText("结束时间：" + data.getEndtime());
        tvCreatorname.setText(data.getCreatorname());
        tvCreatortype.setText(data.getCreatortype());
        tvTargetname.setText(data.getTargetname());
        tvTargetrole.setText(data.getTargetrole());

        String resultStatus = data.getResultStatus();
        List<InventoryDetailsBean.DataBean.OperatorsBean> operatorsBeanList = data.getOperators();
        // A null operator list hides the list view; an empty list still gets an adapter and simply
        // shows no rows.
        if (operatorsBeanList == null) {
            lvOperators.setVisibility(View.GONE);
        } else {
            OperatorsAdapter operatorsAdapter = new OperatorsAdapter(this, operatorsBeanList);
            lvOperators.setAdapter(operatorsAdapter);
        }
        List<InventoryDetailsBean.DataBean.DifferencelistBean> differencelistBeanList = data.getDifferencelist();
        // A null difference list hides the whole difference section, not just its list view.
        if (differencelistBeanList == null) {
            llDifference.setVisibility(View.GONE);
        } else {
            DifferenceAdapter differenceAdapter = new DifferenceAdapter(this, differencelistBeanList, 2);
            listview.setAdapter(differenceAdapter);
        }
        // Visibility follows the task status. "1", "2" and "5" hide the details block, and "3"
        // shows the end button. "4" depends on resultStatus, and any other value leaves the layout
        // as inflated. Example: status "4" with an empty pkstatus and resultStatus "1" first shows
        // the apply text in updateApplyButton, then hides it here along with the differences.
        switch (data.getStatus()) {
            case "1":
            case "2":
                llDetails.setVisibility(View.GONE);
                break;
            case "3":
                btnEnd.setVisibility(View.VISIBLE);
                break;
            case "4":
                // resultStatus "2" keeps the current visibility; any value other than "1" or "2"
                // shows the details block.
                switch (resultStatus) {
                    case "1":
                        llDifference.setVisibility(View.GONE);
                        titleRightTxt.setVisibility(View.GONE);
                        break;
                    case "2":
                        break;
                    default:
                        llDetails.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case "5":
                llDetails.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 更新右上角申请按钮的显示，以及点击跳转
     */
    private void updateApplyButton() {
        // TextUtils.isEmpty treats null as empty, so the apply text is shown for status "4"
        // whether pkstatus is missing or blank.
        if ("4".equals(data.getStatus()) && TextUtils.isEmpty(data.getPkstatus())) {
            titleRightTxt.setVisibility(View.VISIBLE);
            titleRightTxt.setText("补录申请");
            // This listener replaces the one the binding class attached. After this point, clicks
            // on the right title text come here instead of onViewClicked; both paths open
            // ApplyRevampActivity with taskId.
            titleRightTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SupplementDetailsActivity.this, ApplyRevampActivity.class);
                    intent.putExtra("taskId", taskId);
                    startActivity(intent);
                }
            });
        } else {
            titleRightTxt.setVisibility(View.GONE);
            // The view is both hidden and disabled, so it takes no clicks even if something makes
            // it visible again.
            titleRightTxt.setEnabled(false);
        }
    }

    /**
     * Handles clicks from the three views wired in the binding class. The title_right_txt case
     * only applies until updateApplyButton swaps that view's listener.
     */
    @OnClick({R.id.title_left_img, R.id.title_right_txt, R.id.btn_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.title_right_txt:
                Intent intent = new Intent(SupplementDetailsActivity.this, ApplyRevampActivity.class);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
                break;
            case R.id.btn_end:
                submitConfirm();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplement_details;
    }

    /**
     * Sends the same dealer and task ids to the confirm endpoint. It is reached from btnEnd, which
     * showDetails makes visible for status "3".
     */
    private void submitConfirm() {
        showLoading();
        OkHttpUtils
                .post()
                .url("https://api.example/precision/app/takeStock/confirmResult")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("taskid", taskId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "InventoryDetailsActivity onError()" + e.getMessage());
                        Toast.makeText(SupplementDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        handleConfirmResponse(response);
                    }
                });
    }

    private void handleConfirmResponse(String response) {
        CheckAffirmBean checkAffirmBean = JSON.parseObject(response, CheckAffirmBean.class);
        // On success this opens SupplementActivity and finishes, so Back does not return to the
        // confirmed task. On failure the screen stays open and shows the server message.
        if ("1".equals(checkAffirmBean.getState())) {
            Intent intent = new Intent(SupplementDetailsActivity.this, SupplementActivity.class);
            startActivity(intent);
            finish();
        } else {
            Log.e("TAG", "InventoryDetailsActivity getData()" + checkAffirmBean.getMsg());
            Toast.makeText(this, checkAffirmBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
