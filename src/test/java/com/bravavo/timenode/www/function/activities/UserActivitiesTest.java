/*
 * Tests the customer campaign screen reached from the side menu's banner. With three bound
 * invitees, one of whom has completed an order, the reward can be claimed. The backend records the
 * reward as a coupon from the campaign's reward template, and reopening the screen shows 5.0
 * earned. Without invitees the claim is refused. The poster for an empty invite slot is saved as a
 * PNG as wide as its view, and the share buttons answer with failure toasts.
 */
package com.bravavo.timenode.www.function.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.TextView;

import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.activities.view.UserActivitiesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.Model;

/** The customer invitation campaign and its reward, and the invitation poster. */
public class UserActivitiesTest extends AppTestBase {

    /**
     * Dismisses the new-user coupon pop-up, then follows the banner; for a customer this lands on
     * UserActivitiesActivity.
     */
    private void openCampaign() {
        app.click("我知道了");
        openSideMenu(app);
        app.click("iv_banner");
        assertScreen(UserActivitiesActivity.class);
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void threeInvitedFriendsEarnTheCustomerTheReward() throws Exception {
        Model.User me = launchLoggedIn("13800000048");
        // Friends 13900000011 to 13900000013 bind my code; only the first completes an order.
        for (int i = 1; i <= 3; i++) {
            Model.User friend = newUser("1390000001" + i);
            Invitations.bind(model, friend, me);
            if (i == 1) {
                Invitations.completeOrder(model, friend);
            }
        }
        openCampaign();
        assertEquals("3", text("tv_inviting_people"));
        assertEquals("1", text("tv_succ_invite_num"));
        // Nothing has been claimed yet, so the total is 0.0; this screen shows one decimal.
        assertEquals("0.0", text("tv_total_amt"));
        // iv_left_head is the first invite slot. Filled by an invitee, it opens no poster, so no
        // invite code appears.
        app.click("iv_left_head");
        assertFalse("a filled slot shares nothing", app.screenText().contains("邀请码:"));

        app.click("领取奖励");
        assertEquals("领取成功！", app.lastToast());
        synchronized (model) {
            Model.UserCoupon reward = null;
            // Matches on owner and on campaign 1001's reward template id. The last match wins, and
            // if nothing matches the test fails.
            for (Model.UserCoupon c : model.userCoupons.values()) {
                if (c.userId == me.userId && c.tplId == model.activities.get("1001").rewardTplId) {
                    reward = c;
                }
            }
            assertNotNull(reward);
        }
        app.back();
        // the side menu is still open
        app.click("iv_banner");
        assertEquals("5.0", text("tv_total_amt"));
        assertTrue(app.screenText(), app.screenText().contains("通过邀请获得5元跑腿费"));
    }

    @Test
    public void withoutInviteesTheRewardWaitsAndThePosterIsSavedAndShared() {
        Model.User me = launchLoggedIn("13800000049");
        openCampaign();
        app.click("领取奖励");
        assertEquals("还未达到领取条件哦，快去邀请吧！", app.lastToast());

        app.click("iv_left_head");
        assertEquals("邀请码: " + me.inviteCode, text("tv_invitation_code"));
        // The poster is looked for in the app's external pictures directory by a name that starts
        // with 邀请码 and ends in .png; exactly one such file must exist.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        app.click("保存图片");
        assertEquals("保存图片成功，快去分享吧~", app.lastToast());
        File[] saved = dir.listFiles((d, name) -> name.startsWith("邀请码") && name.endsWith(".png"));
        assertEquals(1, saved.length);
        Bitmap poster = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved bitmap is as wide as the laid-out ll_share_top view, which ties the image to
        // that view.
        assertEquals(app.find("ll_share_top").getWidth(), poster.getWidth());

        // QQ sharing fails and WeChat is reported as not installed; each toast is checked right
        // after its click.
        app.click("QQ好友");
        assertEquals("分享失败！", app.lastToast());
        app.click("微信好友");
        assertEquals("您还没有安装微信", app.lastToast());
    }
}
