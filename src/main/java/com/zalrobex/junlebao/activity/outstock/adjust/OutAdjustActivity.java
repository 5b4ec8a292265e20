/*
 * Runs the transfer out-of-stock screen for one order. It loads the order's pending goods from the
 * server, gathers box and unit codes into scanCodes, and submits them as one comma-joined string.
 * Codes arrive as EventBus StringPair events, including those posted by addInputCode, and
 * CodeMessage events remove them. The submit response state selects the next step: a success
 * dialog, a prompt to split the order when goods are short, an error-code screen whose result
 * resubmits through onActivityResult, or a jump to another screen. scanCodes is cached under the
 * order number: initViews restores it and onDestroy saves it.
 */
package com.zalrobex.junlebao.activity.outstock.adjust;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.zalrobex.junlebao.event.CodeMessage;
import com.zalrobex.junlebao.event.StringPair;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutErrorCodeActivity;
import com.zalrobex.junlebao.adapter.CodeAdapter;
import com.zalrobex.junlebao.adapter.GoodsAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.bean.gjw.ConfirmOutStorageBean;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;
import com.zalrobex.junlebao.bean.gjw.SubmitSellOutWarehouseBean;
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

public class OutAdjustActivity extends BaseNewActivity {

    /**
     * Sent as the deliverytype parameter and passed to the error-code screen; nothing in this
     * class changes it from 1.
     */
    private int deliveryType = 1;
    private InPurchaseOrderBean.DataBean order;
    private CodeAdapter codeAdapter;
    /**
     * Codes gathered so far, each with a key ("箱码" for a box code or "听码" for a unit code) and the
     * code value; the StringPair handler keeps the values unique.
     */
    private List<StringPair> scanCodes = new ArrayList<>();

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
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_scanTotalCount)
    TextView tvScanTotalCount;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.lv_scanGoods)
    MyListView lvScanGoods;
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.btn_submitNumber)
    Button btnSubmitNumber;

    /**
     * Saves the current codes under the order number so that reopening the same order restores
     * them, then unregisters the EventBus subscription made in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CacheHelper.putList(order.getNo(), scanCodes);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示提示及提交结果的 Dialog
     */
    private MaterialDialog dialog;

    /**
     * 提交返回的出库单号
     */
    private String outOrderId;

    /**
     * 提交返回的出库日期
     */
    private String outDate;

    /**
     * 提交返回的出库数量
     */
    private String goodsCount;

    /**
     * 提交返回的出库目标
     */
    private String target;

    /**
     * 提交返回的出库方式
     */
    private String deliveryMode;

    /**
     * 提交返回的状态
     */
    private String status;

    /**
     * Built from the shortage list of a state "2" response and shown as the message of
     * showSplitDialog.
     */
    private String shortageText;

    /**
     * 提交返回的错误码列表
     */
    private List<SubmitSellOutWarehouseBean.DataBean.ErrorlistBean> errorList;
    /**
     * Sent as the status parameter: 0 for a plain submission, and set to 1 when the user accepts a
     * split or the error-code screen returns 202.
     */
    private int submitState = 0;

    @Override
    protected void initViews() {
        // Registration comes first so that code events reach the handlers below; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        titleCenterTxt.setText("调货出库");
        // The order must be passed in the "order" extra, because its number keys the code cache
        // and its fields fill every request.
        order = (InPurchaseOrderBean.DataBean) getIntent().getSerializableExtra("order");
        // Puts back into scanCodes the codes that onDestroy saved for this order number.
        CacheHelper.addAllFromCache(order.getNo(), scanCodes);
    }

    @Override
    protected void initData() {
        // The order views and codeAdapter are set up before the goods request, so later count and
        // list updates have an adapter to refresh.
        initOrderViews();

        confirmOut();
    }

    @SuppressLint("SetTextI18n")
    private void initOrderViews() {
        tvOrderid.setText("订单号：" + order.getNo());
        tvTarget.setText("出库目标：" + order.getBuyerUserName());
        tvScanTotalCount.setText("商品总数：");
        tvTotalcount.setText("商品总数：" + order.getTotalProCodeNum() + AppConfig.unit);

        codeAdapter = new CodeAdapter(this, scanCodes);
        lvScanGoods.setAdapter(codeAdapter);
        // Shows the count of any codes restored from the cache.
        updateScanCount();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Removes the entry matching the message's code, then refreshes the count text and the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(CodeMessage codeMessage) {
        scanCodes.remove(codeMessage.getCode());
        updateScanCount();
        codeAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(StringPair stringPair) {
        // Codes are compared by value alone; a value already present is rejected whatever its key,
        // so no value is counted twice.
        boolean isExists = false;
        for (int i = 0; i < scanCodes.size(); i++) {
            if (stringPair.getValue().equals(scanCodes.get(i).getValue())) {
                showToast(getResources().getString(R.string.scan_repeat));
                isExists = true;
            }
        }
        if (!isExists) {
            scanCodes.add(stringPair);
            updateScanCount();
            codeAdapter.notifyDataSetChanged();
            showToast(getResources().getString(R.string.scan_success));
        }
    }

    /**
     * Counts box and unit codes by key and ignores any other key. For example, two box codes and
     * three unit codes give "商品总数：2箱3个"; an empty list leaves just the label.
     */
    @SuppressLint("SetTextI18n")
    private void updateScanCount() {
        int boxCount = 0;
        int looseCount = 0;
        for (StringPair stringPair : scanCodes) {
            if ("箱码".equals(stringPair.getKey())) {
                boxCount++;
            } else if ("听码".equals(stringPair.getKey())) {
                looseCount++;
            }
        }
        tvScanTotalCount.setText("商品总数："
                + (boxCount == 0 ? "" : boxCount + "箱")
                + (looseCount == 0 ? "" : looseCount + "个"));
    }

    /**
     * Handles what the error-code screen returns (it is started with request 201, and only
     * resultCode is checked). Result 201 drops the reported error codes and resubmits the rest
     * with status 0; result 202 resubmits every code with status 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 201) {
            removeErrorCodes();
            submitState = 0;
            updateScanCount();
            codeAdapter.notifyDataSetChanged();
            submitCodes();
        } else if (resultCode == 202) {
            submitState = 1;
            submitCodes();
        }
    }

    /**
     * For each code named in errorList, the last submit response's error list, removes the first
     * scanCodes entry with that value. break stops the search after one match, which is enough
     * because values are unique.
     */
    private void removeErrorCodes() {
        for (SubmitSellOutWarehouseBean.DataBean.ErrorlistBean item : errorList) {
            for (String s : item.getList()) {
                for (int i = 0; i < scanCodes.size(); i++) {
                    if (scanCodes.get(i).getValue().equals(s)) {
                        scanCodes.remove(i);
                        break;
                    }
                }
            }
        }
    }

    @OnClick({R.id.title_left_img, R.id.btn_submitNumber, R.id.ll_scan, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;

            case R.id.btn_submitNumber:
                // 提交数码

                submitCodes();
                break;

            case R.id.ll_scan:

                // Opens the scanner through CameraPermissionHelper.
                CameraPermissionHelper.openScanner(this, "4");
                break;

            case R.id.btn_add:
                addInputCode();
                break;
        }
    }

    /**
     * 手动输入的数码要验证数码的规则
     */
    private void addInputCode() {
        // Typed input is checked as a numeric unit code first and as a box barcode second, so a
        // string that passes both checks is posted as a unit code. Posting to EventBus sends it
        // through the same duplicate check and add path as other codes, and the input box is
        // cleared in every case.
        String s = etAdd.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            if (CodeValidator.isValidNumericCode(s)) {
                EventBus.getDefault().post(new StringPair("听码", s));
            } else if (CodeValidator.isValidBarcode(s)) {
                EventBus.getDefault().post(new StringPair("箱码", s));
            } else {
                showToast("无效码");
            }
        } else {
            showToast("请输入数码");
        }
        etAdd.setText("");
    }


    /**
     * 没有添加数码
     */
    private void showNoCodeDialog() {
        // Shown when a submit is tried with no codes; the button only dismisses it, through the
        // activity's dialog field, which holds this dialog.
        dialog = new MaterialDialog.Builder(this).canceledOnTouchOutside(false)
                .title("注意")
                .iconRes(R.drawable.icon_dlg_err)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .content("没有添加数码\n请扫码或输入数码进行出库")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        OutAdjustActivity.this.dialog.dismiss();
                    }
                })
                .build();
        dialog.show();

    }

    /**
     * 显示出库成功对话框   只有一个“确定”按钮
     */
    @SuppressLint("SetTextI18n")
    private void showSuccessDialog() {
        // Fills the success view from the fields that handleSubmitResult stored from the response.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);
        TextView tvOrderid = contentView.findViewById(R.id.dlg_tv_orderid);
        TextView tvDate = contentView.findViewById(R.id.dlg_tv_date);
        TextView tvGoodscount = contentView.findViewById(R.id.dlg_tv_goodscount);
        TextView tvTarget = contentView.findViewById(R.id.dlg_tv_target);
        TextView tvDeliverymode = contentView.findViewById(R.id.dlg_tv_deliverymode);
        TextView tvStatus = contentView.findViewById(R.id.dlg_tv_status);

        tvOrderid.setText("出库单号：" + outOrderId);
        tvDate.setText("出库时间：" + outDate);
        tvGoodscount.setText("出库数量：" + goodsCount);
        tvTarget.setText("出库目标：" + target);
        tvDeliverymode.setText("出库方式：" + deliveryMode);
        tvStatus.setText("状态：" + status);

        dialog = new MaterialDialog.Builder(this).canceledOnTouchOutside(false)
                .title("出库成功！")
                .titleGravity(GravityEnum.CENTER)
                .iconRes(R.drawable.icon_dlg_success)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .backgroundColor(Color.WHITE)
                .contentGravity(GravityEnum.CENTER)
                .customView(contentView, false)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Clears the codes before finishing, so onDestroy caches an empty list and
                        // reopening this order starts with no codes.
                        OutAdjustActivity.this.dialog.dismiss();
                        scanCodes.clear();
                        finish();
                    }
                })
                .build();
        dialog.show();
    }


    /**
     * 显示出库失败对话框  只有一个“重新出库”按钮
     */
    private void showFailDialog(String failInfo) {
        // The only button just dismisses the dialog, so the scanned codes stay in place for
        // another try.
        dialog = new MaterialDialog.Builder(this).canceledOnTouchOutside(false)
                .title("出库失败！")
                .titleGravity(GravityEnum.CENTER)
                .iconRes(R.drawable.icon_dlg_err)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .backgroundColor(Color.WHITE)
                .contentGravity(GravityEnum.CENTER)
                .content(failInfo)
                .positiveText("重新出库")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        OutAdjustActivity.this.dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * 获取订单待出库的商品信息
     */
    private void confirmOut() {
        // Posts the seller org id and order number. The loading indicator is hidden on both the
        // error path and the response path.
        showLoading();

        OkHttpUtils.post()
                .url("https://server.example/precision/m/orders/confirmOut")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("sellerOrgId", order.getSellerOrgId())
                .addParams("no", order.getNo())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "OutPurchaseActivity onError()" + e.getMessage());
                        Toast.makeText(OutAdjustActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleConfirmResult(response);
                        hideLoading();
                    }
                });
    }

    private void handleConfirmResult(String result) {
        // State 1 means goods data came back, and it fills lvGoods; any other state only shows a
        // "no data" toast.
        ConfirmOutStorageBean confirmOutStorageBean = JSON.parseObject(result, ConfirmOutStorageBean.class);
        if (confirmOutStorageBean.getState() == 1) {
            List<ConfirmOutStorageBean.DataBean> data = confirmOutStorageBean.getData();
            GoodsAdapter goodsAdapter = new GoodsAdapter(this, data);
            lvGoods.setAdapter(goodsAdapter);
        } else {
            Toast.makeText(OutAdjustActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
        }
    }

    private void submitCodes() {
        // With no codes, only the warning dialog is shown and no request is made.
        if (scanCodes.size() == 0) {
            showNoCodeDialog();
            return;
        }
        // The data parameter holds the codes joined by commas; status is submitState, which is 0
        // unless a split or an error-screen result set it to 1.
        OkHttpUtils.post()
                .url("https://server.example/precision/app/delivery/submitCodes")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", order.getSellerOrgId())
                .addParams("deliverytype", deliveryType + "")
                .addParams("orderid", order.getNo())
                .addParams("status", submitState + "")
                .addParams("data", joinScanCodes())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(final Call call, final Exception e, int id) {
                        Toast.makeText(OutAdjustActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "OutPurchaseActivity onError()" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleSubmitResult(response);
                    }
                });
    }

    /**
     * Joins the code values with commas and cuts the trailing comma: values "A" and "B" give
     * "A,B", and an empty list gives "".
     */
    private String joinScanCodes() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < scanCodes.size(); i++) {
            sb.append(scanCodes.get(i).getValue()).append(",");
        }
        return sb.toString().length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : sb.toString();
    }

    /**
     * The response state is compared as a string: "1" success, "2" shortage split, "3" error
     * codes, "5" and "6" redirect to another screen, and any other value is treated as a failure.
     */
    private void handleSubmitResult(String result) {
        SubmitSellOutWarehouseBean submitSellOutWarehouseBean = JSON.parseObject(result, SubmitSellOutWarehouseBean.class);
        SubmitSellOutWarehouseBean.DataBean data;
        if ("1".equals(submitSellOutWarehouseBean.getState())) { // 提交数码成功
            data = submitSellOutWarehouseBean.getData();
            this.outOrderId = data.getOrderid();
            this.target = data.getTarget();
            this.outDate = data.getDate();
            this.status = data.getStatus();
            this.deliveryMode = data.getDeliverymode();
            this.goodsCount = data.getGoodscount();
            this.errorList = data.getErrorlist();

            showSuccessDialog();

        } else if ("2".equals(submitSellOutWarehouseBean.getState())) { // 缺货拆单
            data = submitSellOutWarehouseBean.getData();
            this.outOrderId = data.getOrderid();
            this.target = data.getTarget();
            this.outDate = data.getDate();
            this.status = data.getStatus();
            this.deliveryMode = data.getDeliverymode();
            this.goodsCount = data.getGoodscount();

            List<SubmitSellOutWarehouseBean.DataBean.ShortagelistBean>
                    shortageList = data.getShortagelist();
            // Each short item becomes one line of name, total count and actual count, and all the
            // lines together form the split prompt's message.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < shortageList.size(); i++) {
                SubmitSellOutWarehouseBean.DataBean.ShortagelistBean shortageListBean = shortageList.get(i);
                sb.append(shortageListBean.getName())
                        .append("     ")
                        .append("总数：").append(shortageListBean.getTotalcount())
                        .append("     ")
                        .append("实际数量：").append(shortageListBean.getActualcount())
                        .append("\n");
            }
            shortageText = sb.toString();

            // The error list is stored here too, so that a later error-code result still has codes
            // to remove.
            this.errorList = data.getErrorlist();
            showSplitDialog();

        } else if ("3".equals(submitSellOutWarehouseBean.getState())) { // 返回错误码
            data = submitSellOutWarehouseBean.getData();
            this.outOrderId = data.getOrderid();
            this.target = data.getTarget();
            this.outDate = data.getDate();
            this.status = data.getStatus();
            this.deliveryMode = data.getDeliverymode();
            this.goodsCount = data.getGoodscount();
            this.errorList = data.getErrorlist();

            // Request code 201 opens the error-code screen, and its result is handled in
            // onActivityResult.
            Intent errorCodeIntent = new Intent(this, OutErrorCodeActivity.class);
            errorCodeIntent.putExtra("deliverytype", deliveryType);
            errorCodeIntent.putExtra("errorCodes", (Serializable) errorList);
            startActivityForResult(errorCodeIntent, 201);

        } else if ("5".equals(submitSellOutWarehouseBean.getState())) {
            // State "5" shows the server message. On confirm it clears the codes and opens
            // SupplementActivity, so onDestroy caches an empty list.
            buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                    .content(submitSellOutWarehouseBean.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            scanCodes.clear();
                            updateScanCount();
                            codeAdapter.notifyDataSetChanged();

                            Intent intent = new Intent(OutAdjustActivity.this, SupplementActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .build()
                    .show();
        } else if ("6".equals(submitSellOutWarehouseBean.getState())) {
            // State "6" follows the same steps as "5" but opens InventoryActivity.
            buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                    .content(submitSellOutWarehouseBean.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            scanCodes.clear();
                            updateScanCount();
                            codeAdapter.notifyDataSetChanged();

                            Intent intent = new Intent(OutAdjustActivity.this, InventoryActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .build()
                    .show();
        } else { // 提交数码失败
            // On failure the message appears in both a dialog and a toast, and the codes are kept
            // for a retry.
            showFailDialog(submitSellOutWarehouseBean.getMsg());
            Log.e("TAG", "OutPurchaseActivity processData()++++" + submitSellOutWarehouseBean.getMsg());
            Toast.makeText(OutAdjustActivity.this, submitSellOutWarehouseBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        // This screen uses the purchase out-of-stock layout, and every view bound above comes from
        // it.
        return R.layout.activity_out_purchase;
    }


    /**
     * Confirming sets status 1 and resubmits the same codes; cancelling closes the prompt and
     * changes nothing.
     */
    private void showSplitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("是否拆单出库？")
                .setMessage(shortageText)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OutAdjustActivity.this.submitState = 1;
                        OutAdjustActivity.this.submitCodes();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
