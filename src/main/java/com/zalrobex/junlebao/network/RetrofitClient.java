/*
 * Holds one lazily created Retrofit instance that turns service interfaces into callable clients.
 * Requests go to a fixed base URL through an OkHttp client with 10-second read and connect
 * timeouts and a RequestInterceptor. Responses are parsed with Gson, and calls can be returned as
 * RxJava 2 types.
 */
package com.zalrobex.junlebao.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static RetrofitClient instance;

    private final Retrofit retrofit;


    private RetrofitClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .client(buildHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Checks instance both before and inside the class lock, so the lock is taken only until the
     * first instance exists.
     */
    public static RetrofitClient getInstance(){
        if (instance == null) {
            synchronized (RetrofitClient.class){
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * Each call asks Retrofit for an implementation of the given interface. All of them share this
     * client's base URL, converters and HTTP settings.
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    private static OkHttpClient buildHttpClient() {
        return new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .build();
    }

}
