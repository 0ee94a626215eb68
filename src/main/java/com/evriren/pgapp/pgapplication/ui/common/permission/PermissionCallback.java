/*
 * Receives the three outcomes of a single runtime permission request.
 */
package com.evriren.pgapp.pgapplication.ui.common.permission;

public interface PermissionCallback {

    void onPermissionDenied();
    void onPermissionPermanentlyDenied();
    void onPermissionGranted();
}
