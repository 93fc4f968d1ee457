/*
 * Drives the withdrawal flow through WalletTestBase's helpers. It checks that a withdrawal
 * password is set on first use and that it can be replaced through the password dialog's
 * forgotten-password link. Both tests type an amount and tap withdraw, then land on the
 * password-setting screen. Each confirms by phone and SMS code through verifyPhone, then reads the
 * stored hash straight from the backend model.
 */
package com.bravavo.timenode.www.function.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravavo.timenode.www.function.pay.view.PhoneNumberActivity;
import com.bravavo.timenode.www.function.pay.view.SetWithdrawalPassWordActivity;
import com.bravavo.timenode.www.function.pay.view.WithdrawalActivity;

import backend.Model;

import org.junit.Test;

/** Set the withdrawal password on the first withdrawal, or change it from the password dialog. */
public class SetWithdrawalPasswordTest extends WalletTestBase {

    @Test
    public void theFirstWithdrawalAsksForAPasswordConfirmedByAnSmsCode() {
        // With null the user has no password hash, and the withdraw tap is expected to open the
        // password-setting screen rather than the password dialog.
        openWithdrawalAsBoundRunner(null);
        app.type("et_withdrawal_number", "20");
        app.click("tv_withdrawal");
        assertScreen(SetWithdrawalPassWordActivity.class);
        // Five digits keep the confirm button disabled and the sixth enables it, so the button
        // follows a full six-digit entry.
        app.type("pet_code", "12345");
        assertFalse(app.find("bt_confirm").isEnabled());
        app.type("pet_code", "123456");
        assertTrue(app.find("bt_confirm").isEnabled());
        app.click("下一步");
        assertScreen(PhoneNumberActivity.class);
        assertShows("设置提现密码需要验证手机号");
        verifyPhone(true);
        assertToast("设置成功");
        assertScreen(WithdrawalActivity.class);
        // The hash input is the user id, a colon and the password, so user 1 with 123456 hashes
        // "1:123456", the same formula bindAndSetPassword uses.
        assertEquals(Model.sha256("1:123456"), model.users.get(1).withdrawPwdHash);
    }

    @Test
    public void thePasswordDialogLeadsToChangingIt() {
        // A password already exists here, so the withdraw tap opens the password dialog, whose
        // forgotten-password link leads to the same setting screen.
        openWithdrawalAsBoundRunner("123456");
        app.type("et_withdrawal_number", "20");
        app.click("tv_withdrawal");
        app.click("忘记密码？");
        assertScreen(SetWithdrawalPassWordActivity.class);
        app.type("pet_code", "654321");
        app.click("下一步");
        // The phone screen's prompt names changing rather than setting, since a password is
        // already stored.
        assertShows("修改提现密码需要验证手机号");
        verifyPhone(true);
        assertToast("修改成功");
        assertScreen(WithdrawalActivity.class);
        assertEquals(Model.sha256("1:654321"), model.users.get(1).withdrawPwdHash);
    }
}
