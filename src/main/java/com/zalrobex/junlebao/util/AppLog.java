package com.zalrobex.junlebao.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.zalrobex.junlebao.base.AppConfig;

/**
 * Debug-only logging helpers: every method checks AppConfig.debugMode first and writes nothing
 * when it is off, and all of them use the tag "log".
 */
public class AppLog {
    public static void logInfo(String info) {
        if (AppConfig.debugMode)
            Log.i("log", info);
    }

    public static void logError(String error) {
        if (AppConfig.debugMode)
            Log.e("log", error);
    }

    /**
     * Parses resp as a JSON object and logs the json argument as a prefix line above it,
     * pretty-printed with four-space indentation; if resp is not a JSON object, the stack trace is
     * printed and nothing is logged.
     */
    public static void logJson(String json, String resp) {
        if (AppConfig.debugMode) {
            try {
                JSONObject jo = new JSONObject(resp);

                Log.i("log", json + "\n" + jo.toString(4) + "\n");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
