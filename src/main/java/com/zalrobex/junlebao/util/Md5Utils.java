/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, using the
 * platform charset when encoding is null or empty; on any exception the input string is returned
 * unchanged.
 */
package com.zalrobex.junlebao.util;

import java.security.MessageDigest;

public class Md5Utils {

	public static String md5(String str, String encoding) {
	    try {
	        MessageDigest m = MessageDigest.getInstance("MD5");

	        if(encoding == null || "".equals(encoding)) {
	            str = toHex(m.digest(str.getBytes()));
	        } else {
	            str = toHex(m.digest(str.getBytes(encoding)));
	        }
	        
	    } catch (Exception e) {
	        
	    }
	    
	    return str;
	}

	private static String toHex(byte[] bytes) {
        StringBuilder ret = new StringBuilder();
        for (byte b : bytes) {
        	ret.append(byteToHex(b));
        }

        return ret.toString();
    }
	
	//byte[] 转16进制字符串
	private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
	
	private static String byteToHex(byte b) {
		// Java bytes are signed, so negatives are shifted into 0..255; for example, -1 becomes
		// 255, which gives digits 15 and 15, "ff".
		int n = b;
		if (n < 0) {
			n += 256;
		}
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}
}
