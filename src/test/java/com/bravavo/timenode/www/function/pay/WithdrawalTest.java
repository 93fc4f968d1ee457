/*
 * Checks withdrawals from a bound runner's 50.00 balance, held as 5000 in the ledger, as
 * WalletTestBase sets it up. The tests cover a successful partial withdrawal, the refusals for an
 * empty amount, an amount above the balance or a wrong password, and the gate for a user who is
 * not an approved runner. Each drives the screens, then checks the backend model's balance and
 * withdrawal records.
 */
package com.bravavo.timenode.www.function.pay;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bravavo.timenode.www.function.home.view.MainActivity;

import org.junit.Test;

/** Withdraw earnings to the bound Alipay account with the withdrawal password. */
public class WithdrawalTest extends WalletTestBase {

    @Test
    public void aRunnerWithdrawsPartOfTheBalanceAndSeesTheNewBalance() {
        openWithdrawalAsBoundRunner("123456");
        assertShows("当前可提现50.00元");
        assertShows("张三    13800000008");
        app.type("et_withdrawal_number", "20");
        app.click("tv_withdrawal");
        // The password dialog echoes the typed 20 as a decimal, 20.0.
        assertEquals("20.0", ((TextView) app.find("tv_withdrawal_number")).getText().toString());
        app.type("pet_password", "123456");
        assertToast("提现成功，预计24小时内到账");
        // 5000 minus 2000 for the 20 yuan withdrawn leaves 3000, which the home later shows as
        // 30.00.
        assertEquals(3000, model.balance(1));
        assertEquals(MOBILE, model.withdrawals.get(0).aliAccount);

        app.click("iv_close");
        app.back();
        assertScreen(MainActivity.class);
        TextView balance = (TextView) app.find("tv_amount_money");
        // The home balance refreshes after returning from the wallet, so it is awaited before the
        // assertion.
        app.await(() -> "30.00".contentEquals(balance.getText()));
        assertEquals("30.00", balance.getText().toString());
    }

    @Test
    public void anEmptyAmountAnAmountAboveTheBalanceOrAWrongPasswordIsRefused() {
        openWithdrawalAsBoundRunner("123456");
        app.click("tv_withdrawal");
        assertToast("请输入需要提现的金额！");

        app.click("全部提现");
        assertEquals("50.0", ((TextView) app.find("et_withdrawal_number")).getText().toString());
        app.type("et_withdrawal_number", "80");
        // tapAgain waits one second first, because the withdraw button ignores a second tap within
        // a second.
        tapAgain("tv_withdrawal");
        app.type("pet_password", "123456");
        assertToast("余额不足");

        app.click("iv_close");
        app.type("et_withdrawal_number", "20");
        tapAgain("tv_withdrawal");
        app.type("pet_password", "654321");
        assertToast("提现密码错误");
        // Neither refusal touched the ledger, so the balance stays at 5000.
        assertEquals(5000, model.balance(1));
    }

    @Test
    public void whoIsNoRunnerIsToldToBecomeOne() {
        // Set before launchLoggedIn, so newUser gives the user runner state 0 and lastUserType 1.
        applyRunUser = 0;
        launchLoggedIn(MOBILE);
        openWithdrawal();
        assertToast("请先成为跑跑，才能使用！");
        assertScreen(MainActivity.class);
    }
}
