/*
 * Handles the two buttons of the update flow's help overlay. The 'let's scan' button either closes
 * the overlay or, when the dontShowAgain field is set, moves on to the next screen. newInstance
 * packs dontShowAgain into the fragment arguments through createArguments.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningHelpOverlayBaseFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningPreselectorFragment;
import com.pg.clubpampers.android.pl.R;

/**
 * Help overlay of the code update flow, with a 'let's scan'
 * button and a close button.
 */
public class QRScanningUpdateHelpOverlayFragment extends QRScanningHelpOverlayBaseFragment {
    public static QRScanningUpdateHelpOverlayFragment newInstance(boolean dontShowAgain) {
        QRScanningUpdateHelpOverlayFragment fragment = new QRScanningUpdateHelpOverlayFragment();
        Bundle args = createArguments(dontShowAgain);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.letsScanBtn)
    void onLetsScanBtnClick() {
        viewModel.trackReadyToScanCta();
        if (dontShowAgain) {
            // The preselector comes first whenever it is enabled and the host is a
            // ScanningActivity. Otherwise the permission screen is shown if the camera permission
            // is missing and was never asked for. Every other case goes straight to the camera.
            if (!appLogger.isPreselectorDisabled() && getActivity() instanceof ScanningActivity) {
                presentFragment(ScanningPreselectorFragment.newInstance());
            } else if (!hasCameraPermission() && preferences.isCameraPermissionNeverAsked()) {
                presentFragment(QRScanningUpdateCameraPermissionMissingFragment.newInstance());
            } else {
                presentFragment(QRScanningUpdateCameraFragment.newInstance());
            }
            return;
        }
        // Without dontShowAgain the overlay just slides away, like the close button but tracked as
        // a ready-to-scan CTA rather than a close.
        popWithDefaultAnim(getSlideUpAnim());
    }

    @Override
    protected void onCloseImageViewClicked(View v) {
        viewModel.trackReadyToScanClosed();
        popWithDefaultAnim(getSlideUpAnim());
    }

    private boolean hasCameraPermission() {
        return isPermissionGranted("android.permission.CAMERA");
    }
}
