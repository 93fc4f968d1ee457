package com.bravavo.timenode.www.function.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.pay.view.WithdrawalActivity;

import backend.Model;


/** A runner with 50.00 yuan earned, from the home's side menu to the withdrawal screen. */
public abstract class WalletTestBase extends AppTestBase {

    static final String MOBILE = "13800000008";
    /** The runner state launchLoggedIn's user gets (3 approved). */
    int applyRunUser = 3;

    /** launchLoggedIn's user: a runner whose earnings of a completed order (50.00) are in the ledger. */
    @Override
    protected Model.User newUser(String mobile) {
        Model.User u = super.newUser(mobile);
        synchronized (model) {
            u.applyRunUser = applyRunUser;
            u.lastUserType = applyRunUser == 3 ? 2 : 1;
            model.addLedger(u.userId, "earning", 5000, 0);
        }
        return u;
    }

    /** Test code's shortcut: an Alipay account bound and a withdrawal password set, as if done before. */
    void bindAndSetPassword(Model.User u, String pwd) {
        synchronized (model) {
            u.aliAccount = MOBILE;
            u.aliRealName = "张三";
            u.bindAliAccount = 1;
            u.withdrawPwdHash = pwd == null ? null : Model.sha256(u.userId + ":" + pwd);
        }
    }

    /** Home → side menu (its button) → "去提现". */
    void openWithdrawal() {
        app.click("我知道了");
        openSideMenu(app);
        assertTrue(app.screenText(), app.screenText().contains("去提现"));
        app.click("iv_withdrawal");
        awaitWithdrawalPage();
    }

    /** The withdrawal page's account row is enabled once the withdrawal check is back. */
    void awaitWithdrawalPage() {
        app.await(() -> !(app.current() instanceof WithdrawalActivity) || app.find("rl_add_zfb_account").isEnabled());
    }

    /** PhoneNumberActivity → VCodeActivity: the runner's number, then the code the SMS brought (or another). */
    void verifyPhone(boolean rightCode) {
        app.type("et_phone_number", MOBILE);
        app.click("获取验证码");
        String code = model.smsCodes.get(MOBILE).code;
        app.type("pet_code", rightCode ? code : (code.startsWith("0") ? "1" : "0") + code.substring(1));
    }

    /** The app lets one tap a second through on a button (ViewAdapter's throttle): a person's pause, then a tap. */
    void tapAgain(String idOrText) {
        app.advance(1);
        app.click(idOrText);
    }

    /** The toast a response brings (waited for as the page would be). */
    void assertToast(String text) {
        app.await(() -> text.equals(AppDriver.lastToast()));
        assertEquals(text, AppDriver.lastToast());
    }

    void assertShows(String text) {
        assertTrue(app.screenText(), app.screenText().contains(text));
    }

    void openWithdrawalAsBoundRunner(String pwd) {
        bindAndSetPassword(launchLoggedIn(MOBILE), pwd);
        openWithdrawal();
        assertScreen(WithdrawalActivity.class);
    }
}
