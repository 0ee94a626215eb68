/*
 * Holds two lists of integer error codes, which Gson fills from the JSON keys "android" and
 * "http"; a list stays null when its key is absent.
 */
package com.evriren.pgapp.api.models.errorcodes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorCodesToTriggerServiceUnavailabilityScreen {

    @SerializedName("android")
    private List<Integer> android;
    @SerializedName("http")
    private List<Integer> http;


    public List<Integer> getAndroid() {
        return this.android;
    }

    public List<Integer> getHttp() {
        return this.http;
    }

    public void setAndroid(List<Integer> android) {
        this.android = android;
    }

    public void setHttp(List<Integer> http) {
        this.http = http;
    }
}
