/*
 * Checks the runner campaign screen against figures the backend computes. A runner with three
 * bound invitees, one of whom has completed an order, sees three invited, one successful and no
 * money yet. Opening the red packet credits the runner's balance. Reopening the campaign from the
 * side menu shows the claimed amount, and the invite button shows the runner's code.
 */
package com.bravavo.timenode.www.function.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.activities.view.RanActivitiesActivity;
import com.bravavo.timenode.www.utils.SpUtil;

import org.junit.Test;

import backend.Model;

/** The runner invitation campaign, from the side menu's campaign banner, and its red packets. */
public class RanActivitiesTest extends AppTestBase {

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void aRunnerSeesTheServersFiguresAndOpensARedPacket() throws Exception {
        Model.User runner = newUser("13800000047");
        String token;
        synchronized (model) {
            // These two values make the user a runner, so the banner leads to
            // RanActivitiesActivity rather than the customer campaign.
            runner.applyRunUser = 3;
            runner.lastUserType = 2;
            // The token is taken here and written to SpUtil below, so the app starts already
            // logged in as the runner.
            token = model.login(runner);
        }
        // Friends are 13900000001 to 13900000003; only the first completes an order, giving 3
        // invited and 1 successful.
        for (int i = 1; i <= 3; i++) {
            Model.User friend = newUser("1390000000" + i);
            Invitations.bind(model, friend, runner);
            if (i == 1) {
                Invitations.completeOrder(model, friend);
            }
        }
        SpUtil.writeString("userToken", token);
        app.launch().advance(5);
        app.click("我知道了");
        openSideMenu(app);
        app.click("iv_banner");
        assertScreen(RanActivitiesActivity.class);
        assertEquals("3", text("tv_inviting_people"));
        assertEquals("1", text("tv_succ_invite_num"));
        // The runner screen formats the total with two decimals, 0.00.
        assertEquals("0.00", text("tv_total_amt"));
        String s = app.screenText();
        // The ¥2 tier needs one successful invite, so it reads 1/1 and done; the ¥5 tier needs
        // three, so 1/3 leaves two more to invite.
        assertTrue(s, s.contains("¥2\n[tv_left_text] 已完成\n[tv_right_text] 1/1"));
        assertTrue(s, s.contains("¥5\n[tv_left_text] 再邀请2位用户\n[tv_right_text] 1/3"));

        app.click("拆红包");
        assertEquals("红包可领取", app.lastToast());
        app.click("iv_open");
        app.advance(2);
        assertEquals(View.VISIBLE, app.find("rl_open_red_packet_view").getVisibility());
        assertEquals("2", text("tv_red_pack_amt"));
        synchronized (model) {
            // The balance is in cents, so the ¥2 packet is 200.
            assertEquals(200, model.balance(runner.userId));
        }
        app.click("开心收下");
        app.back();
        // the side menu is still open
        app.click("iv_banner");
        // Once reopened, the claimed 2.00 counts in the total and the first tier reads 已领取.
        assertEquals("2.00", text("tv_total_amt"));
        assertTrue(app.screenText(), app.screenText().contains("1/1\n[tv_open_red_envelopes] 已领取"));

        app.click("立即邀请");
        assertTrue(app.screenText(), app.screenText().contains("邀请码: " + runner.inviteCode));
    }
}
