/*
 * Returns the field's text trimmed, or null when it is empty; whitespace-only text returns an
 * empty string, not null.
 */
package com.zalrobex.junlebao.util;

import android.widget.EditText;

public class InputTextUtils {

	public static String getTrimmedText(EditText editText) {
		String value = editText.getText().toString();
		if (value.length() == 0) {
			return null;
		} else {
			return value.trim();
		}
	}

}
