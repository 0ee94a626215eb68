/*
 * Mutable holder for one QR scan: the decoded code, free text, a captured image Uri, the scan
 * method and two flags. Fragments change a shared instance through its setters. writeToParcel and
 * the Parcel constructor copy the object field by field in a fixed order. The scan method is not
 * in that order, so a copy read back from a Parcel has scanType null while the other five fields
 * keep their values.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanMethod;

import javax.inject.Inject;

/**
 * Scan state that fragments read and change through viewModel.getScanResult(). It is Parcelable
 * so it can travel in bundles.
 */
public class QRScanResult implements Parcelable {

    private String code;
    private String text;
    private Uri imageUri;
    private ScanMethod scanType;
    private boolean flagged;
    private boolean verified;

    /**
     * Leaves every reference null and both flags false; callers fill the fields through the
     * setters.
     */
    @Inject
    public QRScanResult() {
    }

    /**
     * Reads must mirror writeToParcel exactly: code, imageUri, flagged, text, verified. Swapping
     * two reads would load values into the wrong fields.
     */
    protected QRScanResult(Parcel in) {
        code = in.readString();
        imageUri = in.readParcelable(Uri.class.getClassLoader());
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        flagged = in.readByte() != 0;
        text = in.readString();
        verified = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeParcelable(imageUri, flags);
        dest.writeByte(flagged ? (byte) 1 : (byte) 0);
        dest.writeString(text);
        dest.writeByte(verified ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The Android framework uses this static CREATOR to rebuild instances from a Parcel. newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<QRScanResult> CREATOR = new Parcelable.Creator<QRScanResult>() {
        @Override
        public QRScanResult createFromParcel(Parcel in) {
            return new QRScanResult(in);
        }

        @Override
        public QRScanResult[] newArray(int size) {
            return new QRScanResult[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public ScanMethod getScanType() {
        return scanType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setScanType(ScanMethod scanType) {
        this.scanType = scanType;
    }
}
