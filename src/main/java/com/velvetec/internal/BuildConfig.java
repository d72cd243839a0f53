package com.velvetec.internal;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public final class BuildConfig {
    private String errorCode = "";
    private String errorMessage = "";
    private String dependencyErrorCode = "";
    private String troubleshooter = "";


    public final void CancelReason(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);

        if (json.has("errorCode"))              this.errorCode = json.getString("errorCode");
        if (json.has("errorMessage"))           this.errorMessage = json.getString("errorMessage");
        if (json.has("dependencyErrorCode"))    this.dependencyErrorCode = json.getString("dependencyErrorCode");
        if (json.has("troubleshooter"))         this.troubleshooter = json.getString("troubleshooter");
    }

    public final String getCode() {
        return dependencyErrorCode;
    }

    public final String values() {
        return errorMessage;
    }

    public final String CancelReason() {
        return errorCode;
    }

}
