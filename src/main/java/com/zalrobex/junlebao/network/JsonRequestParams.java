/*
 * Builds xUtils request parameters for JSON calls. Each new instance sets a JSON UTF-8 content
 * type, the configured connect timeout and a cookie header taken from PreferenceStore, and turns
 * on cookie handling. It also reloads the saved cookie string, or an empty one, into
 * AppState.cookie from the app's shared preferences.
 */
package com.zalrobex.junlebao.network;

import android.content.Context;

import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.util.AppState;
import com.zalrobex.junlebao.util.PreferenceStore;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class JsonRequestParams extends RequestParams {

    public JsonRequestParams(String url) {
        super(url);
        this.addHeader("Content-Type", "application/json;charset=UTF-8");
        this.setConnectTimeout(AppConfig.timeout);
        AppState.cookie = x.app().getSharedPreferences(AppConfig.appName, Context.MODE_PRIVATE).getString("cookie", "");
        this.addHeader("cookie", PreferenceStore.getCookie());
        this.setUseCookie(true);
    }
}
