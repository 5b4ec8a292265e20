/*
 * Shows the page named by the intent's "url" extra in an embedded WebView. initViews configures
 * the settings, copies a saved cookie string into the WebView cookie store for that URL and then
 * loads the page. Links are followed inside the same view, pages with certificate errors are not
 * loaded, and received page titles are only logged. The back image closes the screen.
 */
package com.zalrobex.junlebao.web;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.base.BaseNewActivity;

public class WebViewActivity extends BaseNewActivity {

    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.webview)
    WebView webview;

    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {

        // Read before syncCookies, which uses it as the cookie URL, and then loaded as the first
        // page.
        url = getIntent().getStringExtra("url");

        WebSettings settings = webview.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);

        // Cookies must be set before loadUrl so the first request already carries them.
        syncCookies();

        webview.loadUrl(url);
        // 设置不用系统浏览器打开,直接显示在当前Webview
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading in the same view keeps every followed link inside
                // this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("ANDROID_LAB", "TITLE=" + title);
            }
        };
        webview.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
    }

    /**
     * Copies the string saved under the "cookie" key in the AppConfig.appName preferences into the
     * WebView cookie store for the page URL; cookies are accepted first so the value is kept.
     */
    private void syncCookies() {
        CookieSyncManager.createInstance(this);  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.setAcceptCookie(true);// 允许cookies
        //获取cookies
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(AppConfig.appName,MODE_PRIVATE);
        String cookies = sharedPreferences.getString("cookie", "");
        cookieManager.setCookie(url, cookies);
        CookieSyncManager.getInstance().sync(); // To get instant sync instead of waiting for the timer to trigger, the host can call sync()
    }


    @OnClick({R.id.title_left_img})
    public void onViewClicked() {
        finish();
    }
}
