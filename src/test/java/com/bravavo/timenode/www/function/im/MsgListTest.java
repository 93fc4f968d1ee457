/*
 * Drives the app's message features through the app driver. deliver pushes text messages into the
 * chat client as if the chat server had sent them, and the tests then read the home badge, the
 * message list and each conversation screen. The first test checks that a system notice sits in
 * the list header while a runner's private chat becomes a named row, and that opening each one
 * clears its unread count. The second test checks that after a rotation the badge follows the
 * recreated home, and that a home destroyed by leaving the app is not updated any more.
 */
package com.bravavo.timenode.www.function.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.im.view.ConversationActivity;
import com.bravavo.timenode.www.function.im.view.MsgListActivity;

import org.junit.Test;

import backend.Model;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The home's new-message badge; the message list with the system notices in its header and the chats named from the backend. */
public class MsgListTest extends AppTestBase {

    @Test
    public void systemNoticeAndARunnersMessage() {
        // The runner exists only in the backend model, and its nickname is changed under the model
        // lock like every other model change in these tests.
        Model.User runner = newUser("13900000002");
        synchronized (model) {
            runner.nickName = "跑跑小王";
        }
        launchLoggedIn("13800000001");
        // the chat server hands the customer a system notice and a message from the runner
        deliver(Conversation.ConversationType.SYSTEM, "system", "您的订单已被接单");
        // The sender id is "R-" plus the runner's user id, and the message carries no name, so the
        // title 跑跑小王 in the list can only come from the backend's user record.
        deliver(Conversation.ConversationType.PRIVATE, "R-" + runner.userId, "我到楼下了");

        // Dismisses the new-user coupon dialog so the home screen underneath can be read.
        app.click("我知道了");
        // the home shows how many new messages came
        assertTrue(app.screenText(), app.screenText().contains("[rc_conversation_unread_count] 2"));
        openSideMenu(app);
        app.click("rl_msg");
        assertScreen(MsgListActivity.class);
        String list = app.screenText();
        assertTrue(list, list.contains("[tv_notify_content] 您的订单已被接单\n[rc_conversation_unread_count] 1"));
        assertTrue(list, list.contains("[rc_conversation_title] 跑跑小王\n[rc_conversation_unread_count] 1\n[rc_conversation_content] 我到楼下了"));
        // Splitting on the title id gives one piece more than there are titles, so 2 pieces means
        // exactly one conversation row and the system notice appears only in the header.
        assertEquals(list, 2, list.split("rc_conversation_title").length);   // the notice is not a row

        app.click("跑跑小王");
        assertScreen(ConversationActivity.class);
        assertTrue(app.screenText(), app.screenText().contains("[tv_title] 跑跑小王\n[rc_message_text] 我到楼下了"));
        app.back();
        // Back on the list after reading the chat, the runner's row no longer carries an unread
        // count.
        assertFalse(app.screenText(), app.screenText().contains("跑跑小王\n[rc_conversation_unread_count]"));

        app.click("rl_system_notify");
        assertScreen(ConversationActivity.class);
        assertTrue(app.screenText(), app.screenText().contains("[tv_title] 系统通知\n[rc_message_text] 您的订单已被接单"));
        app.back();
        // With both the notice and the chat read, no unread count is left anywhere on the list.
        assertFalse(app.screenText(), app.screenText().contains("[rc_conversation_unread_count]"));
        app.back();
        assertFalse("the home's badge went when the list was opened",
                app.screenText().contains("[rc_conversation_unread_count]"));
    }

    @Test
    public void theBadgeFollowsTheHomeThatIsOpen() {
        launchLoggedIn("13800000003");
        app.click("我知道了");
        // Rotation recreates the home, so the next delivery has to reach the new instance and not
        // the destroyed one.
        app.rotate();
        deliver(Conversation.ConversationType.SYSTEM, "system", "您的订单已被接单");
        app.settle();
        assertTrue(app.screenText(), app.screenText().contains("[rc_conversation_unread_count] 1"));

        // leaving the app closes the home; a later message does not reach it
        Activity home = app.current();
        app.back();
        app.back();
        // The two backs leave the app, which destroys the home before the second notice is
        // delivered.
        assertTrue(home.isDestroyed());
        deliver(Conversation.ConversationType.SYSTEM, "system", "您的订单已送达");
        app.settle();
        // The destroyed home still shows 1 rather than 2, so the second notice was not applied to
        // it.
        assertEquals("1", ((TextView) home.findViewById(R.id.rc_conversation_unread_count)).getText().toString());
    }

    /**
     * Builds a text message whose target id and sender are both from, then hands it to the
     * client's deliverMessage as an incoming message.
     */
    private void deliver(Conversation.ConversationType type, String from, String text) {
        Message m = Message.obtain(from, type, TextMessage.obtain(text));
        m.setSenderUserId(from);
        RongIMClient.getInstance().deliverMessage(m);
    }
}
