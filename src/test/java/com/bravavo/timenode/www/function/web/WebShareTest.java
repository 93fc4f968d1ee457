/*
 * Opens the share page from the side menu and checks the URL the web view loaded and the page the
 * test backend serves for it. It also checks the bridge object the app registered under
 * "androidApp". The bridge's methods are called directly, as the page's script would call them:
 * saveBitmap with a base64 PNG data URL must write one 300-pixel-wide PNG to the app's pictures
 * folder, and each share call must report a failure toast. Two links are then fed to the web view
 * client: one on the base URL loads in place, and the other leaves for the browser.
 */
package com.bravavo.timenode.www.function.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.WebView;

import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.web.js.AndroidToJs;
import com.bravavo.timenode.www.function.web.view.WebShareActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import backend.Model;

/** The web share page from the side menu, and its calls into the app through the JS bridge. */
public class WebShareTest extends AppTestBase {

    @Test
    public void theSharePageCallsBackIntoTheApp() throws Exception {
        Model.User me = launchLoggedIn("13800000050");
        app.click("我知道了");
        openSideMenu(app);
        app.click("分享给好友");
        assertScreen(WebShareActivity.class);
        assertTrue(app.screenText(), app.screenText().contains("分享活动"));

        WebView web = (WebView) app.find("web_view");
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("timenode.baseUrl")
                + "share/index.html?deviceType=1&deviceId=\"0\"&version=\"1.1.3\""));
        // the share page, as the backend replacement serves it
        String page;
        // The loaded URL holds literal double quotes in its query, so they are encoded as %22
        // before java.net.URL opens it.
        try (InputStream in = new URL(url.replace("\"", "%22")).openStream()) {
            // The \A delimiter matches only at the input's start, so next() returns the whole
            // stream as one string.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(page, page.contains("邀请码: " + me.inviteCode));
        assertTrue(page, page.contains("androidApp.share(2)") && page.contains("androidApp.saveBitmap("));

        // what the page's script calls on the object the app registered as "androidApp"
        AndroidToJs androidApp = (AndroidToJs) shadowOf(web).getJavascriptInterface("androidApp");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(300, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG is encoded with NO_WRAP so the data URL has no line breaks, as a page script
        // would send it.
        androidApp.saveBitmap("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        File[] saved = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("testSaveBitmap") && name.endsWith(".png"));
        // Exactly one file with the testSaveBitmap prefix and .png suffix must exist, and decoding
        // it gives back the 300-pixel width drawn above.
        assertEquals(1, saved.length);
        assertEquals(300, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());

        androidApp.share(2);
        app.settle();
        // Channel 2 answers with a generic failure toast, while channel 1 reports its messenger
        // app as not installed.
        assertEquals("分享失败！", app.lastToast());
        androidApp.share(1);
        app.settle();
        assertEquals("您还没有安装微信", app.lastToast());

        // a link to the share page's own server opens in the page, one to another site in the browser
        String rule = System.getProperty("timenode.baseUrl") + "share/rule.html";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, rule);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/");
        app.settle();
        assertEquals(rule, shadowOf(web).getLastLoadedUrl());
        // app.outside records intents that leave the app; its last entry must carry the outside
        // link as its data.
        assertEquals(Uri.parse("https://www.example.com/"), app.outside.get(app.outside.size() - 1).getData());
    }
}
