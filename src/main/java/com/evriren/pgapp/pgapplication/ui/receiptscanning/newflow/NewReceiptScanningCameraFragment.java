/*
 * Runs the receipt camera screen: it binds views, reacts to the view model's capture, countdown
 * and retake events, handles camera and storage permissions, and accepts a gallery image in place
 * of a camera shot. Observers are set up in onCreate. onViewCreated sets up the screen for the
 * receipt source and may make the first camera permission request. onResume re-checks camera
 * permission each time the screen returns. The scan button's enabled state and the captureEnabled
 * flag change together through updateScanButtonState. Welcome-receipt mode changes most paths: the
 * scan button stays dimmed and disabled, camera permission is asked only after the user taps the
 * access text, and a permission-denied overlay is shown instead of tracking.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.DeviceInfo;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.common.permission.PermissionCallback;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.BaseReceiptScanningFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ReceiptType;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class NewReceiptScanningCameraFragment extends BaseReceiptScanningFragment {

    /**
     * Request code passed to startActivityForResult for the picker, so onActivityResult can tell
     * the picker's result apart from others.
     */
    private static final int GALLERY = 992;

    @BindView(R.id.headerView)
    HeaderWithCloseButton headerView;
    @BindView(R.id.camera_preview)
    FrameLayout cameraPreviewLayout;
    @BindView(R.id.gallery_imageView)
    AppCompatImageButton mGalleryIcon;
    @BindView(R.id.scanImageView)
    AppCompatImageView scanButton;
    @BindView(R.id.scanImageOuterCircle)
    AppCompatImageView scanButtonOuterCircle;
    @BindView(R.id.scanAutoCaptureText)
    TextView autoCaptureTextView;
    @BindView(R.id.receiptScanPreviousImageBottom)
    ImageView previousImageBottom;
    @BindView(R.id.receiptScanEdgeDetectionStatus)
    TranslationTextView edgeDetectionStatus;
    @BindView(R.id.welcomeReceiptToolTipContainer)
    View welcomeReceiptToolTipContainer;
    @BindView(R.id.receiptScanHelp)
    AppCompatImageButton scanHelp;
    @BindView(R.id.permissionDeniedOverlay)
    View permissionDeniedOverlay;

    /**
     * Mirrors the scan button's enabled state. It is written only through updateScanButtonState
     * and read by disableScanUnlessReady.
     */
    private boolean captureEnabled;
    /**
     * Set when the user taps the camera-access text in welcome mode, so the next successful
     * permission check tracks the camera-opened event once and then resets it.
     */
    private boolean cameraAccessRequested;

    @Inject
    DeviceInfo utilities;

    public static NewReceiptScanningCameraFragment newInstance() {
        return new NewReceiptScanningCameraFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.updateScanIntro();

        // Observers use the fragment as lifecycle owner and are registered once here, not per
        // view. A capture event takes the same disable path as a manual tap on the scan button.
        viewModel.getCaptureEvent().observe(this, event -> onCaptureEventReceived(event));
        viewModel.autoCaptureCountdown().observe(this, time -> showAutoCaptureCountdown(time));
        // A retake event clears the countdown text.
        viewModel.getRetakeEvent().observe(this, event -> clearAutoCaptureText(event));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.receipt_scanning_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Online receipts only get the gallery icon. Welcome mode also dims and disables the scan
        // button, hides the help button and shows a back arrow whose click goes to
        // onWelcomeCloseClicked.
        if (ReceiptType.ONLINE.equals(viewModel.getReceiptSource())) {
            mGalleryIcon.setVisibility(View.VISIBLE);
        } else if (viewModel.isWelcomeReceipt()) {
            mGalleryIcon.setVisibility(View.VISIBLE);
            showWelcomeTooltip();
            dimScanButtons();
            scanButton.setEnabled(false);
            scanHelp.setVisibility(View.GONE);
            headerView.showBackArrow();
            headerView.getBackArrowImageView().setOnClickListener(v -> onWelcomeCloseClicked(v));
        }

        // Without camera hardware, neither the status text nor the permission prompt appears.
        // Welcome mode waits for the access-text tap instead of asking here.
        if (utilities.hasCamera()) {
            showDetectionStatus();
            if (!viewModel.isWelcomeReceipt()) {
                requestCameraPermission();
            }
        }
        // The previous-image strip loads whether or not a camera exists.
        loadPreviousImage();
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }

    @Override
    protected void onCloseImageViewClicked(View v) {
        // The exit event is tracked only in welcome mode, before the base class handles the close.
        if (viewModel.isWelcomeReceipt()) {
            viewModel.trackScreen("welcome_receipt_camera_exit");
        }
        super.onCloseImageViewClicked(v);
    }

    @Override
    protected void closeScreen() {
        goBack();
    }

    @Override
    protected void onBackArrowImageViewClicked(View v) {
        //No Back arrow
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the gallery icon, which onGalleryIconClicked disables to block a second
        // picker launch while one is open.
        mGalleryIcon.setEnabled(true);
        // Checked on every resume, so granting the permission in app settings and returning
        // refreshes the camera state here.
        if (!isPermissionGranted("android.permission.CAMERA")) {
            if (viewModel.isWelcomeReceipt()) {
                permissionDeniedOverlay.setVisibility(View.VISIBLE);
            } else {
                viewModel.trackReceiptCameraPermission();
            }
        } else {
            viewModel.trackScreenViewed(this);
            refreshCameraState();
            if (viewModel.isWelcomeReceipt()) permissionDeniedOverlay.setVisibility(View.GONE);
            clearCameraAccessRequest();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @OnClick
    void onCaptureClick() {
        viewModel.trackReceiptCaptureClicked();
        disableScanUnlessReady();
    }

    @OnClick
    void onGalleryIconClicked() {
        mGalleryIcon.setEnabled(false);
        if (viewModel.isWelcomeReceipt()) {
            viewModel.trackScreen("welcome_receipt_gallery");
        }
        requestGalleryPermission();
    }

    @OnClick
    void onWelcomeReceiptScanCameraAccessTextViewClicked() {
        cameraAccessRequested = true;
        viewModel.trackScreen("welcome_receipt_allow_camera_access");
        // When requestPermissionAndCheck returns true, the user is sent to app settings instead of
        // being shown the prompt again. Otherwise the normal camera request runs.
        if (requestPermissionAndCheck("android.permission.CAMERA")) {
            openAppSettings();
        } else {
            requestCameraPermission();
        }
    }

    private void requestGalleryPermission() {
        // From API 29 the picker opens without asking for storage permission. Below that,
        // WRITE_EXTERNAL_STORAGE must be granted first, and either kind of denial shows the
        // explanation dialog.
        if (Build.VERSION.SDK_INT >= 29) {
            openGalleryPicker();
            return;
        }
        requestPermissionWithCallback("android.permission.WRITE_EXTERNAL_STORAGE", new PermissionCallback() {
            @Override
            public void onPermissionDenied() {
                showGalleryPermissionDialog();
            }

            @Override
            public void onPermissionPermanentlyDenied() {
                showGalleryPermissionDialog();
            }

            @Override
            public void onPermissionGranted() {
                openGalleryPicker();
            }
        });
    }

    private void requestCameraPermission() {
        // Both kinds of denial only turn on the view model's camera hint. A grant updates the
        // camera state through refreshCameraState and tracks a pending welcome access request.
        requestPermissionWithCallback("android.permission.CAMERA", new PermissionCallback() {
            @Override
            public void onPermissionDenied() {
                enableCameraAccess();
            }

            @Override
            public void onPermissionPermanentlyDenied() {
                enableCameraAccess();
            }

            @Override
            public void onPermissionGranted() {
                refreshCameraState();
                clearCameraAccessRequest();
            }
        });

    }

    private void setScanButtonEnabled(boolean enabled) {
        scanButton.setEnabled(enabled);
    }

    private void refreshCameraState() {
        // The status text is made visible here only when edge detection is on. Welcome mode passes
        // false, so the scan button stays disabled there.
        if (viewModel.isEdgeDetectionEnabled()) {
            edgeDetectionStatus.setVisibility(View.VISIBLE);
        }
        updateScanButtonState(!viewModel.isWelcomeReceipt());
    }

    private boolean isCaptureEnabled() {
        return captureEnabled;
    }

    private void enableCameraAccess() {
        viewModel.setCameraHintEnabled(true);
    }

    private void openGalleryPicker() {
        // ACTION_GET_CONTENT is limited to image MIME types. The gallery-clicked event is tracked
        // here only outside welcome mode, because welcome mode tracks its own event on the icon
        // click.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, GALLERY);
        if (!viewModel.isWelcomeReceipt()) {
            viewModel.trackReceiptGalleryClicked();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through with no change.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GALLERY) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        Context context = getContext();
                        if (context != null) {
                            // The decoded picture is saved to the receipt cache and handed on as a capture
                            Bitmap picture;
                            // ImageDecoder is used from API 29. Older releases use
                            // MediaStore.Images.Media.getBitmap.
                            if (Build.VERSION.SDK_INT >= 29) {
                                picture = ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri));
                            } else {
                                picture = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                            }
                            onImageCaptured(viewModel.saveReceiptImage(picture));
                        }
                    } catch (Exception e) {
                        // Any failure while decoding or saving is logged, and the screen stays as
                        // it was.
                        Logger.errorException("Acme", e);
                    }
                }
            }
        }
    }

    private void dimScanButtons() {
        // Half opacity shows the buttons as inactive in welcome mode. setAlpha by itself does not
        // stop clicks, so scanButton is also disabled there.
        float alpha = 0.5f;
        scanButton.setAlpha(alpha);
        scanButtonOuterCircle.setAlpha(alpha);
    }

    private void showDetectionStatus() {
        // Only cashier receipts and printed invoices set a status text. Other sources leave the
        // view as the layout set it.
        if (viewModel.getReceiptSource() == ReceiptType.CASHIER_RECEIPT) {
            showEdgeDetectionStatus("receipt_scanning_detection_state_normal_receipt");
        } else if (viewModel.getReceiptSource() == ReceiptType.PRINTED_INVOICE_OR_PDF) {
            showEdgeDetectionStatus("receipt_scanning_detection_state_normal_invoice");
        }
    }

    private void showEdgeDetectionStatus(String translationKey) {
        // INVISIBLE rather than GONE keeps the text's space in the layout when edge detection is
        // off or no key is given.
        if (translationKey != null && viewModel.isEdgeDetectionEnabled()) {
            edgeDetectionStatus.setText(getTranslatedText2(translationKey));
            edgeDetectionStatus.setVisibility(View.VISIBLE);
        } else {
            edgeDetectionStatus.setVisibility(View.INVISIBLE);
        }
    }

    private void updateScanButtonState(boolean newState) {
        // Sets the flag and the button together, so the two cannot disagree.
        captureEnabled = newState;
        setScanButtonEnabled(newState);
    }

    private void onCaptureEventReceived(Void ignore) {
        disableScanUnlessReady();
    }

    private void showAutoCaptureCountdown(Long time) {
        // The countdown value is shown as a plain number; for example, 3 becomes "3".
        autoCaptureTextView.setText(String.valueOf(time));
    }

    private void clearAutoCaptureText(Void ignore) {
        autoCaptureTextView.setText(null);
    }

    private void showGalleryPermissionDialog() {
        // Permission callbacks can arrive after the fragment has left its host. The dialog is
        // shown only while the fragment is attached, which getChildFragmentManager needs.
        if (isAdded() && !isDetached()) {
            // The dialog's listeners call back through this reference: the primary button retries
            // the permission, and the secondary button only tracks an event.
            NewReceiptScanningCameraFragment fragment = this;
            new GenericDialogFragment.Builder().setIconResource(R.drawable.ic_exclamation)
                    .setTitle(getTranslatedText2("receipt_scanning_gallery_permission_popup_title"))
                    .setPrimaryButtonTitle(getTranslatedText2("receipt_scanning_gallery_permission_popup_primary_button"))
                    .setPrimaryClickListener(view -> fragment.onGalleryPermissionAllowed(view))
                    .setSecondaryButtonTitle(getTranslatedText2("receipt_scanning_gallery_permission_popup_secondary_button"))
                    .setSecondaryClickListener(view -> fragment.onGalleryPermissionDenied(view))
                    .build()
                    .show(getChildFragmentManager(), NewReceiptScanningCameraFragment.class.getSimpleName());
            viewModel.trackReceiptHelpClicked();
        }
    }

    private void loadPreviousImage() {
        // Only cashier receipts show a strip of the last captured image.
        if (viewModel.getReceiptSource() == ReceiptType.CASHIER_RECEIPT) {
            try {
                Uri previousImageUri = viewModel.getReceiptImageUri();
                if (previousImageUri != null && getContext() != null) {
                    // Pixel height of the strip taken from the bottom of the previous image.
                    int previousImageCropFactor = getResources().getDimensionPixelSize(R.dimen.receipt_scan_previous_image_height);
                    Bitmap image = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), previousImageUri);

                    // Crops the bottom rows. A 1080x1920 image with a 300-pixel factor gives a
                    // 1080x300 bitmap starting at y = 1620. An image shorter than the factor makes
                    // createBitmap throw, and the catch below logs it.
                    Bitmap cropped = Bitmap.createBitmap(image, 0, image.getHeight() - previousImageCropFactor, image.getWidth(), previousImageCropFactor);
                    previousImageBottom.setImageBitmap(cropped);
                    image.recycle();
                }
            } catch (Exception e) {
                Logger.errorException("Acme", e);
            }
        }
    }

    private void showWelcomeTooltip() {
        welcomeReceiptToolTipContainer.setVisibility(View.VISIBLE);
    }

    private void disableScanUnlessReady() {
        // Returns early only when capture is already off and edge detection is on; in every other
        // case the scan button ends up disabled. For example, if captureEnabled is true, the
        // button is disabled; if edge detection is off, it is disabled whatever the flag is.
        if (!isCaptureEnabled() && viewModel.isEdgeDetectionEnabled()) {
            return;
        }
        updateScanButtonState(false);
    }

    private void onWelcomeCloseClicked(View v) {
        viewModel.trackScreen("welcome_receipt_camera_exit");
        // Calls the base close directly rather than the override above, so the exit event is
        // tracked once, not twice.
        super.onCloseImageViewClicked(v);
    }

    private void onGalleryPermissionAllowed(View v) {
        viewModel.trackReceiptGalleryClicked();
        // Same choice between app settings and the prompt as for camera access, here for storage
        // permission.
        if (requestPermissionAndCheck("android.permission.WRITE_EXTERNAL_STORAGE")) {
            openAppSettings();
        } else {
            requestGalleryPermission();
        }
    }

    private void onGalleryPermissionDenied(View v) {
        viewModel.trackReceiptRetakeClicked();
    }

    private void clearCameraAccessRequest() {
        // The camera-opened event is tracked only in welcome mode after an access tap. The flag is
        // then reset, so later resumes do not track it again.
        if (viewModel.isWelcomeReceipt() && cameraAccessRequested) {
            viewModel.trackReceiptCameraOpened();
            cameraAccessRequested = false;
        }
    }
}
