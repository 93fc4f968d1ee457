package com.bravavo.timenode.www.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.address.view.SelectSchoolActivity;
import com.bravavo.timenode.www.function.home.view.act.EditOrderActivity;
import com.bravavo.timenode.www.function.pay.view.OrderPayActivity;

import org.junit.Test;

import backend.Model;

/**
 * Editing and resubmitting an order: a cancelled order (set up in the backend model, as if posted and
 * cancelled before) is re-posted from the 已取消 tab of my orders.
 */
public class EditOrderTest extends AppTestBase {

    @Test
    public void aCancelledOrderIsEditedAndResubmittedForPayment() {
        Model.User me = launchLoggedIn("13800000075");
        app.click("我知道了");
        Model.Order old = CustomerOrders.order(model, me, 4, "买两瓶水");
        CustomerOrders.openOrders(app, "待支付");
        app.click("已取消");
        app.click("重新发布");
        assertScreen(EditOrderActivity.class);
        assertTrue(app.screenText().contains("¥ 5.0"));

        app.type("et_note_content", "买三瓶水");
        app.click("重新下单");
        // no school chosen on this device yet: the code asks for one first
        assertEquals("请选择学校", AppDriver.lastToast());
        app.click("去选择");
        assertScreen(SelectSchoolActivity.class);
        app.click("时光大学东校区");
        assertScreen(EditOrderActivity.class);

        app.click("重新下单");
        assertScreen(OrderPayActivity.class);
        assertTrue(app.screenText().contains("5元"));
        synchronized (model) {
            Model.Order again = model.orders.get(old.orderId + 1);
            assertEquals("买三瓶水", again.taskDesc);
            assertEquals(0, again.orderState);
            assertEquals(500, again.orderAmt);
            assertEquals(4, old.orderState);
        }
    }
}
