// Stand-in for Firebase In-App Messaging: the library is not served by the package registry.
// No campaigns are fetched here, so a triggered event shows nothing.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Would show the campaign that eventName triggers; there is none.
     */
    public void triggerEvent(String eventName) {
    }
}
