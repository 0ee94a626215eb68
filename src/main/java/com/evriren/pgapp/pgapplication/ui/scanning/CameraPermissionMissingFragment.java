/*
 * Shows a camera-permission-missing screen in the scanning flow, offering to request the
 * permission or switch to manual code entry. Layout and texts are picked from the inherited
 * scanViewModel by market, pack variation and whether this is the first permission request. A tap
 * on enable sets a flag so the next resume skips refreshing the scan state once; other resumes
 * refresh it, and any resume with the permission held tells the view model.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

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
import com.evriren.pgapp.pgapplication.utilities.extensions.FragmentExtensions;
import com.pg.clubpampers.android.pl.R;

public class CameraPermissionMissingFragment extends CameraPermissionBaseFragment {

    @BindView(R.id.cameraPermissionEnableButton)
    ButtonCentered enablePermission;
    @BindView(R.id.cameraPermissionTitle)
    TextView title;
    @BindView(R.id.cameraPermissionTypeButton)
    ButtonCentered typeButton;
    @BindView(R.id.headerView)
    HeaderWithCloseButton headerView;

    //In order to refresh scan state when necessary
    private boolean permissionRequested = false;

    /**
     * isFirstTime is packed into the arguments by the inherited createPermissionArgs.
     */
    public static CameraPermissionMissingFragment newInstance(boolean isFirstTime) {
        CameraPermissionMissingFragment fragment = new CameraPermissionMissingFragment();
        fragment.setArguments(createPermissionArgs(isFirstTime));
        return fragment;
    }

    private void configureHeader() {
        headerView.setTitleFont(R.string.harmonia_semi_bold,
                FragmentExtensions.getFragmentDimension(this, R.dimen.common_header_text_size));
    }

    private void resetScanner() {
        scanViewModel.resetScanState();
    }

    /**
     * Called by the base class on a grant; the scan state is reset before the view model hears of
     * the grant.
     */
    @Override
    protected void onCameraPermissionGranted() {
        resetScanner();
        scanViewModel.onCameraPermissionGranted();
    }

    @OnClick(R.id.closeImageView)
    void closeImageViewClick() {
        finishActivity();
    }

    @OnClick(R.id.backArrowImageView)
    void onBackImageViewClicked() {
        popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout itself comes from the view model, so scanViewModel must already be set when
        // the view is created.
        View view = inflater.inflate(scanViewModel.getPermissionMissingLayout(), container, false);
        ButterKnife.bind(this, view);

        // Pin-code markets keep whatever text the layout defines; other markets get translated
        // title and button texts.
        if (!scanViewModel.isPinCodeMarket()) {
            // QR-code sticker packs use the real-time texts whether or not this is the first
            // request; other pack types choose first or not-first texts.
            if (scanViewModel.getPackVariation() == ScanningStickerType.STICKER_WITH_QR_CODE) {
                title.setText(getTranslatedText("code_scanning_camera_permission_missing_real_time_title"));
                enablePermission.setText(getTranslatedText("code_scanning_camera_permission_missing_real_time_enable_button"));
                typeButton.setText(getTranslatedText("code_scanning_camera_permission_missing_real_time_switch_to_typing_button"));
            } else {
                if (scanViewModel.isFirstPermissionRequest()) {
                    title.setText(getTranslatedText("camera_permission_missing_first_title"));
                    enablePermission.setText(getTranslatedText("camera_permission_missing_first_enable_button"));
                    typeButton.setText(getTranslatedText("camera_permission_missing_first_switch_to_typing_button"));
                } else {
                    title.setText(getTranslatedText("camera_permission_missing_not_first_title"));
                    enablePermission.setText(getTranslatedText("camera_permission_missing_not_first_enable_button"));
                    typeButton.setText(getTranslatedText("camera_permission_missing_not_first_switch_to_typing_button"));
                }
            }
        }

        return view;
    }

    @OnClick(R.id.cameraPermissionEnableButton)
    void onEnableClick() {
        // Set before checkCameraPermission so the resume that follows this tap skips
        // refreshScanState.
        permissionRequested = true;
        super.checkCameraPermission();
        scanViewModel.trackPinCodeScanClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a permission granted while the fragment was paused is picked
        // up here too.
        if(hasCameraPermission()){
            scanViewModel.onCameraPermissionGranted();
        }

        // The flag is one-shot: tap enable, next resume clears it with no refresh, a later resume
        // refreshes.
        if (permissionRequested) {
            permissionRequested = false;
        } else {
            refreshScanState();
        }
    }

    @OnClick(R.id.cameraPermissionTypeButton)
    void onTypeClick() {
        // Switches the view model to manual entry before tracking the tap.
        scanViewModel.showManualEntry();
        scanViewModel.trackTypeInCodeClicked();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Header font is set here, after onCreateView's binding has filled headerView.
        configureHeader();
    }
}
