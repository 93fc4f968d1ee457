/*
 * Shows a web page in a WebView, with its URL and title taken from the launching intent. The
 * base-activity hooks supply the layout, the binding variable and a ViewModel built by
 * AppViewModelFactory; initData sets an immersive status bar and then calls initWebView, which
 * reads the extras, configures the WebView and loads the URL. HelloWebViewClient keeps every link
 * navigation inside the same WebView.
 */
package com.bravavo.timenode.www.function.web.view;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.bravavo.timenode.www.BR;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.app.base.AppBaseActivity;
import com.bravavo.timenode.www.app.base.AppViewModelFactory;
import com.bravavo.timenode.www.databinding.ActivityWebAgreementBinding;
import com.bravavo.timenode.www.function.web.model.WebAgreementViewModel;

import me.goldze.mvvmhabit.utils.Utils;

public class WebAgreementActivity extends AppBaseActivity<ActivityWebAgreementBinding, WebAgreementViewModel> {
    /**
     * Stays null when no "url" value is supplied, in which case nothing is loaded.
     */
    private String webUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_agreement;
    }
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WebAgreementViewModel initViewModel() {
        Utils.init(this);
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(WebAgreementViewModel.class);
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
        // The handler is empty, so firing Event changes nothing on this screen.
        viewModel.Event.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {

            }
        });
    }

    public void initWebView() {
        // getExtras returns null only when the intent has no extras; the fallback reads then also
        // find nothing, leaving webUrl and the title null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            webUrl = bundle.getString("url");
            viewModel.title.set(bundle.getString("name"));
        } else {
            webUrl = this.getIntent().getStringExtra("url");
            String title=this.getIntent().getStringExtra("name");
            viewModel.title.set(title);
        }
        // Set before loadUrl so links followed from the first page already go through
        // HelloWebViewClient.
        binding.webView.setWebViewClient(new HelloWebViewClient());
        android.webkit.WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // The two file-URL access setters exist only from API 16, hence the version check; on
        // older devices they are left at their defaults.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);

        binding.webView.setVisibility(View.VISIBLE);

        // Guards the null case described above.
        if (webUrl != null) {
            binding.webView.loadUrl(webUrl);
        }
    }

    /**
     * 页面内的链接仍在当前 WebView 中打开
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //在当前界面显示
            view.loadUrl(url);
            // Returning true stops the WebView's own handling; the explicit loadUrl above performs
            // the navigation instead, for every URL regardless of host or scheme.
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
}
