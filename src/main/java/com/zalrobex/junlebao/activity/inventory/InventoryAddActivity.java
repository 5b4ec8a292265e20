/*
 * Lets a user collect scanned or typed codes for one stocktake task and send them to the server.
 * Codes reach scanList only through the EventBus StringPair subscriber, which rejects duplicate
 * values. addScanCode classifies typed text and posts a StringPair, and a CodeMessage event
 * removes an entry. buildScanData joins the list into a comma-separated string, and an empty
 * result decides between submitInventory (send the codes) and submitOutOfStock (report no stock
 * and move to the details screen). The activity must stay registered with EventBus from initViews
 * until onDestroy, or add and remove events do not arrive.
 */
package com.zalrobex.junlebao.activity.inventory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.CodeAdapter;
import com.zalrobex.junlebao.adapter.inventory.SubmitGetReviewProgressAdapter;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.CheckAffirmBean;
import com.zalrobex.junlebao.bean.gjw.NoStockBean;
import com.zalrobex.junlebao.event.CodeMessage;
import com.zalrobex.junlebao.event.StringPair;
import com.zalrobex.junlebao.util.CameraPermissionHelper;
import com.zalrobex.junlebao.util.CodeValidator;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 盘点增加页面
 */
public class InventoryAddActivity extends BaseNewActivity {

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
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_scanTotalCount)
    TextView tvScanTotalCount;
    @BindView(R.id.lv_scanGoods)
    MyListView lvScanGoods;
    @BindView(R.id.btn_submitNumber)
    Button btnSubmitNumber;
    @BindView(R.id.btn_submit_record)
    Button btnSubmitRecord;
    @BindView(R.id.btn_inventory_progress)
    Button btnInventoryProgress;

    /**
     * Read from the launching Intent's "TaskID" extra and sent as taskid in both POST requests. It
     * is forwarded under the key "taskId" to the record and details screens and under "planId" to
     * the progress screen.
     */
    private String taskId;
    /**
     * Each entry's key is the code kind, "箱码" or "听码" as set by addScanCode, and its value is the
     * code text; the StringPair subscriber keeps values unique.
     */
    private List<StringPair> scanList = new ArrayList<>();//扫码列表
    private CodeAdapter codeAdapter;//扫码列表适配器
    /**
     * Held in a field so that the dialog's own negative callback can dismiss it.
     */
    private MaterialDialog endInventoryDialog;
    /**
     * Held in a field so that the dialog's button callbacks can dismiss it.
     */
    private MaterialDialog submitProgressDialog;

    @Override
    protected void initViews() {
        // Registered before any code can be posted; the matching unregister is in onDestroy, and
        // the subscribers below change scanList only while the activity is registered.
        EventBus.getDefault().register(this);
        titleCenterTxt.setText("盘点增加");
        titleRightTxt.setText("结束盘点");

        taskId = getIntent().getStringExtra("TaskID");
        // Must run after the views are bound, because it attaches the adapter to lvScanGoods and
        // writes the starting "0箱0个" total.
        initCodeList();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    /**
     * One handler for all eight bound clickable views. et_add is bound but has no case below, so
     * tapping the text field does nothing here.
     */
    @OnClick({R.id.title_left_img, R.id.title_right_txt, R.id.ll_scan, R.id.et_add, R.id.btn_add, R.id.btn_submitNumber, R.id.btn_submit_record, R.id.btn_inventory_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                addScanCode();
                break;
            case R.id.title_left_img:
                finish();
                break;
            case R.id.ll_scan:
                CameraPermissionHelper.openScanner(this, "5");
                break;
            case R.id.btn_submitNumber:
                // An empty result means scanList has no entries. The user must then confirm that
                // nothing is left to scan before the task is reported out of stock; otherwise the
                // listed codes are submitted directly.
                if (TextUtils.isEmpty(buildScanData())) {
                    new MaterialDialog.Builder(this).canceledOnTouchOutside(false)
                            .backgroundColorRes(R.color.white)
                            .titleColorRes(R.color.main_color)
                            .iconRes(R.drawable.icon_dlg_err)
                            .contentColorRes(R.color.red)
                            .positiveColorRes(R.color.main_color)
                            .negativeColorRes(R.color.main_color)
                            .title("提示")
                            .content("确定没有其他商品码可以扫了吗？")
                            .contentGravity(GravityEnum.CENTER)
                            .positiveText("确定").negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                    submitOutOfStock();
                                }
                            }).show();

                } else {
                    submitInventory();
                }
                break;
            case R.id.btn_submit_record:
                Intent intent = new Intent(InventoryAddActivity.this, SubmitRecordActivity.class);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
                break;
            case R.id.btn_inventory_progress:
                // The same task id goes out under "planId" here, but under "taskId" to the record
                // and details screens.
                Intent progressIntent = new Intent(InventoryAddActivity.this, ReviewProgressActivity.class);
                progressIntent.putExtra("planId", taskId);
                startActivity(progressIntent);
                break;
            case R.id.title_right_txt:
                showEndInventoryDialog();
                break;
        }
    }

    /**
     * 查询无货跳关
     */
    private void submitOutOfStock() {
        // Posts only the dealer's org id and the task id with the saved cookie; no code list is
        // sent. Both callbacks hide the loading indicator before handling the result.
        showLoading();
        OkHttpUtils.post()
                .url("https://api.stocktake.example/precision/app/takeStock/OutOfStocks")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("taskid", taskId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        handleOutOfStockResponse(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        showToast(e.getMessage());
                        Log.e("TAG", "InventoryAddActivity onError()" + e.getMessage());
                    }
                });
    }

    /**
     * Only a state of "1" counts as success. The details screen for this task then opens and this
     * activity finishes. Any other state shows the server's message and leaves the user on this
     * screen.
     */
    private void handleOutOfStockResponse(String response) {
        NoStockBean resultBean = JSON.parseObject(response, NoStockBean.class);
        if ("1".equals(resultBean.getState())) {
            showToast("操作成功");
            Intent intent = new Intent(InventoryAddActivity.this, InventoryDetailsActivity.class);
            intent.putExtra("taskId", taskId);
            startActivity(intent);
            finish();
        } else {
            showToast(resultBean.getMsg());
            Log.e("TAG", "InventoryAddActivity getStatus()" + resultBean.getMsg());
        }
    }

    /**
     * 显示结束提示
     */
    private void showEndInventoryDialog() {
        // Ending is allowed only when no codes are pending. With an empty list the positive button
        // reports out of stock through submitOutOfStock; otherwise it only shows a toast asking
        // the user to delete or submit the codes first.
        endInventoryDialog = new MaterialDialog.Builder(this).canceledOnTouchOutside(false)
                .backgroundColorRes(R.color.white)
                .titleGravity(GravityEnum.CENTER)
                .titleColorRes(R.color.main_color)
                .iconRes(R.drawable.icon_dlg_err)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .title("结束盘点")
                .content("是否确定结束本次盘点活动？")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("确定").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        if (TextUtils.isEmpty(buildScanData())) {
                            submitOutOfStock();
                        } else {
                            showToast("确定结束盘点，请先删除或提交现有数码");
                        }
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        endInventoryDialog.dismiss();
                    }
                }).build();
        endInventoryDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so that no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory_add;
    }

    /**
     * 初始化扫码列表及其适配器
     */
    private void initCodeList() {
        // scanList is cleared, never reassigned, so every later add, remove or clear changes the
        // list that is handed to the adapter here.
        scanList.clear();
        codeAdapter = new CodeAdapter(this, scanList);
        lvScanGoods.setAdapter(codeAdapter);
        updateScanCount();
    }

    @SuppressLint("SetTextI18n")
    private void updateScanCount() {
        // Counts entries by key: "箱码" counts as a box and "听码" as a single unit, and any other key
        // is counted in neither. For example, two box codes and one can code give "盘点总数：2箱1个", and
        // an empty list gives "盘点总数：0箱0个".
        int boxCount = 0;
        int canCount = 0;
        for (StringPair stringPair : scanList) {
            if ("箱码".equals(stringPair.getKey())) {
                boxCount++;
            } else if ("听码".equals(stringPair.getKey())) {
                canCount++;
            }
        }
        tvScanTotalCount.setText("盘点总数：" + (boxCount == 0 ? "0箱" : (boxCount + "箱")) + (canCount == 0 ? "0个" : (canCount + "个")));
    }

    /**
     * 移除条码并刷新记总数的TextView和listView
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(CodeMessage messageEvent) {
        // Runs on the main thread, so scanList and the views are touched only from the UI thread.
        // The total is recomputed before the adapter redraws, the same order used when a code is
        // added.
        scanList.remove(messageEvent.getCode());
        updateScanCount();
        codeAdapter.notifyDataSetChanged();
    }

    /**
     * 添加条码并刷新记总数的TextView和listView
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(StringPair messageEvent) {
        {
            // The duplicate test compares values only, so the same code text is rejected whatever
            // its key. The loop does not stop at the first match, but the flag keeps a repeat out
            // of the list.
            boolean flag = false;//判断List中是否有重复的元素
            for (int i = 0; i < scanList.size(); i++) {
                if (messageEvent.getValue().equals(scanList.get(i).getValue())) {
                    // 0 is the value of Toast.LENGTH_SHORT.
                    Toast.makeText(InventoryAddActivity.this, getResources().getString(R.string.scan_repeat), 0).show();
                    flag = true;
                }
            }
            if (!flag) {
                // Only a value not already present reaches the list, followed by the same
                // count-then-redraw refresh used on removal.
                scanList.add(messageEvent);
                updateScanCount();
                codeAdapter.notifyDataSetChanged();
                Toast.makeText(InventoryAddActivity.this, getResources().getString(R.string.scan_success), 0).show();
            }
        }
    }

    /**
     * 添加手动输入的数码
     */
    private void addScanCode() {
        // Input is trimmed first. The numeric check runs before the barcode check, so text
        // accepted by both is treated as a can code (听码). The entry is posted to EventBus rather
        // than added here, so the StringPair subscriber applies the same duplicate check to typed
        // codes.
        String addNumber = etAdd.getText().toString().trim();
        if (!TextUtils.isEmpty(addNumber)) {
            if (CodeValidator.isValidNumericCode(addNumber)) {//听码
                EventBus.getDefault().post(new StringPair("听码", addNumber));
            } else if (CodeValidator.isValidBarcode(addNumber)) {//箱码
                EventBus.getDefault().post(new StringPair("箱码", addNumber));
            } else {//无法识别
                showToast("无效码");
            }
        } else {
            showToast("请输入数码");
        }
        // The field is cleared in every branch, including empty and invalid input.
        etAdd.setText("");
    }

    /**
     * 从扫码列表中提取数码并拼接成以逗号分隔的字符串
     */
    private String buildScanData() {
        // Appends each value followed by a comma, then drops the last comma: values A and B give
        // "A,B,", trimmed to "A,B". An empty list gives "", which callers treat as nothing to
        // submit.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < scanList.size(); i++) {
            builder.append(scanList.get(i).getValue());
            builder.append(",");
        }
        String sendData = builder.toString();
        if (!"".equals(sendData) && sendData.length() > 0) {
            sendData = sendData.substring(0, sendData.length() - 1);
        }
        return sendData;
    }

    /**
     * 提交数码
     */
    private void submitInventory() {
        // Sends the comma-joined codes as the data parameter along with the dealer and task ids.
        // scanList is not cleared here; only the buttons of the success dialog clear it, so after
        // a failure the codes remain for another try.
        showLoading();
        OkHttpUtils.post()
                .url("https://api.stocktake.example/precision/app/takeStock/submit")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("taskid", taskId)
                .addParams("data", buildScanData())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        handleSubmitResponse(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "InventoryAddActivity onError()" + e.getMessage());
                        Toast.makeText(InventoryAddActivity.this, e.getMessage(), 0).show();
                        hideLoading();
                    }
                });
    }

    private void handleSubmitResponse(String response) {
        // The parsed result is stored as JSON under the preference key "提交成功得到的进度" before the
        // state is checked, so it is saved on failure too. Both branches clear
        // AppConfig.selectedItems and AppConfig.pendingItems.
        CheckAffirmBean resultBean = JSON.parseObject(response, CheckAffirmBean.class);
        PreferenceStore.saveString(MyApp.instance, "提交成功得到的进度", JSON.toJSONString(resultBean));
        if ("1".equals(resultBean.getState())) {
            //提交成功
            String message = resultBean.getMsg();
            CheckAffirmBean.DataBean data = resultBean.getData();
            AppConfig.selectedItems.clear();
            AppConfig.pendingItems.clear();
            //弹出进度提示框
            showSubmitResultDialog(message, data);
        } else {
            //提交失败
            AppConfig.selectedItems.clear();
            AppConfig.pendingItems.clear();
            //弹出显示原因的对话框
            showErrorDialog(resultBean.getMsg());
        }
    }

    /**
     * 显示商品总量、成功提交数量、进度列表和最后的描述
     *
     * @param message 显示的消息
     * @param data    显示的数据
     */
    @SuppressLint("SetTextI18n")
    private void showSubmitResultDialog(String message, CheckAffirmBean.DataBean data) {
        // The dialog body is a custom layout. getInventoryOnline fills the total label,
        // getInventoryOffline fills the submitted label, and getScheduleVoList feeds the progress
        // list.
        View view = View.inflate(InventoryAddActivity.this, R.layout.review_progress_dialog, null);
        //找控件
        ListView lv_progress = view.findViewById(R.id.mlv_review_progress);
        TextView tv_totalQuantity = view.findViewById(R.id.tv_review_progress_total_goods);
        TextView tv_successQuantity = view.findViewById(R.id.tv_review_progress_already_submit_quantity);
        TextView tv_msg = view.findViewById(R.id.tv_succeed_msg);
        //赋值
        tv_totalQuantity.setText("商品总量：" + data.getInventoryOnline());
        tv_successQuantity.setText("已提交：" + data.getInventoryOffline());
        tv_msg.setText(message);
        lv_progress.setAdapter(new SubmitGetReviewProgressAdapter(MyApp.instance, data.getScheduleVoList()));

        submitProgressDialog = new MaterialDialog.Builder(this).canceledOnTouchOutside(false)
                .iconRes(R.drawable.icon_dlg_success)
                .title("提交成功！")
                .titleGravity(GravityEnum.CENTER)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .customView(view, true)
                .contentGravity(GravityEnum.CENTER)
                .positiveText("继续盘点").negativeText("返回")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        //点击继续盘点按钮
                        submitProgressDialog.dismiss();
                        // Continuing keeps the activity open but empties scanList, because those
                        // codes were accepted; the total returns to "0箱0个".
                        scanList.clear();
                        updateScanCount();
                        codeAdapter.notifyDataSetChanged();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                        //点击返回按钮
                        submitProgressDialog.dismiss();
                        // Returning finishes the activity; the list is then cleared and refreshed
                        // the same way as when continuing.
                        finish();
                        scanList.clear();
                        updateScanCount();
                        codeAdapter.notifyDataSetChanged();
                    }
                })
                .build();
        submitProgressDialog.show();
    }
}
