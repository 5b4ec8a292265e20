/*
 * Opens the scanner screen when the camera is allowed; otherwise it asks for the camera permission
 * with request code 0x77, which the result callback matches before it reacts to the answer.
 */
package com.zalrobex.junlebao.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.lanletix.IScanActivity;
import com.zalrobex.junlebao.base.MyApp;

public class CameraPermissionHelper implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static void openScanner(Context context, String workState) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Context must be an Activity here because it is cast for the request. This branch
            // does not open the scanner, and neither does the callback, so openScanner has to be
            // called again after the permission is granted.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 0x77);
        } else {
            Intent intent = new Intent(context, IScanActivity.class);
            // The work state travels to the scanner as the "workstate" extra.
            intent.putExtra("workstate", workState);
            context.startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0x77) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // The toast, which asks the user to set camera access to allowed, appears only
                // when the permission is denied and no rationale is to be shown.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(((Activity) (Context) MyApp.instance), Manifest.permission.CAMERA)) {
                    ToastUtils.showShort("请将此程序，摄像头权限设置为允许");
                }
            }
        }
    }
}
