/*
 * A view model shared by the code-scanning and receipt-scanning screens. It keeps the current
 * scan's state, gives the screens LiveData and one-off events to observe, and sends code scans,
 * receipts, transaction references and OCR images through PgRepository. A code submission runs
 * scan, then onScanResponse, then a profile reload, then handleScanSuccess or handleScanFailure;
 * it may end with an image upload whose reply is swapped for the original scan response. The
 * response stored by trackScanSuccess, with the values in ScanningStateViewModel, feeds the
 * getters that success screens read for points, cash back, milestones and donations. Many other
 * methods turn the scan method, pack variation, market and error code into analytics events and
 * screen names.
 */
package com.evriren.pgapp.pgapplication.viewmodels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.bereinvention.provider.AlwaysOnScanBeConfigProvider;
import com.evriren.pgapp.api.firebase.AzureApiTokenProvider;
import com.evriren.pgapp.api.models.Analytics;
import com.evriren.pgapp.api.models.ErrorData;
import com.evriren.pgapp.api.models.ErrorResponse;
import com.evriren.pgapp.api.models.LastReceiptResponse;
import com.evriren.pgapp.api.models.LastReceiptTransactionHistory;
import com.evriren.pgapp.api.models.MilestoneCashBack;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.QRScanFlowConfiguration;
import com.evriren.pgapp.api.models.TransactionHistory;
import com.evriren.pgapp.api.models.abbyy.AbbyySDKConfiguration;
import com.evriren.pgapp.api.models.abbyy.OCRServerConfig;
import com.evriren.pgapp.api.models.abbyy.PreSelectorOption;
import com.evriren.pgapp.api.models.donation.DonationApiModel;
import com.evriren.pgapp.api.models.scan.ImageDecodeResponse;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.requests.ScannedImageUploadRequest;
import com.evriren.pgapp.api.responses.ScanResponse;
import com.evriren.pgapp.api.responses.SpecialItem;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.api.utilities.NetworkUtils;
import com.evriren.pgapp.common.EnvironmentConfigImpl;
import com.evriren.pgapp.common.RegionChecker;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.AppExecutors;
import com.evriren.pgapp.common.utilities.ImageUtils;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.abtesting.TipsExperiment;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.productcode.AbbyyProductCodeRules;
import com.evriren.pgapp.pgapplication.productcode.QrProductCodeRules;
import com.evriren.pgapp.pgapplication.scanning.ScanResult;
import com.evriren.pgapp.pgapplication.scanning.PinScanner;
import com.evriren.pgapp.pgapplication.scanning.RecognitionTypeHolder;
import com.evriren.pgapp.pgapplication.scanning.ScanError;
import com.evriren.pgapp.pgapplication.scanning.AbbyySuccessCallback;
import com.evriren.pgapp.pgapplication.scanning.RealTimeRecognitionResult;
import com.evriren.pgapp.pgapplication.scanning.ScanStateHolder;
import com.evriren.pgapp.pgapplication.scanning.mlkit.BarcodeScanner;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.promo.PromoBaseFragment;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackQuarterFormatter;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.SocialOfferCardsProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferPreferences;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashbackTrackerMilestoneScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.RedeemSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackInfoHelper;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackPaypalUnlinkedSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessWithNoCashFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackUACCustomerSupportFragment;
import com.evriren.pgapp.pgapplication.ui.common.AccessibilityAnnouncer;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.donation.CharityDonationSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.donation.configs.DonationConfigLoader;
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedFragment;
import com.evriren.pgapp.pgapplication.ui.home.feed.AlreadyUsedWelcomeReceiptFragment;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper;
import com.evriren.pgapp.pgapplication.ui.newscansuccessscreen.NewScanSuccessDTO;
import com.evriren.pgapp.pgapplication.ui.newscansuccessscreen.ScanSuccessAnalytics;
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem;
import com.evriren.pgapp.pgapplication.ui.offers.OffersScreenConfigProvider;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFAConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanResult;
import com.evriren.pgapp.pgapplication.ui.qrscanning.ScanResponseMapper;
import com.evriren.pgapp.pgapplication.ui.scanning.CodeScanningBaseFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.configs.QRScanFlowConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningCameraFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningHelpOverlayFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningManualEntryFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningValidationFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningThankYouFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCodeHelpFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateHelpOverlayFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateManualEntryFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.ScanStatusFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptUrisHolder;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ScanModuleConfigProvider;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningResultFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningValidationProgressFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.NewReceiptScanningCameraFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanningLayouts;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.CameraPermissionFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ScanSuccessChecker;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider;
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.referral.scansuccess.ReferralScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.CameraPermissionMissingFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.CapturedSnapshotWrapper;
import com.evriren.pgapp.pgapplication.ui.scanning.CodeCapturePagerFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanStep;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningPreselectorFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningCodeType;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningEntryPoint;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningError;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningErrorModel;
import com.evriren.pgapp.pgapplication.ui.scanning.RealTimeScanImageMetaData;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningSessionCache;
import com.evriren.pgapp.pgapplication.ui.scanning.ReceiptScanLimitMessages;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningStickerType;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanValidationFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningPromoDisplayType;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningStateViewModel;
import com.evriren.pgapp.pgapplication.ui.scanning.CodeCaptureScreen;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningCameraFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningEnabledState;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningManualEntryFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningSuccessGiftBoxFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider;
import com.evriren.pgapp.pgapplication.ui.scanning.model.CodeInputException;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ValidationSource;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanResultModel;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanGuide;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanGuideRepository;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanDetails;
import com.evriren.pgapp.pgapplication.ui.scanning.model.TierProgress;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.SizeChangeConfigProvider;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.GrowingSizeBonusCard;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.SizeBonusCardProvider;
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.NoWipesCodeHelpFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessStats;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessFragmentFactory;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessType;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression.TierProgressionFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression.TierProgressionFragmentFactory;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt.TshirtScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.ScanSuccessPampersCashData;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.ReceiptFlaw;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionItemWrapper;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptStatus;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.TransactionHistoryUpdatePushModel;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.scansuccess.ScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanChannel;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ReceiptType;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanMethod;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ProductScanSource;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OcrResultStatus;
import com.evriren.pgapp.pgapplication.ui.uiutilities.NbaOfferType;
import com.evriren.pgapp.pgapplication.ui.uiutilities.CelebrationType;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanMode;
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.evriren.pgapp.pgapplication.utilities.ImageLoader;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.pgapplication.utilities.FlowableProvider;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.evriren.pgapp.pgapplication.utilities.SpannableTextFormatter;
import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.CashBackOfferDTO;
import com.pg.analytics.EventPropertyMap;
import com.pg.analytics.ScanImageFlags;
import com.pg.analytics.ScreenNameMissing;
import com.pg.analytics.Titled;
import com.pg.analytics.scanning.ScanningErrorMessage;
import com.pg.api.service.ProfileService;
import com.pg.daos.receiptscanning.ScanSuccessConfiguration;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * State lives in plain mutable fields that later calls read back, so the order of calls matters.
 * For example, setScanMethod must run before screen names, error events or buildScanParams are
 * used, because they all branch on the current method. The nested Factory is the way instances are
 * built, since the constructor is package-private.
 */
public class ScanningViewModel extends ViewModel {
    static final Class[] NO_CLASSES = new Class[0];
    /**
     * Error code of the last failed attempt, where null means no error. hasScanError, the
     * isCodeAlreadyUsed/isPromoExpired style checks, canShowCameraError, trackErrorPopupCta and
     * handleScanError all read it, and resetScanState clears it.
     */
    private ScanningError.ScanningErrorCode scanErrorType;
    /**
     * Count written into the daily, weekly, monthly and yearly limit error models by
     * handleScanError. It stays 0 unless setScanLimit runs before that call.
     */
    private int scanLimit;
    /**
     * Translation keys chosen by handleScanError for the error popup. Screens read them back
     * through getScanErrorInfo.
     */
    private ScanningErrorModel scanErrorInfo;
    private ScanChannel receiptCaptureMode;
    /**
     * Auto-capture tick stream built by startCountdown. Its subscription is held in disposables,
     * so clearing or disposing that container ends the countdown.
     */
    private io.reactivex.Observable countdownTimer;
    /**
     * Set by startCountdown and cleared by stopCountdown, which only acts while this is true. That
     * guard means countdownFinished is posted once per run, even if completion and a manual stop
     * both call stopCountdown.
     */
    private boolean countdownRunning;
    private boolean pointsAdded;
    /**
     * Last non-queued successful scan response, assigned only in trackScanSuccess. hasMilestones,
     * getCashBackBalance, isDiaperProduct, isDonationAvailable, getEarnedPoints and the cash-back
     * helpers read it. They fall back to empty or zero results while it is still null.
     */
    private ScanResponse scanResponse;
    /**
     * Chooses the success or failure screen name for ReceiptScanningResultFragment.
     * receiptScanSucceeded, a separate flag, drives the receipt result shown and closed events
     * instead.
     */
    private boolean receiptScanSuccessful;
    private boolean additionalScanAllowed;
    private boolean welcomeReceipt;
    /**
     * Volatile, so a value written on one thread is visible to reads on any other thread without
     * extra locking.
     */
    private volatile boolean validRmpScan;
    /**
     * Id sent with the promo-pack, new-scan-size and scan-success-points events. While it is null,
     * all three events are skipped.
     */
    private String successEventId;
    /**
     * API error waiting to be attached to the next trackScanError call. That call consumes it and
     * sets it back to null, so each error is reported once.
     */
    private ErrorResponse errorResponse;
    private SpecialItem specialItem;
    private boolean receiptScanSucceeded;
    /**
     * One of the three conditions checked by shouldShowPreemiesDonation, set through
     * setProcessQueuedScan.
     */
    private boolean processQueuedScan;
    /**
     * Which input the user is on: diapers camera, diapers manual or wipes manual. Screen names,
     * error events, upload decisions and the method and product scan parameters all branch on it.
     * Null matches none of the three.
     */
    private ProductScanSource scanMethod;
    /**
     * Kind of receipt being captured. It chooses the receipt screen names, the verification title
     * and which upload event trackReceiptUpload sends.
     */
    private ReceiptType receiptSource;
    /**
     * Success-screen kind, set by updatePromoType or setPromoType. trackPromoPack picks the promo
     * URL from it, and isNoTracker compares it with NO_TRACKER.
     */
    private ScanSuccessType promoType;
    private String promoScreenName;
    private PromoBaseFragment promoFragment;
    /**
     * CodeCaptureScreen shown on the diapers page of the pager, which updateManualEntryVisibility
     * treats as position 0.
     */
    private final MutableLiveData diaperTabState = new MutableLiveData();
    /**
     * CodeCaptureScreen shown on the wipes page of the pager, which updateManualEntryVisibility
     * treats as position 1.
     */
    private final MutableLiveData wipesTabState = new MutableLiveData();
    /**
     * Receives a CapturedSnapshotWrapper of image bytes and metadata. onImageDecoded posts a
     * wrapper with null bytes once the OCR server returns a usable code.
     */
    private final SingleLiveEvent capturedImage = new SingleLiveEvent();
    /**
     * The SingleLiveEvent fields are one-off signals fired by the trigger methods, stopCountdown
     * and restartScan. The MutableLiveData fields instead hold current state that observers read
     * on subscription.
     */
    private final SingleLiveEvent<Void> codeDetectedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent errorEvent = new SingleLiveEvent();
    /**
     * Posted by stopCountdown when an auto-capture countdown completes, fails or is stopped early,
     * so observers see the same signal in all three cases.
     */
    private final SingleLiveEvent<Void> countdownFinished = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> retakeEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent loadingState = new SingleLiveEvent();
    private final MutableLiveData scanResult = new MutableLiveData();
    /**
     * Whether the manual code-entry field is shown. The show/select methods, showWipesTab,
     * onCameraPermissionGranted and updateManualEntryVisibility all write it, always with
     * setValue, so they must run on the main thread.
     */
    private final MutableLiveData manualEntryVisible = new MutableLiveData();
    private final SingleLiveEvent<Void> navigationEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> captureEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> helpEvent = new SingleLiveEvent<>();
    /**
     * Set by updateScanIntro: true only for the default entry point when the intro was never
     * marked shown.
     */
    private final MutableLiveData showScanIntro = new MutableLiveData();
    private final MutableLiveData<ScanSuccessPampersCashData> offerEvent = new MutableLiveData<>();
    /**
     * Which analyzers run. ALPHANUMERIC uses only text recognition, QR uses only the ML Kit
     * scanner, and DEFAULT uses both, as setScanAreasForMode and resetAnalyzersForMode show.
     * getCodeVariation reports QR only for the QR mode.
     */
    ScanningCodeType scanCodeMode = ScanningCodeType.DEFAULT;
    /**
     * Pack sticker the user picked. getPackVariation may replace DEFAULT and WIPES_PACK with the
     * configured preselector type outside pin-code markets.
     */
    ScanningStickerType packVariation = ScanningStickerType.DEFAULT;
    /**
     * updateDiaperScanSelection sets this to true when the diapers camera tab is chosen and to
     * false when the diapers type-in tab is chosen. Other screens leave it unchanged.
     */
    private boolean diaperScanSelected = false;
    /**
     * Flaws of the last rejected receipt, filled by handleReceiptStatus. The first flaw supplies
     * the result popup title and description.
     */
    private List transactionItems = new ArrayList<>();
    /**
     * ErrorData entries of the last rejected receipt. getFirstErrorData reads the first one, or
     * gives an empty string when the list is empty.
     */
    private List receiptErrors = new ArrayList<>();
    /**
     * Code sent as the "code" scan parameter by buildScanParams. It is set from manual entry or
     * from a successful decodeImage, and resetScanState empties it.
     */
    private String scannedCode = "";
    /**
     * Raw pin from the code detector, before extractCode cleans it. It is empty after a failed
     * detection.
     */
    private String detectedCode = "";
    /**
     * Typed codes keyed by variation name through putCode, getCode and clearCodes. A second put
     * with the same key replaces the earlier code, and an unknown key gives null.
     */
    private Map codesByVariation = new HashMap<>();
    /**
     * Holds the countdown subscription. stopCountdown clears it so a new countdown can be added
     * later, and onCleared disposes it for good.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private MutableLiveData<TransactionHistoryUpdatePushModel> pendingResult = new MutableLiveData<>();
    private MutableLiveData qrScanEvent = new MutableLiveData();
    private boolean firstPermissionRequest = true;
    /**
     * While true, the next receipt push result updates the success-scan streak.
     * onReceiptPushResponse clears it after handling one result, so later pushes are ignored.
     */
    private boolean awaitingReceiptPush = false;
    private boolean forceEventEmit = false;
    /**
     * Reported through isRealTimeScanUsed only while the diapers camera is the method and QR
     * scanning is available; otherwise that getter returns false whatever this holds.
     */
    private boolean realTimeScanUsed = false;
    /**
     * POP_UP after setPopUpFlow(true), DEFAULT otherwise; isPopUpResultMode compares against it.
     */
    private ScanningPromoDisplayType resultDisplayMode = ScanningPromoDisplayType.DEFAULT;
    /**
     * One-shot flag: the next ReceiptScanningResultFragment view is tracked as a redirect instead
     * of a screen view, and then the flag resets to false.
     */
    private boolean redirectPending = false;
    /**
     * Where the scan flow was opened from. Only DEFAULT lets updateScanIntro show the intro, while
     * DEEPLINK and PRESELECTOR have checks of their own. resetEntryPoint puts it back to DEFAULT.
     */
    private ScanningEntryPoint entryPoint = ScanningEntryPoint.DEFAULT;
    String scanSuccessVariation = ""; // holds the variation name for className/Screen Name
    private String selectedVariation = "";
    /**
     * Celebration case passed to the new scan success helper when it builds the success model and
     * tracks its screen and CTA events.
     */
    private CelebrationType successCase = CelebrationType.DEFAULT_CASE;
    /**
     * Separate from scanResponse: it is set only through setLatestScanResponse and read only by
     * buildNewScanSuccessData. It starts as an empty ScanResponse rather than null.
     */
    private ScanResponse latestScanResponse = new ScanResponse();
    /**
     * Cached result of buildNewScanSuccessData. It is null until that method runs.
     */
    private NewScanSuccessDTO newScanSuccessData = null;
    /**
     * True once a request has gone to the server. While it is set, trackScanError reports a
     * pending API error as an after-scan error and then resets it, and the trackScanFailure
     * variants only call trackScanError when it is true.
     */
    private boolean scanRequestSent = false;
    /**
     * Together with userClosedAfterAnimation, this goes into the ScanImageFlags sent with each
     * scan-success event. resetImageFlags sets both back to false.
     */
    private boolean defaultImageSet = false;
    private boolean userClosedAfterAnimation = false;
    /**
     * Becomes true the first time trackLuminosityEnabled runs, so that event is sent at most once
     * per view model unless setFlashEnabled(false) is called.
     */
    private boolean flashEnabled = false;
    /**
     * Read by both isHelpActive and wasHelpOpened.
     */
    private boolean helpActive = false;
    /**
     * Collaborators, each taken once from the dependency bundle in the constructor. Calls on them
     * depend on their configuration, not on state in this class.
     */
    private final PgRepository pgRepository;
    private final AnalyticsTracker analytics;
    private final AppPreferences preferences;
    private final EnvironmentConfigImpl appSettings;
    private final ScanGuideRepository tabConfigProvider;
    private final PgFirebaseRemoteConfigs remoteConfigs;
    private final NetworkUtils networkUtils;
    private final FlowableProvider schedulers;
    private final CacheFileStore fileUtils;
    private final ImageLoader imageLoader;
    private final ReceiptUrisHolder receiptImageStore;
    private final ReceiptScanningLayouts scanLayoutProvider;
    private final SplashState userSession;
    private final ProfileService profileService;
    private final PinScanner codeDetector;
    private final QRScanResult qrScanningState;
    private final CashBackConfigLoader cashBackConfig;
    private final CashBackInfoHelper cashBackScanSuccessHelper;
    private final ScanResponseMapper scanSuccessDataProvider;
    private final ReferralConfigurationProvider referralConfig;
    private final AccessibilityAnnouncer accessibilityHelper;
    private final TranslationStore translations;
    private final GiftingTShirtConfigProvider tShirtGiftConfig;
    private final DeviceInfoProvider deviceInfo;
    private final DonationConfigLoader donationConfig;
    private final CashBackBalanceProvider cashBackFormatter;
    private final CashBackQuarterFormatter cashBackDateFormatter;
    private final TwoFAConfigurationProvider twoFactorConfig;
    private final AbbyySdkConfigProvider abbyyConfig;
    private final ScanStateHolder textRecognizer;
    private final BarcodeScanner mlKitScanner;
    private final DeepLinkFlowData deepLinkTracker;
    private final AzureApiTokenProvider azureApiTokenProvider;
    private final AbbyyProductCodeRules productCodeConfig;
    private final ScanModuleConfigProvider receiptScanningConfig;
    private final ImageUtils imageUtils;
    private final AppExecutors executors;
    private final QRScanFlowConfigurationProvider qrScanConfig;
    private final QrProductCodeRules productCodeSettings;
    private final RegionChecker marketConfig;
    private final TextHighlighter iconTextHelper;
    private final ScanSuccessChecker scanSuccessConfig;
    private final ScanSuccessFragmentFactory scanSuccessFragmentFactory;
    private final com.evriren.pgapp.pgapplication.ui.redemption.SpannableTextFormatter redemptionTextFormatter;
    private final ScanningStateViewModel scanSuccessDataStore;
    /**
     * Receives size and bonus values in updateScanSize before its size card is read by
     * getScanSizeData.
     */
    private SizeBonusCardProvider scanSizeTracker;
    private final SocialOfferCardsProvider cashBackOffers;
    private final OfferCardExtractor cashBackOfferMapper;
    private final ValueRevolutionCacheHelper valueRevolutionCacheHelper;
    private final TierProgressionFragmentFactory tierProgressionFragmentFactory;
    private final SpannableTextFormatter spannableTextHelper;
    private final OffersScreenConfigProvider offersConfig;
    private final OfferPreferences simpleOfferRepository;
    private final SizeChangeConfigProvider scanSizeConfig;
    private ScanSuccessAnalytics newScanSuccessHelper;
    private ScanSuccessConfigProvider scanSuccessScreenConfig;
    private ScanningEnabledState scanningFlowState;
    private final AlwaysOnScanBeConfigProvider alwaysOnScanBeConfigProvider;

    /**
     * Copies each collaborator out of the bundle. The bundle's getter names often differ from the
     * field names, so match them by this list. A new collaborator needs a getter there and a line
     * here.
     */
    ScanningViewModel(ScanViewModelDependencies component) {
        pgRepository = component.getRepository();
        analytics = component.getAnalyticsTracker();
        preferences = component.getPreferences();
        appSettings = component.getCommonConfig();
        tabConfigProvider = component.getScanModel();
        remoteConfigs = component.getRemoteConfigs();
        networkUtils = component.getNetworkUtils();
        schedulers = component.getDataHelper();
        fileUtils = component.getSessionStore();
        imageLoader = component.getImageLoader();
        receiptImageStore = component.getReceiptScanner();
        scanLayoutProvider = component.getNewFlowController();
        userSession = component.getUiHelper();
        profileService = component.getServiceClient();
        codeDetector = component.getScanner();
        qrScanningState = component.getQrScanHelper();
        cashBackConfig = component.getCashbackConfig();
        cashBackScanSuccessHelper = component.getRedeemSuccessConfig();
        scanSuccessDataProvider = component.getQrCodeHelper();
        referralConfig = component.getReferralConfig();
        accessibilityHelper = component.getCommonUiHelper();
        translations = component.getTranslator();
        tShirtGiftConfig = component.getTshirtGiftConfig();
        deviceInfo = component.getFormatter();
        donationConfig = component.getDonationConfig();
        cashBackFormatter = component.getCashbackHelper();
        cashBackDateFormatter = component.getCashbackState();
        twoFactorConfig = component.getPhoneChangeConfig();
        abbyyConfig = component.getAbbyyScanner();
        textRecognizer = component.getScanHelper();
        mlKitScanner = component.getMlKitScanner();
        deepLinkTracker = component.getDeepLinkHandler();
        azureApiTokenProvider = component.getTokenProvider();
        productCodeConfig = component.getProductCodeHelper();
        receiptScanningConfig = component.getReceiptScanState();
        imageUtils = component.getCommonHelper();
        executors = component.getCommonUtils();
        qrScanConfig = component.getQrScanConfig();
        productCodeSettings = component.getProductCodeConfig();
        marketConfig = component.getLogger();
        iconTextHelper = component.getScanUtils();
        scanSuccessConfig = component.getReceiptSuccessHelper();
        scanSuccessFragmentFactory = component.getScanSuccessHelper();
        redemptionTextFormatter = component.getRedemptionHelper();
        scanSuccessDataStore = component.getScanController();
        scanSizeTracker = component.getScanSizeHelper();
        cashBackOffers = component.getOfferHelper();
        cashBackOfferMapper = component.getOfferState();
        valueRevolutionCacheHelper = component.getValueRevolutionCache();
        tierProgressionFragmentFactory = component.getTierProgressionHelper();
        spannableTextHelper = component.getScanFormatter();
        offersConfig = component.getOffersHelper();
        simpleOfferRepository = component.getOfferConfig();
        scanSizeConfig = component.getScanSizeConfig();
        newScanSuccessHelper = component.getNewScanSuccessHelper();
        scanSuccessScreenConfig = component.getReceiptSuccessConfig();
        scanningFlowState = component.getScanBeHelper();
        alwaysOnScanBeConfigProvider = component.getAlwaysOnScanConfig();
    }

