/*
 * Shows a help page in a WebView below a title bar, with a progress bar that disappears when a
 * page finishes loading. initViews sets the title, configures the WebView, starts loading a fixed
 * remote page and then installs the view and chrome clients. initListeners and initData do nothing
 * here. Tapping the title-left image closes the screen.
 */
package com.zalrobex.junlebao.activity;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;

public class HelpActivity extends BaseNewActivity {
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
    @BindView(R.id.wb_help)
    WebView wbHelp;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews() {
        titleCenterTxt.setText("帮助");
        // The settings give a single-column layout fitted to the screen width (overview mode plus
        // wide viewport), turn JavaScript on and zoom off, and deny file access.
        WebSettings webSettings = wbHelp.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowFileAccess(false);
        // The two file-URL setters exist only from API 16 (Jelly Bean), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        beforeLoadUrl();
        // The clients are installed right after this call, and pbLoading is hidden only by the
        // client's onPageFinished below.
        wbHelp.loadUrl("https://api.example/precision/orderException/orderexceptionhelp");
        wbHelp.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling aborts the load of any page whose certificate fails, instead of
                // proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page finishes, including pages reached by links, and only ever
                // hides the bar.
                pbLoading.setVisibility(View.GONE);
            }
        });
        // Defers to the default title handling; the page title is not copied into titleCenterTxt.
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        wbHelp.setWebChromeClient(wvcc);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * Empty hook called immediately before loadUrl in initViews.
     */
    private void beforeLoadUrl() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }
}
