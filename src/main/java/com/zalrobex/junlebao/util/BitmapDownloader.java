/*
 * Fetches an image with HttpURLConnection and decodes it into a Bitmap, returning null on any
 * failure instead of throwing.
 */
package com.zalrobex.junlebao.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片（图形验证码）：带上保存的 Cookie 请求；服务端新开会话时保存它的 Cookie，
 * 这样后面的请求与取图片是同一个会话，服务端才能核对图片上的验证码。
 */
public class BitmapDownloader {

    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both limits are 10,000 ms, so a stalled server fails the call instead of hanging it.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            String cookie = PreferenceStore.getCookie();
            if (!TextUtils.isEmpty(cookie)) {
                connection.setRequestProperty("cookie", cookie);
            }
            // getInputStream sends the request and waits for the reply, so Set-Cookie can only be
            // read after it. A status of 400 or above throws here, so an error reply saves no
            // cookie.
            InputStream in = connection.getInputStream();
            String session = connection.getHeaderField("Set-Cookie");
            if (!TextUtils.isEmpty(session)) {
                // Keeps the part before the first ';': "JSESSIONID=abc; Path=/" becomes
                // "JSESSIONID=abc".
                PreferenceStore.saveCookie(session.split(";")[0]);
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            AppLog.logError("下载图片失败\n" + e.toString());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
