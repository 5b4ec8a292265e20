/*
 * Checks scanned strings against fixed formats: isValidBarcode picks a pattern by length,
 * isValidUrl picks one by link prefix, and isValidNumericCode accepts exactly 14 or 20 digits.
 */
package com.zalrobex.junlebao.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeValidator {
    public static boolean isValidBarcode(String str) {
        // At length 27 only the two-letter branch of [A-Z]{1,2} fits, since 1 + 2 + 2 + 3 + 6 + 13
        // = 27; the 26-character form has a single letter.
        if (str.length() == 27) {
            return matchesPattern("^B[0-9]{2}[A-Z]{1,2}[0-9]{3}(1[6-9]|[2-9][0-9])(0[1-9]|1[0-2])(0[1-9]|1[0-9]|2[0-9]|3[0-1])[0-9]{13}$", str);
        } else if (str.length() == 26) {
            return matchesPattern("^B[0-9]{2}[A-Z][0-9]{3}(1[6-9]|[2-9][0-9])(0[1-9]|1[0-2])(0[1-9]|1[0-9]|2[0-9]|3[0-1])[0-9]{13}$", str);
        } else if (str.length() == 28) {
            // Both 28-character forms start with 1, two digits and A; the second splits the rest
            // as 9 digits, R and 14 digits, and the 29-character forms add one more digit before
            // R.
            return matchesPattern("^1[0-9]{2}A[0-9]{24}$", str) || matchesPattern("^1[0-9]{2}A[0-9]{9}R[0-9]{14}$", str);
        } else if (str.length() == 29) {
            return matchesPattern("^1[0-9]{2}A[0-9]{25}$", str) || matchesPattern("^1[0-9]{2}A[0-9]{10}R[0-9]{14}$", str);
        } else
            return false;
    }

    public static boolean isValidUrl(String str) {
        if (str.startsWith("http://c.scan.example?b=")) {
            return matchesPattern("^http://c.scan.example\\?b=[0-9]{14}$", str) | matchesPattern("^http://c.scan.example\\?b=[0-9]{20}$", str);
        } else if (str.startsWith("http://trace.example/t/")) {
            return matchesPattern("^http://trace.example/t/[0-9]{20}$", str);
        } else
            return false;
    }

    public static boolean isValidNumericCode(String str) {
        return matchesPattern("^[0-9]{14}$", str) | matchesPattern("^[0-9]{20}$", str);
    }

    /**
     * Compiles the pattern on every call, and matches() requires the whole string to fit it.
     */
    private static boolean matchesPattern(String pattern, String value) {
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(value);
        return matcher.matches();
    }
}
