/*
 * Shows the dealer's message list and opens one message when tapped. initViews attaches a
 * MessageAdapter to the messages list. initData posts a request carrying the stored cookie and
 * dealer id. showMessages parses the JSON reply and refills that same list in place. A row tap
 * starts MessageDetailsActivity with the tapped MessageInfo as the "info" extra, and the title's
 * left image closes the screen. The adapter reads the list by reference, so the list has to be
 * cleared and refilled rather than swapped for a new one.
 */
package com.zalrobex.junlebao.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.MessageAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.BaseResponse;
import com.zalrobex.junlebao.bean.gjw.MessageInfo;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的消息：列表，点一条打开消息详情
 */
public class MessageActivity extends BaseNewActivity {

    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    /**
     * Shared by reference with MessageAdapter. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<MessageInfo> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("我的消息");
        adapter = new MessageAdapter(this, messages);
        lvMessage.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Both onError and onResponse call hideLoading, so the indicator ends whichever way the
        // request finishes.
        showLoading();
        // getDealer() has to return a dealer, or getId() throws before the request is built.
        OkHttpUtils.post()
                .url("https://api.example/precision/my/message")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                        showToast(e.getMessage());
                        Log.e("TAG", "MessageActivity onError()" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoading();
                        showMessages(response);
                    }
                });
    }

    private void showMessages(String response) {
        // The anonymous TypeReference subclass keeps the full generic type, so fastjson builds a
        // List of MessageInfo for data instead of generic maps.
        BaseResponse<List<MessageInfo>> bean = JSON.parseObject(response, new TypeReference<BaseResponse<List<MessageInfo>>>() {
        });
        // Only state "1" counts as success. Any other value, including a null state, shows the
        // server's msg and leaves the current rows as they are.
        if ("1".equals(bean.state)) {
            // Clearing and refilling the same instance keeps the adapter in step. For example, a
            // reply with 3 messages replaces whatever was shown with exactly those 3 rows once
            // notifyDataSetChanged runs.
            messages.clear();
            messages.addAll(bean.data);
            adapter.notifyDataSetChanged();
        } else {
            showToast(bean.msg);
        }
    }

    @Override
    protected void initListeners() {
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailsActivity.class);
                // The row position indexes messages directly. putExtra only compiles because
                // MessageInfo is Serializable or Parcelable.
                intent.putExtra("info", messages.get(position));
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
