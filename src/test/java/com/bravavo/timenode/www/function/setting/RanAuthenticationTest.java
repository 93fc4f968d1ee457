/*
 * Walks users through the runner home's gate, reached by switching identity. What the gate shows
 * depends on the user's applyRunUser, realState and stuUploadState, each set on the model before
 * launch. The tests cover resubmitting a rejected application and an application that is submitted
 * and later approved. They also check the real-name form's checks in order, school then ID number,
 * and a student-card upload that calls the picture selector's result method directly. Model fields
 * are written inside synchronized(model), as every other model write in these tests is.
 */
package com.bravavo.timenode.www.function.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bravavo.timenode.www.function.address.view.SelectSchoolActivity;
import com.bravavo.timenode.www.function.home.RunnerTestBase;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.function.setting.view.RanAuthenticationActivity;
import com.bravavo.timenode.www.function.setting.view.RealNameAuthenticationActivity;
import com.bravavo.timenode.www.function.setting.view.UploadStudentIDCardActivity;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;

import javax.imageio.ImageIO;

import backend.Model;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The runner home's gate, applying, the real-name check and the student card. */
public class RanAuthenticationTest extends RunnerTestBase {

    @Test
    public void aRejectedApplicationCanBeSubmittedAgain() {
        Model.User u = newUser("13800000201");
        synchronized (model) {
            // State 2 is a rejected application: the gate shows the failure text and a resubmit
            // button.
            u.applyRunUser = 2;
        }
        launchAs(u);
        switchIdentity();
        String gate = app.screenText();
        assertTrue(gate, gate.contains("审核未通过") && gate.contains("很抱歉，您的认证未通过"));
        app.click("重新提交");
        assertScreen(RanAuthenticationActivity.class);
    }

    @Test
    public void appliesAndReachesThePoolOnceApproved() {
        Model.User u = newUser("13800000202");
        synchronized (model) {
            u.realState = 1;
            u.stuUploadState = 1;
            // A one-hour approval delay keeps the new application pending, so the gate first shows
            // the waiting text; setting it back to 0 later lets the review pass on the next check.
            model.approveDelayMs = 3600_000L;
        }
        launchAs(u);
        switchIdentity();
        app.click("去认证");
        String rows = app.screenText();
        assertTrue(rows, rows.contains("已认证") && rows.contains("已上传"));
        app.click("提交审核");
        assertTrue(ShadowToast.showedToast("提交成功，请等待审核。"));
        assertScreen(MainActivity.class);
        // After submitting, applyRunUser is 1, an application awaiting review.
        assertEquals(1, u.applyRunUser);
        recheckGate();
        assertTrue(app.screenText().contains("资料已提交，请耐心等待审核"));

        synchronized (model) {
            model.approveDelayMs = 0; // the review passes
        }
        recheckGate();
        // Once approved, the gate gives way to the order pool, empty here.
        assertTrue(app.screenText(), app.screenText().contains("暂无订单"));
    }

    /** The gate is checked again when its tab comes back into view. */
    private void recheckGate() {
        // Switching to another tab and back brings the gate tab into view again, which makes it
        // ask again.
        app.click("进行中");
        app.click("校园接单");
    }

    @Test
    public void verifiesTheRealNameAfterChoosingASchool() {
        Model.User u = launchLoggedIn("13800000203");
        app.click("我知道了");
        switchIdentity();
        app.click("去认证");
        // With nothing verified, submitting fails on the ID card first, before the student card is
        // checked.
        app.click("提交审核");
        assertEquals("请认证身份证信息！", app.lastToast());

        app.click("身份认证");
        app.type("et_id_car_name", "张三");
        app.click("提交认证");
        // Submitting without a school opens the school picker, and choosing one returns to the
        // form.
        assertEquals("请选择学校", app.lastToast());
        assertScreen(SelectSchoolActivity.class);
        app.click("时光大学东校区");
        assertScreen(RealNameAuthenticationActivity.class);
        // One second of driver time before each submit tap lets the button's one-tap-a-second
        // throttle pass.
        app.advance(1);
        app.click("提交认证");
        assertEquals("身份证号格式不正确", app.lastToast());

        // An 18-character ID number passes the format check that the empty field failed.
        app.type("et_id_car_no", "330106200001011234");
        app.advance(1);
        app.click("提交认证");
        assertTrue(ShadowToast.showedToast("通过认证"));
        assertScreen(RanAuthenticationActivity.class);
        assertTrue(app.screenText().contains("已认证"));
        assertEquals("张三", u.realName);
        app.click("提交审核");
        // With the real name verified, the next missing item reported is the student card.
        assertEquals("请提交学生证信息！", app.lastToast());
    }

    @Test
    public void uploadsTheStudentCard() throws Exception {
        Model.User u = newUser("13800000204");
        synchronized (model) {
            u.realState = 1;
        }
        launchAs(u);
        switchIdentity();
        app.click("去认证");
        app.click("学生证照片");
        assertScreen(UploadStudentIDCardActivity.class);
        app.click("tv_submit");
        assertEquals("请选择上传的照片！", app.lastToast());

        app.click("rl_photo_border");
        assertScreen(PictureSelectorActivity.class);
        File photo = File.createTempFile("card", ".jpg");
        photo.deleteOnExit();
        // A real 8x8 JPEG is written, so the upload sends actual image bytes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCutPath(photo.getPath());
        media.setCut(true);
        media.setMimeType("image/jpeg");
        // the person picks and crops the photo: the selector hands back its result as it does when done
        Method done = PictureBaseActivity.class.getDeclaredMethod("onResult", java.util.List.class);
        done.setAccessible(true);
        done.invoke(app.current(), Collections.singletonList(media));
        app.settle();
        assertEquals(View.VISIBLE, app.find("iv_photo").getVisibility());

        app.click("tv_submit");
        assertTrue(ShadowToast.showedToast("提交成功，请等待审核。"));
        assertScreen(RanAuthenticationActivity.class);
        assertTrue(app.screenText().contains("已上传"));
        assertEquals(1, u.stuUploadState);
        // The stored object's key is "/timenode/" followed by the image key saved on the user.
        assertTrue(model.objects.containsKey("/timenode/" + u.stuCardImg));
    }
}
