/*
 * Opens the share page in a WebView and exposes an AndroidToJs object to its scripts as
 * androidApp, so the page can trigger sharing and image saving. initWebView builds the page URL
 * from a system property or RetrofitClient.baseUrl plus query values for the version name and
 * stored token, configures the WebView and loads it. The view model's back command steps back
 * through web history before closing the screen. HelloWebViewClient keeps same-host links in the
 * WebView and passes links to other hosts to an external handler.
 */
package com.bravavo.timenode.www.function.web.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.App;
import com.bravavo.timenode.www.app.base.RetrofitClient;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.ActivityWebShareBinding;
import com.bravavo.timenode.www.function.web.js.AndroidToJs;
import com.bravavo.timenode.www.function.web.model.WebShareViewModel;
import com.bravavo.timenode.www.utils.LogUtil;
import com.bravavo.timenode.www.utils.SpUtil;

import me.goldze.mvvmhabit.utils.Utils;

public class WebShareActivity extends AppBaseActivity<ActivityWebShareBinding, WebShareViewModel> {
    /**
     * Also read by HelloWebViewClient to compare hosts, so it must be set before any navigation
     * happens.
     */
    private String webUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_share;
    }
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WebShareViewModel initViewModel() {
        Utils.init(this);
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(WebShareViewModel.class);
    }

    @Override
    public void initData() {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true) //指定状态栏字体颜色及图标是否为深色黑色
                .applySystemFits(true)  //避免状态栏切换时内容布局发生变动
                .init();
        initWebView();
    }

    @Override
    public void initViewObservable() {
        //返回：网页可后退则后退，否则关闭页面
        viewModel.backEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Consumes one back step per click; the activity closes only once the history is
                // empty.
                if (binding.webView.canGoBack())
                    binding.webView.goBack();
                else
                    finish();
            }
        });
    }

    public void initWebView() {
        //分享页的地址（timenode.shareUrl，默认与接口同一服务器）
        webUrl = System.getProperty("timenode.shareUrl", RetrofitClient.baseUrl) + "share/index.html?deviceType=1&deviceId=\"0\"&version=\"" + ((App) getApplicationContext()).getVersionName() + "\"&Authorization=\"" + getToken() + "\"";
        viewModel.title.set("分享活动");

        WebSettings webSettings = binding.webView.getSettings();
        //设置网页布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置javascript
        webSettings.setJavaScriptEnabled(true);
        //设置交互
        binding.webView.addJavascriptInterface(new AndroidToJs(this),"androidApp");
        webSettings.setAppCacheEnabled(false);// 是否使用缓存
        webSettings.setDatabaseEnabled(false);// 是否开启本地DB
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the two settings above, this makes every load fetch the page from the
        // network instead of any stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 关闭滚动条
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.loadUrl(webUrl);
        binding.webView.setWebViewClient(new HelloWebViewClient());
        // 日志中不输出 token
        LogUtil.e("WEB_VIEW","加载html地址："+webUrl.substring(0, webUrl.indexOf("&Authorization=")));
    }

    /**
     * 分享页服务器内的链接仍在当前 WebView 中打开，其他网站交给浏览器
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //在当前界面显示
            if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(webUrl).getHost()))
                view.loadUrl(url);
            else
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Always true, so the WebView never navigates on its own; each branch above decides
            // what happens.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Adds nothing beyond the default behaviour.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Adds nothing beyond the default behaviour.
            super.onPageFinished(view, url);
        }
    }

    public String getToken(){
        // Reads the "userToken" preference with an empty default, so a missing token still yields
        // an Authorization value in the page URL.
        return SpUtil.readString("userToken", "");
    }
}
