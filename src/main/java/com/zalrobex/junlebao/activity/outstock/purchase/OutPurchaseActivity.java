/*
 * Runs an outbound-shipment screen for one order passed in the launching Intent. It restores codes
 * scanned earlier from CacheHelper under the order number, loads the order's goods list from the
 * server, and collects new codes from the scanner or the text box into scanList. New codes typed
 * in the box go through EventBus to the StringPair subscriber, which rejects duplicate values and
 * refreshes the box/unit counter. submitCodes sends the joined list with deliveryType and
 * submitStatus, and handleSubmitResult branches on the response state: a success dialog, a
 * split-order question, OutErrorCodeActivity, or a redirect. Results from those follow-ups return
 * through onActivityResult and trigger another submission, while onDestroy writes scanList back to
 * the cache.
 */
package com.zalrobex.junlebao.activity.outstock.purchase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementActivity;
import com.zalrobex.junlebao.adapter.CodeAdapter;
import com.zalrobex.junlebao.adapter.GoodsAdapter;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.ConfirmOutStorageBean;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;
import com.zalrobex.junlebao.bean.gjw.SubmitSellOutWarehouseBean;
import com.zalrobex.junlebao.event.CodeMessage;
import com.zalrobex.junlebao.event.StringPair;
import com.zalrobex.junlebao.util.CacheHelper;
import com.zalrobex.junlebao.util.CameraPermissionHelper;
import com.zalrobex.junlebao.util.CodeValidator;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购出库
 */
public class OutPurchaseActivity extends BaseNewActivity {

    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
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

    /**
     * Holds the most recently built MaterialDialog so its own positive callback can dismiss it;
     * showEmptyDialog and showOutSuccessDialog each overwrite it.
     */
    private MaterialDialog dialog;
    /**
     * Read from the "deliverytype" extra, -1 when absent; it picks the title, is sent with every
     * submission and is forwarded to OutErrorCodeActivity.
     */
    private int deliveryType;
    /**
     * The order being shipped; its number keys the scan cache and both requests send its seller
     * org id and number, so initViews must set it before initData or onDestroy read it.
     */
    private InPurchaseOrderBean.DataBean order;
    private CodeAdapter scanAdapter;

    /**
     * Scanned codes in scan order; each key is "箱码" or "听码" and each value is the code itself. The
     * StringPair subscriber rejects repeated values, and the same list instance is given to
     * scanAdapter, so every change must be followed by notifyDataSetChanged.
     */
    private List<StringPair> scanList = new ArrayList<>();
    /**
     * Sent as the "status" parameter: 0 for a normal submission, 1 once the user has agreed to
     * split the order after a shortage response.
     */
    private int submitStatus = 0;
    /**
     * Error codes from the last submit response with state 1, 2 or 3; removeErrorCodes reads it,
     * so it is only filled after such a response.
     */
    private List<SubmitSellOutWarehouseBean.DataBean.ErrorlistBean> errorList;
    /**
     * Body of the split-confirmation dialog, one line per short item, built in the state "2"
     * branch.
     */
    private String shortageMessage = "";

    /**
     * Summary values copied from the last submit response with state 1, 2 or 3 and shown by
     * showOutSuccessDialog.
     */
    private String orderId, date, goodsCount, target, deliveryMode, status;

    @Override
    protected void initViews() {

        // Registered here and unregistered in onDestroy; codes from addInputCode reach scanList
        // only through this subscription.
        EventBus.getDefault().register(this);

        // The caller stores the order under "order"; every later step reads it without a null
        // check.
        order = (InPurchaseOrderBean.DataBean) getIntent().getSerializableExtra("order");
        deliveryType = getIntent().getIntExtra("deliverytype", -1);

        // Restores codes scanned on an earlier visit to this order; onDestroy writes the list back
        // under the same order number.
        CacheHelper.addAllFromCache(order.getNo(), scanList);

        // Only types 0 and 7 set a title; any other value, including the -1 default, keeps the
        // title from the layout.
        switch (deliveryType) {
            case 0:
                titleCenterTxt.setText("采购出库");
                break;

            case 7:
                titleCenterTxt.setText("换货出库");
                break;
        }

    }

    @Override
    protected void initData() {
        // Local views are filled first, then the goods list is requested; both steps read order.
        initOrderViews();
        confirmOut();
    }

    @Override
    protected void initListeners() {

    }

