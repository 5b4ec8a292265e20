/*
 * Drives two web screens through Robolectric. The help screen is checked for its title and for the
 * URL its WebView loaded, and its back arrow must finish it. The generic web screen must load the
 * URL from its "url" extra and pass the cookie saved in PreferenceStore to the WebView's
 * CookieManager.
 */
package com.zalrobex.junlebao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalrobex.junlebao.activity.HelpActivity;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zalrobex.junlebao.web.WebViewActivity;

import org.junit.Test;

public class FrameTest extends AppTestCase {

    @Test
    public void helpPageLoadsAndBackCloses() {
        HelpActivity help = start(HelpActivity.class, new Intent());
        assertEquals("帮助", ((TextView) help.findViewById(R.id.title_center_txt)).getText().toString());
        WebView page = help.findViewById(R.id.wb_help);
        assertEquals("https://api.example/precision/orderException/orderexceptionhelp",
                shadowOf(page).getLastLoadedUrl());

        help.findViewById(R.id.title_left_img).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void webPageOpensItsUrlWithTheStoredCookie() {
        // The cookie is saved before the screen starts because the assertion expects the screen to
        // pick it up while it sets up its WebView. Saving it afterwards would leave the
        // CookieManager without it.
        PreferenceStore.saveCookie("JSESSIONID=abc123");
        String url = "https://api.example/precision/activity/page";
        WebViewActivity web = start(WebViewActivity.class, new Intent().putExtra("url", url));

        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).contains("JSESSIONID=abc123"));
    }
}
