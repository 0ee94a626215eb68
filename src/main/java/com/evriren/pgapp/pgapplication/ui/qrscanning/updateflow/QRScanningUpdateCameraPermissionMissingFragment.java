/*
 * Shown when camera permission is missing in the update scan flow; it offers to enable the
 * permission or to type the code by hand. If the permission is held on resume, or the base class
 * reports it was granted, the camera fragment is presented instead. The header font is set right
 * after binding.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.scanning.CameraPermissionBaseFragment;
import com.evriren.pgapp.pgapplication.utilities.extensions.FragmentExtensions;
import com.pg.clubpampers.android.pl.R;

public class QRScanningUpdateCameraPermissionMissingFragment extends CameraPermissionBaseFragment {

    @BindView(R.id.cameraPermissionTypeButton)
    ButtonCentered typeButton;

    @BindView(R.id.cameraPermissionEnableButton)
    ButtonCentered enablePermission;

    @BindView(R.id.headerView)
    HeaderWithCloseButton headerWithCloseButton;

    @BindView(R.id.cameraPermissionTitle)
    TextView title;
    
    private void setupHeader() {
        headerWithCloseButton.setTitleFont(R.string.semi_bold_font, FragmentExtensions.getFragmentDimension(this, R.dimen.common_header_text_size));
    }
    
    public static QRScanningUpdateCameraPermissionMissingFragment newInstance() {
        return new QRScanningUpdateCameraPermissionMissingFragment();
    }

    @Override
    protected void onCameraPermissionGranted() {
        // Moves on to the live camera screen as soon as the permission is granted.
        presentFragment(QRScanningUpdateCameraFragment.newInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qr_update_camera_permission_missing_fragment, container, false);
        ButterKnife.bind(this, view);
        setupHeader();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so granting the permission elsewhere and coming back leads
        // straight to the camera.
        if (hasCameraPermission()) {
            onCameraPermissionGranted();
        }
    }

    @OnClick
    void onEnableClick() {
        // Delegates the permission request to the base class.
        super.checkCameraPermission();
    }

    @OnClick
    void onTypeClick() {
        // Typing the code skips the camera and goes to the manual entry screen.
        presentFragment(QRScanningUpdateManualEntryFragment.newInstance());
    }
}
