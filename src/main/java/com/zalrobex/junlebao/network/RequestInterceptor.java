package com.zalrobex.junlebao.network;

import com.zalrobex.junlebao.util.PreferenceStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored cookie to every Retrofit request, as JsonRequestParams does for xUtils.
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .addHeader("cookie", PreferenceStore.getCookie())
                .build();
        return chain.proceed(request);
    }
}
