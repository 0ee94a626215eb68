/*
 * Base fragment for the receipt scanning flow. It shares one ScanningViewModel, scoped to the host
 * activity, with the flow's other screens and keeps the receipt source across recreation.
 * startFlow stores the upload callback, resets the failed-validation count and waits for the
 * profile. handleProfile then either posts the upload parameters alone, for multi-image receipts,
 * or base64-encodes each stored image file and posts it, and handleUploadResponse routes the
 * result to the callback, the limit banner or an upload error dialog. onCreate must run
 * initViewModel before any other method, since nearly all of them dereference viewModel.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.Keys;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.abtesting.TipsExperiment;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.common.permission.RxPermissionFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.NewReceiptScanningCameraFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningErrorModel;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ReceiptType;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ReceiptValidationState;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanChannel;
import com.evriren.pgapp.pgapplication.ui.uiutilities.SensorStatus;
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;
import com.pg.clubpampers.android.pl.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Base fragment of the receipt scanning flow: uploads receipts and shows the quit, upload error
 * and limit reached dialogs.
 */
public abstract class BaseReceiptScanningFragment extends RxPermissionFragment implements ReceiptScanningCallbacks {

    /**
     * Filled in by BaseReceiptScanningFragmentInjector and read only by initViewModel to build the
     * shared view model.
     */
    @Inject
    ScanningViewModel.Factory viewModelFactory;

    /**
     * Null until initViewModel runs from onCreate; because it is scoped to the host activity,
     * sibling screens see the same images and receipt source.
     */
    protected ScanningViewModel viewModel;

    /** The member's account model: BaseFragment's viewModel, hidden here by the scanning one. */
    protected com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel getUserManager() {
        return super.viewModel;
    }

    /**
     * Optional view that subclasses may assign; showUploadError touches it only when it is
     * non-null.
     */
    protected View progressView;

    /**
     * Set by startFlow and called only after a successful upload; if startFlow never ran, a
     * completed upload is tracked but reported to no one.
     */
    private ReceiptScanningUploadCallback uploadCallback;

    /**
     * Raw map from period name to flag; applyLimitReached rewrites all five keys on every call
     * before sending it to tracking.
     */
    Map limitFlags = new HashMap();

    @Override
    protected void onCloseImageViewClicked(View view) {
        // With images captured, the quit dialog appears only for the two edge-detection variants;
        // other variants go to onPhysicalFlowCancelled, and with no images the flow exits at once.
        if (isFlowStarted()) {
            TipsExperiment step = viewModel.getEdgeDetectionVariant();
            if (step == TipsExperiment.EDGE_DETECTION || step == TipsExperiment.EXCLUDE_EDGE_DETECTION) {
                showQuitDialog();
            } else {
                onPhysicalFlowCancelled();
            }
        } else {
            exitFlow();
        }
    }

    protected void hideProgress() {
        // Clearing the cached receipt files and the view model's images together makes
        // isFlowStarted false again after any exit.
        CacheFileStore.clearReceiptCache(context);
        viewModel.clearReceiptImages();
    }

    protected void initViewModel() {
        // The guard keeps one instance per fragment; with no host activity the field stays null.
        if (viewModel == null && getHostActivity() != null) {
            viewModel = new ViewModelProvider(getHostActivity(), viewModelFactory).get(ScanningViewModel.class);
        }
    }

    protected void startFlow(ReceiptScanningUploadCallback event) {
        uploadCallback = event;
        applyDefaultSettings();
        // The upload starts only once the profile is delivered, and the observer is bound to this
        // fragment's lifecycle.
        getLiveData(false, true, true)
            .observe(this, (value) -> handleProfile((Profile) value));
    }

    protected void setScanCallback(ScanChannel callback) {
        viewModel.setReceiptCaptureMode(callback);
    }

    protected boolean hasCameraPermission() {
        return isPermissionGranted(Manifest.permission.CAMERA);
    }

    @Override
    public void onFlawSelected(SensorStatus flawType) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();

