/*
 * Logs a user in by writing a token straight into shared preferences, then broadcasts push intents
 * to the app's receiver. An arriving message must open no screen, while a clicked one starts the
 * app at its welcome screen, which moves on to the home after five seconds of driver time.
 */
package com.bravavo.timenode.www.function.receiver;

import static org.junit.Assert.assertNull;

import android.content.Context;

import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.function.login.view.WelComeActivity;
import com.bravavo.timenode.www.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Model;

/** A push notification delivered to the manifest's push receiver; tapping it opens the app. */
public class PushTest extends AppTestBase {

    @Test
    public void tappingAPushOpensTheApp() {
        Model.User u = newUser("13800000001");
        synchronized (model) {
            // The token written here stands for an earlier login, so the app started by the tap
            // can reach the home instead of a login screen.
            SpUtil.writeString("userToken", model.login(u));
        }
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(AppDriver.push("io.rong.push.intent.MESSAGE_ARRIVED", "客服", "您好"));
        app.settle();
        assertNull("an arriving push opens nothing", app.current());

        context.sendBroadcast(AppDriver.push("io.rong.push.intent.MESSAGE_CLICKED", "客服", "您好"));
        app.settle();
        assertScreen(WelComeActivity.class);
        // Moves the driver's clock past the welcome screen's wait.
        app.advance(5);
        assertScreen(MainActivity.class);
    }
}
