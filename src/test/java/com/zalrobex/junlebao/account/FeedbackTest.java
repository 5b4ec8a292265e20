/*
 * Fills in the feedback form as the seeded dealer and checks what reaches the backend's "feedback"
 * table. A complete form is stored with the dealer id, the type index, the title and the content,
 * and the screen then starts NewMainActivity. A missing type or an empty title only gives a toast
 * and stores nothing. Each test opens the screen through open, which logs in first.
 */
package com.zalrobex.junlebao.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.FeedbackActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FeedbackTest extends AppTestCase {

    private FeedbackActivity open() {
        loginAsSeedDealer();
        return start(FeedbackActivity.class, new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
    }

    private static void chooseType(FeedbackActivity feedback, int position) {
        ((Spinner) feedback.findViewById(R.id.sp_type)).setSelection(position);
        // A Spinner reports a new selection through a posted callback, so the main looper is idled
        // here. Without this, the activity would still see no type when submit is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsTypeTitleAndContentThenGoesHome() throws Exception {
        FeedbackActivity feedback = open();
        chooseType(feedback, 2);
        type(feedback, R.id.et_title, "扫码枪偶尔无响应");
        type(feedback, R.id.et_content, "盘点时连续扫码，偶尔需要重扫两次。");
        click(feedback, R.id.btn_submit);

        waitFor(() -> backend.table("feedback").size() == 1);
        waitFor(() -> "反馈成功".equals(latestToast()));
        // The success toast comes before the move to the home screen. Advancing the main looper by
        // one second lets any delayed navigation run before getNextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JSONObject sent = backend.table("feedback").getJSONObject(0);
        assertEquals("D1001", sent.getString("dealerid"));
        assertEquals(2, sent.getIntValue("feedbackType"));
        assertEquals("扫码枪偶尔无响应", sent.getString("title"));
        assertEquals("盘点时连续扫码，偶尔需要重扫两次。", sent.getString("content"));
        assertEquals("com.zalrobex.junlebao.activity.NewMainActivity",
                shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingTypeOrTitleIsRefused() throws Exception {
        FeedbackActivity feedback = open();
        type(feedback, R.id.et_title, "标题");
        type(feedback, R.id.et_content, "内容");
        click(feedback, R.id.btn_submit);
        assertEquals("请选择反馈类型", latestToast());

        // Position 1 is chosen so that the type check passes and only the now-empty title can be
        // refused.
        chooseType(feedback, 1);
        type(feedback, R.id.et_title, "");
        click(feedback, R.id.btn_submit);
        waitFor(() -> "请输入标题".equals(latestToast()));
        assertEquals(0, backend.table("feedback").size());
    }
}
