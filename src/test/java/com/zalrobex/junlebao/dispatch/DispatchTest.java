/*
 * Drives dispatching goods from the dealer to a store, with the backend's "codes" table showing
 * who holds each code afterwards. The target comes from ChooseStoreActivity or from a scanned
 * store code passed as extras, and codes are added through the add field. Results from child
 * screens are fed back by hand with receiveResult. The tests cover a searched pick, a scanned code
 * replacing a pick after a prompt, a short dispatch on a store order, and the refusals.
 */
package com.zalrobex.junlebao.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.dispatch.ChooseStoreActivity;
import com.zalrobex.junlebao.activity.dispatch.OutDispatchActivity;
import com.zalrobex.junlebao.activity.outstock.purchase.OutErrorCodeActivity;

import org.junit.Before;
import org.junit.Test;

public class DispatchTest extends AppTestCase {

    /**
     * A store code in the form the screen takes in its "storeInfo" extra with scanType "8". It is
     * JSON with a key, an order number, store id 1 and a percent-encoded name.
     */
    static final String STORE_QR = "{\"key\":\"K7F3A1\",\"orderno\":\"PD20261201001\",\"storeid\":1,"
            + "\"storename\":\"%E9%95%BF%E5%AE%89%E5%8C%BA%E4%B8%AD%E5%B1%B1%E8%B7%AF%E5%BA%97\"}";
    /**
     * MILK_BOX is held by "dealer" before any dispatch. TRANSIT_BOX comes back as an error code
     * and keeps the holder "transit".
     */
    static final String MILK_BOX = "B01A0012411050000000000101";
    static final String YOGHURT_CAN = "62000000000000000102";
    static final String TRANSIT_BOX = "B01A0012411050000000000301";

    @Before
    public void dealer() {
        loginAsSeedDealer();
    }

    static void add(OutDispatchActivity screen, String code) {
        type(screen, R.id.et_add, code);
        click(screen, R.id.btn_add);
    }

    /**
     * Both the dialog and its title view are null-checked because, while waitFor polls, there may
     * be no dialog yet or one without a title.
     */
    static boolean dialogTitled(String title) {
        return shownDialog() != null && shownDialog().getTitleView() != null
                && title.equals(shownDialog().getTitleView().getText().toString());
    }

    private String holder(String code) {
        return backend.find("codes", "code", code).getString("holder");
    }

    @Test
    public void aStoreIsSearchedPickedAndGoodsDispatchedToIt() throws Exception {
        OutDispatchActivity screen = start(OutDispatchActivity.class, new Intent());
        click(screen, R.id.et_choosetarget);
        Intent chooseIntent = shadowOf(screen).getNextStartedActivity();
        final ChooseStoreActivity choose = start(ChooseStoreActivity.class, chooseIntent);
        final ListView stores = choose.findViewById(R.id.mlv_listview);
        waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getCount() == 3);
        type(choose, R.id.et_search, "桥西");
        click(choose, R.id.btn_search);
        waitFor(() -> stores.getAdapter().getCount() == 1);
        stores.performItemClick(null, 0, 0);
        assertTrue(choose.isFinishing());
        // Robolectric does not route a finished activity's result back to its caller, so the
        // chooser's result code and intent are delivered by hand.
        shadowOf(screen).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("桥西区友谊大街店", text(screen, R.id.et_choosetarget));

