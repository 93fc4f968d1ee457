package com.bravavo.timenode.www.function.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.app.base.App;
import com.bravavo.timenode.www.function.home.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The home starts the location service; offline, AMap reports no fix and the app's no-fix branch runs. */
public class LocationServiceTest extends AppTestBase {

    @Test
    public void theHomeStartsLocatingAndLivesWithoutAFix() {
        launchLoggedIn("13800000091");
        boolean started = false;
        boolean noFix = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GPS")) {
            started |= item.msg.equals("onBind");
            noFix |= item.msg.startsWith("location Error");
        }
        assertTrue("the home bound the service", started);
        assertTrue("AMap answered without a fix", noFix);
        // the fix came before the home set its callback: nothing crashed, no position was kept
        assertScreen(MainActivity.class);
        assertEquals("0", App.latitude);
        assertEquals("未知", App.city);
    }
}
