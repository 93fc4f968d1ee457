/*
 * Covers the runner's side of the home. Each test seeds users and paid orders into the backend
 * model through RunnerTestBase before launchAs, then taps the pool and the 进行中 and 已完成 tabs, and
 * reads the model objects back. Taking an order depends on the school chosen on the title and on
 * the runner's deposit, and cancelling a taken order costs model.cancelPenalty from that deposit.
 */
package com.bravavo.timenode.www.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravavo.timenode.www.function.pay.view.DepositAccountActivity;

import backend.Model;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The runner's order pool of the chosen school, taking, the in-progress and completed lists. */
public class RunnerOrdersTest extends RunnerTestBase {

    @Test
    public void takesAnOpenOrderOfTheChosenSchool() {
        Model.User customer = newUser("13800000101");
        Model.User me = runner("13800000102", model.depositAmt);
        Model.Order east = paidOrder(customer, 1, "帮买一瓶矿泉水");
        // A second paid order, at school 3, which must stay out of the 时光大学东校区 pool.
        paidOrder(customer, 3, "滨江取快递");
        launchAs(me);

        app.click("请选择学校");
        app.click("时光大学东校区");
        String pool = app.screenText();
        assertTrue(pool, pool.contains("帮买一瓶矿泉水"));
        assertFalse(pool, pool.contains("滨江取快递"));

        // Only the east order is left in the pool, so the first 接单 button belongs to it.
        app.click("接单");
        assertTrue(ShadowToast.showedToast("接单成功！"));
        assertFalse(app.screenText().contains("帮买一瓶矿泉水"));
        // State 2 is the value takenOrder sets for an order a runner has taken.
        assertEquals(2, east.orderState);
        assertEquals(me.userId, east.recvUserId);
    }

    @Test
    public void withoutASchoolAnySchoolIsListedAndTakingWaitsForAFullDeposit() {
        // A deposit of 2000 cents is short of the full amount here, so taking stops at the top-up
        // prompt.
        Model.User me = runner("13800000104", 2000);
        Model.Order far = paidOrder(newUser("13800000103"), 3, "滨江取快递");
        launchAs(me);

        String pool = app.screenText();
        assertTrue(pool, pool.contains("请选择学校") && pool.contains("滨江取快递"));
        app.click("接单");
        assertTrue(app.screenText().contains("请补齐保证金后方可接单！"));
        app.click("去补齐");
        assertScreen(DepositAccountActivity.class);
        assertTrue(app.screenText().contains("补缴保证金"));

        // The deposit is topped up in the model, and going back resumes the home, so the next 接单
        // sees a full deposit.
        synchronized (model) {
            me.surDepositAmt = model.depositAmt;
        }
        app.back();
        app.click("接单");
        assertTrue(ShadowToast.showedToast("接单成功！"));
        assertEquals(me.userId, far.recvUserId);
    }

    @Test
    public void listsMyOrdersInProgressAndCompleted() {
        Model.User customer = newUser("13800000105");
        Model.User me = runner("13800000106", model.depositAmt);
        takenOrder(customer, me, "帮买一瓶矿泉水");
        Model.Order done = takenOrder(customer, me, "帮取一份快递");
        synchronized (model) {
            // Completing one of the two taken orders moves it from 进行中 to 已完成.
            model.complete(done);
        }
        launchAs(me);

        app.click("进行中");
        String progress = app.screenText();
        assertTrue(progress, progress.contains("帮买一瓶矿泉水") && progress.contains("已送达"));
        assertFalse(progress, progress.contains("帮取一份快递"));
        app.click("已完成");
        String complete = app.screenText();
        assertTrue(complete, complete.contains("帮取一份快递") && complete.contains("删除"));
    }

    @Test
    public void cancelsATakenOrder() {
        Model.User customer = newUser("13800000107");
        Model.User me = runner("13800000108", model.depositAmt);
        Model.Order o = takenOrder(customer, me, "帮买一瓶矿泉水");
        launchAs(me);

        app.click("进行中");
        app.click("取消订单");
        assertTrue(app.screenText().contains("取消订单后会扣除相应的保证金"));
        app.click("确认取消");
        assertTrue(ShadowToast.showedToast("取消成功！"));
        assertEquals(1, o.orderState);
        assertEquals(0, o.recvUserId);
        // Cancelling frees the order, with state 1 and no runner, and takes the penalty out of the
        // deposit: depositAmt minus cancelPenalty.
        assertEquals(model.depositAmt - model.cancelPenalty, me.surDepositAmt);
    }

    @Test
    public void marksDeliveredThenDeletesOnceTheCustomerConfirmed() {
        Model.User customer = newUser("13800000109");
        Model.User me = runner("13800000110", model.depositAmt);
        Model.Order o = takenOrder(customer, me, "帮买一瓶矿泉水");
        launchAs(me);

        app.click("进行中");
        app.click("已送达");
        assertTrue(app.screenText().contains("请当面与用户确认已送达，以免发生纠纷"));
        // The dialog's confirm button has the same label as the list's button, so the second tap
        // confirms.
        app.click("已送达");
        assertTrue(ShadowToast.showedToast("已送达：" + o.orderId));
        // State 6 is the delivered state the customer still has to confirm, and the order leaves
        // 进行中.
        assertEquals(6, o.orderState);
        assertFalse(app.screenText().contains("帮买一瓶矿泉水"));

        synchronized (model) {
            model.complete(o); // the customer confirms
        }
        app.click("已完成");
        app.click("删除");
        assertTrue(app.screenText().contains("删除订单后会将无法找回订单！"));
        // Again, the second 删除 is the dialog's confirm button.
        app.click("删除");
        assertTrue(ShadowToast.showedToast("删除成功！"));
        assertTrue(o.runnerDeleted);
    }
}
