/*
 * Collects product codes from the camera scanner or manual entry, then submits them to the server
 * as a dispatch to a target store. Codes arrive as StringPair events on the EventBus and are kept
 * in scannedCodes without repeated values; CodeAdapter shows that list and updateScanCount counts
 * it by label, while CodeMessage events take codes out. submitCodes checks that there are codes
 * and a target, then posts the comma-joined values with the store id, submitStatus, orderNo and
 * key. processResult branches on the returned state: a success dialog, a shortage prompt that
 * resubmits with submitStatus 1, an error-code screen whose result removes the flagged codes and
 * resubmits, or dialogs that clear the list. The target store comes from a scanned store code in
 * the intent or from ChooseStoreActivity, and a chosen store takes precedence.
 */
package com.zalrobex.junlebao.activity.dispatch;

import android.annotation.SuppressLint;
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
import com.zalrobex.junlebao.event.StringPair;
import com.zalrobex.junlebao.event.CodeMessage;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutErrorCodeActivity;
import com.zalrobex.junlebao.adapter.CodeAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.ChooseStoreBean;
import com.zalrobex.junlebao.bean.gjw.SendOrderScanCodesBean;
import com.zalrobex.junlebao.bean.gjw.SendOrdersBean;
import com.zalrobex.junlebao.util.CameraPermissionHelper;
import com.zalrobex.junlebao.util.CodeValidator;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutDispatchActivity extends BaseNewActivity {

    /**
     * Compared against the result code in onActivityResult, and also used as the request code when
     * OutErrorCodeActivity is started for flagged codes.
     */
    private static final int requestErrorCodes = 201;
    /**
     * Used both as the request code for ChooseStoreActivity and as the result code that
     * onActivityResult treats as a store having been picked.
     */
    private static final int requestChooseStore = 203;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.lv_scanGoods)
    MyListView lvScanGoods;
    @BindView(R.id.tv_scanTotalCount)
    TextView tvScanTotalCount;
    @BindView(R.id.et_choosetarget)
    EditText etChoosetarget;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_submitNumber)
    Button btnSubmitNumber;
    /**
     * Each pair holds a label key and a code value. The key decides how updateScanCount counts the
     * pair, and the value is what duplicate checks, error removal and submission compare and send.
     */
    private List<StringPair> scannedCodes = new ArrayList<>();
    private CodeAdapter adapter;
    private MaterialDialog dialog;
    private MaterialDialog confirmDialog;
    private String scanMode;
    private String orderId;
    private String date;
    private String goodsCount;
    private String deliveryMode;
    private String status;
    private String target;
    private List<SendOrdersBean.DataBean.ErrorlistBean> errorList;
    /**
     * Set from ChooseStoreActivity's result. When it is non-null it overrides storeId in
     * submitCodes, and onNewIntent clears it so that a freshly scanned store code wins.
     */
    private ChooseStoreBean.DataBean chosenStore;
    /**
     * Sent as the status parameter. It is 0 for a normal submit, submitForced sets it to 1 after
     * the user confirms the shortage prompt, and the prompt's back button resets it to 0.
     */
    private int submitStatus = 0;
    @BindView(R.id.imgbtn_scan)
    ImageView imgbtnScan;

    /**
     * Store id parsed from a scanned store code, used whenever no store was picked from the list.
     */
    private int storeId;
    private String storeName;
    /**
     * Sent with each submission together with orderNo. submitCodes replaces both with empty
     * strings when either one is null.
     */
    private String key;
    private String orderNo;
    private SendOrderScanCodesBean scanCodeInfo;
    private String scanType;

    /**
     * Registration is guarded because EventBus throws if the same subscriber is registered twice.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!(EventBus.getDefault().isRegistered(this))) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!(EventBus.getDefault().isRegistered(this))) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters so that scan events stop reaching this screen once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Subscribes to code events, reads any store code passed at launch, and binds the list
     * adapter.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        initTitle();
        initCodeList();
    }

    /**
     * Runs the store-code parsing only when the launching intent has scanType "8". It fills key,
     * orderNo, storeId and storeName from the JSON in the storeInfo extra. Any exception while
     * parsing or reading the bean shows the invalid store code toast, and the field is still set
     * to whatever storeName holds.
     */
    private void initTitle() {
        titleCenterTxt.setText("派单");
        if ("8".equals(getIntent().getStringExtra("scanType"))) {
            try {
                String storeInfo = getIntent().getStringExtra("storeInfo");
                scanType = getIntent().getStringExtra("scanType");
                scanCodeInfo = JSON.parseObject(storeInfo, SendOrderScanCodesBean.class);
                key = scanCodeInfo.getKey();
                orderNo = scanCodeInfo.getOrderno();
                storeId = scanCodeInfo.getStoreid();
                storeName = scanCodeInfo.getStorename();
                try {
                    // Store names arrive URL-encoded, so a percent-encoded name becomes readable
                    // text before it is shown in the target field.
                    storeName = URLDecoder.decode(storeName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                showToast("此码不是正确门店码");
                e.printStackTrace();
            }
            etChoosetarget.setText(storeName);
        }


    }


    /**
     * The adapter is given the scannedCodes list itself, so later changes to that list appear
     * after notifyDataSetChanged. The first count shows zero boxes and zero units.
     */
    private void initCodeList() {
        adapter = new CodeAdapter(this, scannedCodes);
        lvScanGoods.setAdapter(adapter);
        updateScanCount();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent, which the scanType read below relies
        // on.
        setIntent(intent);
        try {
            String storeInfo = intent.getStringExtra("storeInfo");
            scanType = getIntent().getStringExtra("scanType");
            Log.e("TAG", "OutDispatchActivity initView(********)" + storeInfo);

            // Copies the scanner mode from the returned intent. Unlike initTitle, there is no
            // check for "8" here, so any new intent is parsed as a store code.
            scanMode = scanType;
            scanCodeInfo = JSON.parseObject(storeInfo, SendOrderScanCodesBean.class);
            key = scanCodeInfo.getKey();
            orderNo = scanCodeInfo.getOrderno();
            storeId = scanCodeInfo.getStoreid();
            // Cleared so that submitCodes uses the scanned storeId instead of an earlier list
            // pick.
            chosenStore = null;
            storeName = scanCodeInfo.getStorename();
            try {
                storeName = URLDecoder.decode(storeName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            showToast("此码不是正确门店码");
            e.printStackTrace();
        }
        etChoosetarget.setText(storeName);
    }

    @Override
    protected void initListeners() {
    }


    /**
     * Runs on the main thread because it changes the adapter's data and the count view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(CodeMessage event) {
        this.scannedCodes.remove(event.getCode());
        updateScanCount();
        adapter.notifyDataSetChanged();
    }

    /**
     * Shared by manual entry and the scanner. A code counts as a repeat when its value matches any
     * stored value, whatever its label, so scanning "123" as a box code after it was added as a
     * unit code only shows the repeat toast. Because the list never holds equal values, the toast
     * shows at most once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(StringPair pair) {
        boolean repeated = false;
        for (int i = 0; i < scannedCodes.size(); i++) {
            if (pair.getValue().equals(scannedCodes.get(i).getValue())) {
                showToast(getResources().getString(R.string.scan_repeat));
                repeated = true;
            }
        }
        if (!repeated) {
            scannedCodes.add(pair);
            updateScanCount();
            adapter.notifyDataSetChanged();
            showToast(getResources().getString(R.string.scan_success));
        }
    }

    /**
     * Counts pairs whose key is the box label and pairs whose key is the unit label, and ignores
     * pairs with any other key. For example, two box codes and three unit codes give "商品总数：2箱3个".
     */
    @SuppressLint("SetTextI18n")
    private void updateScanCount() {
        int boxCount = 0;
        int number = 0;
        for (StringPair pair : scannedCodes) {
            if ("箱码".equals(pair.getKey())) {
                boxCount = boxCount + 1;
            } else if ("听码".equals(pair.getKey())) {
                number = number + 1;
            }
        }
        tvScanTotalCount.setText("商品总数：" + (boxCount == 0 ? "0箱" : boxCount + "箱") + (number == 0 ? "0个" : number + "个"));
    }

    /**
     * Branches on resultCode rather than requestCode. A result of 201 from the error screen drops
     * the flagged codes and resubmits the rest, 202 resubmits the list unchanged, and 203 reads
     * the chosen store from the serialized "info" extra and shows its name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == requestErrorCodes) {
            removeErrorCodes();
            updateScanCount();
            adapter.notifyDataSetChanged();
            submitCodes();
        } else if (resultCode == 202) {
            submitCodes();
        } else if (resultCode == requestChooseStore) {
            chosenStore = (ChooseStoreBean.DataBean) data.getSerializableExtra("info");
            etChoosetarget.setText(chosenStore.getStoreName());
        }
    }

    /**
     * Uses errorList from the last processResult call. For each flagged code it removes the first
     * scanned pair with an equal value. The break stops the scan after a removal so the shifted
     * indices are not walked, and because the list has no repeated values one removal per code is
     * enough.
     */
    private void removeErrorCodes() {
        Iterator<SendOrdersBean.DataBean.ErrorlistBean> iterator = errorList.iterator();
        while (iterator.hasNext()) {
            SendOrdersBean.DataBean.ErrorlistBean errorCode = iterator.next();
            for (String code : errorCode.getList()) {
                for (int i = 0; i < scannedCodes.size(); i++) {
                    if (scannedCodes.get(i).getValue().equals(code)) {
                        scannedCodes.remove(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_dispatch;
    }

    /**
     * The annotation lists raw view ids, while the switch matches R.id constants. A click on a
     * listed view whose id has no case reaches default and does nothing.
     */
    @OnClick({2131296663, 2131296666, 2131296398, 2131296436, 2131296484, 2131296397, 2131296304, 2131296337})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.btn_add:
                addCodeManually();
                break;
            case R.id.btn_submitNumber:
                submitCodes();
                break;
            case R.id.et_choosetarget:
                Intent intent = new Intent(this, ChooseStoreActivity.class);
                startActivityForResult(intent, requestChooseStore);
                break;
            case R.id.ll_scan:
                // The mode string is passed to the scanner helper and comes back through
                // onNewIntent as scanType.
                scanMode = "7";
                CameraPermissionHelper.openScanner(OutDispatchActivity.this,scanMode);
                break;
            case R.id.imgbtn_scan:
                // "8" is the scanType value that initTitle treats as a store code.
                scanMode = "8";
                CameraPermissionHelper.openScanner(OutDispatchActivity.this,scanMode);
                break;
            default:
                break;
        }
    }

    /**
     * 手动输入按钮
     */
    private void addCodeManually() {
        String text = etAdd.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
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
        etAdd.setText("");
    }

    /**
     * Shown by submitCodes when the list is empty. Its only button dismisses it.
     */
    private void showNoCodeDialog() {
        dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("注意")
                .titleGravity(GravityEnum.CENTER)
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
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Shown by submitCodes when the target field yields no text.
     */
    private void showSelectTargetDialog() {
        dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("注意")
                .titleGravity(GravityEnum.CENTER)
                .iconRes(R.drawable.icon_dlg_err)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .content("请选择出库目标")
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
    private void showSuccessDialog() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_out_success, null);
        ((TextView) customView.findViewById(R.id.dlg_tv_orderid)).setText("出库单号：" + orderId);
        ((TextView) customView.findViewById(R.id.dlg_tv_date)).setText("出库时间：" + date);
        ((TextView) customView.findViewById(R.id.dlg_tv_goodscount)).setText("出库数量：" + goodsCount);
        ((TextView) customView.findViewById(R.id.dlg_tv_target)).setText("出库目标：" + target);
        ((TextView) customView.findViewById(R.id.dlg_tv_deliverymode)).setText("出库方式：" + deliveryMode);
        ((TextView) customView.findViewById(R.id.dlg_tv_status)).setText("状态：" + status);

        dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .iconRes(R.drawable.icon_dlg_success)
                .title("出库成功！")
                .titleGravity(GravityEnum.CENTER)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .customView(customView, false)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        OutDispatchActivity.this.dialog.dismiss();
                        scannedCodes.clear();
                        OutDispatchActivity.this.finish();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Used for the shortage state. Confirming resubmits through submitForced with status 1, and
     * going back resets submitStatus to 0 and keeps the list for editing.
     */
    private void showConfirmDialog(String content) {
        confirmDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("提示！")
                .titleGravity(GravityEnum.CENTER)
                .iconRes(R.drawable.icon_dlg_err)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .contentGravity(GravityEnum.CENTER)
                .content(content)
                .positiveText("确认提交")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        confirmDialog.dismiss();
                        submitForced();
                    }
                })
                .negativeText("返回")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        submitStatus = 0;
                        confirmDialog.dismiss();
                    }
                })

                .build();
        confirmDialog.show();
    }

    /**
     * Sets the flag before submitting so the resent request carries status 1.
     */
    private void submitForced() {
        submitStatus = 1;
        submitCodes();
    }

    /**
     * Joins the values with commas and cuts off the trailing comma. For example, values "A" and
     * "B" give "A,B,", which is returned as "A,B", and an empty list gives "".
     */
    private String buildCodesParam() {
        StringBuilder codesParam = new StringBuilder();
        for (int i = 0; i < scannedCodes.size(); i++) {
            codesParam.append(scannedCodes.get(i).getValue());
            codesParam.append(",");
        }
        if (codesParam.toString().length() > 0) {
            return codesParam.toString().substring(0, codesParam.toString().length() - 1);
        }
        return codesParam.toString();
    }

    /**
     * Checks its preconditions in order: first that there is at least one code, then that the
     * target field gives non-null text from InputTextUtils. Only then does it send the request.
     * The store id comes from chosenStore if one was picked, otherwise from the scanned storeId.
     * If key is "k" and orderNo is null, both are sent as empty strings.
     */
    private void submitCodes() {
        if (scannedCodes.size() == 0) {
            showNoCodeDialog();
        } else if (InputTextUtils.getTrimmedText(etChoosetarget) == null) {
            showSelectTargetDialog();
        } else {
            int targetStoreId = (chosenStore != null ? chosenStore.getStoreId() : storeId);
            if (key == null || orderNo == null) {
                key = "";
                orderNo =  "";
            }
            // The loading indicator is hidden in both the response path and the error path.
            showLoading();
            OkHttpUtils.post()
                    .url("https://dispatch.example/precision/app/pd/delivery/submitCodes")
                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                    .addHeader("cookie", PreferenceStore.getCookie())
                    .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                    .addParams("storeid", targetStoreId + "")
                    .addParams("data", buildCodesParam())
                    .addParams("status", submitStatus + "")
                    .addParams("orderNo", orderNo)
                    .addParams("key", key)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            handleResponse(response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hideLoading();
                            Toast.makeText(OutDispatchActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            Log.e("TAG", "OutDispatchActivity onError()" + e.getMessage());
                        }

                        // A plain helper inside the callback that hides the loading indicator and
                        // passes the body to processResult.
                        public void handleResponse(String response, int id) {
                            hideLoading();
                            processResult(response);
                        }
                    });
        }

    }

    /**
     * Parses the response and switches on its state string. States 1, 2 and 3 copy the order
     * details into fields for later dialogs or screens. States 5 and 6 show the server message,
     * clear the list and open the supplement or inventory screen. Any other state shows the
     * message, clears the list and stays on this screen.
     */
    private void processResult(String response) {
        SendOrdersBean result = JSON.parseObject(response, SendOrdersBean.class);
        if ("1".equals(result.getState())) {//派单成功；
            SendOrdersBean.DataBean dataBean = result.getData();
            date = dataBean.getDate();
            status = dataBean.getStatus();
            orderId = dataBean.getOrderid();
            goodsCount = dataBean.getGoodscount();
            deliveryMode = dataBean.getDeliverymode();
            errorList = dataBean.getErrorlist();
            target = dataBean.getTarget();
            showSuccessDialog();
        } else if ("2".equals(result.getState())) {//缺货提示
            SendOrdersBean.DataBean dataBean = result.getData();
            date = dataBean.getDate();
            status = dataBean.getStatus();
            List<SendOrdersBean.DataBean.ShortagelistBean> shortagelistBeans = dataBean.getShortagelist();
            orderId = dataBean.getOrderid();
            goodsCount = dataBean.getGoodscount();
            deliveryMode = dataBean.getDeliverymode();
            errorList = dataBean.getErrorlist();
            target = dataBean.getTarget();
            // Builds the prompt from the shortage list. For example, one item "X" with total 5 and
            // goodsCount "5" gives "出库商品:\nX  5\n出库总数:\t\t\t5".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("出库商品:\n");
            for (int i = 0; i < shortagelistBeans.size(); i++) {
                stringBuilder.append(shortagelistBeans.get(i).getName());
                stringBuilder.append("  ");
                stringBuilder.append(shortagelistBeans.get(i).getTotalcount());
                stringBuilder.append("\n");
            }
            stringBuilder.append("出库总数:");
            stringBuilder.append("\t\t\t");
            stringBuilder.append(goodsCount);

            showConfirmDialog(stringBuilder.toString());

        } else if ("3".equals(result.getState())) {//出库码有误
            SendOrdersBean.DataBean dataBean = result.getData();
            date = dataBean.getDate();
            status = dataBean.getStatus();
            orderId = dataBean.getOrderid();
            goodsCount = dataBean.getGoodscount();
            deliveryMode = dataBean.getDeliverymode();
            errorList = dataBean.getErrorlist();
            target = dataBean.getTarget();
            // Hands the flagged codes to the error screen as a serializable list with deliverytype
            // 3. Its result code is handled in onActivityResult, which removes those codes and
            // resubmits.
            Intent intent = new Intent(this, OutErrorCodeActivity.class);
            intent.putExtra("deliverytype", 3);
            intent.putExtra("errorCodes", (Serializable) errorList);
            startActivityForResult(intent, requestErrorCodes);
        } else if ("5".equals(result.getState())) {
            buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                    .content(result.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                            scannedCodes.clear();
                            updateScanCount();
                            adapter.notifyDataSetChanged();
                            Intent intent = new Intent(OutDispatchActivity.this, SupplementActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .build().show();
        } else if ("6".equals(result.getState())) {
            buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                    .content(result.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                            scannedCodes.clear();
                            updateScanCount();
                            adapter.notifyDataSetChanged();
                            Intent intent = new Intent(OutDispatchActivity.this, InventoryActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .build().show();
        } else {
            Log.e("TAG", "OutDispatchActivity processData()" + result.getMsg());
            buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                    .content(result.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            materialDialog.dismiss();
                            scannedCodes.clear();
                            updateScanCount();
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .build().show();

        }
    }
}
