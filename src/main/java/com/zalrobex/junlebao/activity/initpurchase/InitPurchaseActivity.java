/*
 * Collects box and can codes for an initial stock intake, from the camera scanner or typed in, and
 * submits them to a server. Each code, however it arrives, goes through EventBus into
 * onHandleMessageEvent(StringPair), which rejects duplicate values and refreshes the count and the
 * list. Submitting posts the codes as one comma-joined string, and processResponse branches on the
 * returned state: a success dialog, an error-code screen whose result removes the bad codes and
 * resubmits, or a message dialog that may move to another screen. The pending list is read from
 * CacheHelper in initViews and written back in onDestroy, keyed "initPurchaseActivity".
 */
package com.zalrobex.junlebao.activity.initpurchase;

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
import com.zalrobex.junlebao.activity.InErrorCodeActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementActivity;
import com.zalrobex.junlebao.adapter.CodeAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.InitIntoStorageBean;
import com.zalrobex.junlebao.util.CodeValidator;
import com.zalrobex.junlebao.util.CacheHelper;
import com.zalrobex.junlebao.util.CameraPermissionHelper;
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
 * 初始化入库界面
 */
public class InitPurchaseActivity extends BaseNewActivity {

    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.lv_scanGoods)
    MyListView lvScanGoods;
    @BindView(R.id.tv_scanTotalCount)
    TextView tvScanTotalCount;
    @BindView(R.id.btn_submitNumber)
    Button btnSubmitNumber;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;

    /**
     * Each StringPair holds a kind, 箱码 or 听码, as key and the code as value; values are kept
     * distinct by onHandleMessageEvent(StringPair).
     */
    private List<StringPair> scannedCodes = new ArrayList<StringPair>();//待提交的数码
    /**
     * Holds whichever of the no-code or success dialogs was built last, so their button callbacks
     * can dismiss it.
     */
    private MaterialDialog dialog;
    /**
     * Passed as the request code when starting the error-code screen, and also the result code
     * onActivityResult waits for.
     */
    private final int storageRequestCode = 201;
    /**
     * Set by processResponse from the server reply; removeErrorCodes reads it, so it must be
     * filled before that runs.
     */
    private List<InitIntoStorageBean.DataBean.ErrorlistBean> errorList;
    /**
     * Filled by processResponse from the reply and shown by showSuccessDialog.
     */
    private String storageDate, goodsCount, operator, orderId, status;
    private CodeAdapter codeAdapter;

    @Override
    protected void initViews() {
        // Registration here is paired with unregister in onDestroy; without it neither subscriber
        // method would receive events.
        EventBus.getDefault().register(this);
        titleCenterTxt.setText("初始化入库");
        // Cached codes are loaded before the adapter is built, so the first count and list already
        // include them.
        CacheHelper.addAllFromCache("initPurchaseActivity", scannedCodes);
        initCodeList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    private void initCodeList() {
        // The adapter shares the scannedCodes list itself, so every change to that list must be
        // followed by notifyDataSetChanged.
        codeAdapter = new CodeAdapter(this, scannedCodes);
        lvScanGoods.setAdapter(codeAdapter);
        updateTotalCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_init_purchase;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is cached after super.onDestroy(), so codes survive the screen being destroyed
        // and are reloaded by the next initViews.
        CacheHelper.putList("initPurchaseActivity", scannedCodes);//界面销毁缓存数据
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(CodeMessage event) {
        this.scannedCodes.remove(event.getCode());
        updateTotalCount();
        codeAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void updateTotalCount() {
        // boxCount counts 箱码 entries and canCount counts 听码; entries with any other key count
        // toward neither. Two box codes and three can codes give "商品总数：2箱3个".
        int boxCount = 0, canCount = 0;
        for (StringPair prodCode : scannedCodes) {
            if (("箱码").equals(prodCode.getKey())) {
                ++boxCount;
            } else if (("听码").equals(prodCode.getKey())) {
                ++canCount;
            }
        }
        tvScanTotalCount.setText("商品总数：" + (boxCount == 0 ? "0箱" : (boxCount + "箱"))
                + (canCount == 0 ? "0个" : (canCount + "个")));
    }


    /**
     * 接收扫码信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(final StringPair event) {
        // Duplicates are matched by value alone, so a code already listed as a box code is
        // rejected even when it comes again as a can code.
        boolean errorFlag = false;
        for (int i = 0; i < scannedCodes.size(); i++) {
            if (event.getValue().equals(scannedCodes.get(i).getValue())) {
                errorFlag = true;
                showToast(getResources().getString(R.string.scan_repeat));
            }
        }
        // Only a code whose value is new is added, so the list never gains a second copy through
        // this path.
        if (!errorFlag) {
            scannedCodes.add(event);
            updateTotalCount();
            codeAdapter.notifyDataSetChanged();
            showToast(getResources().getString(R.string.scan_success));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is compared, so the error-code screen has to
        // finish with result code 201 for this to run.
        if (resultCode == storageRequestCode) {
            //删除重录界面提交的错误码
            removeErrorCodes();
            updateTotalCount();
            codeAdapter.notifyDataSetChanged();
            // After the bad codes are removed the rest are submitted again; if the list is now
            // empty, submitStorage shows the no-code dialog instead.
            submitStorage();//在此提交服务器
        }
    }

    /**
     * For each error code reported by the server, removes the first scanned entry with that value.
     */
    private void removeErrorCodes() {
        for (InitIntoStorageBean.DataBean.ErrorlistBean error : errorList) {
            List<String> list = error.getList();
            for (String errorStr : list) {
                for (int i = 0; i < scannedCodes.size(); i++) {
                    if (scannedCodes.get(i).getValue().equals(errorStr)) {
                        scannedCodes.remove(i);
                        // Stopping after one removal avoids reading past the shifted indices; with
                        // values A, B, C and error list [B], B is removed and the list becomes A,
                        // C.
                        break;
                    }
                }
            }
        }
    }


    @OnClick({R.id.btn_submitNumber, R.id.ll_scan, R.id.title_left_img, R.id.btn_add, R.id.et_add})
    public void onViewClicked(View view) {
        // Clicks are routed by view id, and the ids listed in @OnClick must match these cases for
        // a click to do anything.
        switch (view.getId()) {
            case R.id.btn_add:
                addCodeFromInput();
                break;
            case R.id.btn_submitNumber:
                submitStorage();
                break;
            case R.id.ll_scan:
                // Opens the camera scanner through CameraPermissionHelper; scanned codes are
                // expected to come back as StringPair events.
                CameraPermissionHelper.openScanner(this, "6");
                break;
            case R.id.title_left_img:
                finish();
                break;
        }
    }

    private void addCodeFromInput() {
        String content = etAdd.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // The numeric-code check runs first, so input that passes both checks is taken as a
            // can code (听码).
            if (CodeValidator.isValidNumericCode(content)) {
                // Posting instead of adding directly sends typed codes through the same duplicate
                // check as scanned ones.
                EventBus.getDefault().post(new StringPair("听码", content));
            } else if (CodeValidator.isValidBarcode(content)) {
                EventBus.getDefault().post(new StringPair("箱码", content));
            } else {
                showToast("无效码");
            }
        } else {
            showToast("请输入数码");
        }
        // The input box is cleared in every case, including after an invalid or empty entry.
        etAdd.setText("");
    }

    private void showNoCodeDialog() {
        // Shown when submitStorage finds nothing to send; its only button just closes it.
        dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("注意").iconRes(R.drawable.icon_dlg_err)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .content("没有添加数码\n请扫码或输入数码进行入库")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        InitPurchaseActivity.this.dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void showSuccessDialog() {// 入库成功
        View view = LayoutInflater.from(InitPurchaseActivity.this).inflate(
                R.layout.dialog_in_success, null);
        TextView tv_orderid = view.findViewById(R.id.dlg_tv_orderid);
        tv_orderid.setText("入库单号：" + orderId);
        TextView tv_date = view.findViewById(R.id.dlg_tv_date);
        tv_date.setText("入库时间：" + storageDate);
        TextView tv_goodsCount = view.findViewById(R.id.dlg_tv_goodscount);
        tv_goodsCount.setText("入库数量：" + goodsCount);
        TextView tv_operator = view.findViewById(R.id.dlg_tv_operator);
        tv_operator.setText("操作人：" + operator);
        TextView tv_status = view.findViewById(R.id.dlg_tv_status);
        tv_status.setText("状态：" + status);

        dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("入库成功！").iconRes(R.drawable.icon_dlg_success)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white).customView(view, false).contentGravity(GravityEnum.CENTER).positiveText("继续扫码")
                .negativeText("结束扫码")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        InitPurchaseActivity.this.dialog.dismiss();
                        // Clearing the list before finish means onDestroy caches an empty list, so
                        // no submitted codes are stored for later.
                        scannedCodes.clear();
                        // Keep scanning starts a new instance of this screen and closes the
                        // current one.
                        Intent intent = new Intent(InitPurchaseActivity.this, InitPurchaseActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        InitPurchaseActivity.this.dialog.dismiss();
                        scannedCodes.clear();
                        finish();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Joins the code values with commas and removes the trailing one; values A1 and B2 give
     * "A1,B2,", returned as "A1,B2", and an empty list gives "".
     */
    private String joinScannedCodes() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < scannedCodes.size(); i++) {
            sb.append(scannedCodes.get(i).getValue());
            sb.append(",");
        }
        if (sb.toString().length() > 0) {
            return sb.toString().substring(0, sb.toString().length() - 1);
        } else {
            return sb.toString();
        }
    }

    private void submitStorage() {
        // An empty list is never sent; the user gets the no-code dialog instead.
        if (scannedCodes.size() == 0) {
            showNoCodeDialog();
            return;
        }
        // Form-posts the owner id from the stored dealer and the joined codes, sending the stored
        // session cookie as a header.
        OkHttpUtils.post()
                .url("https://api.example/precision/app/receiving/initStorage")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("ownerid", PreferenceStore.getDealer().getOrgid())
                .addParams("data", joinScannedCodes())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure logs the message and shows it in a toast; the list is left as
                // it was, so the user can submit again.
                Log.e("TAG", "InitPurchaseActivity onError()" + e.getMessage());
                Toast.makeText(InitPurchaseActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is handed to processResponse, where its state decides what happens
                // next.
                processResponse(response);
            }
        });
    }

    private void processResponse(String response) {
        // fastjson maps the reply onto InitIntoStorageBean; states 1, 2 and 3 read getData(), so
        // the reply must carry a data object in those cases.
        InitIntoStorageBean bean = JSON.parseObject(response, InitIntoStorageBean.class);
        // State 1 is a full success: the order details are saved and the success dialog shown.
        if ("1".equals(bean.getState())) {//入库成功
            InitIntoStorageBean.DataBean dataBean = bean.getData();
            storageDate = dataBean.getDate();
            errorList = dataBean.getErrorlist();
            goodsCount = dataBean.getGoodscount();
            operator = dataBean.getOperator();
            orderId = dataBean.getOrderid();
            status = dataBean.getStatus();
            showSuccessDialog();//入库成功弹框
        } else if ("2".equals(bean.getState())) {
            InitIntoStorageBean.DataBean dataBean = bean.getData();
            storageDate = dataBean.getDate();
            errorList = dataBean.getErrorlist();
            goodsCount = dataBean.getGoodscount();
            operator = dataBean.getOperator();
            orderId = dataBean.getOrderid();
            status = dataBean.getStatus();
        } else if ("3".equals(bean.getState())) {//错误码
            InitIntoStorageBean.DataBean dataBean = bean.getData();
            storageDate = dataBean.getDate();
            errorList = dataBean.getErrorlist();
            goodsCount = dataBean.getGoodscount();
            operator = dataBean.getOperator();
            orderId = dataBean.getOrderid();
            status = dataBean.getStatus();
            // State 3 opens InErrorCodeActivity with the bad codes, receiving type 2 and request
            // code 201; its result comes back to onActivityResult.
            Intent intent = new Intent(this, InErrorCodeActivity.class);
            intent.putExtra("receivingtype", 2);
            // The list is cast to Serializable so it can travel as an Intent extra; this depends
            // on the list type the JSON parser returned.
            intent.putExtra("errorCodes", (Serializable) errorList);
            startActivityForResult(intent, storageRequestCode);
        } else if ("5".equals(bean.getState())) {//跳转到其它界面
            // States 5 and 6 show the server message, and on confirm clear the list and move to
            // SupplementActivity or InventoryActivity respectively.
            buildDialog("提示", R.drawable.icon_dlg_err,
                    "确定", "").content(bean.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // Clearing before finish means onDestroy caches an empty list, so the
                            // codes are not restored when this screen opens again.
                            scannedCodes.clear();
                            updateTotalCount();
                            codeAdapter.notifyDataSetChanged();
                            Intent intent = new Intent(InitPurchaseActivity.this,
                                    SupplementActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }).build().show();
        } else if ("6".equals(bean.getState())) {
            buildDialog("提示", R.drawable.icon_dlg_err,
                    "确定", "").content(bean.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            scannedCodes.clear();
                            updateTotalCount();
                            codeAdapter.notifyDataSetChanged();
                            Intent intent = new Intent(InitPurchaseActivity.this,
                                    InventoryActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }).build().show();
        } else {
            // Any other state, including a missing one, is logged and its message shown.
            Log.e("TAG", "InitPurchaseActivity processData()" + bean.getMsg());
            buildDialog("提示", R.drawable.icon_dlg_err,
                    "确定", "").content(bean.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // The list is cleared here too but the screen stays open for new
                            // scanning.
                            scannedCodes.clear();
                            updateTotalCount();
                            codeAdapter.notifyDataSetChanged();
                        }
                    }).build().show();
        }
    }
}
