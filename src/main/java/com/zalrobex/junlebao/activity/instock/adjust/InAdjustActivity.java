/*
 * Runs one inbound-stock screen for the order passed in by intent. It shows the order header and
 * goods, collects scanned or typed codes, checks an outbound delivery number with the server, then
 * submits either the collected codes or a whole-order receipt. Codes arrive as StringPair events
 * on the main thread, from the scanner or the manual entry field, and are kept in scannedCodes,
 * which is loaded from and saved to CacheHelper under the order number. Submitting needs a prior
 * successful check of the exact number now in the search field. The server's state string then
 * picks the next step; the shortage and error-code screens report back through onActivityResult,
 * which submits again.
 */
package com.zalrobex.junlebao.activity.instock.adjust;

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
import com.zalrobex.junlebao.activity.SelectOrderNumberActivity;
import com.zalrobex.junlebao.activity.instock.PartInputWarehouseActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementActivity;
import com.zalrobex.junlebao.adapter.CodeAdapter;
import com.zalrobex.junlebao.adapter.IntoGoodsAdapter;
import com.zalrobex.junlebao.adapter.VerifyOutStorageGoodsAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.bean.gjw.ConfirmIntoStorageBean;
import com.zalrobex.junlebao.bean.gjw.InPurchaseOrderBean;
import com.zalrobex.junlebao.bean.gjw.IntoStorageGoodsBean;
import com.zalrobex.junlebao.bean.gjw.VerifyOutStorageOrderIdBean;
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

