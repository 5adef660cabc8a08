/*
 * Schedule reply for one astrologer: its id, status and busy flag, an idx value, the usual status
 * and message, and a result_array of days, each holding its time slots (ResultArray, then Time).
 * Gson fills the public fields straight from the JSON, and the getters and setters read and write
 * those same fields.
 */
package com.bit.mintheinkha.models.liveBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleResponse {

    @SerializedName("astro_id")
    @Expose
    public String astroId;
    /**
     * The astrologer status and busy flag arrive as strings, so checks on them compare strings,
     * not numbers or booleans.
     */
    @SerializedName("astro_status")
    @Expose
    public String astroStatus;
    @SerializedName("idx")
    @Expose
    public String idx;
    @SerializedName("is_busy")
    @Expose
    public String isBusy;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Null when the key is absent; each entry is one day with its own list of times.
     */
    @SerializedName("result_array")
    @Expose
    public List<ResultArray> resultArray = null;
    /**
     * The only numeric field, and boxed, so it is null when the key is missing.
     */
    @SerializedName("status")
    @Expose
    public Integer status;

    public String getAstroId() {
        return astroId;
    }

    public String getAstroStatus() {
        return astroStatus;
    }

    public String getIdx() {
        return idx;
    }

    public String getIsBusy() {
        return isBusy;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultArray> getResultArray() {
        return resultArray;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAstroId(String astroId) {
        this.astroId = astroId;
    }

    public void setAstroStatus(String astroStatus) {
        this.astroStatus = astroStatus;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setIsBusy(String isBusy) {
        this.isBusy = isBusy;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultArray(List<ResultArray> resultArray) {
        this.resultArray = resultArray;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
