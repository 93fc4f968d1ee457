/*
 * A runner with no bound account tries to withdraw, is sent to add an Alipay account, and confirms
 * it with an SMS code. The helpers inherited from WalletTestBase open the withdrawal page and play
 * the phone check. The second test shows that a short account number is refused before the code
 * step and that a wrong code binds nothing.
 */
package com.bravavo.timenode.www.function.pay;

import static org.junit.Assert.assertEquals;

import com.bravavo.timenode.www.function.login.view.VCodeActivity;
import com.bravavo.timenode.www.function.pay.view.BindZFBAccountActivity;
import com.bravavo.timenode.www.function.pay.view.PhoneNumberActivity;
import com.bravavo.timenode.www.function.pay.view.WithdrawalActivity;

import org.junit.Test;

/** Bind the Alipay account withdrawals go to, confirmed by an SMS code. */
public class BindZfbAccountTest extends WalletTestBase {

    @Test
    public void aRunnerBindsAnAccountWithAnSmsCode() {
        launchLoggedIn(MOBILE);
        openWithdrawal();
        app.type("et_withdrawal_number", "20");
        app.click("tv_withdrawal");
        assertToast("请绑定支付宝帐号！");
        app.click("添加支付宝账号");
        assertScreen(BindZFBAccountActivity.class);
        app.type("et_nick_name", "张三");
        app.type("et_zfb", "13800000008");
        app.click("下一步");
        assertScreen(PhoneNumberActivity.class);
        assertShows("添加提现支付宝需要验证手机号");
        verifyPhone(true);
        assertToast("绑定成功");
        assertScreen(WithdrawalActivity.class);
        awaitWithdrawalPage();
        assertShows("张三    13800000008");
        // The backend marks the user with id 1 as bound with 1, while the second test sees 0 for
        // an account that stays unbound.
        assertEquals(1, model.users.get(1).bindAliAccount);

        // Once an account is bound, a second add is refused.
        app.click("rl_add_zfb_account");
        assertToast("您已经绑定了支付宝帐号");
    }

    @Test
    public void anIncompleteFormOrAWrongCodeBindsNothing() {
        launchLoggedIn(MOBILE);
        openWithdrawal();
        app.click("rl_add_zfb_account");
        app.type("et_nick_name", "张三");
        // This number has ten digits, one short of the eleven typed later, so the form is refused.
        app.type("et_zfb", "1380000000");
        app.click("下一步");
        assertToast("请认真填写帐号信息！");
        assertScreen(BindZFBAccountActivity.class);

        app.type("et_zfb", "13800000008");
        tapAgain("下一步");
        verifyPhone(false);
        assertToast("验证码错误或已过期");
        assertScreen(VCodeActivity.class);
        assertEquals(0, model.users.get(1).bindAliAccount);
    }
}
