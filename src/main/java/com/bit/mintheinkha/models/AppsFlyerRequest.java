/*
 * Gson request that sends a platform name and a user id together with an arbitrary JSON payload
 * under appsflyer_json.
 */
package com.bit.mintheinkha.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppsFlyerRequest {

@SerializedName("appsflyer_json")
@Expose
private JsonObject appsflyerJson;
@SerializedName("platform")
@Expose
private String platform;
@SerializedName("user_id")
@Expose
private String userId;

public JsonObject getAppsflyerJson() {
return appsflyerJson;
}

public void setAppsflyerJson(JsonObject appsflyerJson) {
this.appsflyerJson = appsflyerJson;
}

public String getPlatform() {
return platform;
}

public void setPlatform(String platform) {
this.platform = platform;
}

public String getUserId() {
return userId;
}

public void setUserId(String userId) {
this.userId = userId;
}

}