        // Reads the key written by onSaveInstanceState; a null saved value leaves the view model's
        // current source unchanged.
        if (savedInstanceState != null) {
            ReceiptType receiptType = (ReceiptType)
                savedInstanceState.getSerializable("ARG_RECEIPT_SCANNING_TYPE");
            if (receiptType != null) {
                viewModel.setReceiptSource(receiptType);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume; isReady answers true every time.
        setBackListener(BaseReceiptScanningFragment::isReady);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // May store null when no source was chosen, which the restore in onCreate tolerates.
        outState.putSerializable("ARG_RECEIPT_SCANNING_TYPE", viewModel.getReceiptSource());
    }

    protected boolean isFlowStarted() {
        // The flow counts as started once at least one image has been added; hideProgress resets
        // this.
        return viewModel.hasReceiptImages();
    }

    protected boolean isPhysicalType() {
        // Calling equals on the constant makes a null source give false instead of throwing.
        return ReceiptType.PHYSICAL.equals(viewModel.getReceiptSource());
    }

    /**
     * The picture taken or picked is kept for the upload, which the validation screen starts.
     */
    @Override
    public void onImageCaptured(Uri imageUri) {
        viewModel.addReceiptImage(imageUri);
        // The image is added before the next screen is presented so that screen finds it in the
        // shared view model.
        presentFragment(new ReceiptScanningValidationProgressFragment());
    }

    /** Adds the scanning method (the receipt type, NONE when none was chosen) that the upload sends as its type. */
    @Override
    protected Map getAnalyticsParams() {
        Map params = super.getAnalyticsParams();
        ReceiptType receiptType = viewModel.getReceiptSource();
        params.put(Keys.RECEIPT_SCANNING_METHOD, String.valueOf(receiptType == null ? ReceiptType.NONE : receiptType));
        return params;
    }

    protected String buildMessageKey(String message) {
        // For example "yearly_limit_reached" becomes "receipt_scan_yearly_limit_reached_message".
        return "receipt_scan_".concat(message).concat("_message");
    }

    protected String buildTitleKey(String message) {
        // For example "weekly_limit_reached" becomes "receipt_scan_weekly_limit_reached_title",
        // one of the exact keys applyLimitReached matches.
        return "receipt_scan_".concat(message).concat("_title");
    }

    @Override
    public void startScan() {
    }

    protected void onPermissionResult(boolean isGranted) {
        // A granted permission refreshes the host; a denied one ends the flow with the receipt
        // cache cleared.
        if (isGranted) {
            refreshHost();
        } else {
            exitFlow();
        }
    }

    /** Ends the receipt flow: its host activity finishes with the given result code. */
    protected void finishReceiptScanningActivity(int resultCode) {
        Activity activity = getHostActivity();
        // The result is set before exitFlow so the activity closes with it; with no host the flow
        // still exits, just without a result.
        if (activity != null) {
            activity.setResult(resultCode);
        }
        exitFlow();
    }

    /** Returns to the flow's previous screen, in the capture mode it was showing. */
    protected void goBackToPreviousFragment(ScanChannel tutorialType) {
        // The capture mode is set before going back so the previous screen reads the restored
        // mode.
        setScanCallback(tutorialType);
        goBack();
    }

    protected void resetProgress() {
        hideProgress();
    }

    protected void closeScreen() {
        finishActivity();
    }

    protected void resumeScanning() {
        viewModel.setScanningFlowEnabled(true);
        resetHostState();
    }

    protected void applyDefaultSettings() {
        // Runs at every flow start, so the failed-validation count starts at zero for each upload.
        preferences.setReceiptValidationFailedCount(0);
    }

    protected void clearErrors() {
        viewModel.handleFailedScan();
    }

    protected void applyLimitReached(String message, String limitDate) {
        // All five flags are reset first so a flag set by an earlier call cannot linger.
        limitFlags.put("yearly", false);
        limitFlags.put("monthly", false);
        limitFlags.put("weekly", false);
        limitFlags.put("daily", false);
        limitFlags.put("lifetime", false);
        // Only the five exact title keys set a flag; for example
        // "receipt_scan_weekly_limit_reached_title" sends weekly=true with the other four false.
        switch (message) {
            case "receipt_scan_yearly_limit_reached_title":
                limitFlags.put("yearly", true);
                break;
            case "receipt_scan_monthly_limit_reached_title":
                limitFlags.put("monthly", true);
                break;
            case "receipt_scan_daily_limit_reached_title":
                limitFlags.put("daily", true);
                break;
            case "receipt_scan_lifetime_limit_reached_title":
                limitFlags.put("lifetime", true);
                break;
            case "receipt_scan_weekly_limit_reached_title":
                limitFlags.put("weekly", true);
                break;
        }
        // An unmatched key leaves every flag false, so nothing is tracked.
        if (!limitFlags.containsValue(true)) {
            return;
        }
        viewModel.trackScanRequest(limitFlags, limitDate);
    }

    protected void onPhysicalFlowCancelled() {
        final ReceiptValidationState result = ReceiptValidationState.RECEIPT_CANCEL_PHYSICAL_FLOW;
        if (!isPhysicalType()) {
            return;
        }
    }

    protected void showUploadError(String code, String message, String endpoint, int statusCode) {
        final Activity activity = getHostActivity();
        // Nothing is shown or tracked once the host is finishing or destroyed; the case is only
        // logged.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
            // Welcome receipts get the one-button dialog and all others the two-button one.
            final DialogFragment dialog = createUploadErrorDialog();
            dialog.show(getChildFragmentManager(), "RECEIPT_SCANNING_ERROR_POPUP");

            // A BaseActivity host also gets the error code, message, endpoint and status; local
            // failures pass empty strings and -1.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showError(getTitle3(), code, message, endpoint, statusCode);
            }
            viewModel.trackReceiptUploadFailed();
        } else {
            Logger.debug("Scan", "not showImageUploadFailedDialog for some reason");
        }
    }

    private void onQuitConfirmed(View view) {
        // The scan state is reset before exitFlow clears the cache and finishes the activity.
        viewModel.resetScanState();
        exitFlow();
    }

    private void onQuitCancelled(View view) {
        // Staying in the flow changes no state and only tracks the camera as opened again.
        viewModel.trackReceiptCameraOpened();
    }

    private void onRetryClicked(View view) {
        // The limit banner's action resets the scan state and finishes the activity instead of
        // uploading again.
        resetAndExit();
    }

    private void resetAndExit() {
        viewModel.resetScanState();
        finishActivity();
    }

    private void openCameraFragment() {
        // Old images and cached files are cleared so the new capture starts from an empty list.
        hideProgress();

        presentFragment(NewReceiptScanningCameraFragment.newInstance());
    }

    private void onUploadCompleted() {
        // Images are cleared and the upload tracked before the callback runs, so the callback sees
        // empty image state.
        hideProgress();

        viewModel.trackReceiptUpload();

        if (uploadCallback != null) {
            uploadCallback.onUploadCompleted();
        }
    }

    private void exitFlow() {
        hideProgress();

        closeScreen();
    }

