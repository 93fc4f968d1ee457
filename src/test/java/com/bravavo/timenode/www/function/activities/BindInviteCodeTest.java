/*
 * Drives invitation-code entry from the settings screen against the backend model. A code nobody
 * holds is rejected with the server's message and leaves the screen open. Then the friend's real
 * code binds and returns to settings. The model is read only while holding its monitor, the same
 * lock the helpers take when they change it.
 */
package com.bravavo.timenode.www.function.activities;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;

import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.activities.view.BindInviteCodeActivity;
import com.bravavo.timenode.www.function.setting.view.SettingActivity;

import org.junit.Test;

import backend.Model;

/** Entering a friend's invitation code from the settings screen. */
public class BindInviteCodeTest extends AppTestBase {

    /** Taps the code boxes and types the digits into the field that takes the input. */
    private void enterCode(String code) {
        // The click focuses the code boxes, then the whole code is set on each EditText found
        // directly under that group; nested views are not searched.
        app.click("pet_code");
        ViewGroup boxes = (ViewGroup) app.find("pet_code");
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                EditText field = (EditText) boxes.getChildAt(i);
                field.requestFocus();
                field.setText(code);
            }
        }
        // Settling before returning lets the caller assert on what the entry led to, such as the
        // toast.
        app.settle();
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndTheFriendsCodeIsBound() {
        Model.User me = launchLoggedIn("13800000046");
        Model.User friend = newUser("13900000046");
        // Any six-digit code other than the friend's will do: "000000", or "000001" if the friend
        // happens to hold "000000".
        String wrong = friend.inviteCode.equals("000000") ? "000001" : "000000";
        // Dismisses the new-user coupon pop-up before the side menu is opened.
        app.click("我知道了");
        openSideMenu(app);
        app.click("设置");
        app.click("填写邀请码");
        assertScreen(BindInviteCodeActivity.class);

        enterCode(wrong);
        assertEquals("邀请码不存在", app.lastToast());
        assertScreen(BindInviteCodeActivity.class);

        enterCode(friend.inviteCode);
        assertEquals("绑定成功", app.lastToast());
        assertScreen(SettingActivity.class);
        // Exactly one invitation exists, and it points from the code's owner, the inviter, to me,
        // the invitee.
        synchronized (model) {
            assertEquals(1, model.invites.size());
            assertEquals(friend.userId, model.invites.get(0).inviterId);
            assertEquals(me.userId, model.invites.get(0).inviteeId);
        }
    }
}
