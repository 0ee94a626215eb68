/*
 * Holds the URL, title and description for one pop-over dialog. The SerializedName annotations map
 * them to the single-letter JSON keys u, t and d, so renaming the Java fields does not change the
 * JSON.
 */
package com.evriren.pgapp.api.models;

import com.google.gson.annotations.SerializedName;

public class GDPRPopOverDialogModel {
    @SerializedName("u")
    private String gdprURL;

    @SerializedName("t")
    private String popOverDialogTitle;

    @SerializedName("d")
    private String popOverDialogDescription;

    /**
     * The only constructor takes all three values; there is no no-argument constructor.
     */
    public GDPRPopOverDialogModel(String url, String title, String description) {
        super();
        gdprURL = url;
        popOverDialogTitle = title;
        popOverDialogDescription = description;
    }

    public String getGdprURL() {
        return gdprURL;
    }

    public void setGdprURL(String gdprURL) {
        this.gdprURL = gdprURL;
    }

    public String getPopOverDialogDescription() {
        return popOverDialogDescription;
    }

    public void setPopOverDialogDescription(String popOverDialogDescription) {
        this.popOverDialogDescription = popOverDialogDescription;
    }

    public String getPopOverDialogTitle() {
        return popOverDialogTitle;
    }

    public void setPopOverDialogTitle(String popOverDialogTitle) {
        this.popOverDialogTitle = popOverDialogTitle;
    }


}
