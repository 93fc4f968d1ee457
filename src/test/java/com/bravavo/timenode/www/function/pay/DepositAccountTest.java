/*
 * Covers the runner's deposit account. A runner with no deposit who takes an order is sent to pay
 * one, and the Alipay payment comes back failed, leaving a payment recorded but unpaid. The second
 * test gives the runner a deposit and an open taken order; the refund is refused until the order
 * is completed in the model, and then the deposit is returned.
 */
package com.bravavo.timenode.www.function.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravavo.timenode.www.function.home.RunnerTestBase;
import com.bravavo.timenode.www.function.pay.view.DepositAccountActivity;

import backend.Model;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The runner's deposit, paid through Alipay (billing: it stays unpaid here) and refunded. */
public class DepositAccountTest extends RunnerTestBase {

    @Test
    public void takingAnOrderLeadsToPayingTheDeposit() {
        // The second argument is the deposit already held; 0 means none, so taking an order is
        // blocked.
        Model.User me = runner("13800000301", 0);
        paidOrder(newUser("13800000302"), 1, "帮买一瓶矿泉水");
        launchAs(me);

        app.click("接单");
        assertTrue(app.screenText().contains("请缴纳保证金后方可接单！"));
        app.click("缴纳");
        assertScreen(DepositAccountActivity.class);
        String screen = app.screenText();
        assertTrue(screen, screen.contains("[tv_deposit] 0.0元") && screen.contains("需缴纳:50.0元"));
        app.click("缴纳保证金");
        assertTrue(ShadowToast.showedToast("请完成支付"));
        // the Alipay SDK answers on its own thread: offline it comes back unpaid
        long end = System.currentTimeMillis() + 30000;
        while (!ShadowToast.showedToast("支付失败") && System.currentTimeMillis() < end) {
            app.settle();
        }
        assertTrue(ShadowToast.showedToast("支付失败"));
        // The payment request was recorded with the deposit kind and amount, but with payState 0,
        // and the runner's deposit stays 0.
        Model.Payment p = model.payments.get(0);
        assertEquals("deposit", p.kind);
        assertEquals(model.depositAmt, p.amount);
        assertEquals(0, p.payState);
        assertEquals(0, me.surDepositAmt);
    }

    @Test
    public void refundsTheDepositOnceNoOrderIsOpen() {
        // A deposit of 5000 shows as 50.0元, so amounts are kept in hundredths of a yuan.
        Model.User me = runner("13800000303", 5000);
        Model.Order o = takenOrder(newUser("13800000304"), me, "帮买一瓶矿泉水");
        launchAs(me);
        openSideMenu(app);
        app.click("保证金账户");
        assertScreen(DepositAccountActivity.class);
        assertTrue(app.screenText().contains("[tv_deposit] 50.0元"));

        app.click("退还保证金");
        assertTrue(app.screenText().contains("退还保证金后无法进行接单！"));
        app.click("立即退还");
        assertEquals("您还有未完成的订单，暂不能退还保证金", app.lastToast());

        synchronized (model) {
            // Completing the order under the model lock leaves the runner with no open order, so
            // the second refund attempt succeeds.
            model.complete(o);
        }
        app.advance(1);
        app.click("退还保证金");
        app.click("立即退还");
        assertTrue(ShadowToast.showedToast("保证金已退还"));
        String screen = app.screenText();
        assertTrue(screen, screen.contains("[tv_deposit] 0.0元") && screen.contains("缴纳保证金"));
        assertEquals(0, me.surDepositAmt);
    }
}
