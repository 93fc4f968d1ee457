/*
 * Exercises each login route that starts on the one-key screen: one-key login with the phone's own
 * number, SMS-code login, WeChat and QQ sign-in, and binding a phone for a new WeChat user. Each
 * test reaches that screen through toLoginScreen, which moves past the welcome screen and ticks
 * the agreement; without the tick, every login button only shows a reminder toast. The test plays
 * the outside apps itself: weChatAnswers starts WXEntryActivity with an answer intent, and QQ's
 * answer is returned as the result of the intent the app sent out. Outcomes are checked by the
 * screen shown, the last toast, the backend model and the stored token.
 */
package com.bravavo.timenode.www.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.function.login.view.OneKeyLoginActivity;
import com.bravavo.timenode.www.function.login.view.PhoneLoginActivity;
import com.bravavo.timenode.www.function.login.view.VCodeActivity;
import com.bravavo.timenode.www.function.pay.view.PhoneNumberActivity;
import com.bravavo.timenode.www.utils.SpUtil;
import com.bravavo.timenode.www.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import backend.Model;

/** One-key login, SMS-code login, WeChat / QQ login, and binding a phone after it. */
public class LoginTest extends AppTestBase {

    /** From the launcher to the login screen, the agreement ticked. */
    private void toLoginScreen() {
        // Advancing by 5 carries the launch past the welcome screen and the version check to the
        // login screen.
        app.launch().advance(5);
        assertScreen(OneKeyLoginActivity.class);
        app.click("iv_check");
    }

    /**
     * Reads the code the backend stored for this mobile, under the model lock, so the test types
     * the code that was actually issued.
     */
    private String smsCode(String mobile) {
        synchronized (model) {
            return model.smsCodes.get(mobile).code;
        }
    }

    /** Plays WeChat answering the app's sign-in request: the intent the WeChat SDK delivers to WXEntryActivity. */
    private void weChatAnswers(int errCode, String code) {
        // The answer carries only errCode and code, and toBundle writes both into the extras that
        // the entry activity reads.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x27000D00;
        // The extras follow the shape of WeChat's callback intent: the answer sits in the bundle
        // and the sender is given as the WeChat package.
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // Starting the entry activity directly stands in for WeChat returning to the app.
        app.start(WXEntryActivity.class, intent);
    }

