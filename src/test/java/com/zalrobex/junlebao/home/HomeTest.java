/*
 * Exercises the main screen after a login as the seeded dealer. It covers the bottom buttons and
 * the pager moving together, the two-step back exit, the home tab's tiles, the profile tab's
 * details and links, and logout. Each test starts from a fresh NewMainActivity with the login flag
 * set in preferences. Navigation is checked by clicking a view and then taking the started
 * activity with next, so each click is matched to its own screen.
 */
package com.zalrobex.junlebao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.zalrobex.junlebao.AppTestCase;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.FeedbackActivity;
import com.zalrobex.junlebao.activity.InfoActivity;
import com.zalrobex.junlebao.activity.LoginActivity;
import com.zalrobex.junlebao.activity.MessageActivity;
import com.zalrobex.junlebao.activity.NewMainActivity;
import com.zalrobex.junlebao.activity.OrderManagerActivity;
import com.zalrobex.junlebao.activity.RevisePasswordActivity;
import com.zalrobex.junlebao.activity.StockManagerActivity;
import com.zalrobex.junlebao.activity.instock.InManagerActivity;
import com.zalrobex.junlebao.activity.outstock.OutManagerActivity;
import com.zalrobex.junlebao.activity.wallet.WalletActivity;
import com.zalrobex.junlebao.fragment.MyFragment;
import com.zalrobex.junlebao.util.PreferenceStore;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;

/** Home, as the login opens it: its tabs, the home tab's tiles and the profile tab. */
public class HomeTest extends AppTestCase {

    private NewMainActivity home;

    @Before
    public void openHome() {
        loginAsSeedDealer();
        PreferenceStore.setLogin(true);
        home = start(NewMainActivity.class, new Intent());
    }

    private void back() {
        // Only an ACTION_DOWN back event is dispatched, and that is enough for the screen's back
        // handling in these tests.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private void opens(int tile, Class<? extends Activity> screen) {
        // Each call pairs one click with one started screen, so calls can be chained on the same
        // home activity.
        click(home, tile);
        next(home, screen);
    }

    /** The profile tab's own view (the sub-store tab beside it has views of the same ids). */
    private View profile() {
        click(home, R.id.user);
        // The profile tab is shown first so its fragment is attached. Searching by type then
        // avoids the sub-store tab's views, which share these ids.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyFragment) {
                return tab.getView();
            }
        }
        // Reaching here means no MyFragment was attached after switching to the profile tab.
        throw new AssertionError("no profile tab");
    }

    @Test
    public void tabsAndButtonsKeepInStep() {
        ViewPager pages = home.findViewById(R.id.viewpager);
        click(home, R.id.user);
        // Index 2 is the profile page.
        assertEquals(2, pages.getCurrentItem());

        // Moving the pager the other way must check the matching radio button; page 1 belongs to
        // the xiaji button.
        pages.setCurrentItem(1);
        assertTrue(((RadioButton) home.findViewById(R.id.xiaji)).isChecked());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        back();
        // The first back only shows the press-again toast and keeps the activity open.
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(home.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // This security manager allows every permission but turns System.exit into an exception.
        // That lets the test observe the second back's exit call without ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back();
            fail("the second back should leave");
        } catch (SecurityException leaving) {
            // The message carries the exit status, so this asserts that the app exits with status
            // 0.
            assertEquals("exit 0", leaving.getMessage());
        } finally {
            // The previous manager is restored even when the test fails, so later tests run
            // without the exit trap.
            System.setSecurityManager(before);
        }
        // The activity is also marked finishing, so it both finishes and calls exit.
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeTabShowsTheDealerAndOpensEachArea() {
        // The title shows the logged-in dealer's name.
        assertEquals("石家庄示例经销部", text(home, R.id.title_center_txt));
        opens(R.id.in_manage, InManagerActivity.class);
        opens(R.id.out_manage, OutManagerActivity.class);
        opens(R.id.order_manage, OrderManagerActivity.class);
        opens(R.id.stock_manage, StockManagerActivity.class);

        // The activity-management tile opens nothing and only shows the under-development toast.
        click(home, R.id.activity_manager);
        assertEquals("此功能正在开发中", latestToast());
    }

    @Test
    public void profileTabShowsTheDealerAndOpensAccountScreens() {
        View profile = profile();
        // Name, contact and phone are read from the profile fragment's own view, not from the
        // activity.
        assertEquals("石家庄示例经销部", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("王建国", ((TextView) profile.findViewById(R.id.tv_linkname)).getText().toString());
        assertEquals("13812345678", ((TextView) profile.findViewById(R.id.tv_phone)).getText().toString());

        // Each account row opens its own screen.
        opens(R.id.rl_my, InfoActivity.class);
        opens(R.id.rl_myMessage, MessageActivity.class);
        opens(R.id.rl_myWallet, WalletActivity.class);
        opens(R.id.rl_feedback, FeedbackActivity.class);
        opens(R.id.btn_changePassword, RevisePasswordActivity.class);
    }

    @Test
    public void logoutAsksFirstThenReturnsToTheLoginScreen() {
        click(home, R.id.user);
        click(home, R.id.btn_exit);
        // The exit button first asks for confirmation in a dialog.
        assertEquals("确定要退出吗?", shownDialog().getContentView().getText().toString());
        // Declining keeps the login flag set.
        press(DialogAction.NEGATIVE);
        assertTrue(PreferenceStore.isLogin());

        click(home, R.id.btn_exit);
        // Confirming clears the flag, opens the login screen and finishes home.
        press(DialogAction.POSITIVE);
        assertFalse(PreferenceStore.isLogin());
        next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }
}
