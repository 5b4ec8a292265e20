/*
 * Logs in as the seeded dealer, opens the message list and waits for its adapter to fill from the
 * backend. It then checks that there are two rows with their title and time text. Clicking the
 * second row must open the details screen with that message's title and content, and the content
 * begins with two ideographic spaces.
 */
package com.zalrobex.junlebao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.MessageActivity;
import com.zalrobex.junlebao.activity.MessageDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessagesTest extends AppTestCase {

    @Test
    public void listsTheDealersMessagesAndARowOpensItsDetails() throws Exception {
        loginAsSeedDealer();
        MessageActivity messages = start(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        ListView list = messages.findViewById(R.id.lv_message);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        // Idling lets the list lay out its rows, so the row text exists when screenText reads the
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screenText(messages).contains("春节期间物流安排通知\n2018-12-10 09:30:00\n积分结算规则调整"));

        shadowOf(list).performItemClick(1);
        MessageDetailsActivity details = next(messages, MessageDetailsActivity.class);
        assertEquals("积分结算规则调整", text(details, R.id.tv_title));
        assertEquals("\u3000\u3000自12月起，流水积分改为每月25日统一结算，未结算积分可在我的钱包中查看。",
                text(details, R.id.tv_content));
    }
}
