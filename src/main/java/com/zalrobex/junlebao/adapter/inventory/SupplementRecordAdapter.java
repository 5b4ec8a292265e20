/*
 * Shows the supplement-record list, one row per entry with its task name, dealer, product total,
 * record number and a status label chosen from a numeric status string. Only rows with status 7
 * get a visible button; pressing it posts the entry's task id to a failure-details endpoint, joins
 * the returned reasons into one dialog message, and the dialog's positive button posts the same
 * task id to a resubmit endpoint. Each request reports transport errors, and replies whose state
 * is not 1, through a toast and a log line. The dialog field holds the last dialog built so its
 * close button can dismiss it.
 */
package com.zalrobex.junlebao.adapter.inventory;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;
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
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.inventory.SupplementActivity;
import com.zalrobex.junlebao.bean.gjw.NoStockBean;
import com.zalrobex.junlebao.bean.gjw.SupplementListBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 补录页面的Adapter
 *
 */
public class SupplementRecordAdapter extends BaseAdapter {

    /**
     * The activity is the context for inflating rows, building dialogs and showing toasts.
     */
    private final SupplementActivity activity;
    private final List<SupplementListBean.DataBean> dataList;
    /**
     * Assigned each time a failure dialog is built; the close-button callback reads it at click
     * time, so it refers to the most recently built dialog.
     */
    private Dialog dialog;

