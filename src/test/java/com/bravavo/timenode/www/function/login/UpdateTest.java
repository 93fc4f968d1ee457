/*
 * Makes the backend offer a newer version, launches, and checks the update dialog on the welcome
 * screen. The first test downloads the package, compares the saved file with the object the
 * backend serves, then plays the install-permission answer and checks the install intent. The
 * second test declines the update and continues to login.
 */
package com.bravavo.timenode.www.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.login.view.OneKeyLoginActivity;
import com.bravavo.timenode.www.function.login.view.WelComeActivity;
import com.bravavo.timenode.www.utils.APKUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The version check offers a newer version; 去升级 downloads it and hands it to the installer. */
public class UpdateTest extends AppTestBase {

    @Test
    public void aNewerVersionIsDownloadedAndInstalled() throws Exception {
        synchronized (model) {
            // The version check reports this version, which makes the update dialog appear on
            // launch.
            model.newVersion = "1.2.0";
        }
        app.launch();
        assertTrue(app.screenText(), app.screenText().contains("更新提示"));
        assertTrue(app.screenText(), app.screenText().contains("当前最新版本：1.2.0"));
        app.click("去升级");
        assertEquals("正在下载新版本…", AppDriver.lastToast());
        Activity welcome = app.current();
        // The download lands in the app's APK directory under a fixed file name.
        File apk = new File(APKUtil.getloadApkFileDirPath(welcome) + "/橘猫快跑.apk");
        synchronized (model) {
            // Compares the two under the model lock, so the saved file must hold what the backend
            // serves at this path.
            assertEquals(new String(model.objects.get("/download/app.apk")), new String(Files.readAllBytes(apk.toPath())));
        }
        // the system's "install unknown apps" screen (request 10086) comes back allowed
        shadowOf(welcome).callOnActivityResult(APKUtil.REQUEST_CODE_INSTALL_PERMISSION, Activity.RESULT_OK, null);
        // The install request is read from the application's queue of started activities.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is passed as a content URI through the app's FileProvider authority, not as
        // a file path.
        assertEquals("com.bravavo.timenode.www.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void notNowGoesOnToLogin() {
        synchronized (model) {
            model.newVersion = "1.2.0";
        }
        app.launch();
        assertScreen(WelComeActivity.class);
        app.click("暂不升级");
        app.advance(5);
        assertScreen(OneKeyLoginActivity.class);
    }
}
