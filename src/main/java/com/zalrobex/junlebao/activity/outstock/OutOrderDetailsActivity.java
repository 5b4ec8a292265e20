/*
 * Shows one outbound bill's details and lets the user cancel it. initViews reads the bill id, date
 * and delivery type from the intent extras. initData posts the dealer id and bill id to the detail
 * endpoint, and processData parses the reply and, on state "1", stores voucherData and fills the
 * views and item list. Cancelling runs from a confirm dialog to submitCancel, which sends the
 * current cancelStatus, and then to processCancelResponse, which branches on the reply state. A
 * shortage reply offers to resubmit with cancelStatus 1. Tapping an item row opens its code view,
 * and the error row opens the exception codes for the bill.
 */
package com.zalrobex.junlebao.activity.outstock;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.ExceptionCodeActivity;
import com.zalrobex.junlebao.activity.SeeCodeActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementActivity;
import com.zalrobex.junlebao.adapter.CompleteOutAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.CancelIndentBean;
import com.zalrobex.junlebao.bean.gjw.OutVoucherDetailsBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class OutOrderDetailsActivity extends BaseNewActivity {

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
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_shipper)
    TextView tvShipper;
    @BindView(R.id.tv_splitcount)
    TextView tvSplitcount;
    @BindView(R.id.lv_receivedcount)
    MyListView lvReceivedcount;
    @BindView(R.id.rl_splitcount)
    RelativeLayout rlSplitcount;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_associateid)
    TextView tvAssociateid;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_organ)
    TextView tvOrgan;
    @BindView(R.id.tv_receivedcount)
    TextView tvReceivedcount;
    @BindView(R.id.rl_haserror)
    RelativeLayout rlHaserror;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Sent as billid to the detail request and as deliveryorderid when cancelling. It is also
     * passed to the code and exception screens.
     */
    private String billId;
    private String date;

    /**
     * Becomes -1 when the extra is absent. Only the value 3 lets the cancel button appear.
     */
    private int deliveryType;
    /**
     * Set only when the detail reply has state "1". submitCancel reads the associated order id
     * from it.
     */
    private OutVoucherDetailsBean.DataBean voucherData;

    /**
     * The row click listener indexes this same list, so list positions line up with the adapter's
     * rows.
     */
    private List<OutVoucherDetailsBean.DataBean.DeliveredListBean> deliveredList;
    private Intent intent;
    /**
     * Sent as the status parameter. It is 0 for a first cancel, becomes 1 when the user confirms
     * from the shortage dialog, and the shortage dialog's back button resets it to 0.
     */
    private int cancelStatus = 0;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("出库单详情");

        billId = getIntent().getStringExtra("billid");
        date = getIntent().getStringExtra("date");
        deliveryType = getIntent().getIntExtra("deliverytype", -1);
    }

    @Override
    protected void initData() {

        // Both callbacks hide the loading indicator, so it cannot stay visible after the request
        // ends either way.
        showLoading();

        OkHttpUtils
                .post()
                .url("https://service.example/precision/app/dealerDelivery/billDetail")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("billid", billId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On a network failure the exception message is shown and the detail views
                        // stay unfilled. Nothing retries automatically.
                        Log.e("TAG", "OutOrderDetailsActivity onError()" + e.getMessage());
                        Toast.makeText(OutOrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        hideLoading();
                        processData(s);
                    }
                });

    }

    private void processData(String s) {

        // Only state "1" counts as success. Any other state shows the server's msg and leaves
        // voucherData unset, which keeps the cancel button from being shown.
        OutVoucherDetailsBean outVoucherDetailsBean = JSON.parseObject(s, OutVoucherDetailsBean.class);

        if ("1".equals(outVoucherDetailsBean.getState())) {
            voucherData = outVoucherDetailsBean.getData();
            showDetails(voucherData);
        } else {
            Log.e("TAG", "OutOrderDetailsActivity processData()" + outVoucherDetailsBean.getMsg());
            Toast.makeText(this, outVoucherDetailsBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showDetails(OutVoucherDetailsBean.DataBean outVoucher) {

        // 订单号
        tvOrderid.setText(billId);
        // 日期
        tvDate.setText(date);
        // 提货方
        tvShipper.setText(outVoucher.getTarget());
        // 状态
        tvStatus.setText(outVoucher.getStatus());
        // 关联订单
        tvAssociateid.setText(outVoucher.getAssociateid());
        // 类型
        tvType.setText(outVoucher.getType());
        // 操作方式
        tvPattern.setText(outVoucher.getPattern());
        // 操作人
        tvOperator.setText(outVoucher.getOperator());
        // 发货组织
        tvOrgan.setText(outVoucher.getOrgan());
        // 拆包数量
        tvSplitcount.setText(outVoucher.getBreaktimes());

        // Counts arrive as strings and are parsed and added up. For example, two items with counts
        // "2" and "3" give sum 5 and the label "已出库商品：5".
        deliveredList = outVoucher.getDeliveredList();
        int sum = 0;
        for (int i = 0; i < deliveredList.size(); i++) {
            sum += Integer.valueOf(deliveredList.get(i).getCount());
        }
        String total = String.valueOf(sum);

        tvReceivedcount.setText("已出库商品：" + total);

        CompleteOutAdapter outAdapter;
        // The adapter gets the same list object that the row click listener reads.
        outAdapter = new CompleteOutAdapter(this, deliveredList, true);
        lvReceivedcount.setAdapter(outAdapter);

        // The button is shown only for delivery type 3 together with the exact status text "发货完成",
        // and is hidden for every other combination. showDetails runs only after voucherData is
        // set, so a visible button means submitCancel can read it.
        if (deliveryType == 3 && "发货完成".equals(outVoucher.getStatus())) {
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }

        // 出错码
        if (!"0".equals(outVoucher.getHaserror())) {
            // The row appears for any haserror value other than "0", including null. Nothing here
            // hides it again, so when it starts hidden depends on the layout.
            rlHaserror.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListeners() {
        // Forwards the bill id and the tapped item's goods id, name and count. Rows exist only
        // after showDetails has attached the adapter, so deliveredList is set by then.
        lvReceivedcount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(OutOrderDetailsActivity.this, SeeCodeActivity.class);
                intent.putExtra("billId", billId);
                intent.putExtra("goodsId", deliveredList.get(position).getGoodsid());
                intent.putExtra("goodsName", deliveredList.get(position).getName());
                intent.putExtra("goodsCount", deliveredList.get(position).getCount());
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_order_details;
    }

    @OnClick({R.id.title_left_img, R.id.rl_haserror, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.rl_haserror:
                // Only the bill id is passed on, under the same "billid" key this screen reads.
                intent = new Intent(this, ExceptionCodeActivity.class);
                intent.putExtra("billid", billId);
                startActivity(intent);
                break;
            case R.id.btn_cancel:
                // Only a positive button is set, so leaving the dialog any other way sends
                // nothing.
                new AlertDialog.Builder(this).setMessage("是否确认取消？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitCancel();
                            }
                        }).show();
                break;
        }
    }

    /**
     * A GET carrying the dealer id, this bill as deliveryorderid, the associated order as orderid,
     * the current cancelStatus and a fixed receivingtype of "4". It uses the same session cookie
     * header as the detail request.
     */
    private void submitCancel() {

        showLoading();

        OkHttpUtils
                .get()
                .url("https://service.example/precision/app/pd/cancel/submitCodes")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("deliveryorderid", billId)
                .addParams("orderid", voucherData.getAssociateid())
                .addParams("status", cancelStatus + "")
                .addParams("receivingtype", "4")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "OutOrderDetailsActivity onError()" + e.getMessage());
                        Toast.makeText(OutOrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        hideLoading();
                        processCancelResponse(s);
                    }
                });
    }

    private void processCancelResponse(String s) {

        CancelIndentBean cancelIndentBean = JSON.parseObject(s, CancelIndentBean.class);
        // The reply state picks the outcome. "1" succeeds, "2" lists shortages for confirmation,
        // "5" and "6" leave for another screen, and anything else only shows the message.
        switch (cancelIndentBean.getState()) {
            case "1":
                showCancelSuccess();
                break;
            case "2":
                // 库存不足
                CancelIndentBean.DataBean data = cancelIndentBean.getData();
                // For example, one entry named A with totalcount 10 and actualcount 8 builds
                // "入库商品:\nA\n应入库：10\n实入库：8\n".
                StringBuilder builder = new StringBuilder();
                builder.append("入库商品:\n");
                for (int i = 0; i < data.getShortagelist().size(); i++) {
                    CancelIndentBean.DataBean.ShortagelistBean shortage = data.getShortagelist().get(i);
                    builder.append(shortage.getName());
                    builder.append("\n");
                    builder.append("应入库：");
                    builder.append(shortage.getTotalcount());
                    builder.append("\n");
                    builder.append("实入库：");
                    builder.append(shortage.getActualcount());
                    builder.append("\n");
                }

                showShortageDialog(builder.toString());

                break;
            case "5":
                // The OK button opens SupplementActivity and then finishes this screen, so going
                // back skips this bill.
                buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                        .content(cancelIndentBean.getMsg())
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();

                                Intent intent = new Intent(OutOrderDetailsActivity.this, SupplementActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .build()
                        .show();
                break;
            case "6":
                // Behaves the same as state "5", except that it opens InventoryActivity.
                buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                        .content(cancelIndentBean.getMsg())
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                dialog.dismiss();

                                Intent intent = new Intent(OutOrderDetailsActivity.this, InventoryActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .build()
                        .show();
                break;
            default:
                // Shows only the message. The screen and cancelStatus stay as they are, so the
                // user can press cancel again.
                buildDialog("提示", R.drawable.icon_dlg_err, "确定", "")
                        .content(cancelIndentBean.getMsg())
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    /**
     * Kept in a field so that the dialog's own callbacks can dismiss it.
     */
    private MaterialDialog confirmCancelDialog;

    private void showShortageDialog(String enterGoods) {

        LayoutInflater.from(this).inflate(R.layout.dialog_in_success, null);

        confirmCancelDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("提示！")
                .iconRes(R.drawable.icon_dlg_err)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .contentGravity(GravityEnum.CENTER)
                .content(enterGoods)
                .positiveText("确认取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Hiding the button before resubmitting means no second cancel can start
                        // while the retry is in flight. The retry's reply comes back through
                        // processCancelResponse.
                        confirmCancelDialog.dismiss();
                        btnCancel.setVisibility(View.GONE);
                        retryCancel();
                    }
                })
                .negativeText("返回")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Resetting to 0 means a later cancel starts again as a first submit.
                        cancelStatus = 0;
                        confirmCancelDialog.dismiss();
                    }
                })
                .build();

        confirmCancelDialog.show();
    }

    private void retryCancel() {
        // 以 status=1 再次提交取消
        cancelStatus = 1;
        // cancelStatus stays 1 after this call until the shortage dialog's back button resets it.
        submitCancel();
    }

    private MaterialDialog successDialog;

    private void showCancelSuccess() {

        // Touching outside cannot dismiss this dialog. Its only button closes the dialog and
        // finishes the screen.
        successDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("成功！")
                .iconRes(R.drawable.icon_dlg_success)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .contentGravity(GravityEnum.CENTER)
                .content("取消成功！")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        successDialog.dismiss();
                        finish();
                    }
                })
                .build();

        successDialog.show();
    }
}