    @SuppressLint("SetTextI18n")
    private void initOrderViews() {
        tvOrderid.setText("订单号：" + order.getNo());
        tvTarget.setText("出库目标：" + order.getBuyerUserName());
        // Placeholder only; refreshScanCount at the end of this method replaces it with the
        // restored counts.
        tvScanTotalCount.setText("商品总数：");

        tvTotalcount.setText("商品总数：" + order.getTotalProCodeNum() + AppConfig.unit);

        // The adapter is given scanList itself, so additions and removals elsewhere appear after
        // notifyDataSetChanged.
        scanAdapter = new CodeAdapter(this, scanList);
        lvScanGoods.setAdapter(scanAdapter);

        refreshScanCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_purchase;
    }

    /*
     * EventBus
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saving before unregistering keeps unsubmitted scans for the next visit; every path that
        // ships or discards the codes clears the list first, so an empty list is stored then.
        CacheHelper.putList(order.getNo(), scanList);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles a removal event for a code, then refreshes the counter and the list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(CodeMessage event) {
        scanList.remove(event.getCode());
        refreshScanCount();
        scanAdapter.notifyDataSetChanged();
    }

    /**
     * Receives every StringPair posted on EventBus, including those from addInputCode;
     * ThreadMode.MAIN delivers on the UI thread, so the adapter and views can be touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(StringPair pair) {

        // 添加到集合前进行判断集合中是否存在重复

        boolean isRepeat = false;
        // Compares values only, so a code already present under either key counts as a repeat; the
        // loop keeps going after a match but adds nothing.
        for (int i = 0; i < scanList.size(); i++) {
            if (pair.getValue().equals(scanList.get(i).getValue())) {
                showToast(getResources().getString(R.string.scan_repeat));
                isRepeat = true;
            }
        }

        if (!isRepeat) {
            scanList.add(pair);
            refreshScanCount();
            scanAdapter.notifyDataSetChanged();
            showToast(getResources().getString(R.string.scan_success));
        }

    }

    @SuppressLint("SetTextI18n")
    private void refreshScanCount() {
        // Counts entries by key, and entries with any other key are in neither count; for example
        // two "箱码" and three "听码" entries give "商品总数：2箱3个".
        int boxCount = 0;
        int codeCount = 0;
        for (StringPair pair : scanList) {
            if ("箱码".equals(pair.getKey())) {
                boxCount++;
            } else if ("听码".equals(pair.getKey())) {
                codeCount++;
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append("商品总数：");
        builder.append(boxCount == 0 ? "0箱" : boxCount + "箱");
        builder.append(codeCount == 0 ? "0个" : codeCount + "个");
        tvScanTotalCount.setText(builder.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches only on the resultCode the child returns, so any child activity returning 201
        // or 202 takes these paths; other codes, including cancellation, do nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // 移除扫码列表中差错的条码
        // 差错数码 ： resultCode == 201
        if (resultCode == 201) {
            // 剔除差错数码
            removeErrorCodes();
            // After dropping error codes the order is resubmitted as a normal, non-split shipment.
            submitStatus = 0;
            refreshScanCount();
            scanAdapter.notifyDataSetChanged();
            // If every scanned code was an error code the list is now empty and submitCodes only
            // shows the empty dialog.
            submitCodes();
        }
        // 短出 ： resultCode == 202 ， 需要提交POST ， 拆单
        else if (resultCode == 202) {
            // Resubmits the unchanged list as a split order.
            submitStatus = 1; // 拆单标记
            submitCodes();
        }

    }

    /**
     * 移除扫码列表中差错数码
     */
    private void removeErrorCodes() {
        // Relies on errorList stored by the state "3" response that opened the error screen. For
        // each listed code only the first entry with the same value is removed, and the break
        // right after removal keeps the index loop from skipping the entry that shifts into that
        // slot.
        for (SubmitSellOutWarehouseBean.DataBean.ErrorlistBean bean : errorList) {
            List<String> list = bean.getList();
            for (String code : list) {
                for (int i = 0; i < scanList.size(); i++) {
                    if (scanList.get(i).getValue().equals(code)) {
                        scanList.remove(i);
                        break;
                    }
                }
            }
        }
    }

    @OnClick({R.id.title_left_img, R.id.ll_scan, R.id.btn_add, R.id.btn_submitNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img: // 返回
                finish();
                break;

            case R.id.ll_scan: // 扫码
                CameraPermissionHelper.openScanner(this, "3");
                break;

            case R.id.btn_add: // 添加到列表
                addInputCode();
                break;

            case R.id.btn_submitNumber: // 提交接口

                // With no codes this only shows the empty dialog and sends nothing.
                submitCodes();
                break;
        }
    }

