/*
 * Runs the camera permission flow for scanning screens. checkCameraPermission asks whether a
 * rationale should be shown: a false answer opens the app's details page in system settings, and
 * any other answer requests the permission. A grant calls the subclass hook
 * onCameraPermissionGranted, while a denial asks scanViewModel to show the missing-permission
 * content with its first-request flag. That flag travels as the fragment argument built by
 * createPermissionArgs and is copied into scanViewModel in onCreate.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.tbruyelle.rxpermissions2.Permission;

/**
 * Common code for camera permission handling.
 *
 */
public abstract class CameraPermissionBaseFragment extends ScanningBaseFragment {
    protected static final Bundle createPermissionArgs(boolean firstTime) {
        Bundle args = new Bundle();
        args.putBoolean("CAMERA_PERMISSION_MISSING_FIRST_SHOW_EXTRA", firstTime);
        return args;
    }

    protected abstract void onCameraPermissionGranted();

    private void onCameraPermissionResult(Boolean shouldShowRationale) {
        // Comparing against Boolean.FALSE means only an explicit false opens settings; true or a
        // null emission leads to a new permission request.
        if (Boolean.FALSE.equals(shouldShowRationale)) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getHostActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
        else {
            requestCameraPermission();
        }
    }

    private void onPermissionResult(Permission permission) {
        if (permission.granted) {
            onCameraPermissionGranted();
        }
        else {
            scanViewModel.showCameraPermissionMissing(scanViewModel.isFirstPermissionRequest());
        }
    }

    private void requestCameraPermission() {
        scanViewModel.trackReceiptCameraPermission();
        // requestEach emits one Permission per requested name, so with only CAMERA requested each
        // emission is the camera result. The subscription is registered through addDisposable.
        addDisposable(rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(this::onPermissionResult));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // When arguments exist but lack the flag, the request counts as the first one.
            boolean firstTime = args.getBoolean("CAMERA_PERMISSION_MISSING_FIRST_SHOW_EXTRA", true);
            this.scanViewModel.setFirstPermissionRequest(firstTime);
        }
    }

    protected void checkCameraPermission() {
        addDisposable(rxPermissions.shouldShowRequestPermissionRationale(getHostActivity(), Manifest.permission.CAMERA).subscribe(this::onCameraPermissionResult));
    }

    @Override
    public String getTitle3() {
        return scanViewModel.getScreenName(this);
    }
}
