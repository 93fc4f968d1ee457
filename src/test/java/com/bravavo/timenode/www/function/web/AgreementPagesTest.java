package com.bravavo.timenode.www.function.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.app.base.RetrofitClient;
import com.bravavo.timenode.www.function.web.view.WebAgreementActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The help, agreement, privacy, about and pricing pages in the in-app web view. */
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's screen: the whole settings list shows
public class AgreementPagesTest extends AppTestBase {

    /** Clicks the link or row, checks the page the web view loads and what it says, and goes back. */
    private void opens(String link, String page, String title) throws Exception {
        app.click(link);
        assertScreen(WebAgreementActivity.class);
        String url = shadowOf((WebView) app.find("web_view")).getLastLoadedUrl();
        assertEquals(RetrofitClient.baseUrl + "privacy/" + page + ".html", url);
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h3>" + title + "</h3>"));
        }
        app.back();
    }

    @Test
    public void helpFromTheLoginScreen() throws Exception {
        app.launch().advance(5);
        opens("tv_agreement", "help", "帮助中心");
    }

    @Test
    public void pagesFromSettingsAndTheOrderForm() throws Exception {
        launchLoggedIn("13800000021");
        app.click("我知道了");
        app.click("明细");
        opens("收费标准", "PricingRules", "计价规则");
        openSideMenu(app);
        app.click("设置");
        assertTrue(app.screenText(), app.screenText().contains("V1.1.3 r"));
        opens("帮助中心", "help", "帮助中心");
        opens("用户协议", "UserAgreement", "用户协议");
        opens("隐私政策", "PrivacyAgreement", "隐私政策");
        opens("关于橘猫跑跑", "AboutUs", "关于我们");
    }
}
