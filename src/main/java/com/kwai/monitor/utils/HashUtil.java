// MD5 hashing of report values such as the IMEI.
package com.kwai.monitor.utils;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    private static final String TAG = "HashUtil";

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex chars; "" for a null or empty text.
     */
    public static String hash(String text) {
        // Null and empty both give "", not the MD5 of empty text.
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Two hex digits per byte with the leading zero kept: byte 0x0a gives "0a", so 16
                // bytes make 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.w(TAG, "md5 unavailable: " + e);
            return "";
        }
    }
}
