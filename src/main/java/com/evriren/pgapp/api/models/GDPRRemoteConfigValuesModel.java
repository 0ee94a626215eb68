/*
 * Holds the list of pop-over dialog entries mapped to the gdprURLsToOverride key. The list starts
 * empty, so the getter returns a list rather than null until a setter replaces it.
 */
package com.evriren.pgapp.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GDPRRemoteConfigValuesModel {
    @SerializedName("gdprURLsToOverride")
    private List<GDPRPopOverDialogModel> gdprPopOverDialogModels = new ArrayList<>();

    public List<GDPRPopOverDialogModel> getGdprPopOverDialogModels() {
        return gdprPopOverDialogModels;
    }

    public void setGdprPopOverDialogModels(List<GDPRPopOverDialogModel> gdprPopOverDialogModels) {
        this.gdprPopOverDialogModels = gdprPopOverDialogModels;
    }
}
