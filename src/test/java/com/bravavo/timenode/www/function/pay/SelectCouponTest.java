/*
 * Fills the home's order form as a new user, picks coupons for it on the selection list, and
 * checks what the backend records when the order is submitted. The tests cover the rules shown on
 * the list, a coupon refused before a fee is chosen or below its threshold, a threshold coupon
 * dropped when the fee is lowered afterwards, and a coupon equal to the fee that skips payment.
 * onOrderForm sets up the user, address, school and tab that each test starts from.
 */
package com.bravavo.timenode.www.function.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.home.OrderForm;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.function.pay.view.OrderPayActivity;
import com.bravavo.timenode.www.function.pay.view.PayResulttActivity;
import com.bravavo.timenode.www.function.pay.view.SelectCouponActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import backend.Model;

/** Picking a coupon for an order (万能帮), with the list's use rules. */
public class SelectCouponTest extends AppTestBase {

    @Test
    public void aCouponIsPickedForAnOrder() throws Exception {
        Model.User u = onOrderForm("万能帮");
        synchronized (model) {
            // a coupon limited to schools none of which is named: its rule shows only "可用"
            Model.CouponTpl t = new Model.CouponTpl();
            t.tplId = 9;
            t.couponName = "指定学校券";
            t.couponType = 2;
            t.couponAmt = 1;
            t.appointSchool = 1;
            t.validDays = 30;
            model.couponTpls.put(t.tplId, t);
            // Grants the new template to this user, so it joins the list the selection screen
            // loads.
            model.grantCoupon(u.userId, t);
        }
        OrderForm form = new OrderForm(app);

        app.click("优惠券");
        assertScreen(SelectCouponActivity.class);
        ((RecyclerView) app.find("recycler_view")).scrollToPosition(3);   // the fourth row
        app.settle();
        String list = app.screenText();
        assertTrue(list, list.contains("[tv_coupon_rule] 满5减1时光大学东校区可用\n"));
        assertTrue(list, list.contains("[tv_coupon_name] 指定学校券\n"));
        assertTrue(list, list.contains("[tv_coupon_rule] 可用\n"));
        ((RecyclerView) app.find("recycler_view")).scrollToPosition(0);
        app.settle();
        app.click("新人满减券");
        // With no fee chosen yet, picking a coupon is refused with a toast.
        assertEquals("请先选择跑腿费用", AppDriver.lastToast());
        app.back();

        assertScreen(MainActivity.class);
        app.click("帮帮费");
        form.pick(2);                                           // 5 元
        app.click("优惠券");
        app.click("新人满减券");
        // At 5 元 the 满减 coupon's condition still fails and the list stays open, while the new-user
        // coupon below is accepted.
        assertEquals("不满足使用条件！", AppDriver.lastToast());
        assertScreen(SelectCouponActivity.class);
        app.click("新人专享券");

        assertScreen(MainActivity.class);
        // Worked example: a fee of 5 元 less 3 off leaves ¥ 2.0 to pay.
        assertEquals("已优惠¥3", form.text("tv_coupon_expense"));
        assertEquals("¥ 2.0", form.text("tv_order_expense"));
        app.type("et_note_content", "帮忙取一份打印的资料");
        form.submit();

        assertScreen(OrderPayActivity.class);
        synchronized (model) {
            Model.Order o = model.orders.values().iterator().next();
            Model.UserCoupon c = model.userCoupons.get(o.userCouponId);
            assertEquals("新人专享券", model.couponTpls.get(c.tplId).couponName);
            assertEquals(1, c.status);
            assertEquals(3, o.couponAmt);
            // The order stores amounts in hundredths, so 2 元 left is 200, while couponAmt holds 3;
            // the coupon's status is 1 once the order has taken it.
            assertEquals(200, o.orderAmt);
        }
    }

    @Test
    public void aThresholdCouponIsDroppedWhenTheFeeFallsBelowIt() throws Exception {
        onOrderForm("万能帮");
        OrderForm form = new OrderForm(app);
        app.click("帮帮费");
        form.pick(2);                                           // 5 元
        app.click("优惠券");
        app.click("东校区专享券");                               // 满5减1
        app.click("帮帮费");
        form.pick(0);                                           // 3 元, below the coupon's threshold
        // Lowering the fee to 3 元 drops the 满5减1 coupon, so the full fee shows again.
        assertEquals("¥ 3.0", form.text("tv_order_expense"));
        app.type("et_note_content", "帮忙取一份打印的资料");
        form.submit();

        assertScreen(OrderPayActivity.class);
        synchronized (model) {
            Model.Order o = model.orders.values().iterator().next();
            // A userCouponId of 0 means no coupon is on the order, and orderAmt 300 is the full 3
            // 元.
            assertEquals(0, o.userCouponId);
            assertEquals(300, o.orderAmt);
        }
    }

    @Test
    public void aCouponCoveringTheWholeFeeLeavesNothingToPay() throws Exception {
        onOrderForm("就近购买");
        OrderForm form = new OrderForm(app);
        app.click("快跑费");
        form.pick(0);                                           // 3 元
        app.click("优惠券");
        app.click("新人专享券");                                 // 3 元 off
        app.type("et_note_content", "一杯豆浆");
        form.submit();

        // With nothing left to pay, the app skips the pay screen and goes straight to the result.
        assertScreen(PayResulttActivity.class);
        synchronized (model) {
            Model.Order o = model.orders.values().iterator().next();
            assertEquals(2, o.secItem);
            assertEquals(0, o.orderAmt);
            assertEquals(1, o.orderState);                      // straight to waiting for a runner
        }
    }

    /**
     * A new user, past the coupon pop-up (which grants the new-user coupons), on the home's given
     * order form with the school chosen and 张三's address picked.
     */
    private Model.User onOrderForm(String tab) {
        // This mobile is a new user, so the coupon pop-up appears and grants the new-user coupons.
        Model.User u = launchLoggedIn("13800000001");
        app.click("我知道了");
        synchronized (model) {
            // The address is created in the model so it can be picked by the name 张三 further down.
            OrderForm.address(model, u, "张三", "1号楼101");
        }
        app.click("请选择学校");
        app.click("时光大学东校区");
        app.click(tab);
        app.click("rl_receiving_address");
        app.click("张三");
        return u;
    }
}
