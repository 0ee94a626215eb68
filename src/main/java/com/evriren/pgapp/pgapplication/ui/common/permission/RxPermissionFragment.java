/*
 * Base fragment that requests runtime permissions through RxPermissions and reports each outcome
 * to a PermissionCallback. onAttach builds the RxPermissions helper from the host activity. The
 * request methods subscribe through addDisposable and route each result to the granted, denied or
 * permanently denied callback. The class also offers a granted check, a rationale-based check and
 * a shortcut to this app's settings page.
 */
package com.evriren.pgapp.pgapplication.ui.common.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class RxPermissionFragment extends BaseFragment {

    /**
     * Null until onAttach finds a host activity; every permission method uses it, so none of them
     * may run before that.
     */
    protected RxPermissions rxPermissions;
    private PermissionCallback permissionCallback;
    private boolean permissionDenied;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            rxPermissions = new RxPermissions(fragmentActivity);
        }
    }

    protected void requestPermissionWithCallback(String permission, PermissionCallback permissionCallback) {
        // The callback is stored before the request so that handlePermissionResult has it when
        // results arrive; a later call replaces it for any result still pending.
        this.permissionCallback = permissionCallback;
        requestPermission(permission);
    }

    protected boolean requestPermissionAndCheck(String permission) {
        // The returned flag reflects this call only if the observable emits during subscribe;
        // otherwise it is the value left by an earlier call, which starts as false.
        addDisposable(rxPermissions
                .shouldShowRequestPermissionRationale(getActivity(), permission)
                .subscribe(this::updatePermissionDenied));
        return permissionDenied;
    }

    protected boolean isPermissionGranted(String permission) {
        return rxPermissions.isGranted(permission);
    }

    protected void openAppSettings() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        startActivity(intent);
    }

    private void requestPermission(String permission) {
        addDisposable(rxPermissions
                .requestEach(permission)
                .subscribe(this::handlePermissionResult, RxPermissionFragment::logPermissionError));
    }

    private void updatePermissionDenied(Boolean granted) {
        // The incoming value is the rationale flag, so true (the rationale should be shown) stores
        // false, and false stores true.
        this.permissionDenied = !granted;
    }

    private void handlePermissionResult(Permission permission) {
        if (permission.granted) {
            permissionCallback.onPermissionGranted();
        } else if (permission.shouldShowRequestPermissionRationale) {
            permissionCallback.onPermissionDenied();
        } else {
            permissionCallback.onPermissionPermanentlyDenied();
        }
    }

    private static void logPermissionError(Throwable throwable) {
        // Errors are only logged at debug level, and no callback method is called.
        Logger.debugException("UI", throwable);
    }
}
