/*
 * Full-screen overlay in the receipt-scanning flow that tells the user a camera or gallery
 * permission is missing. A factory method packs the permission source, the tutorial channel and a
 * gallery flag into the arguments, and readArguments unpacks them. onCreateView then uses the
 * permission source to pick the message text and the background image. The three buttons close the
 * scanning activity, go back through the base class's navigation using the stored tutorial
 * channel, or open this app's system settings page so the user can grant the permission there.
 */
package com.evriren.pgapp.pgapplication.ui.common.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.BaseReceiptScanningFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ImageSource;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanChannel;
import com.pg.analytics.ScreenNameMissing;
import com.pg.clubpampers.android.pl.R;

public class PermissionErrorOverlayFragment extends BaseReceiptScanningFragment {

    @BindView(R.id.goToSettingsBtn)
    TranslationButton goToSettingsButton;

    @BindView(R.id.frame_overlay_bg)
    ImageView frameOverlayImageView;

    @BindView(R.id.permission_message_textView)
    TranslationTextView permissionMessageTextView;

    /**
     * Both fields are set only from the argument bundle, so they stay null when no arguments were
     * supplied.
     */
    private ScanChannel tutorialType;
    private ImageSource permissionType;
    private boolean galleryPermission = false;

    /**
     * Convenience overload that passes false for the gallery flag.
     */
    public static PermissionErrorOverlayFragment newInstance(ImageSource permissionType, ScanChannel tutorialType) {
        return newInstance(permissionType,tutorialType,false);
    }

    public static PermissionErrorOverlayFragment newInstance(ImageSource permissionType, ScanChannel tutorialType, boolean isGallerPermissionDenied) {

        PermissionErrorOverlayFragment permissionErrorOverlayFragment = new PermissionErrorOverlayFragment();

        // These three keys must match the ones read in readArguments; a mismatched key reads back
        // as a null enum or a false flag.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_permission_type", permissionType);
        bundle.putSerializable("key_tutorial_type", tutorialType);
        bundle.putBoolean("key_gallery_permission", isGallerPermissionDenied);

        permissionErrorOverlayFragment.setArguments(bundle);
        return permissionErrorOverlayFragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            tutorialType = (ScanChannel) bundle.get("key_tutorial_type");
            permissionType = (ImageSource) bundle.get("key_permission_type");
            galleryPermission=bundle.getBoolean("key_gallery_permission");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getTitle3() {
        // No analytics screen name is defined, so this logs a ScreenNameMissing warning that names
        // this class and then returns null.
        Logger.warnException("UI", new ScreenNameMissing(this.getClass().getSimpleName(), null));
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.permission_error_overlay_activity, container, false);
        ButterKnife.bind(this, view);
        // permissionType must already have been read from the arguments, because switching on a
        // null enum throws NullPointerException.
        updatePermissionMessage(permissionType);
        return view;
    }

    private void updatePermissionMessage(ImageSource permissionType) {
        switch (permissionType) {
            case CAMERA:
                permissionMessageTextView.setText(getTranslatedText("receipt_scanning_camera_permission_rationale_message"));
                frameOverlayImageView.setImageResource(2131232026);
                break;
            case GALLERY:
                permissionMessageTextView.setText(getTranslatedText("receipt_scanning_gallery_permission_rationale_message"));
                frameOverlayImageView.setImageResource(2131232022);
                break;
            // Any other source keeps the layout's default text and image, and only the settings
            // button label is set.
            default:
                break;
        }
        goToSettingsButton.setText(getTranslatedText("receipt_scanning_common_go_to_settings"));
    }

    private void openApplicationDetailsSettings() {
        // The data URI "package:" plus this app's package name makes the system open the details
        // page for this app.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        startActivity(intent);
    }

    @OnClick(R.id.closeIconImageView)
    void onCloseIconClick() {
        // Ends the whole scanning activity, not just this fragment.
        finishReceiptScanningActivity(1);
    }

    @OnClick(R.id.helpIconImageView)
    void onHelpIconClicked() {
        // Passes the tutorial channel read from the arguments to the base class's back navigation.
        goBackToPreviousFragment(tutorialType);
    }

    @OnClick(R.id.goToSettingsBtn)
    void onGoToSettingsClicked() {
        openApplicationDetailsSettings();
    }
}
