/*
 * Runs a camera screen that reads product codes through one of two paths. In the real-time path,
 * opening the camera registers a frame processor. The first frame fixes preview size, rotation and
 * the scan rectangles, and hands them to the view model. Every later frame is forwarded for
 * recognition, and detections, errors and timeouts come back through observed streams. In the
 * still-picture path, a tap takes a photo, which is decoded, cropped to the on-screen frame,
 * scaled, cached, then reviewed or uploaded or saved. Camera opening happens on resume and closing
 * on pause. Closing always tears down frame capture through the camera listener, and the volatile
 * flags plus `synchronized` blocks keep a session to one handled result.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.DeviceInfo;
import com.evriren.pgapp.common.utilities.ImageUtils;
import com.evriren.pgapp.pgapplication.scanning.AbbyySuccessCallback;
import com.evriren.pgapp.pgapplication.scanning.RecognitionTypeHolder;
import com.evriren.pgapp.pgapplication.scanning.ScanError;
import com.evriren.pgapp.pgapplication.ui.cameraluminosity.BrightnessController;
import com.evriren.pgapp.pgapplication.ui.cameraluminosity.CameraFlashController;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingUiUtilsKt;
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.RealtimeScanTimeoutProvider;
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.CameraImageReviewFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.NoWipesCodeHelpFragment;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.AccessibilityExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;
import com.pg.clubpampers.android.pl.R;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the brightness listener so slider and flash changes from the brightness controller
 * come back here for tracking and view-model state.
 */
public class ScanningCameraFragment extends ScanningBaseFragment implements BrightnessController.BrightnessListener {
    @BindView(R.id.cameraView)
    CameraView mCameraView;

    @BindView(R.id.ocrFrameLayout)
    FrameLayout mOCRFrameLayout;

    /**
     * Layouts come from the view model, so this and several other bindings can be absent;
     * `updateScanRects` leaves the barcode rectangle empty when this frame is missing.
     */
    @BindView(R.id.fullScreenQRFrameLayout)
    FrameLayout ocrBarCodeFrameLayout;

    @BindView(R.id.scanImageView)
    ImageView mScanImageView;

    @BindView(R.id.lookingForCodeTextView)
    TextView lookingForCodeTextView;

    @BindView(R.id.lookingForCodeProgress)
    ProgressBar lookingForCodeProgress;

    @BindView(R.id.diapersScanTitle)
    TextView diapersScanTitle;

    @BindView(R.id.ocrHelpButton)
    ImageView ocrHelpButton;

    @BindView(R.id.brightnessSlider)
    SeekBar brightnessSlider;

    @BindView(R.id.brightnessSliderContainer)
    ConstraintLayout brightnessSliderContainer;

    @BindView(R.id.flashlightToggle)
    ImageView flashlightToggle;

