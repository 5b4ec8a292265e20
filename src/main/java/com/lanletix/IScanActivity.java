/*
 * Drives a handheld scanner in one of several work modes chosen by the launching intent, and sends
 * each scanned code either to another screen or out through EventBus. onCreate binds the views,
 * sets the title from the mode, opens the PdaScanner and registers a receiver for scan-result
 * broadcasts. onPause closes the scanner and onDestroy releases it. Scanning starts from a
 * single-scan action, a continuous-scan button or hardware keys. Results arrive in
 * ScanResultReceiver, which may store a code in the shared AppConfig.pendingItems list, enforce a
 * per-mode cap and post the code, and which restarts the scanner while continuousScan is set.
 */
package com.lanletix;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.dispatch.OutDispatchActivity;
import com.zalrobex.junlebao.activity.outstock.StoreAdjustActivity;
import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.base.BaseActivity;
import com.zalrobex.junlebao.event.StringPair;
import com.zalrobex.junlebao.util.CacheHelper;
import com.zalrobex.junlebao.util.CodeValidator;
import com.scanner.sdk.PdaScanner;

import org.greenrobot.eventbus.EventBus;

public class IScanActivity extends BaseActivity {

    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.iv_start_scan)
    ImageView ivStartScan;
    @BindView(R.id.iv_pause_scan)
    ImageView ivPauseScan;

    /**
     * Mode code from the intent's "workstate" extra; it picks the title and, in the receiver,
     * whether a code is stored, capped, posted or handed to another screen.
     */
    private String workState;
    /**
     * Set true only by continueScan and cleared by onPause, releaseScanner, the key 140 release
     * and the 100-code cap; while true, every handled result restarts the scanner.
     */
    private boolean continuousScan = false;
    PdaScanner scanner;
    private boolean scanActive = false;
    IntentFilter scanFilter;
    /**
     * Created and registered in initScanner and unregistered in releaseScanner, so the
     * registration lasts from onCreate to onDestroy.
     */
    BroadcastReceiver scanReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iscan);
        // Views must be bound before initWorkState writes the title text.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initWorkState();
        initScanner();

        //清空扫码
        AppConfig.pendingItems.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends continuous mode, and onResume only reopens the scanner without
        // starting a scan, so the user has to start scanning again.
        continuousScan = false;
        scanActive = false;
        scanner.stopScan();
        scanner.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanner.open();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and drops the broadcast receiver; the scanner was already
        // closed in onPause and is stopped and closed again here.
        EventBus.getDefault().unregister(this);
        releaseScanner();
    }

    private void initWorkState() {

        // Expects the launching intent to carry a "workstate" string, because a switch on a null
        // String throws a NullPointerException.
        workState = getIntent().getStringExtra("workstate");
        // Any mode not listed, such as "10", falls back to the generic scan title.
        switch (workState) {
            case "0":
                titleCenterTxt.setText("追溯扫码");
                break;
            case "9":
                titleCenterTxt.setText("补录扫码");
                break;
            case "1":
                titleCenterTxt.setText("采购入库");
                break;
            case "2":
                titleCenterTxt.setText("调货入库");
                break;
            case "3":
                titleCenterTxt.setText("采购出库");
                break;
            case "4":
                titleCenterTxt.setText("调货出库");
                break;
            case "5":
                titleCenterTxt.setText("扫码盘点");
                break;
            case "6":
                titleCenterTxt.setText("扫码初始化入库");
                break;
            case "11":
                titleCenterTxt.setText("门店调货目标");
                break;
            case "7":
                titleCenterTxt.setText("派单出库");
                break;
            case "8":
                titleCenterTxt.setText("派单目标");
                break;
            case "12":
                titleCenterTxt.setText("门店调货");
                break;
            default:
                titleCenterTxt.setText("扫码");
                break;
        }
    }

    /**
     * 初始化PDA
     */
    private void initScanner() {
        // Opens the device and turns on scanning, sound, vibration and light feedback before
        // start; output mode 1 is set last.
        scanner = new PdaScanner(IScanActivity.this);
        scanner.open();
        scanner.setScanEnabled(true);
        scanner.setSoundEnabled(true);
        scanner.setVibrateEnabled(true);
        scanner.setLightEnabled(true);
        scanner.start();
        scanner.setOutputMode(1);

        // Results come from the android.intent.action.SCANRESULT broadcast, with the code text in
        // its "value" extra.
        scanFilter = new IntentFilter("android.intent.action.SCANRESULT");
        scanReceiver = new ScanResultReceiver();
        registerReceiver(scanReceiver, scanFilter);
    }


    /**
     * 释放PDA
     */
    private void releaseScanner() {
        scanner.stopScan();
        scanner.close();
        unregisterReceiver(scanReceiver);
        scanActive = false;
        continuousScan = false;
    }

    //--------------------------------- Custom Sub-Class ---------------------------------

    private class ScanResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored entirely.
            if ("android.intent.action.SCANRESULT".equals(intent.getAction())) {
                String mCode = intent.getStringExtra("value");
                // Only non-empty codes not already in pendingItems are stored, and only in modes 5
                // and 9; an empty or repeated code still goes through the checks and
                // handleScanCode below.
                if (!TextUtils.isEmpty(mCode) && !AppConfig.pendingItems.contains(mCode)) {
                    if ("5".equals(workState) || "9".equals(workState)) {
                        AppConfig.pendingItems.add(mCode);
                    }
                }
                Log.e("TAG", "ScannerResultReceiver onReceive()++++" + AppConfig.pendingItems.size());
                // Modes 8 and 11 pass the raw code to the next screen as "storeInfo" with the mode
                // as "scanType" and close this one, so the code is never stored, capped or posted.
                if ("8".equals(workState)) {
                    Intent intent2 = new Intent(IScanActivity.this, OutDispatchActivity.class);
                    intent2.putExtra("storeInfo", mCode);
                    intent2.putExtra("scanType", workState);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                    finish();
                } else if ("11".equals(workState)) {
                    Intent intent2 = new Intent(IScanActivity.this, StoreAdjustActivity.class);
                    intent2.putExtra("storeInfo", mCode);
                    intent2.putExtra("scanType", workState);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                    finish();
                } else {
                    // The cap is checked after the add: with 99 codes stored, a new distinct code
                    // raises the size to 100, so continuous mode ends, the scanner stops and a
                    // notice asks for submission, while that code is still posted below.
                    if (("5".equals(workState) || "9".equals(workState)) && AppConfig.pendingItems.size() >= 100) {
                        continuousScan = false;
                        scanner.stopScan();
                        new AlertDialog.Builder(IScanActivity.this)
                                .setTitle("提示")
                                .setMessage("为保证应用顺畅,请提交后继续添加")
                                .setCancelable(false)
                                .setPositiveButton("确定", null)
                                .show();
                    }
                    // In mode 0, when pendingItems holds 10 or more entries, confirming the dialog
                    // closes the screen.
                    if ("0".equals(workState) && AppConfig.pendingItems.size() >= 10) {
                        new AlertDialog.Builder(IScanActivity.this)
                                .setTitle("提示")
                                .setMessage("最多追溯10个码的物流信息")
                                .setCancelable(false)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .show();
                    }
                    // Runs even when a dialog was just shown, because show does not wait for the
                    // user.
                    handleScanCode(mCode);
                    rescanIfContinuous();
                }
            }
        }

        /**
         * A valid barcode is posted as a StringPair labelled "箱码" carrying CacheHelper.identity of
         * it; otherwise a valid URL is posted labelled "听码" with CacheHelper.extractCode of it;
         * otherwise a toast reports an invalid code. The barcode test runs first, so a string that
         * passes both tests goes out as a barcode.
         */
        private void handleScanCode(String mCode) {
            if (CodeValidator.isValidBarcode(mCode)) {
                EventBus.getDefault().post(new StringPair("箱码", CacheHelper.identity(mCode)));
            } else if (CodeValidator.isValidUrl(mCode)) {
                EventBus.getDefault().post(new StringPair("听码", CacheHelper.extractCode(mCode)));
            } else {
                showToast("无效码");
            }
        }

        /**
         * In continuous mode, stops the scanner and restarts it after 500 ms so the next code is
         * read; this blocks the thread running onReceive for that time. An interrupt is only
         * printed, and the restart still runs.
         */
        private void rescanIfContinuous() {
            if (continuousScan) {
                scanner.stopScan();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                scanner.startScan();
            }
        }
    }

    // --------------------------------- Control Handlers ---------------------------------

    /**
     * 单次扫描
     *
     * @param view 按钮视图
     */
    public void singleScan(View view) {
        // Scans for at most 1500 ms: the stop is posted to the view's queue, so it runs even when
        // nothing is read.
        scanner.startScan();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanner.stopScan();
            }
        }, 1500);
    }

    /**
     * 连续扫描
     *
     * @param view 按钮视图
     */
    public void continueScan(View view) {
        // Called from the start button after the scanner has been reopened; continuousScan then
        // makes the receiver restart the scanner after each result.
        scanActive = true;
        continuousScan = true;
        scanner.startScan();
    }

    // --------------------------------- Inherent Methods ---------------------------------

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner runs while key 139 is held, and its release in onKeyUp stops it; the event
        // is still passed to the superclass.
        if (keyCode == 139) {
            scanner.startScan();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == 139) {
            scanner.stopScan();
        } else if (keyCode == 140) {
            continuousScan = false;
            scanner.stopScan();
        }

        return super.onKeyUp(keyCode, event);
    }

    @OnClick({R.id.title_left_img, R.id.iv_start_scan, R.id.iv_pause_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.iv_start_scan:
                // The scanner must be reopened first, because the pause button and onPause close
                // it.
                scanner.open();
                continueScan(view);
                break;
            case R.id.iv_pause_scan:
                // Reuses onPause to end continuous mode and close the scanner without leaving the
                // screen.
                this.onPause();
                break;
        }
    }
}
