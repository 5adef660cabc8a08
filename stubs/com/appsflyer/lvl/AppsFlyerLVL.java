// Stand-in for AppsFlyer's optional licence-verification add-on (com.appsflyer.lvl), which the
// package registry does not serve. The served AppsFlyer SDK calls it inside a try and goes on
// without it when it fails, as it does on a device where the add-on is absent; a JVM, unlike
// Android, refuses to load the SDK's caller at all while the class is missing.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    /** Fails as the absent add-on does: the SDK then carries on without a licence result. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        throw new UnsupportedOperationException("AppsFlyer LVL is not installed");
    }
}
