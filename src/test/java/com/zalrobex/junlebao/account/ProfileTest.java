/*
 * Opens the profile for the seeded dealer and checks the fields it shows, with the phone masked.
 * It then edits contact, QQ and email through input dialogs, and gender through a choice dialog.
 * Each edit is confirmed with the positive button and awaited in the backend's account. At the
 * end, the saved dealer in PreferenceStore and the screen must both hold every new value.
 */
package com.zalrobex.junlebao.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.InfoActivity;
import com.zalrobex.junlebao.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProfileTest extends AppTestCase {

    /** The profile tab's row opens it with a plain intent. */
    private InfoActivity openProfile() {
        loginAsSeedDealer();
        return start(InfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class));
    }

    @Test
    public void showsTheSavedDealerWithThePhoneMasked() {
        InfoActivity info = openProfile();

        assertEquals("石家庄示例经销部", text(info, R.id.tv_name));
        assertEquals("王建国", text(info, R.id.tv_linkman));
        assertEquals("138****5678", text(info, R.id.tv_phone));
        assertEquals("男", text(info, R.id.tv_gender));
        assertEquals("12345678", text(info, R.id.tv_qq));
    }

    @Test
    public void editedContactQqEmailAndGenderReachTheAccountAndTheSavedDealer() throws Exception {
        InfoActivity info = openProfile();

        click(info, R.id.rl_linkman);
        shownDialog().getInputEditText().setText("李秀英");
        press(DialogAction.POSITIVE);
        // Waiting on the backend after each edit makes sure that edit's request is done before the
        // next row is clicked.
        waitFor(() -> "李秀英".equals(backend.account().getString("linkman")));

        click(info, R.id.rl_qq);
        shownDialog().getInputEditText().setText("87654321");
        press(DialogAction.POSITIVE);
        waitFor(() -> "87654321".equals(backend.account().getString("qq")));

        click(info, R.id.rl_email);
        shownDialog().getInputEditText().setText("li@example.com");
        press(DialogAction.POSITIVE);
        waitFor(() -> "li@example.com".equals(backend.account().getString("email")));

        click(info, R.id.rl_gender);
        // Index 1 is the second gender choice. The backend stores it as "2", and the screen and
        // saved dealer show the female label.
        shownDialog().setSelectedIndex(1);
        press(DialogAction.POSITIVE);
        // the answer saved in the app, not only the stand-in's model changed
        waitFor(() -> "女".equals(PreferenceStore.getDealer().getGender()));

        assertEquals("2", backend.account().getString("gender"));
        assertEquals("女", text(info, R.id.tv_gender));
        assertEquals("修改成功", latestToast());
        assertEquals("李秀英", PreferenceStore.getDealer().getLinkman());
        assertEquals("87654321", PreferenceStore.getDealer().getQq());
        assertEquals("li@example.com", PreferenceStore.getDealer().getEmail());
        // the screen shows each saved value
        assertEquals("李秀英", text(info, R.id.tv_linkman));
        assertEquals("87654321", text(info, R.id.tv_qq));
        assertEquals("li@example.com", text(info, R.id.tv_email));
    }
}
