/*
 * Lets a user collect scanned or typed codes and submit them with a target store to a server
 * endpoint, then opens a result screen with the data the server returns. Codes arrive as
 * StringPair events on the EventBus, whether posted by the manual entry path here or by other
 * senders. The subscriber is the one place that rejects duplicates and appends to scanCodes, and
 * CodeMessage events remove entries. The target store comes from a scanned store payload in the
 * intent (initViews or onNewIntent) or from the picker result in onActivityResult, and a picked
 * store wins in submitCodes. handleSubmitResult then either clears the list and opens the content
 * screen or shows the server message.
 */
package com.zalrobex.junlebao.activity.outstock;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.event.CodeMessage;
import com.zalrobex.junlebao.event.StringPair;
import com.zalrobex.junlebao.activity.dispatch.ChooseStoreActivity;
import com.zalrobex.junlebao.adapter.CodeAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.ChooseStoreBean;
import com.zalrobex.junlebao.bean.gjw.SendOrderScanCodesBean;
import com.zalrobex.junlebao.bean.gjw.SendOrdersBean;
import com.zalrobex.junlebao.bean.gjw.StoreAdjustBean;
import com.zalrobex.junlebao.util.CameraPermissionHelper;
import com.zalrobex.junlebao.util.CodeValidator;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门店调货
 */
public class StoreAdjustActivity extends BaseNewActivity {

    /**
     * Same list instance the CodeAdapter reads, so every change must be followed by
     * notifyDataSetChanged for the list view to match; each pair's key holds the code kind and its
     * value holds the code itself.
     */
    private List<StringPair> scanCodes = new ArrayList<>();
    /**
     * Compared with resultCode in onActivityResult, not with the request code, so the returning
     * screen must set this value as its result.
     */
    private final int scanRequestCode = 201;
    /**
     * Passed as the request code when opening the store picker, and also matched as the picker's
     * result code.
     */
    private final int chooseStoreRequestCode = 203;
    private CodeAdapter codeAdapter;
    private MaterialDialog dialog;
    private String orderNo;
    private int storeId;
    private String key;
    /**
     * Server-reported error groups; removeErrorCodes strips their codes from scanCodes.
     */
    private List<SendOrdersBean.DataBean.ErrorlistBean> errorList = new ArrayList<>();
    private String storeName;
    /**
     * Parsed store payload; its store id feeds submitCodes, and the store name is shown in the
     * target field.
     */
    private SendOrderScanCodesBean scanInfo;
    /**
     * A store picked from the list takes precedence over storeId from scanned store info, until
     * a later store scan clears it.
     */
    private ChooseStoreBean.DataBean selectedStore;

