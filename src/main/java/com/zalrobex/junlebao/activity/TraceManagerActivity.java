/*
 * Collects product codes into a list and submits them together for a trace lookup, then opens the
 * result screen. Typed codes go through addCode, which posts a StringPair on EventBus, and the
 * StringPair subscriber is the only place the list grows, so every posted code gets the same
 * duplicate check. A CodeMessage event removes an entry. The list is shared with CodeAdapter, so
 * each change is followed by notifyDataSetChanged. queryTrace joins the list with commas, posts
 * it, and processResult either forwards the returned data to TraceResultActivity or shows the
 * server message.
 */
package com.zalrobex.junlebao.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.zalrobex.junlebao.adapter.CodeAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.TraceDetailsBean;
import com.zalrobex.junlebao.event.CodeMessage;
import com.zalrobex.junlebao.event.StringPair;
import com.zalrobex.junlebao.util.CameraPermissionHelper;
import com.zalrobex.junlebao.util.CodeValidator;
import com.zalrobex.junlebao.util.InputTextUtils;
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
 * 产品追溯界面.
 */
public class TraceManagerActivity extends BaseNewActivity {

    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.mlv_trace)
    MyListView mlvTrace;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.imgbtn_scan)
    ImageView imgbtnScan;
    @BindView(R.id.edt_trace_code)
    EditText edtTraceCode;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;


    /**
     * Shared by reference with CodeAdapter from initData on, so any add or remove here must be
     * followed by notifyDataSetChanged or the list view shows stale rows.
     */
    private List<StringPair> list = new ArrayList<>();

    private CodeAdapter adapter;
    /**
     * Holds the last comma-joined string built by getCode; each call overwrites it.
     */
    private String codes;
    private MaterialDialog dialog;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("产品追溯");
        // Pairs with the unregister in onDestroy; without this call neither subscriber below
        // receives any event, so no code could ever be added.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        adapter = new CodeAdapter(this, list);
        mlvTrace.setAdapter(adapter);
    }

    /**
     * 从列表中移除被删除的数码.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(CodeMessage codeMessage) {
        // List.remove(Object) takes out the first element equal to the event's code and leaves the
        // list unchanged when nothing matches.
        list.remove(codeMessage.getCode());
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加扫描或输入的数码, 重复时只提示.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessageEvent(StringPair code) {

        // Duplicates are judged by the value string alone and the label is ignored, so a code
        // already listed under either label is rejected. Because the list never holds two equal
        // values, at most one match can occur.
        boolean isContains = false;
        for (int i = 0; i < list.size(); i++) {
            if (code.getValue().equals(list.get(i).getValue())) {
                Toast.makeText(this, getResources().getString(R.string.scan_repeat), Toast.LENGTH_SHORT).show();
                isContains = true;
            }
        }
        if (!isContains) {
            list.add(code);
            adapter.notifyDataSetChanged();
            Toast.makeText(this, getResources().getString(R.string.scan_success), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initListeners() {
        edtTraceCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The three callbacks fire in order before, on, after; afterTextChanged runs last
                // and decides the final visibility of the clear button.
                tvCancel.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvCancel.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text trims to empty and hides the clear button, even though
                // onTextChanged has just shown it.
                String code = InputTextUtils.getTrimmedText(edtTraceCode);
                if (!TextUtils.isEmpty(code)) {
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    tvCancel.setVisibility(View.GONE);
                }
            }
        });

        mlvTrace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @OnClick({R.id.title_left_img, R.id.edt_trace_code, R.id.imgbtn_scan, R.id.tv_cancel, R.id.btn_add,
            R.id.btn_commit})
    public void onViewClicked(View view) {

        // edt_trace_code is routed here too but has no case, so tapping the field does nothing
        // beyond focusing it.
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.imgbtn_scan:
                CameraPermissionHelper.openScanner(this, "0");
                break;
            case R.id.btn_add:
                addCode();
                break;
            case R.id.tv_cancel:
                // setText also fires the TextWatcher, which hides the button as well; the explicit
                // GONE repeats that result.
                edtTraceCode.setText("");
                tvCancel.setVisibility(View.GONE);
                break;
            case R.id.btn_commit:
                queryTrace();
                break;
        }
    }

    /**
     * Joins every value with a trailing comma, then cuts the last character off; for values "A1"
     * and "B2" the builder holds "A1,B2," and the result is "A1,B2". An empty list gives "".
     */
    private String getCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i).getValue());
            builder.append(",");
        }
        if (builder.toString().length() > 0) {
            codes = builder.toString().substring(0, builder.toString().length() - 1);
            Log.e("TAG", "TraceManagerActivity getCode(//////)" + codes);
            return codes;
        }
        Log.e("TAG", "TraceManagerActivity getCode(*****)" + codes);
        return codes = builder.toString();
    }


    private void queryTrace() {
        // An empty list shows the notice dialog and sends no request.
        if (list.size() == 0) {
            showEmptyDialog();
        } else {
            showLoading();
            // Sends the joined codes as the form parameter codeArr along with the stored cookie;
            // both callbacks end by hiding the loading indicator.
            OkHttpUtils.post().url("https://api.example/precision/app/inspector/check")
                    .addHeader("Content-Type", "application/json;charset=UTF-8")
                    .addHeader("cookie", PreferenceStore.getCookie())
                    .addParams("codeArr", getCode())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(TraceManagerActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e("TAG", "TraceManagerActivity onError()" + e.getMessage());
                    hideLoading();
                }

                @Override
                public void onResponse(String response, int id) {
                    processResult(response);
                    hideLoading();
                }
            });
        }
    }

    private void processResult(String json) {
        TraceDetailsBean respBean = JSON.parseObject(json, TraceDetailsBean.class);
        // State 1 means success. Any other state only shows the server's message and stays on this
        // screen with the list unchanged.
        switch (respBean.getState()) {
            case 1:
                List<TraceDetailsBean.DataBean> data = respBean.getData();
                Intent intent = new Intent(TraceManagerActivity.this, TraceResultActivity.class);
                // The list travels as the "beanData" extra that TraceResultActivity reads;
                // putExtra needs the runtime list and its elements to be serializable.
                intent.putExtra("beanData", (Serializable) data);
                startActivity(intent);
                break;
            default:
                Toast.makeText(TraceManagerActivity.this, respBean.getMsg(), Toast.LENGTH_SHORT).show();
                Log.e("TAG", "TraceManagerActivity processData()" + respBean.getMsg());
                break;
        }
    }

    private void addCode() {
        // The numeric check runs first, so a code that passes both validators gets the first
        // label.
        String code = InputTextUtils.getTrimmedText(edtTraceCode);
        if (!TextUtils.isEmpty(code)) {
            if (CodeValidator.isValidNumericCode(code)) {
                EventBus.getDefault().post(new StringPair("听码", code));
            } else if (CodeValidator.isValidBarcode(code)) {
                EventBus.getDefault().post(new StringPair("箱码", code));
            } else {
                showToast("无效码");
            }
        } else {
            showToast("请扫描或输入商品码");
        }
        // Runs in every branch, so invalid or empty input is also cleared; the TextWatcher then
        // hides the clear button.
        edtTraceCode.setText("");
    }

    private void showEmptyDialog() {
        // Stored in a field so the positive-button callback can dismiss it; with
        // cancelable(false), back presses and outside taps do not close it.
        dialog = new MaterialDialog.Builder(this)
                .cancelable(false)
                .title("注意")
                .contentGravity(GravityEnum.CENTER)
                .iconRes(R.drawable.icon_dlg_err)
                .titleColorRes(R.color.main_color)
                .contentColorRes(R.color.red)
                .positiveColorRes(R.color.main_color)
                .backgroundColorRes(R.color.white)
                .content("没有添加数码\n请扫码或输入数码进行产品追溯")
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery so a destroyed activity no longer receives CodeMessage or
        // StringPair events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trace_manager;
    }
}