    private ScanResponse getLatestScanResponse() {
        return latestScanResponse;
    }

    private void trackScanIntro() {
        analytics.trackScanIntroViewed();
    }

    /**
     * Snapshot of the two image flags plus the recognition and edge-detection switches, built
     * fresh for every scan-success event.
     */
    private ScanImageFlags buildScanImageFlags() {
        return new ScanImageFlags(defaultImageSet, userClosedAfterAnimation, isImageRecognitionEnabled(), isEdgeDetectionEnabled());
    }

    /**
     * Wraps the file as a single form part named "imageFile" with the file's own name. decodeImage
     * sends this body to the OCR server.
     */
    private MultipartBody buildImageMultipart(File imageFile) {
        MultipartBody.Builder imageRequestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        imageRequestBodyBuilder.addFormDataPart("imageFile", imageFile.getName(),
                RequestBody.create(imageFile, MediaType.parse("multipart/form-data")));
        return imageRequestBodyBuilder.build();
    }

    private CelebrationType getSuccessCase() {
        return successCase;
    }

    /**
     * Reads the SDK flag directly, without the realtime check that shouldUploadSuccessImages adds.
     * Used by shouldUploadImage.
     */
    private boolean isSuccessImageUploadEnabled() {
        return abbyyConfig.getAbbyySdkConfiguration().getShouldUploadSuccessImages();
    }

    /**
     * Pin-code markets use the popup-style screen name and other markets the "error_" name. The
     * camera variant below follows the same split.
     */
    private void trackPromotionExpiredManual() {
        if (isPinCodeMarket()) {
            analytics.trackScreen("promotion_expired_manual_error_popup");
        } else {
            analytics.trackScreen("error_promotion_expired_manual_scan");
        }
    }

    private void trackPromotionExpiredCamera() {
        if (isPinCodeMarket()) {
            analytics.trackScreen("promotion_expired_camera_error_popup");
        } else {
            analytics.trackScreen("error_promotion_expired_scan");
        }
    }

    /**
     * Negated market switch, so the scan-success event receives true when rewards are off.
     */
    private boolean isRewardsDisabled() {
        return !marketConfig.isRewardsEnabled();
    }

    /**
     * Returns LiveData that later emits the bytes to upload. Without metadata the bytes pass
     * straight through, including null or empty ones. With metadata, compression and cropping run
     * on the background executor, and postValue hands the result back. Callers switchMap on this,
     * so the upload request is built only after it emits.
     */
    private MutableLiveData prepareImage(byte[] image, RealTimeScanImageMetaData imageData) {
        MutableLiveData result = new MutableLiveData();
        if (imageData == null) {
            result.postValue(image);
            return result;
        }
        executors.getBackgroundExecutor().execute(() -> processImage(image, imageData, result));
        return result;
    }

    /**
     * Decides whether a failed scan also uploads its image. Example: a response whose first error
     * type is listed in getUploadFailedImageForErrors, with bytes present and text recognition,
     * goes through prepareAndUploadImage. The upload reply is used only for analytics, and the
     * caller still receives the original failed response.
     */
    private LiveData handleScanFailure(ApiResponse response, Map scanHashMap, byte[] image, RealTimeScanImageMetaData imageData,
            String variation, MutableLiveData result) {
        // With no bytes and no cached image file there is nothing to upload, so the failed
        // response is returned at once.
        if (!hasImage(image) && !hasScanImage()) {
            result.postValue(response);
            return result;
        }
        // The last argument picks the request builder. A code_already_used failure uses
        // buildSuccessImageUploadRequest, which leaves out the flaw. getUploadStatus reports
        // "success" for that error with either builder.
        if (shouldUploadFailedImages() && shouldUploadFailedImage(response) && !isQrWithoutUpload(imageData)) {
            return prepareAndUploadImage(image, imageData, scanHashMap, response,
                    given -> onFailedImageUploaded(variation, result, response, (ApiResponse) given),
                    isCodeAlreadyUsed(response));
        }
        result.postValue(response);
        return result;
    }

    /**
     * Horizontal scan layouts send decode requests to the horizontal OCR server configuration; all
     * others use the default one.
     */
    private OCRServerConfig getOcrServerConfig() {
        return getAbbyyConfiguration().getShowHorizontalScan()
                ? getAbbyyConfiguration().getOcrServerConfigHorizontal() : getAbbyyConfiguration().getOcrServerConfig();
    }

    private void trackInvalidCodeCamera() {
        trackScanError(getInvalidCodeScreenName(), "code_not_valid_camera");
    }

    /**
     * Sends the manual-entry invalid-code event first, then the generic error event, which may
     * consume a pending API error.
     */
    private void trackInvalidCodeManual() {
        trackInvalidCodeManualEntry();
        trackScanError(getInvalidCodeScreenName(), "code_not_valid_manual");
    }

    /**
     * A milestone counts as completed only when none are left: getLeft() of 0 is done, and any
     * other value is not.
     */
    private boolean isMilestoneCompleted(MilestoneCashBack currentCSTProgress) {
        return currentCSTProgress.getLeft() == 0;
    }

    /**
     * Null and empty give false. Otherwise Boolean.parseBoolean applies, so only a
     * case-insensitive "true" gives true, and "yes" or "1" give false.
     */
    private boolean parseBoolean(String value) {
        if (value != null && !value.isEmpty()) {
            return Boolean.parseBoolean(value);
        }
        return false;
    }

    /**
     * Tracks the success first, then chooses between two paths. The condition reads as (no bytes
     * and no cached file) or (uploads not wanted for this metadata). The plain path,
     * uploadImageIfNeeded, checks again with shouldUploadSuccessImage and may still upload.
     * Otherwise a success-image upload is prepared. Either way the scan response is what finally
     * reaches the result.
     */
    private LiveData handleScanSuccess(ApiResponse response, Map scanHashMap, byte[] image, RealTimeScanImageMetaData imageData,
            MutableLiveData result, String variation) {
        trackScanSuccess((ScanResponse) response.data, scanHashMap);
        if (appSettings.isQrCodeFlowEnabled() && ((ScanResponse) response.data).getType() == null) {
            getTierUpgradeData();
        }
        if (!hasImage(image) && !hasScanImage() || !shouldUploadImage(imageData)) {
            return uploadImageIfNeeded(result, scanHashMap, image, imageData, response, variation);
        }
        return prepareAndUploadImage(image, imageData, scanHashMap, response,
                given -> onSuccessImageUploaded(result, response, (ApiResponse) given), true);
    }

    /**
     * Attaches a pending API error to the error event at most once. Example: with an errorResponse
     * set after a sent scan request, the first call sends trackApiErrorAfterScan and clears both
     * fields, so a second call sends only trackError. Without a sent request, the API error goes
     * out and only errorResponse is cleared.
     */
    private void trackScanError(String className, String additionalEventName) {
        if (getErrorResponse() != null && isScanRequestSent()) {
            analytics.trackApiErrorAfterScan(additionalEventName, translations.translate(additionalEventName),
                    getErrorResponse().getApiResponse(), getErrorResponse().getApiEndpoint(),
                    getErrorResponse().getApiStatusCode());
            setErrorResponse(null);
            setScanRequestSent(false);
        } else if (getErrorResponse() != null) {
            analytics.trackApiError(className, additionalEventName, translations.translate(additionalEventName),
                    getErrorResponse().getApiResponse(), getErrorResponse().getApiStatusCode(),
                    getErrorResponse().getApiEndpoint());
            setErrorResponse(null);
        } else {
            analytics.trackError(className, additionalEventName, translations.translate(additionalEventName));
        }
    }

    /**
     * First cash-back milestone whose offer type is exactly "Adhoc", or null when the last scan
     * response has no milestones.
     */
    private MilestoneCashBack getAdhocMilestone() {
        if (!hasMilestones()) {
            return null;
        }
        return findMilestone("Adhoc");
    }

    /**
     * Reads the "method" value, which buildScanParams writes as "scan" or "manual". A map without
     * that key counts as not a camera scan.
     */
    private boolean isCameraScan(Map scanHashMap) {
        return "scan".equals((String) scanHashMap.get("method"));
    }

    /**
     * Used in DEFAULT mode, where both analyzers run. The text area gets the scan box and the QR
     * scanner gets the padding rect.
     */
    private void setScanAreas(com.otaliastudios.cameraview.size.Size previewSize, int facing, Rect scanBoxRect, Rect padding) {
        setTextScanArea(previewSize, facing, scanBoxRect);
        setQrScanArea(previewSize, facing, padding);
    }

    /**
     * Starts the ML Kit scanner with the preview's width and height, the camera facing and the
     * rect. processFrame later offers frames to the same scanner.
     */
    private void setQrScanArea(com.otaliastudios.cameraview.size.Size previewSize, int facing, Rect rect) {
        mlKitScanner.start(facing, previewSize.getWidth(), previewSize.getHeight(), rect);
    }

    private boolean isCashierReceipt() {
        return ReceiptType.CASHIER_RECEIPT.equals(receiptSource);
    }

    /**
     * Earned points are kept in the state's pages slot, which getEarnedPoints and
     * getStoredEarnedPoints read back.
     */
    private void setEarnedPoints(int count) {
        scanSuccessDataStore.getState().setPages(count);
    }

    /**
     * isDiaperProduct falls back to the scan method when the response has no product type.
     */
    private String getScanSuccessScreenName() {
        return isDiaperProduct() ? "scan_success" : "scan_success_wipes";
    }

    /**
     * Example: an enforced points value of 500 gives "500_points".
     */
    private String getTwoFaPointsVariation() {
        return "[TWO_FA_ENFORCE_POINTS]_points"
                .replace("[TWO_FA_ENFORCE_POINTS]", String.valueOf(twoFactorConfig.getTwoFAConfiguration().getEnforceTwoFAPoints()));
    }

    private void setTextScanArea(com.otaliastudios.cameraview.size.Size previewSize, int facing, Rect scanBoxRect) {}

    /**
     * All three conditions must hold: bytes present, success uploads allowed, and either outside
     * the QR code flow or with QR uploads allowed.
     */
    private boolean shouldUploadSuccessImage(byte[] image) {
        return hasImage(image) && shouldUploadSuccessImages()
                && (!appSettings.isQrCodeFlowEnabled() || shouldUploadQrImages());
    }

    /**
     * Picks the variation in priority order. Reward progress only changes the name when offer
     * progress is also set. Example: booster plus reward progress without offer progress gives
     * "scantastic_with_scan_booster", and no flags give "scantastic".
     */
    private void updateScanSuccessVariation(boolean isComingFromBooster, boolean isComingFromCstProgress,
            boolean isComingFromRewardProgress) {
        if (isComingFromCstProgress && isComingFromRewardProgress && isComingFromBooster) {
            scanSuccessVariation = "scantastic_offer_complete_with_scan_booster";
        } else if (isComingFromCstProgress && isComingFromBooster) {
            scanSuccessVariation = "scantastic_offer_progress_with_scan_booster";
        } else if (isComingFromCstProgress && isComingFromRewardProgress) {
            scanSuccessVariation = "scantastic_offer_complete";
        } else if (isComingFromCstProgress) {
            scanSuccessVariation = "scantastic_offer_progress";
        } else if (isComingFromBooster) {
            scanSuccessVariation = "scantastic_with_scan_booster";
        } else {
            scanSuccessVariation = "scantastic";
        }
    }

    /**
     * The upload reply is not inspected; the cached image file is removed either way.
     */
    private void onImageUploaded(ApiResponse response) {
        deleteScanImage();
    }

    /**
     * Queued responses and null are skipped, so scanResponse keeps the previous result until a
     * non-queued success arrives. For other responses it stores the response, builds the analytics
     * models from it, the current profile and the scan map, and counts the success toward the
     * stored streak.
     */
    private void trackScanSuccess(ScanResponse response, Map scanHashMap) {
        if (response != null && (response.getType() == null || !response.getType().equals("queued"))) {
            scanResponse = response;
            Profile profile = userSession.getProfile();
            boolean isTieringEnabled = appSettings.isTieringEnabled() && profile != null && profile.hasValidCurrentTier();
            ScanResultModel scanSuccessData = new ScanResultModel(response.getAnalytics(), profile,
                    isTieringEnabled);
            // Donation counts as off when the loader or its configuration is missing, so the event
            // never fails on a missing donation config.
            boolean donationEnabled = donationConfig != null && donationConfig.getDonationConfig() != null
                    ? donationConfig.getDonationConfig().isFeatureEnabled() : false;
            ScanDetails scannedData = new ScanDetails(response.getAnalytics(), response.getDonation(),
                    response.getProduct(), donationEnabled, response.getPointsAsDouble(), isFirstScanTracked(),
                    isCameraScan(scanHashMap), (String) scanHashMap.get("code"), response.isBirthPack(),
                    response.getCode(), getScanSource(), isRealTimeScan());
            // "is_user_cash_only" is read as text, so an absent or empty value means false.
            analytics.trackScanSuccess(scanSuccessData, scannedData, isRealTimeScanUsed(), !isCashBackMarket(),
                    isRewardsDisabled(), parseBoolean((String) scanHashMap.get("is_user_cash_only")), isPinCodeMarket(),
                    buildScanImageFlags());
            incrementScanSuccessCount();
        }
    }

    /**
     * True unless success uploads are off and this is a QR image whose upload is not allowed. Text
     * images and null metadata always pass, because isQrWithoutUpload needs QR metadata.
     */
    private boolean shouldUploadImage(RealTimeScanImageMetaData imageData) {
        return isSuccessImageUploadEnabled() || !isQrWithoutUpload(imageData);
    }

    /**
     * Handles the OCR server's decode reply. A code is pulled from the reply text with
     * extractCode. On success it becomes the scanned code and a capture with null bytes is posted.
     * Otherwise onOcrFailed marks CODE_SCANNING_FAILED, and when failed uploads are allowed the
     * OCR text is also uploaded with the OCR_FAILED status. The mediator then emits whether a code
     * was found.
     */
    private void onImageDecoded(MediatorLiveData mediator, ApiResponse response) {
        Object data;
        String result;
        String code;
        boolean recognized;
        if (response != null && (data = response.data) != null && ((ImageDecodeResponse) data).getResult() != null) {
            result = ((ImageDecodeResponse) response.data).getResult();
            code = extractCode(result);
            recognized = !code.isEmpty();
        } else {
            recognized = false;
            result = "";
            code = "";
        }
        // A successful HTTP reply without a recognisable code still counts as a failure here.
        if (response != null && response.isSuccessful() && recognized) {
            setScannedCode(code);
            setCapturedImage(null, null);
        } else if (shouldUploadFailedImages()) {
            // The upload runs on its own. Its reply only deletes the cached image and never
            // changes the boolean this mediator emits.
            mediator.addSource(uploadScanImage(buildOcrImageUploadRequest(result, deviceInfo.getLocale(),
                    OcrResultStatus.OCR_FAILED)), given -> onImageUploaded((ApiResponse) given));
            onOcrFailed("");
        } else {
            onOcrFailed("");
        }
        // setValue is synchronous, so observers learn the outcome before the upload above replies.
        // It must run on the main thread.
        mediator.setValue(recognized);
    }

    /**
     * Stores the raw pin as detectedCode, while the returned LiveData carries the cleaned code,
     * which is empty when extractCode finds no match. A detector error is logged, tracked as a
     * local validation failure, and yields an empty code.
     */
    private LiveData onCodeDetected(ScanResult detectionResult) {
        MutableLiveData result = new MutableLiveData();
        if (detectionResult.isSuccess()) {
            String code = detectionResult.getPin();
            setDetectedCode(code);
            result.setValue(extractCode(code));
        } else {
            Logger.errorException("Scan", detectionResult.getError(), "Error during Code Detector");
            onLocalValidationFailed();
            setDetectedCode("");
            result.setValue("");
        }
        return result;
    }

    private void resetAnalyzers() {
        resetTextAnalyzer();
        resetQrAnalyzer();
    }

    /**
     * True for a present profile with a non-empty reward progress id; without a profile it is
     * false.
     */
    private Boolean hasRewardProgress() {
        Profile profile = userSession.getProfile();
        if (profile != null) {
            return !profile.getRewardProgressId().isEmpty();
        }
        return Boolean.FALSE;
    }

    private boolean isDiapersManual() {
        return ProductScanSource.DIAPERS_MANUAL.equals(scanMethod);
    }

    /**
     * Compresses the frame at the configured quality and rotation. When a region of interest is
     * set, it crops to that region and re-encodes as JPEG at quality 100, then recycles the
     * bitmap. A null from compress is posted as null; a failed crop leaves the compressed bytes.
     */
    private void processImage(byte[] image, RealTimeScanImageMetaData imageData, MutableLiveData result) {
        byte[] processed = imageUtils.compress(image, imageData.getFrameWidth(), imageData.getFrameHeight(),
                getImageCompressionQuality(), imageData.getRotation());
        // Cropping is skipped when compression failed or no region was given.
        if (processed != null && imageData.getInterestedRect() != null) {
            Bitmap bitmap = imageUtils.crop(processed, imageData.getInterestedRect());
            if (bitmap != null) {
                processed = imageUtils.toJpeg(bitmap, 100);
                bitmap.recycle();
            }
        }
        result.postValue(processed);
    }

    private void resetQrAnalyzer() {
        mlKitScanner.stop();
    }

    private void clearValueRevolutionCache() {
        valueRevolutionCacheHelper.deleteUsValueFiles();
    }

    private void onTextRecognitionError(MediatorLiveData mediator, RealTimeRecognitionResult output) {
        mediator.postValue(buildRecognitionError(RecognitionTypeHolder.RecognitionType.TEXTUAL_RECOGNITION, output.getError()));
    }

    /**
     * Only the diaper and wipe type-in screens count as type tabs. Null, camera, help and
     * permission screens do not.
     */
    private boolean isTypeTab(CodeCaptureScreen tabState) {
        if (tabState == null) {
            return false;
        }
        switch (tabState) {
            case DIAPER_TYPE:
            case WIPE_TYPE:
                return true;
            default:
                return false;
        }
    }

    private void onQrRecognitionError(MediatorLiveData mediator, RealTimeRecognitionResult output) {
        mediator.postValue(buildRecognitionError(RecognitionTypeHolder.RecognitionType.QR_RECOGNITION, output.getError()));
    }

    private void resetTextAnalyzer() {}

    /**
     * Posts only when extractCode finds a code, so frames without one leave the result unchanged.
     * The same MutableLiveData is returned for every frame, so switchMap keeps observing one
     * source.
     */
    private LiveData onTextRecognized(MutableLiveData result, RealTimeRecognitionResult output) {
        String code = extractCode(output.getText());
        if (!StringUtils.isNullOrEmpty(code)) {
            result.postValue(buildRecognitionSuccess(RecognitionTypeHolder.RecognitionType.TEXTUAL_RECOGNITION, code, output.getCapturedImage(),
                    output.getFrameWidth(), output.getFrameHeight(), output.getRotation(), output.getInterestedRect()));
        }
        return result;
    }

    /**
     * Diapers camera and diapers manual send two events, a screen and an error. Wipes manual sends
     * only a screen. Any other method sends nothing.
     */
    private void onPromotionExpired() {
        if (isDiapersCamera()) {
            trackPromotionExpiredCamera();
            trackScanError("promotion_expired_camera_error_popup", "promotion_expired");
        } else if (isDiapersManual()) {
            trackPromotionExpiredManual();
            trackScanError("promotion_expired_manual_error_popup", "promotion_expired");
        } else if (isWipesManual()) {
            analytics.trackScreen("error_promotion_expired_manual_wipes_scan");
        }
    }

    /**
     * The SDK's QR prefix is stripped before extraction, so a code wrapped in that prefix text can
     * still match the validation regex.
     */
    private LiveData onQrRecognized(MutableLiveData result, RealTimeRecognitionResult output) {
        String code = extractCode(stripQrPrefix(output.getText()));
        if (!StringUtils.isNullOrEmpty(code)) {
            result.postValue(buildRecognitionSuccess(RecognitionTypeHolder.RecognitionType.QR_RECOGNITION, code, output.getCapturedImage(),
                    output.getFrameWidth(), output.getFrameHeight(), output.getRotation(), output.getInterestedRect()));
        }
        return result;
    }

    /**
     * Translation keys for the title, description and button of the empty-field error.
     */
    private ScanningErrorModel getEmptyCodeError() {
        return new ScanningErrorModel("qr_scanning_error_invalid_code_manual_entry_title_emptyField",
                "qr_scanning_error_invalid_code_manual_entry_description_emptyField",
                "qr_scanning_try_a_new_code_emptyField");
    }

    /**
     * Removes duplicate offer cards by promo code and attaches the one matching the milestone
     * code. It then removes the source, so later offer emissions do not post the model again.
     */
    private void onOffersLoaded(ScanSuccessPampersCashData cstValueModel, MilestoneCashBack currentCSTProgress,
            MediatorLiveData response, List ruleList) {
        cstValueModel.setNotificationWrapper(findValueMoment(currentCSTProgress, cashBackOfferMapper.distinctByPromoCode(ruleList)));
        response.postValue(cstValueModel);
        response.removeSource(cashBackOffers);
    }

