/*
 * Shows a shortage text passed in the intent and, for most receiving types, makes the user pick
 * one of three reasons before returning to the caller. initViews reads the extras, sets the title
 * and calls initReasonChoice. That method fills the text, hides the reason choice for type 1, and
 * records the checked radio button in lackReason. onViewClicked then finishes with result code 202
 * and a "type" extra holding lackReason, or shows a toast and stays open when a reason is required
 * but none is picked.
 */
package com.zalrobex.junlebao.activity.instock;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;

public class GoodsLackActivity extends BaseNewActivity {

    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.tv_lack)
    TextView tvLack;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    /**
     * Taken as-is from the "shortagelist" extra and shown in tvLack; it is null when the extra is
     * absent.
     */
    private String shortageList;
    /**
     * -1 when the "receivingtype" extra is missing. The value 1 switches the screen to a mode with
     * no reason choice.
     */
    private int receivingType;
    /**
     * -1 means no reason chosen yet; 1, 2 and 3 stand for rb_1, rb_2 and rb_3.
     */
    private int lackReason = -1;

    @Override
    protected void initViews() {
        shortageList = getIntent().getStringExtra("shortagelist");
        receivingType = getIntent().getIntExtra("receivingtype", -1);
        // Types 7, 0 and 1 all set the same title. Any other value, including the missing-extra
        // -1, leaves the layout's own title.
        switch (receivingType) {
            case 7:
            case 0:
                titleCenterTxt.setText("商品数量不符");
                break;
            case 1: {
                titleCenterTxt.setText("商品数量不符");
                break;

            }
        }
        initReasonChoice();

    }

    @OnClick({R.id.title_left_img, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.btn_ok:
                // In type 1 the reason group is hidden, so this branch returns without checking.
                // The caller then normally receives type -1.
                if (receivingType == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("type", lackReason);
                    setResult(202, intent);
                    finish();
                } else if(lackReason==-1){
                    showToast("请选择部分产品入库原因");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("type", lackReason);
                    // If rb_2 was checked, the caller gets result code 202 with type 2.
                    setResult(202, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void initReasonChoice() {
        tvLack.setText(shortageList);
        // Type 1 relabels the button and hides both the prompt and the radio group.
        if (receivingType == 1) {
            btnOk.setText("拆单出库");
            tvPrompt.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
        }
        // Registered in every mode. In type 1 the group is hidden, so lackReason normally stays
        // -1.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        lackReason = 1;
                        break;
                    case R.id.rb_2:
                        lackReason = 2;
                        break;
                    case R.id.rb_3:
                        lackReason = 3;
                        break;
                    // An id of -1, which RadioGroup reports when the check is cleared, leaves
                    // lackReason at its previous value rather than resetting it.
                    default:

                        break;
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_lack;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

}
