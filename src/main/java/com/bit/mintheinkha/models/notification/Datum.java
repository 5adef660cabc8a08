/*
 * Holds one notification record that Gson parses from JSON, with each field bound to its
 * snake_case key by @SerializedName. Callers can only read it, because it has getters and no
 * setters; Gson writes the private fields by reflection. NotificationDetailResponse carries it
 * under "data".
 */
package com.bit.mintheinkha.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("deep_link")
    @Expose
    private String deepLink;
    /**
     * Integer rather than int, so a missing or JSON-null key leaves it null, and unboxing it
     * unchecked throws NullPointerException. The same holds for notificationId and opened.
     */
    @SerializedName("inner_param")
    @Expose
    private Integer innerParam;
    @SerializedName("notification_date")
    @Expose
    private String notificationDate;
    @SerializedName("notification_id")
    @Expose
    private Integer notificationId;
    @SerializedName("opened")
    @Expose
    private Integer opened;
    @SerializedName("notification_url")
    @Expose
    private String notificationUrl;

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public String getBody() {
        return body;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getInnerParam() {
        return innerParam;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public Integer getNotificationId() {
        return notificationId;
    }

    public Integer getOpened() {
        return opened;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

}