    public SupplementRecordAdapter(SupplementActivity activity, List<SupplementListBean.DataBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list passed to the constructor must not be null.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Binds one row; position is final so the click listener made for status 7 can capture it and
     * look the entry up again when pressed.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_inventory, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SupplementListBean.DataBean dataBean = dataList.get(position);
        holder.tvTaskname.setText(dataBean.getTaskname());
        holder.tvDealer.setText("经销商：" + dataBean.getDealer());
        // A null total shows as 0, so an entry without a num reads 商品总数：0.
        holder.tvCategory.setText("商品总数：" + (dataBean.getNum() == null ? 0 : dataBean.getNum()));
        holder.tvStarttime.setText("补录单号：" + dataBean.getNo());
        // The end-time view is hidden on every row, while the start-time view carries the record
        // number.
        holder.tvEndtime.setVisibility(View.GONE);
        // Stays empty for any status outside 1 to 7, so such rows show a blank status label.
        String str = "";
        // The status arrives as a string and parseInt throws NumberFormatException for null or
        // non-numeric text, which stops the row from being drawn.
        switch (Integer.parseInt(dataBean.getStatus())) {
            // Every branch sets the button's visibility, because a recycled view may still show
            // the button from an earlier status 7 row.
            case 1:
                str = "未开始";
                holder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
            case 2:
                str = "进行中";
                holder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
            case 3:
                str = "结果确认中";
                holder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
            case 4:
                str = "已结束";
                holder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
            case 5:
                str = "失败";
                holder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
            case 6:
                str = "数据处理进行中";
                holder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
            case 7:
                str = "数据处理失败";
                holder.btnSuccessOrFailure.setVisibility(View.VISIBLE);
                holder.btnSuccessOrFailure.setText("查看原因");
                holder.btnSuccessOrFailure.setBackgroundResource(R.drawable.in_purchase_usable);
                // A new listener replaces the old one on each bind, so a recycled view acts on the
                // position it now shows.
                holder.btnSuccessOrFailure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestFailureDetails(position);
                    }
                });
                break;
            default:
                holder.btnSuccessOrFailure.setVisibility(View.GONE);
                break;
        }
        holder.tvStatus.setText(str);

        return convertView;
    }

    /**
     * 获取失败明细
     *
     * @param position 索引
     */
    private void requestFailureDetails(final int position) {
        // Posts the entry's task id as the planId parameter together with the stored cookie;
        // transport failures arrive in onError and any reply body in onResponse.
        OkHttpUtils
                .post()
                .url("https://api.example/precision/app/takeStock/DetailsOfFailure")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("planId", dataList.get(position).getTaskid() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Transport errors are shown to the user and logged; no retry is made.
                        Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG","InventoryAdapter onError()"+e.getMessage());
                    }

                    @Override
                    public void onResponse(final String response, int i) {
                        // The position is passed on so the dialog's resubmit button can look up
                        // the same entry again.
                        handleFailureDetails(response,position);

                    }
                });
    }

    /**
     * 解析数据
     * @param response
     * @param position
     */
    private void handleFailureDetails(String response, final int position){
        // The whole body is parsed with fastjson; afterwards only the state, the message and the
        // data list are read.
        NoStockBean noStockBean = JSON.parseObject(response, NoStockBean.class);
        String code = noStockBean.getState();
        // Only the exact string 1 takes the success branch; any other state, a missing one
        // included, shows the server message instead.
        if ("1".equals(code)) {
            List<NoStockBean.DataBean> data = noStockBean.getData();
            String plTData="";
            // Reasons are joined with a newline between entries and none before the first, so
            // entries A and B give A, newline, B, and an empty list leaves only the label.
            for (int i = 0; i < data.size(); i++) {
                plTData += (i > 0 ? "\n" : "") + data.get(i).getPlTData();
            }

            showFailureDialog("失败原因："+plTData,position);
        } else {//如果后台发生未知的问题，给用户提个示
            Toast.makeText(activity, noStockBean.getMsg(), Toast.LENGTH_SHORT).show();
            Log.e("TAG", "InventoryAdapter disposeData()" + noStockBean.getMsg());
        }
    }

    /**
     * 展示失败原因对话框
     * @param failureDetails 失败原因
     * @param position 盘点计划的索引
     */
    private void showFailureDialog(String failureDetails, final int position) {
        // Touching outside does not close this dialog, so the user leaves it through its buttons.
        dialog = new MaterialDialog.Builder(activity).canceledOnTouchOutside(false)
                .backgroundColor(Color.WHITE)
                .titleColorRes(R.color.main_color)
                .iconRes(R.drawable.icon_dlg_err)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .negativeColorRes(R.color.main_color)
                .title("提示")
                .content(failureDetails)
                .contentGravity(GravityEnum.CENTER)
                .positiveText("重新提交")
                .neutralText("关闭")
                .neutralColorRes(R.color.red)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Starts the resubmit request for the same entry; its result is reported
                        // by toast.
                        requestKeepCounting(position);//重新提交
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // The field was assigned before show in the call that built this dialog,
                        // so it points at this one unless a newer dialog has been built since.
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * 重新提交网络请求
     * @param position 索引值
     */
    private void requestKeepCounting(final int position) {
        // Same request shape as the failure-details call, sent to the resubmit endpoint with the
        // same planId parameter.
        OkHttpUtils
                .post()
                .url("https://api.example/precision/app/takeStock/KeepCounting")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("planId", dataList.get(position).getTaskid() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("TAG","InventoryAdapter onError()"+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        handleKeepCountingResult(response);
                    }
                });
    }

    /**
     * 解析数据结果
     * @param response json数据
     */
    private void handleKeepCountingResult(String response) {
        NoStockBean noStockBean = JSON.parseObject(response, NoStockBean.class);
        String code = noStockBean.getState();
        // On state 1 the user gets a confirmation toast; any other state shows a generic busy
        // message, while the server's own message goes only to the log.
        if ("1".equals(code)) {
            Toast.makeText(activity, "任务已再次提交，数据正在处理中", Toast.LENGTH_SHORT).show();
        } else {//如果后台发生未知的问题，给用户提个示
            Toast.makeText(activity, "系统繁忙，请稍后再次操作", Toast.LENGTH_SHORT).show();
            Log.e("TAG","InventoryAdapter analysisData()"+noStockBean.getMsg());
        }
    }

    /**
     * 列表项的ViewHolder
     */
    static class ViewHolder {
        @BindView(R.id.tv_taskname)
        TextView tvTaskname;//任务名称
        @BindView(R.id.tv_starttime)
        TextView tvStarttime;//补录单号
        @BindView(R.id.tv_endtime)
        TextView tvEndtime;
        @BindView(R.id.tv_category)
        TextView tvCategory;//总数
        @BindView(R.id.btn_status)
        Button btnStatus;
        @BindView(R.id.btn_ischeck)
        Button btnIscheck;
        @BindView(R.id.btn_success_or_failure)
        Button btnSuccessOrFailure;
        @BindView(R.id.tv_dealer)
        TextView tvDealer;
        @BindView(R.id.tv_status)
        TextView tvStatus;//状态

        /**
         * Fills all nine annotated fields from the row view; until this runs they are null.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
