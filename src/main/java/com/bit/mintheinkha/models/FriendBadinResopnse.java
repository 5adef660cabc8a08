/*
 * Reads a reply with an integer status, a message and one result object, mapped by
 * @SerializedName. Unlike BadinTypeResponse and CheckNoti, result_array here holds a single
 * ResultArray object, not a list, so Gson reads an object under that key. Any absent key leaves
 * its field null.
 */
package com.bit.mintheinkha.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendBadinResopnse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("result_array")
    @Expose
    private ResultArray resultArray;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public ResultArray getResultArray() {
        return resultArray;
    }

    public void setResultArray(ResultArray resultArray) {
        this.resultArray = resultArray;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds the strings of one result: share link, title, week_of_year, day, yatayar, idx and
     * description. It is declared non-static, so each instance is tied to an enclosing response
     * instance.
     */
    public class ResultArray{

        /**
         * The JSON key share_link fills the field fblink, so renaming the field keeps the key;
         * getFblink and setFblink read and write this same value.
         */
        @SerializedName("share_link")
        @Expose
        String fblink;

        @SerializedName("title")
        @Expose
        String title;

        @Expose
        @SerializedName("week_of_year")
        private String weekOfYear;
        @Expose
        @SerializedName("day")
        private String day;
        /**
         * yatayar is kept as read, a plain string with no parsing here.
         */
        @Expose
        @SerializedName("yatayar")
        private String yatayar;
        @Expose
        @SerializedName("idx")
        private String idx;
        @Expose
        @SerializedName("description")
        private String description;

        public String getDay() {
            return day;
        }

        public String getDescription() {
            return description;
        }

        public String getFblink() {
            return fblink;
        }

        public String getIdx() {
            return idx;
        }

        public String getTitle() {
            return title;
        }

        public String getWeekOfYear() {
            return weekOfYear;
        }

        public String getYatayar() {
            return yatayar;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFblink(String fblink) {
            this.fblink = fblink;
        }

        public void setIdx(String idx) {
            this.idx = idx;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeekOfYear(String weekOfYear) {
            this.weekOfYear = weekOfYear;
        }

        public void setYatayar(String yatayar) {
            this.yatayar = yatayar;
        }
    }
}
