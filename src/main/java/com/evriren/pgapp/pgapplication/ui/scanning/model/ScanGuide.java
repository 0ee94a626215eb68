/*
 * Value holder pairing a drawable resource with header and description keys; the package-private
 * constructor sets every field and there are no setters, so only same-package code such as
 * ScanGuideRepository creates one.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.model;

import androidx.annotation.DrawableRes;

public class ScanGuide {

    @DrawableRes
    private int imageRes;

    private String headerKey;

    private String descriptionKey;

    ScanGuide(@DrawableRes int imageRes,
              String headerKey,
              String descriptionKey) {
        this.imageRes = imageRes;
        this.headerKey = headerKey;
        this.descriptionKey = descriptionKey;
    }

    public String getDescriptionKey() {
        return descriptionKey;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getHeaderKey() {
        return headerKey;
    }
}
