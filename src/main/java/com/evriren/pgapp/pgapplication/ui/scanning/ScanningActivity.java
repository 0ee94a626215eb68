/*
 * Hosts the scanning flow and chooses its first screen. The static start methods put an entry-mode
 * extra on an intent and launch it for a result with a bottom-up animation. onCreate reads the
 * guide extra, sets up camera-permission checks and the shared ScanningViewModel, subscribes to
 * close and receipt-history events, then starts fragment navigation. createFragmentAt picks the
 * root from the intent, the guide string, view-model state and feature flags. Receipt push results
 * travel from setHistoryReceipt through view-model LiveData to handleReceiptError, then through
 * profile and last-receipt fetches to showResultFragment.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.models.LastReceiptResponse;
import com.evriren.pgapp.api.models.LastReceiptTransactionHistory;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity;
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination;
import com.evriren.pgapp.pgapplication.ui.home.feed.AlreadyUsedWelcomeReceiptFragment;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraPermissionMissingFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateHelpOverlayFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.ScanStatusFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanNavigator;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningValidationProgressFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.CameraPermissionFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.CameraImageReviewFragment;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.TransactionHistoryUpdatePushModel;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.scansuccess.ScanSuccessFragment;
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;
import com.ncapdevi.fragnav.FragNavTransactionOptions;
import com.pg.clubpampers.android.pl.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

public class ScanningActivity extends ContainerActivity {

    /**
     * Carries either a raw string (startWithReceiptHistory) or a LastReceiptTransactionHistory
     * (startWithReceiptSuccess); readers tell the two apart by type.
     */
    private static final String ARG_LAST_RECEIPT_TRANSACTION_HISTORY = "ARG_LAST_RECEIPT_TRANSACTION_HISTORY";
    private static final String ARG_PROFILE = "ARG_PROFILE";
    private static final String ARG_RECEIPT_SCANNING_SUCCESS_ORIGIN = "ARG_RECEIPT_SCANNING_SUCCESS_ORIGIN";
    /**
     * Key for the guide string; startWithGuide writes it and onCreate reads it into startGuide.
     */
    private static final String ARG_SRTART_GUIDE = "ARG_SRTART_GUIDE";
    private static final String ARG_START_DIAPERS_GUIDE = "ARG_START_DIAPERS_GUIDE";
    private static final String ARG_START_WIPES_GUIDE = "ARG_START_WIPES_GUIDE";
    private static final String ARG_PREEMIES_DONATION = "ARG_PREEMIES_DONATION";
    private static final String ARG_DISABLE_INTRO_SCREEN = "ARG_DISABLE_INTRO_SCREEN";

    /**
     * Created in onCreate; hasCameraPermission depends on it being set first.
     */
    protected RxPermissions permissionRequester;
    @Inject
    ScanningViewModel.Factory viewModelFactory;
    public ScanningViewModel viewModel;
    @Inject
    ReceiptScanNavigator.Builder receiptFragmentFactory;
    /**
     * Built in initViewModel only for a cash-back market; createReceiptFragment reads it, so the
     * receipt paths rely on that market.
     */
    ReceiptScanNavigator receiptFlow;

    /**
     * Raw guide string from the intent, or null when the activity is started without one. It is
     * matched exactly against the diapers and wipes keys, and by prefix and suffix for the welcome
     * receipt.
     */
    private String startGuide;
    /**
     * Set to true when an intro or preselector screen is chosen as root; isGuideShown and
     * setGuideShown expose it.
     */
    private boolean guideShown = false;

    /**
     * The string goes under the same key as the serialized receipt; initViewModel reads it with
     * getStringExtra and adds a scan fragment for it.
     */
    public static void startWithReceiptHistory(FragmentActivity activity, String receiptHistoryString) {
        Intent intent = new Intent(activity, ScanningActivity.class);
        intent.putExtra(ARG_LAST_RECEIPT_TRANSACTION_HISTORY, receiptHistoryString);
        startActivityWithAnimation(activity, intent);
    }

    /**
     * Stored as Serializable, so createFragmentAt recognises it and builds the receipt result
     * screen, while getStringExtra returns null for this non-string value and initViewModel adds
     * no scan fragment.
     */
    public static void startWithReceiptSuccess(FragmentActivity activity,
                                               LastReceiptTransactionHistory lastReceiptTransactionHistory,
                                               Profile profile, ScanningPromoDisplayType entryPoint) {
        Intent intent = new Intent(activity, ScanningActivity.class);
        intent.putExtra(ARG_LAST_RECEIPT_TRANSACTION_HISTORY, lastReceiptTransactionHistory);
        intent.putExtra(ARG_PROFILE, profile);
        intent.putExtra(ARG_RECEIPT_SCANNING_SUCCESS_ORIGIN, entryPoint);
        startActivityWithAnimation(activity, intent);
    }


    /**
     * Adds ScanningErrorFragment straight to the support fragment manager, outside the navigation
     * controller, before the pre-scan or guide root is returned.
     */
    private void showInitialFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(ScanningErrorFragment.newInstance(),
                        ScanningErrorFragment.class.getSimpleName())
                .commit();
    }

    /**
     * Uses add, so the scan fragment sits on top of whatever is already in the container; the
     * status-flow flag picks between the status screen and the validation screen.
     */
    private void replaceWithScanFragment(String profileId, String receiptHistoryString) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (featureFlags.isStatusFlowEnabled()) {
            fragmentManager.beginTransaction()
                    .add(ScanStatusFragment.Companion.newInstance(profileId, receiptHistoryString),
                            ScanStatusFragment.class.getSimpleName())
                    .commit();
        } else {
            fragmentManager.beginTransaction()
                    .add(ScanValidationFragment.Factory.newInstance(profileId, receiptHistoryString),
                            ScanValidationFragment.class.getSimpleName())
                    .commit();
        }
    }

    /**
     * The index is ignored. Checks run in a fixed order and the first match wins: a serialized
     * receipt, then a welcome-receipt guide, then a seen tutorial, then the status-flow flag.
     * Example: startGuide "ARG_WELCOME_RECEIPT_FLOW_GUIDE_ALREADY_SCANNED" with no receipt extra
     * marks a welcome receipt and returns AlreadyUsedWelcomeReceiptFragment.
     */
    @Override
    protected Fragment createFragmentAt(int index) {
        // A receipt's result opened from home (startWithReceiptSuccess) shows as the result push shows it
        Object receiptResult = getIntent().getSerializableExtra(ARG_LAST_RECEIPT_TRANSACTION_HISTORY);
        if (receiptResult instanceof LastReceiptTransactionHistory) {
            // The rewarded flag both picks the result screen and is stored on the view model for
            // later steps.
            boolean rewarded = viewModel.handleReceiptStatus((LastReceiptTransactionHistory) receiptResult,
                    (Profile) getIntent().getSerializableExtra(ARG_PROFILE));
            viewModel.setReceiptScanSuccessful(rewarded);
            return createReceiptFragment(rewarded, (LastReceiptTransactionHistory) receiptResult);
        }
        // The welcome-receipt guides (home card, deep links) open the welcome receipt's camera
        if (startGuide != null && startGuide.startsWith("ARG_WELCOME_RECEIPT_FLOW_GUIDE")) {
            viewModel.setWelcomeReceipt(true);
            return startGuide.endsWith("_ALREADY_SCANNED") ? new AlreadyUsedWelcomeReceiptFragment()
                    : new CameraPermissionFragment();
        }
        if (viewModel.isScanTutorialSeen()) {
            return createPreScanFragment();
        }
        if (featureFlags.isStatusFlowEnabled()) {
            return createCameraFragment();
        } else {
            return createGuideFragment();
        }
    }

    /**
     * When the intro should show, there are three cases: real-time scan with the pager flow gives
     * the preselector, real-time scan without it gives the help overlay, and no real-time scan
     * gives the preselector. Otherwise the window resizes for the keyboard, stored codes are
     * cleared and the no-wipes preselector is used.
     */
    private Fragment createPreScanFragment() {
        showInitialFragment();
        if (viewModel.shouldShowScanIntro()) {
            guideShown = true;
            if (viewModel.isRealTimeScanAvailable()) {
                return viewModel.isPagerFlowEnabled() ? ScanningPreselectorFragment
                        .newInstance() : QRScanningUpdateHelpOverlayFragment
                        .newInstance(true);
            }
            return ScanningPreselectorFragment.newInstance();
        } else {
            setSoftInputAdjust();
            viewModel.clearCodes();
            return ScanningNoWipesPreselectorFragment.newInstance();
        }
    }

    private Fragment createCameraFragment() {
        // Without the pager flow the help overlay opens and the camera permission is not checked.
        return viewModel.isPagerFlowEnabled() ? createCameraOrPermissionFragment() : QRScanningUpdateHelpOverlayFragment
                .newInstance(true);
    }

    private Fragment createReceiptFragment(boolean isRewarded,
                                           LastReceiptTransactionHistory lastReceiptTransactionHistory) {
        return receiptFlow.createScanFragment(isRewarded, lastReceiptTransactionHistory);
    }

    private Fragment createCameraOrPermissionFragment() {

        // The permission-missing screen appears only when camera access is not granted and the
        // permission has never been asked; granted, or asked before and denied, both open the
        // camera fragment.
        if (hasCameraPermission() || !preferences.isCameraPermissionNeverAsked()) {
            return QRScanningUpdateCameraFragment.newInstance();
        }

        return QRScanningUpdateCameraPermissionMissingFragment
                .newInstance();
    }

    /**
     * An explicit diapers or wipes guide jumps to the first or second capture step. Otherwise a
     * seen tutorial goes to the view model's first-step pager, and an unseen one is marked shown
     * and routed like the pre-scan intro.
     */
    private Fragment createGuideFragment() {
        showInitialFragment();
        if (ARG_START_DIAPERS_GUIDE.equals(startGuide)) {
            return CodeCapturePagerFragment.newInstance(ScanStep.FIRST);
        } else if (ARG_START_WIPES_GUIDE.equals(startGuide)) {
            return CodeCapturePagerFragment.newInstance(ScanStep.SECOND);
        } else {
            if (viewModel.isScanTutorialSeen()) {
                return viewModel.createCodeCapturePager(ScanStep.FIRST);
            } else {
                viewModel.markScanIntroShown();
                guideShown = true;
                if (viewModel.isRealTimeScanAvailable()) {
                    return viewModel.isPagerFlowEnabled() ? ScanningPreselectorFragment
                            .newInstance() : createCameraFragment();
                } else {
                    return ScanningPreselectorFragment.newInstance();
                }
            }
        }
    }

    public static void start(FragmentActivity activity) {
        Intent intent = new Intent(activity, ScanningActivity.class);
        startActivityWithAnimation(activity, intent);
    }

    public static void startWithGuide(FragmentActivity activity, String startGuide) {
        Intent intent = new Intent(activity, ScanningActivity.class);
        intent.putExtra(ARG_SRTART_GUIDE, startGuide);
        startActivityWithAnimation(activity, intent);
    }

    /**
     * While the validation progress screen is current, the latest receipt is fetched again instead
     * of using the push. Otherwise the base class handles it, through super, so the override of
     * setHistoryReceipt below is not re-entered.
     */
    private void handleReceiptError(TransactionHistoryUpdatePushModel historyResult) {
        if (fragNavController
                .getCurrentFrag() instanceof ReceiptScanningValidationProgressFragment) {
            viewModel.setAwaitingReceiptPush(true);
            // Each call adds another observer tied to this activity's lifecycle.
            userViewModel.fetchProfileWithFlag(false)
                    .observe(this,
                            result -> processReceiptResult((ProfileResult) result));
        } else {
            super.setHistoryReceipt(historyResult);
        }

    }

    private void observeLastReceipt(
            ProfileResult result) {
        // Also adds an observer on every call; LiveData removes it when the activity is destroyed.
        viewModel.getLastTransactionHistory().observe(this,
                lastReceiptResponseApiResponse -> handleLastReceiptResponse(result,
                        lastReceiptResponseApiResponse));
    }

    private void processReceiptResult(ProfileResult profileResult) {
        // Both branches observe the last receipt; only a successful profile fetch with a non-null
        // profile and an already successful scan marks the scan successful again.
        if (profileResult.isSuccess() && profileResult.getProfile() != null &&
                viewModel.isReceiptScanSuccessful()) {
            observeLastReceipt(profileResult);
            viewModel.setReceiptScanSuccessful(true);
        } else {
            observeLastReceipt(profileResult);
        }
    }

    private void handleLastReceiptResponse(ProfileResult profileResult,
                                           ApiResponse<LastReceiptResponse> lastReceiptResponseApiResponse) {
        // Defaults used when any check fails: not rewarded, with an empty history, so a result
        // screen is still shown.
        boolean isRewardApplicable = false;
        LastReceiptTransactionHistory receiptTransactionHistory = new LastReceiptTransactionHistory();
        if (lastReceiptResponseApiResponse.isSuccessful() &&
                lastReceiptResponseApiResponse.data != null &&
                lastReceiptResponseApiResponse.data.getTransactions() != null &&
                !lastReceiptResponseApiResponse.data.getTransactions().isEmpty() &&
                profileResult.isSuccess()) {

            // Only the first transaction counts; with transactions [A, B], A alone decides the
            // reward.
            receiptTransactionHistory = lastReceiptResponseApiResponse.data
                    .getTransactions().get(0);

            isRewardApplicable =
                    viewModel.handleReceiptStatus(receiptTransactionHistory,
                            profileResult.getProfile());
        }
        showResultFragment(isRewardApplicable, receiptTransactionHistory);
    }

    /**
     * Closes through finishFlow, so the session cache is cleared as well.
     */
    private void onFinishRequested(Void event) {
        finishFlow();
    }

    private void observeFinish() {
        viewModel.getCloseEvent().observe(this, this::onFinishRequested);
    }

    private void observeScanError() {
        // Receipt pushes are observed only when the receipt flow is enabled; otherwise values
        // posted by setHistoryReceipt reach no observer here.
        if (featureFlags.isReceiptFlowEnabled()) {
            viewModel.getReceiptHistory().observe(this,
                    historyResult -> handleReceiptError(historyResult));
        }
    }

    private void initViewModel() {
        // Owned by this activity, so the same instance survives configuration changes.
        viewModel = new ViewModelProvider(this,
                viewModelFactory)
                .get(ScanningViewModel.class);
        viewModel.updateScanIntro();

        if (viewModel.isCashBackMarket()) {
            receiptFlow = receiptFragmentFactory
                    .setGlobalViewModel(userViewModel)
                    .setScanViewModel(viewModel)
                    .build();
        }

        viewModel
                .setProcessQueuedScan(getIntent().getBooleanExtra(ARG_PREEMIES_DONATION,
                        false));

        // The extra only turns forced event emission on; false or missing leaves the view model as
        // it is.
        if (getIntent().getBooleanExtra(ARG_DISABLE_INTRO_SCREEN, false)) {
            viewModel.setForceEventEmit(true);
        }

        String receiptHistoryString = getIntent()
                .getStringExtra(ARG_LAST_RECEIPT_TRANSACTION_HISTORY);

        // Only a non-empty string adds the scan fragment, and it needs a current profile to supply
        // its id.
        if (receiptHistoryString != null && !receiptHistoryString
                .isEmpty()) {
            replaceWithScanFragment(userViewModel.getCurrentProfile()
                    .getId(), receiptHistoryString);
        }
    }

    /**
     * The fragment is built first. In the T-shirt donation case it is shown only as a dialog, and
     * only when the current screen is not ScanSuccessFragment; any other result replaces the
     * current screen.
     */
    private void showResultFragment(boolean isBoxTopsEligible,
                                    LastReceiptTransactionHistory receiptTransactionHistory) {
        viewModel.setReceiptScanSuccessful(isBoxTopsEligible);
        Fragment fragment = createReceiptFragment(isBoxTopsEligible, receiptTransactionHistory);
        if (isBoxTopsEligible && viewModel.hasTShirt(receiptTransactionHistory) && viewModel
                .isDonationAvailable()) {
            Fragment current = fragNavController.getCurrentFrag();
            if (!(current instanceof ScanSuccessFragment)) {
                if (fragment instanceof DialogFragment) {
                    fragNavController.showDialogFragment((DialogFragment) fragment);
                }
            }
        } else {
            replaceFragment(fragment, getDefaultTransition());
        }
    }

    private void setSoftInputAdjust() {
        if (getWindow() != null) {
            getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    protected FragNavTransactionOptions getDefaultTransition() {
        // All four animation ids are 0, so fragment switches in this activity run without
        // animation.
        return FragNavTransactionOptions.newBuilder()
            .customAnimations(0, 0, 0, 0)
            .build();
    }

    private static void startActivityWithAnimation(FragmentActivity activity, Intent intent) {
        // Every start method goes through here, so each launch carries this flag, uses request
        // code 7863 and slides in from the bottom while the calling screen holds.
        intent.putExtra("WILL_CALL_SET_UP_NAVIGATION", true);
        activity.startActivityForResult(intent, 7863);
        activity.overridePendingTransition(R.anim.anim_bottom_to_top_in,
                R.anim.anim_hold_transition);
    }

    public static void startWithoutIntro(FragmentActivity activity) {
        Intent intent = new Intent(activity, ScanningActivity.class);
        intent.putExtra(ARG_DISABLE_INTRO_SCREEN, true);
        startActivityWithAnimation(activity, intent);
    }

    public static void startWithDonation(FragmentActivity activity) {
        Intent intent = new Intent(activity, ScanningActivity.class);
        intent.putExtra(ARG_PREEMIES_DONATION, true);
        startActivityWithAnimation(activity, intent);
    }

    @Override
    public void finish() {
        // The exit animation mirrors the entry: this screen slides down while the one beneath
        // holds.
        super.finish();
        overridePendingTransition(R.anim.anim_hold_transition,
                R.anim.anim_top_to_bottom_out);
    }

    @Override
    public void setHistoryReceipt(TransactionHistoryUpdatePushModel historyResult) {
        // Refreshes the profile, then posts the push result; postValue delivers on the main
        // thread, and the result reaches handleReceiptError only if observeScanError subscribed.
        userViewModel.fetchProfileWithFlag(false);
        viewModel.getReceiptHistory().postValue(historyResult);
    }

    public boolean hasCameraPermission() {
        return permissionRequester.isGranted(Manifest.permission.CAMERA);
    }

    protected boolean isDiapersGuide() {
        return ARG_START_DIAPERS_GUIDE.equals(startGuide);
    }
    //region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so views inflated during creation can load vector drawables
        // from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);

        // Read before the view model and navigation are set up, because root selection and
        // isDiapersGuide read startGuide.
        startGuide = getIntent().getStringExtra(ARG_SRTART_GUIDE);
        permissionRequester = new RxPermissions(this);
        initViewModel();
        observeFinish();
        observeScanError();
        initFragNav(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Undoes the process-wide setting made in the static block and onCreate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(false);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // With any guide, the entry point is marked as deep link, then reset when the view model
        // reports not-from-deep-link and the tutorial is unseen.
        if (!StringUtils.isNullOrEmpty(startGuide)) {
            viewModel.setEntryPoint(ScanningEntryPoint.DEEPLINK);
            if (viewModel.isNotFromDeepLink() && !viewModel.isScanTutorialSeen()) {
                viewModel.resetEntryPoint();
            }
        }
    }

    //endregion

    public void finishFlow() {
        // Clears the shared scanning session cache, then finishes with the exit animation.
        ScanningSessionCache.getInstance().clear();
        finish();
    }

    @Override
    protected void goHome() {
        // Logs the scan screen name, then hands off to handleFirstLaunchFlow.
        userViewModel.logEventWithScreenName("scan");
        handleFirstLaunchFlow();
    }

    public void finishWithResult(DeepLinkDestination destination) {
        // The destination's code becomes the activity result for the caller that launched this
        // screen for a result.
        setResult(destination.getCode());
        finishFlow();
    }

    @Override
    protected void logHomeNav() {
        userViewModel.logEventWithScreenName("scan");
    }

    // for no wipes fragment
    public void showNoWipesDialog(CameraImageReviewFragment fragment) {
        // Skipped while already added so the same fragment is not added twice.
        if (!fragment.isAdded()) {
            fragment.showNow(getSupportFragmentManager(),
                    CameraImageReviewFragment.class.getSimpleName());
        }
    }

    public void setGuideShown(boolean shown) {
        guideShown = shown;
    }

    public boolean isGuideShown() {
        return guideShown;
    }

    static {
        // Process-wide switch, set when the class loads and again on each create.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