    private ScanningErrorModel getInvalidFieldError() {
        return new ScanningErrorModel("code_scanning_error_invalid_code_manual_entry_text_invalidField",
                "code_scanning_error_invalid_code_manual_entry_description_invalidField",
                "code_scanning_try_again_button_invalidField");
    }

    /**
     * Runs each time the profile reload emits. It feeds the success handling into the outer
     * mediator and then updates the tier user property from the loaded profile.
     */
    private void onProfileLoadedAfterScan(MediatorLiveData mediator, ApiResponse response, Map scanHashMap,
            byte[] image, RealTimeScanImageMetaData imageData, MutableLiveData result, String variation,
            ProfileResult profileResult) {
        LiveData success = handleScanSuccess(response, scanHashMap, image, imageData, result, variation);
        mediator.addSource(success, mediator::postValue);
        updateTierProperty(profileResult.getProfile());
    }

    /**
     * Donation success screens send a donation-screen event under their own name, then a
     * "scan_success" donation event. That event is true only when donations are available and the
     * response gave more than 0 donation points. Thank-you screens send only a screen event.
     * Others send a screen event plus a "scan_success" donation event with the availability flag.
     */
    private void trackScanSuccessScreen(Titled pgScreenView) {
        if (pgScreenView instanceof CharityDonationSuccessFragment) {
            analytics.trackDonationScreen(getScreenName(pgScreenView), isDonationAvailable());
            if (isDonationAvailable()) {
                ScanResponse response = scanResponse;
                if (response != null && response.getDonation().getPoints() > 0) {
                    analytics.trackDonationScreen("scan_success", true);
                    return;
                }
            }
            analytics.trackDonationScreen("scan_success", false);
        } else if (pgScreenView instanceof QRScanningThankYouFragment) {
            analytics.trackScreen(getScreenName(pgScreenView));
        } else {
            analytics.trackScreen(getScreenName(pgScreenView));
            analytics.trackDonationScreen("scan_success", isDonationAvailable());
        }
    }

    /**
     * Sends the dedicated daily-limit event, then the generic error event under the popup name.
     */
    private void onDailyLimitExceeded() {
        analytics.trackDailyLimitReached();
        trackScanError("scanning_code_daily_limit_error_popup", "daily_limit_reached");
    }

    /**
     * Success needs a successful response with data. On success the promotion code is recorded and
     * profiles are reloaded before handleScanSuccess runs. On failure handleScanFailure runs
     * directly. Whatever uploads happen, the value that finally reaches the mediator is the scan
     * response. scan passes its productLocale into the variation slot.
     */
    private void onScanResponse(MediatorLiveData mediator, Map scanHashMap, byte[] image, RealTimeScanImageMetaData imageData,
            String variation, ApiResponse response) {
        MutableLiveData result = new MutableLiveData();
        if (isSuccessfulResponse(response)) {
            applyPromotionCode((ScanResponse) response.data);
            mediator.addSource(profileService.loadProfiles(false),
                    given -> onProfileLoadedAfterScan(mediator, response, scanHashMap, image, imageData, result,
                            variation, (ProfileResult) given));
        } else {
            LiveData failure = handleScanFailure(response, scanHashMap, image, imageData, variation, result);
            mediator.addSource(failure, mediator::postValue);
        }
    }

    private void trackReceiptResultScreen(Titled pgScreenView) {
        if (redirectPending) {
            analytics.trackReceiptResultRedirect();
            redirectPending = false;
        } else {
            analytics.trackScreen(getScreenName(pgScreenView));
        }
    }

    /**
     * Deletes the cached image and reports any upload error type under the variation name. It then
     * emits the original scan response, so the caller sees the scan result rather than the upload
     * reply.
     */
    private LiveData onFailedImageUploaded(String variation, MutableLiveData result, ApiResponse response,
            ApiResponse uploadResponse) {
        deleteScanImage();
        String errorType = getErrorType(uploadResponse);
        if (!StringUtils.isNullOrEmpty(errorType)) {
            analytics.trackApiError(variation, errorType, translations.translate(errorType),
                    uploadResponse.errorResponseString, uploadResponse.httpCode, uploadResponse.endpoint);
        }
        result.postValue(response);
        return result;
    }

    /**
     * Only a profile with a valid current tier updates the tier user property; otherwise the
     * property keeps its last value.
     */
    private void updateTierProperty(Profile profile) {
        if (profile != null && profile.hasValidCurrentTier()) {
            analytics.setTierProperty(profile.getTier().getCurrent().getId());
        }
    }

    /**
     * A null or empty size reads as "0" for the new-scan-size event.
     */
    private String getSizeOrZero() {
        if (getSize() != null && !getSize().isEmpty()) {
            return getSize();
        }
        return "0";
    }

    /**
     * Ignores the upload reply apart from deleting the cached image; the scan response is
     * re-emitted.
     */
    private LiveData onSuccessImageUploaded(MutableLiveData result, ApiResponse response, ApiResponse uploadResponse) {
        deleteScanImage();
        result.postValue(response);
        return result;
    }

    private void setAvailablePoints(int count) {
        scanSuccessDataStore.getState().setTier(count);
    }

    /**
     * Mirrors onProfileLoadedAfterScan for transaction references, with no image step.
     */
    private void onProfileLoadedAfterTransaction(MediatorLiveData mediator, ApiResponse response, Map data,
            MutableLiveData result, String submitVariation, ProfileResult profileResult) {
        LiveData success = handleTransactionSuccess(response, data, result, submitVariation);
        mediator.addSource(success, mediator::postValue);
        updateTierProperty(profileResult.getProfile());
    }

    private void setCountdownRunning(boolean running) {
        countdownRunning = running;
    }

    private String getCodeVariation() {
        return scanCodeMode == ScanningCodeType.QR ? "QR" : "Alphanumeric";
    }

    private boolean isPrintedInvoice() {
        return ReceiptType.PRINTED_INVOICE_OR_PDF.equals(receiptSource);
    }

    /**
     * Same shape as onScanResponse: success records the promotion code and reloads profiles, and
     * failure passes straight through handleTransactionFailure.
     */
    private void onTransactionReferenceResponse(MediatorLiveData mediator, Map data, String submitVariation,
            ApiResponse response) {
        MutableLiveData result = new MutableLiveData();
        if (isSuccessfulResponse(response)) {
            applyPromotionCode((ScanResponse) response.data);
            mediator.addSource(profileService.loadProfiles(false),
                    given -> onProfileLoadedAfterTransaction(mediator, response, data, result, submitVariation,
                            (ProfileResult) given));
        } else {
            LiveData failure = handleTransactionFailure(response, data, submitVariation, result);
            mediator.addSource(failure, mediator::postValue);
        }
    }

    /**
     * Failures are returned unchanged, with no image upload and no error tracking here.
     */
    private LiveData handleTransactionFailure(ApiResponse response, Map data, String submitVariation,
            MutableLiveData result) {
        result.postValue(response);
        return result;
    }

    /**
     * Follows a success-image upload from uploadImageIfNeeded. It takes the same steps as
     * onFailedImageUploaded and re-emits the scan response.
     */
    private LiveData onQueuedImageUploaded(String variation, MutableLiveData result, ApiResponse response,
            ApiResponse uploadResponse) {
        deleteScanImage();
        String errorType = getErrorType(uploadResponse);
        if (!StringUtils.isNullOrEmpty(errorType)) {
            analytics.trackApiError(variation, errorType, translations.translate(errorType),
                    uploadResponse.errorResponseString, uploadResponse.httpCode, uploadResponse.endpoint);
        }
        result.postValue(response);
        return result;
    }

    /**
     * The submitted map acts as the scan parameters for success tracking, so its "method", "code"
     * and "is_user_cash_only" keys shape the event.
     */
    private LiveData handleTransactionSuccess(ApiResponse response, Map data, MutableLiveData result,
            String submitVariation) {
        trackScanSuccess((ScanResponse) response.data, data);
        if (appSettings.isQrCodeFlowEnabled()) {
            getTierUpgradeData();
        }
        result.postValue(response);
        return result;
    }

    private Boolean isRewardProgressEnabled() {
        return receiptScanningConfig.isShowPampersProductSection();
    }

    /**
     * Builds the success request from the prepared bytes and, after the upload, re-emits the scan
     * response through onQueuedImageUploaded.
     */
    private LiveData uploadSuccessImage(Map scanHashMap, ApiResponse response, RealTimeScanImageMetaData imageData,
            String variation, MutableLiveData result, byte[] image) {
        return LiveDataTransformations.switchMap(uploadScanImage(buildSuccessImageUploadRequest(scanHashMap, response, image, imageData)),
                (Function<ApiResponse, LiveData<Object>>) uploadResponse -> onQueuedImageUploaded(variation, result, response,
                        uploadResponse));
    }

    /**
     * successImage picks the request builder. onUploaded decides what the returned LiveData
     * finally emits; every caller here re-emits the scan response.
     */
    private LiveData uploadImage(boolean successImage, Map scanHashMap, ApiResponse response, RealTimeScanImageMetaData imageData,
            Function<ApiResponse, LiveData<Object>> onUploaded, byte[] image) {
        return LiveDataTransformations.switchMap(uploadScanImage(successImage
                ? buildSuccessImageUploadRequest(scanHashMap, response, image, imageData)
                : buildFailedImageUploadRequest(scanHashMap, response, image, imageData)), onUploaded::apply);
    }

    private void onLifetimeLimitReached() {
        analytics.trackLifetimeLimitReached();
        trackScanError("scanning_code_lifetime_limit_error_popup", "life_time_limit_reached");
    }

    private ScanError buildRecognitionError(RecognitionTypeHolder.RecognitionType type, Throwable error) {
        ScanError recognitionError = new ScanError();
        recognitionError.setError(error);
        recognitionError.setRecognitionType(type);
        return recognitionError;
    }

    private boolean isManualEntry() {
        return isDiapersManual() || isWipesManual();
    }

    /**
     * The warning logged with it carries a CodeInputException with the code, or a bare one when
     * the code is null or empty.
     */
    private void trackCodeInputError(String code, ValidationSource errorSource) {
        analytics.trackCodeInputError(code, errorSource.name(), "3.2541.0", isPinCodeMarket());
        CodeInputException emptyCodeException = new CodeInputException();
        Logger.warnException("Scan",
                !StringUtils.isNullOrEmpty(code) ? new CodeInputException(code) : emptyCodeException);
    }

    private void onCodeAlreadyUsedCamera() {
        trackCodeAlreadyUsedCamera();
        trackScanError("code_already_used_camera_pop_up", "code_already_used");
    }

    private void onCodeAlreadyUsedManual() {
        analytics.trackCodeAlreadyUsedManual();
        trackScanError("code_already_used_manual_pop_up", "code_already_used");
    }

    /**
     * Bundles the recognised code with the frame it came from: bytes, size, rotation and crop
     * rect.
     */
    private AbbyySuccessCallback buildRecognitionSuccess(RecognitionTypeHolder.RecognitionType type, String code, byte[] image, int width,
            int height, int rotation, Rect cropRect) {
        AbbyySuccessCallback success = new AbbyySuccessCallback();
        success.setCode(code);
        success.setRecognitionType(type);
        success.setSnapshot(image);
        success.setFrameWidth(width);
        success.setFrameHeight(height);
        success.setRotation(rotation);
        success.setInterestedRect(cropRect);
        return success;
    }

    private String getTutorialScreenName() {
        if (isWipesManual()) {
            return "scanning_tutorial_wipes_where_to_find";
        }
        return "scanning_tutorial_where_to_find";
    }

    private void trackInvalidCodeWipes() {
        analytics.trackInvalidCodeWipes();
    }

    private void onMonthlyLimitReached() {
        analytics.trackMonthlyLimitReached();
        trackScanError("scanning_code_monthly_limit_error_popup", "monthly_limit_reached");
    }

