/*
 * Accepts only 11 digits starting 1, then 3 to 9; null fails.
 */
package com.zalrobex.junlebao.util;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneValidator {

    public static boolean isValid(String phone) {
        return phone != null && Pattern.matches("^1[3-9][0-9]{9}$", phone);
    }
}
