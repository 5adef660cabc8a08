/*
 * Computes the lowercase hex SHA-256 of a string's UTF-8 bytes, a 64-character result. It returns
 * null for null or empty input, or when the encoding or algorithm is unavailable.
 */
package com.torvivel.payment;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Sha256Utils {

    public static String sha256Hex(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(str.getBytes("UTF-8"));
                byte messageDigest[] = digest.digest();

                StringBuffer hexString = new StringBuffer();
                for (int i = 0; i < messageDigest.length; i++) {
                    // Masking with 0xFF maps a negative byte into 0..255, so -1 gives "ff". A
                    // single-digit result such as "a" for 0x0a is padded to "0a", so every byte
                    // takes two characters.
                    String h = Integer.toHexString(0xFF & messageDigest[i]);
                    if (h.length() == 1) {
                        hexString.append('0');
                    }
                    hexString.append(h);
                }
                return hexString.toString();
            } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
