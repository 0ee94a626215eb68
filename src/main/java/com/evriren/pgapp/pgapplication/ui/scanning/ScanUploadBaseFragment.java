/*
 * Abstract scanning fragment that takes a captured code or image, sends it to the server through
 * the scan view model, and routes the reply to a success, queued or error screen. startScan
 * chooses the path: submit the pending code, or first decode a code from the cached bitmap, check
 * it locally, and then submit it. handleScanResult splits the reply, and onScanSuccess walks
 * ordered checks for PIN-code markets, the cash variant or gift box flows down to one screen.
 * handleScanError maps server error types to ScanningErrorCode values. Results arrive through
 * LiveData observers, and subclasses supply resumeScanning.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evriren.pgapp.api.models.ErrorResponse;
import com.evriren.pgapp.api.models.MilestoneCashBack;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.responses.ScanResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.ImageUtils;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackPaypalUnlinkedSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessWithNoCashFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashbackTrackerMilestoneScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.RedeemSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayActivity;
import com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayType;
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionPresenter;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.ScanValidationDialogFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ValidationSource;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessType;
import com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.ScanSuccessPampersCashFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.CelebrationType;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OcrResultStatus;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.pg.clubpampers.android.pl.R;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public abstract class ScanUploadBaseFragment extends ScanningBaseFragment {

    /**
     * Created by showScanProgressDialog and closed by dismissProgressDialog; it stays null if the
     * dialog was never shown.
     */
    private ScanValidationDialogFragment progressDialog;

    /**
     * Receives each response that reaches onScanSuccess, through recordScanResponse.
     */
    @Inject
    ValueRevolutionPresenter scanRecorder;

    /**
     * Turns the cached bitmap into PNG bytes before decoding, so those bytes can be sent with the
     * scan request that follows a valid decode.
     */
    @Inject
    ImageUtils imageCompressor;

    /**
     * Refreshed from ScanningSessionCache at the start of each startScan; the decode path and
     * putTraceAttributes read it.
     */
    private Bitmap scannedBitmap;

    /**
     * Chooses the path from the pending code. A real-time scan with a code sends the given image
     * bytes and upload paths. A scan that is not real-time and has a code sends the code alone.
     * With no code but a cached bitmap, the code is decoded first. With neither, nothing happens.
     * TextUtils.isEmpty treats a null code as empty.
     */
    void startScan(byte[] compressedBytes, RealTimeScanImageMetaData imageUploadPaths) {
        // Read before branching so the bitmap check and the decode trace see the current image.
        scannedBitmap = ScanningSessionCache.getInstance().getProductCodeBitmap();
        String pendingCode = scanViewModel.getScannedCode();


        if (scanViewModel.isRealTimeScan() && !TextUtils.isEmpty(pendingCode)) {
            submitScanRequest(compressedBytes, imageUploadPaths);
        } else if (!TextUtils.isEmpty(pendingCode)) {
            // The caller's bytes are dropped here: outside real-time scans only the code is
            // submitted.
            submitScanRequest(null, null);
        } else if (scannedBitmap != null) {
            decodeProductCodeFromBitmap();
        }
    }

    /**
     * Times decoding with a Firebase Performance trace, which putTraceAttributes starts, and
     * compresses the bitmap once. When the detectCode LiveData emits, it passes the trace, the
     * bytes and the decoded string to handleDecodedCode.
     */
    private void decodeProductCodeFromBitmap() {
        Trace trace = FirebasePerformance.getInstance().newTrace("productCodeDecodeTrace");
        putTraceAttributes(trace);
        // Compression quality comes from the view model; the bytes are kept for the upload after a
        // successful decode.
        byte[] byteArray = imageCompressor.compressToPng(scannedBitmap, scanViewModel.getImageCompressionQuality());

        scanViewModel.detectCode(scannedBitmap)
                .observe(this, (s) -> handleDecodedCode(trace, byteArray, (String) s));
    }

    /**
     * Stores the promo type and response on the view model before createScanSuccess is called. The
     * type is TRACKER, or NO_TRACKER when next scan is enabled.
     */
    private Fragment createTrackerScanFragment(ScanResponse body) {
        ScanSuccessType scanSuccessType = ScanSuccessType.TRACKER;

        if (viewModel.isNextScanEnabled()) {
            scanSuccessType = ScanSuccessType.NO_TRACKER;
        }
        scanViewModel.setPromoType(scanSuccessType);
        scanViewModel.setLatestScanResponse(body);
        return sessionHelper.createScanSuccess();
    }

    /**
     * Saves the raw error body, endpoint and HTTP code on the view model; a null response saves
     * nothing.
     */
    private void reportApiError(ApiResponse x) {
        if (x != null) {
            scanViewModel.setErrorResponse(new ErrorResponse(x.errorResponseString, x.endpoint, x.httpCode));
        }
    }

    private void recordScanResponse(ScanResponse body) {
        scanRecorder.handleScanResponse(body);

    }

    /**
     * True only for a non-null response inside the milestone range while reward progress is
     * available. createNextScanFragment tests the same two conditions, so a true result here means
     * it returns a screen and not null.
     */
    private boolean isTrackerEligible(ScanResponse body) {
        if (body == null) return false;
        return scanViewModel.isWithinMilestoneRange(body) && scanViewModel.isRewardProgressAvailable();
    }

    /**
     * Tags the trace with the bitmap width, height and byte count, then starts it. scannedBitmap
     * must be non-null, which startScan's bitmap branch ensures. Example: a 1080 by 1920 bitmap at
     * 4 bytes per pixel reports bytes as 8294400.
     */
    private void putTraceAttributes(Trace trace) {
        trace.putAttribute("x", String.valueOf(scannedBitmap.getWidth()));
        trace.putAttribute("y", String.valueOf(scannedBitmap.getHeight()));
        trace.putAttribute("bytes", String.valueOf(scannedBitmap.getByteCount()));

        Logger.debug("Scan", "productCodeDecodeTrace", "start");
        trace.start();
    }

    /**
     * Builds the request parameters, adds the cash-only flag, and submits them with the optional
     * image bytes and upload paths. The same params map goes to handleScanResult, which later
     * reads the code from it for the queued dialog and passes it to failure tracking.
     */
    private void submitScanRequest(byte[] compressedBytes, RealTimeScanImageMetaData imageUploadPaths) {
        Map params = scanViewModel.buildScanParams();
        // Example: a cash-variant user sends is_user_cash_only as "true", any other user as
        // "false".
        String isCashOnlyUser = viewModel.isCashVariant() ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
        params.put("is_user_cash_only", isCashOnlyUser);

        // When the view model forces an event emit, the shared session flag is cleared before the
        // request is sent.
        if (scanViewModel.isForceEventEmit())
            sharedViewModel.setSessionFlag(false);

        scanViewModel
                .submitScan(
                        params,
                        compressedBytes,
                        imageUploadPaths,
                        getTitle3()
                )
                .observe(this,
                        (result) -> handleScanResult(params, (ApiResponse) result)
                );
    }

    /**
     * Runs after local validation rejects a decoded code. It promotes the detected code to the
     * scanned code, uploads an OCR image record marked FAILURE with the user's locale, and when
     * the upload answers deletes the stored scan image through clearSessionState. Observing with
     * getViewLifecycleOwner requires the fragment's view to exist at this point.
     */
    private void submitCodeLookup() {
        final String code = scanViewModel.getDetectedCode();

        scanViewModel.setScannedCode(code);

        scanViewModel.uploadScanImage(scanViewModel.createOcrImageUploadRequest(
                        code,
                        analyticsHelper.getLocale(),
                        OcrResultStatus.FAILURE
                ))
                .observe(getViewLifecycleOwner(),
                        (result) -> clearSessionState((ApiResponse) result));
    }

    /**
     * Copies the special item, the multiple-rewards flag and the promotion code from analytics
     * into the view model, then builds the receipt flow screen. Analytics are read without a null
     * check, so the response must carry them.
     */
    private Fragment createBirthPackFragment(ScanResponse body) {

        if (sharedViewModel.isPendingSpecialItem()) {
            sharedViewModel.setPendingSpecialItem(true);
        }
        scanViewModel.setSpecialItem(body.getAnalytics().getSpecialItem());
        scanViewModel.setValidRmpScan(body.getAnalytics().isUnlockedMultipleRewards());
        scanViewModel.setSuccessEventId(body.getAnalytics().getPromotionCode());
        return sessionHelper.createReceiptNewFlow();
    }

    /**
     * Returns null outside the milestone range or when reward progress is unavailable. Callers
     * gate it with isTrackerEligible so that presentFragment gets a screen.
     */
    private Fragment createNextScanFragment(ScanResponse response) {
        if (scanViewModel.isWithinMilestoneRange(response) && scanViewModel.isRewardProgressAvailable()) {
            scanViewModel.setLatestScanResponse(response);
            scanViewModel.setPointsAdded(sharedViewModel.isCashbackEnabled());
            return sessionHelper.createReceiptScanSuccess();
        }
        return null;
    }

    /**
     * True only when analytics flag a new size and carry a product with a size. Each level is
     * null-checked, so missing data counts as "not new"; the response itself must be non-null.
     */
    private boolean isNewSizeScanned2(ScanResponse body) {
        return body.getAnalytics() != null
                && body.getAnalytics().isNewSizeScanned()
                && body.getAnalytics().getProduct() != null
                && body.getAnalytics().getProduct().getSize() != null;
    }

    /**
     * Splits the reply three ways. A successful body with no type is a completed scan. A
     * successful body of type "queued" is still being processed. Anything else goes to
     * handleScanError, including a null response, a failed call or any other type.
     */
    private void handleScanResult(Map params, ApiResponse apiResponse) {
        dismissProgressDialog();

        if (
                apiResponse != null
                        && apiResponse.isSuccessful()
                        && ((ScanResponse) apiResponse.data).getType() == null
        ) {
            // The ad hoc offer is updated before the success routing runs. Promo flags are reset
            // in both success branches but not on error.
            showAdhocMilestoneOffer(((ScanResponse) apiResponse.data));
            onScanSuccess(((ScanResponse) apiResponse.data));
            sharedViewModel.resetPromoFlags();

        } else if (apiResponse != null
                && apiResponse.isSuccessful()
                && ((ScanResponse) apiResponse.data).getType() != null
                && Objects.equals(((ScanResponse) apiResponse.data).getType(), "queued")
        ) {
            // The scan was queued by the server; tell the user it is still being processed.
            String transactionId = (String) params.get("code");
            // The transaction id shown is the code from the submitted params map, not a value from
            // the server.
            showTransactionInProgressDialog(transactionId, scanViewModel.getVerificationTitle());
            sharedViewModel.resetPromoFlags();
        } else {
            handleScanError(params, apiResponse);
        }

        // Reset on all three branches, errors included.
        scanViewModel.setLoading(false);
        scanViewModel.setScanningFlowEnabled(true);
    }

    /**
     * Ignores the upload result and deletes the stored scan image whatever the outcome.
     */
    private void clearSessionState(ApiResponse response) {
        scanViewModel.deleteScanImage();
    }

    /**
     * Goes to the home deep link destination and then finishes the host activity.
     */
    private void navigateHome() {
        navigateHome(DeepLinkDestination.HOME);
        finishActivity();
    }

    /**
     * A cash-only value of true reloads the profile to choose a cashback screen. False or null
     * shows the gift box success screen, because Boolean.TRUE.equals handles null.
     */
    private void handleGiftBoxResult(Boolean isCashOnly) {
        if (Boolean.TRUE.equals(isCashOnly)) {
            loadRewardState();
        } else {
            presentFragment(ScanningSuccessGiftBoxFragment.newInstance());
        }
    }

    /**
     * Chooses one screen from the refreshed profile. On failure the errors are listed. Otherwise
     * the first match wins: cashback progress, cashback, cashback milestone, gift box, or else the
     * no-cash success screen.
     */
    private void handleCashBackState(ProfileResult result) {
        if (!result.isSuccess()) {
            showErrorList(
                    getTitle3(),
                    result.getErrors(),
                    result.getErrorMessage(),
                    result.getEndpoint(),
                    result.getHttpCode()
            );
        } else if (scanViewModel.hasCashBackProgress() && isAdded()) {
            presentFragmentWithAnim(
                    CashBackPaypalUnlinkedSuccessFragment.newInstance(),
                    getDefaultTransition()
            );
        } else if (scanViewModel.hasCashBack()) {
            presentFragmentWithAnim(
                    CashBackScanSuccessFragment.newInstance(),
                    getDefaultTransition()
            );
        } else if (scanViewModel.hasCashBackMilestone()) {
            presentFragment(CashbackTrackerMilestoneScanSuccessFragment.newInstance());
        } else if (viewModel.isGiftBoxEnabled()) {
            presentFragment(ScanningSuccessGiftBoxFragment.newInstance());
        } else {
            presentFragment(CashBackScanSuccessWithNoCashFragment.newInstance());
        }
    }

    /**
     * Copies available points into the profile: the cash variant reads getAvailableDouble and
     * others read getAvailable. It is skipped when analytics are missing, but getPoints is not
     * null-checked, so analytics must carry points.
     */
    private void applyRewardPoints(ScanResponse response, Profile profile) {
        if (response.getAnalytics() == null) return;
        double availablePoints = viewModel.isCashVariant()
                ? response.getAnalytics().getPoints().getAvailableDouble()
                : response.getAnalytics().getPoints().getAvailable();
        profile.setRewardPoint(availablePoints);
    }

    /**
     * Closes the terms dialog, then fetches the current profile and passes the result to
     * handleCashBackState.
     */
    private void loadRewardState() {
        dismissTncDialog();
        viewModel.fetchCurrentProfile()
                .observe(
                        this,
                        result -> handleCashBackState(((ProfileResult) result))
                );
    }

    /**
     * Stops the decode trace with the decoded code as an attribute, validates and processes the
     * code, and only then clears the bitmap from ScanningSessionCache.
     */
    private void handleDecodedCode(final Trace trace, byte[] compressedBytes, final String code) {
        if (trace != null) {
            trace.putAttribute("codeDecoded", code);
            trace.stop();
            Logger.debug("Scan", "productCodeDecodeTrace", "stop");
        }
        validateAndProcessCode(code, compressedBytes);
        ScanningSessionCache.getInstance().clearProductCodeBitmap();
    }

    /**
     * Does nothing once the fragment is detached. A code that fails local validation closes the
     * progress dialog, goes through an OCR failure upload, and is reported as a local validation
     * error. A valid code becomes the scanned code, scanning resumes, and the scan is submitted
     * with the PNG bytes but no upload paths.
     */
    private void validateAndProcessCode(final String scanCode, byte[] compressedBytes) {
        if (getActivity() == null) return;

        if (!viewModel.validateCode(scanCode).isValid()) {
            dismissProgressDialog();
            // Must come before submitCodeLookup, which reads the code back with getDetectedCode.
            scanViewModel.setDetectedCode(scanCode);
            submitCodeLookup();
            setScanOutcome(ValidationSource.LOCAL_VALIDATION);
            return;
        }

        scanViewModel.setScannedCode(scanCode);
        resumeScanning();
        submitScanRequest(compressedBytes, null);
    }

    /**
     * Closes the progress dialog, requests profile data and copies the scan's points into it when
     * it arrives, resets the feed flag and records the response. It then goes home if success
     * screens are skipped, or routes the response.
     */
    protected void onScanSuccess(final ScanResponse response) {
        dismissProgressDialog();
        // The points update is asynchronous; the routing below does not wait for it.
        getLiveData(
                false,
                false,
                true)
                .observe(this, (result) -> applyRewardPoints(response, (Profile) result));

        sharedViewModel.resetFeedFlag();
        recordScanResponse(response);

        if (scanViewModel.shouldSkipScanSuccess()) {
            navigateHome();
            return;
        }
        routeRegularScanResponse(response);
    }

    /**
     * PIN-code markets use the celebration chain and the cash variant uses the value revolution
     * chain. Everyone else waits for the cashback events LiveData to choose between gift box and
     * cashback screens.
     */
    private void routeRegularScanResponse(ScanResponse response) {

        boolean isPinCode = scanViewModel.isPinCodeMarket();
        if (isPinCode) {
            showCelebrationOrDefault(response);
            return;
        }

        if (viewModel.isCashVariant()) {
            routeValueRevolutionResponse(response);
        } else {
            viewModel.getCashbackEvents()
                    .observe(
                            getViewLifecycleOwner(),
                            isCashOnly -> handleGiftBoxResult((Boolean) isCashOnly)
                    );
        }
    }

    /**
     * The first match wins, in this order: preemies donation, RAF, first scan, birth pack or
     * multiple rewards, T-shirt gift (when enabled), and otherwise routeStandardScanResult.
     */
    private void showCelebrationOrDefault(ScanResponse response) {
        if (scanViewModel.shouldShowPreemiesDonation(response)) {
            showCelebrationScreen(CelebrationType.PREEMIES_CELEBRATION, response);
        } else if (scanViewModel.isRafScan(response)) {
            showCelebrationScreen(CelebrationType.RAF, response);
        } else if (scanViewModel.shouldShowFirstScan(response)) {
            showCelebrationScreen(CelebrationType.FIRST_SCAN, response);
        } else if (response.isBirthPack() || response.isUnlockedMultipleRewards()) {
            presentFragment(createBirthPackFragment(response));
        } else if (scanViewModel.isTShirtGiftEnabled() && response.isTshirt()) {
            scanViewModel.setLatestScanResponse(response);
            presentFragment(sessionHelper.createTshirtScanSuccess());
        } else {
            routeStandardScanResult(response);
        }
    }

    /**
     * The first match wins, in this order: new size, milestone tracker, next-scan bonus (unless
     * the new success screen is on), bonus celebration, promo scan, next-scan tracker, preemies
     * donation, else the default screen. Example: a promo scan that also has a new size shows the
     * new size screen, because that check comes first.
     */
    private void routeStandardScanResult(ScanResponse response) {
        if (scanViewModel.isScanSizeEnabled() && isNewSizeScanned2(response)) {
            showNewSizeScreen(response);
        } else if (isTrackerEligible(response)) {
            // isTrackerEligible has already confirmed the conditions, so createNextScanFragment
            // returns a screen here, not null.
            presentFragment(createNextScanFragment(response));
        } else if (response.isNextScanBonus() && !scanViewModel.isNewScanSuccess()) {
            scanViewModel.setLatestScanResponse(response);
            scanViewModel.setPromoType(ScanSuccessType.SCAN_SUCCESS_BONUS_SOON);
            presentFragment(sessionHelper.createScanSuccess());
        } else if (scanViewModel.shouldShowBonusCelebration(response)) {
            showCelebrationScreen(CelebrationType.BONUS_CELEBRATION, response);
        } else if (response.isPromoScan()) {
            scanViewModel.setLatestScanResponse(response);
            scanViewModel.updatePromoType(response);
            presentFragment(sessionHelper.createScanSuccess());
        } else if (viewModel.isNextScanEnabled()) {
            presentFragment(createTrackerScanFragment(response));
        } else if (scanViewModel.isPreemiesDonation(response)) {
            showCelebrationScreen(CelebrationType.PREEMIES_CELEBRATION, response);
        } else {
            showDefaultScreen(response);
        }
    }

    /**
     * Opens with the same checks as showCelebrationOrDefault. Tracker and new-size screens follow
     * only when isNoTracker is false, with the tracker checked before size, which is the reverse
     * of routeStandardScanResult. Then come bonus celebration and preemies donation. The last step
     * shows the default screen when referrals are enabled, and RedeemSuccessFragment otherwise.
     */
    private void routeValueRevolutionResponse(ScanResponse response) {
        if (scanViewModel.shouldShowPreemiesDonation(response)) {
            showCelebrationScreen(CelebrationType.PREEMIES_CELEBRATION, response);
        } else if (scanViewModel.isRafScan(response)) {
            showCelebrationScreen(CelebrationType.RAF, response);
        } else if (scanViewModel.shouldShowFirstScan(response)) {
            showCelebrationScreen(CelebrationType.FIRST_SCAN, response);
        } else if (response.isBirthPack() || response.isUnlockedMultipleRewards()) {
            presentFragment(createBirthPackFragment(response));
        } else if (!scanViewModel.isNoTracker() && isTrackerEligible(response)) {
            presentFragment(createNextScanFragment(response));
        } else if (
                !scanViewModel.isNoTracker()
                        && scanViewModel.isScanSizeEnabled()
                        && isNewSizeScanned2(response)
        ) {
            showNewSizeScreen(response);
        } else if (scanViewModel.shouldShowBonusCelebration(response)) {
            showCelebrationScreen(CelebrationType.BONUS_CELEBRATION, response);
        } else if (scanViewModel.isPreemiesDonation(response)) {
            showCelebrationScreen(CelebrationType.PREEMIES_CELEBRATION, response);
        } else if (viewModel.isReferralFeatureEnabled()) {
            showDefaultScreen(response);
        } else {
            presentFragment(RedeemSuccessFragment.newInstance());
        }
    }

    /**
     * When the new success screen is on, the DEFAULT_CASE celebration is shown. Otherwise the cash
     * variant gets the cash success fragment and PIN-code markets get the tracker screen. If none
     * of these apply, no screen is presented.
     */
    private void showDefaultScreen(ScanResponse response) {
        if (scanViewModel.isNewScanSuccess()) {
            showCelebrationScreen(CelebrationType.DEFAULT_CASE, response);
        } else if (viewModel.isCashVariant()) {
            presentFragment(ScanSuccessPampersCashFragment.create());
        } else if (scanViewModel.isPinCodeMarket()) {
            presentFragment(createTrackerScanFragment(response));
        }
    }

    /**
     * Stores the response and celebration type on the view model before the receipt success screen
     * is built. Manual user-tagging scans, judged from the no-points flag, push that screen; all
     * others present it.
     */
    private void showCelebrationScreen(CelebrationType celebrationType, ScanResponse response) {
        scanViewModel.setLatestScanResponse(response);
        scanViewModel.setSuccessCase(celebrationType);
        boolean showAlertPointDialog = scanViewModel.isManualUserTaggingScan(response.isNoPointsEarned());

        if (showAlertPointDialog) {
            pushFragment(sessionHelper.createReceiptScanSuccess());
        } else {
            presentFragment(sessionHelper.createReceiptScanSuccess());
        }

    }

    /**
     * With the new success screen on, a size change shows the SIZE_CHANGE celebration. Otherwise
     * the response is stored and the scan screen from sessionHelper is presented.
     */
    private void showNewSizeScreen(ScanResponse response) {
        if (scanViewModel.isNewScanSuccess()) {
            showCelebrationScreen(CelebrationType.SIZE_CHANGE, response);
        } else {
            scanViewModel.setLatestScanResponse(response);
            presentFragment(sessionHelper.createScanScreen());
        }
    }

    /**
     * Subclass hook, called once a decoded code passes local validation and just before the scan
     * is submitted.
     */
    protected abstract void resumeScanning();

    /**
     * Shows the validation dialog for the current scanned code under the view model's popup tag,
     * and only while the fragment is attached. Any exception from creating or showing it is logged
     * and not rethrown.
     */
    protected void showScanProgressDialog() {
        if (isAdded()) {
            try {
                progressDialog = ScanValidationDialogFragment.Companion.newInstance(
                        scanViewModel.getScannedCode()
                );
                progressDialog.show(getParentFragmentManager(), scanViewModel.getPopupTag());
            } catch (Exception exception) {
                Logger.errorException(
                        scanViewModel.getPopupTag(),
                        exception
                );
            }
        }
    }

    /**
     * Passes the error source to the view model; both local validation failures and API errors
     * arrive here.
     */
    void setScanOutcome(ValidationSource validationSource) {
        scanViewModel.handleScanError(validationSource);
    }

    /**
     * Disables retry and stores the code with its message before the attach check, so the view
     * model keeps them even when no dialog can be shown. The dialog cannot be cancelled; its
     * primary button re-enables retry and closes the host screen.
     */
    protected void showTransactionInProgressDialog(String transactionId, String message) {
        scanViewModel.setRetryEnabled(false);
        scanViewModel.putCode(transactionId, message);
        if (!isAdded()) {
            Logger.debug("UI", "unable to show buildTransactionInProgressDialog due to not isAdded");
            return;
        }

        GenericDialogFragment.Builder builder = new GenericDialogFragment.Builder();
        // Title, description and button text come from translation keys; the description uses the
        // book font.
        builder.setTitle(getTranslatedText2("always_on_scan_dialog_title"))
                .setDescription(getTranslatedText2("always_on_scan_dialog_description"))
                .setPrimaryButtonTitle(getTranslatedText2("always_on_scan_dialog_cta"))
                .setPrimaryClickListener(this::onRetryScan)
                .setSecondaryClickListener(ScanUploadBaseFragment::onDialogDismiss)
                .setCancelable(false)
                .setDismissable(true)
                .setDescriptionFontStyle(R.string.book_font);

        if (isAdded()) {
            builder.build().show(getParentFragmentManager(), "GenericFailureDialogFragmentTransactionInProgress");
        }
    }

    /**
     * Re-enables retry before the host screen is closed.
     */
    private void onRetryScan(View view) {
        scanViewModel.setRetryEnabled(true);
        closeHostScreen();
    }

    private static void onDialogDismiss(View view) {

    }

    /**
     * Returns early if any level of the cashback milestone chain is missing or the list is empty.
     * Otherwise it marks only the first milestone whose offer type is "Adhoc" as updated in the
     * feed. Example: types [Standard, Adhoc, Adhoc] update only index 1.
     */
    protected void showAdhocMilestoneOffer(final ScanResponse scanResponse) {
        if (scanResponse == null
                || scanResponse.getAnalytics() == null
                || scanResponse.getAnalytics().getCashBack() == null
                || scanResponse.getAnalytics().getCashBack().getMilestone() == null
                || scanResponse.getAnalytics().getCashBack().getMilestone().isEmpty()) {
            return;
        }
        List<MilestoneCashBack> adhocMilestoneList = scanResponse.getAnalytics().getCashBack().getMilestone();

        for (int i = 0; i < adhocMilestoneList.size(); i++) {
            if ("Adhoc".equals(adhocMilestoneList.get(i).getOfferType())) {
                ActiveOfferAdapter.ActiveOfferItem offer =
                        new ActiveOfferAdapter.ActiveOfferItem(
                                adhocMilestoneList.get(i),
                                null
                        );
                viewModel.updateFeedItemState(offer, true);
                break;
            }
        }
    }

    /**
     * Dismisses only after a scan request has been sent and the dialog exists; before that, the
     * dialog stays open.
     */
    protected void dismissProgressDialog() {
        if (
                scanViewModel.isScanRequestSent() && progressDialog != null
        ) {
            progressDialog.dismiss();
        }
    }


    /**
     * Takes the first error available: getError(), then the first of getErrors(), then an empty
     * Error. It saves the raw error on the view model and tracks the failure. It then maps the
     * error type to a ScanningErrorCode and reports an API_RESPONSE outcome.
     */
    protected void handleScanError(Map params, ApiResponse response) {
        dismissProgressDialog();

        // Fallback used when the response has neither a single error nor an error list.
        ApiResponse.ErrorResponse.Error error = new ApiResponse.ErrorResponse.Error();

        if (
                response != null
                        && response.errorResponse != null
                        && response.errorResponse.getError() != null

        ) {
            error = response.errorResponse.getError();

        } else if (
                response != null
                        && response.errorResponse != null
                        && !response.errorResponse.getErrors().isEmpty()

        ) {
            error = (ApiResponse.ErrorResponse.Error) response.errorResponse.getErrors().get(0);
        }

        reportApiError(response);

        // Example: a null response is tracked with HTTP code -1 and an empty body. Unknown errors
        // are tracked with the real code and body, and all other errors without them.
        if (response == null) {
            scanViewModel.trackScanFailureWithDetails(
                    getTitle3(),
                    error.getType(),
                    scanViewModel.getProductName(),
                    params,
                    -1,
                    ""
            );
        } else if (scanViewModel.isUnknownError(error)) {
            scanViewModel.trackScanFailureWithDetails(
                    getTitle3(),
                    error.getType(),
                    scanViewModel.getProductName(),
                    params,
                    response.httpCode,
                    response.errorResponseString
            );
        } else {
            scanViewModel.trackScanFailure(
                    getTitle3(),
                    error.getType(),
                    scanViewModel.getProductName(),
                    params
            );
        }

        // Suspended accounts go to the generic API error handler and skip both the error code
        // mapping and the outcome report.
        if ("suspended".equals(error.getType())) {
            handleApiError(getTitle3(), response);
            return;
        }

        // Daily, weekly, monthly and yearly limits also store the remaining count. The other known
        // types only set the code, and any type not listed becomes INVALID_CODE.
        switch (error.getType()) {
            case "daily_limit_reached":
                scanViewModel.setScanErrorType(ScanningError.ScanningErrorCode.DAILY_LIMIT_EXCEEDED);
                scanViewModel.setScanLimit(error.getRemaining());
                break;
            case "weekly_limit_reached":
                scanViewModel.setScanErrorType(ScanningError.ScanningErrorCode.WEEKLY_LIMIT_REACHED);
                scanViewModel.setScanLimit(error.getRemaining());
                break;
            case "monthly_limit_reached":
                scanViewModel.setScanErrorType(ScanningError.ScanningErrorCode.MONTHLY_LIMIT_REACHED);
                scanViewModel.setScanLimit(error.getRemaining());
                break;
            case "yearly_limit_reached":
                scanViewModel.setScanErrorType(ScanningError.ScanningErrorCode.YEARLY_LIMIT_REACHED);
                scanViewModel.setScanLimit(error.getRemaining());
                break;
            case "life_time_limit_reached":
                scanViewModel.setScanErrorType(ScanningError.ScanningErrorCode.LIFE_TIME_LIMIT_REACHED);
                break;
            case "promotion_expired":
                scanViewModel.setScanErrorType(ScanningError.ScanningErrorCode.PROMOTION_EXPIRED);
                break;
            case "promo_scan_exceeded_limit":
                scanViewModel.setScanErrorType(ScanningError.ScanningErrorCode.PROMO_SCAN_EXCEEDED_LIMIT);
                break;
            case "code_already_used":
                scanViewModel.setScanErrorType(ScanningError.ScanningErrorCode.CODE_ALREADY_USED);
                break;
            case "user_tag_not_completed":
                scanViewModel.setScanErrorType(ScanningError.ScanningErrorCode.USER_TAG_NOT_COMPLETED);
                break;
            case "birthpack_disabled":
                scanViewModel.setScanErrorType(ScanningError.ScanningErrorCode.BIRTH_PACK_DISABLED);
                break;
            case "code_out_of_region":
                // Out-of-region codes open the abroad overlay, clear the codes and return without
                // reporting a scan outcome.
                ErrorOverlayActivity.start(getActivity(), ErrorOverlayType.SCAN_ABROAD);
                scanViewModel.clearCodes();
                return;
            default:
                scanViewModel.setScanErrorType(ScanningError.ScanningErrorCode.INVALID_CODE);
                break;
        }
        // Reached after every mapped type, once the error type and any limit are set on the view
        // model.
        setScanOutcome(ValidationSource.API_RESPONSE);
    }


}
