package com.bravavo.timenode.www.function.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.function.im.view.ConversationActivity;
import com.bravavo.timenode.www.function.im.view.MsgListActivity;
import com.bravavo.timenode.www.function.pay.view.PayResulttActivity;

import org.junit.Test;

import java.util.Collections;

import backend.Model;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** A customer chats with customer service, opened from the home and from a payment result. */
public class ChatTest extends AppTestBase {

    @Test
    public void customerServiceFromHomeAndPaymentResult() throws Exception {
        synchronized (model) {
            model.users.get(Model.SERVICE_USER_ID).nickName = "客服小美";   // the name the message list asks the backend for
        }
        Model.User u = launchLoggedIn("13800000001");
        app.click("我知道了");   // the new-user coupon dialog
        openSideMenu(app);
        app.click("rl_kf");      // 联系客服
        assertScreen(ConversationActivity.class);
        assertTrue(app.screenText(), app.screenText().contains("[tv_title] 客服\n"));

        app.click("发送");       // nothing typed: nothing is sent
        assertEquals(0, RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "C-999999999").size());
        app.type("rc_edit_text", "你好，订单还没人接");
        app.click("发送");
        app.click("iv_back");
        assertScreen(MainActivity.class);

        // an unpaid order; Alipay cannot run here, so the payment result is started as OrderPayActivity
        // starts it when Alipay answers 4000 (not paid): it offers 联系客服
        Model.Order o = new Model.Order();
        synchronized (model) {
            o.orderId = model.nextOrderId++;
            o.orderNo = "T" + o.orderId;
            o.orderUserId = u.userId;
            model.orders.put(o.orderId, o);
        }
        app.start(PayResulttActivity.class, new Intent().putExtra("payType", 1)
                .putExtra("orderNo", o.orderNo).putExtra("orderId", o.orderId));
        app.click("联系客服");
        assertScreen(ConversationActivity.class);
        app.type("rc_edit_text", "支付没成功");
        app.click("发送");
        String chat = app.screenText();
        assertTrue(chat, chat.contains("[tv_title] 客服\n") && chat.contains("[rc_message_text] 你好，订单还没人接")
                && chat.contains("[rc_message_text] 支付没成功"));

        app.back();
        app.back();
        assertScreen(MainActivity.class);
        // the side menu is still open
        app.click("rl_msg");     // 消息中心
        assertScreen(MsgListActivity.class);
        String list = app.screenText();
        assertTrue(list, list.contains("[rc_conversation_title] 客服小美\n[rc_conversation_content] 支付没成功"));

        // the chat server keeps both for customer service's device, whose answer comes back the same way
        Model.ImMessage answer = new Model.ImMessage();
        answer.senderUserId = "C-" + Model.SERVICE_USER_ID;
        answer.objectName = "RC:TxtMsg";
        answer.content = "已为您加急";
        synchronized (model) {
            assertEquals(2, model.imInbox.get(answer.senderUserId).size());
            model.imInbox.put("C-" + u.userId, Collections.singletonList(answer));
        }
        Thread.sleep(2500);   // the app asks the chat server every second
        list = app.settle().screenText();
        assertTrue(list, list.contains("[rc_conversation_title] 客服小美\n[rc_conversation_unread_count] 1\n[rc_conversation_content] 已为您加急"));
    }
}