        add(screen, MILK_BOX);
        add(screen, YOGHURT_CAN);
        click(screen, R.id.btn_submitNumber);
        waitFor(() -> dialogTitled("出库成功！"));
        assertEquals("出库目标：桥西区友谊大街店",
                ((TextView) shownDialog().getCustomView().findViewById(R.id.dlg_tv_target)).getText().toString());
        assertEquals("store:2", holder(MILK_BOX));
        assertEquals("store:2", holder(YOGHURT_CAN));
    }

    @Test
    public void aStoreCodeScannedAfterAPickTakesTheDispatch() throws Exception {
        OutDispatchActivity screen = start(OutDispatchActivity.class, new Intent());
        click(screen, R.id.et_choosetarget);
        Intent chooseIntent = shadowOf(screen).getNextStartedActivity();
        ChooseStoreActivity choose = start(ChooseStoreActivity.class, chooseIntent);
        ListView stores = choose.findViewById(R.id.mlv_listview);
        waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getCount() == 3);
        stores.performItemClick(null, 1, 1);
        shadowOf(screen).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("桥西区友谊大街店", text(screen, R.id.et_choosetarget));

        // Delivering the store code as a new intent after the pick makes submit ask for
        // confirmation. Pressing the positive button sends the codes to store 1.
        controller(screen).newIntent(new Intent().putExtra("storeInfo", STORE_QR).putExtra("scanType", "8"));
        add(screen, MILK_BOX);
        click(screen, R.id.btn_submitNumber);
        waitFor(() -> dialogTitled("提示！"));
        press(DialogAction.POSITIVE);
        waitFor(() -> dialogTitled("出库成功！"));
        assertEquals("store:1", holder(MILK_BOX));
    }

    @Test
    public void aShortDispatchOnAStoreOrderIsConfirmedAndErrorCodesDropped() throws Exception {
        OutDispatchActivity screen = start(OutDispatchActivity.class,
                new Intent().putExtra("storeInfo", STORE_QR).putExtra("scanType", "8"));
        add(screen, MILK_BOX);
        add(screen, TRANSIT_BOX);
        click(screen, R.id.btn_submitNumber);
        // Refused codes make the screen start the error-code screen instead of showing a result
        // dialog.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent errorIntent = shadowOf(screen).getNextStartedActivity();
        OutErrorCodeActivity errors = start(OutErrorCodeActivity.class, errorIntent);
        assertEquals("派单出库失败", text(errors, R.id.title_center_txt));
        ListView list = errors.findViewById(R.id.listview);
        assertEquals(TRANSIT_BOX, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_error_codes)).getText().toString());
        // The resubmit result drops the listed codes. The remaining box moves only after the
        // following prompt is confirmed, as the holder check before the press shows.
        click(errors, R.id.btn_resubmit);
        shadowOf(screen).receiveResult(errorIntent, shadowOf(errors).getResultCode(), shadowOf(errors).getResultIntent());

        waitFor(() -> dialogTitled("提示！"));
        assertEquals("dealer", holder(MILK_BOX));
        press(DialogAction.POSITIVE);
        waitFor(() -> dialogTitled("出库成功！"));
        assertEquals("store:1", holder(MILK_BOX));
        assertEquals("transit", holder(TRANSIT_BOX));
        assertEquals("1", backend.find("stores", "storeId", 1).getJSONArray("orders").getJSONObject(0).getString("status"));
    }

    @Test
    public void aDispatchNeedsCodesAValidStoreCodeAndATarget() throws Exception {
        OutDispatchActivity screen = start(OutDispatchActivity.class, new Intent());
        click(screen, R.id.btn_submitNumber);
        assertEquals("没有添加数码\n请扫码或输入数码进行出库", shownDialog().getContentView().getText().toString());
        press(DialogAction.POSITIVE);
        add(screen, MILK_BOX);
        click(screen, R.id.btn_submitNumber);
        // The missing-target check runs right after the click with no waitFor, so it happens on
        // the screen before any request.
        assertEquals("请选择出库目标", shownDialog().getContentView().getText().toString());

        OutDispatchActivity stale = start(OutDispatchActivity.class,
                new Intent().putExtra("storeInfo", STORE_QR.replace("K7F3A1", "K0000")).putExtra("scanType", "8"));
        add(stale, MILK_BOX);
        click(stale, R.id.btn_submitNumber);
        waitFor(() -> shownDialog() != null && "门店码已失效".equals(String.valueOf(shownDialog().getContentView().getText())));
        assertEquals("dealer", holder(MILK_BOX));
    }
}
