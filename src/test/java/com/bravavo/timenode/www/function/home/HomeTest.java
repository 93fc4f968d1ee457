/*
 * Tests the home screen and its side menu against users, orders and ledger entries placed straight
 * into the backend model. It covers the customer menu's picture, name and order counters, and the
 * runner home with its earnings. It also covers the new-user coupon pop-up shown only once, the
 * delivery-range toast after a location fix, and each menu shortcut opening its screen and
 * returning home. The model keeps amounts in cents and the screens show yuan, so 1234 appears as
 * 12.34.
 */
package com.bravavo.timenode.www.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;


import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.app.base.RetrofitClient;
import com.bravavo.timenode.www.function.home.view.MainActivity;

import java.util.Base64;

import backend.Model;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's counters, new-user coupons, delivery-range check and menu shortcuts. */
public class HomeTest extends HomeTestBase {

    /**
     * Adds a bare order for the counters: customer and runner ids, a state, a payment deadline
     * 600000 ms (ten minutes) ahead, a runner share of 450 cents and a completion time of now.
     */
    private void order(int customer, int runner, int state) {
        synchronized (model) {
            Model.Order o = new Model.Order();
            o.orderId = model.nextOrderId++;
            o.orderUserId = customer;
            o.recvUserId = runner;
            o.orderState = state;
            o.payDeadline = model.now() + 600000;
            o.recvAmt = 450;
            o.completeTime = model.now();
            model.orders.put(o.orderId, o);
        }
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void theMenuShowsMyPictureNameAndOrderCounts() {
        Model.User u = newUser("13800000001");
        synchronized (model) {
            u.nickName = "小明";
            u.headImg = RetrofitClient.baseUrl + "bucket/head.png";
            // The model serves these bytes, typed as PNG, under the path the headImg URL points
            // at, so the menu can load a real picture in place of the placeholder.
            model.objects.put("/bucket/head.png", Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
            model.objectTypes.put("/bucket/head.png", "image/png");
        }
        // 100 unpaid orders in state 0 push that counter past its cap, shown as 99+. Two orders in
        // state 1 and one in state 3 feed the other counters.
        for (int i = 0; i < 100; i++) {
            order(u.userId, 0, 0);
        }
        order(u.userId, 0, 1);
        order(u.userId, 0, 1);
        order(u.userId, 0, 3);
        launchAs(u);
        openSideMenu(app);
        assertEquals("小明", text("tv_nick_name"));
        ImageView photo = (ImageView) app.find("civ_photo");
        assertTrue("the picture replaced the placeholder", photo.getDrawable() instanceof BitmapDrawable);
        assertEquals("99+", text("tv_wait_pay_look_num"));
        assertEquals("2", text("tv_wait_receiving_orders_look_num"));
        // With no order in progress, app.find gives null for that counter rather than a view
        // showing 0.
        assertNull("nothing in progress", app.find("tv_in_progress_look_num"));
        assertEquals("completed orders only", "1", text("tv_my_order_look_num"));
        assertFalse("no deposit account for a customer", app.screenText().contains("保证金账户"));
    }

    @Test
    public void aRunnerStartsOnTheRunnerHomeWithTheirFigures() {
        Model.User u = newUser("13800000001");
        Model.User customer = newUser("13800000002");
        synchronized (model) {
            // These two values make the user a runner, so the home opens on the runner page, 校园接单.
            u.applyRunUser = 3;
            u.lastUserType = 2;
            // A ledger earning of 1234 cents is the wallet's 12.34. The two completed orders carry
            // 450 each, so today's and total earnings both read 9.00.
            model.addLedger(u.userId, "earning", 1234, 0);
        }
        order(customer.userId, u.userId, 3);
        order(customer.userId, u.userId, 3);
        launchAs(u);
        assertTrue(app.screenText().contains("校园接单"));
        openSideMenu(app);
        assertEquals("2", text("tv_today_order_count"));
        assertEquals("9.00", text("tv_today_earnings"));
        assertEquals("9.00", text("tv_gross_earnings"));
        assertEquals("12.34", text("tv_amount_money"));
        String menu = app.screenText();
        assertTrue(menu, menu.contains("保证金账户") && menu.contains("跑跑须知"));
        // The runner menu has the deposit account and runner notes but no address book.
        assertFalse(menu, menu.contains("地址管理"));
    }

    @Test
    public void aNewUserIsShownTheCouponsOnce() {
        Model.User u = launchLoggedIn("13800000001");
        String popUp = app.screenText();
        assertTrue(popUp, popUp.contains("新人优惠券已到账") && popUp.contains("新人专享券") && popUp.contains("直减3元"));
        app.click("我知道了");
        assertFalse(app.screenText().contains("新人优惠券已到账"));
        openSideMenu(app);
        // Without a nickname, the menu shows 用户_ followed by the user id.
        assertEquals("用户_" + u.userId, text("tv_nick_name"));
        synchronized (model) {
            // Three coupons are granted and the flag is set; the next test shows that the flag
            // keeps the pop-up away.
            assertEquals(3, model.userCoupons.size());
            assertTrue(u.newUserCouponGranted);
        }
    }

    @Test
    public void aUserWhoHadTheCouponsGetsNoPopUp() {
        Model.User u = newUser("13800000001");
        synchronized (model) {
            u.newUserCouponGranted = true;
        }
        // Clearing earlier dialogs means a null latest dialog shows that this launch opened none.
        ShadowDialog.reset();
        launchAs(u);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The fix: App.latitude/longitude set and the home's callback on MyMapLocationService called. */
    @Test
    public void theDeliveryRangeIsCheckedForTheChosenSchool() throws Exception {
        Model.User u = newUser("13800000001");
        address(u, 1, "张三", "3号楼502", 1);
        launchAs(u);
        app.click("请选择学校");
        app.click("时光大学东校区");
        assertTrue(app.screenText().contains("时光大学东校区3号楼502"));
        // Toasts are cleared so the count covers only this fix. The same fix is inside the east
        // campus range and outside 滨江理工学院's.
        ShadowToast.reset();
        locationFix(30.2790, 120.1400);
        assertEquals(0, ShadowToast.shownToastCount());

        // Tapping the title bar's school name opens the list again to switch to 滨江理工学院.
        app.click("时光大学东校区");
        app.click("滨江理工学院");
        assertFalse("no default address there", app.screenText().contains("时光大学东校区3号楼502"));
        locationFix(30.2790, 120.1400);
        assertEquals("您当前不在滨江理工学院的配送范围内！", AppDriver.lastToast());
    }

    @Test
    public void theMenuShortcutsOpenTheirScreens() {
        launchAs(newUser("13800000001"));
        openSideMenu(app);
        assertTrue(app.screenText().contains("联系客服"));
        // Each pair is a menu control id and the simple class name of the screen it must open.
        // Back must return home each time, so the next click finds the menu again.
        String[][] shortcuts = {{"rl_kf", "ConversationActivity"}, {"rl_msg", "MsgListActivity"},
                {"rl_discount", "SelectCouponActivity"}, {"rl_share", "WebShareActivity"}, {"iv_banner", "UserActivitiesActivity"}};
        for (String[] s : shortcuts) {
            app.click(s[0]);
            assertEquals(s[1], app.current().getClass().getSimpleName());
            // Two screens also get a content check: the service chat shows 客服, and the coupon list
            // holds the new-user coupon.
            if (s[0].equals("rl_kf")) {
                assertTrue(app.screenText().contains("客服"));
            }
            if (s[0].equals("rl_discount")) {
                assertTrue(app.screenText().contains("新人专享券"));
            }
            app.back();
            assertScreen(MainActivity.class);
        }
    }
}