    @Test
    public void oneKeyLoginWithThePhonesOwnNumber() {
        // The shadowed telephony service reports this number as the SIM's line, and the permission
        // granted next lets the app read it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
                .setLine1Number("13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        toLoginScreen();
        app.click("tv_one_key_login");
        assertScreen(MainActivity.class);
        // Besides the toast, a user now exists for that mobile, so a one-key login of an unknown
        // number registers it.
        assertEquals("登录成功", AppDriver.lastToast());
        synchronized (model) {
            assertTrue("registered", model.userByMobile("13800138000") != null);
        }
    }

    @Test
    public void oneKeyLoginWithoutPermissionOrNumberSaysSo() {
        toLoginScreen();
        app.click("tv_one_key_login");
        // With no permission the first message appears; after the grant, the still-empty line
        // number gives the second message, and the screen stays on login.
        assertEquals("未获得读取本机号码的权限，请使用其他方式登录", AppDriver.lastToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        app.advance(1);
        app.click("tv_one_key_login");
        assertEquals("未检测到本机号码，请插入SIM卡或使用其他方式登录", AppDriver.lastToast());
        assertScreen(OneKeyLoginActivity.class);
    }

    @Test
    public void everyLoginWaitsForTheAgreement() {
        app.launch().advance(5);
        // The agreement is left unticked here, so each of the four buttons must refuse with the
        // same toast and stay on the login screen.
        for (String button : new String[] {"tv_one_key_login", "tv_other_login", "iv_wechat_login", "iv_qq_login"}) {
            app.click(button);
            assertEquals(button, "请阅读并同意！", AppDriver.lastToast());
            assertScreen(OneKeyLoginActivity.class);
        }
    }

    @Test
    public void smsCodeLogin() {
        toLoginScreen();
        app.click("tv_other_login");
        assertScreen(PhoneLoginActivity.class);
        app.type("et_phone_number", "13900001111");
        app.click("获取验证码");
        assertScreen(VCodeActivity.class);
        assertEquals("验证码已发送", AppDriver.lastToast());
        String code = smsCode("13900001111");
        // Rotating the code screen must not request a second code, or the code read above would no
        // longer be the valid one.
        app.rotate();                                           // no second code replaces the first
        app.type("pet_code", code);
        assertScreen(MainActivity.class);
        assertEquals("登录成功", AppDriver.lastToast());
    }

    @Test
    public void smsLoginRefusesAnEmptyPhoneAndAWrongCode() {
        toLoginScreen();
        app.click("tv_other_login");
        app.click("获取验证码");
        assertEquals("手机号格式不正确", AppDriver.lastToast());
        app.back();
        app.type("et_phone_number", "13900002222");
        app.click("获取验证码");
        // Picks a six-digit code that is different from the real one, whatever the real one
        // happens to be.
        String wrong = smsCode("13900002222").equals("000000") ? "111111" : "000000";
        app.type("pet_code", wrong);
        assertEquals("验证码错误或已过期", AppDriver.lastToast());
        assertScreen(VCodeActivity.class);
        // No token was stored, so the user stays logged out after the wrong code.
        assertEquals("", SpUtil.readString("userToken", ""));
    }

    @Test
    public void weChatLoginOfAKnownUser() {
        Model.User u = newUser("13600001111");
        synchronized (model) {
            // Third-party accounts are kept as type and id joined by a colon, with type 1 for
            // WeChat; the code played below must match this entry.
            u.thirdAccounts.add("1:wx-code-1");
        }
        toLoginScreen();
        app.click("iv_wechat_login");
        // No WeChat app is installed, so the click only shows a toast and the answer is then
        // played by hand.
        assertEquals("您还没有安装微信", AppDriver.lastToast());
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        assertScreen(MainActivity.class);
        assertEquals("登录成功", AppDriver.lastToast());
    }

    @Test
    public void qqLoginOfAKnownUser() {
        Model.User u = newUser("13600002222");
        synchronized (model) {
            u.thirdAccounts.add("2:qq-openid-1");
        }
        // Registers a launchable QQ main activity in the shadow package manager so the app finds
        // QQ installed and sends its sign-in request.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(qq);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(qq, launcher);
        toLoginScreen();
        app.click("iv_qq_login");
        // QQ answers the sign-in it was started for
        shadowOf(app.current()).receiveResult(app.outside.get(0), Activity.RESULT_OK, new Intent().putExtra("openid", "qq-openid-1"));
        app.settle();
        assertScreen(MainActivity.class);
        assertEquals("登录成功", AppDriver.lastToast());
    }

    @Test
    public void newWeChatUserBindsAPhone() {
        toLoginScreen();
        app.click("iv_wechat_login");
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-2");
        // No user holds this WeChat code, so the app asks the user to bind a phone before logging
        // in.
        assertScreen(PhoneNumberActivity.class);
        assertTrue(app.screenText(), app.screenText().contains("绑定手机号"));
        app.type("et_phone_number", "13700001111");
        app.click("获取验证码");
        assertScreen(VCodeActivity.class);
        app.type("pet_code", smsCode("13700001111"));
        assertScreen(MainActivity.class);
        assertEquals("登录成功", AppDriver.lastToast());
        synchronized (model) {
            // After the SMS step, the user created for that mobile carries the WeChat account as
            // "1:" plus the code.
            assertTrue(model.userByMobile("13700001111").thirdAccounts.contains("1:wx-code-2"));
        }
    }

    @Test
    public void qqIsMissingAndACancelledWeChatSignInLogsNobodyIn() {
        toLoginScreen();
        app.click("iv_qq_login");
        // Unlike qqLoginOfAKnownUser, no QQ activity is registered here, so the app reports QQ as
        // missing.
        assertEquals("QQ未安装", AppDriver.lastToast());
        app.click("iv_wechat_login");
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("已取消", AppDriver.lastToast());
        assertScreen(OneKeyLoginActivity.class);
        // The cancelled answer leaves the app on the login screen with no token stored.
        assertEquals("", SpUtil.readString("userToken", ""));
    }
}
