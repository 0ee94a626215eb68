/*
 * Product scan sources: a diapers camera, or diapers or wipes manual entry.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum ProductScanSource {
    DIAPERS_CAMERA,
    DIAPERS_MANUAL,
    WIPES_MANUAL
}
