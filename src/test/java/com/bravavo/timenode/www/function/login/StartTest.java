/*
 * Checks where a launch through the manifest's launcher ends up. It reaches the welcome screen
 * first, the login screen once the version check passes for a new user, the home for a stored
 * login, and only the login screen when the check cannot reach the server.
 */
package com.bravavo.timenode.www.function.login;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.function.login.view.OneKeyLoginActivity;
import com.bravavo.timenode.www.function.login.view.WelComeActivity;

import org.junit.Test;

/** The start through the manifest's launcher, the version check and the routing. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsTheWelcomeScreen() {
        app.launch();
        assertScreen(WelComeActivity.class);
        assertTrue(app.screenText(), app.screenText().contains("秒跳过"));
    }

    @Test
    public void versionCheckPassesAndANewUserIsSentToLogin() {
        // Advancing by 5 lets the welcome screen and the version check run through to the routing
        // step.
        app.launch().advance(5);
        assertScreen(OneKeyLoginActivity.class);
    }

    @Test
    public void aStoredLoginGoesStraightHome() {
        launchLoggedIn("13800000001");
        assertScreen(MainActivity.class);
    }

    @Test
    public void aFailedVersionCheckLeavesOnlyTheLoginScreen() {
        // With the server stopped, the version check fails.
        server.stop();
        app.launch();
        assertScreen(OneKeyLoginActivity.class);
        app.back();
        app.back(); // 再点击一次返回退出程序: nothing of the app is left
        // After two backs no activity is left, so no welcome screen remained beneath the login
        // screen.
        assertNull(app.current());
    }
}
