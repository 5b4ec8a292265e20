/*
 * Checks that the scan screen serves whichever screen opened it. It shows a title chosen for that
 * caller and feeds scanned product codes into the caller's list. For a store QR, it finishes and
 * hands the store's name to a new dispatch or store-adjust screen.
 */
package com.zalrobex.junlebao.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lanletix.IScanActivity;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.dispatch.OutDispatchActivity;
import com.zalrobex.junlebao.activity.initpurchase.InitPurchaseActivity;
import com.zalrobex.junlebao.activity.inventory.SupplementScanCodeActivity;
import com.zalrobex.junlebao.activity.outstock.StoreAdjustActivity;
import com.zalrobex.junlebao.event.StringPair;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ScannerTest extends AppTestCase {

    /**
     * The QR is JSON holding a key, an order number, a store id and a percent-encoded store name.
     * The tests expect the target field to show that name in readable form.
     */
    static final String STORE_QR = "{\"key\":\"K7F3A1\",\"orderno\":\"PD20261201001\",\"storeid\":1,"
            + "\"storename\":\"%E9%95%BF%E5%AE%89%E5%8C%BA%E4%B8%AD%E5%B1%B1%E8%B7%AF%E5%BA%97\"}";

    @Before
    public void dealerWithCamera() {
        loginAsSeedDealer();
    }

    @Test
    public void scannedCodesReachTheScreenThatOpenedTheScanner() {
        InitPurchaseActivity screen = start(InitPurchaseActivity.class, new Intent());
        click(screen, R.id.ll_scan);
        IScanActivity scanner = next(screen, IScanActivity.class);
        assertEquals("扫码初始化入库", text(scanner, R.id.title_center_txt));

        scan("B01A0012411050000000000401");
        // A code at the end of a longer scanned string is accepted too. A string with no code gets
        // the 无效码 toast and is not listed.
        scan("http://trace.example/t/62000000000000000401");
        scan("not-a-code");
        assertEquals("无效码", latestToast());

        ListView list = screen.findViewById(R.id.lv_scanGoods);
        assertEquals(2, list.getAdapter().getCount());
        // Rows are StringPair items in scan order; the second is keyed 听码 and holds the bare code.
        StringPair can = (StringPair) list.getAdapter().getItem(1);
        assertEquals("听码", can.getKey());
        assertEquals("62000000000000000401", can.getValue());
        assertEquals("商品总数：1箱1个", text(screen, R.id.tv_scanTotalCount));
    }

    @Test
    public void countingAndSupplementScansStopAtAHundredCodes() {
        SupplementScanCodeActivity screen = start(SupplementScanCodeActivity.class, new Intent());
        click(screen, R.id.ll_scan);
        IScanActivity scanner = next(screen, IScanActivity.class);
        assertEquals("补录扫码", text(scanner, R.id.title_center_txt));
        // %013d pads to 13 digits, so i = 0 gives B01A0012411050000000001000 and i = 98 gives
        // B01A0012411050000000001098.
        for (int i = 0; i < 99; i++) {
            scan(String.format("B01A001241105%013d", 1000 + i));
        }
        scan("B01A0012411050000000001000");
        // No limit alert is up yet. The next scan brings up the submit-first message, and the list
        // holds 100 rows.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        scan("B01A0012411050000000002000");
        assertEquals("为保证应用顺畅,请提交后继续添加",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(100, ((ListView) screen.findViewById(R.id.lv_scanGoods)).getAdapter().getCount());
    }

    @Test
    public void aStoreQrOpensDispatchOrStoreAdjustWithThatStore() {
        OutDispatchActivity dispatch = start(OutDispatchActivity.class, new Intent());
        click(dispatch, R.id.imgbtn_scan);
        IScanActivity scanner = next(dispatch, IScanActivity.class);
        assertEquals("派单目标", text(scanner, R.id.title_center_txt));
        scan(STORE_QR);
        // The scanner finishes and starts a dispatch screen whose target field holds the store
        // name.
        assertTrue(scanner.isFinishing());
        assertEquals("长安区中山路店", text(next(scanner, OutDispatchActivity.class), R.id.et_choosetarget));

        StoreAdjustActivity adjust = start(StoreAdjustActivity.class, new Intent());
        click(adjust, R.id.imgbtn_scan);
        scanner = next(adjust, IScanActivity.class);
        // Store adjust gets its own scanner title and the same handling of the store name.
        assertEquals("门店调货目标", text(scanner, R.id.title_center_txt));
        scan(STORE_QR);
        assertEquals("长安区中山路店", text(next(scanner, StoreAdjustActivity.class), R.id.et_choosetarget));
    }
}