    @BindView(R.id.closeImageView)
    ImageView closeImageView;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.boxImageView)
    ImageView boxImageView;

    @BindView(R.id.scanningHelpText)
    TextView scanningHelpText;

    @BindView(R.id.manualEntryImageView)
    ImageView manualEntryImageView;

    @BindView(R.id.headerView)
    HeaderWithCloseButton headerView;

    @BindView(R.id.tapForHelpTextView)
    TranslationButton tapForHelpTextView;

    @BindView(R.id.translationTextView2)
    TextView placeRewardCodeTextView;

    /**
     * Crops bitmaps on the barcode path and writes bitmaps to files.
     */
    @Inject
    ImageUtils imageFileHelper;

    /**
     * Only `hasCamera()` is used, to enable or disable the camera view.
     */
    @Inject
    DeviceInfo cameraCapabilities;

    /**
     * Supplies the timeout event stream and starts or stops its polling; polling starts after the
     * first frame configures the scan and stops when frame capture ends.
     */
    @Inject
    RealtimeScanTimeoutProvider abbyyScanner;

    /**
     * Created only when the layout has both the brightness container and the flash toggle, so it
     * can stay null; `onPause` checks for that.
     */
    private BrightnessController luminosityController;

    /**
     * Built once in `onViewCreated` on the real-time path and shown later by the timeout handler;
     * it stays null if the fragment was removing or detached at build time.
     */
    private GenericDialogFragment timeoutDialog;

    private GenericDialogFragment.Builder timeoutDialogBuilder = new GenericDialogFragment.Builder();

    /**
     * Built alongside the timeout dialog and shown by `handleScanError`.
     */
    private GenericDialogFragment errorDialog;

    private GenericDialogFragment.Builder errorDialogBuilder = new GenericDialogFragment.Builder();

    /**
     * Created lazily by `showNoWipesFragment`, so its dismiss stream is subscribed only once.
     */
    private CameraImageReviewFragment noWipesDialog;

    /**
     * Order matters: the list is handed to `focusViews` in this order, and it is cleared before
     * each rebuild.
     */
    private ArrayList<View> accessibilityViews = new ArrayList<>();

    /**
     * Written from the frame-processing side and read on the main thread, hence `volatile`. It is
     * set once a detection is accepted and cleared only when a new capture starts, so each camera
     * session accepts at most one result.
     */
    private volatile boolean resultHandled = false;
    /**
     * Stays false until the first frame has computed geometry and submitted it. `stopFrameCapture`
     * resets it so the next session recomputes everything.
     */
    private volatile boolean frameReady = false;
    /**
     * Frame size from the first processed frame; `updateScanRects` swaps its sides at 90 or 270
     * degrees.
     */
    private Size previewSize;
    /**
     * Degrees in {0, 90, 180, 270}, combining camera rotation and display rotation; see
     * `updateDisplayRotation`.
     */
    private int displayRotation = 0;
    /**
     * Both rectangles are in upright preview coordinates. An all-zero OCR rectangle means none was
     * computed, and frames are then not forwarded.
     */
    private Rect ocrFrameRect = new Rect(0, 0, 0, 0);
    private Rect barcodeFrameRect = new Rect(0, 0, 0, 0);

    /**
     * Registered with the camera view only between `startFrameCapture` and `stopFrameCapture`, and
     * called for each preview frame in that span.
     */
    private final FrameProcessor frameProcessor = new FrameProcessor() {
        @Override
        public void process(Frame frame) {
            // Geometry is computed only on the first frame of a session. `frameReady` is set last,
            // so `handleCodeDetected` ignores results until the scan areas have been submitted and
            // polling started.
            if (!frameReady) {
                updateDisplayRotation(frame.getRotationToUser());
                previewSize = frame.getSize();
                updateScanRects();
                submitScanConfig();
                frameReady = true;
            }

            // Only NV21 byte arrays are passed on, and only when the OCR rectangle has area. If
            // the frame view had zero size on the first frame, the rectangle stays empty and
            // frames are dropped until the camera is closed and reopened.
            if (ocrFrameRect.width() != 0
                    && ocrFrameRect.height() != 0
                    && frame.getDataClass() == byte[].class
                    && frame.getFormat() == ImageFormat.NV21) {
                scanViewModel.processFrame((byte[]) frame.getData());
            }
        }
    };

    public static ScanningCameraFragment newInstance() {
        return new ScanningCameraFragment();
    }

    /**
     * Help opens one of two ways: pin-code markets push a local help fragment, and others raise a
     * help event through the view model.
     */
    @OnClick
    @Optional
    void onHelpImageViewClicked() {
        scanViewModel.setEntryPoint(ScanningEntryPoint.DIAPERS_OR_WIPES);
        scanViewModel.trackScanHelpShown();
        if (scanViewModel.isPinCodeMarket()) {
            pushFragment(NoWipesCodeHelpFragment.newInstance());
        } else {
            scanViewModel.triggerHelpEvent();
        }
    }

    /**
     * A tap on the scan image goes through the permission check and then takes a picture; see
     * `updateScanButtonState`.
     */
    private void setupScanImageClick() {
        if (mScanImageView != null) {
            bindTapAction(mScanImageView, this::onScanImageClicked);
        }
    }

    /**
     * Also invoked for the system back button via `handleBackPress`. Outside a scan session and
     * outside pin-code markets it calls `stopCapture`, and otherwise it pops the back stack.
     */
    @OnClick
    @Optional
    void onBackArrowClicked() {
        if (!isInScanSession() && !scanViewModel.isPinCodeMarket()) {
            stopCapture();
        } else {
            popBackStack();
        }
    }

    /**
     * The layout decides which close event is tracked, and the base class then does the actual
     * closing.
     */
    @Override
    protected void onCloseImageViewClicked(View view) {
        if (scanViewModel.isHorizontalLayout()) {
            scanViewModel.trackScanClosed();
        } else {
            scanViewModel.trackCloseClicked(getTitle3());
        }
        super.onCloseImageViewClicked(view);
    }

    /**
     * Closing the camera first ends frame capture through the camera listener before the manual
     * entry screen opens.
     */
    @OnClick
    void onManualEntryImageViewClicked() {
        scanViewModel.trackTypeInCodeClicked();
        closeCamera();
        openManualEntry(false);
    }

    /**
     * The layout comes from the view model. A permission request starts here only when the app has
     * never asked and the scan method is the camera.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scanViewModel.trackScanStarted();
        View root = inflater.inflate(scanViewModel.getCameraLayout(), container, false);
        ButterKnife.bind(this, root);

        if (preferences.isCameraPermissionNeverAsked() && scanViewModel.isCameraScanMethod()) {
            requestCameraPermission();
        }
        return root;
    }

    /**
     * Closing fires `onCameraClosed`, which removes the frame processor and stops polling. Any
     * exception from reinitializing the brightness controller is logged, so pause always finishes.
     */
    @Override
    public void onPause() {
        super.onPause();
        closeCamera();
        if (isAdded() && luminosityController != null) {
            try {
                luminosityController.initialize();
            } catch (Exception e) {
                Logger.errorException("Scan", e);
            }
        }
    }

    /**
     * Listeners are re-attached only when no dialog is up, so a dialog left on screen does not
     * start a new scan underneath it. `attachCameraListeners` removes the listener before adding
     * it, so repeated resumes never register it twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        setBackListener(this::handleBackPress);
        if (scanViewModel.isPinCodeMarket() || !scanViewModel.isScanningFlowEnabled()) {
            scanViewModel.trackScreenView(this);
        }

        if (scanViewModel.isRealTimeScanAvailable() && !isDialogShowing()) {
            attachCameraListeners();
        }
        openCameraIfAllowed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scanViewModel.trackScanScreen();
        scanViewModel.setScanRequestSent(false);

        // The view is disabled on devices where `hasCamera()` reports false.
        mCameraView.setEnabled(cameraCapabilities.hasCamera());
        // With permission granted, the listener is attached at once and both preview and picture
        // sizes are narrowed to the single largest option.
        if (hasCameraPermission()) {
            scanViewModel.onCameraPermissionGranted();
            attachCameraListener();

            // use only the largest available size
            mCameraView.setPreviewStreamSize(ScanningCameraFragment::wrapPreviewSizes);
            mCameraView.setPictureSize(ScanningCameraFragment::wrapPictureSizes);
        } else if (scanViewModel.isScanningFlowEnabled() && !preferences.isCameraPermissionNeverAsked()) {
            // Reached when scanning flow is on and the permission was asked before but is not
            // held.
            scanViewModel.setFirstPermissionRequest(false);
        }

        // Dialogs are built before the observers subscribe, so the timeout and error handlers find
        // them ready when events arrive.
        if (scanViewModel.isRealTimeScan()) {
            showTimeoutDialog();
            setupErrorDialog();
            observeScanResults();
            observeTimeout();
        }

        scanViewModel.getNavigationEvent().observe(getViewLifecycleOwner(), this::onStartCameraRequested);
        scanViewModel.getCloseEvent().observe(getViewLifecycleOwner(), this::onCloseCameraRequested);

        setupScanImageClick();

        setupScanningViews();
        adjustBoxImageSize();
        // Brightness controls need both views in the inflated layout.
        if (brightnessSliderContainer != null && flashlightToggle != null) {
            setupBrightnessControls();
        }
    }

    /**
     * Opens only with permission, with no dialog showing and with the camera as scan method. The
     * dialog check keeps the camera closed while a timeout, error or review screen is up.
     */
    private void openCameraIfAllowed() {
        if (hasCameraPermission() && !isDialogShowing() && scanViewModel.isCameraScanMethod()) {
            openCamera();
        }
    }

    /**
     * The open and close guards make both calls idempotent, so lifecycle callbacks and event
     * handlers can call them freely.
     */
    private void openCamera() {
        if (!mCameraView.isOpened()) {
            mCameraView.open();
        }
    }

    private void closeCamera() {
        if (mCameraView.isOpened()) {
            mCameraView.close();
        }
    }

    /**
     * Clearing `resultHandled` before adding the processor lets the new session accept one
     * detection.
     */
    private void startFrameCapture() {
        resultHandled = false;
        mCameraView.addFrameProcessor(frameProcessor);
        showLookingForCodeIndicator();
    }

    /**
     * The processor is removed first so no new frames arrive while polling stops and state resets.
     * `frameReady` is cleared so the next first frame recomputes rotation and rectangles.
     */
    private void stopFrameCapture() {
        mCameraView.removeFrameProcessor(frameProcessor);
        pauseAbbyy();
        resetScanState();
        frameReady = false;
        hideLookingForCodeIndicator();
    }

    /**
     * Returns false when no host activity is attached.
     */
    boolean isLandscape() {
        Context context = getHostActivity();
        if (context == null) {
            return false;
        }
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Shifts a span back by the amount it overruns the container so its end sits on the container
     * edge: start 900, length 200 and container 1000 give end 1100, overrun 100 and result 800.
     */
    private int mirrorCoordinate(int start, int length, int containerLength) {
        int end = start + length;
        return start - (end - containerLength);
    }

    /**
     * The four checks short-circuit in order, and the result is true as soon as any one reports
     * true.
     */
    private boolean isDialogShowing() {
        return handleActivityResult(timeoutDialog)
                || handleActivityResult(errorDialog)
                || handleActivityResult(findScanFragment())
                || handleActivityResult(noWipesDialog);
    }

    /**
     * The screen name from the view model, also used as the tracking title for close and upload
     * events.
     */
    @Override
    public String getTitle3() {
        return scanViewModel.getScreenName(this);
    }

    void resetScanState() {
        scanViewModel.resetScanState();
    }

    /**
     * Builds the error dialog without showing it; `handleScanError` shows it. Being non-cancelable
     * forces a choice: retry reopens the camera and type-in opens manual entry.
     */
    private void setupErrorDialog() {
        if (!isRemoving() && !isDetached()) {
            String scanningErrorDialogTitle = getTranslatedText2("code_scanning_general_error_popup_title");
            String scanningErrorRetryButtonName = getTranslatedText2("code_scanning_camera_timeout_popup_try_again_button");
            String scanningErrorDialogTypeInButton = getTranslatedText2("code_scanning_camera_timeout_popup_type_in_code");

            errorDialog = errorDialogBuilder
                .setIconResource(R.drawable.ic_exclamation)
                .setTitle(scanningErrorDialogTitle)
                .setPrimaryButtonTitle(scanningErrorRetryButtonName)
                .setSecondaryButtonTitle(scanningErrorDialogTypeInButton)
                .setPrimaryClickListener(this::onErrorRetryClicked)
                .setSecondaryClickListener(this::onErrorTypeInClicked)
                .setCancelable(false)
                .build();
        } else {
            Logger.debug("UI", "not showing AbbyyErrorDialog due to lifecycle error");
        }
    }

    /**
     * Builds, but does not show, the timeout dialog; `handleScanTimeout` shows it. The builder
     * field is reused, so a rebuild replaces `timeoutDialog`.
     */
    private void showTimeoutDialog() {
        if (!isRemoving() && !isDetached()) {
            String scanningDialogTitle = getTranslatedText2("code_scanning_camera_timeout_popup_title");
            String scanningDialogRetryButtonName = getTranslatedText2("code_scanning_camera_timeout_popup_try_again_button");
            String scanningDialogTypeInButton = getTranslatedText2("code_scanning_camera_timeout_popup_type_in_code");

            timeoutDialog = timeoutDialogBuilder
                .setIconResource(R.drawable.ic_exclamation)
                .setCancelable(false)
                .setTitle(scanningDialogTitle)
                .setPrimaryButtonTitle(scanningDialogRetryButtonName)
                .setSecondaryButtonTitle(scanningDialogTypeInButton)
                .setPrimaryClickListener(this::onTimeoutRetryClicked)
                .setSecondaryClickListener(this::onTimeoutTypeInClicked)
                .build();
        } else {
            Logger.debug("UI", "not showing AbbyTimeoutDialog due to lifecycle error");
        }
    }

    /**
     * Reopening the camera fires `onCameraOpened`, which restarts frame capture when real-time
     * scanning is available.
     */
    private void onErrorRetryClicked(View v) {
        openCamera();
    }

    private void onErrorTypeInClicked(View v) {
        openManualEntry(false);
    }

    private void onTimeoutRetryClicked(View v) {
        openCamera();
    }

    private void onTimeoutTypeInClicked(View v) {
        openManualEntry(false);
    }

    /**
     * The accessibility list must be filled before labels are set and before it is handed to
     * `focusViews`.
     */
    private void setupScanningViews() {
        setupAccessibilityViews();
        setupAccessibilityLabels();
        AccessibilityExtensionsKt.focusViews(accessibilityViews, 3000L, 4000L);
    }

    /**
     * Two view sets are collected: the horizontal layout uses its own buttons, and the diapers
     * layout uses the header's close and back images. The manual entry button and an existing
     * flash toggle are appended last in both cases.
     */
    private void setupAccessibilityViews() {
        accessibilityViews.clear();

        if (scanViewModel.isHorizontalLayout()) {
            accessibilityViews.add(closeImageView);
            accessibilityViews.add(btnBack);
            accessibilityViews.add(closeImageView);
            accessibilityViews.add(boxImageView);
            accessibilityViews.add(scanningHelpText);

            if (brightnessSliderContainer != null) {
                accessibilityViews.add(brightnessSliderContainer);
            }

            accessibilityViews.add(mScanImageView);
            accessibilityViews.add(ocrHelpButton);

        } else { // Diapers scanning
            if (headerView != null) {
                accessibilityViews.add(headerView.getCloseImageView());
                accessibilityViews.add(headerView.getBackArrowImageView());
                accessibilityViews.add(headerView.getCloseImageView());
            }

            accessibilityViews.add(mOCRFrameLayout);
            accessibilityViews.add(placeRewardCodeTextView);

            if (brightnessSliderContainer != null) {
                accessibilityViews.add(brightnessSliderContainer);
            }

            accessibilityViews.add(diapersScanTitle);
            accessibilityViews.add(tapForHelpTextView);
        }

        accessibilityViews.add(manualEntryImageView);

        if (flashlightToggle != null) {
            accessibilityViews.add(flashlightToggle);
        }
    }

    /**
     * Descriptions come from translation keys; the brightness, flash and manual entry labels are
     * applied whichever layout is active.
     */
    private void setupAccessibilityLabels() {
        if (scanViewModel.isHorizontalLayout()) {
            AccessibilityExtensionsKt.setTranslatedDescription(btnBack, "axe_back_button");
            AccessibilityExtensionsKt.setTranslatedDescription(closeImageView, "axe_cross_button");
            AccessibilityExtensionsKt.setTranslatedDescription(boxImageView, "axe_scanning_horizontal_box_image_view");
            AccessibilityExtensionsKt.setTranslatedDescription(mScanImageView, "axe_scanning_horizontal_scan_image_view_btn");
            AccessibilityExtensionsKt.setTranslatedDescription(ocrHelpButton, "axe_scanning_horizontal_ocr_help_btn");

        } else { // Diapers scanning
            if (headerView != null) {
                AccessibilityExtensionsKt.setTranslatedDescription(headerView.getBackArrowImageView(), "axe_back_button");
                AccessibilityExtensionsKt.setTranslatedDescription(headerView.getCloseImageView(), "axe_cross_button");
            }

            AccessibilityExtensionsKt.setTranslatedDescription(mOCRFrameLayout, "axe_scanning_qr_ocr_frame_layout");
        }

        AccessibilityExtensionsKt.setTranslatedDescription(brightnessSliderContainer, "axe_scan_luminosity_slider");
        AccessibilityExtensionsKt.setTranslatedDescription(flashlightToggle, "axe_scan_flash_btn");
        AccessibilityExtensionsKt.setTranslatedDescription(manualEntryImageView, "axe_scanning_horizontal_manual_entry_image_view_btn");
    }

    /**
     * The slider is passed only when the scan overlay is enabled and the view exists, and the
     * flash toggle only when the code overlay is enabled. A null leaves the controller without
     * that control, and only passed controls are made visible.
     */
    private void setupBrightnessControls() {
        SeekBar slider = scanViewModel.isScanOverlayEnabled() && brightnessSlider != null ? brightnessSlider : null;
        ImageView flashToggle = scanViewModel.isCodeOverlayEnabled() ? flashlightToggle : null;

        if (slider != null) {
            ViewExtensions.show(brightnessSliderContainer);
        }

        if (flashToggle != null) {
            ViewExtensions.show(flashlightToggle);
        }

        luminosityController = new BrightnessController(
                requireActivity(),
                slider,
                flashToggle,
                new CameraFlashController(mCameraView)
        );

        luminosityController.setupSeekBar();
        luminosityController.bindFlashButton();

        // The listener is registered only when a slider was passed, so flash changes are reported
        // here only in that case too.
        if (slider != null) {
            luminosityController.setListener(this);
        }
    }

    /**
     * The level itself is not used; any change just records the user interaction and tracks it.
     */
    @Override
    public void onBrightnessChanged(int level) {
        scanViewModel.setUserClosedAfterAnimation(true);
        scanViewModel.trackLuminosityEnabled();
    }

    @Override
    public void onFlashStateChanged(boolean flashEnabled) {
        scanViewModel.setFlashEnabled(flashEnabled);
        scanViewModel.trackFlashToggled(flashEnabled);
    }

    /**
     * Locks the fragment, the same monitor as `handleCodeDetected` and `showDialogSafely`, so a
     * timeout and a detection cannot interleave. It acts only while real-time scanning has not yet
     * sent a request, closing the camera before showing the dialog.
     */
    private void handleScanTimeout(Long timeout) {
        synchronized (this) {
            if (scanViewModel.isRealTimeScan() && !scanViewModel.isScanRequestSent()) {
                closeCamera();
                showDialogSafely(timeoutDialog, "generic_code_scanning_timeout_dialog");
            }
        }
    }


    /**
     * Errors are ignored when the scan method is not the camera or when any dialog is already up,
     * so a burst of errors shows one dialog.
     */
    private void handleScanError(ScanError scanError) {
        if (!scanViewModel.isCameraScanMethod() || isDialogShowing()) {
            return;
        }

        closeCamera();
        showDialogSafely(errorDialog, "generic_code_scanning_error_dialog");
        updateScanType(scanError.getRecognitionType());
    }


    /**
     * `synchronized` on the fragment, which is re-entrant from the timeout handler. The dialog is
     * skipped when the fragment is detached or when the dialog check reports true.
     */
    private synchronized void showDialogSafely(GenericDialogFragment dialog, String tag) {
        if (isAdded() && !handleActivityResult(dialog)) {
            dialog.show(getParentFragmentManager(), tag);
        }
    }



    /**
     * A detection is dropped if one was already accepted this session, if geometry is not ready,
     * if a dialog is up, or if a request was already sent. An accepted one closes the camera,
     * stores code and snapshot metadata, and sets `resultHandled` last.
     */
    private void handleCodeDetected(AbbyySuccessCallback cbResult) {
        synchronized (this) {
            if (resultHandled || !frameReady || isDialogShowing() || scanViewModel.isScanRequestSent()) {
                return;
            }

            closeCamera();
            scanViewModel.setScannedCode(cbResult.getCode());
            scanViewModel.setRealTimeScanUsed(true);

            scanViewModel.setCapturedImage(
                    cbResult.getSnapshot(),
                    new RealTimeScanImageMetaData(
                            cbResult.getFrameWidth(),
                            cbResult.getFrameHeight(),
                            cbResult.getRotation(),
                            cbResult.getInterestedRect(),
                            cbResult.recognitionType
                    )
            );

            updateScanType(cbResult.getRecognitionType());
            resultHandled = true;
        }
    }


    /**
     * Only QR recognition marks the scan as valid; every other type sets it to false.
     */
    private void updateScanType(RecognitionTypeHolder.RecognitionType type) {
        scanViewModel.setValidRmpScan(type == RecognitionTypeHolder.RecognitionType.QR_RECOGNITION);
    }

    /**
     * Both streams are bound to the view lifecycle, so they stop delivering once the view is
     * destroyed.
     */
    private void observeScanResults() {
        scanViewModel.getRecognitionErrors().observe(getViewLifecycleOwner(), this::handleScanError);
        scanViewModel.getRecognitionResults().observe(getViewLifecycleOwner(), this::handleCodeDetected);
    }

    private void observeTimeout() {
        // The timeout stream is bound to the view lifecycle, like the other streams.
        abbyyScanner.getLiveEvent().observe(getViewLifecycleOwner(), timeout -> handleScanTimeout((Long) timeout));
    }

    /**
     * Adds a 39-unit top margin to the header, in pin-code markets only.
     */
    private void applyHeaderPadding() {
        if (headerView != null && scanViewModel.isPinCodeMarket()) {
            ViewExtensions.setTopMarginIf(headerView, (float) ViewUtils.getAvailableDimension(getContext(), 39));
        }
    }

    /**
     * Only for pin-code markets: landscape sets the box image height, and portrait sets its width
     * instead, both from the same dp value converted to pixels.
     */
    private void adjustBoxImageSize() {
        if (scanViewModel.isPinCodeMarket()) {
            if (boxImageView != null && boxImageView.getLayoutParams() != null && context != null) {
                if (isLandscape()) {
                    boxImageView.getLayoutParams().height = ViewUtils.dpToPx(context, scanViewModel.getHorizontalScanBoxHeight());
                } else {
                    boxImageView.getLayoutParams().width = ViewUtils.dpToPx(context, scanViewModel.getHorizontalScanBoxHeight());
                }
            }
        }
    }

    /**
     * Adds the listener without removing it first, unlike `attachCameraListeners`, and enables the
     * scan button for the still-picture path.
     */
    private void attachCameraListener() {
        if (mScanImageView != null) {
            mScanImageView.setEnabled(true);
        }

        mCameraView.addCameraListener(cameraListener);
        applyHeaderPadding();
    }

    /**
     * Remove-then-add keeps exactly one registration when `onViewCreated` already added the
     * listener.
     */
    private void attachCameraListeners() {
        mCameraView.removeCameraListener(cameraListener);
        mCameraView.addCameraListener(cameraListener);
    }

    /**
     * `requestEach` emits one `Permission` for the camera, and the subscription is tracked for
     * disposal.
     */
    private void requestCameraPermission() {
        scanViewModel.trackCodeHelpOpened();

        addDisposable(rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(this::handlePermissionResult));
    }

    /**
     * Any answer marks the permission as asked. A denial during the scanning flow flags the
     * first-request state. A grant attaches the listener here only when real-time scanning is
     * unavailable, because the real-time path attaches it in `onResume`.
     */
    private void handlePermissionResult(Permission rxResult) {
        preferences.setCameraPermissionNeverAsked(false);

        if (scanViewModel.isScanningFlowEnabled() && !rxResult.granted) {
            scanViewModel.setFirstPermissionRequest(true);
        }

        if (rxResult.granted && !scanViewModel.isRealTimeScanAvailable()) {
            attachCameraListener();
        }

        handleCameraPermission(rxResult);
    }

    private void handleCameraPermission(Permission rxResult) {
        if (rxResult.granted) {
            scanViewModel.onCameraPermissionGranted();
        } else {
            scanViewModel.showCameraPermissionMissing(scanViewModel.isFirstPermissionRequest());
        }
    }

    /**
     * Closing always stops frame capture before the base callback. Opening starts capture only
     * when real-time scanning is available. A taken picture closes the camera and goes into the
     * still-picture decode path.
     */
    private final CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraClosed() {
            stopFrameCapture();
            super.onCameraClosed();
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
            Logger.errorException("Scan", exception, "onCameraError");
        }

        @Override
        public void onCameraOpened(@NonNull CameraOptions cameraOptions) {
            super.onCameraOpened(cameraOptions);
            if (scanViewModel.isRealTimeScanAvailable()) {
                scanViewModel.trackQrCameraScreen();
                startFrameCapture();
            }
        }

        @Override
        public void onOrientationChanged(int rotation) {
            super.onOrientationChanged(rotation);
            updateDisplayRotation(rotation);
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            closeCamera();
            processFrame(result.getData());
        }
    };

    /**
     * `CameraUtils.decodeBitmap` delivers its bitmap through a callback that may receive null, and
     * `handleOcrBitmap` returns early in that case.
     */
    void processFrame(byte[] image) {
        CameraUtils.decodeBitmap(image, this::handleOcrBitmap);
    }

    /**
     * Pin-code markets crop and rotate, scale to the view-model maximum height, then review or
     * upload. Other markets crop to the barcode area, scale to at most 80 pixels high, cache it
     * and save it to a file.
     */
    private void handleOcrBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        if (scanViewModel.isPinCodeMarket()) {
            Bitmap croppedPhoto = cropAndRotateOcrBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), mOCRFrameLayout, mCameraView);

            Bitmap scaledImage = scaleBitmapToHeight(croppedPhoto);
            handleCapturedBitmap(scaledImage);
        } else {
            Bitmap croppedPhoto = cropBarcodeBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), mOCRFrameLayout, mCameraView);
            Bitmap scaledImage = scaleBitmapIfTall(croppedPhoto, 80);
            saveBitmapAndClear(scaledImage);
            saveBitmapToFile(scaledImage);
        }
    }

    /**
     * Landscape maps the frame with a centred-crop scale, and portrait uses the display-based
     * mapping. An invalid rectangle gives null, which `handleCapturedBitmap` turns into the error
     * popup.
     */
    private Bitmap cropAndRotateOcrBitmap(Bitmap bitmap, int viewWidth, int viewHeight, View ocrFrame, CameraView cameraView) {
        Rect cropRect;
        if (isLandscape()) {
            cropRect = calculateOcrCropRect(bitmap, ocrFrame, cameraView);
        } else {
            cropRect = calculateDisplayRect(viewWidth, viewHeight, ocrFrame, cameraView);
        }

        if (cropRect == null || cropRect.left < 0 || cropRect.width() <= 0 || cropRect.height() <= 0) {
            return null;
        }

        Matrix matrix = new Matrix();
        // The -90 rotation applies only with edge detection in portrait; otherwise the matrix adds
        // no rotation.
        if (scanViewModel.isEdgeDetectionEnabled() && !isLandscape()) {
            matrix.postRotate(-90);
        } else {
            matrix.postRotate(0);
        }

        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height(), matrix, true);
    }


    /**
     * Landscape maps the frame by its share of the camera view, and portrait uses the
     * display-based mapping. A null or empty rectangle gives a null bitmap, which
     * `saveBitmapAndClear` only logs.
     */
    private Bitmap cropBarcodeBitmap(Bitmap bitmap, int viewWidth, int viewHeight, View ocrFrame, CameraView cameraView) {
        Rect cropRect;
        if (isLandscape()) {
            cropRect = calculateBarcodeCropRect(viewWidth, viewHeight, ocrFrame, cameraView);
        } else {
            cropRect = calculateDisplayRect(viewWidth, viewHeight, ocrFrame, cameraView);
        }

        if (cropRect == null || cropRect.left < 0 || cropRect.width() <= 0 || cropRect.height() <= 0) {
            return null;
        }

        return imageFileHelper.cropBitmap(bitmap, cropRect);
    }


    /**
     * The bitmap is cached before branching because both the review screen and the upload read it
     * from the session cache. A null bitmap shows the error popup, since `FALSE` is not `TRUE`.
     */
    private void handleCapturedBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            ScanningSessionCache.getInstance().setProductCodeBitmap(bitmap);

            if (scanViewModel.isImageRecognitionEnabled()) {
                showNoWipesFragment();
            } else {
                uploadCapturedImage();
            }
        } else {
            showErrorPopup(Boolean.FALSE);
        }
    }

    /**
     * The subscription's error handler discards errors, so a failing dismiss stream does not reach
     * the default error path.
     */
    private void showNoWipesFragment() {
        if (noWipesDialog == null) {
            noWipesDialog = new CameraImageReviewFragment();
            addDisposable(noWipesDialog.getDismissSubject().subscribe(
                    this::handleUploadChoice,
                    throwable -> {}
            ));
        }
        showScanPreview(noWipesDialog);
    }

    /**
     * Anything but an explicit `TRUE`, including null, counts as rejection and reopens the camera.
     */
    private void handleUploadChoice(Boolean isApproved) {
        if (Boolean.TRUE.equals(isApproved)) {
            uploadCapturedImage();
        } else {
            openCameraIfAllowed();
        }
    }

    /**
     * Reads the bitmap back from the session cache. Nothing happens when the cache holds none.
     */
    private void uploadCapturedImage() {
        Bitmap bitmap = ScanningSessionCache.getInstance().getProductCodeBitmap();
        if (bitmap != null) {
            File file = saveBitmapToFile(bitmap);
            requestSso();
            sharedViewModel.logEventWithScreenName(getTitle3());
            scanViewModel.decodeImage(file).observe(getViewLifecycleOwner(), this::handleNoWipesChoice);
        }
    }

    /**
     * Despite the name, the value is used: a result other than `TRUE` shows the error popup, and
     * the host screen is closed in every case.
     */
    private void handleNoWipesChoice(Boolean ignore) {
        showErrorPopup(ignore);
        closeHostScreen();
    }

    /**
     * Shows only when the result is not `TRUE` and the fragment is attached to a host activity.
     * Texts come from view-model keys; dismissing opens manual entry, and the other action reopens
     * the camera.
     */
    private void showErrorPopup(Boolean resultHandledSuccessfully) {
        if (!Boolean.TRUE.equals(resultHandledSuccessfully) && isAdded() && getHostActivity() != null) {
            scanViewModel.trackOcrTipsShown();

            ScanningErrorModel controlGroupMessage = scanViewModel.getScanErrorInfo();
            ParentingUiUtilsKt.showGenericDialog(
                    this,
                    getTranslatedText2(controlGroupMessage.getTextKey()),
                    getTranslatedText2(controlGroupMessage.getTitleKey()),
                    getTranslatedText2(controlGroupMessage.getDescriptionKey()),
                    this::onHelpDismissed,
                    getTranslatedText2(controlGroupMessage.getCode()),
                    this::onHelpShown
            ).show(getHostActivity().getSupportFragmentManager(), "");
        }
    }

    private void onHelpDismissed(View view) {
        scanViewModel.trackOcrTypeInCode();
        openManualEntry(false);
    }

    private void onHelpShown(View view) {
        scanViewModel.trackOcrScanAgain();
        openCamera();
    }

    /**
     * Called from `stopFrameCapture`, so polling halts whenever the camera closes.
     */
    private void pauseAbbyy() {
        abbyyScanner.stopPolling();
    }

    /**
     * Called once per session from `submitScanConfig` after the first frame, so polling runs only
     * while frames are flowing.
     */
    private void resetAbbyyScanner() {
        abbyyScanner.startPolling();
    }

    //region Rect Calculations

    private Rect calculateOcrCropRect(
            Bitmap ocrBitmap,
            View ocrFrame,
            CameraView cameraView
    ) {
        // Maps the frame view onto a bitmap that fills the camera view with centre cropping. For a
        // 4000x3000 bitmap in a 2000x1000 view, the bitmap is not wider, so scale is 2 and offsetY
        // is (3000-2000)/2=500. A frame at delta (500,200) sized 1000x400 gives
        // Rect(1000,900,3000,1700).
        if (getHostActivity() == null || ocrBitmap == null) {
            return null;
        }

        int bitmapWidth = ocrBitmap.getWidth();
        int bitmapHeight = ocrBitmap.getHeight();
        int viewWidth = cameraView.getWidth();
        int viewHeight = cameraView.getHeight();

        float offsetX = 0;
        float offsetY = 0;
        float scaleFactor;

        // Comparing aspect ratios picks the axis on which bitmap and view fit exactly; the other
        // axis overflows and is centre-cropped.
        boolean ocrIsWiderThanView = ((float) bitmapWidth / bitmapHeight) > ((float) viewWidth / viewHeight);

        if (ocrIsWiderThanView) {
            // Cropped OCR is wider than view, vertical scale matches
            scaleFactor = (float) bitmapHeight / viewHeight;
            float scaledViewWidth = viewWidth * scaleFactor;
            offsetX = (bitmapWidth - scaledViewWidth) / 2f;  // centered crop horizontally
        } else {
            // OCR is taller or equal, horizontal scale matches
            scaleFactor = (float) bitmapWidth / viewWidth;
            float scaledViewHeight = viewHeight * scaleFactor;
            offsetY = (bitmapHeight - scaledViewHeight) / 2f;  // centered crop vertically
        }

        // Screen locations give the frame's offset inside the camera view whatever the nesting of
        // their parents.
        int[] cameraViewLocation = new int[2];
        int[] ocrFrameLocation = new int[2];
        cameraView.getLocationOnScreen(cameraViewLocation);
        ocrFrame.getLocationOnScreen(ocrFrameLocation);

        int deltaX = ocrFrameLocation[0] - cameraViewLocation[0];
        int deltaY = ocrFrameLocation[1] - cameraViewLocation[1];

        int left = Math.round(deltaX * scaleFactor + offsetX);
        int top = Math.round(deltaY * scaleFactor + offsetY);
        int width = Math.round(ocrFrame.getWidth() * scaleFactor);
        int height = Math.round(ocrFrame.getHeight() * scaleFactor);

        // Clamp to bitmap bounds
        left = Math.max(0, left);
        top = Math.max(0, top);
        int right = Math.min(bitmapWidth, left + width);
        int bottom = Math.min(bitmapHeight, top + height);

        return new Rect(left, top, right, bottom);
    }

    private Rect calculateBarcodeCropRect(
        int width,
        int height,
        View theExactSquareAround,
        CameraView cameraView
    ) {
        // Maps the frame by its fractional position inside the camera view. For a 1000x500 view, a
        // frame at (250,100) sized 500x200 and a 2000x1000 bitmap, the fractions are .25, .2, .5
        // and .4, which give Rect(500,200,1500,600).
        if (getHostActivity() == null) {
            return null;
        }

        int effectiveCameraWidth = cameraView.getWidth();
        int effectiveCameraHeight = cameraView.getHeight();

        // A view not yet laid out has zero size; returning null here avoids dividing by zero.
        if (effectiveCameraWidth == 0 || effectiveCameraHeight == 0) {
            return null;
        }

        float x_view = theExactSquareAround.getX();
        float y_view = theExactSquareAround.getY();
        float xPercent_view = x_view / effectiveCameraWidth;
        float yPercent_view = y_view / effectiveCameraHeight;
        float widthPercent_view = (float) theExactSquareAround.getWidth() / effectiveCameraWidth;
        float heightPercent_view = (float) theExactSquareAround.getHeight() / effectiveCameraHeight;

        int left = Math.round(xPercent_view * width);
        int top = Math.round(yPercent_view * height);
        int rectWidth = Math.round(widthPercent_view * width);
        int rectHeight = Math.round(heightPercent_view * height);

        left = Math.max(0, left);
        top = Math.max(0, top);

        int right = Math.min(width, left + rectWidth);
        int bottom = Math.min(height, top + rectHeight);

        return new Rect(left, top, right, bottom);
    }


    private Rect calculateDisplayRect(
        int width,
        int height,
        View theExactSquareAround,
        CameraView cameraView
    ) {
        // Scales by the height ratio and centres the scaled view width horizontally. For a
        // 3000x4000 bitmap, a 1000x2000 view and a 1000x2000 display, ratio is 2, adjustedWidth
        // 2000 and offset 500. A frame at (100,500) sized 800x400 gives Rect(700,1000,2300,1800).
        if (getHostActivity() == null) {
            return null;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int effectiveCameraHeight = cameraView.getHeight();
        int effectiveCameraWidth = cameraView.getWidth();

        double ratio = (double) height / effectiveCameraHeight;
        double adjustedWidth = effectiveCameraWidth * ratio;
        double horizontalOffset = (width - adjustedWidth) / 2.0;

        int xStart = (int) Math.round(horizontalOffset + (theExactSquareAround.getX() / effectiveCameraWidth) * adjustedWidth);
        int yStart = (int) Math.round((theExactSquareAround.getY() / effectiveCameraHeight) * height);

        // Position comes from the camera view's size, while the frame's width and height here are
        // divided by the display metrics.
        int xEnd = (int) Math.round((theExactSquareAround.getWidth() / (double) metrics.widthPixels) * adjustedWidth);
        int yEnd = (int) Math.round((theExactSquareAround.getHeight() / (double) metrics.heightPixels) * height);

        // A negative start returns an empty rectangle, and both crop callers reject it because its
        // width is 0.
        if (xStart < 0) {
            return new Rect(0, 0, 0, 0);
        }

        return new Rect(xStart, yStart, xStart + xEnd, yStart + yEnd);
    }

    /**
     * At 90 or 270 degrees the preview's sides are swapped so the rectangles are in upright
     * orientation; a 1920x1080 preview at 90 degrees is treated as 1080x1920.
     */
    private void updateScanRects() {
        int bitmapWidth = previewSize.getWidth();
        int bitmapHeight = previewSize.getHeight();

        if (displayRotation == 90 || displayRotation == 270) {
            bitmapWidth = previewSize.getHeight();
            bitmapHeight = previewSize.getWidth();
        }

        ocrFrameRect = calculateViewRect(bitmapWidth, bitmapHeight, mOCRFrameLayout);

        if (ocrBarCodeFrameLayout != null) {
            barcodeFrameRect = calculateViewRect(bitmapWidth, bitmapHeight, ocrBarCodeFrameLayout);
        }
    }

    /**
     * Called with the frame's rotation on the first frame and with the listener's rotation on
     * orientation changes. It returns early, keeping the previous value, when no window manager is
     * available.
     */
    private void updateDisplayRotation(int cameraCaptureRotation) {
        if (getHostActivity() == null || getHostActivity().getWindowManager() == null) {
            return;
        }

        int displayRotation = getHostActivity().getWindowManager().getDefaultDisplay().getRotation();
        int rotation = 0;
        switch (displayRotation) {
            case Surface.ROTATION_0:
                rotation = 0;
                break;
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
            default:
                break;
        }

        // Adding 360 before the modulo keeps the result non-negative: camera 90 with display 270
        // gives (90-270+360)%360=180.
        this.displayRotation = (cameraCaptureRotation - rotation + 360) % 360;
    }

    /**
     * The view model receives size, rotation and both rectangles before polling starts, so
     * timeouts count only from a configured scan.
     */
    private void submitScanConfig() {
        if (getHostActivity() == null) {
            return;
        }

        scanViewModel.setScanAreasForMode(previewSize, displayRotation, ocrFrameRect, barcodeFrameRect);
        resetAbbyyScanner();
    }

    /**
     * `INVISIBLE` rather than `GONE` keeps the indicator's space, so showing and hiding it does
     * not shift the layout.
     */
    private void showLookingForCodeIndicator() {
        if (lookingForCodeTextView != null && lookingForCodeProgress != null) {
            lookingForCodeTextView.setVisibility(View.VISIBLE);
            lookingForCodeProgress.setVisibility(View.VISIBLE);
        }
    }

    private void hideLookingForCodeIndicator() {
        if (lookingForCodeTextView != null && lookingForCodeProgress != null) {
            lookingForCodeTextView.setVisibility(View.INVISIBLE);
            lookingForCodeProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Scales the view's screen position and size by the preview-to-display ratio, with the status
     * bar height added to the height. For a 1080x1920 preview on a 1080x2160 display, a frame at
     * (90,600) sized 900x500 with an 80-pixel status bar gives Rect(90,533,990,1048).
     */
    private Rect calculateViewRect(int width, int height, View theExactSquareAround) {
        int[] loc = new int[2];
        theExactSquareAround.getLocationOnScreen(loc);

        int statusBarHeight = ViewUtils.getStatusBarHeight(context);

        int effectiveX = loc[0];
        int effectiveY = loc[1];
        int effectiveWidth = theExactSquareAround.getWidth();
        int effectiveHeight = theExactSquareAround.getHeight() + statusBarHeight;

        double[] scales = computeScreenScale(width, height);
        double scaleX = scales[0];
        double scaleY = scales[1];

        int xStart = (int) (effectiveX * scaleX);
        int yStart = (int) (effectiveY * scaleY);
        int xEnd = (int) (effectiveWidth * scaleX);
        int yEnd = (int) (effectiveHeight * scaleY);

        // A rectangle that runs past the preview bottom is shifted up so it ends at the edge
        // instead of being clipped.
        if (yStart + yEnd > height) {
            yStart = mirrorCoordinate(yStart, yEnd, height);
        }

        // A negative x returns an empty rectangle, and the frame processor then stops forwarding
        // frames for the session.
        if (xStart < 0) {
            return new Rect(0, 0, 0, 0);
        }

        return new Rect(xStart, yStart, xStart + xEnd, yStart + yEnd);
    }

    /**
     * Returns target size divided by display size on each axis, falling back to 1.0 on both axes
     * when no activity is attached.
     */
    double[] computeScreenScale(double width, double height) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = getHostActivity();
        if (activity == null) {
            return new double[]{1.0, 1.0}; // no scaling fallback
        }

        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;

        double widthPercent = width / screenWidth;
        double heightPercent = height / screenHeight;

        return new double[]{widthPercent, heightPercent};
    }

    //endregion Rect Calculations

    //region Camera-related Helpers

    private void updateScanButtonState() {
        // The button is re-enabled, then disabled again when scanning flow is off. A picture is
        // requested only when none is in progress, so repeated taps cannot overlap captures; the
        // result arrives in `onPictureTaken`.
        if (mScanImageView != null && mCameraView != null) {
            mScanImageView.setEnabled(true);

            if (!scanViewModel.isScanningFlowEnabled()) {
                mScanImageView.setEnabled(false);
            }

            if (!mCameraView.isTakingPicture()) {
                mCameraView.takePicture();
            }
        }
    }

    /**
     * Compression quality comes from the view model's configuration. The session cache gets the
     * path only when a file was returned, and the file may be null.
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        File imageFile = imageFileHelper.saveBitmapToFile(
                getContext(),
                bitmap,
                scanViewModel.getAbbyyConfiguration().getImageUploadCompressionQualityAndroid()
        );

        if (imageFile != null) {
            ScanningSessionCache.getInstance().setScanSuccessImagePath(imageFile.getPath());
        }

        return imageFile;
    }

    /**
     * Clears the scanned code and captured image so that earlier real-time results are not reused
     * alongside the new still picture.
     */
    private void saveBitmapAndClear(Bitmap bitmap) {
        if (bitmap != null) {
            ScanningSessionCache.getInstance().setProductCodeBitmap(bitmap);

            scanViewModel.setScannedCode("");
            scanViewModel.setCapturedImage(null, null);
        } else {
            Logger.info("UI", "getActivity shouldn't be null");
        }
    }

    /**
     * Returning a one-element list leaves the camera view a single preview size to choose from;
     * the picture size selector below does the same.
     */
    private static List<Size> wrapPreviewSizes(List<Size> list) {
        Size size = findLargestSize(list);
        return Arrays.asList(size);
    }

    private static List<Size> wrapPictureSizes(List<Size> list) {
        Size size = findLargestSize(list);
        return Arrays.asList(size);
    }

    /**
     * Compares by area and replaces only on a strictly larger one, so the first of equal areas
     * wins: 1920x1080 and 1440x1440 both give 2073600, and the earlier one is kept. An empty list
     * gives null.
     */
    public static Size findLargestSize(List<Size> sizes) {
        Size largest = null;
        for (Size item : sizes) {
            int currAreaSize = largest == null ? 0 : (largest.getWidth() * largest.getHeight());
            if (item.getWidth() * item.getHeight() > currAreaSize) {
                largest = item;
            }
        }
        return largest;
    }

    /**
     * Returns true so the back press counts as consumed after the back-arrow logic runs.
     */
    private boolean handleBackPress() {
        onBackArrowClicked();
        return true;
    }

    private void onScanImageClicked(Object ignore) {
        checkCameraPermission();
    }

    /**
     * Caps height at the view-model maximum while keeping the aspect ratio: 1200x600 with a
     * maximum of 300 becomes 600x300. Bitmaps already short enough, and null, come back unchanged.
     */
    private Bitmap scaleBitmapToHeight(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            int targetHeight = scanViewModel.getOcrImageMaxHeight();
            int currentHeight = bitmap.getHeight();
            if (currentHeight > targetHeight) {
                double ratioWidth = Math.abs((double) bitmap.getWidth() / bitmap.getHeight());
                int targetWidth = (int) Math.round(targetHeight * ratioWidth);
                bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            }
        }
        return bitmap;
    }

    /**
     * Same scaling with an explicit target: 400x200 with a target of 80 becomes 160x80.
     */
    private Bitmap scaleBitmapIfTall(@Nullable Bitmap bitmap, int targetHeight) {
        if (bitmap != null) {
            int currentHeight = bitmap.getHeight();
            if (currentHeight > targetHeight) {
                double ratioWidth = Math.abs((double) bitmap.getWidth() / bitmap.getHeight());
                int targetWidth = (int) Math.round(targetHeight * ratioWidth);
                bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            }
        }

        return bitmap;
    }

    /**
     * Granted permission takes a picture straight away. If it was asked before, the rationale flag
     * decides between opening settings and asking again. If it was never asked, it requests the
     * permission directly.
     */
    private void checkCameraPermission() {
        if (hasCameraPermission()) {
            updateScanButtonState();
        } else if (!preferences.isCameraPermissionNeverAsked()) {
            addDisposable(rxPermissions.shouldShowRequestPermissionRationale(getHostActivity(), Manifest.permission.CAMERA)
                .subscribe(this::handleCameraPermissionResult));
        } else {
            requestCameraPermission();
        }
    }

    /**
     * The value is the rationale flag from `checkCameraPermission`, not a grant. False opens the
     * app's system settings page so the user can enable the camera there, and true requests the
     * permission again.
     */
    private void handleCameraPermissionResult(Boolean granted) {
        if (!granted) {
            Context context = getHostActivity();
            if (context == null) {
                return;
            }

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Handles the view model's navigation event by opening the camera, subject to the same checks
     * as on resume.
     */
    @SuppressWarnings("unused")
    private void onStartCameraRequested(Void ignored) {
        openCameraIfAllowed();
    }

    /**
     * Handles the view model's close event, and closing also ends frame capture through the
     * listener.
     */
    @SuppressWarnings("unused")
    private void onCloseCameraRequested(Void ignored) {
        closeCamera();
    }

    //endregion
}
