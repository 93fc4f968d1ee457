/*
 * Opens the school list from the home's title bar, narrows it by searching for 滨江 and picks the
 * result. Before the search all three schools are listed; afterwards only the match remains, shown
 * with its street address. The pick returns home and sets both the title bar's school and the side
 * menu's address line.
 */
package com.bravavo.timenode.www.function.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bravavo.timenode.www.function.address.view.SelectSchoolActivity;
import com.bravavo.timenode.www.function.home.HomeTestBase;
import com.bravavo.timenode.www.function.home.view.MainActivity;

import org.junit.Test;

/** Choosing my school from the home's title bar. */
public class SelectSchoolTest extends HomeTestBase {

    @Test
    public void aSchoolFoundBySearchIsShownOnTheHome() {
        launchAs(newUser("13800000001"));
        app.click("请选择学校");
        assertScreen(SelectSchoolActivity.class);
        String list = app.screenText();
        assertTrue(list, list.contains("时光大学东校区") && list.contains("时光大学西校区") && list.contains("滨江理工学院"));

        app.type("et_search_address", "滨江");
        app.click("tv_search");
        list = app.screenText();
        assertTrue(list, list.contains("杭州市滨江区江南大道300号"));
        // The search drops schools whose names do not match.
        assertFalse(list, list.contains("时光大学东校区"));

        app.click("滨江理工学院");
        assertScreen(MainActivity.class);
        assertEquals("滨江理工学院", text("tv_gps_school"));
        openSideMenu(app);
        assertEquals("滨江理工学院", text("tv_gps_address"));
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }
}
