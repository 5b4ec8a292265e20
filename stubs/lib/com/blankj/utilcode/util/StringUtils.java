/*
 * Stand-in for the utilcode library's StringUtils (com.blankj).
 */
package com.blankj.utilcode.util;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
