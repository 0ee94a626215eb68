/*
 * Help overlay for the original scanning flow. The base fragment builds its arguments from a flag
 * about returning to the camera. Depending on dontShowAgain, the lets-scan button either opens the
 * camera fragment or closes the overlay with a slide-up animation.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow;

import android.view.View;

import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanningHelpOverlayBaseFragment;

public class QRScanningHelpOverlayFragment extends QRScanningHelpOverlayBaseFragment {
    public static QRScanningHelpOverlayFragment newInstance() {
        // The no-argument factory passes false for goToCameraFromListener.
        return newInstance(false);
    }

    public static QRScanningHelpOverlayFragment newInstance(boolean goToCameraFromListener) {
        QRScanningHelpOverlayFragment fragment = new QRScanningHelpOverlayFragment();
        fragment.setArguments(QRScanningHelpOverlayBaseFragment.createArguments(goToCameraFromListener));
        return fragment;
    }

    @Override
    protected void onCloseImageViewClicked(View view) {
        popWithDefaultAnim(getSlideUpAnim());
    }

    @OnClick
    void onLetsScanBtnClick() {
        // dontShowAgain is state held by the base fragment. When it is true, the camera screen is
        // presented; otherwise, the same slide-up pop as the close button runs.
        if (dontShowAgain) {
            presentFragment(QRScanningCameraFragment.newInstance());
        } else {
            popWithDefaultAnim(getSlideUpAnim());
        }
    }
}
