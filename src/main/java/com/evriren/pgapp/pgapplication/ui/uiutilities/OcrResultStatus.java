/*
 * Lists OCR outcomes, each with a lowercase string from getValue; OCR_FAILED's string is
 * hyphenated.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum OcrResultStatus {
    SUCCESS("success"), FAILURE("failure"), OCR_FAILED("ocr-failed");
    private final String value;

    OcrResultStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
