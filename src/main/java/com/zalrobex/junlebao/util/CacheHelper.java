/*
 * Reads and writes string-pair lists in the shared AppState cache by key, and pulls the code part
 * out of scanned links.
 */
package com.zalrobex.junlebao.util;

import com.zalrobex.junlebao.event.StringPair;

import java.util.List;

public class CacheHelper {
	public static void putList(String key, List<StringPair> newList) {
		AppState.listCache.remove(key);
		AppState.listCache.put(key, newList);
	}
	
	/**
	 * Appends the cached entries to the given list without clearing it first; an unknown key
	 * leaves the list unchanged.
	 */
	public static void addAllFromCache(String key, List<StringPair> list) {
		if(AppState.listCache.containsKey(key)) {
			list.addAll(AppState.listCache.get(key));
		}
	}

	/**
	 * Returns the text after the scan-link prefix only when it is 14 or 20 characters long,
	 * everything after the trace-link prefix at any length, and an empty string otherwise; for
	 * example, a scan link with a 16-character tail gives an empty string.
	 */
	public static String extractCode(String barcode) {
		if(barcode.startsWith("http://c.scan.example?b=") && barcode.substring("http://c.scan.example?b=".length()).length() == 14) {
			return barcode.substring("http://c.scan.example?b=".length());
		} else  if(barcode.startsWith("http://c.scan.example?b=") && barcode.substring("http://c.scan.example?b=".length()).length() == 20) {
			return barcode.substring("http://c.scan.example?b=".length());
		} else if(barcode.startsWith("http://trace.example/t/")) {
			return barcode.substring("http://trace.example/t/".length());
		} else {
			return "";
		}
	}

	public static String identity(String value) {
		return value;
	}
}
