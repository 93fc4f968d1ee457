/*
 * Edits the profile screen and checks both the backend model and the screen after reopening.
 * Helpers find a row's text field by its title and dig a NumberPicker out of the sex dialog.
 * Another helper answers the gallery by handing the selector a crop result for a freshly written
 * 16x16 PNG. One test changes the nickname, sex and picture, one points the object-storage
 * endpoint at a closed port to get the upload failure toast, and one checks the school and leaving
 * edit mode.
 */
package com.bravavo.timenode.www.function.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.setting.view.UserProfileActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.Model;

/** Editing the profile (nickname, sex, picture, school) and seeing it after reopening. */
public class UserProfileTest extends AppTestBase {

    /** The text field of the profile row with this title. */
    private EditText field(String title) {
        // findByText returns the row carrying the title, and et_content is looked up inside that
        // row, so the field of that row and not another is returned.
        View row = app.findByText(title);
        return (EditText) row.findViewById(com.bravavo.timenode.www.R.id.et_content);
    }

    /**
     * Depth-first search for the first NumberPicker in the view tree; it returns null when there
     * is none.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        // The instanceof check in the loop condition makes a plain View run zero iterations, so a
        // leaf that is no picker returns null at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /** Answers the gallery as PictureSelector does once its crop screen returns the cropped picture. */
    private File pickPicture() throws Exception {
        assertTrue(app.current() instanceof PictureSelectorActivity);
        File picture = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // Both the crop output URI and the selectList entry point at the same file, so whichever
        // the profile screen reads, it uploads this PNG.
        Intent cropped = new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture))
                .putParcelableArrayListExtra("selectList", chosen);
        // Delivering the result under UCrop.REQUEST_CROP makes the selector go on as if its crop
        // screen had just returned.
        shadowOf(app.current()).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, cropped);
        // Two seconds of driver time let the selector close and the upload start.
        app.advance(2);
        return picture;
    }

    @Test
    public void nicknameSexAndPictureAreSavedAndShownAgain() throws Exception {
        Model.User me = launchLoggedIn("13800000045");
        app.click("我知道了");
        openSideMenu(app);
        app.click("civ_photo");
        assertScreen(UserProfileActivity.class);
        assertNull(((ImageView) app.find("civ_photo")).getDrawable());

        app.click("编辑");
        app.type("et_content", "小明");
        app.click("性别");
        // Wheel value 1 ends up saved as sexType 2 and shown as 女.
        wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(1);
        app.click("确定");
        app.click("保存");
        assertEquals("成功", app.lastToast());
        app.advance(1); // the title button takes one tap a second
        app.click("编辑");
        app.click("头像");
        File picture = pickPicture();
        assertScreen(UserProfileActivity.class);
        synchronized (model) {
            assertEquals("小明", me.nickName);
            assertEquals(2, me.sexType);
            String path = me.headImg.substring(System.getProperty("timenode.baseUrl").length() - 1);
            assertTrue(path, path.startsWith("/timenode/BravaVo/imgs/headImg/"));
            // The stored object's bytes must equal the PNG written, so the upload carried the file
            // unchanged.
            assertArrayEquals(Files.readAllBytes(picture.toPath()), model.objects.get(path));
        }

        app.back();
        // the side menu is still open
        app.click("civ_photo");
        String s = app.screenText();
        assertTrue(s, s.contains("[tv_title] 小明") && s.contains("[tv_content] 女"));
        assertNotNull(((ImageView) app.find("civ_photo")).getDrawable());
    }

    @Test
    public void aPictureThatCannotBeUploadedIsReported() throws Exception {
        Model.User me = launchLoggedIn("13800000245");
        app.click("我知道了");
        openSideMenu(app);
        app.click("civ_photo");
        app.click("编辑");
        app.click("头像");
        int closedPort;
        // Port 0 binds a free port, and closing the socket at once leaves nothing listening there,
        // so the upload's connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        System.setProperty("timenode.ossEndpoint", "http://localhost:" + closedPort);
        try {
            pickPicture();
            // the failure answers on the SDK's worker thread
            app.await(() -> "图片上传失败，请稍后重试！".equals(app.lastToast()));
        } finally {
            // Cleared in finally, so later tests upload to the normal endpoint even if the wait
            // fails.
            System.clearProperty("timenode.ossEndpoint");
        }
        assertEquals("图片上传失败，请稍后重试！", app.lastToast());
        synchronized (model) {
            assertTrue(me.headImg == null || me.headImg.isEmpty());
        }
    }

    @Test
    public void theSchoolIsKeptAndSavingNothingLeavesEditing() {
        Model.User me = launchLoggedIn("13800000145");
        app.click("我知道了");
        openSideMenu(app);
        app.click("设置");
        app.click("修改资料");
        app.click("编辑");
        app.advance(1);
        app.click("保存");
        // Saving with nothing changed still turns the title button back to 编辑 and disables the
        // fields.
        assertEquals("编辑", ((TextView) app.find("tv_right_button")).getText().toString());
        assertTrue(!field("学校").isEnabled());

        app.advance(1);
        app.click("编辑");
        // The school field is focused and its text set directly, rather than typed through the
        // driver.
        field("学校").requestFocus();
        field("学校").setText("时光大学");
        app.advance(1);
        app.click("保存");
        synchronized (model) {
            assertEquals("时光大学", me.schoolName);
        }
        app.back();
        app.click("修改资料");
        // Reopening the screen from settings still shows the saved school.
        assertEquals("时光大学", field("学校").getText().toString());
    }
}
