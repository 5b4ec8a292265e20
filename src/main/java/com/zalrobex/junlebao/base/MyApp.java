/*
 * Application subclass that publishes its own instance statically, then initialises xUtils with
 * the AppConfig debug flag and the utilcode Utils.
 */
package com.zalrobex.junlebao.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.xutils.x;

/**
 * 全局 Application：保存实例，初始化 xUtils 与工具库
 */
public class MyApp extends Application {

    public static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        x.Ext.setDebug(AppConfig.debugMode);
        Utils.init(this);
    }
}
