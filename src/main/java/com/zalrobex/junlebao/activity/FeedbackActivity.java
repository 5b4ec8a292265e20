/*
 * Feedback form: a spinner picks the category, and two text fields hold the title and content.
 * Submit runs validateInput, which also copies the trimmed text into fields, and then
 * submitFeedback posts the form. showFeedbackResult reads the reply; on success it shows a toast
 * and opens NewMainActivity one second later. The category value sent is simply the spinner
 * position.
 */
package com.zalrobex.junlebao.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.FeedbackBean;
import com.zalrobex.junlebao.util.InputTextUtils;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseNewActivity {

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
    @BindView(R.id.sp_type)
    Spinner spType;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rb_yewu)
    RadioButton rbYewu;
    @BindView(R.id.rb_xitong)
    RadioButton rbXitong;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rg_feedbackType)
    RadioGroup rgFeedbackType;
    /**
     * The spinner position: 0 is the prompt entry and means no choice, while 1 to 3 are the
     * categories in the order initSpinner adds them.
     */
    private int feedbackType;
    private String title;//标题
    private String content;//反馈内容
    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("意见反馈");
        initSpinner();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.title_left_img, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.btn_submit:
                if (validateInput()) {
                    submitFeedback();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order: type, title, content. Only the first failure's message is shown.
     * Title and content are stored here because submitFeedback reads these fields, not the views,
     * so it must run after a successful check.
     */
    private boolean validateInput() {
        title = InputTextUtils.getTrimmedText(etTitle);
        content = InputTextUtils.getTrimmedText(etContent);
        if (feedbackType == 0) {
            showToast("请选择反馈类型");
            return false;
        }
        if ("".equals(title)) {
            showToast("请输入标题");
            return false;
        }
        if ("".equals(content)) {
            showToast("请输入反馈内容");
            return false;
        }
        return true;
    }

    /**
     * The dealer id here comes from getId, and the category goes out as its number, for example
     * "2" for the second category.
     */
    private void submitFeedback() {
        showLoading();
        OkHttpUtils
                .post()//使用post方式将定义的对象传递到后台
                .url("https://api.example/precision/my/feedback")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getId())
                .addParams("feedbackType", feedbackType+"")
                .addParams("title", title)
                .addParams("content", content)
                .build()
                .execute(
                        new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast(e.getMessage());
                                Log.e("TAG", "FeedbackActivity onError()" + e.getMessage());
                                hideLoading();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                showFeedbackResult(response);
                                hideLoading();
                            }
                        });
    }

    /**
     * Only state "1" counts as success. The one-second delay lets the success toast show before
     * NewMainActivity starts. Any other state shows and logs the reply's msg.
     */
    private void showFeedbackResult(String response) {
        FeedbackBean bean = JSON.parseObject(response, FeedbackBean.class);
        if ("1".equals(bean.getState())) {
            showToast("反馈成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(FeedbackActivity.this, NewMainActivity.class));
                }
            }, 1000);

        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            Log.e("TAG", "FeedbackActivity processData()" + bean.getMsg());
        }
    }

    /**
     * The order of the add calls fixes the mapping from position to category number; reordering
     * them changes the value sent to the server.
     */
    private void initSpinner() {
        // 初始化数据
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, R.id.tv_spinner);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        adapter.add("请选择意见类型");
        adapter.add("业务类");
        adapter.add("系统类");
        adapter.add("其他");

        spType.setAdapter(adapter);
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                feedbackType = position;
                showToast("选择类型" + feedbackType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
