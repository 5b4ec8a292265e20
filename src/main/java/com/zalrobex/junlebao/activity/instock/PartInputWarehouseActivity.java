/*
 * Lets the user choose a reason for an abnormal stock-in and returns it to the caller as an
 * activity result. The screen shows the shortage text passed in by the caller and fetches the list
 * of exception reasons from the server. It fills a spinner with their names and keeps their codes
 * in a parallel list. Choosing an item stores its code in causeType and shows the free-text box
 * only for the item whose name equals the literal 其他. Confirming returns result code 202 with the
 * type and the typed text, checked only when the type is 3.
 */
package com.zalrobex.junlebao.activity.instock;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.HelpActivity;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.AbnormalCauseBean;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PartInputWarehouseActivity extends BaseNewActivity {
    @BindView(R.id.btn_continue_add)
    Button btnContinueAdd;
    @BindView(R.id.btn_ok)
    Button btnOk;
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
    @BindView(R.id.tv_part_goods)
    TextView tvPartGoods;
    @BindView(R.id.btn_help)
    Button btnHelp;
    @BindView(R.id.edt_cause)
    EditText edtCause;
    @BindView(R.id.sp_cause)
    AppCompatSpinner spCause;
    /**
     * Code of the current spinner choice, parsed from its exCode; it stays 0 until a selection is
     * reported.
     */
    private int causeType;
    /**
     * Name of the current spinner choice, used only to decide whether the free-text box is
     * visible.
     */
    private String causeText;
    /**
     * Reasons from the server, in the order they fill the spinner.
     */
    private List<AbnormalCauseBean.DataBean> abnormalCauses;

    /**
     * The edit box is routed here too, but its id has no case, so taps on it fall through to
     * default.
     */
    @OnClick({R.id.title_left_img, R.id.btn_help, R.id.edt_cause, R.id.btn_ok, R.id.btn_continue_add})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            // Closes without setting a result, the same as the back image.
            case R.id.btn_continue_add:
                finish();
                break;
            case R.id.btn_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.btn_ok:
                String cause = InputTextUtils.getTrimmedText(edtCause);
                intent = new Intent();
                // 返回异常类型
                intent.putExtra("type",causeType);
                // Type 3 requires non-empty text of at most 20 characters; e.g. 21 characters
                // raises a toast and the screen stays open with no result set.
                if (3 == causeType){
                    //自定义输入原因
                    if (TextUtils.isEmpty(cause)) {
                        Toast.makeText(this, "请填写异常原因", Toast.LENGTH_SHORT).show();
                        return;
                    } else if(cause.length() > 20){
                        showToast("字数不得超过20个");
                        return;
                    }
                    intent.putExtra("cause", cause);
                    // 202 is the result code the caller receives, with "type" and "cause" as
                    // extras.
                    setResult(202, intent);
                    finish();
                }else {
                    intent.putExtra("cause", cause);
                    setResult(202, intent);
                    finish();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_input_warehouse;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("异常入库原因");
        Intent intent = getIntent();
        // Shown exactly as passed in; this screen does not parse it.
        String shortageList = intent.getStringExtra("shortagelist");
        tvPartGoods.setText(shortageList);

    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // Matched by hideLoading in both callbacks.
        showLoading();
        OkHttpUtils
                .post()
                .url("https://api.example/precision/orderException/getexceptionlist")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                processData(response);
                hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(PartInputWarehouseActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("TAG", "PartInputWarehouseActivity onError()" + e.getMessage());
                hideLoading();
            }
        });

    }

    private void processData(String response) {
        AbnormalCauseBean abnormalCauseBean = JSON.parseObject(response, AbnormalCauseBean.class);
        // Only state "1" fills the spinner; otherwise the spinner stays empty and causeType stays
        // 0.
        if ("1".equals(abnormalCauseBean.getState())) {
            abnormalCauses = abnormalCauseBean.getData();
            setupCauseSpinner();
        } else {
            Toast.makeText(this, abnormalCauseBean.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("TAG", "PartInputWarehouseActivity processedData()" + abnormalCauseBean.getMessage());
        }
    }
    // 初始化异常原因下拉列表
    private void setupCauseSpinner() {
        // 使用 List<String> 提供数据
        List<String> data_list = new ArrayList<>();
        // Filled in the same loop as data_list, so spinner position i maps to exCodes.get(i);
        // final so the listener can capture it.
        final List<String> exCodes = new ArrayList<>();
        for (int i = 0; i < abnormalCauses.size(); i++) {
            String exCode = abnormalCauses.get(i).getExCode();
            data_list.add(abnormalCauses.get(i).getExName());
            exCodes.add(exCode);
        }
        // 适配器
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, data_list);
        // 设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 加载适配器
        spCause.setAdapter(arr_adapter);
        spCause.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected item's text is compared with the literal 其他 to toggle the free-text
                // box.
                causeText = spCause.getSelectedItem().toString();
                if ("其他".equals(causeText)) {
                    edtCause.setVisibility(View.VISIBLE);
                } else {
                    edtCause.setVisibility(View.GONE);
                }
                // exCode must be a decimal integer string, because Integer.valueOf throws
                // NumberFormatException otherwise.
                causeType = Integer.valueOf(exCodes.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @Override
    protected void initListeners() {

    }
}