// Exit Flows

    private void showQuitDialog() {
        // Returns early when the fragment is not attached, since getChildFragmentManager throws in
        // that state.
        if (!isAdded() || isDetached()) return;
        BaseReceiptScanningFragment fragment = this;
        new GenericDialogFragment.Builder()
            // design
            .setIconResource(R.drawable.ic_exclamation)
            .setTitle(getTranslatedText("receipt_scanning_quit_popup_title"))
            // positive button
            .setPrimaryButtonTitle(getTranslatedText("receipt_scanning_quit_popup_primary_button"))
            .setPrimaryClickListener(view -> fragment.onQuitConfirmed(view))
            // negative button
            .setSecondaryButtonTitle(getTranslatedText("receipt_scanning_quit_popup_secondary_button"))
            .setSecondaryClickListener(view -> fragment.onQuitCancelled(view))
            .build()
            .show(getChildFragmentManager(), getClass().getSimpleName());

        // The close click is tracked after the dialog is shown, and only if it was shown.
        viewModel.trackReceiptCloseClicked();
    }

    private void showLimitReachedDialog(ApiResponse response) {
        // Only the first error is used; handleUploadResponse calls this only after checking the
        // list is not empty.
        final String errorType =
            response.errorResponse.getErrors().get(0).getType();
        String limitDate = response.errorResponse.getErrors().get(0).getData();
        final ScanningErrorModel errorModel = viewModel.getLimitError(errorType);
        // A limit type the view model has no model for falls back to the generic upload error,
        // with the type as the error code.
        if (errorModel == null) {
            showUploadError(errorType, response.errorResponseString, response.endpoint, response.httpCode);
            return;
        }
        // The failed scan is cleared, the limit tracked under the title key built from the error
        // type, and then the banner shown with the limit date.
        clearErrors();
        applyLimitReached(buildTitleKey(errorType), limitDate);
        showActionBanner(errorModel, limitDate, this::onRetryClicked);
    }

