/*
 * Declares one Retrofit call that posts the user name and password as form fields to the login
 * path and emits the whole HTTP response wrapping a LoginBean.
 */
package com.zalrobex.junlebao.api;

import io.reactivex.Observable;

import com.zalrobex.junlebao.bean.gjw.LoginBean;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录请求
 */
public interface LoginApi {
    @FormUrlEncoded
    @POST("precision/mbLogin/doLogin")
    Observable<Response<LoginBean>> login(@Field("userName") String username, @Field("passWord") String password);
}
