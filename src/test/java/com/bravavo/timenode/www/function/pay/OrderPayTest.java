package com.bravavo.timenode.www.function.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.home.CustomerOrders;
import com.bravavo.timenode.www.function.home.view.act.OrderDetailActivity;
import com.bravavo.timenode.www.function.im.view.ConversationActivity;
import com.bravavo.timenode.www.function.pay.view.OrderPayActivity;
import com.bravavo.timenode.www.function.pay.view.PayResulttActivity;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;

import backend.Model;

/**
 * Paying an order and seeing the payment result. Payment is billing: the Alipay SDK answers
 * "4000" here (no Alipay app, no network) and no WeChat app is installed, so the backend keeps
 * the order unpaid; only the test marks an order paid, in the model. The unpaid order is set up
 * in the backend model (as if posted before).
 */
public class OrderPayTest extends AppTestBase {

    private Model.Order unpaidOrderOnPayScreen() {
        Model.User me = launchLoggedIn("13800000071");
        Model.Order o = CustomerOrders.order(model, me, 0, "买两瓶水");
        app.click("我知道了");
        CustomerOrders.openOrders(app, "待支付");
        app.click("去支付");
        assertScreen(OrderPayActivity.class);
        assertEquals("5元", text("tv_pay_money"));
        assertEquals("5元", text("tv_actual_pay_money"));
        return o;
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The Alipay SDK runs on its own thread: lets it come back with a (new) result screen. */
    private void awaitResultScreen(Activity before) {
        long end = System.currentTimeMillis() + 30000;
        while ((!(app.current() instanceof PayResulttActivity) || app.current() == before)
                && System.currentTimeMillis() < end) {
            app.settle();
        }
        assertScreen(PayResulttActivity.class);
    }

    @Test
    public void alipayComesBackUnpaidAndCanBePaidAgainOrGivenUp() {
        Model.Order o = unpaidOrderOnPayScreen();
        app.click("立即支付");
        awaitResultScreen(null);
        assertTrue(app.screenText(), app.screenText().contains("支付失败"));
        synchronized (model) {
            assertEquals(0, o.orderState);
            assertFalse(o.paid);
            assertEquals(1, o.payType);
        }

        app.click("联系客服");
        assertScreen(ConversationActivity.class);
        assertTrue(app.screenText().contains("客服"));
        app.back();

        Activity first = app.current();
        app.click("重新支付");
        awaitResultScreen(first);
        assertTrue(app.screenText().contains("重新支付"));
        synchronized (model) {
            assertEquals(2, model.payments.size());
            assertFalse(o.paid);
        }

        app.back();
        assertScreen(OrderPayActivity.class);
        app.click("返回");
        assertTrue(app.screenText().contains("放弃后可在我的订单待支付中找到订单！"));
        app.click("放弃支付");
        assertScreen(ContainerActivity.class);
        assertTrue(CustomerOrders.tabText(app).contains("买两瓶水"));
    }

    @Test
    public void wechatAnswersThroughWXPayEntryActivity() {
        Model.Order o = unpaidOrderOnPayScreen();
        app.click("微信支付");
        app.click("立即支付");
        // no WeChat app: nothing opens and the order stays unpaid
        assertScreen(OrderPayActivity.class);
        synchronized (model) {
            assertEquals(2, o.payType);
            assertFalse(o.paid);
        }

        CustomerOrders.wechatAnswers(app, -2);
        assertEquals("已取消支付！", AppDriver.lastToast());
        assertScreen(OrderPayActivity.class);

        CustomerOrders.wechatAnswers(app, -1);
        assertScreen(PayResulttActivity.class);
        assertTrue(app.screenText().contains("支付失败"));
        app.back();

        synchronized (model) {
            o.paid = true;
        }
        CustomerOrders.wechatAnswers(app, 0);
        assertScreen(PayResulttActivity.class);
        assertTrue(app.screenText(), app.screenText().contains("支付成功"));
        app.click("查看订单");
        assertScreen(OrderDetailActivity.class);
        assertEquals(o.orderNo, text("tv_order_number_content"));
        assertEquals("微信支付", text("tv_pay_type_content"));
        assertTrue(app.screenText().contains("待接单"));
    }
}
