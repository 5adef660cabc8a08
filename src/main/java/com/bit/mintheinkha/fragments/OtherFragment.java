/*
 * Checks the app's own signing certificate. It hashes the certificate with SHA, Base64-encodes the
 * digest and compares the result with a fixed expected value. It returns that value on a match and
 * null in every other case.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

public class OtherFragment {
    /**
     * Returns the trimmed Base64 digest on a match; on a mismatch, an empty signature array or any
     * exception it returns null.
     */
    public static String checkAppSignature(Context context) {

        try {

            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);

            // Only the first signature is ever checked, because the body either returns or throws
            // on the first pass.
            for (Signature signature : packageInfo.signatures) {

                MessageDigest md = MessageDigest.getInstance("SHA");

                md.update(signature.toByteArray());

                String signatureKey = Base64.encodeToString(md.digest(),
                        Base64.DEFAULT);
                // Base64.DEFAULT adds a trailing newline, which trim removes before the
                // comparison.
                String key = signatureKey.trim();


                if ("OtkBi8/8VL6OYPgF8acZ/38ST+8=".equalsIgnoreCase(key)) {
                    return key;
                } else {
                    // A mismatch is signalled by throwing, which the catch below turns into a null
                    // result.
                    throw new NullPointerException();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
