/*
 * Stand-in for the utilcode library (com.blankj), whose only served version needs AndroidX.
 * Holds the application the other utilities use.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