    /**
     * Fields stay package-visible so that the binding class can assign them; each id must exist in
     * the layout, or binding fails.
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
    @BindView(R.id.et_choosetarget)
    EditText etChoosetarget;
    @BindView(R.id.imgbtn_scan)
    ImageView imgbtnScan;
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

    @Override
    public int getLayoutId() {
        // Every bound view id in this class must exist in this layout.
        return R.layout.activity_out_dispatch;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // EventBus throws when an already registered subscriber registers again, so each lifecycle
        // hook checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration so the bus no longer holds the activity or delivers events to it
        // after destroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // Registers without the isRegistered check that the lifecycle hooks use, so it would throw
        // if onStart or onRestart had already registered the activity.
        EventBus.getDefault().register(this);
        titleCenterTxt.setText("门店调货");
        initCodeList();
        String type = getIntent().getStringExtra("scanType");
        // Only scanType "11" makes this read the storeInfo payload; otherwise the target stays
        // empty until a store is picked or a new intent arrives.
        if ("11".equals(type)) {
            try {
                scanInfo = JSON.parseObject(getIntent().getStringExtra("storeInfo"), SendOrderScanCodesBean.class);
                key = scanInfo.getKey();
                orderNo = scanInfo.getOrderno();
                storeId = scanInfo.getStoreid();
                storeName = scanInfo.getStorename();
                try {
                    // The payload carries the store name URL-encoded; if decoding throws, the raw
                    // name is kept.
                    storeName = URLDecoder.decode(storeName, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

            } catch (Exception ex) {
                // Reached for a missing or malformed payload, or for a bean without a store name;
                // fields assigned before the failure keep their new values.
                showToast("此码不是正确门店码");
                ex.printStackTrace();
            }

            // Runs even after a parse failure, so the field shows whatever storeName holds at that
            // point, possibly null.
            etChoosetarget.setText(storeName);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see this intent rather than the one that launched
        // the activity.
        setIntent(intent);
        try {
            // Unlike initViews, this path parses storeInfo without checking scanType, so any new
            // intent without a valid payload shows the invalid-code toast.
            scanInfo = JSON.parseObject(intent.getStringExtra("storeInfo"), SendOrderScanCodesBean.class);
            key = scanInfo.getKey();
            orderNo = scanInfo.getOrderno();
            storeId = scanInfo.getStoreid();
            selectedStore = null;
            storeName = scanInfo.getStorename();
            try {
                storeName = URLDecoder.decode(storeName, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            showToast("此码不是正确门店码");
            ex.printStackTrace();
        }

        etChoosetarget.setText(storeName);
    }

    private void initCodeList() {
        // The adapter and the activity share one list; for the empty list the label starts as
        // 商品总数：0箱0个.
        codeAdapter = new CodeAdapter(StoreAdjustActivity.this, scanCodes);
        lvScanGoods.setAdapter(codeAdapter);
        updateScanCount();
    }


    // Removes a code from the list when a removal event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(CodeMessage event) {
        scanCodes.remove(event.getCode());
        // The label is recomputed from the whole list rather than decremented, so it stays correct
        // even when the event matched nothing.
        updateScanCount();
        codeAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(StringPair event) {
        // Duplicates are found by value alone, so a code already held under either kind is
        // rejected; the loop does not stop at a match, but a list filled only through this handler
        // never holds repeats.
        boolean repeat = false;
        for (int i = 0; i < scanCodes.size(); i++) {
            if (event.getValue().equals(scanCodes.get(i).getValue())) {
                showToast(getResources().getString(R.string.scan_repeat));
                repeat = true;
            }
        }
        if (!repeat) {
            // The posted event object itself is stored, so the list holds the same StringPair
            // instances that were sent.
            scanCodes.add(event);
            updateScanCount();
            codeAdapter.notifyDataSetChanged();
            showToast(getResources().getString(R.string.scan_success));
        }
    }


    @SuppressLint("SetTextI18n")
    private void updateScanCount() {
        int boxCount = 0;
        int codeCount = 0;
        for (StringPair item : scanCodes) {
            // Keys other than these two kinds count toward neither total; for example, two 箱码
            // entries and three 听码 entries give 商品总数：2箱3个.
            if ("箱码".equals(item.getKey())) {
                boxCount++;
            } else if ("听码".equals(item.getKey())) {
                codeCount++;
            }
        }
        tvScanTotalCount.setText("商品总数：" + (boxCount == 0 ? "0箱" : boxCount + "箱") + (codeCount == 0 ? "0个" : codeCount + "个"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code the returning screen set: scanRequestCode first drops
        // server-reported error codes and then resubmits, 202 resubmits the list as it is, and
        // chooseStoreRequestCode reads the picked store.
        if (resultCode == scanRequestCode) {
            removeErrorCodes();
            updateScanCount();
            codeAdapter.notifyDataSetChanged();
            submitCodes();
        } else if (resultCode == 202) {
            submitCodes();
        } else if (resultCode == chooseStoreRequestCode) {
            // Expects a Serializable "info" extra; a result with no data, or without that extra,
            // fails here with a null dereference.
            selectedStore = (ChooseStoreBean.DataBean) data.getSerializableExtra("info");
            etChoosetarget.setText(selectedStore.getStoreName());
        }
    }

    private void removeErrorCodes() {
        // Only the first entry with each error value is removed, which is enough because the
        // subscriber never stores two equal values.
        for (SendOrdersBean.DataBean.ErrorlistBean errorInfo : errorList) {
            List<String> errorCodes = errorInfo.getList();
            for (String errorCode : errorCodes) {
                for (int i = 0; i < scanCodes.size(); i++) {
                    if (scanCodes.get(i).getValue().equals(errorCode)) {
                        scanCodes.remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * These ids must match the ones the binding class wires, since that class calls this method
     * for each of them.
     */
    @OnClick({R.id.title_left_img, R.id.et_choosetarget, R.id.imgbtn_scan, R.id.ll_scan, R.id.btn_add, R.id.btn_submitNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.et_choosetarget:
                Intent intent = new Intent(StoreAdjustActivity.this, ChooseStoreActivity.class);
                startActivityForResult(intent, chooseStoreRequestCode);
                break;
            case R.id.imgbtn_scan:
                // Both scan controls go through the camera permission helper with a scan type
                // string, and "11" is the value initViews checks for.
                CameraPermissionHelper.openScanner(StoreAdjustActivity.this, "11");
                break;
            case R.id.ll_scan:
                CameraPermissionHelper.openScanner(StoreAdjustActivity.this, "12");
                break;
            case R.id.btn_add:
                addCodeFromInput();
                break;
            case R.id.btn_submitNumber:
                submitCodes();
                break;
        }
    }

