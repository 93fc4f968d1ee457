/*
 * Taps the side menu's identity switch and reads both the screen and the user's lastUserType in
 * the backend model. A user not yet approved as a runner switches only the phone's view, so the
 * model keeps lastUserType 1. An approved user (applyRunUser 3) has the server record 2 on
 * switching to runner and 1 on switching back.
 */
package com.bravavo.timenode.www.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravavo.timenode.www.AppDriver;

import backend.Model;

import org.junit.Test;

/** The switch button at the foot of the side menu. */
public class SwitchIdentityTest extends HomeTestBase {

    @Test
    public void aCustomerWhoIsNoRunnerYetSwitchesOnThePhoneOnly() {
        Model.User u = newUser("13800000001");
        launchAs(u);
        openSideMenu(app);
        tapSwitch();
        String screen = app.screenText();
        // A user who is not yet a runner sees the runner home, with the invitation to become one.
        assertTrue(screen, screen.contains("校园接单") && screen.contains("成为跑跑，校园接单赚钱"));
        assertTrue(screen, screen.contains("今日完成(单)") && screen.contains("跑跑须知"));
        assertFalse(screen, screen.contains("帮我买") || screen.contains("地址管理"));

        tapSwitch();
        screen = app.screenText();
        assertTrue(screen, screen.contains("帮我买") && screen.contains("地址管理"));
        assertFalse(screen, screen.contains("校园接单"));
        // Neither switch reached the server, so it still records the customer.
        synchronized (model) {
            assertEquals(1, u.lastUserType);
        }

        // approved while on the runner home: the next resume keeps it, and the server takes the switch
        tapSwitch();
        synchronized (model) {
            u.applyRunUser = 3;
        }
        // Opening 跑跑须知 and coming back resumes the runner home, which now finds the approval and
        // sends the switch.
        app.click("跑跑须知");
        app.back();
        assertTrue(app.screenText().contains("校园接单"));
        synchronized (model) {
            assertEquals(2, u.lastUserType);
        }
    }

    @Test
    public void anApprovedRunnerSwitchesOnTheServer() {
        Model.User u = newUser("13800000001");
        synchronized (model) {
            u.applyRunUser = 3;
        }
        launchAs(u);
        openSideMenu(app);
        tapSwitch();
        assertEquals("登录成功", AppDriver.lastToast()); // after "切换身份成功！", the chat reconnects as runner
        String screen = app.screenText();
        assertTrue(screen, screen.contains("校园接单") && screen.contains("暂无订单"));
        synchronized (model) {
            assertEquals(2, u.lastUserType);
        }

        tapSwitch();
        assertTrue(app.screenText().contains("帮我买"));
        synchronized (model) {
            assertEquals(1, u.lastUserType);
        }
    }
}