    /**
     * True only when value test V2 is on and the last response's points ask for details; false
     * before any response.
     */
    private boolean shouldShowPointsDetails() {
        if (offersConfig.getOffersScreenConfiguration().isValueTestV2Enabled()) {
            ScanResponse response = scanResponse;
            if (response != null && response.getAnalytics() != null
                    && scanResponse.getAnalytics().getPoints().shouldShowPointsDetails()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wipes and an unset method get an empty screen name.
     */
    private String getCodeAlreadyUsedScreenName() {
        if (isDiapersCamera()) {
            return "code_already_used_camera_pop_up";
        }
        if (isDiapersManual()) {
            return "code_already_used_manual_pop_up";
        }
        return "";
    }

    private void trackOcrError() {
        analytics.trackOcrError();
    }

    /**
     * Either emits the scan response at once, or prepares the image, uploads it as a success
     * image, and emits the same response after the upload.
     */
    private LiveData uploadImageIfNeeded(MutableLiveData result, Map scanHashMap, byte[] image,
            RealTimeScanImageMetaData imageData, ApiResponse response, String variation) {
        if (!shouldUploadSuccessImage(image)) {
            result.postValue(response);
            return result;
        }
        return LiveDataTransformations.switchMap(prepareImage(image, imageData),
                (Function<byte[], LiveData<Object>>) preparedImage -> uploadSuccessImage(scanHashMap, response, imageData,
                        variation, result, preparedImage));
    }

    /**
     * Checks only the first error of a failed response, ignoring case. Example: a first error type
     * "Code_Already_Used" matches the list ["code_already_used"], while the same type as a second
     * error does not. Successful or null responses never match.
     */
    private boolean hasErrorType(ApiResponse response, List errorTypes) {
        if (response != null && !response.isSuccessful()) {
            ApiResponse.ErrorResponse errorResponse = response.errorResponse;
            if (errorResponse != null && !errorResponse.getErrors().isEmpty()) {
                String errorType = ((ApiResponse.ErrorResponse.Error) response.errorResponse.getErrors().get(0)).getType();
                for (String imageFailure : (List<String>) errorTypes) {
                    if (imageFailure.equalsIgnoreCase(errorType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Chains prepareImage and uploadImage with switchMap, so the request carries the prepared
     * bytes rather than the raw frame.
     */
    private LiveData prepareAndUploadImage(byte[] image, RealTimeScanImageMetaData imageData, Map scanHashMap,
            ApiResponse response, Function<ApiResponse, LiveData<Object>> onUploaded, boolean successImage) {
        return LiveDataTransformations.switchMap(prepareImage(image, imageData),
                (Function<byte[], LiveData<Object>>) preparedImage -> uploadImage(successImage, scanHashMap, response,
                        imageData, onUploaded, preparedImage));
    }

    /**
     * Camera and manual entry get different copy; wipes and every non-camera method fall into the
     * manual-entry keys.
     */
    private ScanningErrorModel getInvalidCodeError() {
        return isDiapersCamera()
                ? new ScanningErrorModel("code_scanning_error_invalid_code_camera_text",
                "code_scanning_error_invalid_code_camera_description",
                "code_scanning_error_invalid_code_camera_action_button")
                : new ScanningErrorModel("code_scanning_error_invalid_code_manual_entry_text",
                "code_scanning_error_invalid_code_manual_entry_description", "code_scanning_try_again_button");
    }

    private void trackCodeAlreadyUsedWipes() {
        analytics.trackCodeAlreadyUsedWipes();
    }

    /**
     * A null size leaves the tracker's previous size in place, while the bonus is always written.
     */
    private void updateScanSize() {
        if (getSize() != null) {
            scanSizeTracker.setSizeValue(getSize());
        }
        scanSizeTracker.setBonusValue(getBonusPoints());
    }

    private String getInvalidCodeScreenName() {
        if (isDiapersCamera()) {
            return "code_not_valid_camera_pop_up";
        }
        if (isDiapersManual()) {
            return "code_not_valid_manual_pop_up";
        }
        return "";
    }

    private void trackCodeAlreadyUsedCamera() {
        analytics.trackCodeAlreadyUsedCamera();
    }

    /**
     * Walks the response, analytics, cash back and milestone list. Any missing link or an empty
     * list means there are no milestones.
     */
    private boolean hasMilestones() {
        ScanResponse response = scanResponse;
        return response != null && response.getAnalytics() != null && scanResponse.getAnalytics().getCashBack() != null
                && scanResponse.getAnalytics().getCashBack().getMilestone() != null
                && !scanResponse.getAnalytics().getCashBack().getMilestone().isEmpty();
    }

    /**
     * Exact, case-sensitive match on offer type, where the first match wins. The loop dereferences
     * the whole chain, so callers check hasMilestones first, as both getters here do.
     */
    private MilestoneCashBack findMilestone(String milestoneOfferType) {
        for (MilestoneCashBack milestoneCashBack : scanResponse.getAnalytics().getCashBack().getMilestone()) {
            if (milestoneOfferType.equals(milestoneCashBack.getOfferType())) {
                return milestoneCashBack;
            }
        }
        return null;
    }

    /**
     * Checks the file at the path held by ScanningSessionCache. deleteScanImage clears that path.
     */
    private boolean hasScanImage() {
        return new File(ScanningSessionCache.getInstance().getScanSuccessImagePath()).exists();
    }

    private void onWeeklyLimitReached() {
        analytics.trackWeeklyLimitReached();
        trackScanError("scanning_code_weekly_limit_error_popup", "weekly_limit_reached");
    }

    /**
     * Same lookup as getAdhocMilestone, for the "Timebased" offer type.
     */
    private MilestoneCashBack getTimeBasedMilestone() {
        if (!hasMilestones()) {
            return null;
        }
        return findMilestone("Timebased");
    }

    private String getScanSuccessVariation() {
        String variation = this.scanSuccessVariation;
        return variation == null ? "" : variation;
    }

    /**
     * Compares the milestone code with each card's promo code, ignoring case. A milestone without
     * a code, or with no matching card, yields null.
     */
    private NotificationItem findValueMoment(MilestoneCashBack nextCSTProgress, List cstList) {
        String ruleId = nextCSTProgress.getCode();
        if (StringUtils.isNullOrEmpty(ruleId)) {
            return null;
        }
        for (NotificationItem cstValueMoment : (List<NotificationItem>) cstList) {
            if (ruleId.equalsIgnoreCase(cashBackOfferMapper.getPromoCodeOf(cstValueMoment))) {
                return cstValueMoment;
            }
        }
        return null;
    }

    /**
     * Either market switch sets the queued flag passed to pgRepository.scan.
     */
    private boolean isQueuedScanEnabled() {
        return marketConfig.isAsyncScanEnabled() || marketConfig.isQueueScanEnabled();
    }

    /**
     * Runs before the profile reload. The check uses the response's promo code, while the value
     * stored in the offer repository is the analytics promotion code.
     */
    private void applyPromotionCode(ScanResponse response) {
        if (offersConfig.getOffersScreenConfiguration().isSimpleOffersEnabled() && response.getPromoCode() != null) {
            simpleOfferRepository.addRedeemedOffer(response.getAnalytics().getPromotionCode());
        }
    }

    private void trackInvalidCodeManualEntry() {
        analytics.trackInvalidCodeManual();
    }

    private void onYearlyLimitReached() {
        analytics.trackYearlyLimitReached();
        trackScanError("scanning_code_yearly_limit_error_popup", "yearly_limit_reached");
    }

    void onBirthPackDisabled() {
        trackScanError("scan_code", "birthpack_disabled");
    }

    public int getScanCount() {
        return scanSuccessDataStore.getState().getScans();
    }

    public NewScanSuccessDTO getNewScanSuccessData() {
        return newScanSuccessData;
    }

    public ScanningErrorModel getScanErrorInfo() {
        return scanErrorInfo;
    }

    /**
     * A successful status with null data counts as a failure, so every success path can cast data
     * safely.
     */
    boolean isSuccessfulResponse(ApiResponse response) {
        return response != null && response.isSuccessful() && response.data != null;
    }

    /**
     * True for diapers camera or diapers manual; false for wipes and an unset method.
     */
    public boolean isDiaperScan() {
        return isDiapersCamera() || isDiapersManual();
    }

    public void trackPinCodeHelpClicked() {
        if (isPinCodeMarket()) {
            analytics.trackPinCodeHelpClicked();
        }
    }

    public void trackScanCappingLimitReached() {
        analytics.trackScreen("scan_capping_limit_reached");
    }

    public void setAwaitingReceiptPush(boolean awaiting) {
        awaitingReceiptPush = awaiting;
    }

    boolean shouldUploadQrImages() {
        return abbyyConfig.isRealtimeRecognitionEnabled() && abbyyConfig.getAbbyySdkConfiguration().getShouldUploadQRImages();
    }

    public void trackScanTipsShown() {
        analytics.trackScanTipsShown();
    }

    public void onPromoScanLimitExceeded() {
        analytics.trackPromoLimitReached("scan");
    }

    /**
     * Outside pin-code markets the reward-code and QR sticker variations pick fixed layouts.
     * Pin-code markets and the other variations use the layout provider's camera layout.
     */
    public int getCameraLayout() {
        if (!isPinCodeMarket()) {
            ScanningStickerType variation = getPackVariation();
            if (variation == ScanningStickerType.STICKER_WITH_REWARD_CODE) {
                return com.pg.clubpampers.android.pl.R.layout.scanning_camera_fragment_a;
            }
            if (variation == ScanningStickerType.STICKER_WITH_QR_CODE) {
                return com.pg.clubpampers.android.pl.R.layout.scanning_camera_real_time_fragment_a;
            }
        }
        return scanLayoutProvider.getCameraLayoutId();
    }

    /**
     * Maps the server error type to receipt limit messages. isLimitError accepts the same five
     * strings. Any other type is logged and gives null.
     */
    public ScanningErrorModel getLimitError(String errorType) {
        switch (errorType) {
            case "daily_limit_reached":
                return ReceiptScanLimitMessages.getDailyLimitReached();
            case "monthly_limit_reached":
                return ReceiptScanLimitMessages.getMonthlyLimitReached();
            case "yearly_limit_reached":
                return ReceiptScanLimitMessages.getYearlyLimitReached();
            case "weekly_limit_reached":
                return ReceiptScanLimitMessages.getWeeklyLimitReached();
            case "life_time_limit_reached":
                return ReceiptScanLimitMessages.getLifetimeLimitReached();
            default:
                Logger.error("Acme", "Invalid error type", errorType);
                return null;
        }
    }

    /**
     * Reports the stored flag only for camera scans with QR scanning available, so manual scans
     * always report false.
     */
    public boolean isRealTimeScanUsed() {
        if (isCameraScanMethod() && isQrScanAvailable()) {
            return realTimeScanUsed;
        }
        return false;
    }

    public boolean isDiaperScanSelected() {
        return diaperScanSelected;
    }

    public void trackPinCodeHelpClosed() {
        if (isPinCodeMarket()) {
            analytics.trackPinCodeHelpClosed();
        }
    }

    public void setLatestScanResponse(ScanResponse scanResult) {
        this.latestScanResponse = scanResult;
    }

    /**
     * With realtime recognition off, failed images may always be uploaded; with it on, the SDK
     * flag decides. shouldUploadSuccessImages follows the same rule for success images.
     */
    boolean shouldUploadFailedImages() {
        return !abbyyConfig.isRealtimeRecognitionEnabled() || abbyyConfig.getAbbyySdkConfiguration().getShouldUploadFailedImages();
    }

    /**
     * Sends a "CTA Clicked" event tagged as a button on the preselector screen.
     */
    void trackCtaClicked(String cta) {
        EventPropertyMap attributes = new EventPropertyMap();
        attributes.put("CTA", cta);
        attributes.put("type", "button");
        attributes.put("screen_name", getPreselectorScreenName());
        analytics.trackEvent("CTA Clicked", attributes);
    }

    public void trackScanBonusNextScan() {
        analytics.trackScreen("3_scan_bonus_next_scan");
    }

    /**
     * Builds from the values set through setSuccessCase and setLatestScanResponse, and caches the
     * result for getNewScanSuccessData.
     */
    public NewScanSuccessDTO buildNewScanSuccessData() {
        return newScanSuccessData = newScanSuccessHelper.getScanSuccessModel(getSuccessCase(), getLatestScanResponse());
    }

    public String getPreselectorScreenName() {
        return "scanning_preselector";
    }

    public boolean isAdhocMilestoneCompleted() {
        MilestoneCashBack milestone = getAdhocMilestone();
        if (milestone != null) {
            return isMilestoneCompleted(milestone);
        }
        return false;
    }

    public boolean isCameraScanMethod() {
        return isDiapersCamera();
    }

    public void trackCloseClicked(String className) {
        analytics.trackCloseClicked(className);
    }

    public void trackScanSubmitted(boolean cameraScan) {
        analytics.trackScanSubmitted(cameraScan);
    }

    public void setSuccessCase(CelebrationType successCase) {
        this.successCase = successCase;
    }

    boolean shouldUploadSuccessImages() {
        return !abbyyConfig.isRealtimeRecognitionEnabled() || abbyyConfig.getAbbyySdkConfiguration().getShouldUploadSuccessImages();
    }

    public void trackPreselectorScreen() {
        analytics.trackScreen(getPreselectorScreenName());
    }

    public int getPermissionMissingLayout() {
        return isPinCodeMarket() ? com.pg.clubpampers.android.pl.R.layout.camera_permission_missing_no_wipes_fragment
                : com.pg.clubpampers.android.pl.R.layout.camera_permission_missing_fragment;
    }

    /**
     * Maps a screen to its analytics name. The nested negative checks return the QR camera, QR
     * manual and QR help names first. Later checks go by screen type, then by receipt source, scan
     * method or cash-back state. A screen with no match is logged as a missing screen name and
     * gets null.
     */
    public String getScreenName(Titled pgScreenView) {
        // A welcome receipt wins over the receipt source. Any source other than PHYSICAL is named
        // as online.
        if (pgScreenView instanceof ReceiptScanningValidationProgressFragment) {
            if (isWelcomeReceipt()) {
                return "scanning_welcome_receipt_uploading";
            }
            if (ReceiptType.PHYSICAL.equals(receiptSource)) {
                return "scanning_physical_uploading";
            }
            return "scanning_online_uploading";
        }
        if (pgScreenView instanceof ScanningCameraFragment) {
            return isPinCodeMarket() ? "scan_code_camera" : "scan_code";
        }
        if (pgScreenView instanceof ScanningSuccessGiftBoxFragment) {
            if (isDiaperScan()) {
                return "scan_success";
            }
            return "scan_success_wipes";
        }
        if (!(pgScreenView instanceof QRScanningCameraFragment) && !(pgScreenView instanceof QRScanningUpdateCameraFragment)) {
            if (!(pgScreenView instanceof QRScanningManualEntryFragment)
                    && !(pgScreenView instanceof QRScanningUpdateManualEntryFragment)) {
                if (!(pgScreenView instanceof QRScanningHelpOverlayFragment)
                        && !(pgScreenView instanceof QRScanningUpdateCodeHelpFragment)) {
                    if (pgScreenView instanceof QRScanningUpdateHelpOverlayFragment) {
                        return "ready_to_scan";
                    }
                    // A validation screen whose scan type is neither QR scan nor manual entry
                    // falls through to the checks below.
                    if (pgScreenView instanceof QRScanningValidationFragment) {
                        ScanMethod scanningHelpOverlayMode = getQrScanningState().getScanType();
                        if (ScanMethod.QR_SCAN.equals(scanningHelpOverlayMode)) {
                            return "scanning_qr_validation";
                        }
                        if (ScanMethod.MANUAL_ENTRY.equals(scanningHelpOverlayMode)) {
                            return "scanning_qr_manual_validation";
                        }
                    } else {
                        if (pgScreenView instanceof QRScanningThankYouFragment
                                || pgScreenView instanceof TierProgressionFragment) {
                            return "success_screen";
                        }
                        if (pgScreenView instanceof ScanValidationFragment
                                || pgScreenView instanceof ScanStatusFragment) {
                            return "scan_response_screen";
                        }
                    }
                    if (pgScreenView instanceof ScanningManualEntryFragment) {
                        if (isPinCodeMarket()) {
                            return "scan_code_typed";
                        }
                        // With the pager flow on, or with wipes or camera as method, this screen
                        // falls through to the later checks and ends at the missing-name warning.
                        if (!isPagerFlowEnabled()) {
                            if (isDiapersManual()) {
                                return "manual_scan";
                            }
                            if (isWipesManual()) {
                                return "manual_scan_wipes";
                            }
                        }
                    }
                    if (pgScreenView instanceof CameraPermissionMissingFragment) {
                        if (isPinCodeMarket()) {
                            return "camera_access_disabled";
                        }
                        // The first permission request and later ones get different names, read
                        // from firstPermissionRequest.
                        if (isFirstPermissionRequest()) {
                            return "camera_permission_missing_first";
                        }
                        return "camera_permission_missing_not_first";
                    }
                    if (pgScreenView instanceof ReceiptScanningResultFragment) {
                        if (isReceiptScanSuccessful()) {
                            return "receipt_validation_in_app_popup_scan_success";
                        }
                        return "receipt_validation_in_app_popup_scan_failed";
                    }
                    if (pgScreenView instanceof CameraPermissionFragment) {
                        return "welcome_receipt_camera";
                    }
                    if (pgScreenView instanceof WelcomeReceiptScanSuccessFragment) {
                        return "welcome_receipt_scan_success";
                    }
                    // Receipt sources are tried in order: welcome, online, physical, cashier,
                    // printed invoice. Any other source falls through to the missing-name warning.
                    if (pgScreenView instanceof NewReceiptScanningCameraFragment) {
                        if (isWelcomeReceipt()) {
                            return "welcome_receipt_camera";
                        }
                        if (ReceiptType.ONLINE.equals(receiptSource)) {
                            return "scanning_online_camera";
                        }
                        if (ReceiptType.PHYSICAL.equals(receiptSource)) {
                            return "scanning_physical_camera";
                        }
                        if (isCashierReceipt()) {
                            return "receipt_scanning_camera_preview_receipt";
                        }
                        if (isPrintedInvoice()) {
                            return "receipt_scanning_camera_preview_invoice";
                        }
                    } else {
                        if (pgScreenView instanceof CashBackScanSuccessFragment
                                || pgScreenView instanceof CashBackPaypalUnlinkedSuccessFragment) {
                            return "scan_success_with_cashback";
                        }
                        // A no-cash screen that is neither unassigned nor cash-back info falls
                        // through to the missing-name warning.
                        if (pgScreenView instanceof CashBackScanSuccessWithNoCashFragment) {
                            if (isUnassignedCashBack()) {
                                return "scan_success_unassigned";
                            }
                            if (isCashBackInfo()) {
                                return "scan_success_cashback_info";
                            }
                        } else {
                            if (pgScreenView instanceof CashBackUACCustomerSupportFragment) {
                                return "scan_success_unassigned_details";
                            }
                            if (pgScreenView instanceof ReferralScanSuccessFragment) {
                                return "referral_scan_success";
                            }
                            if (pgScreenView instanceof CashbackTrackerMilestoneScanSuccessFragment) {
                                return "scan_success_cashback_progress";
                            }
                            if (pgScreenView instanceof ScanSuccessFragment
                                    || pgScreenView instanceof TshirtScanSuccessFragment) {
                                return "scan_success_get_t_shirt";
                            }
                            if (pgScreenView instanceof HomeFeedFragment) {
                                return "home";
                            }
                            if (pgScreenView instanceof AlreadyUsedWelcomeReceiptFragment) {
                                return "welcome_receipt_already_used";
                            }
                            if (pgScreenView instanceof RedeemSuccessFragment) {
                                return "scan_success_with_cashback";
                            }
                            if (pgScreenView instanceof ScanningPreselectorFragment) {
                                return "ready_to_scan";
                            }
                            if (pgScreenView instanceof NoWipesCodeHelpFragment) {
                                return "code_placement_questions";
                            }
                            if (pgScreenView instanceof TierProgressionFragment) {
                                switch (LoyaltyLevel.fromCode(getTierUpgradeData().getCurrentTierId())) {
                                    case LEVEL_BRONZE:
                                        return "bronze_tier_level_up_success_screen";
                                    case LEVEL_SILVER:
                                        return "silver_tier_level_up_success_screen";
                                    case LEVEL_GOLD:
                                        return "gold_tier_level_up_success_screen";
                                    default:
                                        return null;
                                }
                            }
                        }
                    }
                    // The warning names the screen's class, which helps find screens that still
                    // need a name here.
                    Logger.warnException("UI", new ScreenNameMissing(pgScreenView.getClass().getSimpleName(), null));
                    return null;
                }
                return "scanning_qr_help";
            }
            return "scanning_qr_manual";
        }
        return "scanning_qr_camera";
    }

    /**
     * Null metadata counts as text recognition; manual submissions pass no metadata.
     */
    boolean isTextRecognition(RealTimeScanImageMetaData imageData) {
        return imageData == null || imageData.getAbbyyRecognitionType() == RecognitionTypeHolder.RecognitionType.TEXTUAL_RECOGNITION;
    }

    /**
     * Needs processQueuedScan, the response's preemies flag and the new success screen.
     */
    public boolean shouldShowPreemiesDonation(ScanResponse scanResponse) {
        return processQueuedScan && isPreemiesDonation(scanResponse) && isNewScanSuccess();
    }

    public void trackTShirtScreen(boolean withPoints) {
        if (withPoints) {
            analytics.trackTShirtScreenWithPoints("scan_success_get_t_shirt", getTwoFaPointsVariation());
        } else {
            analytics.trackTShirtScreen("scan_success_get_t_shirt");
        }
    }

    public void onLocalValidationFailed() {
        trackCodeInputError("", ValidationSource.LOCAL_VALIDATION);
        analytics.trackLocalValidationFailed();
    }

    public void setDetectedCode(String value) {
        detectedCode = value;
    }

    /**
     * Increments the per-day counter before reading it, so a stored count of 4 is reported as 5.
     * getScanType reads the same counter.
     */
    public void trackScanStarted() {
        preferences.incrementScanCountPerDay();
        analytics.trackScanStarted(preferences.getScanCountPerDay(), "3.2541.0", isPinCodeMarket());
    }

    public MutableLiveData<Boolean> getShowScanIntro() {
        return showScanIntro;
    }

    public String getOcrProfile() {
        return abbyyConfig.getWhereIsTheCodeScreenImageUrl();
    }

    public MutableLiveData getWipesTabState() {
        return wipesTabState;
    }

    boolean isCodeAlreadyUsed(ApiResponse response) {
        return hasErrorType(response, Collections.singletonList("code_already_used"));
    }

    public boolean isScanSizeEnabled() {
        return scanSizeConfig.getConfiguration().isFeatureEnabled();
    }

    public void trackPinCodeScanClicked() {
        if (isPinCodeMarket()) {
            analytics.trackPinCodeScanClicked();
        }
    }

    /**
     * Always sends the failure event. The error event through trackScanError follows only after a
     * request was sent.
     */
    public void trackScanFailure(String className, String screenNameForAdditionalAnalytics, String scanSource,
            Map scanHashMap) {
        String targetCode = (String) scanHashMap.get("code");
        analytics.trackScanFailure(new ScanningErrorMessage(screenNameForAdditionalAnalytics,
                translations.translate(screenNameForAdditionalAnalytics), scanSource, isCameraScanMethod(), targetCode,
                isRealTimeScanUsed(), !isCashBackMarket(), isPinCodeMarket(), isRealTimeScan()));
        if (scanRequestSent) {
            trackScanError(className, screenNameForAdditionalAnalytics);
        }
    }

    public void setSimpleOfferEnabled(boolean value) {
        simpleOfferRepository.setOffersNavigationFromCashSuccess(value);
    }

    public LiveData getCapturedImage() {
        return capturedImage;
    }

    public LiveData<Void> getCountdownFinished() {
        return countdownFinished;
    }

    public int getNoWipesHelpImage() {
        return com.pg.clubpampers.android.pl.R.drawable.scanning_no_wipes_help_placeholder;
    }

    public SingleLiveEvent<Void> getCodeDetectedEvent() {
        return codeDetectedEvent;
    }

    /**
     * A missing config or a missing always-on section reads as disabled.
     */
    public boolean isAlwaysOnScanEnabled() {
        if (remoteConfigs.getAlwaysOnScanBeConfigResp() != null
                && remoteConfigs.getAlwaysOnScanBeConfigResp().getAlwaysOnScan() != null) {
            return remoteConfigs.getAlwaysOnScanBeConfigResp().getAlwaysOnScan().isEnabled();
        }
        return false;
    }

    public boolean isSizeBonus() {
        return scanSizeConfig.getConfiguration().isSizeBonus();
    }

    public void trackReceiptCameraOpened() {
        analytics.trackReceiptCameraOpened();
    }

    /**
     * Adds the API status code and the response text as extra attributes on the same failure event
     * that trackScanFailure sends.
     */
    public void trackScanFailureWithDetails(String className, String screenNameForAdditionalAnalytics,
            String scanSource, Map scanHashMap, int scanResponseCode, String scanResponseText) {
        String targetCode = (String) scanHashMap.get("code");
        AbstractMap additionalAttributes = new EventPropertyMap();
        additionalAttributes.put("scan_api_status_code", scanResponseCode);
        additionalAttributes.put("scan_api_response", scanResponseText);
        analytics.trackScanFailureWithDetails(new ScanningErrorMessage(screenNameForAdditionalAnalytics,
                translations.translate(screenNameForAdditionalAnalytics), scanSource, isCameraScanMethod(), targetCode,
                isRealTimeScanUsed(), !isCashBackMarket(), isPinCodeMarket(), isRealTimeScan()), additionalAttributes);
        if (this.scanRequestSent) {
            trackScanError(className, screenNameForAdditionalAnalytics);
        }
    }

    /**
     * Copies the response points into the state store. Slot names differ from the values: tier
     * holds available points, pages holds earned points, reward value and cash value hold the US
     * base and bonus, and both title and subtitle hold the product size. US values of -1.0 are
     * skipped, leaving the previous stored value.
     */
    public void storeScanPoints(ScanResponse response) {
        Analytics.Points points = response.getAnalytics().getPoints();
        ScanSuccessStats data = scanSuccessDataStore.getState();
        data.setPoints(points.getBase());
        data.setBonus(points.getBonus());
        if (points.getBaseUS() != -1.0) {
            data.setRewardValue(points.getBaseUS());
        }
        if (points.getBonusUS() != -1.0) {
            data.setCashValue(points.getBonusUS());
        }
        data.setTier(points.getAvailable());
        data.setPages(points.getEarned());
        data.setTitle(response.getAnalytics().getProduct().getSize());
        data.setSubtitle(response.getAnalytics().getProduct().getSize());
        scanSuccessDataStore.setState(data);
    }

    /**
     * When diaper tabs are shown and the camera is not current, the diaper page switches to manual
     * entry; otherwise it switches to the camera. The method then optionally moves to wipes
     * manual. Example: startQrScanFlow passes false twice, which gives the diapers camera and a
     * hidden manual field.
     */
    public void showWipesTab(boolean showDiaperScanTabs, boolean showWipesTab) {
        if (scanMethod != ProductScanSource.DIAPERS_CAMERA && showDiaperScanTabs) {
            showDiaperManualEntry();
        } else {
            showDiaperCamera();
        }
        if (showWipesTab) {
            setScanMethod(ProductScanSource.WIPES_MANUAL);
        }
        wipesTabState.setValue(CodeCaptureScreen.WIPE_TYPE);
        manualEntryVisible.setValue(!isDiapersCamera());
    }

    public void trackQrCameraScreen() {
        EventPropertyMap attributes = new EventPropertyMap();
        attributes.put("variation", "new_scan_flow");
        analytics.trackScreenWithAttributes("scanning_qr_camera", attributes);
    }

    boolean isFirstScanTracked() {
        return remoteConfigs.getBoolean("productFirstScannedEventTracked");
    }

    /**
     * Pin-code markets get a four-key OCR error with a secondary button; others reuse the
     * invalid-code error.
     */
    public ScanningErrorModel getCodeScanningFailedError() {
        return isPinCodeMarket()
                ? new ScanningErrorModel("pin_code_scanning_error_scan_text", "pin_code_scanning_error_scan_description",
                "pin_code_scanning_error_scan_primary_action_button",
                "pin_code_scanning_error_scan_secondary_action_button") : getInvalidCodeError();
    }

    public SingleLiveEvent<Void> getNavigationEvent() {
        return navigationEvent;
    }

    /**
     * A zero or negative remote value disables the countdown, so startCountdown does nothing.
     */
    boolean hasAutoCaptureCountdown() {
        return getAutoCaptureCountdown() > 0L;
    }

    public boolean isTShirtGiftEnabled() {
        return tShirtGiftConfig.getConfiguration().isFeatureEnabled();
    }

    public void trackOcrScanAgain() {
        if (isPinCodeMarket()) {
            analytics.trackCtaClicked("ocr_error_popup", "scan_again");
        }
    }

    public void setScannedCode(String value) {
        scannedCode = value;
    }

    /**
     * Posts both help states, so the tabs change on the main thread after this returns.
     */
    public void showHelpTabs() {
        trackScreenViewed(() -> getTutorialScreenName());
        diaperTabState.postValue(CodeCaptureScreen.DIAPER_HELP);
        wipesTabState.postValue(CodeCaptureScreen.WIPE_HELP);
    }

    public void trackNextScanBonusCta() {
        analytics.trackCtaClicked("3_scan_bonus_next_scan", "ready_to_scan");
    }

    /**
     * Stores the response points first, which also updates size and bonus. The user balance must
     * then reach the configured minimum. The balance minus this scan's points, the scan's points
     * and the parsed range go to isWithinRange. Example: balance 120 with 20 scan points passes a
     * minimum of 100 and checks 100, 20 and the range.
     */
    public boolean isWithinMilestoneRange(ScanResponse response) {
        storeScanPoints(response);
        double balanceExcludingOffPointsExpiry = getUserBalance() - getScanPoints();
        return getUserBalance() >= Double.parseDouble(getScanSuccessConfiguration().getMinPointsBalance())
                && isWithinRange(balanceExcludingOffPointsExpiry, getScanPoints(),
                Float.parseFloat(getScanSuccessConfiguration().getRange()));
    }

    /**
     * Example: 3 scans left uses the multiple template with "[NO_OF_SCAN]" replaced by "3"; a
     * count of 1 or 0 uses the single template.
     */
    public String formatScanCount(String singleScan, String multipleScans) {
        int noOfScans = getMultipleScanCount();
        if (noOfScans > 1) {
            return multipleScans.replace("[NO_OF_SCAN]", String.valueOf(noOfScans));
        }
        return singleScan.replace("[NO_OF_SCAN]", String.valueOf(noOfScans));
    }

    public MutableLiveData<Boolean> getManualEntryVisible() {
        return manualEntryVisible;
    }

    boolean isCountdownRunning() {
        return countdownRunning;
    }

    public boolean isScanRequestSent() {
        return scanRequestSent;
    }

    public void trackFlashTurnedOn() {
        analytics.trackFlashTurnedOn();
    }

    public void trackScanRetry() {
        analytics.trackScanRetry();
    }

    public void putCode(String code, String variation) {
        codesByVariation.put(variation, code);
    }

    /**
     * Unlike selectDiaperManualEntry, this also sets the diaper tab state and tracks no screen.
     */
    public void showDiaperManualEntry() {
        manualEntryVisible.setValue(Boolean.TRUE);
        setScanMethod(ProductScanSource.DIAPERS_MANUAL);
        diaperTabState.setValue(CodeCaptureScreen.DIAPER_TYPE);
    }

    public void trackReadyToScanCta() {
        analytics.trackCtaClicked("ready_to_scan", "ready_to_scan");
    }

    public boolean shouldOpenLearnMoreExternally() {
        return donationConfig.getDonationConfig().getOpenScanSuccessLearnMoreExternal();
    }

    /**
     * Gives 0.0 before any success. Afterwards the response's analytics and cash back must be
     * present.
     */
    public double getCashBackBalance() {
        ScanResponse response = scanResponse;
        if (response != null) {
            return response.getAnalytics().getCashBack().getBalance();
        }
        return 0.0;
    }

    public String getDetectedCode() {
        return detectedCode;
    }

    public String getSizeLabel() {
        return scanSizeTracker.getScreenKey();
    }

    public boolean isBirthPackDisabled() {
        return hasScanError() && getScanErrorType() == ScanningError.ScanningErrorCode.BIRTH_PACK_DISABLED;
    }

    public boolean isUnknownError(ApiResponse.ErrorResponse.Error error) {
        return "unknown_error".equalsIgnoreCase(error.getType());
    }

    public void trackFlashTurnedOff() {
        analytics.trackFlashTurnedOff();
    }

    public void trackScanNowClicked(String className) {
        analytics.trackCtaClicked(className, "scan_now");
    }

    public void setSelectedVariation(String variation) {
        selectedVariation = variation;
    }

    public void showCameraPermissionMissing(boolean firstRequest) {
        diaperTabState.setValue(firstRequest ? CodeCaptureScreen.CAMERA_PERMISSION_MISSING_FIRST
                : CodeCaptureScreen.CAMERA_PERMISSION_MISSING_NOT_FIRST);
    }

    /**
     * Camera errors are shown except for promotion expired and code already used. Manual methods
     * never show them.
     */
    public boolean canShowCameraError() {
        return isDiapersCamera() && ScanningError.ScanningErrorCode.PROMOTION_EXPIRED != getScanErrorType()
                && ScanningError.ScanningErrorCode.CODE_ALREADY_USED != getScanErrorType();
    }

    public String replaceUserPoints(String text) {
        return text.replace("[USER_POINTS]", String.valueOf(getAvailableUserPoints()));
    }

    public int getOcrImageMaxHeight() {
        return getAbbyyConfiguration().getOcrImageMaxHeight();
    }

    public SpannableStringBuilder formatRedemptionText(Context context, String text, String highlight, String link,
            int color, int linkColor) {
        return redemptionTextFormatter.formatPlaceholderText(context, text, highlight, link, color, linkColor);
    }

    public boolean shouldShowBonusCelebration(ScanResponse scanResponse) {
        return scanResponse.isBonusCelebrationScan() && isNewScanSuccess();
    }

    public boolean isReceiptScanSucceeded() {
        return receiptScanSucceeded;
    }

    public void trackScanTypeSelected(String scanType) {
        analytics.trackScanTypeSelected(scanType);
    }

    /**
     * Takes the code and camera flag from the caller rather than from a scan map and the method,
     * and sends an empty translation.
     */
    public void trackScanFailureWithCode(String className, String code, boolean cameraScan, String scanSource,
            String errorType) {
        analytics.trackScanFailure(new ScanningErrorMessage(errorType, "", scanSource, cameraScan, code,
                isRealTimeScanUsed(), !isCashBackMarket(), isPinCodeMarket(), isRealTimeScan()));
        if (scanRequestSent) {
            trackScanError(className, errorType);
        }
    }

    public void setScanningFlowEnabled(boolean enabled) {
        scanningFlowState.setScanningEnabled(enabled);
    }

    public void showDiaperCamera() {
        manualEntryVisible.setValue(Boolean.FALSE);
        setScanMethod(ProductScanSource.DIAPERS_CAMERA);
        diaperTabState.setValue(CodeCaptureScreen.DIAPER_SCAN);
    }

    public boolean isRealTimeScanAvailable() {
        return isQrScanAvailable() && isDiapersCamera();
    }

    public int getMultipleScanCount() {
        return cashBackScanSuccessHelper.getMilestoneLeft(scanResponse);
    }

    public SpannableStringBuilder buildSpannable(Context context, String text, String highlight, int color) {
        return spannableTextHelper.highlightPlaceholder(text, highlight, color);
    }

    public boolean isImageRecognitionEnabled() {
        return abbyyConfig.isReviewImageEnabled();
    }

    /**
     * Handles only the result it is waiting for. Success extends the streak and failure may reset
     * it. The waiting flag is then cleared, so a duplicate push is ignored.
     */
    public void onReceiptPushResponse(boolean scanResponse) {
        Logger.debug("Receipt Scanning Push Response", scanResponse);
        if (isAwaitingReceiptPush()) {
            if (scanResponse) {
                incrementScanSuccessCount();
            } else {
                handleFailedScan();
            }
            setAwaitingReceiptPush(false);
        }
    }

    public void setReceiptScanSuccessful(boolean successful) {
        receiptScanSuccessful = successful;
    }

    public void trackCameraSwitched() {
        analytics.trackCameraSwitched();
    }

    public boolean isAdditionalScanAllowed() {
        return additionalScanAllowed;
    }

    /**
     * Tracks the scan screen for the current method before the pager is created.
     */
    public Fragment createCodeCapturePager(ScanStep tab) {
        trackScanScreen();
        return CodeCapturePagerFragment.newInstance(tab);
    }

    public SpecialItem getSpecialItem() {
        return specialItem;
    }

    public boolean isUserTagNotCompleted() {
        return hasScanError() && getScanErrorType() == ScanningError.ScanningErrorCode.USER_TAG_NOT_COMPLETED;
    }

    public void trackTypeInCodeClicked() {
        trackButtonClicked("scan_code", "type_in_code", getCodeVariation());
    }

    public void trackAddMoreCodesClicked() {
        analytics.trackCashBackCta("scan_success_add_more_codes", "scan_success_with_cashback");
    }

    public void setReceiptCaptureMode(ScanChannel mode) {
        receiptCaptureMode = mode;
    }

    public void trackTransactionHistoryItem(ReceiptFlaw historyItemWrapper) {
        analytics.trackTransactionHistoryItem(historyItemWrapper.getCode(), "scan");
    }

    public boolean isManualUserTaggingScan(boolean isUserTaggingScanCalled) {
        return isManualEntry() && isUserTaggingScanCalled;
    }

    public ScanningEntryPoint getEntryPoint() {
        return entryPoint;
    }

    /**
     * Merges text-recognizer errors and ML Kit barcode results into ScanError values tagged with
     * their recognition type. Each call returns a new mediator.
     */
    public LiveData<ScanError> getRecognitionErrors() {
        MediatorLiveData response = new MediatorLiveData();
        response.addSource(textRecognizer.getErrorData(),
                given -> onTextRecognitionError(response, (RealTimeRecognitionResult) given));
        response.addSource(mlKitScanner.getBarcodeResults(),
                given -> onQrRecognitionError(response, (RealTimeRecognitionResult) given));
        return response;
    }

    public LiveData getErrorEvent() {
        return errorEvent;
    }

    public boolean isForceEventEmit() {
        return forceEventEmit;
    }

    boolean hasImage(byte[] bitmapBytes) {
        return bitmapBytes != null && bitmapBytes.length > 0;
    }

    public void trackWhereIsCodeClicked() {
        trackButtonClicked("scan_code", "wheres_the_code", getCodeVariation());
    }

    public void trackShopCatalogClicked() {
        analytics.trackCashBackCta("scan_success_shop_catalog", "scan_success_with_cashback");
    }

    public void setReceiptSource(ReceiptType source) {
        this.receiptSource = source;
    }

    public void trackPointsBreakdownShown() {
        analytics.trackPointsBreakdownShown(getBasePoints(), getBonusPoints(), getSize());
    }

    public Boolean isRewardProgressAvailable() {
        return hasRewardProgress() && isRewardProgressEnabled();
    }

    public int getReceiptImageCount() {
        return receiptImageStore.getUriCount();
    }

    /**
     * Merges codes from both analyzers into one stream of AbbyySuccessCallback. Each branch posts
     * only frames from which a code was extracted. Each call builds new mediators and holders.
     */
    public LiveData<AbbyySuccessCallback> getRecognitionResults() {
        MediatorLiveData response = new MediatorLiveData();
        MutableLiveData textResponse = new MutableLiveData();
        MutableLiveData qrResponse = new MutableLiveData();
        LiveData textResult = LiveDataTransformations.switchMap(textRecognizer.getResultData(),
                (Function<RealTimeRecognitionResult, LiveData<Object>>) output -> onTextRecognized(textResponse, output));
        response.addSource(textResult, response::postValue);
        LiveData qrResult = LiveDataTransformations.switchMap(mlKitScanner.getTextResults(),
                (Function<RealTimeRecognitionResult, LiveData<Object>>) output -> onQrRecognized(qrResponse, output));
        response.addSource(qrResult, response::postValue);
        return response;
    }

    public int getAvailablePoints() {
        return scanSuccessDataStore.getState().getTier();
    }

    public boolean isWelcomeReceipt() {
        return welcomeReceipt;
    }

    public void trackCodeEntryOpened() {
        analytics.trackCodeEntryOpened();
    }

    /**
     * A cash milestone sends the rounded-down balance formatted as cash. Otherwise, users with a
     * valid tier get a tier milestone with the level name, and everyone else gets a points
     * milestone with size and points.
     */
    public void trackMilestone(boolean isCashMilestone) {
        if (isCashMilestone) {
            String amount = cashBackFormatter.formatCashBalance(getMilestoneRange(true));
            analytics.trackCashMilestone(amount);
        } else if (userSession.getProfile() != null && userSession.getProfile().hasValidCurrentTier()) {
            analytics.trackTierMilestone(getMilestoneRange(false),
                    LoyaltyLevel.levelNameOf(userSession.getProfile().getTier().getCurrent().getId()));
        } else {
            analytics.trackPointsMilestone(getSize(), getBasePoints(), getBonusPoints(), getMilestoneRange(false));
        }
    }

    /**
     * ALPHANUMERIC and QR each set only their own area; DEFAULT sets both.
     */
    public void setScanAreasForMode(com.otaliastudios.cameraview.size.Size previewSize, int facing, Rect scanBoxRect,
            Rect padding) {
        ScanningCodeType mode = this.scanCodeMode;
        if (mode == ScanningCodeType.ALPHANUMERIC) {
            setTextScanArea(previewSize, facing, scanBoxRect);
        } else if (mode == ScanningCodeType.QR) {
            setQrScanArea(previewSize, facing, padding);
        } else {
            setScanAreas(previewSize, facing, scanBoxRect, padding);
        }
    }

    public void trackPointsBreakdownClosed() {
        analytics.trackPointsBreakdownClosed(getBasePoints(), getBonusPoints(), getSize());
    }

    public boolean shouldShowScanIntro() {
        return !preferences.getBooleanForKey("scan_intro_shown");
    }

    public String getCurrencySymbol() {
        return cashBackConfig.loadConfiguration().getCurrencySymbol();
    }

    public boolean isWithinRange(double currentPointsBalance, double earnedPointsBalance, double targetPointsBalance) {
        return scanSuccessConfig.isReachedThreshold(currentPointsBalance, earnedPointsBalance, targetPointsBalance);
    }

    public boolean isWipesManual() {
        return ProductScanSource.WIPES_MANUAL.equals(scanMethod);
    }

    public void trackCodeHelpOpened() {
        analytics.trackCodeHelpOpened();
    }

    public void trackSeeCashBalanceClicked() {
        analytics.trackCashBackCta("scan_success_see_cash_balance", "scan_success_with_cashback");
    }

    public void selectAlphanumericMode() {
        scanCodeMode = ScanningCodeType.ALPHANUMERIC;
    }

    public void trackScanResultPopup(boolean isSuccess) {
        if (isSuccess) {
            analytics.trackScanResultPopup("successful_scan_popup");
        } else {
            analytics.trackScanResultPopup("failed_scan_popup");
        }
    }

    public String getTierName() {
        if (userSession.getProfile() != null && userSession.getProfile().hasValidCurrentTier()) {
            return LoyaltyLevel.levelNameOf(userSession.getProfile().getTier().getCurrent().getId());
        }
        return null;
    }

    /**
     * Type of the first error of a failed response, or an empty string when there is none; getFlaw
     * returns the same value.
     */
    String getErrorType(ApiResponse response) {
        if (response != null && !response.isSuccessful()) {
            ApiResponse.ErrorResponse errorResponse = response.errorResponse;
            if (errorResponse != null && !errorResponse.getErrors().isEmpty()
                    && !StringUtils.isNullOrEmpty(((ApiResponse.ErrorResponse.Error) response.errorResponse.getErrors()
                    .get(0)).getType())) {
                return ((ApiResponse.ErrorResponse.Error) response.errorResponse.getErrors().get(0)).getType();
            }
        }
        return "";
    }

    public boolean isValidRmpScan() {
        return validRmpScan;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    /**
     * Uses postValue, so this can be called from a background thread.
     */
    public void setCapturedImage(byte[] imageBytes, RealTimeScanImageMetaData imageData) {
        capturedImage.postValue(new CapturedSnapshotWrapper(imageBytes, imageData));
    }

    public void trackScanSuccessScreenWithVariation(boolean isComingFromBooster, boolean isComingFromCstProgress,
            boolean isComingFromRewardProgress) {
        updateScanSuccessVariation(isComingFromBooster, isComingFromCstProgress, isComingFromRewardProgress);
        EventPropertyMap attributes = new EventPropertyMap();
        attributes.put("variation", getScanSuccessVariation());
        analytics.trackScreenWithAttributes(getScanSuccessScreenName(), attributes);
    }

    /**
     * The count is kept in the model and later put into the description by getLimitDescription.
     */
    public ScanningErrorModel getDailyLimitError(int scanCount) {
        return new ScanningErrorModel("code_scanning_error_daily_scan_limit_text",
                "code_scanning_error_daily_scan_limit_description", "code_scanning_error_daily_scan_limit_cta",
                scanCount, false);
    }

    public String getPinCodeHelpUrl() {
        return getAbbyyConfiguration().getPinCodeHelpPageURL();
    }

    String getCodeType(RealTimeScanImageMetaData imageData) {
        if (isTextRecognition(imageData)) {
            return "Alphanumeric";
        }
        return "QR";
    }

    public boolean isQrOnlyMarket() {
        return marketConfig.isQrOnlyMarket();
    }

    /**
     * Cash-only users get the two-FA points variation, others null. Element names not listed send
     * nothing.
     */
    public void trackScanSuccessCta(boolean isCashOnlyChecked, String className, String elementClicked) {
        String variation;
        if (isCashOnlyChecked) {
            variation = getTwoFaPointsVariation();
        } else {
            variation = null;
        }
        switch (elementClicked) {
            case "explore_rewards":
            case "close_screen":
            case "screen_closed":
            case "rewards_catalogue":
                analytics.trackButtonClicked(className, elementClicked, variation);
                break;
            case "scan_again":
                analytics.trackScanAgainClicked(className, variation);
                break;
            case "Add more receipts":
                analytics.trackAddMoreReceiptsClicked(className, variation);
                break;
            case "Closed Screen":
                analytics.trackClosedScreenClicked(className, variation);
                break;
            case "Top 10 rewards":
                analytics.trackTopRewardsClicked(className, variation);
                break;
            default:
                break;
        }
    }

    public void trackScanSuccessClosed() {
        analytics.trackButtonClicked(getScanSuccessScreenName(), "screen_closed", getScanSuccessVariation());
    }

    public void setScanLimit(int limit) {
        scanLimit = limit;
    }

    /** The member's points and the reward tracker shown by the last scan success tracker load. */
    private int userPoints;
    private String trackerName;

    public void setUserPoints(int points) {
        userPoints = points;
    }

    public void setTrackerName(String name) {
        trackerName = name;
    }

    /**
     * Clears every subscription in disposables and posts countdownFinished. It does nothing when
     * no countdown runs, so double calls are harmless.
     */
    public void stopCountdown() {
        if (isCountdownRunning()) {
            disposables.clear();
            countdownFinished.postValue(null);
            setCountdownRunning(false);
        }
    }

    public void trackReadyToScanClosed() {
        analytics.trackCtaClicked("ready_to_scan", "screen_close");
    }

    public void trackScanHelpShown() {
        analytics.trackScanHelpShown();
    }

    public ScanStep getFirstTab() {
        return ScanStep.FIRST;
    }

    /**
     * With local points on, the state store answers. Otherwise the last response answers, or 0
     * before any response.
     */
    public int getEarnedPoints() {
        if (isLocalPointsEnabled()) {
            return scanSuccessDataStore.getState().getPages();
        }
        ScanResponse response = scanResponse;
        if (response != null) {
            return response.getPoints();
        }
        return 0;
    }

    /**
     * Unlike the success request, this one carries the first error type as the flaw.
     */
    ScannedImageUploadRequest buildFailedImageUploadRequest(Map scanHashMap, ApiResponse response, byte[] image,
            RealTimeScanImageMetaData imageData) {
        ScannedImageUploadRequest queuedImageDetails = new ScannedImageUploadRequest();
        queuedImageDetails.setCode((String) scanHashMap.get("code"));
        queuedImageDetails.setCodeType(getCodeType(imageData));
        queuedImageDetails.setDevice(deviceInfo.getDeviceSimplified());
        queuedImageDetails.setLocale(getLocale(scanHashMap));
        queuedImageDetails.setTime(new Date().getTime());
        queuedImageDetails.setStatus(getUploadStatus(response));
        queuedImageDetails.setFlaw(getFlaw(response));
        queuedImageDetails.setType(getUploadType());
        queuedImageDetails.setImage(image);
        return queuedImageDetails;
    }

    public boolean isDiapersCamera() {
        return ProductScanSource.DIAPERS_CAMERA.equals(scanMethod);
    }

    public void selectDiaperManualEntry() {
        manualEntryVisible.setValue(Boolean.TRUE);
        setScanMethod(ProductScanSource.DIAPERS_MANUAL);
        trackScanScreen();
    }

    public void trackScreenClosed(String className) {
        analytics.trackCtaClicked(className, "screen_closed");
    }

    /**
     * Screens other than these two leave the flag unchanged.
     */
    public void updateDiaperScanSelection(CodeCaptureScreen codeType) {
        if (codeType == CodeCaptureScreen.DIAPER_TYPE) {
            diaperScanSelected = false;
        }
        if (codeType == CodeCaptureScreen.DIAPER_SCAN) {
            diaperScanSelected = true;
        }
    }

    public void trackScreenView(Titled source) {
        analytics.trackScreen(source.getTitle3());
    }

    ScanningStickerType getPackVariationConfig() {
        return abbyyConfig.getPreSelectorType();
    }

    public String getPopupTag() {
        return "SCANNING_FLOW_POPUP";
    }

    /**
     * Sets no image bytes; uploadScanImage sends the cached file alongside this request.
     */
    ScannedImageUploadRequest buildOcrImageUploadRequest(String code, String productLocale, OcrResultStatus resultCode) {
        ScannedImageUploadRequest queuedImageDetails = new ScannedImageUploadRequest();
        queuedImageDetails.setCode(code);
        queuedImageDetails.setCodeType("Alphanumeric");
        queuedImageDetails.setDevice(deviceInfo.getDeviceSimplified());
        queuedImageDetails.setLocale(productLocale);
        queuedImageDetails.setTime(new Date().getTime());
        queuedImageDetails.setStatus(resultCode.getValue());
        queuedImageDetails.setType(getUploadType());
        return queuedImageDetails;
    }

    public void selectWipesManualEntry() {
        manualEntryVisible.setValue(Boolean.TRUE);
        setScanMethod(ProductScanSource.WIPES_MANUAL);
        trackScanScreen();
        trackButtonClicked("scan_code", "wipes_packs", getCodeVariation());
    }

    public void trackReceiptRetry() {
        analytics.trackReceiptRetry();
    }

    public void setLoading(boolean loading) {
        loadingState.setValue(loading);
    }

    public void trackScreen(String className) {
        analytics.trackScreen(className);
    }

    public String getSize() {
        return scanSuccessDataStore.getState().getTitle();
    }

    /**
     * Outside pin-code markets, DEFAULT and WIPES_PACK are replaced by the configured preselector
     * type. Pin-code markets keep the stored choice.
     */
    public ScanningStickerType getPackVariation() {
        ScanningStickerType variation = this.packVariation;
        return !isPinCodeMarket() && (variation == ScanningStickerType.DEFAULT || variation == ScanningStickerType.WIPES_PACK)
                ? getPackVariationConfig() : variation;
    }

    public ScannedImageUploadRequest createOcrImageUploadRequest(String code, String productLocale,
            OcrResultStatus resultCode) {
        return buildOcrImageUploadRequest(code, productLocale, resultCode);
    }

    /**
     * The product type from the response decides first, ignoring case: "diapers" is true and
     * "wipes" is false. Any other or missing type falls back to the current scan method.
     */
    public boolean isDiaperProduct() {
        ScanResponse response = scanResponse;
        if (response != null && response.getAnalytics() != null && scanResponse.getAnalytics().getProduct() != null
                && scanResponse.getAnalytics().getProduct().getType() != null) {
            String productType = scanResponse.getAnalytics().getProduct().getType().toLowerCase();
            if (productType.equals("Diapers".toLowerCase())) {
                return true;
            }
            if (productType.equals("Wipes".toLowerCase())) {
                return false;
            }
        }
        return isDiaperScan();
    }

    public void processFrame(byte[] frame) {
        mlKitScanner.offerFrame(frame);
    }

    public void setProcessQueuedScan(boolean processQueuedScan) {
        this.processQueuedScan = processQueuedScan;
    }

    public void resetAnalyzersForMode() {
        ScanningCodeType mode = this.scanCodeMode;
        if (mode == ScanningCodeType.ALPHANUMERIC) {
            resetTextAnalyzer();
        } else if (mode == ScanningCodeType.QR) {
            resetQrAnalyzer();
        } else {
            resetAnalyzers();
        }
    }

    public void trackReceiptCameraPermission() {
        analytics.trackScreen("receipt_scanning_camera_permission");
    }

    /** Keeps a captured or picked receipt picture for the upload. */
    public void addReceiptImage(Uri imageUri) {
        receiptImageStore.addUri(imageUri);
    }

    public Uri saveReceiptImage(Bitmap picture) {
        return receiptImageStore.saveImage(picture);
    }

    public void clearReceiptImages() {
        receiptImageStore.clearUris();
    }

    /**
     * Uses the QR flow configuration's prefix, while stripQrPrefix uses the SDK's. String.replace
     * removes every occurrence: prefix "AB" turns "AB12AB" into "12". Null gives an empty string.
     */
    public String removeQrPrefix(String code) {
        if (code == null) {
            return "";
        }
        return code.replace(getQrScanFlowConfiguration().getQrCodePrefix(), "");
    }

    public String getScannedCode() {
        return scannedCode;
    }

    ScannedImageUploadRequest buildSuccessImageUploadRequest(Map scanHashMap, ApiResponse response, byte[] image,
            RealTimeScanImageMetaData imageData) {
        ScannedImageUploadRequest queuedImageDetails = new ScannedImageUploadRequest();
        queuedImageDetails.setCode((String) scanHashMap.get("code"));
        queuedImageDetails.setCodeType(getCodeType(imageData));
        queuedImageDetails.setDevice(deviceInfo.getDeviceSimplified());
        queuedImageDetails.setLocale(getLocale(scanHashMap));
        queuedImageDetails.setTime(new Date().getTime());
        queuedImageDetails.setStatus(getUploadStatus(response));
        queuedImageDetails.setType(getUploadType());
        queuedImageDetails.setImage(image);
        return queuedImageDetails;
    }

    /**
     * Needs the loader, a response, the donation feature switch and donation data in the response.
     */
    public boolean isDonationAvailable() {
        DonationConfigLoader config = donationConfig;
        return config != null && scanResponse != null && config.getDonationConfig().isFeatureEnabled()
                && scanResponse.getDonation() != null;
    }

    /**
     * A missing or empty prefix returns the code untouched, null included. With a prefix, a null
     * or empty code gives an empty string.
     */
    String stripQrPrefix(String code) {
        if (StringUtils.isNullOrEmpty(abbyyConfig.getAbbyySdkConfiguration().getQrCodePrefix())) {
            return code;
        }
        if (StringUtils.isNullOrEmpty(code)) {
            return "";
        }
        return code.replace(abbyyConfig.getAbbyySdkConfiguration().getQrCodePrefix(), "");
    }

    /**
     * After the type-specific event, the screen name is computed again and stored as the last
     * visited screen for deep links.
     */
    public void trackScreenViewed(Titled pgScreenView) {
        if (pgScreenView instanceof CodeScanningBaseFragment) {
            trackScanSuccessScreen(pgScreenView);
        } else if (pgScreenView instanceof ReceiptScanningValidationProgressFragment) {
            analytics.trackReceiptValidationStarted();
            analytics.trackScreen(getScreenName(pgScreenView));
        } else if (pgScreenView instanceof ReceiptScanningResultFragment) {
            trackReceiptResultScreen(pgScreenView);
        } else {
            analytics.trackScreen(getScreenName(pgScreenView));
        }
        deepLinkTracker.setLastVisitedScreen(getScreenName(pgScreenView));
    }

    public void setPointsAdded(boolean pointsAdded) {
        this.pointsAdded = pointsAdded;
    }

    /**
     * Scan types other than QR scan and manual entry send an empty screen name.
     */
    public void trackQrValidationScreen() {
        ScanMethod currentMode = getQrScanningState().getScanType();
        String screenName = ScanMethod.QR_SCAN.equals(currentMode) ? "scanning_qr_validation"
                : ScanMethod.MANUAL_ENTRY.equals(currentMode)
                ? "scanning_qr_manual_validation" : "";
        analytics.trackScreen(screenName);
    }

    public void clearCodes() {
        codesByVariation.clear();
    }

    public DonationApiModel getDonation() {
        return scanSuccessDataProvider.getDonation(scanResponse);
    }

    public String getCode(String variation) {
        return (String) codesByVariation.get(variation);
    }

    String getLocale(Map scanHashMap) {
        return (String) scanHashMap.get("locale");
    }

    public boolean isScanTutorialSeen() {
        return preferences.isDontShowQrScanHelpOverlay();
    }

    public void trackScreenWithCodeVariation(String className) {
        EventPropertyMap attributes = new EventPropertyMap();
        attributes.put("variation", getPackCodeVariation());
        analytics.trackScreenWithAttributes(className, attributes);
    }

    public void setManualEntryVisible(boolean visible) {
        manualEntryVisible.setValue(visible);
    }

    public void trackCashBackInfo() {
        analytics.trackCashBackInfo("scan_success_cashback_info", "scan_success_cashback_info");
    }

    public void trackQrValidation() {
        ScanMethod currentMode = getQrScanningState().getScanType();
        if (ScanMethod.QR_SCAN.equals(currentMode)) {
            trackQrValidationScanned();
        } else if (ScanMethod.MANUAL_ENTRY.equals(currentMode)) {
            trackQrValidationManual();
        }
    }

    public void triggerHelpEvent() {
        helpEvent.sendNull();
    }

    public double getScanPoints() {
        ScanResponse response = scanResponse;
        if (response == null) {
            return 0.0;
        }
        return response.getPointsAsDouble();
    }

    public String getProductName() {
        return isDiaperScan() ? "Diapers" : "Wipes";
    }

    /**
     * A success, and also a code_already_used failure, gives "success"; any other failure gives
     * "failure".
     */
    String getUploadStatus(ApiResponse response) {
        return !isSuccessfulResponse(response) && !isCodeAlreadyUsed(response) ? "failure" : "success";
    }

    public boolean isCodeScanningFailed() {
        ScanningError.ScanningErrorCode errorType = scanErrorType;
        return errorType != null && errorType == ScanningError.ScanningErrorCode.CODE_SCANNING_FAILED;
    }

    public BaseFragment createScanSuccessFragment(ScanSuccessType type) {
        return scanSuccessFragmentFactory.createFragment(type);
    }

    public void trackErrorScreen(String className) {
        analytics.trackScreen(className);
    }

    public void setRedirectPending(boolean pending) {
        redirectPending = pending;
    }

    public void trackUnassignedDetails() {
        analytics.trackUnassignedDetails("scan_success_unassigned_details", "scan_success_unassigned_details");
    }

    /** The unassigned-code details screen's customer support link ("take_me_to_customer_support"). */
    public void trackCustomerSupportClick() {
        analytics.trackCtaTwoParams("scan_success_unassigned_details", "scan_success_unassigned_details");
    }

    public void trackOutsidePackCode() {
        analytics.trackScreen("scanning_qr_error_outside_pack_code");
    }

    /**
     * Wipes manual sends only the wipes event; an unset method sends nothing.
     */
    void onCodeAlreadyUsed() {
        if (isDiapersCamera()) {
            onCodeAlreadyUsedCamera();
        } else if (isDiapersManual()) {
            onCodeAlreadyUsedManual();
        } else if (isWipesManual()) {
            trackCodeAlreadyUsedWipes();
        }
    }

    public QRScanResult getQrScanningState() {
        return qrScanningState;
    }

    String getUploadType() {
        return "scan";
    }

    public boolean hasScanError() {
        return getScanErrorType() != null;
    }

    public BaseFragment createTierProgressionFragment() {
        return tierProgressionFragmentFactory.createFragment();
    }

    public void trackPopupScreen(String className) {
        analytics.trackScreen(className);
    }

    public void setSpecialItem(SpecialItem item) {
        specialItem = item;
    }

    public void trackTierBreakdownClicked(String className) {
        analytics.trackCtaClicked(className, "tier_breakdown_information");
    }

    public void trackReceiptVariant(String takePhotoVariant, String plusVariant) {
        analytics.trackReceiptVariant(takePhotoVariant, plusVariant);
    }

    /**
     * Diapers camera and manual go through the camera or manual error events, wipes uses its own
     * event, and an unset method sends nothing.
     */
    void onInvalidCode() {
        if (isDiapersCamera()) {
            trackInvalidCodeCamera();
        } else if (isDiapersManual()) {
            trackInvalidCodeManual();
        } else if (isWipesManual()) {
            trackInvalidCodeWipes();
        }
    }

    public int getRequiredScanCount() {
        return productCodeSettings.getResolvedMaxLength();
    }

    public double getUserBalance() {
        if (userSession.getProfile() != null) {
            return userSession.getProfile().getUserBalance();
        }
        return 0.0;
    }

    public boolean isFirstPermissionRequest() {
        return firstPermissionRequest;
    }

    public TierProgress getTierUpgradeData() {
        return scanSuccessDataProvider.createScanModel(scanResponse);
    }

    public void selectQrSticker() {
        packVariation = ScanningStickerType.STICKER_WITH_QR_CODE;
        scanCodeMode = ScanningCodeType.QR;
    }

    public void trackAddMoreCodesCta() {
        analytics.trackButtonClicked(getScanSuccessScreenName(), "scan_success_add_more_codes", getScanSuccessVariation());
    }

    public void trackQrCodeCameraCta() {
        trackCtaClicked("camera_qr_code");
    }

    public String getFirstErrorData() {
        if (receiptErrors.isEmpty()) {
            return "";
        }
        return ((ErrorData) receiptErrors.get(0)).getData();
    }

    QRScanFlowConfiguration getQrScanFlowConfiguration() {
        return qrScanConfig.loadConfiguration();
    }

    /**
     * Rounds down to a multiple of the configured range. Example with range 10: a balance of 57.3
     * gives 50, formatted "50" with "." as separator. Available points of 137 with range 25 give
     * 125.
     */
    public String getMilestoneRange(boolean isDiaperMilestone) {
        // The range is a remote string, so a non-numeric value throws NumberFormatException here.
        float scanSuccessRange = Float.parseFloat(getScanSuccessConfiguration().getRange());
        if (isDiaperMilestone) {
            double milestoneCoins = (int) ((float) getUserBalance() / scanSuccessRange) * scanSuccessRange;
            return new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(milestoneCoins);
        }
        // Rounds down to current product count relative to the scan interval
        return String.valueOf((int) ((int) (getAvailablePoints() / scanSuccessRange) * scanSuccessRange));
    }

    public boolean shouldShowFirstScan(ScanResponse scanResponse) {
        return scanResponse.isFirstTimeScan() && isNewScanSuccess();
    }

    public void trackQrValidationScanned() {
        analytics.trackQrValidationScanned();
    }

    public void selectRewardCodeSticker() {
        packVariation = ScanningStickerType.STICKER_WITH_REWARD_CODE;
        scanCodeMode = ScanningCodeType.DEFAULT;
    }

    public void trackScanSuccessToggle(String className, boolean enabled) {
        analytics.trackScanSuccessToggle(className, enabled);
    }

    public void trackAlphanumericCameraCta() {
        trackCtaClicked("camera_alphanumerical");
    }

    public LiveData<Boolean> decodeImage(File imageFile) {
        MediatorLiveData response = new MediatorLiveData();
        response.addSource(pgRepository.decodeImage(getOcrServerConfig(), buildImageMultipart(imageFile)),
                given -> onImageDecoded(response, (ApiResponse) given));
        return response;
    }

    List getUploadFailedImageErrors() {
        return abbyyConfig.getAbbyySdkConfiguration().getUploadFailedImageForErrors();
    }

    public boolean isScanningFlowEnabled() {
        return scanningFlowState.isScanningEnabled();
    }

    public int getRewardPoints() {
        if (userSession.getProfile() != null) {
            return userSession.getProfile().getRewardPoint();
        }
        return 0;
    }

    public boolean isRealTimeScan() {
        return abbyyConfig.isRealtimeRecognitionEnabled() && isCameraScanMethod();
    }

    public void trackQrValidationManual() {
        analytics.trackQrValidationManual();
    }

    public void trackSeeMoreRewards(String className) {
        analytics.trackCtaClicked(className, "see_more_rewards");
    }

    public void hideManualEntry() {
        manualEntryVisible.setValue(Boolean.FALSE);
    }

    public void trackLeafletClicked() {
        analytics.trackLeafletClicked("scan_success_free_birthpack_leaflet");
    }

    public LiveData detectCode(Bitmap imageBitmap) {
        return LiveDataTransformations.switchMap(codeDetector.scan(imageBitmap),
                (Function<ScanResult, LiveData<Object>>) result -> onCodeDetected(result));
    }

    public ScanningError.ScanningErrorCode getScanErrorType() {
        return scanErrorType;
    }

    public MutableLiveData getQrScanEvent() {
        return qrScanEvent;
    }

    public boolean isMultiImageReceipt() {
        return receiptScanningConfig.isImageUploadThroughApi();
    }

    public LiveData scanReceipt(Map data) {
        if (isMultiImageReceipt()) {
            return pgRepository.receiptScan(data, getReceiptImageFiles());
        }
        return pgRepository.receiptScan(data, null);
    }

    public void setRealTimeScanUsed(boolean used) {
        realTimeScanUsed = used;
    }

    /**
     * PROMO_NEW_SCANNERS sends the free-pack URL with isFreePack true, PROMO_RETURNING_SCANNERS
     * sends the discounted URL, and any other type sends an empty URL. Nothing is sent without
     * both a type and an event id.
     */
    public void trackPromoPack() {
        ScanSuccessType type = this.promoType;
        if (type != null && successEventId != null) {
            boolean isFreePack;
            String freePackOrDiscountedUrl;
            if (type == ScanSuccessType.PROMO_NEW_SCANNERS) {
                freePackOrDiscountedUrl = getAbbyyConfiguration().getPromoFreePackURL();
                isFreePack = true;
            } else {
                freePackOrDiscountedUrl = type == ScanSuccessType.PROMO_RETURNING_SCANNERS
                        ? getAbbyyConfiguration().getPromoDiscountedPackURL() : "";
                isFreePack = false;
            }
            analytics.trackPromoPackViewed(successEventId, getBasePoints(), getBonusPoints(), getSize(), isFreePack,
                    freePackOrDiscountedUrl);
        }
    }

    public void trackReceiptResult(boolean success, String className, String status, String reason) {
        analytics.trackReceiptResult(success, className, status, reason);
    }

    /** The receipt result popup's buttons, after a success or an error; hostedFlow isn't sent. */
    public void trackSuccessPrimaryButtonClick(boolean hostedFlow) {
        analytics.trackReceiptValidationInAppPopupPrimary();
    }

    public void trackErrorPrimaryButtonClick(boolean hostedFlow) {
        analytics.trackReceiptValidationInAppPopupPrimary();
    }

    public void trackSuccessSecondaryButtonClick(boolean hostedFlow) {
        analytics.trackReceiptValidationInAppPopupSecondary();
    }

    public void trackErrorSecondaryButtonClick(boolean hostedFlow) {
        analytics.trackReceiptValidationInAppPopupSecondary();
    }

    /**
     * The path is cleared before deletion, so hasScanImage and later uploads no longer find the
     * file even if delete fails. Returns false when no file existed.
     */
    public boolean deleteScanImage() {
        File file = new File(ScanningSessionCache.getInstance().getScanSuccessImagePath());
        ScanningSessionCache.getInstance().setScanSuccessImagePath("");
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    public MutableLiveData getDiaperTabState() {
        return diaperTabState;
    }

    public List getTransactionItems() {
        return transactionItems;
    }

    /**
     * Starts from the device parameter map and adds the code, a formatted time, method, product
     * and version. Version is null outside pin-code markets. scan_type is added only when
     * always-on scanning is enabled.
     */
    public Map<String, String> buildScanParams() {
        String method = isDiapersCamera() ? "scan" : "manual";
        String product = isDiaperScan() ? "diapers" : "wipes";
        Map<String, String> params = deviceInfo.getDeviceParams();
        params.put("code", scannedCode);
        params.put("time", deviceInfo.formatDate(new Date()));
        params.put("method", method);
        params.put("product", product);
        params.put("version", getScanVersion());
        if (isAlwaysOnScanEnabled()) {
            params.put("scan_type", getScanType());
        }
        return params;
    }

    /**
     * Switches on ordinal positions of ScanningError.ScanningErrorCode, so reordering or inserting constants in
     * that enum changes the result. Positions 2 to 6, 10 and 11 count as code errors. A scan error
     * type must be set, because a null one throws.
     */
    public boolean isCodeError() {
        int ordinal = getScanErrorType().ordinal();
        switch (ordinal) {
            case 10:
            case 11:
            case 6:
                break;
            default:
                switch (ordinal) {
                    case 2:
                    case 3:
                    case 5:
                    case 4:
                        return true;
                    default:
                        return false;
                }
        }
        return true;
    }

    public void trackScanRequest(Map scanHashMap, String className) {
        analytics.trackScanRequest(scanHashMap, className, "scan");
    }

    public void setScanRequestSent(boolean scanRequestSent) {
        this.scanRequestSent = scanRequestSent;
    }

    public void trackNewScanSize() {
        String eventId = successEventId;
        if (eventId != null) {
            analytics.trackNewScanSize(eventId, getBasePoints(), getBonusPoints(), getSizeOrZero(), getTierName());
        }
    }

    public void trackWipesCodeCta() {
        trackCtaClicked("wipes_code");
    }

    public void trackScanClosed() {
        analytics.trackScanClosed();
    }

    public String getFirstTransactionTitle() {
        if (transactionItems.isEmpty()) {
            return "";
        }
        return ((ReceiptFlaw) transactionItems.get(0)).getTitle();
    }

    // how much time we are going to show the timer.
    long getAutoCaptureCountdown() {
        // Read in milliseconds: startCountdown turns it into whole seconds, so 5500 gives 5 ticks.
        return remoteConfigs.getLong("receiptScanningAutoCaptureCountdown");
    }

    public void trackReceiptCaptureClicked() {
        analytics.trackReceiptCaptureClicked();
    }

    /**
     * Replaces the "[COIN]" placeholder with a centred image span sized by the header icon width
     * dimension.
     */
    public void setCoinText(TranslationTextView txt, String text, int end) {
        iconTextHelper.setAlignedBitmapSpan(txt, text, "[COIN]", 2131231088, TextGravity.CENTER_MULTI_LINE, 0, end,
                com.pg.clubpampers.android.pl.R.dimen.header_icon_width);
    }

    public void setReceiptScanSucceeded(boolean receiptScanSucceeded) {
        this.receiptScanSucceeded = receiptScanSucceeded;
    }

    /**
     * Sends base plus bonus as one total, with the scan count as text.
     */
    public void trackScanSuccessPoints() {
        String eventId = successEventId;
        if (eventId != null) {
            analytics.trackScanSuccessPoints(eventId, getBasePoints() + getBonusPoints(), getSize(), null,
                    String.valueOf(getScanCount()));
        }
    }

    public void trackEarnMoreOffers() {
        analytics.trackButtonClicked(getScanSuccessScreenName(), "earn_more_offers_page", getScanSuccessVariation());
    }

    public String getFirstTransactionDescription() {
        if (transactionItems.isEmpty()) {
            return "";
        }
        return ((ReceiptFlaw) transactionItems.get(0)).getMessage();
    }

    /**
     * Initial delay in milliseconds before the first countdown tick.
     */
    long getAutoCaptureThreshold() {
        return remoteConfigs.getLong("receiptScanningAutoCaptureThreshold");
    }

    String getPackCodeVariation() {
        switch (getPackVariation()) {
            case STICKER_WITH_QR_CODE:
                return "QR";
            default:
                return "Alphanumeric";
        }
    }

    public boolean isCashBackMarket() {
        return marketConfig.isCashBackMarket();
    }

    public void trackReceiptRetakeClicked() {
        analytics.trackReceiptRetakeClicked();
    }

    public void setSuccessEventId(String eventId) {
        successEventId = eventId;
    }

    public void resetScanCodeMode() {
        scanCodeMode = ScanningCodeType.ALPHANUMERIC;
    }

    public void trackCta(String className, String cta) {
        analytics.trackCtaClicked(className, cta);
    }

    /**
     * Disposing ends a running countdown subscription when the view model goes away.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    public String formatCashBalance(String amount) {
        return cashBackFormatter.formatPayPalBalance(amount);
    }

    public SingleLiveEvent<Void> getCloseEvent() {
        return closeEvent;
    }

    public ScanningErrorModel getWeeklyLimitError(int scanCount) {
        return new ScanningErrorModel("code_scanning_error_weekly_scan_limit_text",
                "code_scanning_error_weekly_scan_limit_description", "code_scanning_error_weekly_scan_limit_cta",
                scanCount, false);
    }

    public boolean hasScanResponse() {
        return scanResponse != null;
    }

    public void trackReceiptConfirmClicked() {
        analytics.trackReceiptConfirmClicked();
    }

    /**
     * A new scanner wins over a returning one. A scanner that is neither keeps the previous promo
     * type.
     */
    public void updatePromoType(ScanResponse response) {
        if (response.getAnalytics().isNewScanner()) {
            setPromoType(ScanSuccessType.PROMO_NEW_SCANNERS);
        } else if (response.getAnalytics().isReturningScanner()) {
            setPromoType(ScanSuccessType.PROMO_RETURNING_SCANNERS);
        }
    }

    public void setWelcomeReceipt(boolean welcomeReceipt) {
        this.welcomeReceipt = welcomeReceipt;
    }

    public void trackButtonClicked(String className, String eventValue, String codeVariationName) {
        analytics.trackButtonClicked(className, eventValue, codeVariationName);
    }

    /**
     * Marks the request as sent before it starts, so a failure tracked later is reported as an
     * after-scan API error.
     */
    public MediatorLiveData<ApiResponse> submitTransactionReference(Map data, String submitVariation) {
        setScanRequestSent(true);
        MediatorLiveData<ApiResponse> response = new MediatorLiveData<>();
        response.addSource(pgRepository.transactionReference(data),
                given -> onTransactionReferenceResponse(response, data, submitVariation, (ApiResponse) given));
        return response;
    }

    public void triggerCodeDetectedEvent() {
        codeDetectedEvent.sendNull();
    }

    public String formatMilestoneText(String amount, String textKey) {
        String currencySymbol = cashBackConfig.loadConfiguration().getCurrencySymbol();
        String formattedAmount = cashBackFormatter.formatCashBalance(amount);
        return translations.translate(textKey).replace("[CURRENCY_SYMBOL]", currencySymbol)
                .replace("[MILESTONE_RANGE]", formattedAmount);
    }

    public ReceiptType getReceiptSource() {
        return receiptSource;
    }

    public ScanningErrorModel getYearlyLimitError(int scanCount) {
        return new ScanningErrorModel("code_scanning_error_yearly_scan_limit_text",
                "code_scanning_error_yearly_scan_limit_description", "code_scanning_error_yearly_scan_limit_cta",
                scanCount, false);
    }

    public boolean isLimitError(String errorType) {
        switch (errorType) {
            case "daily_limit_reached":
            case "monthly_limit_reached":
            case "yearly_limit_reached":
            case "weekly_limit_reached":
            case "life_time_limit_reached":
                return true;
            default:
                return false;
        }
    }

    public void trackReceiptGalleryClicked() {
        analytics.trackReceiptGalleryClicked();
    }

    public void setPromoType(ScanSuccessType type) {
        this.promoType = type;
    }

    /** Screen name of the promo relaunch screen on show (PromoBaseFragment sets it on create). */
    public void setPromoScreenName(String screenName) {
        this.promoScreenName = screenName;
    }

    /** The promo relaunch screen is shown: its promo pack is tracked as viewed. */
    public void loadPromo() {
        trackPromoPack();
    }

    /** The promo relaunch screen shown most recently (set on each resume). */
    public void setPromoFragment(PromoBaseFragment fragment) {
        this.promoFragment = fragment;
    }

    /** The promo relaunch screen's "get my prize" button. */
    public void reloadPromo(String screenName) {
        analytics.trackCtaClicked(screenName, "get_my_prize");
    }

    public void markScanIntroShown() {
        preferences.setBooleanForKey("scan_intro_shown", true);
    }

    /**
     * In the QR code flow the variation is always "QR"; otherwise it follows the scan code mode.
     */
    public void trackFlashToggled(boolean flash) {
        EventPropertyMap additionalAttributes = new EventPropertyMap();
        if (appSettings.isQrCodeFlowEnabled()) {
            additionalAttributes.put("variation", "QR");
        } else {
            additionalAttributes.put("variation", getCodeVariation());
        }
        additionalAttributes.put("screen_name", "scan_code");
        if (flash) {
            additionalAttributes.put("CTA", "flash_on");
        } else {
            additionalAttributes.put("CTA", "flash_off");
        }
        analytics.trackEvent("CTA Clicked", additionalAttributes);
    }

    public void trackBirthPackDisabledCta() {
        EventPropertyMap attributes = new EventPropertyMap();
        attributes.put("CTA", "ok_try_again_later");
        attributes.put("screen_name", "scan_code");
        attributes.put("variation", "birthpack_disabled");
        analytics.trackEvent("CTA Clicked", attributes);
    }

    public void trackFinishedNow(String className) {
        analytics.trackCtaClicked(className, "finished_now");
    }

    public String formatCashBalanceText(String amount, String textKey) {
        String currencySymbol = cashBackConfig.loadConfiguration().getCurrencySymbol();
        String formattedAmount = cashBackFormatter.formatCashBalance(amount);
        return translations.translate(textKey).replace("[CURRENCY_SYMBOL]", currencySymbol)
                .replace("[CASH_BALANCE]", formattedAmount);
    }

    public long getValidationAnimationLength() {
        return remoteConfigs.getLong("receiptScanningValidationAnimationLength");
    }

    public void showManualEntry() {
        manualEntryVisible.setValue(Boolean.TRUE);
    }

    public boolean shouldSkipScanSuccess() {
        return scanSuccessScreenConfig.getConfiguration().getLtvSkipScanSuccess();
    }

    public void trackHelpOpened() {
        analytics.trackHelpOpened();
    }

    public void trackReceiptHelpClicked() {
        analytics.trackReceiptHelpClicked();
    }

    public void setScanCount(int value) {
        scanSuccessDataStore.getState().setScans(value);
    }

    public void selectWipesPack() {
        packVariation = ScanningStickerType.WIPES_PACK;
        scanCodeMode = ScanningCodeType.DEFAULT;
    }

    /**
     * Sends the event only while flashEnabled is false and sets it first, so repeated calls send
     * one event.
     */
    public void trackLuminosityEnabled() {
        if (Boolean.FALSE.equals(flashEnabled)) {
            setFlashEnabled(true);
            EventPropertyMap attributes = new EventPropertyMap();
            attributes.put("screen_name", "scan_code");
            if (appSettings.isQrCodeFlowEnabled()) {
                attributes.put("variation", "QR");
            } else {
                attributes.put("variation", getCodeVariation());
            }
            attributes.put("CTA", "luminosity_enabled");
            analytics.trackEvent("CTA Clicked", attributes);
        }
    }

    public void trackReceiptError(String className, String error) {
        EventPropertyMap attributes = new EventPropertyMap();
        attributes.put("error", error);
        analytics.trackReceiptError(className, attributes);
    }

    public AbbyySDKConfiguration getAbbyyConfiguration() {
        return abbyyConfig.getAbbyySdkConfiguration();
    }

    /**
     * Pushes the current size and bonus into the tracker before reading its card.
     */
    public GrowingSizeBonusCard getScanSizeData() {
        updateScanSize();
        return scanSizeTracker.getSizeCard();
    }

    public String getVerificationTitle() {
        if (isCashierReceipt()) {
            return "receipt_scanning_verification_cashier_title";
        }
        if (isPrintedInvoice()) {
            return "receipt_scanning_verification_invoice_title";
        }
        return "receipt_scanning_verification_title";
    }

    public void trackGrowthMilestones(String className) {
        analytics.trackCtaClicked(className, "growth_milestones_parenting");
    }

    public boolean isEdgeDetectionEnabled() {
        return abbyyConfig.isHorizontalScanEnabled();
    }

    public void trackReceiptFlashClicked() {
        analytics.trackReceiptFlashClicked();
    }

    public void setDefaultImageSet(boolean isDefaultImageSet) {
        this.defaultImageSet = isDefaultImageSet;
    }

    /**
     * Sets content descriptions first, then shows earned points and the total-points text with
     * "[USER_POINTS]" filled in.
     */
    public void bindTShirtPromo(TextView pointsView, TextView totalPointsView, AppCompatImageButton closeButton,
            AppCompatImageView tShirtView) {
        setAccessibility(closeButton, tShirtView);
        pointsView.setText(String.valueOf(getEarnedPoints()));
        totalPointsView.setText(translations.translate("receipt_scanning_thank_you_tshirt_promo_total_points")
                .replace("[USER_POINTS]", String.valueOf(getAvailableUserPoints())));
    }

    public void trackCloseScanScreen() {
        trackButtonClicked("scan_code", "close_scan_screen", getCodeVariation());
    }

    public void trackCodeInfoFetched(boolean fetchCodeInfo) {
        analytics.trackCodeInfoFetched(fetchCodeInfo);
    }

    public ScanGuide getTabConfig(CodeCaptureScreen scanCodeType, int position) {
        return tabConfigProvider.getGuideFor(scanCodeType, position);
    }

    public int getStoredEarnedPoints() {
        return scanSuccessDataStore.getState().getPages();
    }

    /**
     * A scan error type is required, because switching on null throws NullPointerException. It
     * tracks the input error with the scanned code, resets the success streak when it is below 3,
     * then picks the popup keys and sends the matching events. Any code not listed gets the
     * lifetime limit error.
     */
    public void handleScanError(ValidationSource errorSource) {
        trackCodeInputError(getScannedCode(), errorSource);
        handleFailedScan();
        // Three cases reuse onInvalidCode for tracking, and CODE_SCANNING_FAILED may also go there
        // outside pin-code markets.
        switch (getScanErrorType()) {
            case USER_TAG_NOT_COMPLETED:
                scanErrorInfo = new ScanningErrorModel("user_tag_not_completed_error_title",
                        "user_tag_not_completed_error_message", "user_tag_not_completed_error_cta_title");
                trackUserTagNotCompleted();
                break;
            case BIRTH_PACK_DISABLED:
                scanErrorInfo = new ScanningErrorModel("birthpack_disabled_error_title", "birthpack_disabled_error_message",
                        "birthpack_disabled_error_cta_title");
                onBirthPackDisabled();
                break;
            case CODE_ALREADY_USED:
                scanErrorInfo = new ScanningErrorModel("code_scanning_error_code_already_used_text",
                        "code_scanning_error_code_already_used_description", "code_scanning_try_a_new_code");
                onCodeAlreadyUsed();
                break;
            case PROMOTION_EXPIRED:
                scanErrorInfo = new ScanningErrorModel("code_scanning_error_promotion_expired_text",
                        "code_scanning_error_promotion_expired_description",
                        "code_scanning_error_promotion_expired_cta");
                onPromotionExpired();
                break;
            case CODE_SCANNING_FAILED:
                scanErrorInfo = getCodeScanningFailedError();
                onCodeScanningFailed();
                break;
            case INVALID_CODE:
                scanErrorInfo = getInvalidCodeError();
                onInvalidCode();
                break;
            case DAILY_LIMIT_EXCEEDED:
                // The count comes from setScanLimit, so it is 0 unless that ran first.
                scanErrorInfo = getDailyLimitError(scanLimit);
                onDailyLimitExceeded();
                break;
            case WEEKLY_LIMIT_REACHED:
                scanErrorInfo = getWeeklyLimitError(scanLimit);
                onWeeklyLimitReached();
                break;
            case MONTHLY_LIMIT_REACHED:
                scanErrorInfo = getMonthlyLimitError(scanLimit);
                onMonthlyLimitReached();
                break;
            case YEARLY_LIMIT_REACHED:
                scanErrorInfo = getYearlyLimitError(scanLimit);
                onYearlyLimitReached();
                break;
            case PROMO_SCAN_EXCEEDED_LIMIT:
                scanErrorInfo = getPromoLimitError();
                onPromoScanLimitExceeded();
                break;
            case CODE_VALIDATION_ERROR:
                scanErrorInfo = getInvalidFieldError();
                onInvalidCode();
                break;
            case CODE_EMPTY_ERROR:
                scanErrorInfo = getEmptyCodeError();
                onInvalidCode();
                break;
            default:
                scanErrorInfo = getLifetimeLimitError();
                onLifetimeLimitReached();
                break;
        }
    }

    public void trackReceiptCloseClicked() {
        analytics.trackReceiptCloseClicked();
    }

    public void setUserClosedAfterAnimation(boolean isUserClosingAfterSneakPeekAnimation) {
        this.userClosedAfterAnimation = isUserClosingAfterSneakPeekAnimation;
    }

    public boolean isNotFromDeepLink() {
        return entryPoint != ScanningEntryPoint.DEEPLINK;
    }

    /**
     * Outside the pager flow nothing is tracked and the last visited screen becomes empty. In the
     * pager flow the current method picks the name, and an unset method stores an empty one.
     */
    public void trackScanScreen() {
        String screenName;
        if (isPagerFlowEnabled()) {
            if (isDiapersCamera()) {
                screenName = "scan_code";
                trackScreenWithCodeVariation("scan_code");
            } else if (isDiapersManual()) {
                screenName = "manual_scan";
                analytics.trackScreen("manual_scan");
            } else if (!isWipesManual()) {
                screenName = "";
            } else {
                screenName = "manual_scan_wipes";
                analytics.trackScreen("manual_scan_wipes");
            }
        } else {
            screenName = "";
        }
        deepLinkTracker.setLastVisitedScreen(screenName);
    }

    public int getMaxCodeLength() {
        return productCodeConfig.getResolvedMaxLength();
    }

    public ScanGuide getDefaultTabConfig() {
        return tabConfigProvider.getQrGuide();
    }

    /**
     * Finds the first product code in free text, such as OCR output or typed input, and returns it
     * upper-cased, or an empty string when no line matches.
     */
    public String extractCode(String fieldValue) {
        // fieldValue must not be null.
        String input = fieldValue.toUpperCase().trim();
        // Blacklisted words come from a comma-separated remote string. They are upper-cased and
        // removed as regular expressions.
        String[] codeBlackList = remoteConfigs.getString("scanCodeBlacklistedWords").toUpperCase().split(",");
        for (String black : codeBlackList) {
            input = input.replaceAll(black, "");
        }
        // Strips the listed punctuation and spaces but keeps line breaks, then tests each line.
        // Example: " ab-12 3" with a line break and "xyz" becomes the lines "AB123" and "XYZ".
        String[] spList = input.replaceAll("[-+^!@#$%&*~.,?/ =<>]*", "").split("\n");
        String regex = productCodeConfig.getResolvedValidationRegex();
        for (String inputLine : spList) {
            Matcher matcher = Pattern.compile(regex).matcher(inputLine);
            // Uses find rather than matches, so the first matching substring of the first matching
            // line is returned and characters around it are dropped.
            if (matcher.find()) {
                String code = matcher.group();
                Logger.debug("BUSINESS", "recognized code:", new Object[]{code});
                return code;
            }
        }
        Logger.warn("BUSINESS", "code was not recognized");
        return "";
    }

    public void trackScanIntroOnce() {
        if (!preferences.getBooleanForKey("scan_intro_tracked")) {
            preferences.setBooleanForKey("scan_intro_tracked", true);
            trackScanIntro();
        }
    }

    /**
     * True only when the value sits exactly on a multiple of the range. Example with range 10: a
     * balance of 50 equals "50", while 57.3 is compared with 50 and fails.
     */
    public boolean isAtMilestone(boolean areDiapers) {
        if (areDiapers) {
            return getUserBalance() == Double.parseDouble(getMilestoneRange(true));
        }
        return getAvailablePoints() == Integer.parseInt(getMilestoneRange(false));
    }

    public void trackCashBackScreen(Titled pgScreenView, boolean payPalForceUnlinked) {
        if (pgScreenView instanceof CashBackScanSuccessFragment
                || pgScreenView instanceof CashBackPaypalUnlinkedSuccessFragment) {
            String className = payPalForceUnlinked ? "cb_scan_success_paypal_force_unlinked" : "scan_success_with_cashback";
            analytics.trackScreen(className);
        }
    }

    public void trackScanSuccessAddMore(boolean pointsAdded) {
        if (pointsAdded) {
            analytics.trackScanSuccessAddMore(getTwoFaPointsVariation());
        } else {
            analytics.trackScanSuccessAddMore(null);
        }
    }

    public void setForceEventEmit(boolean forceEventEmit) {
        this.forceEventEmit = forceEventEmit;
    }

    public boolean isFromPreselector() {
        return entryPoint == ScanningEntryPoint.PRESELECTOR;
    }

    public void trackUserTagNotCompletedCta() {
        EventPropertyMap attributes = new EventPropertyMap();
        attributes.put("CTA", "ok_try_again_later");
        attributes.put("screen_name", "vtest2.0_user_tag_not_completed_popup");
        analytics.trackEvent("CTA Clicked", attributes);
    }

    public String getScanVersion() {
        return isPinCodeMarket() ? "2" : null;
    }

    /**
     * A rejected receipt replaces the stored flaws and errors and gives false. Any other status
     * stores earned and available points and gives true.
     */
    public Boolean handleReceiptStatus(TransactionHistory history, Profile profile) {
        ReceiptStatus status = ReceiptStatus.fromLabel(history.getStatus());
        TransactionItemWrapper itemWrapper = new TransactionItemWrapper(history);
        Logger.debug("BUSINESS", "handleProfileAndHistoryZip receipt state update transactionItemWrapper",
                new Object[]{itemWrapper});
        if (ReceiptStatus.REJECTED == status) {
            transactionItems.clear();
            transactionItems.addAll(itemWrapper.getFlaws());
            receiptErrors.clear();
            if (itemWrapper.getTransactionHistory().getErrors() != null) {
                receiptErrors.addAll(itemWrapper.getTransactionHistory().getErrors());
            }
            return Boolean.FALSE;
        }
        // The profile must not be null on this path.
        setEarnedPoints((int) history.getPoints());
        setAvailablePoints(profile.getRewardPoint());
        return Boolean.TRUE;
    }

    public boolean isAwaitingReceiptPush() {
        return awaitingReceiptPush;
    }

    public void trackScanSuccessRewards(boolean isImageRecognition) {
        if (isImageRecognition) {
            analytics.trackScanSuccessRewards(getTwoFaPointsVariation());
        } else {
            analytics.trackScanSuccessRewards(null);
        }
    }

    public void setValidRmpScan(boolean isValidRMPScan) {
        validRmpScan = isValidRMPScan;
    }

    boolean isQrWithoutUpload(RealTimeScanImageMetaData imageData) {
        return isQrRecognition(imageData) && !shouldUploadQrImages();
    }

    public void trackOfferClicked(String offer) {
        analytics.trackOfferClicked(new CashBackOfferDTO(offer, null, null, null, null, null, null, null, null, null));
    }

    public void trackReceiptUploadFailed() {
        analytics.trackReceiptUploadFailed();
    }

    public List getReceiptImageFiles() {
        return receiptImageStore.getUris();
    }

    public int getHorizontalScanBoxHeight() {
        return getAbbyyConfiguration().getHorizontalScanBoxHeight();
    }

    public boolean isHorizontalLayout() {
        return getAbbyyConfiguration().getShowHorizontalScan();
    }

    public String getPromoBonusText() {
        return "+".concat(String.valueOf(referralConfig.getReferralConfiguration().getPromoBonus()));
    }

    /**
     * Counts up while the stored count is 3 or less, so 3 becomes 4 and later calls leave 4.
     * hasReachedScanSuccessLimit is true only at exactly 3.
     */
    public void incrementScanSuccessCount() {
        int scanSuccessCount = preferences.getSuccessScanCount();
        if (scanSuccessCount <= 3) {
            scanSuccessCount++;
            preferences.setSuccessScanCount(scanSuccessCount);
        }
    }

    public boolean isNewScanSuccess() {
        return scanSuccessScreenConfig.getConfiguration().isNewScanSuccess();
    }

    public void trackScanSuccessShop(boolean pointsAdded) {
        if (pointsAdded) {
            analytics.trackScanSuccessShop(getTwoFaPointsVariation());
        } else {
            analytics.trackScanSuccessShop(null);
        }
    }

    public void setEntryPoint(ScanningEntryPoint source) {
        entryPoint = source;
    }

    public void trackDontShowAgain() {
        analytics.trackCtaClicked("ready_to_scan", "dont_show_again");
    }

    /**
     * The intro is shown at most once: the preference is marked right after reading it, for the
     * default entry point only.
     */
    public void updateScanIntro() {
        if (ScanningEntryPoint.DEFAULT == getEntryPoint()) {
            showScanIntro.setValue(shouldShowScanIntro());
            markScanIntroShown();
        } else {
            showScanIntro.setValue(Boolean.FALSE);
        }
    }

    public int getMaxReceiptImages() {
        return receiptScanningConfig.getImageUploadCompressionQuality();
    }

    public String getScanMethodName() {
        return isDiapersCamera() ? "camera" : "manual";
    }

    /**
     * A failure resets the streak when fewer than 3 successes are stored; at 3 or more the count
     * is kept.
     */
    public void handleFailedScan() {
        if (preferences.getSuccessScanCount() < 3) {
            preferences.resetSuccessScanCount();
        }
    }

    public boolean isNoTracker() {
        return promoType == ScanSuccessType.NO_TRACKER;
    }

    public void trackScanSuccessClose(boolean key) {
        if (key) {
            analytics.trackScanSuccessClose(getTwoFaPointsVariation());
        } else {
            analytics.trackScanSuccessClose(null);
        }
    }

    public void setScanMethod(ProductScanSource scanMethod) {
        this.scanMethod = scanMethod;
    }

    public boolean hasCashBack() {
        return cashBackScanSuccessHelper.hasValidCashEarned(scanResponse);
    }

    public void trackShowAgain() {
        analytics.trackCtaClicked("ready_to_scan", "show_again");
    }

    public LiveData getScanResult() {
        return scanResult;
    }

    public String getOcrLicense() {
        return abbyyConfig.getIntroScreenHelpImageUrl();
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public boolean isPinCodeAlphanumeric() {
        return isPinCodeMarket() && ScanningCodeType.ALPHANUMERIC == scanCodeMode;
    }

    public void trackReceiptResultShown() {
        if (receiptScanSucceeded) {
            analytics.trackReceiptSuccessShown();
        } else {
            analytics.trackReceiptFailureShown();
        }
    }

    public void trackReceiptUpload() {
        if (isWelcomeReceipt()) {
            analytics.trackWelcomeReceiptUpload();
        } else if (ReceiptType.PHYSICAL.equals(receiptSource)) {
            analytics.trackPhysicalReceiptUpload();
        } else {
            analytics.trackOnlineReceiptUpload();
        }
    }

    /**
     * Diaper methods keep camera or manual; wipes and an unset method both become wipes manual.
     */
    public void updateScanMethod() {
        if (isDiaperScan()) {
            if (isDiapersCamera()) {
                setScanMethod(ProductScanSource.DIAPERS_CAMERA);
            } else {
                setScanMethod(ProductScanSource.DIAPERS_MANUAL);
            }
        } else {
            setScanMethod(ProductScanSource.WIPES_MANUAL);
        }
    }

    public boolean hasCashBackProgress() {
        return cashBackScanSuccessHelper.needsPaypalLinking(scanResponse);
    }

    public void trackCompleteForNow() {
        analytics.trackButtonClicked(getScanSuccessScreenName(), "scan_success_complete_for_now",
                getScanSuccessVariation());
    }

    /**
     * Sends the file at the session-cache path together with the request.
     */
    public LiveData uploadScanImage(ScannedImageUploadRequest request) {
        return pgRepository.uploadScannedImage(new File(ScanningSessionCache.getInstance().getScanSuccessImagePath()), request);
    }

    public String getFormattedDate() {
        return cashBackDateFormatter.formatQuarterLabel(new Date());
    }

    public int getIntroImage() {
        if (isCashBackMarket()) {
            return 2131232085;
        }
        return com.pg.clubpampers.android.pl.R.drawable.scanning_intro_placeholder;
    }

    /**
     * Every placeholder receives the same number. Example: a limit of 5 turns "try again in
     * [hours] hours" into "try again in 5 hours".
     */
    public String getLimitDescription(ScanningErrorModel errorInfo) {
        return translations.translate(errorInfo.getDescriptionKey()).replace("[hours]", String.valueOf(errorInfo.getLimit()))
                .replace("[days]", String.valueOf(errorInfo.getLimit()))
                .replace("[days]", String.valueOf(errorInfo.getLimit()))
                .replace("[months]", String.valueOf(errorInfo.getLimit()));
    }

    boolean shouldUploadFailedImage(ApiResponse response) {
        return hasErrorType(response, getUploadFailedImageErrors());
    }

    public boolean isPinCodeMarket() {
        return abbyyConfig.isManualWithoutWipesMode();
    }

    public void trackReceiptResultClosed() {
        if (receiptScanSucceeded) {
            analytics.trackReceiptSuccessClosed();
        } else {
            analytics.trackReceiptFailureClosed();
        }
    }

    public void trackReceiptSubmitClicked() {
        analytics.trackReceiptSubmitClicked();
    }

    /**
     * The close icon and T-shirt views get translated descriptions; other ids are logged and left
     * unchanged. A null array is skipped.
     */
    public void setAccessibility(View... views) {
        if (views != null) {
            for (View view : views) {
                int id = view.getId();
                if (id != com.pg.clubpampers.android.pl.R.id.closeIcon) {
                    if (id != com.pg.clubpampers.android.pl.R.id.tshirt) {
                        Logger.warn("UI", "Unhandled accessibility for view Id", id);
                    } else {
                        accessibilityHelper.setViewContentDescription(view, "accessibility_t_shirt");
                    }
                } else {
                    accessibilityHelper.setViewContentDescription(view, "common_close");
                }
            }
        }
    }

    public boolean hasCashBackMilestone() {
        return cashBackScanSuccessHelper.hasMilestone(scanResponse);
    }

    public void trackScanLimitInfo() {
        analytics.trackScanLimitInfo();
    }

    /**
     * With local points on, the state store's tier slot answers; otherwise the last response's
     * available points, or 0.
     */
    public int getAvailableUserPoints() {
        if (isLocalPointsEnabled()) {
            return scanSuccessDataStore.getState().getTier();
        }
        ScanResponse response = scanResponse;
        if (response != null) {
            return response.getAnalytics().getPoints().getAvailable();
        }
        return 0;
    }

    public String getReceiptHelpUrl() {
        return receiptScanningConfig.getScanManualEntryImageUrl();
    }

    public boolean hasTShirt(LastReceiptTransactionHistory history) {
        return history != null && history.getNotificationData().getTshirt();
    }

    public boolean isPinCodeFeatureEnabled() {
        return abbyyConfig.isManualWithoutWipesAllowed();
    }

    public void enablePinCodeHelp() {
        if (isPinCodeMarket()) {
            preferences.setBooleanForKey("pin_code_help_enabled", true);
            analytics.trackPinCodeHelpEnabled();
        }
    }

    public boolean isCodeOverlayEnabled() {
        return abbyyConfig.isFlashEnabled();
    }

    public void trackCardShown(NbaOfferType card) {
        newScanSuccessHelper.trackNbaScreenViewed(card);
    }

    void trackUserTagNotCompleted() {
        trackScanError("vtest2.0_user_tag_not_completed_popup", "user_tag_not_completed");
    }

    public double getBaseUsPoints() {
        return scanSuccessDataStore.getState().getRewardValue();
    }

    String getFlaw(ApiResponse response) {
        if (response != null && !response.isSuccessful()) {
            ApiResponse.ErrorResponse errorResponse = response.errorResponse;
            if (errorResponse != null && !errorResponse.getErrors().isEmpty()
                    && !StringUtils.isNullOrEmpty(((ApiResponse.ErrorResponse.Error) response.errorResponse.getErrors()
                    .get(0)).getType())) {
                return ((ApiResponse.ErrorResponse.Error) response.errorResponse.getErrors().get(0)).getType();
            }
        }
        return "";
    }

    public boolean hasReceiptImages() {
        return getReceiptImageCount() > 0;
    }

    public boolean isPreemiesDonation(ScanResponse scanResponse) {
        return scanResponse.isPreemiesDonation() && isNewScanSuccess();
    }

    public void disablePinCodeHelp() {
        if (isPinCodeMarket()) {
            preferences.setBooleanForKey("pin_code_help_enabled", false);
            analytics.trackPinCodeHelpDisabled();
        }
    }

    /**
     * A configured QR sticker selects the QR mode; every other configured type selects the
     * reward-code sticker.
     */
    public void applyPackVariation() {
        switch (getPackVariationConfig()) {
            case STICKER_WITH_QR_CODE:
                selectQrSticker();
                break;
            default:
                selectRewardCodeSticker();
                break;
        }
    }

    public boolean isCashBackInfo() {
        return cashBackScanSuccessHelper.isNoCashEarned(scanResponse);
    }

    public void trackCardClicked(NbaOfferType card) {
        newScanSuccessHelper.trackNbaCtaClicked(card);
    }

    public LiveData submitScan(Map data, byte[] bitmapBytes, RealTimeScanImageMetaData imageData, String productLocale) {
        trackScanSubmitted(isCameraScanMethod());
        return scan(data, bitmapBytes, imageData, productLocale);
    }

    public int getBasePoints() {
        return scanSuccessDataStore.getState().getPoints();
    }

    public Uri getReceiptImageUri() {
        return receiptImageStore.getLastUri();
    }

    public ScanSuccessConfiguration getScanSuccessConfiguration() {
        return scanSuccessConfig.getConfiguration();
    }

    public boolean isNetworkAvailable() {
        return networkUtils.isNetworkAvailable();
    }

    public boolean hasStoredReceiptImages() {
        return receiptImageStore.isPrevalidationValid();
    }

    public LiveData<Void> getRetakeEvent() {
        return retakeEvent;
    }

    public LiveData<Void> getHelpEvent() {
        return helpEvent;
    }

    public void setCameraHintEnabled(boolean value) {
        preferences.setDontShowQrScanHelpOverlay(value);
    }

    public void showManualEntryIfManual() {
        if (!isCameraScanMethod()) {
            manualEntryVisible.setValue(Boolean.TRUE);
        }
    }

    public void trackNewScanSuccessScreen() {
        newScanSuccessHelper.trackScreenViewed(getSuccessCase());
    }

    /**
     * Adds "donationEnabled" as "true" or "false" to the caller's map, then scans with no image. A
     * failure uploads an image only if a cached image file exists.
     */
    public LiveData<ApiResponse> submitManualScan(Map data) {
        data.put("donationEnabled", donationConfig.getDonationConfig().isFeatureEnabled() ? "true" : "false");
        return scan(data, null, null, "");
    }

    public String getScanSource() {
        return receiptScanningConfig.getBonusCouponCampaignId();
    }

    public LiveData<ApiResponse<LastReceiptResponse>> getLastTransactionHistory() {
        return pgRepository.lastTransactionHistory(azureApiTokenProvider.getAzureApiToken());
    }

    public String getLearnMoreLink() {
        return donationConfig.getDonationConfig().getScanSuccessLearnMoreLink();
    }

    boolean isQrRecognition(RealTimeScanImageMetaData imageData) {
        return imageData != null && imageData.getAbbyyRecognitionType() == RecognitionTypeHolder.RecognitionType.QR_RECOGNITION;
    }

    public SingleLiveEvent<Void> getCaptureEvent() {
        return captureEvent;
    }

    public void triggerRetakeEvent() {
        retakeEvent.sendNull();
    }

    public void startQrScanFlow() {
        selectQrSticker();
        showWipesTab(false, false);
        setScanMethod(ProductScanSource.DIAPERS_CAMERA);
        setScanningFlowEnabled(true);
    }

    public boolean shouldShowOfferCard() {
        return getScanSuccessConfiguration().getShouldShowOfferCard();
    }

    public void trackNewScanSuccessCta(String segment) {
        newScanSuccessHelper.trackCtaClicked(getSuccessCase(), segment);
    }

    /**
     * Fails on the first missing file; an empty list counts as valid.
     */
    public boolean areFilesValid(List uris) {
        for (Uri uri : (List<Uri>) uris) {
            if (!CacheFileStore.fileExists(uri.getPath())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The description is passed already translated, while the other error models pass keys.
     */
    public ScanningErrorModel getPromoLimitError() {
        return new ScanningErrorModel("code_scanning_error_promo_scan_exceeded_limit_text",
                translations.translate("code_scanning_error_promo_scan_exceeded_limit_description"),
                "code_scanning_error_promo_scan_exceeded_limit_cta", 0, false);
    }

    public ScanningErrorModel getLifetimeLimitError() {
        return new ScanningErrorModel("code_scanning_error_lifetime_scan_limit_text",
                "code_scanning_error_lifetime_scan_limit_description", "code_scanning_error_customer_support_cta", 0,
                true);
    }

    public boolean isRafScan(ScanResponse response) {
        return response.isRAFScan() && isNewScanSuccess();
    }

    public void trackScanSuccessCtaClicked(String segment) {
        if (Boolean.TRUE.equals(isNoTracker())) {
            analytics.trackScanSuccessCtaWithVariation(segment, "scantastic");
        } else {
            analytics.trackScanSuccessCta(segment);
        }
    }

    public void triggerCaptureEvent() {
        captureEvent.sendNull();
    }

    public void setScanErrorType(ScanningError.ScanningErrorCode error) {
        scanErrorType = error;
    }

    public boolean hasReachedScanSuccessLimit() {
        return preferences.getSuccessScanCount() == 3;
    }

    public void trackTierInfoClicked() {
        newScanSuccessHelper.trackSuccessScreenTest();
    }

    public int getSecondaryLayout() {
        return scanLayoutProvider.getManualEntryLayoutId();
    }

    /**
     * Builds the cash-back section model. It clears the value revolution cache, shows the bonus
     * section for a time-based milestone, and sets points-detail visibility. Without an ad hoc
     * milestone the model is emitted at once. With one, the offer section replaces the CTA
     * section, and offer cards are loaded when configured.
     */
    public LiveData<ScanSuccessPampersCashData> getCashBackValue() {
        clearValueRevolutionCache();
        ScanSuccessPampersCashData cstValueModel = new ScanSuccessPampersCashData();
        MediatorLiveData response = new MediatorLiveData();
        cstValueModel.setCtaSectionVisible(true);
        MilestoneCashBack previousMilestone = getTimeBasedMilestone();
        if (previousMilestone != null) {
            cstValueModel.setBonusMilestone(previousMilestone);
            cstValueModel.setBonusSectionVisible(true);
        }
        cstValueModel.setPointsDetailSectionVisible(shouldShowPointsDetails());
        MilestoneCashBack nextMilestone = getAdhocMilestone();
        if (nextMilestone == null) {
            response.setValue(cstValueModel);
            return response;
        }
        cstValueModel.setOfferMilestone(nextMilestone);
        cstValueModel.setOfferSectionVisible(true);
        cstValueModel.setCtaSectionVisible(false);
        cstValueModel.setOfferCompleted(isMilestoneCompleted(nextMilestone));
        if (shouldShowOfferCard()) {
            // The value is posted once the offers list arrives, and onOffersLoaded then removes
            // this source.
            response.addSource(cashBackOffers,
                    given -> onOffersLoaded(cstValueModel, nextMilestone, response, (List) given));
        } else {
            response.postValue(cstValueModel);
        }
        return response;
    }

    public boolean hasWelcomeReceipt(LastReceiptTransactionHistory history) {
        return history != null && history.getNotificationData().getWelcomeReceipt();
    }

    /**
     * Outside pin-code markets, reward-code and wipes packs rule out QR scanning. Otherwise the
     * realtime recognition switch decides.
     */
    public boolean isQrScanAvailable() {
        if (!isPinCodeMarket()) {
            ScanningStickerType variation = getPackVariation();
            if (variation == ScanningStickerType.STICKER_WITH_REWARD_CODE || variation == ScanningStickerType.WIPES_PACK) {
                return false;
            }
        }
        return abbyyConfig.isRealtimeRecognitionEnabled();
    }

    public void trackTutorialOpened() {
        analytics.trackTutorialOpened();
    }

    public void resetImageFlags() {
        defaultImageSet = false;
        userClosedAfterAnimation = false;
    }

    /**
     * Sets CODE_SCANNING_FAILED and tracks submission and failure with the product name as scan
     * source and the given code.
     */
    public void onOcrFailed(String code) {
        setScanErrorType(ScanningError.ScanningErrorCode.CODE_SCANNING_FAILED);
        trackScanSubmitted(isCameraScanMethod());
        Map scanHashMap = new HashMap<>();
        scanHashMap.put("code", code);
        trackScanFailure("", "OCR failed to read code from image", getProductName(), scanHashMap);
    }

    public boolean isEdgeDetectionExcluded() {
        return TipsExperiment.EXCLUDE_EDGE_DETECTION.equals(getEdgeDetectionVariant());
    }

    public void trackNewScanSuccessClosed() {
        newScanSuccessHelper.trackPromoOkClicked();
    }

    public void trackWelcomeReceiptCameraCta(String cta) {
        analytics.trackWelcomeReceiptCta(cta, "welcome_receipt_camera");
    }

    public double getBonusUsPoints() {
        return scanSuccessDataStore.getState().getCashValue();
    }

    public String getTierDisplayName(LoyaltyLevel newTierLevel) {
        return scanSuccessDataProvider.getLevelTitle(newTierLevel);
    }

    public MutableLiveData<ScanSuccessPampersCashData> getOfferEvent() {
        return offerEvent;
    }

    public void trackNewScanSuccessBack() {
        newScanSuccessHelper.trackDialogViewed();
    }

    public boolean isReceiptScanSuccessful() {
        return receiptScanSuccessful;
    }

    public void trackTutorialNext() {
        analytics.trackTutorialNext();
    }

    public void resetEntryPoint() {
        entryPoint = ScanningEntryPoint.DEFAULT;
    }

    public void setFirstPermissionRequest(boolean firstRequest) {
        firstPermissionRequest = firstRequest;
    }

    public boolean isScanOverlayEnabled() {
        return abbyyConfig.isBrightnessEnabled();
    }

    public void onCodeScanningFailed() {
        if (isPinCodeMarket()) {
            trackOcrError();
            trackScanError("ocr_error_popup", "ocr_issue");
        } else {
            onInvalidCode();
        }
    }

    public void trackWipesTab() {
        analytics.trackWipesTab();
    }

    public int getBonusPoints() {
        return scanSuccessDataStore.getState().getBonus();
    }

    public ScanningErrorModel getMonthlyLimitError(int scanCount) {
        return new ScanningErrorModel("code_scanning_error_monthly_scan_limit_text",
                "code_scanning_error_monthly_scan_limit_description", "code_scanning_error_monthly_scan_limit_cta",
                scanCount, false);
    }

    /**
     * Does nothing when the remote countdown is zero or negative.
     */
    public void startCountdown() {
        if (hasAutoCaptureCountdown()) {
            long threshold = getAutoCaptureThreshold();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            long seconds = unit.toSeconds(getAutoCaptureCountdown());
            // The interval waits the threshold delay, then ticks every second on the secondary
            // scheduler, and take keeps whole seconds. Example: 5000 ms gives ticks 0 to 4, shown
            // as 5, 4, 3, 2, 1, and then completion.
            countdownTimer = io.reactivex.Observable.interval(threshold, 1000L, unit, schedulers.getSecondaryFlow())
                    .take(seconds).observeOn(schedulers.getPrimaryFlow());
            // Each tick shows the seconds left; the end emits countdownFinished through stopCountdown.
            setCountdownRunning(true);
            disposables.add(countdownTimer.subscribe(tick -> autoCaptureCountdown.setValue(seconds - (Long) tick),
                    error -> stopCountdown(), this::stopCountdown));
        }
    }

    /**
     * Seconds left in the auto-capture countdown, set on the primary scheduler for each tick.
     */
    private final MutableLiveData<Long> autoCaptureCountdown = new MutableLiveData<>();

    public LiveData<Long> autoCaptureCountdown() {
        return autoCaptureCountdown;
    }

    public boolean isLocalPointsEnabled() {
        return appSettings.isLocalPointsEnabled();
    }

    public void trackTutorialSkipped() {
        analytics.trackTutorialSkipped();
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }

    public boolean isUnassignedCashBack() {
        return cashBackScanSuccessHelper.isUnassignedCode(scanResponse);
    }

    public void trackOcrTypeInCode() {
        analytics.trackCtaClicked("ocr_error_popup", "type_in_code");
    }

    public void trackDiapersTab() {
        analytics.trackDiapersTab();
    }

    public String getSuccessEventId() {
        return successEventId;
    }

    public List<PreSelectorOption> getOcrLanguages() {
        return abbyyConfig.getPreSelectorOptions();
    }

    /**
     * A per-day count of 10 or less gives the always-on mode; 11 or more gives the plain scan
     * mode.
     */
    public String getScanType() {
        return (preferences.getScanCountPerDay() <= 10 ? ScanMode.ALWAYS_ON_SCAN : ScanMode.SCAN).toString();
    }

    /**
     * Releases the code detector only when the app settings ask for it, then hides manual entry
     * and records that permission was granted.
     */
    public void onCameraPermissionGranted() {
        if (appSettings.shouldReleaseCodeDetector()) {
            codeDetector.release();
        }
        manualEntryVisible.setValue(Boolean.FALSE);
        preferences.setCameraPermissionState(true);
    }

    public void trackTutorialCompleted() {
        analytics.trackTutorialCompleted();
    }

    /**
     * Position 0 is the diapers page and 1 the wipes page. The field shows only when that page's
     * state is a type-in screen. Example: position 1 with WIPE_HELP hides it, and any other
     * position hides it too.
     */
    public void updateManualEntryVisibility(int position) {
        CodeCaptureScreen diaperState = (CodeCaptureScreen) diaperTabState.getValue();
        CodeCaptureScreen wipesState = (CodeCaptureScreen) wipesTabState.getValue();
        boolean visible = position == 0 && isTypeTab(diaperState) || position == 1 && isTypeTab(wipesState);
        manualEntryVisible.setValue(visible);
    }

    public boolean isPagerFlowEnabled() {
        return scanLayoutProvider.isFeatureEnabled();
    }

    /**
     * Only pin-code markets whose stored help flag is false turn help on and send the event.
     */
    public void enablePinCodeHelpIfNeeded() {
        if (isPinCodeMarket() && Boolean.FALSE.equals(preferences.getBooleanForKey("pin_code_help_enabled"))) {
            enablePinCodeHelp();
        }
    }

    public void trackWelcomeReceiptSuccessCta(String cta, boolean withPoints) {
        if (withPoints) {
            analytics.trackWelcomeReceiptCtaWithPoints(cta, "welcome_receipt_scan_success", getTwoFaPointsVariation());
        } else {
            analytics.trackWelcomeReceiptCta(cta, "welcome_receipt_scan_success");
        }
    }

    public void trackScanExit() {
        analytics.trackScanExit();
    }

    public ScanSuccessType getPromoType() {
        return promoType;
    }

    public TipsExperiment getEdgeDetectionVariant() {
        return scanLayoutProvider.getAbTestConfig();
    }

    public int getImageCompressionQuality() {
        return abbyyConfig.getAbbyySdkConfiguration().getImageUploadCompressionQualityAndroid();
    }

    public boolean isRetentionVariant() {
        return getScanSuccessConfiguration().isRetentionVariant();
    }

    /**
     * Code already used and invalid code send a CTA on their popup screen, with "ok_try_again" for
     * non-camera invalid codes. OCR failure sends its type-in CTA. Other codes and no error send
     * nothing.
     */
    public void trackErrorPopupCta() {
        if (getScanErrorType() != null) {
            String defaultCta = "ok_got_it";
            switch (getScanErrorType()) {
                case CODE_ALREADY_USED:
                    analytics.trackCtaClicked(getCodeAlreadyUsedScreenName(), "ok_got_it");
                    break;
                case CODE_SCANNING_FAILED:
                    trackOcrTypeInCode();
                    break;
                case INVALID_CODE:
                    analytics.trackCtaClicked(getInvalidCodeScreenName(), !isDiapersCamera() ? "ok_try_again" : defaultCta);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Entry point of a code submission: the mediator emits the scan response after success
     * tracking or failure handling and any image upload.
     */
    public MediatorLiveData scan(Map data, byte[] bitmapBytes, RealTimeScanImageMetaData imageData, String productLocale) {
        MediatorLiveData scanCodeResponse = new MediatorLiveData();
        scanCodeResponse.addSource(pgRepository.scan(data, isQueuedScanEnabled()),
                given -> onScanResponse(scanCodeResponse, data, bitmapBytes, imageData, productLocale,
                        (ApiResponse) given));
        return scanCodeResponse;
    }

    /**
     * Replaces "[ICON_COIN]" with a centred image span sized by a text-size dimension.
     */
    public void setIconCoinText(TranslationTextView txt, String text, int end) {
        iconTextHelper.setAlignedBitmapSpan(txt, text, "[ICON_COIN]", 2131231088, TextGravity.CENTER_MULTI_LINE, 0, end,
                com.pg.clubpampers.android.pl.R.dimen.small_extra_large_text_size);
    }

    public boolean isPopUpResultMode() {
        return resultDisplayMode == ScanningPromoDisplayType.POP_UP;
    }

    public void setPopUpFlow(boolean popUp) {
        resultDisplayMode = popUp ? ScanningPromoDisplayType.POP_UP : ScanningPromoDisplayType.DEFAULT;
    }

    public void trackOcrTipsShown() {
        analytics.trackOcrTipsShown();
    }

    public MutableLiveData<TransactionHistoryUpdatePushModel> getReceiptHistory() {
        return pendingResult;
    }

    public boolean isCodeAlreadyUsed() {
        return hasScanError() && getScanErrorType() == ScanningError.ScanningErrorCode.CODE_ALREADY_USED;
    }

    public boolean isPromoExpired() {
        return hasScanError() && getScanErrorType() == ScanningError.ScanningErrorCode.PROMOTION_EXPIRED;
    }

    /**
     * Forgets the codes and the error of the last attempt, so the next capture starts clean.
     */
    public void resetScanState() {
        setScannedCode("");
        setDetectedCode("");
        setScanErrorType(null);
        setScanRequestSent(false);
    }

    /**
     * Asks the camera screen to open again.
     */
    public void restartScan() {
        resetScanState();
        navigationEvent.sendNull();
    }

    /**
     * Stored as additionalScanAllowed and read through isAdditionalScanAllowed.
     */
    public void setRetryEnabled(boolean enabled) {
        additionalScanAllowed = enabled;
    }

    public void setHelpActive(boolean active) {
        helpActive = active;
    }

    public boolean isHelpActive() {
        return helpActive;
    }

    public boolean wasHelpOpened() {
        return helpActive;
    }

    /**
     * Checks a typed QR code against the QR product code rules.
     */
    public FormValidator.ValidationResult validateCode(String code) {
        // Matches the whole string against the QR rules' regex, unlike extractCode's substring
        // search. Null is invalid.
        return code != null && code.matches(productCodeSettings.getResolvedValidationRegex())
                ? FormValidator.ValidationResult.createValid() : FormValidator.ValidationResult.createInvalid();
    }

    /**
     * Builds the view model from one injected dependency bundle.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final ScanViewModelDependencies dependencies;

        @Inject
        public Factory(ScanViewModelDependencies dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * Ignores the requested class and always builds a ScanningViewModel, so this factory
         * serves only that class.
         */
        @Override
        public ViewModel create(Class modelClass) {
            return new ScanningViewModel(dependencies);
        }
    }
}
