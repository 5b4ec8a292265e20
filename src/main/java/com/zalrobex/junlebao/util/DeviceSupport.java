/*
 * Reports whether the device has a camera and whether it has a phone radio, logging each answer
 * through AppLog.logError, which prints only in debug mode.
 */
package com.zalrobex.junlebao.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class DeviceSupport {
    public static boolean hasCamera(Context context) {
        PackageManager pm = context.getPackageManager();
        // Either a rear or a front camera counts as support.
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) || pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) ) {
            AppLog.logError("是否支持摄像头\n支持\n");
        } else {
            AppLog.logError("是否支持摄像头\n不支持\n");
            return false;
        }
        return true;
    }

    public static boolean hasTelephony(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean canTelephony = false;
        // Starts at 0, so a missing TelephonyManager falls through as PHONE_TYPE_NONE, whose value
        // is 0, and the method returns false.
        int phoneType = 0;
        if (telephonyManager != null) {
            phoneType = telephonyManager.getPhoneType();
        }
        if (phoneType != TelephonyManager.PHONE_TYPE_NONE) {
            canTelephony = true;
        }
        if (canTelephony) {
            AppLog.logError("是否支持打电话\n支持\n");
        } else {
            AppLog.logError("是否支持打电话\n不支持\n");
            return false;
        }
        return true;
    }
}
