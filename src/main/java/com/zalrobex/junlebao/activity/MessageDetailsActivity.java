/*
 * Shows one message passed in by the launching Intent. initViews sets the header text, reads the
 * Serializable "info" extra and fills the title and body views. Tapping the left header image
 * closes the screen. The base class is expected to call getLayoutId and the init hooks once the
 * views are bound.
 */
package com.zalrobex.junlebao.activity;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.MessageInfo;

@SuppressLint("Registered")
public class MessageDetailsActivity extends BaseNewActivity {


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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        titleCenterTxt.setText("消息详情");
        // Whoever starts this screen must put a MessageInfo under the key "info".
        MessageInfo info = (MessageInfo) getIntent().getSerializableExtra("info");
        tvTitle.setText(info.getTitle());
        // The two ideographic spaces (U+3000) indent the first line of the body text.
        tvContent.setText("\u3000\u3000"+info.getContent());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }


    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