    /**
     * 提交文本框输入的数码，箱码和听码都要做处理
     */
    private void addInputCode() {
        // The numeric check runs first, so a code accepted by both validators is keyed "听码". The
        // code is posted to EventBus rather than added directly, so it gets the same duplicate
        // check as every other StringPair.
        String code = etAdd.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            if (CodeValidator.isValidNumericCode(code)) {
                EventBus.getDefault().post(new StringPair("听码", code));
            } else if (CodeValidator.isValidBarcode(code)) {
                EventBus.getDefault().post(new StringPair("箱码", code));
            } else {
                showToast("无效码");
            }
        } else {
            showToast("请输入数码");
        }
        // The box is cleared in every case, including invalid or empty input.
        etAdd.setText("");
    }

    private void showEmptyDialog() {
        // Stored in the field so the positive callback below can dismiss this same dialog.
        dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("注意").iconRes(R.drawable.icon_dlg_err)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .content("没有添加数码" + "\n" + "请扫码或输入数码进行出库")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void showOutSuccessDialog() {
        // Inflated without a parent because it becomes the dialog's custom view; the texts use the
        // fields set by the last submit response.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);
        TextView tvOrderid = view.findViewById(R.id.dlg_tv_orderid);
        TextView tvDate = view.findViewById(R.id.dlg_tv_date);
        TextView tvGoodsCount = view.findViewById(R.id.dlg_tv_goodscount);
        TextView tvTarget = view.findViewById(R.id.dlg_tv_target);
        TextView tvDeliveryMode = view.findViewById(R.id.dlg_tv_deliverymode);
        TextView tvStatus = view.findViewById(R.id.dlg_tv_status);

        tvOrderid.setText("出库单号：" + orderId);
        tvDate.setText("出库时间：" + date);
        tvGoodsCount.setText("出库数量：" + goodsCount);
        tvTarget.setText("出库目标：" + target);
        tvDeliveryMode.setText("出库方式：" + deliveryMode);
        tvStatus.setText("状态：" + status);

        dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("出库成功！").iconRes(R.drawable.icon_dlg_success)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .contentGravity(GravityEnum.CENTER)
                .customView(view,false)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        dialog.dismiss();
                        // Clearing before finish makes onDestroy cache an empty list, so shipped
                        // codes are not restored next time.
                        scanList.clear();
                        finish();
                    }
                })
                .build();
        dialog.show();
    }

    private void confirmOut() {
        // The loading indicator stays up until one of the two callbacks runs; both hide it.
        showLoading();
        OkHttpUtils.post()
                .url("https://app-server.example/precision/m/orders/confirmOut")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("sellerOrgId", order.getSellerOrgId())
                .addParams("no", order.getNo())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        showGoodsList(response);
                        hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "OutPurchaseActivity onError()" + e.getMessage());
                        Toast.makeText(OutPurchaseActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                });

    }

    private void showGoodsList(String response) {
        // Only state 1 fills lvGoods with a new GoodsAdapter; any other state leaves the list as
        // it was and shows a toast.
        ConfirmOutStorageBean bean = JSON.parseObject(response, ConfirmOutStorageBean.class);
        if (bean.getState() == 1) {
            List<ConfirmOutStorageBean.DataBean> data = bean.getData();
            GoodsAdapter adapter = new GoodsAdapter(OutPurchaseActivity.this, data);
            lvGoods.setAdapter(adapter);
        } else {
            Toast.makeText(this, "没有可用数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提交条码
     */
    private void submitCodes() {
        // This guard also means joinScanCodes never returns an empty string for a request.
        if (scanList.size() == 0) {
            showEmptyDialog();
            return;
        }

        // Sends the seller org id as dealerid, the delivery type, order number, current
        // submitStatus and the comma-joined code values; unlike confirmOut, no loading indicator
        // is shown.
        OkHttpUtils.post()
                .url("https://app-server.example/precision/app/delivery/submitCodes")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", order.getSellerOrgId())
                .addParams("deliverytype", deliveryType + "")
                .addParams("orderid", order.getNo())
                .addParams("status", submitStatus + "")
                .addParams("data", joinScanCodes())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleSubmitResult(response); // 处理提交逻辑
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only reports the message; scanList and submitStatus
                        // stay as they were, so the user can submit again.
                        Toast.makeText(OutPurchaseActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "OutPurchaseActivity onError()" + e.getMessage());
                    }
                });
    }

    /**
     * 将集合中的码拼接起来，逗号隔开
     */
    private String joinScanCodes() {
        // Appends each value plus a comma, then drops the final comma; values "A1" and "B2" become
        // "A1,B2", and an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < scanList.size(); i++) {
            builder.append(scanList.get(i).getValue()).append(",");
        }
        if (builder.toString().length() > 0) {
            return builder.toString().substring(0, builder.toString().length() - 1);
        }
        return builder.toString();
    }

    /**
     * 处理提交逻辑
     */
    private void handleSubmitResult(String response) {
        // The state is compared as a string, so a missing or unknown state falls through to the
        // last branch. Only states 1, 2 and 3 copy the summary fields and errorList.
        SubmitSellOutWarehouseBean bean = JSON.parseObject(response, SubmitSellOutWarehouseBean.class);
        if ("1".equals(bean.getState())) { // 成功出库
            SubmitSellOutWarehouseBean.DataBean data = bean.getData();

            orderId = data.getOrderid();
            target = data.getTarget();
            date =  data.getDate();
            status = data.getStatus();
            deliveryMode = data.getDeliverymode();
            goodsCount = data.getGoodscount();
            errorList = data.getErrorlist();

            showOutSuccessDialog();

        } else if ("2".equals(bean.getState())) { // 短出，弹出警告框，是否拆单，是-拆单出库，否-取消本次出库操作
            SubmitSellOutWarehouseBean.DataBean data = bean.getData();

            orderId = data.getOrderid();
            target = data.getTarget();
            date =  data.getDate();
            status = data.getStatus();
            deliveryMode = data.getDeliverymode();
            goodsCount = data.getGoodscount();

            // Each short item becomes one line: name, total count and actual count separated by
            // runs of spaces.
            List<SubmitSellOutWarehouseBean.DataBean.ShortagelistBean> shortagelist = data.getShortagelist();

            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < shortagelist.size(); i++) {
                SubmitSellOutWarehouseBean.DataBean.ShortagelistBean listBean = shortagelist.get(i);
                builder.append(listBean.getName());
                builder.append("     ");
                builder.append("总数：");
                builder.append(listBean.getTotalcount());
                builder.append("     ");
                builder.append("实际数量：");
                builder.append(listBean.getActualcount());
                builder.append("\n");
            }

            shortageMessage = builder.toString();

            errorList = data.getErrorlist();
            // Declining in that dialog only closes it; submitStatus and scanList stay unchanged.
            showSplitConfirmDialog();
        } else if ("3".equals(bean.getState())) { // 跳转到差错字码页面
            SubmitSellOutWarehouseBean.DataBean data = bean.getData();

            orderId = data.getOrderid();
            target = data.getTarget();
            date =  data.getDate();
            status = data.getStatus();
            deliveryMode = data.getDeliverymode();
            goodsCount = data.getGoodscount();

            errorList = data.getErrorlist();

            // 跳转到差错字码页面
            Intent intent = new Intent(this, OutErrorCodeActivity.class);
            intent.putExtra("deliverytype",deliveryType);
            // The error list travels as a Serializable extra; the 201 request code matches the
            // result code onActivityResult checks, though that method tests only the result code.
            intent.putExtra("errorCodes", (Serializable) errorList); // 差错信息
            startActivityForResult(intent, 201); // 201 代表差错数码

        }
        else if ("5".equals(bean.getState())){
            // Confirming discards the scans, so onDestroy stores an empty list, then replaces this
            // screen with SupplementActivity.
            buildDialog("提示",R.drawable.icon_dlg_err,"确定","").content(bean.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                            scanList.clear(); // 清空集合
                            refreshScanCount();
                            scanAdapter.notifyDataSetChanged();
                            // 跳转到添加库存页面
                            Intent intent = new Intent(OutPurchaseActivity.this, SupplementActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }).build().show();
        }
        else if ("6".equals(bean.getState())){
            // Same as state 5, but the user is sent to InventoryActivity instead.
            buildDialog("提示",R.drawable.icon_dlg_err,"确定","").content(bean.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                            scanList.clear(); // 清空集合
                            refreshScanCount();
                            scanAdapter.notifyDataSetChanged();
                            Intent intent = new Intent(OutPurchaseActivity.this, InventoryActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }).build().show();
        }
        else {
            // Any other state shows the server message and, on confirm, clears the scans while
            // keeping the screen open for a new attempt.
            Log.e("TAG", "OutPurchaseActivity processData()++++" + bean.getMsg());
            buildDialog("提示",R.drawable.icon_dlg_err,"确定","").content(bean.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                            scanList.clear(); // 清空集合
                            refreshScanCount();
                            scanAdapter.notifyDataSetChanged();
                        }
                    }).build().show();
        }

    }

    /**
     * 拆单出库
     */
    private void showSplitConfirmDialog() {
        // Not cancelable, so the user must choose; 确定 resubmits the same list with submitStatus 1,
        // 取消 only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("是否拆单出库？")
                .setMessage(shortageMessage)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        submitStatus = 1; // 标记为短出
                        submitCodes();

                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
