// Stand-in for the Facebook SDK's com.facebook.GraphRequest: the served one calls
// graph.facebook.com. A "me" request answers on the main thread with the profile of the test
// account that the login manager stand-in signs in: id, name, email and birthday, no location.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** The fields asked for are not looked at: the answer always holds the same four. */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        JSONObject me = new JSONObject(Map.of("id", accessToken.getUserId(), "name", "Test User", "email", "test.user@example.com",
                "birthday", "04/23/1990"));
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse(this, null, me.toString(), me)));
    }
}
