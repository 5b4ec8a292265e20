/*
 * Stand-in for the PDA's laser scanner SDK (a device). It only lets the scanner screen run:
 * what the device does on a scan is the broadcast android.intent.action.SCANRESULT with the
 * extra "value", which a test or a run sends.
 */
package com.scanner.sdk;

import android.content.Context;

public class PdaScanner {
    public PdaScanner(Context context) {
    }

    public void open() {
    }

    public void close() {
    }

    public void start() {
    }

    public void setScanEnabled(boolean enabled) {
    }

    public void setSoundEnabled(boolean enabled) {
    }

    public void setVibrateEnabled(boolean enabled) {
    }

    public void setLightEnabled(boolean enabled) {
    }

    public void setOutputMode(int mode) {
    }

    public void startScan() {
    }

    public void stopScan() {
    }
}
