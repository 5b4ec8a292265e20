/*
 * Process-wide static state: listCache backs CacheHelper, and PreferenceStore.saveCookie sets
 * cookie alongside the stored copy.
 */
package com.zalrobex.junlebao.util;

import com.zalrobex.junlebao.bean.gjw.Dealer;
import com.zalrobex.junlebao.event.StringPair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppState {
	public static Map<String, List<StringPair>> listCache = new HashMap<String, List<StringPair>>();
	
	public static Dealer currentDealer;
	public static String cookie; 
}
