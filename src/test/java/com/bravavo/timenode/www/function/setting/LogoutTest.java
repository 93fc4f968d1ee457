package com.bravavo.timenode.www.function.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.login.view.OneKeyLoginActivity;
import com.bravavo.timenode.www.utils.SpUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.net.URL;

import backend.Model;
import io.rong.imlib.RongIMClient;

/** Logging out from the settings, and the forced re-login when the account signs in elsewhere. */
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's screen: the whole settings list shows
public class LogoutTest extends AppTestBase {

    @Test
    public void logOutFromTheSettings() {
        launchLoggedIn("13800000031");
        app.click("我知道了");
        openSideMenu(app);
        app.click("设置");
        app.click("退出登录");
        assertTrue(app.screenText(), app.screenText().contains("是否确认退出登录?"));
        app.click("确认退出");
        assertScreen(OneKeyLoginActivity.class);
        assertEquals("退出登录成功", AppDriver.lastToast());
        assertEquals("", SpUtil.readString("userToken", ""));
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void signedInElsewhereMustLogInAgain() throws Exception {
        Model.User u = launchLoggedIn("13800000032");
        // the account signs in on a second device: its chat connection replaces this one
        String rongToken;
        synchronized (model) {
            rongToken = model.rongToken(u);
        }
        new URL(System.getProperty("timenode.baseUrl") + "im/connect?token=" + rongToken).openStream().close();
        Thread.sleep(2500);   // the app asks the chat server every second
        app.settle();
        assertTrue(app.screenText(), app.screenText().contains("已在其它设备上登录！"));
        assertEquals("", SpUtil.readString("userToken", ""));
        app.click("退出重登");
        assertScreen(OneKeyLoginActivity.class);
    }
}
