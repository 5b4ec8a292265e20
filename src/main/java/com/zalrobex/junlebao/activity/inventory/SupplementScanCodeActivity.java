/*
 * Collects box codes and can codes for an inventory supplement, from the scanner or typed by hand,
 * and posts them to the server as one comma-joined string. Codes arrive as StringPair events on
 * the EventBus; the handler rejects repeats by value and appends to scanList. scanList backs the
 * list adapter and the count label, so each change is followed by updateScanCount and
 * notifyDataSetChanged. A CodeMessage event removes an entry, submitSupplement sends the list, and
 * processResponse picks a dialog by the returned state. The bus is registered in initViews and
 * unregistered in onDestroy, where the list is also cached.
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
import com.zalrobex.junlebao.adapter.CodeAdapter;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.InitIntoStorageBean;
import com.zalrobex.junlebao.bean.gjw.SupplementBean;
import com.zalrobex.junlebao.util.CacheHelper;
import com.zalrobex.junlebao.util.CameraPermissionHelper;
import com.zalrobex.junlebao.util.CodeValidator;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SupplementScanCodeActivity extends BaseNewActivity {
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

    private CodeAdapter adapter;
    /**
     * Holds each accepted code as a pair of kind label and code value; the adapter is built on
     * this list object, so replacing it instead of changing it in place would leave the adapter
     * showing the old one.
     */
    private List<StringPair> scanList = new ArrayList<>();
    private MaterialDialog dialog;
    /**
     * Error groups whose codes removeErrorCodes strips from scanList before a resubmit.
     */
    private List<InitIntoStorageBean.DataBean.ErrorlistBean> errorList = new ArrayList<>();

    /**
     * Compared against the result code in onActivityResult to decide whether to prune error codes
     * and resubmit.
     */
    private final int requestCode = 0xC9;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Paired with the unregister call in onDestroy; the two subscriber methods below receive
        // events only while registered.
        EventBus.getDefault().register(this);
        titleCenterTxt.setText("盘点补录");
        initCodeList();
    }

    private void initCodeList() {
        adapter = new CodeAdapter(SupplementScanCodeActivity.this, scanList);
        lvScanGoods.setAdapter(adapter);
        // Runs once at start, so the label shows its counts before any event arrives.
        updateScanCount();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_init_purchase;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Caches the current list under a fixed key; on the back-button path the list was already
        // cleared, so an empty list is stored.
        CacheHelper.putList("initPurchaseActivity", scanList);

        EventBus.getDefault().unregister(this);
    }

    //EventBus:CodeMessage
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(CodeMessage messageEvent) {
        // Removes by equality through List.remove(Object); if nothing matches, the list is
        // unchanged but the label and list still refresh.
        scanList.remove(messageEvent.getCode());
        updateScanCount();
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void updateScanCount() {
        // Counts entries by their kind label; a pair with any other key is counted in neither
        // total.
        int boxNum = 0, canNum = 0;
        for (StringPair pair : scanList) {
            if ("箱码".equals(pair.getKey())) {
                boxNum++;
            } else if ("听码".equals(pair.getKey())) {
                canNum++;
            }
        }
        // For example, two box codes and one can code give 商品总数：2箱1个.
        tvScanTotalCount.setText("商品总数："
                + (boxNum == 0 ? "0箱" : boxNum + "箱")
                + (canNum == 0 ? "0个" : canNum + "个"));
    }

    //EventBus:StringPair
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(StringPair pair) {
        boolean flag = false;
        // Compares code values only, so a code is rejected even when it arrives under a different
        // kind label.
        for (int i = 0; i < scanList.size(); i++) {
            if (pair.getValue().equals(scanList.get(i).getValue())) {
                showToast(getResources().getString(R.string.scan_repeat));
                flag = true;
            }
        }

        if (!flag) {
            // Appends at the end, keeping scan order, which is also the order joinScanCodes sends.
            scanList.add(pair);
            updateScanCount();
            adapter.notifyDataSetChanged();
            showToast(getResources().getString(R.string.scan_success));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching result code triggers the prune and resubmit; other results leave the
        // list untouched.
        if (resultCode == this.requestCode) {
            removeErrorCodes();
            updateScanCount();
            adapter.notifyDataSetChanged();
            // If pruning emptied the list, submitSupplement shows the empty notice instead of
            // posting.
            submitSupplement();
        }
    }

    private void removeErrorCodes() {
        for (InitIntoStorageBean.DataBean.ErrorlistBean errorlistBean : errorList) {
            List<String> codes = errorlistBean.getList();
            // Each code removes at most one entry, the first with that value.
            for (String code : codes) {
                for (int i = 0; i < scanList.size(); i++) {
                    if (scanList.get(i).getValue().equals(code)) {
                        // The break ends the search for this code, so the index loop never runs on
                        // after the elements have shifted down.
                        scanList.remove(i);
                        break;
                    }
                }
            }
        }
    }

    @OnClick({R.id.title_left_img, R.id.ll_scan, R.id.et_add, R.id.btn_add, R.id.btn_submitNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                // Clearing before finish means onDestroy caches an empty list on this path.
                scanList.clear();
                finish();
                break;
            case R.id.ll_scan:
                CameraPermissionHelper.openScanner(this, "9");
                break;
            case R.id.et_add:
                break;
            case R.id.btn_add:
                addCodeFromInput();
                break;
            case R.id.btn_submitNumber:
                submitSupplement();
                break;
        }
    }


    private void addCodeFromInput() {
        String code = etAdd.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            // The numeric-code check runs first, so input that passes both validators is taken as
            // a can code.
            if (CodeValidator.isValidNumericCode(code)) { // 判断是否是听码
                // Posting to the bus instead of adding directly routes typed codes through the
                // same duplicate check as scanned ones.
                EventBus.getDefault().post(new StringPair("听码", code));
            } else if (CodeValidator.isValidBarcode(code)) { // 判断是否是箱码
                EventBus.getDefault().post(new StringPair("箱码", code));
            } else {
                showToast("无效码");
            }
        } else {
            showToast("请输入数码");
        }
        // The field is cleared on every path, including empty and invalid input.
        etAdd.setText("");
    }

    private void showEmptyDialog() {
        dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("注意")
                .iconRes(R.drawable.icon_dlg_err)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .backgroundColorRes(R.color.dlgBgColor)
                .content("没有添加数码\n请扫码或输入数码进行补录")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Dismisses through the field, which holds the dialog just built.
                        SupplementScanCodeActivity.this.dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * 将List里面的元素组合成 12,23这种形式。
     */
    private String joinScanCodes() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < scanList.size(); i++) {
            sb.append(scanList.get(i).getValue());
            sb.append(",");
        }

        // Drops the trailing comma: values 12 and 23 build "12,23," and return "12,23"; an empty
        // list returns the empty builder text unchanged.
        if (sb.toString().length() > 0) {
            int index = sb.toString().length() - 1;
            return sb.toString().substring(0, index);
        } else {
            return sb.toString();
        }
    }

    private void submitSupplement() {
        // Nothing is sent for an empty list; the user gets the notice dialog instead.
        if (scanList.size() == 0) {
            showEmptyDialog();
        } else {
            // The loading indicator is hidden in both onError and handleResponse, so a finished
            // request closes it either way.
            showLoading();
            // Sends the stored cookie as a header, the stored dealer's org id as dealerid, and all
            // codes as one comma-separated data parameter.
            OkHttpUtils.post().url("https://api.example/precision/app/takeStock/addAdditionalRecording")
                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                    .addHeader("cookie", PreferenceStore.getCookie())
                    .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                    .addParams("data", joinScanCodes())
                    .build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    handleResponse(response, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("TAG", "InitPurchaseActivity onError()" + e.getMessage());
                    Toast.makeText(SupplementScanCodeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    hideLoading();
                }

                public void handleResponse(String response, int id) {
                    hideLoading();
                    processResponse(response);
                }
            });

        }
    }


    private void processResponse(String json) {
        SupplementBean supplementBean = JSON.parseObject(json, SupplementBean.class);
        // States 1 and 5 share one path: after confirmation the list is emptied and the screen
        // closes.
        if ("1".equals(supplementBean.getState()) || "5".equals(supplementBean.getState())) {
            // All three branches clear these shared AppConfig collections before showing the
            // server message.
            AppConfig.selectedItems.clear();
            AppConfig.pendingItems.clear();
            //提示框
            buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                    .content(supplementBean.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            scanList.clear();
                            updateScanCount();
                            adapter.notifyDataSetChanged();
                            finish();
                        }
                    })
                    .build().show();
        }else if ("6".equals(supplementBean.getState())){
            AppConfig.selectedItems.clear();
            AppConfig.pendingItems.clear();
            //提示框
            buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                    .content(supplementBean.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            scanList.clear();
                            updateScanCount();
                            adapter.notifyDataSetChanged();
                            Intent intent = new Intent(SupplementScanCodeActivity.this, InventoryActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .build().show();
        }else {
            AppConfig.selectedItems.clear();
            AppConfig.pendingItems.clear();
            Log.e("TAG", "SupplementScanCodeActivity processData()" + supplementBean.getMsg());
            buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                    .content(supplementBean.getMsg())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            scanList.clear();
                            updateScanCount();
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .build().show();
        }
    }
}