    private void addCodeFromInput() {
        String text = etAdd.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            // The numeric check runs first, so text that passes both checks is treated as 听码;
            // posting the pair on the bus sends it through the same duplicate check as scanned
            // codes.
            if (CodeValidator.isValidNumericCode(text)) {
                EventBus.getDefault().post(new StringPair("听码", text));
            } else if (CodeValidator.isValidBarcode(text)) {
                EventBus.getDefault().post(new StringPair("箱码", text));
            } else {
                showToast("无效码");
            }
        } else {
            showToast("请输入数码");
        }
        // The input is cleared in every case, whether the code was accepted, rejected or empty.
        etAdd.setText("");
    }

    private void showNoCodeDialog() {
        dialog = new MaterialDialog.Builder(StoreAdjustActivity.this).canceledOnTouchOutside(false).title("注意")
                .iconRes(R.drawable.icon_dlg_err).titleColorRes(R.color.main_color).contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color).backgroundColorRes(R.color.white)
                .content("没有添加数码\n请扫码或输入数码进行调货").contentGravity(GravityEnum.CENTER)
                .positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Dismisses through the field, which refers to this dialog because it was
                        // assigned just before show.
                        StoreAdjustActivity.this.dialog.dismiss();
                    }
                }).build();
        dialog.show();
    }

    private void showNoTargetDialog() {
        dialog = new MaterialDialog.Builder(StoreAdjustActivity.this).canceledOnTouchOutside(false).title("注意")
                .iconRes(R.drawable.icon_dlg_err).titleColorRes(R.color.main_color).contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color).backgroundColorRes(R.color.white)
                .content("请选择出库目标").contentGravity(GravityEnum.CENTER)
                .positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        StoreAdjustActivity.this.dialog.dismiss();
                    }
                }).build();
        dialog.show();
    }

    /**
     * Example: values A, B and C give "A,B,C"; an empty list gives an empty string, because the
     * trailing-comma trim only runs after something was appended.
     */
    private String joinCodes() {
        StringBuilder codesStr = new StringBuilder();
        for (int i = 0; i < scanCodes.size(); i++) {
            codesStr.append(scanCodes.get(i).getValue()).append(",");
        }
        if (codesStr.toString().length() > 0) {
            codesStr = new StringBuilder(codesStr.toString().substring(0, codesStr.toString().length() - 1));
        }
        return codesStr.toString();
    }

    private void submitCodes() {
        // An empty list is reported before a missing target is checked, and both checks return
        // before the loading indicator appears.
        if (scanCodes.size() == 0) {
            showNoCodeDialog();
            return;
        } else if (InputTextUtils.getTrimmedText(etChoosetarget) == null) {
            showNoTargetDialog();
            return;
        }

        // A picked store wins; otherwise the scanned storeId is used, which stays 0 if no payload
        // was ever parsed.
        int storeIdToUse = (selectedStore != null) ? selectedStore.getStoreId() : storeId;
        if (key == null || orderNo == null) {
            key = "";
            orderNo = "";
        }

        // Paired with hideLoading in both callbacks, so the indicator closes on success and on
        // failure alike.
        showLoading();
        // Sends the dealer id, the store id and the comma-joined codes as form parameters, along
        // with the saved cookie.
        OkHttpUtils
                .post()
                .url("https://api.example/precision/app/storedh/submitCodes")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerId", PreferenceStore.getDealer().getOrgid())
                .addParams("storeId", storeIdToUse + "")
                .addParams("data", joinCodes())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The failure is reported twice, once as a toast and once as a dialog,
                        // both showing the exception message.
                        hideLoading();
                        showToast(e.getMessage());
                        buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                                .content(e.getMessage())
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .build().show();
                        Log.e("TAG", "OutDispatchActivity onError()" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        handleSubmitResult(response);
                    }
                });
    }

    private void handleSubmitResult(String response) {
        StoreAdjustBean storeAdjustBean = JSON.parseObject(response, StoreAdjustBean.class);
        // Success needs state "1" and a data object; anything else, including state "1" with no
        // data, shows the server message instead.
        if ("1".equals(storeAdjustBean.getState()) && storeAdjustBean.getData() != null) {
            StoreAdjustBean.DataBean data = storeAdjustBean.getData();
            Intent intent = new Intent(StoreAdjustActivity.this, StoreAdjustContentActivity.class);
            intent.putExtra("StoreAdjust", data);
            // The list is cleared before the content screen starts, so coming back here shows an
            // empty list and a zero count.
            scanCodes.clear();
            updateScanCount();
            codeAdapter.notifyDataSetChanged();
            startActivity(intent);
        } else {
            Log.e("TAG", "StoreAdjustActivity processData()" + storeAdjustBean.getMsg());
            buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                    .content(storeAdjustBean.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build().show();
        }
    }
}
