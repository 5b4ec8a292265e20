/*
 * Binds inventory task records to list rows and drives the follow-up for a task whose data
 * processing failed. getView maps each record's numeric result and status codes to labels and
 * button visibility, and wires two row buttons. One button opens InventoryAddActivity for the
 * task; the other, shown only for status 7, fetches the failure reasons. Those reasons appear in a
 * dialog whose buttons either resubmit the task (KeepCounting) or restart it (losebeginAgain), and
 * a successful restart opens InventoryAddActivity. Every request posts the task id with the cookie
 * from PreferenceStore, parses the reply into NoStockBean and treats state "1" as success.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.inventory.InventoryActivity;
import com.zalrobex.junlebao.activity.inventory.InventoryAddActivity;
import com.zalrobex.junlebao.bean.gjw.InventoryBean;
import com.zalrobex.junlebao.bean.gjw.NoStockBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class InventoryAdapter extends BaseAdapter {
    /**
     * Context for inflating dialogs, showing toasts and starting InventoryAddActivity.
     */
    private final InventoryActivity activity;
    /**
     * Backing list, kept by reference as passed in. getView and every request look records up in
     * it by position, so the record at a position must still be the same one when a button is
     * pressed.
     */
    private final List<InventoryBean.DataBean> inventoryList;
    /**
     * Shared by the start button and handleRestartResponse. Each builds a new Intent right before
     * use, so no extras carry over between calls.
     */
    private Intent intent;
    /**
     * The last failure dialog built. The neutral button dismisses it through this field.
     */
    private MaterialDialog dialog;

    public InventoryAdapter(InventoryActivity activity, List<InventoryBean.DataBean> inventoryList) {
        this.activity = activity;
        this.inventoryList = inventoryList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return inventoryList == null ? 0 : inventoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return inventoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled rows carry their holder in the tag, so the view lookups run only once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventory, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        InventoryBean.DataBean dataBean = inventoryList.get(position);
        String result = "";
        // The result code picks the btnStatus label: 1 shows 正常, 2 shows 异常, and any other value
        // hides the button and leaves its text empty. The string must parse as an int; a null or
        // non-numeric value makes parseInt throw while the row is drawn.
        switch (Integer.parseInt(dataBean.getResult())) {
            case 1:
                result = "正常";
                viewHolder.btnStatus.setVisibility(View.VISIBLE);
                break;
            case 2:
                result = "异常";
                viewHolder.btnStatus.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.btnStatus.setVisibility(View.GONE);
                break;
        }
        // Runs for every code, so a recycled row never keeps the previous record's label (the
        // default case sets empty text).
        viewHolder.btnStatus.setText(result);

        viewHolder.tvTaskname.setText(dataBean.getTaskname());
        viewHolder.tvStarttime.setText("开始时间：" + dataBean.getStarttime());
        viewHolder.tvEndtime.setText("结束时间：" + dataBean.getEndtime());
        viewHolder.tvCategory.setText("盘点品类：" + dataBean.getCategory());
        viewHolder.tvDealer.setText("盘点商：" + dataBean.getDealer());

        String status = "";
        // The status code chooses the tvStatus label, and only 7 shows btnSuccessOrFailure. For
        // example, status "7" gives 数据处理失败 with a visible 查看原因 button. The same parseInt rule as
        // the result code applies.
        switch (Integer.parseInt(dataBean.getStatus())) {
            case 1:
                status = "未开始";
                viewHolder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
            case 2:
                status = "进行中";
                viewHolder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
            case 3:
                status = "结果确认中";
                viewHolder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
            case 4:
                status = "已结束";
                viewHolder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
            case 5:
                status = "失败";
                viewHolder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
            case 6:
                status = "数据处理进行中";
                viewHolder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
            case 7:
                status = "数据处理失败";
                viewHolder.btnSuccessOrFailure.setVisibility(View.VISIBLE);
                viewHolder.btnSuccessOrFailure.setText("查看原因");
                viewHolder.btnSuccessOrFailure.setBackgroundResource(R.drawable.in_purchase_usable);
                // The listener captures this row's position, and requestFailureDetails reads the
                // task id from the list at click time.
                viewHolder.btnSuccessOrFailure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestFailureDetails(position);
                    }
                });
                break;
            default:
                viewHolder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
        }
        viewHolder.tvStatus.setText(status);

        // Canaccess "0" hides the start button. Any other value, including null, shows it as 开始盘点.
        if ("0".equals(dataBean.getCanaccess())) {
            viewHolder.btnIscheck.setVisibility(View.GONE);
        } else {

            viewHolder.btnIscheck.setVisibility(View.VISIBLE);
            viewHolder.btnIscheck.setText("开始盘点");
            viewHolder.btnIscheck.setBackgroundResource(R.drawable.in_purchase_usable);
        }
        // Set on every bind, so a recycled button always refers to the current row's task. The id
        // goes to InventoryAddActivity under the key TaskID.
        viewHolder.btnIscheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(activity, InventoryAddActivity.class);
                intent.putExtra("TaskID", inventoryList.get(position).getTaskid());
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 点击查看原因：
     * 请求失败详情
     */
    private void requestFailureDetails(final int position) {
        // The task id is sent as planId, and the session cookie from PreferenceStore goes with every
        // request.
        OkHttpUtils
                .post()
                .url("https://api.example/precision/app/takeStock/DetailsOfFailure")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("planId", inventoryList.get(position).getTaskid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Runs once the reply arrives. handleFailureResponse parses it and either
                        // opens the dialog or shows the server message.
                        handleFailureResponse(response, position);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or HTTP failure only shows the exception text, and no dialog
                        // appears.
                        Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "InventoryAdapter onError()" + e.getMessage());
                    }
                });
    }

    /**
     * 处理失败详情请求返回数据
     */
    private void handleFailureResponse(String response, final int position) {
        // The reply must be JSON matching NoStockBean. With state "1", data must be a non-null
        // list, because its size is read directly.
        NoStockBean noStockBean = JSON.parseObject(response, NoStockBean.class);
        if ("1".equals(noStockBean.getState())) {
            List<NoStockBean.DataBean> data = noStockBean.getData();
            String failureDesc = "";
            // The shown reason joins all entries, one per line. An empty list leaves it empty,
            // so the dialog shows only the prefix.
            for (int i = 0; i < data.size(); i++) {
                failureDesc += (i > 0 ? "\n" : "") + data.get(i).getPlTData();
            }
            // For example, entries "A" and "B" give the content 失败原因：A\nB. The position is passed
            // on so the dialog buttons act on the same task.
            showFailureDialog("失败原因：" + failureDesc, position);

        } else {
            // Any other state shows the server's msg as a toast and opens no dialog.
            Toast.makeText(activity, noStockBean.getMsg(), Toast.LENGTH_SHORT).show();
            Log.e("TAG", "InventoryAdapter disposeData()" + noStockBean.getMsg());
        }
    }

    /**
     * 盘点失败dialog
     */
    private void showFailureDialog(final String failureDesc, final int position) {
        // The new dialog is stored in the field before it is shown, and
        // canceledOnTouchOutside(false) keeps taps outside it from closing it.
        dialog = new MaterialDialog
                .Builder(activity)
                .canceledOnTouchOutside(false)
                .backgroundColorRes(R.color.white)
                .titleColorRes(R.color.main_color)
                .iconRes(R.drawable.icon_dlg_err)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .title("提示")
                .content(failureDesc)
                .contentGravity(GravityEnum.CENTER)
                .positiveText("重新提交")
                .negativeText("重新盘点")
                .neutralText("关闭")
                .neutralColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The positive button 重新提交 resubmits the same task through
                        // requestKeepCounting.
                        requestKeepCounting(position);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The negative button 重新盘点 asks the server to restart the task and, on
                        // success, opens the counting screen.
                        requestRestartTask(position);
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The neutral button 关闭 only closes the dialog. It goes through the field,
                        // which refers to this dialog as long as no newer one has been built.
                        InventoryAdapter.this.dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * 请求重新盘点
     */
    private void requestRestartTask(final int position) {
        // Sends the dealer's orgid from PreferenceStore along with the task id.
        // PreferenceStore.getDealer() must return a dealer, or building the request fails before
        // anything is sent.
        OkHttpUtils
                .post()
                .url("https://api.example/precision/app/takeStock/losebeginAgain")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("taskid", inventoryList.get(position).getTaskid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleRestartResponse(response, position);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures here are only logged, so the user sees nothing when the restart
                        // request does not go through.
                        Log.e("TAG", "InventoryAdapter onError()" + e.getMessage());
                    }
                });

    }

    private void handleRestartResponse(String response, int position) {
        NoStockBean noStockBean = JSON.parseObject(response, NoStockBean.class);
        // State "1" means the restart was accepted. The same TaskID extra as the start button is
        // used, so InventoryAddActivity receives the task the same way from both paths.
        if ("1".equals(noStockBean.getState())) {
            intent = new Intent(activity, InventoryAddActivity.class);
            intent.putExtra("TaskID", inventoryList.get(position).getTaskid());
            activity.startActivity(intent);

        } else {
            // Otherwise only the server message is shown, and the list and dialog are left as they
            // are.
            ToastUtils.showShort(noStockBean.getMsg());
        }
    }


    /**
     * 重新提交
     */
    private void requestKeepCounting(int position) {
        OkHttpUtils
                .post()
                .url("https://api.example/precision/app/takeStock/KeepCounting")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("planId", inventoryList.get(position).getTaskid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The reply handler needs nothing from the row, so position is not passed
                        // on.
                        handleKeepCountingResponse(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport errors show the raw exception message.
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "InventoryAdapter onError()" + e.getMessage());
                    }
                });
    }

    private void handleKeepCountingResponse(String response) {
        NoStockBean noStockBean = JSON.parseObject(response, NoStockBean.class);

        // State "1" confirms the resubmission with a fixed message. Any other state shows a
        // generic busy message and only logs the server msg.
        if ("1".equals(noStockBean.getState())) {
            Toast.makeText(activity, "任务已再次提交，数据正在处理中", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "系统繁忙，请稍后再次操作", Toast.LENGTH_SHORT).show();
            Log.e("TAG", "InventoryAdapter analysisData()" + noStockBean.getMsg());
        }
    }

    /**
     * Holds one row's views so getView can refill a recycled row without looking them up again.
     * InventoryAdapter$ViewHolder_ViewBinding writes these fields.
     */
    class ViewHolder {

        @BindView(R.id.tv_taskname)
        TextView tvTaskname;
        @BindView(R.id.tv_starttime)
        TextView tvStarttime;
        @BindView(R.id.tv_endtime)
        TextView tvEndtime;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.btn_status)
        Button btnStatus;
        @BindView(R.id.btn_ischeck)
        Button btnIscheck;
        @BindView(R.id.btn_success_or_failure)
        Button btnSuccessOrFailure;
        @BindView(R.id.tv_dealer)
        TextView tvDealer;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            // Reaches the binding class for this holder and fills all nine fields. It throws if
            // the inflated item_inventory lacks any of the ids.
            ButterKnife.bind(this, view);
        }
    }
}