// Method to Start Upload Images Process

    private void startUploadImages(String userId) {
        Logger.debug("Scan", "ReceiptScanningValidationProgressFragment#startUploadImages");

        final Map params = getAnalyticsParams();
        params.put("user_id", userId);
        params.put("receipt_scanning_valid", String.valueOf(viewModel.hasStoredReceiptImages()));
        params.put("receipt_scanning_bypass", String.valueOf(true));

        final List uris = viewModel.getReceiptImageFiles();

        // When the files fail the check, nothing is sent and the generic error shows with code
        // "unknown_error" and status -1.
        if (!viewModel.areFilesValid(uris)) {
            showUploadError("unknown_error", "", "", -1);
            Logger.error("onUploadImageFailure", "verifyReceiptUris");
        } else {
            // Without the multipart upload the request carries the pictures as base64 "files".
            final Map request = buildUploadParams();
            final ArrayList<String> files = new ArrayList<>();
            try {
                // Each file is read whole into memory and encoded without line breaks, in list
                // order; one unreadable file aborts the whole upload with the generic error.
                for (Uri uri : (List<Uri>) uris) {
                    files.add(Base64.encodeToString(Files.readAllBytes(new File(uri.getPath()).toPath()), Base64.NO_WRAP));
                }
            } catch (IOException e) {
                showUploadError("unknown_error", "", "", -1);
                return;
            }
            request.put("files", files);
            uploadReceipt(request);
        }
    }

    private void retryUpload() {
        // The retry is tracked even when there is no host and nothing else happens.
        viewModel.trackReceiptRetry();
        Logger.debug("UI", "ReceiptScanningValidationProgressFragment#tryImageUploadAgain");
        FragmentActivity activity = getHostActivity();
        if (activity == null ||
            activity.getSupportFragmentManager() == null) {
            return;
        }
        // Detaching and re-attaching rebuilds this fragment's view hierarchy; no upload is started
        // here directly.
        activity.getSupportFragmentManager().beginTransaction()
            .detach(this)
            .attach(this)
            .commit();
    }

    private void uploadReceipt(Map params) {
        // Each call adds a new observation bound to this fragment, and every emitted response goes
        // to handleUploadResponse.
        viewModel.scanReceipt(params).observe(this, value -> handleUploadResponse((ApiResponse) value));
    }

    /**
     * Gets dialog to show upload error. Returns default error message dialog by default.
     */

    private DialogFragment createUploadErrorDialog() {
        if (viewModel.isWelcomeReceipt()) {
            return createWelcomeUploadErrorDialog();
        }

        return createDefaultUploadErrorDialog();
    }

    /**
     * Try again rebuilds the fragment and close resets and finishes; setCancelable(false) forces
     * the user to pick a button.
     */
    private DialogFragment createDefaultUploadErrorDialog() {
        BaseReceiptScanningFragment fragment = this;
        return new GenericDialogFragment.Builder()
            // design
            .setIconResource(R.drawable.ic_exclamation)
            .setTitle(getTranslatedText("receipt_validation_upload_error_popup_title"))
            .setDescription(getTranslatedText("receipt_validation_upload_error_popup_message"))
            // positive button
            .setPrimaryButtonTitle(getTranslatedText("receipt_validation_upload_error_popup_primary_button"))
            .setPrimaryClickListener(view -> fragment.onTryAgainClicked(view))
            // negative button
            .setSecondaryButtonTitle(getTranslatedText("receipt_validation_upload_error_popup_secondary_button"))
            .setSecondaryClickListener(view -> fragment.onCloseClicked(view))
            .setCancelable(false)
            .build();
    }

    /**
     * Returns dialog used on upload error for a welcome receipt.
     */

    private DialogFragment createWelcomeUploadErrorDialog() {
        BaseReceiptScanningFragment fragment = this;
        // Its only button clears the images and opens the camera screen; it cannot be dismissed
        // any other way.
        return new GenericDialogFragment.Builder()
            // design
            .setIconResource(R.drawable.ic_exclamation)
            .setTitle(getTranslatedText("welcome_receipt_upload_error_popup_title"))
            .setDescription(getTranslatedText("welcome_receipt_upload_error_popup_message"))
            // positive btn
            .setPrimaryButtonTitle(getTranslatedText("welcome_receipt_upload_error_popup_primary_button"))
            .setPrimaryClickListener(view -> fragment.onScanNewClicked(view))
            .setCancelable(false)
            .build();
    }

    private Map buildUploadParams() {
        final Map cachedParams = getAnalyticsParams();
        // Values are copied from the analytics map by key, so a missing key becomes a null value
        // in the request.
        final Object deviceId = cachedParams.get("device_id");
        final Object adId = cachedParams.get("advertising_id");
        final Object loc = cachedParams.get("locale");
        final Object scanningMethod = cachedParams.get("receipt_scanning_method");

        final Map params = new HashMap<String, Object>();
        params.put("device_id", deviceId);
        params.put("advertising_id", adId);
        params.put("locale", loc);
        // The scanning method is sent as "type", and "time" is the epoch milliseconds at the
        // moment of building.
        params.put("type", scanningMethod);
        params.put("bypassed", true);
        params.put("time", System.currentTimeMillis());

        return params;
    }

    private void handleUploadResponse(ApiResponse response) {
        // A failure with at least one parsed error goes to the limit banner or the dialog by its
        // first type; with none, it uses "unknown_error" with the raw body, endpoint and HTTP
        // code.
        if (response.isSuccessful()) {
            onUploadCompleted();
        } else {
            if (response.errorResponse != null &&
                !response.errorResponse.getErrors().isEmpty()) {
                if (viewModel.isLimitError(response.errorResponse.getErrors().get(0).getType())) {
                    showLimitReachedDialog(response);
                } else {
                    showUploadError(response.errorResponse.getErrors().get(0).getType(),
                        response.errorResponseString, response.endpoint, response.httpCode);
                }
            } else {
                showUploadError("unknown_error", response.errorResponseString, response.endpoint, response.httpCode);
            }
        }
    }

    private void handleProfile(Profile profile) {
        // Multi-image receipts send only the metadata map, while the other path reads the stored
        // files and uses the profile id.
        if (viewModel.isMultiImageReceipt()) {
            uploadReceipt(buildUploadParams());
        } else {
            startUploadImages(profile.getId());
        }
    }

    private void onTryAgainClicked(View view) {
        retryUpload();
    }

    private void onCloseClicked(View view) {
        resetAndExit();
    }

    private void onScanNewClicked(View view) {
        openCameraFragment();
    }

    private static boolean isReady() {
        // Always true, so the back listener never blocks.
        return true;
    }
}
