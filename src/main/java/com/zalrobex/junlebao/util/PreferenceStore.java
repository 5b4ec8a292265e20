/*
 * Wraps three SharedPreferences files opened in private mode 0: the file named by
 * AppConfig.appName holds the cookie, "user_info" holds the dealer profile, and "jlb" holds the
 * user name, password and login flag. Every method except saveString reopens its file before use,
 * and all except getDealer and saveDealer store that file in the shared prefs field. Writes go
 * through apply, so they are queued to disk asynchronously while reads in this process see them at
 * once.
 */
package com.zalrobex.junlebao.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrobex.junlebao.base.AppConfig;
import com.zalrobex.junlebao.base.MyApp;
import com.zalrobex.junlebao.bean.gjw.Dealer;

public class PreferenceStore {
    private static SharedPreferences prefs;

    public static String getCookie() {
        prefs = MyApp.instance.getSharedPreferences(AppConfig.appName, 0);
        return prefs.getString("cookie", "");
    }

    /**
     * Also copies the value into AppState.cookie, so in-memory readers see it without going to
     * preferences.
     */
    public static void saveCookie(String value) {
        prefs = MyApp.instance.getSharedPreferences(AppConfig.appName, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("cookie", value);
        editor.apply();

        AppState.cookie = value;
    }

    /**
     * Clears only the AppConfig.appName file; the dealer data and the jlb entries survive.
     */
    public static void clearPrefs() {
        prefs = MyApp.instance.getSharedPreferences(AppConfig.appName, 0);
        prefs.edit().clear().apply();
    }

    /**
     * Always builds a fresh Dealer, and any missing key reads as an empty string, so the result is
     * never null, even before saveDealer has run.
     */
    public static Dealer getDealer() {
        SharedPreferences dealerPrefs = MyApp.instance.getSharedPreferences("user_info", 0);
        String id = dealerPrefs.getString("dealerid", "");
        String orgid = dealerPrefs.getString("orgid", "");
        String img = dealerPrefs.getString("img", "");
        String name = dealerPrefs.getString("name", "");
        String address = dealerPrefs.getString("address", "");
        String linkman = dealerPrefs.getString("linkman", "");
        String phone = dealerPrefs.getString("phone", "");
        String gender = dealerPrefs.getString("gender", "");
        String qq = dealerPrefs.getString("qq", "");
        String email = dealerPrefs.getString("email", "");
        final Dealer currentUser = new Dealer();
        currentUser.setId(id);
        currentUser.setOrgid(orgid);
        currentUser.setImg(img);
        currentUser.setName(name);
        currentUser.setAddress(address);
        currentUser.setLinkman(linkman);
        currentUser.setPhone(phone);
        currentUser.setGender(gender);
        currentUser.setQq(qq);
        currentUser.setEmail(email);
        return currentUser;
    }

    /**
     * Writes under the same keys that getDealer reads, with the id stored as dealerid.
     */
    public static void saveDealer(Dealer dealer) {
        SharedPreferences dealerPrefs = MyApp.instance.getSharedPreferences("user_info", 0);
        SharedPreferences.Editor editor = dealerPrefs.edit();
        editor.putString("dealerid", dealer.getId());
        editor.putString("orgid", dealer.getOrgid());
        editor.putString("img", dealer.getImg());
        editor.putString("name", dealer.getName());
        editor.putString("address", dealer.getAddress());
        editor.putString("linkman", dealer.getLinkman());
        editor.putString("phone", dealer.getPhone());
        editor.putString("gender", dealer.getGender());
        editor.putString("qq", dealer.getQq());
        editor.putString("email", dealer.getEmail());
        editor.apply();
    }

    public static String getUserName() {
        prefs = MyApp.instance.getSharedPreferences("jlb", 0);
        return prefs.getString("userName", "");
    }

    public static void saveUserName(String value) {
        prefs = MyApp.instance.getSharedPreferences("jlb", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("userName", value);
        editor.apply();
    }

    public static String getPassword() {
        prefs = MyApp.instance.getSharedPreferences("jlb", 0);
        return prefs.getString("pwd", "");
    }

    public static void savePassword(String value) {
        prefs = MyApp.instance.getSharedPreferences("jlb", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pwd", value);
        editor.apply();
    }

    /**
     * Returns false until setLogin(true) has been written.
     */
    public static boolean isLogin() {
        prefs = MyApp.instance.getSharedPreferences("jlb", 0);
        return prefs.getBoolean("isLogin", false);
    }

    public static void setLogin(boolean login) {
        prefs = MyApp.instance.getSharedPreferences("jlb", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isLogin", login);
        editor.apply();
    }

    public static void saveString(Context activity, String key, String value) {
        // Opens the jlb file from the given context only when no earlier call has set prefs;
        // otherwise the handle left by the last call is reused.
        if (prefs == null) {
            prefs = activity.getSharedPreferences("jlb", 0);
        }
        prefs.edit().putString(key, value).apply();
    }
}
