// Stand-in for the Facebook SDK's com.facebook.FacebookSdk: the served one reports to
// graph.facebook.com as soon as it starts, and no run here may reach a host other than this
// machine. With the login manager and graph request stand-ins beside it nothing needs starting.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context applicationContext) {
    }
}
