/*
 * Seeds the customer's orders into the backend model through CustomerOrders.order, reaches them
 * with CustomerOrders.openOrders, and reads each tab with CustomerOrders.tabText. Each test calls
 * home first, because home sets customer and order needs it. The checks pair what the lists, the
 * detail screen and the toasts show with the order's state and flags in the model: cancelled
 * orders reach state 4, a delivered order in state 6 becomes 3 once confirmed, and a delete sets
 * userDeleted while the state stays.
 */
package com.bravavo.timenode.www.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.home.view.act.OrderDetailActivity;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;

import backend.Model;

/**
 * My orders by status, an order's detail, cancelling, deleting and confirming completion, as
 * the customer reaches them from the home's side menu. The orders are set up in the backend
 * model (as if posted before); "paid" and the runner's part are set there too, since payment
 * stays unpaid here and no runner acts in these tests.
 */
public class UserOrdersTest extends AppTestBase {

    /**
     * Set by home, and null until then.
     */
    private Model.User customer;

    private Model.Order order(int state, String desc) {
        return CustomerOrders.order(model, customer, state, desc);
    }

    private void home() {
        customer = launchLoggedIn("13800000072");
        app.click("我知道了");
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void ordersShowInTheirTabAndOpenInDetail() {
        home();
        Model.Order unpaid = order(0, "买两瓶水");
        Model.Order paid = order(0, "买一份盒饭");
        synchronized (model) {
            // Both orders start in state 0; the paid flag is what puts this one under 待接单 instead
            // of 待支付.
            paid.paid = true;
            paid.payType = 1;
        }
        CustomerOrders.openOrders(app, "待接单");
        assertScreen(ContainerActivity.class);
        String tab = CustomerOrders.tabText(app);
        // The paid order shows 待接单 and offers 取消订单 rather than 去支付.
        assertTrue(tab, tab.contains("买一份盒饭 | ") && tab.contains("待接单 | ") && tab.contains("取消订单 | "));
        assertFalse(tab, tab.contains("买两瓶水"));

        app.click("待支付");
        tab = CustomerOrders.tabText(app);
        assertTrue(tab, tab.contains("买两瓶水 | ") && tab.contains("待支付") && tab.contains("去支付 | "));
        assertFalse(tab, tab.contains("买一份盒饭"));

        app.click("买两瓶水");
        assertScreen(OrderDetailActivity.class);
        // The number row matches the backend's orderNo, and the pay-type row of an unpaid order
        // reads 未支付.
        assertEquals(unpaid.orderNo, text("tv_order_number_content"));
        assertEquals("未支付", text("tv_pay_type_content"));
        app.click("复制");
        assertEquals("已复制到剪切板", AppDriver.lastToast());

        app.back();
        app.click("待接单");
        app.click("买一份盒饭");
        assertEquals(paid.orderNo, text("tv_order_number_content"));
        // A payType of 1 reads as 支付宝支付.
        assertEquals("支付宝支付", text("tv_pay_type_content"));
    }

    @Test
    public void ordersAreCancelledFromTheListOrTheDetailThenDeleted() {
        home();
        Model.Order unpaid = order(0, "买两瓶水");
        Model.Order paid = order(0, "买一份盒饭");
        synchronized (model) {
            paid.paid = true;
        }
        CustomerOrders.openOrders(app, "待支付");
        // 待支付 holds only the unpaid order, so its 取消订单 is the one tapped.
        app.click("取消订单");
        assertTrue(app.screenText().contains("取消订单后在已取消中可以查看"));
        app.click("确认取消");
        assertEquals("取消成功！", AppDriver.lastToast());
        assertFalse(CustomerOrders.tabText(app).contains("买两瓶水"));
        synchronized (model) {
            // Cancelled from the list, the unpaid order reaches state 4 and drops out of 待支付.
            assertEquals(4, unpaid.orderState);
        }

        app.click("待接单");
        app.click("买一份盒饭");
        app.click("取消订单");
        app.click("确认取消");
        assertEquals("取消成功！", AppDriver.lastToast());
        // the detail shows the order again, now cancelled, with 删除
        assertScreen(OrderDetailActivity.class);
        assertEquals("已取消", text("tv_pay_type_content"));
        app.click("删除");
        assertTrue(app.screenText().contains("删除订单后会将无法找回订单！"));
        app.click("删除");
        assertEquals("删除成功！", AppDriver.lastToast());
        // the detail of a deleted order closes
        assertScreen(ContainerActivity.class);
        synchronized (model) {
            assertEquals(4, paid.orderState);
            assertTrue(paid.userDeleted);
            // Deleting one order leaves the other order's flag untouched.
            assertFalse(unpaid.userDeleted);
        }

        app.click("已取消");
        String tab = CustomerOrders.tabText(app);
        // The order cancelled earlier is still listed under 已取消, and the deleted one is not.
        assertTrue(tab, tab.contains("买两瓶水 | ") && tab.contains("已取消 | "));
        assertFalse(tab, tab.contains("买一份盒饭"));
    }

    @Test
    public void aDeliveredOrderIsConfirmedCompleteThenDeletedFromTheList() {
        home();
        Model.User runner = newUser("13900000073");
        Model.Order delivered = order(6, "取一个快递");
        synchronized (model) {
            delivered.paid = true;
            delivered.payType = 1;
            delivered.recvUserId = runner.userId;
            // A confirm deadline ahead of now gives the delivered order an open confirmation
            // window.
            delivered.confirmDeadline = model.now() + model.confirmWindowMs;
        }
        CustomerOrders.openOrders(app, "进行中");
        String tab = CustomerOrders.tabText(app);
        assertTrue(tab, tab.contains("待用户确认") && tab.contains("联系跑跑 | 确认完成 | "));
        app.click("确认完成");
        assertTrue(app.screenText().contains("订单是否完成？"));
        app.click("确认完成");
        assertEquals("确认完成成功！", AppDriver.lastToast());
        assertFalse(CustomerOrders.tabText(app).contains("取一个快递"));
        synchronized (model) {
            assertEquals(3, delivered.orderState);
            // Confirming sets state 3 and credits the runner's balance, 450 here.
            assertEquals(450, model.balance(runner.userId));
        }

        app.click("已完成");
        tab = CustomerOrders.tabText(app);
        assertTrue(tab, tab.contains("取一个快递") && tab.contains("已完成 | "));
        app.click("删除");
        // The second 删除 is the dialog's confirm button.
        app.click("删除");
        assertEquals("删除成功！", AppDriver.lastToast());
        assertFalse(CustomerOrders.tabText(app).contains("取一个快递"));
        synchronized (model) {
            assertTrue(delivered.userDeleted);
        }
    }

    @Test
    public void theListsFollowTheBackendWhenAnOrderChangesUnderThem() {
        home();
        Model.Order expiring = order(0, "买两瓶水");
        Model.Order taken = order(2, "取一个快递");
        synchronized (model) {
            taken.paid = true;
            taken.recvUserId = newUser("13900000074").userId;
        }
        CustomerOrders.openOrders(app, "进行中");
        // the runner finishes and the order completes on the backend while the list still shows it
        synchronized (model) {
            model.complete(taken);
        }
        // The tab still lists the order, so its 取消订单 sends a cancel that the backend refuses for
        // the completed order.
        app.click("取消订单");
        assertTrue(app.screenText().contains("取消订单后会扣除相应的订单金额!"));
        app.click("确认取消");
        assertEquals("当前订单状态不能取消", AppDriver.lastToast());
        assertTrue(CustomerOrders.tabText(app).contains("取一个快递"));

        // an unpaid order counts down its payment window and leaves 待支付 when it runs out
        synchronized (model) {
            // Leaves eight seconds of payment window.
            expiring.payDeadline = model.now() + 8000;
        }
        app.click("待支付");
        assertTrue(CustomerOrders.tabText(app).contains("买两瓶水"));
        // Settles repeatedly until the order leaves 待支付, giving up after 30 s of wall-clock time
        // so the loop cannot hang.
        long end = System.currentTimeMillis() + 30000;
        while (CustomerOrders.tabText(app).contains("买两瓶水") && System.currentTimeMillis() < end) {
            app.settle();
        }
        assertTrue(CustomerOrders.tabText(app).contains("暂无订单"));
        app.click("已取消");
        String tab = CustomerOrders.tabText(app);
        // Once its window has run out, the order is listed under 已取消 as 已过期 and can be deleted.
        assertTrue(tab, tab.contains("买两瓶水") && tab.contains("已过期 | ") && tab.contains("删除 | "));
    }
}