public class InAdjustActivity extends BaseNewActivity {

    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.tv_scanTotalCount)
    TextView tvScanTotalCount;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.lv_scanGoods)
    MyListView lvScanGoods;
    @BindView(R.id.tv_waittotalcount)
    TextView tvWaittotalcount;
    @BindView(R.id.btn_submitOrder)
    Button btnSubmitOrder;
    @BindView(R.id.btn_submitNumber)
    Button btnSubmitNumber;
    @BindView(R.id.lv_waitgoods)
    MyListView lvWaitgoods;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.et_add)
    EditText etAdd;

    private CodeAdapter codeAdapter;//已扫数码条目适配器
    private InPurchaseOrderBean.DataBean orderBean;//订单信息实体类
    private MaterialDialog dialog;//自定义对话框

    /**
     * Each entry's key is "箱码" or "听码" and its value is the code itself; codeAdapter shows this
     * same list, so each change to it is followed by notifyDataSetChanged to redraw.
     */
    private List<StringPair> scannedCodes = new ArrayList<>();//已扫数码列表
    private List<String> outStorageOrderIds;//出库单号列表
    private List<ConfirmIntoStorageBean.DataBean.ItemsBean> items;//商品列表数据
    /**
     * Set from the search field by checkOrderNo; it is both the number checked with the server and
     * the number sent on submit.
     */
    private String deliveryOrderNo;//出库单号
    private int receivingType;//入库类型

    /**
     * Set to true only when the delivery check returns state "1". It is reset to false at the
     * start of each check, so a pending or failed check blocks both submit buttons.
     */
    private boolean verified = false;
    /**
     * 1 submits the scanned codes and 2 submits the whole order with no codes; it also decides
     * what buildCodesParam returns and whether the success dialog fills its status line.
     */
    private int submitType;

    //服务器返回订单号、提交时间、订单状态、入库数量
    private String orderId, date, status, goodsCount, operator;
    /**
     * Filled from each submit response that carries data; removeErrorCodes walks it when the
     * error-code screen returns.
     */
    private List<IntoStorageGoodsBean.DataBean.ErrorlistBean> errorList;//错误商品码列表

    /**
     * These values, and 1 for the delivery-number picker, are matched in onActivityResult against
     * the result code the child screen returns.
     */
    public final int errorCodeRequest = 201;//错误码处理标识
    public final int partInputRequest = 202;//短款入库标识
    /**
     * Sent as the "status" parameter on every submit; it starts at 0 and becomes the "type" chosen
     * on the shortage screen before the resubmit.
     */
    private int resultType = 0;//短款入库结果
    private String shortageText;//短款表字符串

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_purchase;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the current list under the order number, and initViews loads it back from the same
        // key next time. After a success, or a state "5" or "6" redirect, the list was cleared
        // before finish, so an empty list is saved.
        CacheHelper.putList(orderBean.getNo(), scannedCodes);
        // Pairs with the register call in initViews, so events stop once the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // Subscribes this screen to StringPair and CodeMessage events until onDestroy.
        EventBus.getDefault().register(this);
        orderBean = (InPurchaseOrderBean.DataBean) getIntent().getSerializableExtra("orderBean");
        // Is -1 when the extra is missing, which falls to the default "入库" title below.
        receivingType = getIntent().getIntExtra("receivingtype",-1);//1调货入库 6退货入库
        outStorageOrderIds = getIntent().getStringArrayListExtra("outStorageOrderId");
        items = (List<ConfirmIntoStorageBean.DataBean.ItemsBean>) getIntent().getSerializableExtra("items");

        // Restores codes saved by an earlier onDestroy for the same order number before the
        // adapter is built, so the list and counter start with them.
        CacheHelper.addAllFromCache(orderBean.getNo(), scannedCodes);
        switch (receivingType) {
            default:
                titleCenterTxt.setText("入库");
                break;
            case 1:
                titleCenterTxt.setText("调货入库");
                break;
            case 6:
                titleCenterTxt.setText("退货入库");
                break;
        }
        initOrderViews();
    }

    /**
     * 显示订单信息并初始化列表
     */
    @SuppressLint("SetTextI18n")
    private void initOrderViews() {
        //如果是整单出库。则隐藏待出库对账单
        if ("整单出库".equals(orderBean.getOutWayStr())) {
            llSearch.setVisibility(View.GONE);
        }
        tvOrderid.setText("订单号：" + orderBean.getNo());
        tvDate.setText("时间：" + orderBean.getCreateDateYmdHMS());
        tvSupplier.setText("发货商：" + orderBean.getSellerOrgName());
        tvScanTotalCount.setText("已扫：");
        tvTotalcount.setText("商品总数：" + orderBean.getTotalProCodeNum() + AppConfig.unit);

        codeAdapter = new CodeAdapter(this, scannedCodes);
        lvScanGoods.setAdapter(codeAdapter);
        // Counts the codes restored from the cache before any new scan.
        refreshScanCount();

        // The goods list comes straight from the "items" intent extra and is not changed later in
        // this screen.
        IntoGoodsAdapter adapter = new IntoGoodsAdapter(MyApp.instance, items);
        lvGoods.setAdapter(adapter);
    }


    /**
     * When a CodeMessage arrives, its code is passed to List.remove on scannedCodes, then the
     * counter and the list are redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(CodeMessage message) {
        scannedCodes.remove(message.getCode());
        refreshScanCount();
        codeAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void refreshScanCount() {
        // Counts entries by key; an entry with any other key stays in the list but is in neither
        // count. For example, keys 箱码, 听码, 听码 give "已扫：1箱2个".
        int boxCount = 0, codeCount = 0;
        for (StringPair code : scannedCodes) {
            if ("箱码".equals(code.getKey())) {
                boxCount++;
            } else if ("听码".equals(code.getKey())) {
                codeCount++;
            }
        }
        tvScanTotalCount.setText("已扫：" + (boxCount == 0 ? "0箱" : boxCount + "箱") + (codeCount == 0 ? "0个" : codeCount + "个"));
    }

    //其它类或者本类发送的数码通过订阅执行此方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(StringPair code) {
        // Repeats are found by value alone, so the same code under the other key is still a
        // repeat; a repeat shows the warning toast and leaves the list unchanged.
        boolean isRepeat = false;
        for (int i = 0; i < scannedCodes.size(); i++) {
            if (code.getValue().equals(scannedCodes.get(i).getValue())) {
                showToast(getResources().getString(R.string.scan_repeat));
                isRepeat = true;
            }
        }
        if (!isRepeat) {
            scannedCodes.add(code);
            refreshScanCount();
            codeAdapter.notifyDataSetChanged();
            showToast(getResources().getString(R.string.scan_success));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Branches on resultCode, not requestCode. A child screen's result is handled here only if it
     * finishes with 1, errorCodeRequest or partInputRequest as its result code; any other code is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            //选择出库单号结果
            case 1:
                // With no returned intent the user is asked to pick again; otherwise the picked
                // number fills the search field but is not checked until the search button is
                // pressed.
                if (data == null) {
                    Toast.makeText(this, "请再次选择", Toast.LENGTH_SHORT).show();
                } else {
                    String orderNumber = data.getStringExtra("return");
                    etSearch.setText(orderNumber);
                }
                break;
            //错误码处理结果
            case errorCodeRequest:
                // Drops the codes the server rejected, redraws, then submits again with the same
                // submitType and delivery number.
                removeErrorCodes();
                refreshScanCount();
                codeAdapter.notifyDataSetChanged();
                submitStock();//提交已扫码
                break;
            //短款入库结果
            case partInputRequest:
                // The shortage screen's "type" extra becomes resultType, or -1 if the extra is
                // missing, and is sent as "status" on the resubmit.
                int type = data.getIntExtra("type", -1);
                String cause = data.getStringExtra("cause");
                resultType = type;
                submitStock();//提交已扫码
                break;
        }
    }

    /**
     * 移除错误数码
     */
    private void removeErrorCodes() {
        // For each code in each error group, removes the first scanned entry with that value. The
        // break after remove stops the scan before the shifted indices are read, and codes not in
        // the list are passed over.
        for (IntoStorageGoodsBean.DataBean.ErrorlistBean errorListBean : errorList) {
            List<String> codes = errorListBean.getList();
            for (String code : codes) {
                for (int i = 0; i < scannedCodes.size(); i++) {
                    if (scannedCodes.get(i).getValue().equals(code)) {
                        scannedCodes.remove(i);
                        break;
                    }
                }
            }
        }
    }


    @OnClick({2131296663, 2131296410, 2131296332, 2131296330, 2131296484, 2131296397, 2131296304, 2131296337,
            2131296338})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img://返回
                finish();
                break;
            case R.id.ll_scan://扫码
                CameraPermissionHelper.openScanner(this, "2");
                break;
            case R.id.btn_search://查询对账单
                // The check starts only when the field is not empty; checkOrderNo also copies the
                // field into deliveryOrderNo, which the check request sends.
                if (checkOrderNo()){
                    checkDeliveryOrder();
                }
                break;
            case R.id.btn_select://选择出库单
                Intent intent = new Intent(this, SelectOrderNumberActivity.class);
                // Passes the known outbound numbers to the picker; its choice comes back through
                // onActivityResult with result code 1.
                intent.putStringArrayListExtra("serialnos", (ArrayList<String>) outStorageOrderIds);
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_submitNumber://数码入库
                // Submitting is allowed only after a successful check of the number still in the
                // field. For example, if "A1" passes the check and the field is then changed to
                // "A2", the texts differ and "请先进行验证" asks for a new check.
                if (verified && TextUtils.equals(etSearch.getText().toString().trim(), deliveryOrderNo)){
                    if (checkOrderNo()){
                        submitType = 1;
                        submitStock();
                    } else {
                        showToast("请输入出库单号");
                    }
                } else {
                    Toast.makeText(this,"请先进行验证",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_submitOrder://整单入库
                if (verified && TextUtils.equals(etSearch.getText().toString().trim(), deliveryOrderNo)){
                    if (checkOrderNo()){
                        // A whole-order receipt is refused while any code is collected, since that
                        // kind of submit sends no codes.
                        if (scannedCodes.size() == 0){
                            submitType = 2;
                            submitStock();
                        } else {
                            showErrorDialog("已添加商品码\n无法整单入库");
                        }
                    } else {
                        showToast("请输入出库单号");
                    }
                } else {
                    Toast.makeText(this,"请先进行验证",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_add:
                addManualCode();//手动码
                break;
        }
    }

    /**
     * Sorts the trimmed input in order: a numeric code first as 听码, then a barcode as 箱码. Valid
     * codes are posted as events, so they pass the same repeat check as scanned ones. The field is
     * cleared in every case.
     */
    private void addManualCode() {
        String number = etAdd.getText().toString().trim();
        if (!TextUtils.isEmpty(number)) {
            if (CodeValidator.isValidNumericCode(number)){
                EventBus.getDefault().post(new StringPair("听码", number));
            } else if (CodeValidator.isValidBarcode(number)){
                EventBus.getDefault().post(new StringPair("箱码", number));
            } else {
                showToast("无效码");
            }
        } else {
            showToast("请输入数码");
        }
        etAdd.setText("");
    }

    /**
     * 校验出库单号不为空
     *
     * @return true不为空
     */
    private boolean checkOrderNo() {
        // Stores the trimmed field text in deliveryOrderNo even when it is empty, so later
        // requests send whatever the field held at the last call.
        deliveryOrderNo = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(deliveryOrderNo)) {
            showToast("请选择出库单号");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 显示请扫码或输入数码进行入库对话框
     */
    private void showNoCodeDialog() {
        // Shown by submitStock when a code submission has no codes; its button only closes it.
        dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("注意")
                .iconRes(R.drawable.icon_dlg_err)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .content("没有添加数码\n请扫码或输入数码进行入库")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * 显示入库成功对话框
     */
    @SuppressLint("SetTextI18n")
    private void showSuccessDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_in_success, null);
        TextView dlgTvOrderId = view.findViewById(R.id.dlg_tv_orderid);
        TextView dlgTvDate = view.findViewById(R.id.dlg_tv_date);
        TextView dlgTvStatus = view.findViewById(R.id.dlg_tv_status);
        TextView dlgTvGoodsCount = view.findViewById(R.id.dlg_tv_goodscount);
        TextView dlgTvOperator = view.findViewById(R.id.dlg_tv_operator);
        dlgTvOrderId.setText("入库单号：" + orderId);
        dlgTvDate.setText("入库时间：" + date);
        dlgTvGoodsCount.setText("入库数量：" + goodsCount);
        dlgTvOperator.setText("操作人：" + operator);
        // The status line is filled only for code submissions; for a whole-order submit it keeps
        // its layout text.
        if (submitType == 1){
            dlgTvStatus.setText("状态：" + status);
        }
        dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("入库成功！")
                .iconRes(R.drawable.icon_dlg_success)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .customView(view, false)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Clearing before finish means onDestroy saves an empty list for this
                        // order.
                        scannedCodes.clear();
                        finish();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * 校验出库单
     */
    private void checkDeliveryOrder() {
        // Cleared first so the submit buttons stay blocked while the request runs and after any
        // failure.
        verified = false;
        showLoading();
        OkHttpUtils.post().url("https://server.example/precision/app/receiving/checkDeliveryOrder")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("deliveryorderid", deliveryOrderNo)
                .addParams("orderid", orderBean.getNo())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "InPurchaseActivity onError()" + e.getMessage());
                        Toast.makeText(InAdjustActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // The result is handled before the loading indicator is hidden.
                        processCheckResult(response);
                        hideLoading();
                    }
                });

    }

    @SuppressLint("SetTextI18n")
    private void processCheckResult(String response) {
        // State "1" accepts the number and fills the pending-goods list and its total; any other
        // state shows the server message and leaves verified false.
        VerifyOutStorageOrderIdBean verifyBean = JSON.parseObject(response, VerifyOutStorageOrderIdBean.class);
        if ("1".equals(verifyBean.getState())) {
            verified = true;
            VerifyOutStorageOrderIdBean.DataBean data = verifyBean.getData();
            List<VerifyOutStorageOrderIdBean.DataBean.GoodslistBean> goodslist = data.getGoodslist();
            int totalcount = data.getTotalcount();
            VerifyOutStorageGoodsAdapter adapter = new VerifyOutStorageGoodsAdapter(this, goodslist);
            lvWaitgoods.setAdapter(adapter);
            tvWaittotalcount.setText("待入库总数：" + totalcount + AppConfig.unit);
        } else {
            Log.e("TAG", "InPurchaseActivity processData()" + verifyBean.getMsg());
            Toast.makeText(this, verifyBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提交已扫码
     */
    private void submitStock() {
        // A code submission with no codes stops here with a dialog, while a whole-order submit
        // goes on with an empty data parameter.
        if (1 == submitType && scannedCodes.size() == 0) {
            showNoCodeDialog();
        } else {
            showLoading();
            // resultType is 0 on a first submit and the shortage screen's choice on a resubmit;
            // the data parameter is the comma-joined code string from buildCodesParam.
            OkHttpUtils.post().url("https://server.example/precision/app/receiving/submitCodes")
                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                    .addHeader("cookie", PreferenceStore.getCookie())
                    .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                    .addParams("receivingtype",receivingType + "")
                    .addParams("orderid", orderBean.getNo())
                    .addParams("data", buildCodesParam())
                    .addParams("submittype", submitType + "")
                    .addParams("status", resultType + "")
                    .addParams("deliveryorderid",deliveryOrderNo)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(InAdjustActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e("TAG", "InPurchaseActivity onError()" + e.getMessage());
                    hideLoading();
                }

                @Override
                public void onResponse(String response, int id) {
                    // Loading is hidden before processing, because processing may open a dialog or
                    // another screen.
                    hideLoading();
                    processSubmitResult(response);
                }
            });
        }
    }

    /**
     * Picks the next step from the response's state string: "1" success, "2" shortage, "3"
     * rejected codes, "5" and "6" redirects, and anything else failure.
     */
    private void processSubmitResult(String response) {
        IntoStorageGoodsBean intoStorageGoodsBean = JSON.parseObject(response, IntoStorageGoodsBean.class);
        if ("1".equals(intoStorageGoodsBean.getState())) {
            IntoStorageGoodsBean.DataBean data = intoStorageGoodsBean.getData();
            orderId = data.getOrderid();
            date = data.getDate();
            status = data.getStatus();
            goodsCount = data.getGoodscount();
            operator = data.getOperator();
            // Kept in the field so that a later error-code round can remove these codes.
            errorList = data.getErrorlist();
            showSuccessDialog();
        } else {
            if ("2".equals(intoStorageGoodsBean.getState())) {
                IntoStorageGoodsBean.DataBean data = intoStorageGoodsBean.getData();
                orderId = data.getOrderid();
                date = data.getDate();
                status = data.getStatus();
                goodsCount = data.getGoodscount();
                operator = data.getOperator();
                errorList = data.getErrorlist();
                List<IntoStorageGoodsBean.DataBean.ShortagelistBean> shortagelist = data.getShortagelist();
                // Builds one line per short item; for example, name X with total 10 and actual 8
                // gives "X     总数：10     实际数量：8\n". The whole text goes to the shortage screen,
                // whose result triggers a resubmit.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < shortagelist.size(); i++) {
                    IntoStorageGoodsBean.DataBean.ShortagelistBean shortagelistBean = shortagelist.get(i);
                    stringBuilder.append(shortagelistBean.getName());
                    stringBuilder.append("     ");
                    stringBuilder.append("总数：");
                    stringBuilder.append(shortagelistBean.getTotalcount());
                    stringBuilder.append("     ");
                    stringBuilder.append("实际数量：");
                    stringBuilder.append(shortagelistBean.getActualcount());
                    stringBuilder.append("\n");
                }
                shortageText = stringBuilder.toString();
                Intent intent = new Intent(this, PartInputWarehouseActivity.class);
                intent.putExtra("shortagelist", shortageText);
                startActivityForResult(intent, partInputRequest);
            } else if ("3".equals(intoStorageGoodsBean.getState())) {
                IntoStorageGoodsBean.DataBean data = intoStorageGoodsBean.getData();
                orderId = data.getOrderid();
                date = data.getDate();
                status = data.getStatus();
                goodsCount = data.getGoodscount();
                operator = data.getOperator();
                errorList = data.getErrorlist();
                // Rejected codes go to the error-code screen; when it returns, removeErrorCodes
                // deletes them from scannedCodes before the resubmit.
                Intent intent = new Intent(this, InErrorCodeActivity.class);
                intent.putExtra("receivingtype",receivingType);
                intent.putExtra("errorCodes", (Serializable) errorList);
                startActivityForResult(intent, errorCodeRequest);
            } else if ("5".equals(intoStorageGoodsBean.getState())){
                // States "5" and "6" show the server message; confirming clears the codes and
                // replaces this screen with the supplement or the inventory screen.
                buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                        .content(intoStorageGoodsBean.getMsg())
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
                                materialDialog.dismiss();
                                scannedCodes.clear();
                                refreshScanCount();
                                codeAdapter.notifyDataSetChanged();
                                Intent intent = new Intent(InAdjustActivity.this, SupplementActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .build().show();
            } else if ("6".equals(intoStorageGoodsBean.getState())){
                buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                        .content(intoStorageGoodsBean.getMsg())
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
                                materialDialog.dismiss();
                                scannedCodes.clear();
                                refreshScanCount();
                                codeAdapter.notifyDataSetChanged();
                                Intent intent = new Intent(InAdjustActivity.this,InventoryActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .build().show();
            } else {
                // For any other state the message is shown as a toast and a dialog. Confirming
                // clears the collected codes but keeps the screen open, so the codes must be
                // scanned again.
                Log.e("TAG", "InPurchaseActivity submitData()" + intoStorageGoodsBean.getMsg());
                Toast.makeText(this, intoStorageGoodsBean.getMsg(), Toast.LENGTH_SHORT).show();
                buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                        .content(intoStorageGoodsBean.getMsg())
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
                                materialDialog.dismiss();
                                scannedCodes.clear();
                                refreshScanCount();
                                codeAdapter.notifyDataSetChanged();
                            }
                        })
                        .build().show();
            }
        }
    }

    /**
     * 构造数码参数
     */
    private String buildCodesParam() {
        // Code submissions join the values with commas and drop the trailing one. For example,
        // values A, B, C give "A,B,C", and an empty list gives ""; whole-order submissions send
        // "".
        if (1 == submitType){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < scannedCodes.size(); i++) {
                sb.append(scannedCodes.get(i).getValue());
                sb.append(",");
            }
            return sb.toString().length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : sb.toString();
        } else {
            return "";
        }
    }

}
