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
import com.evriren.pgapp.api.models.LastReceiptTransactionHistory;
import com.evriren.pgapp.api.models.MilestoneCashBack;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.QRScanFlowConfiguration;
import com.evriren.pgapp.api.models.TransactionHistory;
import com.evriren.pgapp.api.models.abbyy.AbbyySDKConfiguration;
import com.evriren.pgapp.api.models.abbyy.OCRServerConfig;
import com.evriren.pgapp.api.models.donation.DonationApiModel;
import com.evriren.pgapp.api.models.scan.ImageDecodeResponse;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.requests.ScannedImageUploadRequest;
import com.evriren.pgapp.api.responses.ScanResponse;
import com.evriren.pgapp.api.responses.SpecialItem;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.api.utilities.NetworkUtils;
import com.evriren.pgapp.common.FeatureFlags;
import com.evriren.pgapp.common.MarketConfig;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.ExecutorProvider;
import com.evriren.pgapp.common.utilities.ImageUtils;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.abtesting.EdgeDetectionVariant;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkTracker;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.productcode.ProductCodeConfig;
import com.evriren.pgapp.pgapplication.productcode.ProductCodeSettings;
import com.evriren.pgapp.pgapplication.scanning.CodeDetectionResult;
import com.evriren.pgapp.pgapplication.scanning.CodeDetector;
import com.evriren.pgapp.pgapplication.scanning.Recognition;
import com.evriren.pgapp.pgapplication.scanning.RecognitionError;
import com.evriren.pgapp.pgapplication.scanning.RecognitionSuccess;
import com.evriren.pgapp.pgapplication.scanning.RecognizerOutput;
import com.evriren.pgapp.pgapplication.scanning.TextRecognitionProcessor;
import com.evriren.pgapp.pgapplication.scanning.mlkit.MlKitBarcodeScanner;
import com.evriren.pgapp.pgapplication.translation.TranslationProvider;
import com.evriren.pgapp.pgapplication.ui.UserSession;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackDateFormatter;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackFormatter;
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferLiveData;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferMapper;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.SimpleOfferRepository;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackProgressFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackRedeemSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessHelper;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessUpdatedFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessWithNoCashFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackUACCustomerSupportFragment;
import com.evriren.pgapp.pgapplication.ui.common.AccessibilityHelper;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.donation.DonationScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.donation.configs.DonationConfigProvider;
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedFragment;
import com.evriren.pgapp.pgapplication.ui.home.feed.WelcomeReceiptAlreadyUsedFragment;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper;
import com.evriren.pgapp.pgapplication.ui.newscansuccessscreen.NewScanSuccessData;
import com.evriren.pgapp.pgapplication.ui.newscansuccessscreen.NewScanSuccessHelper;
import com.evriren.pgapp.pgapplication.ui.notification.ValueMoment;
import com.evriren.pgapp.pgapplication.ui.offers.OffersConfigProvider;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFactorConfigProvider;
import com.evriren.pgapp.pgapplication.ui.qrscanning.QrScanningState;
import com.evriren.pgapp.pgapplication.ui.qrscanning.ScanSuccessDataProvider;
import com.evriren.pgapp.pgapplication.ui.qrscanning.ScanSuccessScreen;
import com.evriren.pgapp.pgapplication.ui.qrscanning.configs.QrScanConfigProvider;
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningCameraFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningHelpOverlayFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningManualEntryFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningValidationFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QrScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCodeHelpFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateHelpOverlayFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateManualEntryFragment;
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QrScanResponseFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptImageStore;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningConfig;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningResultFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningValidationProgressFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.NewReceiptScanningCameraFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ScanLayoutProvider;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptCameraFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessScreenConfigProvider;
import com.evriren.pgapp.pgapplication.ui.redemption.RedemptionTextFormatter;
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigProvider;
import com.evriren.pgapp.pgapplication.ui.referral.scansuccess.ReferralScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.CameraPermissionMissingFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.CapturedImage;
import com.evriren.pgapp.pgapplication.ui.scanning.CodeCapturePagerFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.CodeCaptureTab;
import com.evriren.pgapp.pgapplication.ui.scanning.ReadyToScanFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanCodeMode;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanEntryPoint;
import com.evriren.pgapp.pgapplication.scanning.ScanError;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanErrorInfo;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanImageData;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanImageFileStore;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanLimitErrors;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanPackVariation;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanResponseFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanResultDisplayMode;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanSuccessDataStore;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanTabState;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningCameraFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningFlowState;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningManualEntryFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningSuccessGiftBoxFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyyConfigProvider;
import com.evriren.pgapp.pgapplication.ui.scanning.model.CodeInputException;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanErrorSource;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanSuccessAnalyticsData;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanTabConfig;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanTabConfigProvider;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScannedProductData;
import com.evriren.pgapp.pgapplication.ui.scanning.model.TierUpgradeData;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.ScanSizeConfigProvider;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.ScanSizeData;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.ScanSizeTracker;
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.CodePlacementQuestionsFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessData;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessFragmentFactory;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessPromoType;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression.TierProgressionFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression.TierProgressionFragmentFactory;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierupgrade.TierUpgradeFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt.TShirtScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.CashBackValueModel;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryItem;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionItemWrapper;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptStatus;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.config.TShirtGiftConfigProvider;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.scansuccess.TShirtGiftScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.IconAlignment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ReceiptCaptureMode;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ReceiptSource;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanMethod;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanResultCode;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanSuccessCard;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanSuccessCase;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanType;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanningHelpOverlayMode;
import com.evriren.pgapp.pgapplication.ui.uiutilities.TierLevel;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.evriren.pgapp.pgapplication.utilities.FileUtils;
import com.evriren.pgapp.pgapplication.utilities.IconTextHelper;
import com.evriren.pgapp.pgapplication.utilities.ImageLoader;
import com.evriren.pgapp.pgapplication.utilities.LiveDataUtils;
import com.evriren.pgapp.pgapplication.utilities.SchedulerProvider;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.evriren.pgapp.pgapplication.utilities.SpannableTextHelper;
import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.AnalyticsAttributes;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.ScanImageFlags;
import com.pg.analytics.ScreenNameMissing;
import com.pg.analytics.ScreenView;
import com.pg.analytics.scanning.ScanAnalyticsData;
import com.pg.api.service.ProfileService;
import com.pg.daos.receiptscanning.ScanSuccessConfiguration;

import java.io.File;
import java.text.DecimalFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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
 * Holds scanning state shared by the scan screens: chosen scan method, pack variation and code
 * mode, the last scan response and error, and receipt flow flags. Submits code, transaction and
 * receipt scans, uploads captured images, and turns results into screen names and analytics
 * events.
 */
public class ScanningViewModel extends ViewModel {
    static final Class[] NO_CLASSES = new Class[0];
    private ScanError.Type scanErrorType;
    private int scanLimit;
    private ScanErrorInfo scanErrorInfo;
    private ReceiptCaptureMode receiptCaptureMode;
    private io.reactivex.b countdownTimer;
    private boolean countdownRunning;
    private boolean pointsAdded;
    private ScanResponse scanResponse;
    private boolean receiptScanSuccessful;
    private boolean additionalScanAllowed;
    private boolean welcomeReceipt;
    private volatile boolean validRmpScan;
    private String successEventId;
    private ErrorResponse errorResponse;
    private SpecialItem specialItem;
    private boolean receiptScanSucceeded;
    private boolean processQueuedScan;
    private ScanMethod scanMethod;
    private ReceiptSource receiptSource;
    private ScanSuccessPromoType promoType;
    private final MutableLiveData diaperTabState = new MutableLiveData();
    private final MutableLiveData wipesTabState = new MutableLiveData();
    private final SingleLiveEvent capturedImage = new SingleLiveEvent();
    private final SingleLiveEvent codeDetectedEvent = new SingleLiveEvent();
    private final SingleLiveEvent errorEvent = new SingleLiveEvent();
    private final SingleLiveEvent countdownFinished = new SingleLiveEvent();
    private final SingleLiveEvent retakeEvent = new SingleLiveEvent();
    private final SingleLiveEvent loadingState = new SingleLiveEvent();
    private final MutableLiveData scanResult = new MutableLiveData();
    private final MutableLiveData manualEntryVisible = new MutableLiveData();
    private final SingleLiveEvent navigationEvent = new SingleLiveEvent();
    private final SingleLiveEvent closeEvent = new SingleLiveEvent();
    private final SingleLiveEvent captureEvent = new SingleLiveEvent();
    private final SingleLiveEvent helpEvent = new SingleLiveEvent();
    private final MutableLiveData showScanIntro = new MutableLiveData();
    private final MutableLiveData offerEvent = new MutableLiveData();
    ScanCodeMode scanCodeMode = ScanCodeMode.DEFAULT;
    ScanPackVariation packVariation = ScanPackVariation.DEFAULT;
    private boolean diaperScanSelected = false;
    private List transactionItems = new ArrayList<>();
    private List receiptErrors = new ArrayList<>();
    private String scannedCode = "";
    private String detectedCode = "";
    private Map codesByVariation = new HashMap<>();
    private io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();
    private MutableLiveData pendingResult = new MutableLiveData();
    private MutableLiveData qrScanEvent = new MutableLiveData();
    private boolean firstPermissionRequest = true;
    private boolean awaitingReceiptPush = false;
    private boolean forceEventEmit = false;
    private boolean realTimeScanUsed = false;
    private ScanResultDisplayMode resultDisplayMode = ScanResultDisplayMode.DEFAULT;
    private boolean redirectPending = false;
    private ScanEntryPoint entryPoint = ScanEntryPoint.DEFAULT;
    String scanSuccessVariation = ""; // holds the variation name for className/Screen Name
    private String selectedVariation = "";
    private ScanSuccessCase successCase = ScanSuccessCase.DEFAULT_CASE;
    private ScanResponse latestScanResponse = new ScanResponse();
    private NewScanSuccessData newScanSuccessData = null;
    private boolean scanRequestSent = false;
    private boolean defaultImageSet = false;
    private boolean userClosedAfterAnimation = false;
    private boolean flashEnabled = false;
    private final PgRepository pgRepository;
    private final AnalyticsTracker analytics;
    private final AppPreferences preferences;
    private final FeatureFlags appSettings;
    private final ScanTabConfigProvider tabConfigProvider;
    private final PgFirebaseRemoteConfigs remoteConfigs;
    private final NetworkUtils networkUtils;
    private final SchedulerProvider schedulers;
    private final FileUtils fileUtils;
    private final ImageLoader imageLoader;
    private final ReceiptImageStore receiptImageStore;
    private final ScanLayoutProvider scanLayoutProvider;
    private final UserSession userSession;
    private final ProfileService profileService;
    private final CodeDetector codeDetector;
    private final QrScanningState qrScanningState;
    private final CashBackConfigProvider cashBackConfig;
    private final CashBackScanSuccessHelper cashBackScanSuccessHelper;
    private final ScanSuccessDataProvider scanSuccessDataProvider;
    private final ReferralConfigProvider referralConfig;
    private final AccessibilityHelper accessibilityHelper;
    private final TranslationProvider translations;
    private final TShirtGiftConfigProvider tShirtGiftConfig;
    private final DeviceInfoProvider deviceInfo;
    private final DonationConfigProvider donationConfig;
    private final CashBackFormatter cashBackFormatter;
    private final CashBackDateFormatter cashBackDateFormatter;
    private final TwoFactorConfigProvider twoFactorConfig;
    private final AbbyyConfigProvider abbyyConfig;
    private final TextRecognitionProcessor textRecognizer;
    private final MlKitBarcodeScanner mlKitScanner;
    private final DeepLinkTracker deepLinkTracker;
    private final AzureApiTokenProvider azureApiTokenProvider;
    private final ProductCodeConfig productCodeConfig;
    private final ReceiptScanningConfig receiptScanningConfig;
    private final ImageUtils imageUtils;
    private final ExecutorProvider executors;
    private final QrScanConfigProvider qrScanConfig;
    private final ProductCodeSettings productCodeSettings;
    private final MarketConfig marketConfig;
    private final IconTextHelper iconTextHelper;
    private final ScanSuccessConfigProvider scanSuccessConfig;
    private final ScanSuccessFragmentFactory scanSuccessFragmentFactory;
    private final RedemptionTextFormatter redemptionTextFormatter;
    private final ScanSuccessDataStore scanSuccessDataStore;
    private ScanSizeTracker scanSizeTracker;
    private final CashBackOfferLiveData cashBackOffers;
    private final CashBackOfferMapper cashBackOfferMapper;
    private final ValueRevolutionCacheHelper valueRevolutionCacheHelper;
    private final TierProgressionFragmentFactory tierProgressionFragmentFactory;
    private final SpannableTextHelper spannableTextHelper;
    private final OffersConfigProvider offersConfig;
    private final SimpleOfferRepository simpleOfferRepository;
    private final ScanSizeConfigProvider scanSizeConfig;
    private NewScanSuccessHelper newScanSuccessHelper;
    private ScanSuccessScreenConfigProvider scanSuccessScreenConfig;
    private ScanningFlowState scanningFlowState;
    private final AlwaysOnScanBeConfigProvider alwaysOnScanBeConfigProvider;

    /**
     * Package-private. Factory creates it from the injected dependency bundle.
     */
    ScanningViewModel(ScanningViewModelDependencies component) {
        pgRepository = component.getPgRepository();
        analytics = component.getAnalyticsTracker();
        preferences = component.getPreferences();
        appSettings = component.getFeatureFlags();
        tabConfigProvider = component.getTabConfigProvider();
        remoteConfigs = component.getRemoteConfigs();
        networkUtils = component.getNetworkUtils();
        schedulers = component.getSchedulerProvider();
        fileUtils = component.getFileUtils();
        imageLoader = component.getImageLoader();
        receiptImageStore = component.getReceiptImageStore();
        scanLayoutProvider = component.getScanLayoutProvider();
        userSession = component.getUserSession();
        profileService = component.getProfileService();
        codeDetector = component.getCodeDetector();
        qrScanningState = component.getQrScanningState();
        cashBackConfig = component.getCashBackConfigProvider();
        cashBackScanSuccessHelper = component.getCashBackScanSuccessHelper();
        scanSuccessDataProvider = component.getScanSuccessDataProvider();
        referralConfig = component.getReferralConfigProvider();
        accessibilityHelper = component.getAccessibilityHelper();
        translations = component.getTranslationProvider();
        tShirtGiftConfig = component.getTShirtGiftConfigProvider();
        deviceInfo = component.getDeviceInfoProvider();
        donationConfig = component.getDonationConfigProvider();
        cashBackFormatter = component.getCashBackFormatter();
        cashBackDateFormatter = component.getCashBackDateFormatter();
        twoFactorConfig = component.getTwoFactorConfigProvider();
        abbyyConfig = component.getAbbyyConfigProvider();
        textRecognizer = component.getTextRecognitionProcessor();
        mlKitScanner = component.getMlKitBarcodeScanner();
        deepLinkTracker = component.getDeepLinkTracker();
        azureApiTokenProvider = component.getAzureApiTokenProvider();
        productCodeConfig = component.getProductCodeConfig();
        receiptScanningConfig = component.getReceiptScanningConfig();
        imageUtils = component.getImageUtils();
        executors = component.getExecutorProvider();
        qrScanConfig = component.getQrScanConfigProvider();
        productCodeSettings = component.getProductCodeSettings();
        marketConfig = component.getMarketConfig();
        iconTextHelper = component.getIconTextHelper();
        scanSuccessConfig = component.getScanSuccessConfigProvider();
        scanSuccessFragmentFactory = component.getScanSuccessFragmentFactory();
        redemptionTextFormatter = component.getRedemptionTextFormatter();
        scanSuccessDataStore = component.getScanSuccessDataStore();
        scanSizeTracker = component.getScanSizeTracker();
        cashBackOffers = component.getCashBackOfferLiveData();
        cashBackOfferMapper = component.getCashBackOfferMapper();
        valueRevolutionCacheHelper = component.getValueRevolutionCacheHelper();
        tierProgressionFragmentFactory = component.getTierProgressionFragmentFactory();
        spannableTextHelper = component.getSpannableTextHelper();
        offersConfig = component.getOffersConfigProvider();
        simpleOfferRepository = component.getSimpleOfferRepository();
        scanSizeConfig = component.getScanSizeConfigProvider();
        newScanSuccessHelper = component.getNewScanSuccessHelper();
        scanSuccessScreenConfig = component.getScanSuccessScreenConfigProvider();
        scanningFlowState = component.getScanningFlowState();
        alwaysOnScanBeConfigProvider = component.getAlwaysOnScanBeConfigProvider();
    }

    private ScanResponse getLatestScanResponse() {
        return latestScanResponse;
    }

    private void trackScanIntro() {
        analytics.trackScanIntroViewed();
    }

    private ScanImageFlags buildScanImageFlags() {
        return new ScanImageFlags(defaultImageSet, userClosedAfterAnimation, isImageRecognitionEnabled(), isEdgeDetectionEnabled());
    }

    /**
     * Builds one form part named "imageFile" that carries the file's name.
     */
    private MultipartBody buildImageMultipart(File imageFile) {
        MultipartBody.Builder imageRequestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        imageRequestBodyBuilder.addFormDataPart("imageFile", imageFile.getName(),
                RequestBody.create(imageFile, MediaType.parse("multipart/form-data")));
        return imageRequestBodyBuilder.build();
    }

    private ScanSuccessCase getSuccessCase() {
        return successCase;
    }

    private boolean isSuccessImageUploadEnabled() {
        return abbyyConfig.getConfig().getShouldUploadSuccessImages();
    }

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

    private boolean isRewardsDisabled() {
        return !marketConfig.isRewardsEnabled();
    }

    /**
     * Without image data the bytes are passed on unchanged and no background work starts.
     */
    private MutableLiveData prepareImage(byte[] image, ScanImageData imageData) {
        MutableLiveData result = new MutableLiveData();
        if (imageData == null) {
            result.n(image);
            return result;
        }
        executors.getBackgroundExecutor().execute(() -> processImage(image, imageData, result));
        return result;
    }

    /**
     * Decides what a failed scan returns. With no image in memory and no stored file, the API
     * response goes straight back. Otherwise the image is uploaded only when all three hold:
     * failed uploads are on, the first error type is in the configured list, and the capture is
     * not a QR image barred from upload.
     */
    private LiveData handleScanFailure(ApiResponse response, Map scanHashMap, byte[] image, ScanImageData imageData,
            String variation, MutableLiveData result) {
        if (!hasImage(image) && !hasScanImage()) {
            result.n(response);
            return result;
        }
        if (shouldUploadFailedImages() && shouldUploadFailedImage(response) && !isQrWithoutUpload(imageData)) {
            // The last argument picks the request builder. A "code_already_used" failure is
            // uploaded with the success request, which has no flaw field. All other failures use
            // the failed request.
            return prepareAndUploadImage(image, imageData, scanHashMap, response,
                    given -> onFailedImageUploaded(variation, result, response, (ApiResponse) given),
                    isCodeAlreadyUsed(response));
        }
        result.n(response);
        return result;
    }

    /**
     * The horizontal server config is used whenever the horizontal scan is shown.
     */
    private OCRServerConfig getOcrServerConfig() {
        return getAbbyyConfiguration().getShowHorizontalScan()
                ? getAbbyyConfiguration().getOcrServerConfigHorizontal() : getAbbyyConfiguration().getOcrServerConfig();
    }

    private void trackInvalidCodeCamera() {
        trackScanError(getInvalidCodeScreenName(), "code_not_valid_camera");
    }

    private void trackInvalidCodeManual() {
        trackInvalidCodeManualEntry();
        trackScanError(getInvalidCodeScreenName(), "code_not_valid_manual");
    }

    private boolean isMilestoneCompleted(MilestoneCashBack currentCSTProgress) {
        return currentCSTProgress.getLeft() == 0;
    }

    /**
     * Null or empty gives false. Other text follows Boolean.parseBoolean, so only "true", in any
     * case, gives true.
     */
    private boolean parseBoolean(String value) {
        if (value != null && !value.isEmpty()) {
            return Boolean.parseBoolean(value);
        }
        return false;
    }

    /**
     * Tracks the success, then decides whether the captured image goes up with it. The result
     * holder gets the scan response only after any upload has answered.
     */
    private LiveData handleScanSuccess(ApiResponse response, Map scanHashMap, byte[] image, ScanImageData imageData,
            MutableLiveData result, String variation) {
        trackScanSuccess((ScanResponse) response.data, scanHashMap);
        if (appSettings.isQrCodeFlowEnabled() && ((ScanResponse) response.data).getType() == null) {
            getTierUpgradeData();
        }
        // && binds tighter than ||. This branch runs when there are neither image bytes nor a
        // stored file, or when uploads are off for this image. uploadImageIfNeeded may still
        // upload if image bytes exist.
        if (!hasImage(image) && !hasScanImage() || !shouldUploadImage(imageData)) {
            return uploadImageIfNeeded(result, scanHashMap, image, imageData, response, variation);
        }
        // Reached when an image exists and uploads are allowed. The image is prepared off the main
        // thread and always uploaded as a success image.
        return prepareAndUploadImage(image, imageData, scanHashMap, response,
                given -> onSuccessImageUploaded(result, response, (ApiResponse) given), true);
    }

    /**
     * Reports an error popup and its stored API error at most once. With a stored error after a
     * scan request, the after-scan event uses the event name, and both the error and the request
     * flag are cleared.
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
                    getErrorResponse().getApiResponse(), getErrorResponse().getApiEndpoint(),
                    getErrorResponse().getApiStatusCode());
            setErrorResponse(null);
        } else {
            analytics.trackError(className, additionalEventName, translations.translate(additionalEventName));
        }
    }

    private MilestoneCashBack getAdhocMilestone() {
        if (!hasMilestones()) {
            return null;
        }
        return findMilestone("Adhoc");
    }

    private boolean isCameraScan(Map scanHashMap) {
        return "scan".equals((String) scanHashMap.get("method"));
    }

    private void setScanAreas(com.otaliastudios.cameraview.size.b previewSize, int facing, Rect scanBoxRect, Rect padding) {
        setTextScanArea(previewSize, facing, scanBoxRect);
        setQrScanArea(previewSize, facing, padding);
    }

    private void setQrScanArea(com.otaliastudios.cameraview.size.b previewSize, int facing, Rect rect) {
        mlKitScanner.setScanArea(previewSize.l(), previewSize.k(), facing, rect);
    }

    private boolean isCashierReceipt() {
        return ReceiptSource.CASHIER_RECEIPT.equals(receiptSource);
    }

    private void setEarnedPoints(int count) {
        scanSuccessDataStore.getData().setEarned(count);
    }

    private String getScanSuccessScreenName() {
        return isDiaperProduct() ? "scan_success" : "scan_success_wipes";
    }

    /**
     * Example: enforced points 500 give "500_points".
     */
    private String getTwoFaPointsVariation() {
        return "[TWO_FA_ENFORCE_POINTS]_points"
                .replace("[TWO_FA_ENFORCE_POINTS]", String.valueOf(twoFactorConfig.getConfig().getEnforceTwoFAPoints()));
    }

    private void setTextScanArea(com.otaliastudios.cameraview.size.b previewSize, int facing, Rect scanBoxRect) {}

    /**
     * Needs image bytes. In the QR code flow, QR uploads must also be enabled.
     */
    private boolean shouldUploadSuccessImage(byte[] image) {
        return hasImage(image) && shouldUploadSuccessImages()
                && (!appSettings.isQrCodeFlowEnabled() || shouldUploadQrImages());
    }

    /**
     * Checks run from most to least specific. Reward progress counts only together with CST
     * progress: booster plus reward progress without CST gives "scantastic_with_scan_booster".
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

    private void onImageUploaded(ApiResponse response) {
        deleteScanImage();
    }

    /**
     * A response whose type is "queued" (compared case-sensitively) is neither kept as the current
     * response nor counted as a success.
     */
    private void trackScanSuccess(ScanResponse response, Map scanHashMap) {
        if (response != null && (response.getType() == null || !response.getType().equals("queued"))) {
            scanResponse = response;
            Profile profile = userSession.getProfile();
            boolean isTieringEnabled = appSettings.isTieringEnabled() && profile != null && profile.hasValidCurrentTier();
            ScanSuccessAnalyticsData scanSuccessData = new ScanSuccessAnalyticsData(response.getAnalytics(), profile,
                    isTieringEnabled);
            boolean donationEnabled = donationConfig != null && donationConfig.getConfig() != null
                    ? donationConfig.getConfig().isFeatureEnabled() : false;
            ScannedProductData scannedData = new ScannedProductData(response.getAnalytics(), response.getDonation(),
                    response.getProduct(), donationEnabled, response.getPointsAsDouble(), isFirstScanTracked(),
                    isCameraScan(scanHashMap), (String) scanHashMap.get("code"), response.isBirthPack(),
                    response.getCode(), getScanSource(), isRealTimeScan());
            analytics.trackScanSuccess(scanSuccessData, scannedData, isRealTimeScanUsed(), !isCashBackMarket(),
                    isRewardsDisabled(), parseBoolean((String) scanHashMap.get("is_user_cash_only")), isPinCodeMarket(),
                    buildScanImageFlags());
            incrementScanSuccessCount();
        }
    }

    /**
     * True when success uploads are enabled or the capture is not a QR image barred from upload.
     */
    private boolean shouldUploadImage(ScanImageData imageData) {
        return isSuccessImageUploadEnabled() || !isQrWithoutUpload(imageData);
    }

    /**
     * Handles a server decode of a captured image. A code counts as recognized only when the
     * response succeeded and extractCode finds something in its result. The mediator ends by
     * emitting whether a code was recognized.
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
        if (response != null && response.isSuccessful() && recognized) {
            setScannedCode(code);
            // Once the code is known, an empty capture is published.
            setCapturedImage(null, null);
        } else if (shouldUploadFailedImages()) {
            mediator.addSource(uploadScanImage(buildOcrImageUploadRequest(result, deviceInfo.getLocale(),
                    ScanResultCode.OCR_FAILED)), given -> onImageUploaded((ApiResponse) given));
            onOcrFailed("");
        } else {
            onOcrFailed("");
        }
        mediator.q(recognized);
    }

    /**
     * Stores the raw detected text but emits only the extracted code. On failure the detected code
     * is cleared and "" is emitted, so observers must treat an empty value as no code.
     */
    private LiveData onCodeDetected(CodeDetectionResult detectionResult) {
        MutableLiveData result = new MutableLiveData();
        if (detectionResult.isSuccessful()) {
            String code = detectionResult.getCode();
            setDetectedCode(code);
            result.q(extractCode(code));
        } else {
            Logger.exception("Scan", detectionResult.getError(), "Error during Code Detector");
            onLocalValidationFailed();
            setDetectedCode("");
            result.q("");
        }
        return result;
    }

    private void resetAnalyzers() {
        resetTextAnalyzer();
        resetQrAnalyzer();
    }

    private Boolean hasRewardProgress() {
        Profile profile = userSession.getProfile();
        if (profile != null) {
            return !profile.getRewardProgressId().isEmpty();
        }
        return Boolean.FALSE;
    }

    private boolean isDiapersManual() {
        return ScanMethod.DIAPERS_MANUAL.equals(scanMethod);
    }

    /**
     * Runs on the background executor. Compresses using the rotation from imageData, then crops
     * when a crop rectangle is given. The result is null when compression fails.
     */
    private void processImage(byte[] image, ScanImageData imageData, MutableLiveData result) {
        byte[] processed = imageUtils.compress(image, imageData.getWidth(), imageData.getHeight(),
                getImageCompressionQuality(), imageData.getRotation());
        // If cropping yields no bitmap, the compressed bytes are kept uncropped.
        if (processed != null && imageData.getCropRect() != null) {
            Bitmap bitmap = imageUtils.crop(processed, imageData.getCropRect());
            if (bitmap != null) {
                processed = imageUtils.toJpeg(bitmap, 100);
                // The bitmap is recycled right after encoding and must not be used past this
                // point.
                bitmap.recycle();
            }
        }
        result.n(processed);
    }

    private void resetQrAnalyzer() {
        mlKitScanner.reset();
    }

    private void clearValueRevolutionCache() {
        valueRevolutionCacheHelper.clearCache();
    }

    private void onTextRecognitionError(MediatorLiveData mediator, RecognizerOutput output) {
        mediator.n(buildRecognitionError(Recognition.Type.TEXTUAL_RECOGNITION, output.getError()));
    }

    /**
     * Only the two type tabs count. Null and every other state give false.
     */
    private boolean isTypeTab(ScanTabState tabState) {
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

    private void onQrRecognitionError(MediatorLiveData mediator, RecognizerOutput output) {
        mediator.n(buildRecognitionError(Recognition.Type.QR_RECOGNITION, output.getError()));
    }

    private void resetTextAnalyzer() {}

    /**
     * Emits only when a code is extracted. Outputs without one emit nothing, so the last value
     * stays. The same holder is reused for every output.
     */
    private LiveData onTextRecognized(MutableLiveData result, RecognizerOutput output) {
        String code = extractCode(output.getText());
        if (!StringUtils.isNullOrEmpty(code)) {
            result.n(buildRecognitionSuccess(Recognition.Type.TEXTUAL_RECOGNITION, code, output.getImage(),
                    output.getWidth(), output.getHeight(), output.getRotation(), output.getCropRect()));
        }
        return result;
    }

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
     * The configured prefix is stripped before extraction, so prefix characters cannot join the
     * matched code.
     */
    private LiveData onQrRecognized(MutableLiveData result, RecognizerOutput output) {
        String code = extractCode(stripQrPrefix(output.getText()));
        if (!StringUtils.isNullOrEmpty(code)) {
            result.n(buildRecognitionSuccess(Recognition.Type.QR_RECOGNITION, code, output.getImage(),
                    output.getWidth(), output.getHeight(), output.getRotation(), output.getCropRect()));
        }
        return result;
    }

    private ScanErrorInfo getEmptyCodeError() {
        return new ScanErrorInfo("qr_scanning_error_invalid_code_manual_entry_title_emptyField",
                "qr_scanning_error_invalid_code_manual_entry_description_emptyField",
                "qr_scanning_try_a_new_code_emptyField");
    }

    private void onOffersLoaded(CashBackValueModel cstValueModel, MilestoneCashBack currentCSTProgress,
            MediatorLiveData response, List ruleList) {
        cstValueModel.setValueMoment(findValueMoment(currentCSTProgress, cashBackOfferMapper.mapOffers(ruleList)));
        response.n(cstValueModel);
        // The offer source is removed after the first list, so the model is emitted once.
        response.removeSource(cashBackOffers);
    }

    private ScanErrorInfo getInvalidFieldError() {
        return new ScanErrorInfo("code_scanning_error_invalid_code_manual_entry_text_invalidField",
                "code_scanning_error_invalid_code_manual_entry_description_invalidField",
                "code_scanning_try_again_button_invalidField");
    }

    /**
     * The tier property is updated from the fresh profile after the success path is attached.
     */
    private void onProfileLoadedAfterScan(MediatorLiveData mediator, ApiResponse response, Map scanHashMap,
            byte[] image, ScanImageData imageData, MutableLiveData result, String variation,
            ProfileResult profileResult) {
        LiveData success = handleScanSuccess(response, scanHashMap, image, imageData, result, variation);
        mediator.addSource(success, mediator::n);
        updateTierProperty(profileResult.getProfile());
    }

    /**
     * For the donation screen, "scan_success" is marked true only when donation is available and
     * the response donates more than zero points. When a response is stored, its donation and
     * donation points must be non-null.
     */
    private void trackScanSuccessScreen(ScreenView pgScreenView) {
        if (pgScreenView instanceof DonationScanSuccessFragment) {
            analytics.trackDonationScreen(getScreenName(pgScreenView), isDonationAvailable());
            if (isDonationAvailable()) {
                ScanResponse response = scanResponse;
                if (response != null && response.getDonation().getPoints().intValue() > 0) {
                    analytics.trackDonationScreen("scan_success", true);
                    return;
                }
            }
            analytics.trackDonationScreen("scan_success", false);
        } else if (pgScreenView instanceof QrScanSuccessFragment) {
            analytics.trackScreen(getScreenName(pgScreenView));
        } else {
            analytics.trackScreen(getScreenName(pgScreenView));
            analytics.trackDonationScreen("scan_success", isDonationAvailable());
        }
    }

    private void onDailyLimitExceeded() {
        analytics.trackDailyLimitReached();
        trackScanError("scanning_code_daily_limit_error_popup", "daily_limit_reached");
    }

    /**
     * On success the profile is refreshed before the success path runs, so the tier property is
     * set from the refreshed profile. The shared result holder is filled by whichever path runs,
     * including any image upload.
     */
    private void onScanResponse(MediatorLiveData mediator, Map scanHashMap, byte[] image, ScanImageData imageData,
            String variation, ApiResponse response) {
        MutableLiveData result = new MutableLiveData();
        if (isSuccessfulResponse(response)) {
            applyPromotionCode((ScanResponse) response.data);
            mediator.addSource(profileService.fetchProfile(false),
                    given -> onProfileLoadedAfterScan(mediator, response, scanHashMap, image, imageData, result,
                            variation, (ProfileResult) given));
        } else {
            LiveData failure = handleScanFailure(response, scanHashMap, image, imageData, variation, result);
            mediator.addSource(failure, mediator::n);
        }
    }

    /**
     * A pending redirect replaces the screen event once and is then cleared.
     */
    private void trackReceiptResultScreen(ScreenView pgScreenView) {
        if (redirectPending) {
            analytics.trackReceiptResultRedirect();
            redirectPending = false;
        } else {
            analytics.trackScreen(getScreenName(pgScreenView));
        }
    }

    private LiveData onFailedImageUploaded(String variation, MutableLiveData result, ApiResponse response,
            ApiResponse uploadResponse) {
        deleteScanImage();
        String errorType = getErrorType(uploadResponse);
        if (!StringUtils.isNullOrEmpty(errorType)) {
            analytics.trackApiError(variation, errorType, translations.translate(errorType),
                    uploadResponse.errorResponseString, uploadResponse.endpoint, uploadResponse.httpCode);
        }
        result.n(response);
        return result;
    }

    private void updateTierProperty(Profile profile) {
        if (profile != null && profile.hasValidCurrentTier()) {
            analytics.setTierProperty(profile.getTier().getCurrent().getId());
        }
    }

    /**
     * Returns "0" when the size is null or empty.
     */
    private String getSizeOrZero() {
        if (getSize() != null && !getSize().isEmpty()) {
            return getSize();
        }
        return "0";
    }

    private LiveData onSuccessImageUploaded(MutableLiveData result, ApiResponse response, ApiResponse uploadResponse) {
        deleteScanImage();
        result.n(response);
        return result;
    }

    private void setAvailablePoints(int count) {
        scanSuccessDataStore.getData().setAvailable(count);
    }

    private void onProfileLoadedAfterTransaction(MediatorLiveData mediator, ApiResponse response, Map data,
            MutableLiveData result, String submitVariation, ProfileResult profileResult) {
        LiveData success = handleTransactionSuccess(response, data, result, submitVariation);
        mediator.addSource(success, mediator::n);
        updateTierProperty(profileResult.getProfile());
    }

    private void setCountdownRunning(boolean running) {
        countdownRunning = running;
    }

    private String getCodeVariation() {
        return scanCodeMode == ScanCodeMode.QR ? "QR" : "Alphanumeric";
    }

    private boolean isPrintedInvoice() {
        return ReceiptSource.PRINTED_INVOICE_OR_PDF.equals(receiptSource);
    }

    private void onTransactionReferenceResponse(MediatorLiveData mediator, Map data, String submitVariation,
            ApiResponse response) {
        MutableLiveData result = new MutableLiveData();
        if (isSuccessfulResponse(response)) {
            applyPromotionCode((ScanResponse) response.data);
            mediator.addSource(profileService.fetchProfile(false),
                    given -> onProfileLoadedAfterTransaction(mediator, response, data, result, submitVariation,
                            (ProfileResult) given));
        } else {
            LiveData failure = handleTransactionFailure(response, data, submitVariation, result);
            mediator.addSource(failure, mediator::n);
        }
    }

    private LiveData handleTransactionFailure(ApiResponse response, Map data, String submitVariation,
            MutableLiveData result) {
        result.n(response);
        return result;
    }

    private LiveData onQueuedImageUploaded(String variation, MutableLiveData result, ApiResponse response,
            ApiResponse uploadResponse) {
        deleteScanImage();
        String errorType = getErrorType(uploadResponse);
        if (!StringUtils.isNullOrEmpty(errorType)) {
            analytics.trackApiError(variation, errorType, translations.translate(errorType),
                    uploadResponse.errorResponseString, uploadResponse.endpoint, uploadResponse.httpCode);
        }
        result.n(response);
        return result;
    }

    /**
     * Unlike code scans, transaction references never upload an image.
     */
    private LiveData handleTransactionSuccess(ApiResponse response, Map data, MutableLiveData result,
            String submitVariation) {
        trackScanSuccess((ScanResponse) response.data, data);
        if (appSettings.isQrCodeFlowEnabled()) {
            getTierUpgradeData();
        }
        result.n(response);
        return result;
    }

    private Boolean isRewardProgressEnabled() {
        return receiptScanningConfig.isRewardProgressEnabled();
    }

    private LiveData uploadSuccessImage(Map scanHashMap, ApiResponse response, ScanImageData imageData,
            String variation, MutableLiveData result, byte[] image) {
        return LiveDataUtils.switchMap(uploadScanImage(buildSuccessImageUploadRequest(scanHashMap, response, image, imageData)),
                (Function<ApiResponse, LiveData>) uploadResponse -> onQueuedImageUploaded(variation, result, response,
                        uploadResponse));
    }

    private LiveData uploadImage(boolean successImage, Map scanHashMap, ApiResponse response, ScanImageData imageData,
            androidx.arch.core.util.Function onUploaded, byte[] image) {
        return LiveDataUtils.switchMap(uploadScanImage(successImage
                ? buildSuccessImageUploadRequest(scanHashMap, response, image, imageData)
                : buildFailedImageUploadRequest(scanHashMap, response, image, imageData)), onUploaded::apply);
    }

    private void onLifetimeLimitReached() {
        analytics.trackLifetimeLimitReached();
        trackScanError("scanning_code_lifetime_limit_error_popup", "life_time_limit_reached");
    }

    private RecognitionError buildRecognitionError(Recognition.Type type, Throwable error) {
        RecognitionError recognitionError = new RecognitionError();
        recognitionError.setError(error);
        recognitionError.setType(type);
        return recognitionError;
    }

    private boolean isManualEntry() {
        return isDiapersManual() || isWipesManual();
    }

    /**
     * An empty code is reported with the no-argument exception, and a non-empty one with the code
     * attached.
     */
    private void trackCodeInputError(String code, ScanErrorSource errorSource) {
        analytics.trackCodeInputError(code, errorSource.name(), "3.2541.0", isPinCodeMarket());
        CodeInputException emptyCodeException = new CodeInputException();
        Logger.report("Scan",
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

    private RecognitionSuccess buildRecognitionSuccess(Recognition.Type type, String code, byte[] image, int width,
            int height, int rotation, Rect cropRect) {
        RecognitionSuccess success = new RecognitionSuccess();
        success.setCode(code);
        success.setType(type);
        success.setImage(image);
        success.setWidth(width);
        success.setHeight(height);
        success.setRotation(rotation);
        success.setCropRect(cropRect);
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

    private boolean shouldShowPointsDetails() {
        if (offersConfig.getConfig().isValueTestV2Enabled()) {
            ScanResponse response = scanResponse;
            if (response != null && response.getAnalytics() != null
                    && scanResponse.getAnalytics().getPoints().shouldShowPointsDetails()) {
                return true;
            }
        }
        return false;
    }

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

    private LiveData uploadImageIfNeeded(MutableLiveData result, Map scanHashMap, byte[] image,
            ScanImageData imageData, ApiResponse response, String variation) {
        if (!shouldUploadSuccessImage(image)) {
            result.n(response);
            return result;
        }
        return LiveDataUtils.switchMap(prepareImage(image, imageData),
                (Function<byte[], LiveData>) preparedImage -> uploadSuccessImage(scanHashMap, response, imageData,
                        variation, result, preparedImage));
    }

    /**
     * Only the first error's type is compared, ignoring case. A successful or null response, or
     * one with no errors, never matches.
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

    private LiveData prepareAndUploadImage(byte[] image, ScanImageData imageData, Map scanHashMap,
            ApiResponse response, androidx.arch.core.util.Function onUploaded, boolean successImage) {
        return LiveDataUtils.switchMap(prepareImage(image, imageData),
                (Function<byte[], LiveData>) preparedImage -> uploadImage(successImage, scanHashMap, response,
                        imageData, onUploaded, preparedImage));
    }

    private ScanErrorInfo getInvalidCodeError() {
        return isDiapersCamera()
                ? new ScanErrorInfo("code_scanning_error_invalid_code_camera_text",
                "code_scanning_error_invalid_code_camera_description",
                "code_scanning_error_invalid_code_camera_action_button")
                : new ScanErrorInfo("code_scanning_error_invalid_code_manual_entry_text",
                "code_scanning_error_invalid_code_manual_entry_description", "code_scanning_try_again_button");
    }

    private void trackCodeAlreadyUsedWipes() {
        analytics.trackCodeAlreadyUsedWipes();
    }

    /**
     * A null size leaves the tracked size as it was. The count is always set to the bonus points.
     */
    private void updateScanSize() {
        if (getSize() != null) {
            scanSizeTracker.setSize(getSize());
        }
        scanSizeTracker.setCount(getBonusPoints());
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

    private boolean hasMilestones() {
        ScanResponse response = scanResponse;
        return response != null && response.getAnalytics() != null && scanResponse.getAnalytics().getCashBack() != null
                && scanResponse.getAnalytics().getCashBack().getMilestone() != null
                && !scanResponse.getAnalytics().getCashBack().getMilestone().isEmpty();
    }

    /**
     * The offer type is compared exactly, case included, and the first match wins. Call only after
     * hasMilestones returns true.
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
     * True only when a file exists at the stored path.
     */
    private boolean hasScanImage() {
        return new File(ScanImageFileStore.getInstance().getFilePath()).exists();
    }

    private void onWeeklyLimitReached() {
        analytics.trackWeeklyLimitReached();
        trackScanError("scanning_code_weekly_limit_error_popup", "weekly_limit_reached");
    }

    private MilestoneCashBack getTimeBasedMilestone() {
        if (!hasMilestones()) {
            return null;
        }
        return findMilestone("Timebased");
    }

    /**
     * Never returns null, so the value can go into analytics attributes as is.
     */
    private String getScanSuccessVariation() {
        String variation = this.scanSuccessVariation;
        return variation == null ? "" : variation;
    }

    /**
     * Matches the milestone code against each offer's rule id, ignoring case. A blank code or no
     * match gives null.
     */
    private ValueMoment findValueMoment(MilestoneCashBack nextCSTProgress, List cstList) {
        String ruleId = nextCSTProgress.getCode();
        if (StringUtils.isNullOrEmpty(ruleId)) {
            return null;
        }
        for (ValueMoment cstValueMoment : (List<ValueMoment>) cstList) {
            if (ruleId.equalsIgnoreCase(cashBackOfferMapper.getRuleId(cstValueMoment))) {
                return cstValueMoment;
            }
        }
        return null;
    }

    /**
     * Either market flag turns on queued scanning for the scan request.
     */
    private boolean isQueuedScanEnabled() {
        return marketConfig.isAsyncScanEnabled() || marketConfig.isQueueScanEnabled();
    }

    /**
     * Runs only when simple offers are enabled and the response has a promo code. The stored value
     * is the promotion code from the analytics block, which must then be non-null.
     */
    private void applyPromotionCode(ScanResponse response) {
        if (offersConfig.getConfig().isSimpleOffersEnabled() && response.getPromoCode() != null) {
            simpleOfferRepository.setPromotionCode(response.getAnalytics().getPromotionCode());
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
        return scanSuccessDataStore.getData().getScanCount();
    }

    public NewScanSuccessData getNewScanSuccessData() {
        return newScanSuccessData;
    }

    public ScanErrorInfo getScanErrorInfo() {
        return scanErrorInfo;
    }

    /**
     * A successful response without data counts as a failure.
     */
    boolean isSuccessfulResponse(ApiResponse response) {
        return response != null && response.isSuccessful() && response.data != null;
    }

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
        return abbyyConfig.isAbbyyEnabled() && abbyyConfig.getConfig().getShouldUploadQRImages();
    }

    public void trackScanTipsShown() {
        analytics.trackScanTipsShown();
    }

    public void onPromoScanLimitExceeded() {
        analytics.trackPromoLimitReached("scan");
    }

    /**
     * Outside pin-code markets, the two sticker variations pick fixed layouts. Every other case
     * uses the provider's layout.
     */
    public int getCameraLayout() {
        if (!isPinCodeMarket()) {
            ScanPackVariation variation = getPackVariation();
            if (variation == ScanPackVariation.STICKER_WITH_REWARD_CODE) {
                return com.pg.clubpampers.android.pl.R.layout.scanning_camera_fragment_a;
            }
            if (variation == ScanPackVariation.STICKER_WITH_QR_CODE) {
                return com.pg.clubpampers.android.pl.R.layout.scanning_camera_real_time_fragment_a;
            }
        }
        return scanLayoutProvider.getCameraLayout();
    }

    /**
     * Maps limit error types to their error info. Any other type is logged and yields null.
     * isLimitError accepts the same five types.
     */
    public ScanErrorInfo getLimitError(String errorType) {
        switch (errorType) {
            case "daily_limit_reached":
                return ScanLimitErrors.getDailyLimitError();
            case "monthly_limit_reached":
                return ScanLimitErrors.getMonthlyLimitError();
            case "yearly_limit_reached":
                return ScanLimitErrors.getYearlyLimitError();
            case "weekly_limit_reached":
                return ScanLimitErrors.getWeeklyLimitError();
            case "life_time_limit_reached":
                return ScanLimitErrors.getLifetimeLimitError();
            default:
                Logger.error("Acme", "Invalid error type", errorType);
                return null;
        }
    }

    /**
     * Only camera scans with QR available report real-time use. Everything else returns false.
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
     * With Abbyy disabled, failed images are always uploaded. Otherwise the config decides.
     */
    boolean shouldUploadFailedImages() {
        return !abbyyConfig.isAbbyyEnabled() || abbyyConfig.getConfig().getShouldUploadFailedImages();
    }

    void trackCtaClicked(String cta) {
        AnalyticsAttributes attributes = new AnalyticsAttributes();
        attributes.put("CTA", cta);
        attributes.put("type", "button");
        attributes.put("screen_name", getPreselectorScreenName());
        analytics.trackEvent("CTA Clicked", attributes);
    }

    public void trackScanBonusNextScan() {
        analytics.trackScreen("3_scan_bonus_next_scan");
    }

    public NewScanSuccessData buildNewScanSuccessData() {
        return newScanSuccessData = newScanSuccessHelper.buildScreenData(getSuccessCase(), getLatestScanResponse());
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

    public void setSuccessCase(ScanSuccessCase successCase) {
        this.successCase = successCase;
    }

    /**
     * With Abbyy disabled, success images are always uploaded. Otherwise the config decides.
     */
    boolean shouldUploadSuccessImages() {
        return !abbyyConfig.isAbbyyEnabled() || abbyyConfig.getConfig().getShouldUploadSuccessImages();
    }

    public void trackPreselectorScreen() {
        analytics.trackScreen(getPreselectorScreenName());
    }

    public int getPermissionMissingLayout() {
        return isPinCodeMarket() ? com.pg.clubpampers.android.pl.R.layout.camera_permission_missing_no_wipes_fragment
                : com.pg.clubpampers.android.pl.R.layout.camera_permission_missing_fragment;
    }

    /**
     * Maps a screen to its analytics name. A screen that no rule covers is reported as
     * ScreenNameMissing and gets null, so callers must accept a null name.
     */
    public String getScreenName(ScreenView pgScreenView) {
        // Here too a welcome receipt takes precedence over the receipt source.
        if (pgScreenView instanceof ReceiptScanningValidationProgressFragment) {
            if (isWelcomeReceipt()) {
                return "scanning_welcome_receipt_uploading";
            }
            if (ReceiptSource.PHYSICAL.equals(receiptSource)) {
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
        // The three negated tests send QR screens to the returns at the end. Camera fragments get
        // "scanning_qr_camera", manual entry fragments get "scanning_qr_manual", and the help
        // overlay and update code help get "scanning_qr_help". Every other screen is resolved
        // inside.
        if (!(pgScreenView instanceof QRScanningCameraFragment) && !(pgScreenView instanceof QRScanningUpdateCameraFragment)) {
            if (!(pgScreenView instanceof QRScanningManualEntryFragment)
                    && !(pgScreenView instanceof QRScanningUpdateManualEntryFragment)) {
                if (!(pgScreenView instanceof QRScanningHelpOverlayFragment)
                        && !(pgScreenView instanceof QRScanningUpdateCodeHelpFragment)) {
                    if (pgScreenView instanceof QRScanningUpdateHelpOverlayFragment) {
                        return "ready_to_scan";
                    }
                    // A validation screen in any mode other than QR_SCAN or MANUAL_ENTRY matches
                    // none of the later tests and ends in the missing-name report.
                    if (pgScreenView instanceof QRScanningValidationFragment) {
                        ScanningHelpOverlayMode scanningHelpOverlayMode = getQrScanningState().getMode();
                        if (ScanningHelpOverlayMode.QR_SCAN.equals(scanningHelpOverlayMode)) {
                            return "scanning_qr_validation";
                        }
                        if (ScanningHelpOverlayMode.MANUAL_ENTRY.equals(scanningHelpOverlayMode)) {
                            return "scanning_qr_manual_validation";
                        }
                    } else {
                        if (pgScreenView instanceof QrScanSuccessFragment
                                || pgScreenView instanceof TierProgressionFragment) {
                            return "success_screen";
                        }
                        if (pgScreenView instanceof ScanResponseFragment
                                || pgScreenView instanceof QrScanResponseFragment) {
                            return "scan_response_screen";
                        }
                    }
                    // This screen gets no name here, and is reported, in two cases: outside
                    // pin-code markets with the pager flow on, or when the scan method is neither
                    // manual one.
                    if (pgScreenView instanceof ScanningManualEntryFragment) {
                        if (isPinCodeMarket()) {
                            return "scan_code_typed";
                        }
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
                    if (pgScreenView instanceof WelcomeReceiptCameraFragment) {
                        return "welcome_receipt_camera";
                    }
                    if (pgScreenView instanceof WelcomeReceiptScanSuccessFragment) {
                        return "welcome_receipt_scan_success";
                    }
                    // A receipt camera screen that is not a welcome receipt and has none of the
                    // four sources below falls through to the report. The cash-back checks in the
                    // else branch are skipped for it.
                    if (pgScreenView instanceof NewReceiptScanningCameraFragment) {
                        if (isWelcomeReceipt()) {
                            return "welcome_receipt_camera";
                        }
                        if (ReceiptSource.ONLINE.equals(receiptSource)) {
                            return "scanning_online_camera";
                        }
                        if (ReceiptSource.PHYSICAL.equals(receiptSource)) {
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
                                || pgScreenView instanceof CashBackScanSuccessUpdatedFragment) {
                            return "scan_success_with_cashback";
                        }
                        // A no-cash screen that is neither unassigned nor info falls through to
                        // the missing-name report.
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
                            if (pgScreenView instanceof CashBackProgressFragment) {
                                return "scan_success_cashback_progress";
                            }
                            if (pgScreenView instanceof TShirtGiftScanSuccessFragment
                                    || pgScreenView instanceof TShirtScanSuccessFragment) {
                                return "scan_success_get_t_shirt";
                            }
                            if (pgScreenView instanceof HomeFeedFragment) {
                                return "home";
                            }
                            if (pgScreenView instanceof WelcomeReceiptAlreadyUsedFragment) {
                                return "welcome_receipt_already_used";
                            }
                            if (pgScreenView instanceof CashBackRedeemSuccessFragment) {
                                return "scan_success_with_cashback";
                            }
                            if (pgScreenView instanceof ReadyToScanFragment) {
                                return "ready_to_scan";
                            }
                            if (pgScreenView instanceof CodePlacementQuestionsFragment) {
                                return "code_placement_questions";
                            }
                            // getTierUpgradeData must not be null here. An unknown tier level
                            // returns null without a report.
                            if (pgScreenView instanceof TierUpgradeFragment) {
                                switch (TierLevel.from(getTierUpgradeData().getTierName())) {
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
                    Logger.report("UI", new ScreenNameMissing(pgScreenView.getClass().getSimpleName(), null));
                    return null;
                }
                return "scanning_qr_help";
            }
            return "scanning_qr_manual";
        }
        return "scanning_qr_camera";
    }

    boolean isTextRecognition(ScanImageData imageData) {
        return imageData == null || imageData.getRecognitionType() == Recognition.Type.TEXTUAL_RECOGNITION;
    }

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
        trackCodeInputError("", ScanErrorSource.LOCAL_VALIDATION);
        analytics.trackLocalValidationFailed();
    }

    public void setDetectedCode(String value) {
        detectedCode = value;
    }

    /**
     * The count is incremented before it is read, so the first start reports 1.
     */
    public void trackScanStarted() {
        preferences.incrementScanStartCount();
        analytics.trackScanStarted(preferences.getScanStartCount(), "3.2541.0", isPinCodeMarket());
    }

    public MutableLiveData getShowScanIntro() {
        return showScanIntro;
    }

    public String getOcrProfile() {
        return abbyyConfig.getOcrProfile();
    }

    public MutableLiveData getWipesTabState() {
        return wipesTabState;
    }

    boolean isCodeAlreadyUsed(ApiResponse response) {
        return hasErrorType(response, Collections.singletonList("code_already_used"));
    }

    public boolean isScanSizeEnabled() {
        return scanSizeConfig.getConfig().isFeatureEnabled();
    }

    public void trackPinCodeScanClicked() {
        if (isPinCodeMarket()) {
            analytics.trackPinCodeScanClicked();
        }
    }

    /**
     * trackScanError runs only after a request was sent, so local failures send only the failure
     * event.
     */
    public void trackScanFailure(String className, String screenNameForAdditionalAnalytics, String scanSource,
            Map scanHashMap) {
        String targetCode = (String) scanHashMap.get("code");
        analytics.trackScanFailure(new ScanAnalyticsData(screenNameForAdditionalAnalytics,
                translations.translate(screenNameForAdditionalAnalytics), scanSource, isCameraScanMethod(), targetCode,
                isRealTimeScanUsed(), !isCashBackMarket(), isPinCodeMarket(), isRealTimeScan()));
        if (scanRequestSent) {
            trackScanError(className, screenNameForAdditionalAnalytics);
        }
    }

    public void setSimpleOfferEnabled(boolean value) {
        simpleOfferRepository.setEnabled(value);
    }

    public LiveData getCapturedImage() {
        return capturedImage;
    }

    public LiveData getCountdownFinished() {
        return countdownFinished;
    }

    public int getNoWipesHelpImage() {
        return com.pg.clubpampers.android.pl.R.drawable.scanning_no_wipes_help_placeholder;
    }

    public SingleLiveEvent getCodeDetectedEvent() {
        return codeDetectedEvent;
    }

    /**
     * A missing config or always-on section means disabled.
     */
    public boolean isAlwaysOnScanEnabled() {
        if (remoteConfigs.getAlwaysOnScanBeConfigResp() != null
                && remoteConfigs.getAlwaysOnScanBeConfigResp().getAlwaysOnScan() != null) {
            return remoteConfigs.getAlwaysOnScanBeConfigResp().getAlwaysOnScan().isEnabled();
        }
        return false;
    }

    public boolean isSizeBonus() {
        return scanSizeConfig.getConfig().isSizeBonus();
    }

    public void trackReceiptCameraOpened() {
        analytics.trackReceiptCameraOpened();
    }

    public void trackScanFailureWithDetails(String className, String screenNameForAdditionalAnalytics,
            String scanSource, Map scanHashMap, int scanResponseCode, String scanResponseText) {
        String targetCode = (String) scanHashMap.get("code");
        AbstractMap additionalAttributes = new AnalyticsAttributes();
        additionalAttributes.put("scan_api_status_code", scanResponseCode);
        additionalAttributes.put("scan_api_response", scanResponseText);
        analytics.trackScanFailureWithDetails(new ScanAnalyticsData(screenNameForAdditionalAnalytics,
                translations.translate(screenNameForAdditionalAnalytics), scanSource, isCameraScanMethod(), targetCode,
                isRealTimeScanUsed(), !isCashBackMarket(), isPinCodeMarket(), isRealTimeScan()), additionalAttributes);
        if (this.scanRequestSent) {
            trackScanError(className, screenNameForAdditionalAnalytics);
        }
    }

    /**
     * Copies this response's points into the shared success data. Analytics, points and product
     * must be non-null.
     */
    public void storeScanPoints(ScanResponse response) {
        Analytics.Points points = response.getAnalytics().getPoints();
        ScanSuccessData data = scanSuccessDataStore.getData();
        data.setBase(points.getBase());
        data.setBonus(points.getBonus());
        // -1.0 marks a missing US value, in which case the previously stored value is kept.
        if (points.getBaseUS() != -1.0) {
            data.setBaseUs(points.getBaseUS());
        }
        if (points.getBonusUS() != -1.0) {
            data.setBonusUs(points.getBonusUS());
        }
        data.setAvailable(points.getAvailable());
        data.setEarned(points.getEarned());
        // Size and size label receive the same value.
        data.setSize(response.getAnalytics().getProduct().getSize());
        data.setSizeLabel(response.getAnalytics().getProduct().getSize());
        scanSuccessDataStore.setData(data);
    }

    /**
     * Order matters here. The diaper branch sets the scan method, WIPES_MANUAL may then override
     * it, and visibility is set last from the final method. Example: camera method with
     * showWipesTab true ends as WIPES_MANUAL with manual entry visible.
     */
    public void showWipesTab(boolean showDiaperScanTabs, boolean showWipesTab) {
        // A method already on camera keeps the camera even when diaper scan tabs are requested.
        if (scanMethod != ScanMethod.DIAPERS_CAMERA && showDiaperScanTabs) {
            showDiaperManualEntry();
        } else {
            showDiaperCamera();
        }
        if (showWipesTab) {
            setScanMethod(ScanMethod.WIPES_MANUAL);
        }
        wipesTabState.q(ScanTabState.WIPE_TYPE);
        manualEntryVisible.q(!isDiapersCamera());
    }

    public void trackQrCameraScreen() {
        AnalyticsAttributes attributes = new AnalyticsAttributes();
        attributes.put("variation", "new_scan_flow");
        analytics.trackScreenWithAttributes("scanning_qr_camera", attributes);
    }

    boolean isFirstScanTracked() {
        return remoteConfigs.getBoolean("productFirstScannedEventTracked");
    }

    public ScanErrorInfo getCodeScanningFailedError() {
        return isPinCodeMarket()
                ? new ScanErrorInfo("pin_code_scanning_error_scan_text", "pin_code_scanning_error_scan_description",
                "pin_code_scanning_error_scan_primary_action_button",
                "pin_code_scanning_error_scan_secondary_action_button") : getInvalidCodeError();
    }

    public SingleLiveEvent getNavigationEvent() {
        return navigationEvent;
    }

    boolean hasAutoCaptureCountdown() {
        return getAutoCaptureCountdown() > 0L;
    }

    public boolean isTShirtGiftEnabled() {
        return tShirtGiftConfig.getConfig().isFeatureEnabled();
    }

    public void trackOcrScanAgain() {
        if (isPinCodeMarket()) {
            analytics.trackCtaClicked("ocr_error_popup", "scan_again");
        }
    }

    public void setScannedCode(String value) {
        scannedCode = value;
    }

    public void showHelpTabs() {
        trackScreenViewed(() -> getTutorialScreenName());
        diaperTabState.n(ScanTabState.DIAPER_HELP);
        wipesTabState.n(ScanTabState.WIPE_HELP);
    }

    public void trackNextScanBonusCta() {
        analytics.trackCtaClicked("3_scan_bonus_next_scan", "ready_to_scan");
    }

    /**
     * storeScanPoints runs first, so the stored points match this response before they are read.
     * Example: a balance of 120 with 15 points from this scan gives 105 before the scan. The
     * result is true when the balance reaches the configured minimum and the range check passes.
     */
    public boolean isWithinMilestoneRange(ScanResponse response) {
        storeScanPoints(response);
        double balanceExcludingOffPointsExpiry = getUserBalance() - getScanPoints();
        // Both configured values are strings, so non-numeric text throws NumberFormatException.
        return getUserBalance() >= Double.parseDouble(getScanSuccessConfiguration().getMinPointsBalance())
                && isWithinRange(balanceExcludingOffPointsExpiry, getScanPoints(),
                Float.parseFloat(getScanSuccessConfiguration().getRange()));
    }

    /**
     * More than one scan uses the plural text. Example: 3 scans turn "[NO_OF_SCAN] codes" into "3
     * codes". 0 or 1 use the singular text.
     */
    public String formatScanCount(String singleScan, String multipleScans) {
        int noOfScans = getMultipleScanCount();
        if (noOfScans > 1) {
            return multipleScans.replace("[NO_OF_SCAN]", String.valueOf(noOfScans));
        }
        return singleScan.replace("[NO_OF_SCAN]", String.valueOf(noOfScans));
    }

    public MutableLiveData getManualEntryVisible() {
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

    public void showDiaperManualEntry() {
        manualEntryVisible.q(Boolean.TRUE);
        setScanMethod(ScanMethod.DIAPERS_MANUAL);
        diaperTabState.q(ScanTabState.DIAPER_TYPE);
    }

    public void trackReadyToScanCta() {
        analytics.trackCtaClicked("ready_to_scan", "ready_to_scan");
    }

    public boolean shouldOpenLearnMoreExternally() {
        return donationConfig.getConfig().getOpenScanSuccessLearnMoreExternal();
    }

    /**
     * A stored response must have analytics and cash-back data. Without a response this returns
     * 0.0.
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
        return scanSizeTracker.getSizeLabel();
    }

    public boolean isBirthPackDisabled() {
        return hasScanError() && getScanErrorType() == ScanError.Type.BIRTH_PACK_DISABLED;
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
        diaperTabState.q(firstRequest ? ScanTabState.CAMERA_PERMISSION_MISSING_FIRST
                : ScanTabState.CAMERA_PERMISSION_MISSING_NOT_FIRST);
    }

    /**
     * Camera errors are not shown for expired promotions or reused codes. A null error type is
     * allowed.
     */
    public boolean canShowCameraError() {
        return isDiapersCamera() && ScanError.Type.PROMOTION_EXPIRED != getScanErrorType()
                && ScanError.Type.CODE_ALREADY_USED != getScanErrorType();
    }

    public String replaceUserPoints(String text) {
        return text.replace("[USER_POINTS]", String.valueOf(getAvailableUserPoints()));
    }

    public int getOcrImageMaxHeight() {
        return getAbbyyConfiguration().getOcrImageMaxHeight();
    }

    public SpannableStringBuilder formatRedemptionText(Context context, String text, String highlight, String link,
            int color, int linkColor) {
        return redemptionTextFormatter.format(context, text, highlight, link, color, linkColor);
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

    public void trackScanFailureWithCode(String className, String code, boolean cameraScan, String scanSource,
            String errorType) {
        analytics.trackScanFailure(new ScanAnalyticsData(errorType, "", scanSource, cameraScan, code,
                isRealTimeScanUsed(), !isCashBackMarket(), isPinCodeMarket(), isRealTimeScan()));
        if (scanRequestSent) {
            trackScanError(className, errorType);
        }
    }

    public void setScanningFlowEnabled(boolean enabled) {
        scanningFlowState.setEnabled(enabled);
    }

    public void showDiaperCamera() {
        manualEntryVisible.q(Boolean.FALSE);
        setScanMethod(ScanMethod.DIAPERS_CAMERA);
        diaperTabState.q(ScanTabState.DIAPER_SCAN);
    }

    public boolean isRealTimeScanAvailable() {
        return isQrScanAvailable() && isDiapersCamera();
    }

    public int getMultipleScanCount() {
        return cashBackScanSuccessHelper.getScanCount(scanResponse);
    }

    public SpannableStringBuilder buildSpannable(Context context, String text, String highlight, int color) {
        return spannableTextHelper.buildSpannable(text, highlight, color);
    }

    public boolean isImageRecognitionEnabled() {
        return abbyyConfig.isImageRecognitionEnabled();
    }

    /**
     * Ignored unless a push is awaited. The flag is cleared after the first push, so later ones
     * change nothing.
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

    public Fragment createCodeCapturePager(CodeCaptureTab tab) {
        trackScanScreen();
        return CodeCapturePagerFragment.newInstance(tab);
    }

    public SpecialItem getSpecialItem() {
        return specialItem;
    }

    public boolean isUserTagNotCompleted() {
        return hasScanError() && getScanErrorType() == ScanError.Type.USER_TAG_NOT_COMPLETED;
    }

    public void trackTypeInCodeClicked() {
        trackButtonClicked("scan_code", "type_in_code", getCodeVariation());
    }

    public void trackAddMoreCodesClicked() {
        analytics.trackCashBackCta("scan_success_add_more_codes", "scan_success_with_cashback");
    }

    public void setReceiptCaptureMode(ReceiptCaptureMode mode) {
        receiptCaptureMode = mode;
    }

    public void trackTransactionHistoryItem(TransactionHistoryItem historyItemWrapper) {
        analytics.trackTransactionHistoryItem(historyItemWrapper.getId(), "scan");
    }

    public boolean isManualUserTaggingScan(boolean isUserTaggingScanCalled) {
        return isManualEntry() && isUserTaggingScanCalled;
    }

    public ScanEntryPoint getEntryPoint() {
        return entryPoint;
    }

    public LiveData getRecognitionErrors() {
        MediatorLiveData response = new MediatorLiveData();
        response.addSource(textRecognizer.getErrors(),
                given -> onTextRecognitionError(response, (RecognizerOutput) given));
        response.addSource(mlKitScanner.getErrors(),
                given -> onQrRecognitionError(response, (RecognizerOutput) given));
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

    public void setReceiptSource(ReceiptSource source) {
        this.receiptSource = source;
    }

    public void trackPointsBreakdownShown() {
        analytics.trackPointsBreakdownShown(getBasePoints(), getBonusPoints(), getSize());
    }

    public Boolean isRewardProgressAvailable() {
        return hasRewardProgress() && isRewardProgressEnabled();
    }

    public int getReceiptImageCount() {
        return receiptImageStore.getImageCount();
    }

    /**
     * Merges text and QR recognizer results into one stream. Each recognizer gets its own holder,
     * created once per call.
     */
    public LiveData getRecognitionResults() {
        MediatorLiveData response = new MediatorLiveData();
        MutableLiveData textResponse = new MutableLiveData();
        MutableLiveData qrResponse = new MutableLiveData();
        LiveData textResult = LiveDataUtils.switchMap(textRecognizer.getResults(),
                (Function<RecognizerOutput, LiveData>) output -> onTextRecognized(textResponse, output));
        response.addSource(textResult, response::n);
        LiveData qrResult = LiveDataUtils.switchMap(mlKitScanner.getResults(),
                (Function<RecognizerOutput, LiveData>) output -> onQrRecognized(qrResponse, output));
        response.addSource(qrResult, response::n);
        return response;
    }

    public int getAvailablePoints() {
        return scanSuccessDataStore.getData().getAvailable();
    }

    public boolean isWelcomeReceipt() {
        return welcomeReceipt;
    }

    public void trackCodeEntryOpened() {
        analytics.trackCodeEntryOpened();
    }

    /**
     * Cash milestones send the formatted cash amount. Otherwise tier milestones need a profile
     * with a valid tier, and points milestones are the fallback.
     */
    public void trackMilestone(boolean isCashMilestone) {
        if (isCashMilestone) {
            String amount = cashBackFormatter.formatAmount(getMilestoneRange(true));
            analytics.trackCashMilestone(amount);
        } else if (userSession.getProfile() != null && userSession.getProfile().hasValidCurrentTier()) {
            analytics.trackTierMilestone(getMilestoneRange(false),
                    TierLevel.getTierName(userSession.getProfile().getTier().getCurrent().getId()));
        } else {
            analytics.trackPointsMilestone(getSize(), getBasePoints(), getBonusPoints(), getMilestoneRange(false));
        }
    }

    /**
     * DEFAULT mode sets both scan areas.
     */
    public void setScanAreasForMode(com.otaliastudios.cameraview.size.b previewSize, int facing, Rect scanBoxRect,
            Rect padding) {
        ScanCodeMode mode = this.scanCodeMode;
        if (mode == ScanCodeMode.ALPHANUMERIC) {
            setTextScanArea(previewSize, facing, scanBoxRect);
        } else if (mode == ScanCodeMode.QR) {
            setQrScanArea(previewSize, facing, padding);
        } else {
            setScanAreas(previewSize, facing, scanBoxRect, padding);
        }
    }

    public void trackPointsBreakdownClosed() {
        analytics.trackPointsBreakdownClosed(getBasePoints(), getBonusPoints(), getSize());
    }

    public boolean shouldShowScanIntro() {
        return !preferences.isScanIntroShown();
    }

    public String getCurrencySymbol() {
        return cashBackConfig.getConfig().getCurrencySymbol();
    }

    public boolean isWithinRange(double currentPointsBalance, double earnedPointsBalance, double targetPointsBalance) {
        return scanSuccessConfig.isWithinRange(currentPointsBalance, earnedPointsBalance, targetPointsBalance);
    }

    public boolean isWipesManual() {
        return ScanMethod.WIPES_MANUAL.equals(scanMethod);
    }

    public void trackCodeHelpOpened() {
        analytics.trackCodeHelpOpened();
    }

    public void trackSeeCashBalanceClicked() {
        analytics.trackCashBackCta("scan_success_see_cash_balance", "scan_success_with_cashback");
    }

    public void selectAlphanumericMode() {
        scanCodeMode = ScanCodeMode.ALPHANUMERIC;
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
            return TierLevel.getTierName(userSession.getProfile().getTier().getCurrent().getId());
        }
        return null;
    }

    /**
     * Returns the first error's type. Returns "" for a success, a null response, an empty error
     * list or a blank type.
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

    public LiveData getLoadingState() {
        return loadingState;
    }

    public void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setCapturedImage(byte[] imageBytes, ScanImageData imageData) {
        capturedImage.n(new CapturedImage(imageBytes, imageData));
    }

    public void trackScanSuccessScreenWithVariation(boolean isComingFromBooster, boolean isComingFromCstProgress,
            boolean isComingFromRewardProgress) {
        updateScanSuccessVariation(isComingFromBooster, isComingFromCstProgress, isComingFromRewardProgress);
        AnalyticsAttributes attributes = new AnalyticsAttributes();
        attributes.put("variation", getScanSuccessVariation());
        analytics.trackScreenWithAttributes(getScanSuccessScreenName(), attributes);
    }

    public ScanErrorInfo getDailyLimitError(int scanCount) {
        return new ScanErrorInfo("code_scanning_error_daily_scan_limit_text",
                "code_scanning_error_daily_scan_limit_description", "code_scanning_error_daily_scan_limit_cta",
                scanCount, false);
    }

    public String getPinCodeHelpUrl() {
        return getAbbyyConfiguration().getPinCodeHelpPageURL();
    }

    /**
     * Null image data counts as text recognition, so manual entries are tagged Alphanumeric.
     */
    String getCodeType(ScanImageData imageData) {
        if (isTextRecognition(imageData)) {
            return "Alphanumeric";
        }
        return "QR";
    }

    public boolean isQrOnlyMarket() {
        return marketConfig.isQrOnlyMarket();
    }

    /**
     * A variation is sent only when cash-only is checked. Element names not listed send nothing.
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

    /**
     * Acts only while running. It then emits countdownFinished once and marks the countdown
     * stopped.
     */
    public void stopCountdown() {
        if (isCountdownRunning()) {
            disposables.e();
            countdownFinished.n(null);
            setCountdownRunning(false);
        }
    }

    public void trackReadyToScanClosed() {
        analytics.trackCtaClicked("ready_to_scan", "screen_close");
    }

    public void trackScanHelpShown() {
        analytics.trackScanHelpShown();
    }

    public CodeCaptureTab getFirstTab() {
        return CodeCaptureTab.FIRST;
    }

    /**
     * With local points on, the stored data is used. Otherwise the last response is used, or 0
     * without one.
     */
    public int getEarnedPoints() {
        if (isLocalPointsEnabled()) {
            return scanSuccessDataStore.getData().getEarned();
        }
        ScanResponse response = scanResponse;
        if (response != null) {
            return response.getPoints();
        }
        return 0;
    }

    /**
     * Differs from the success request only by the flaw field.
     */
    ScannedImageUploadRequest buildFailedImageUploadRequest(Map scanHashMap, ApiResponse response, byte[] image,
            ScanImageData imageData) {
        ScannedImageUploadRequest queuedImageDetails = new ScannedImageUploadRequest();
        queuedImageDetails.setCode((String) scanHashMap.get("code"));
        queuedImageDetails.setCodeType(getCodeType(imageData));
        queuedImageDetails.setDevice(deviceInfo.getDevice());
        queuedImageDetails.setLocale(getLocale(scanHashMap));
        queuedImageDetails.setTime(new Date().getTime());
        queuedImageDetails.setStatus(getUploadStatus(response));
        queuedImageDetails.setFlaw(getFlaw(response));
        queuedImageDetails.setType(getUploadType());
        queuedImageDetails.setImage(image);
        return queuedImageDetails;
    }

    public boolean isDiapersCamera() {
        return ScanMethod.DIAPERS_CAMERA.equals(scanMethod);
    }

    public void selectDiaperManualEntry() {
        manualEntryVisible.q(Boolean.TRUE);
        setScanMethod(ScanMethod.DIAPERS_MANUAL);
        trackScanScreen();
    }

    public void trackScreenClosed(String className) {
        analytics.trackCtaClicked(className, "screen_closed");
    }

    /**
     * Other states leave the selection unchanged.
     */
    public void updateDiaperScanSelection(ScanTabState codeType) {
        if (codeType == ScanTabState.DIAPER_TYPE) {
            diaperScanSelected = false;
        }
        if (codeType == ScanTabState.DIAPER_SCAN) {
            diaperScanSelected = true;
        }
    }

    public void trackScreenView(ScreenView source) {
        analytics.trackScreen(source.getScreenName());
    }

    ScanPackVariation getPackVariationConfig() {
        return abbyyConfig.getPackVariation();
    }

    public String getPopupTag() {
        return "SCANNING_FLOW_POPUP";
    }

    /**
     * Carries no image, because uploadScanImage sends the stored file.
     */
    ScannedImageUploadRequest buildOcrImageUploadRequest(String code, String productLocale, ScanResultCode resultCode) {
        ScannedImageUploadRequest queuedImageDetails = new ScannedImageUploadRequest();
        queuedImageDetails.setCode(code);
        queuedImageDetails.setCodeType("Alphanumeric");
        queuedImageDetails.setDevice(deviceInfo.getDevice());
        queuedImageDetails.setLocale(productLocale);
        queuedImageDetails.setTime(new Date().getTime());
        queuedImageDetails.setStatus(resultCode.getValue());
        queuedImageDetails.setType(getUploadType());
        return queuedImageDetails;
    }

    public void selectWipesManualEntry() {
        manualEntryVisible.q(Boolean.TRUE);
        setScanMethod(ScanMethod.WIPES_MANUAL);
        trackScanScreen();
        trackButtonClicked("scan_code", "wipes_packs", getCodeVariation());
    }

    public void trackReceiptRetry() {
        analytics.trackReceiptRetry();
    }

    public void setLoading(boolean loading) {
        loadingState.q(loading);
    }

    public void trackScreen(String className) {
        analytics.trackScreen(className);
    }

    public String getSize() {
        return scanSuccessDataStore.getData().getSize();
    }

    /**
     * Outside pin-code markets, DEFAULT and WIPES_PACK defer to the configured variation. So a
     * selected wipes pack is replaced by the configured one there.
     */
    public ScanPackVariation getPackVariation() {
        ScanPackVariation variation = this.packVariation;
        return !isPinCodeMarket() && (variation == ScanPackVariation.DEFAULT || variation == ScanPackVariation.WIPES_PACK)
                ? getPackVariationConfig() : variation;
    }

    public ScannedImageUploadRequest createOcrImageUploadRequest(String code, String productLocale,
            ScanResultCode resultCode) {
        return buildOcrImageUploadRequest(code, productLocale, resultCode);
    }

    /**
     * The product type in the response wins, compared without case. Any other or missing type
     * falls back to the scan method the user chose.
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
        mlKitScanner.process(frame);
    }

    public void setProcessQueuedScan(boolean processQueuedScan) {
        this.processQueuedScan = processQueuedScan;
    }

    /**
     * DEFAULT mode resets both analyzers.
     */
    public void resetAnalyzersForMode() {
        ScanCodeMode mode = this.scanCodeMode;
        if (mode == ScanCodeMode.ALPHANUMERIC) {
            resetTextAnalyzer();
        } else if (mode == ScanCodeMode.QR) {
            resetQrAnalyzer();
        } else {
            resetAnalyzers();
        }
    }

    public void trackReceiptCameraPermission() {
        analytics.trackScreen("receipt_scanning_camera_permission");
    }

    public void clearReceiptImages() {
        receiptImageStore.clearImages();
    }

    /**
     * Uses the prefix from the QR scan flow configuration, which is separate from the one in
     * stripQrPrefix. Null gives "", and every occurrence of the prefix is removed.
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
            ScanImageData imageData) {
        ScannedImageUploadRequest queuedImageDetails = new ScannedImageUploadRequest();
        queuedImageDetails.setCode((String) scanHashMap.get("code"));
        queuedImageDetails.setCodeType(getCodeType(imageData));
        queuedImageDetails.setDevice(deviceInfo.getDevice());
        queuedImageDetails.setLocale(getLocale(scanHashMap));
        queuedImageDetails.setTime(new Date().getTime());
        queuedImageDetails.setStatus(getUploadStatus(response));
        queuedImageDetails.setType(getUploadType());
        queuedImageDetails.setImage(image);
        return queuedImageDetails;
    }

    /**
     * Needs the feature flag and a response that carries donation data. A null provider gives
     * false.
     */
    public boolean isDonationAvailable() {
        DonationConfigProvider config = donationConfig;
        return config != null && scanResponse != null && config.getConfig().isFeatureEnabled()
                && scanResponse.getDonation() != null;
    }

    /**
     * Uses the prefix from the Abbyy configuration. With no prefix configured the input is
     * returned as is, even when null. Every occurrence is removed, not only a leading one: prefix
     * "P:" turns "P:AB12" into "AB12".
     */
    String stripQrPrefix(String code) {
        if (StringUtils.isNullOrEmpty(abbyyConfig.getConfig().getQrCodePrefix())) {
            return code;
        }
        if (StringUtils.isNullOrEmpty(code)) {
            return "";
        }
        return code.replace(abbyyConfig.getConfig().getQrCodePrefix(), "");
    }

    /**
     * For receipt validation the start event goes out before the screen event. Every path then
     * passes the screen name to the deep link tracker.
     */
    public void trackScreenViewed(ScreenView pgScreenView) {
        if (pgScreenView instanceof ScanSuccessScreen) {
            trackScanSuccessScreen(pgScreenView);
        } else if (pgScreenView instanceof ReceiptScanningValidationProgressFragment) {
            analytics.trackReceiptValidationStarted();
            analytics.trackScreen(getScreenName(pgScreenView));
        } else if (pgScreenView instanceof ReceiptScanningResultFragment) {
            trackReceiptResultScreen(pgScreenView);
        } else {
            analytics.trackScreen(getScreenName(pgScreenView));
        }
        deepLinkTracker.setCurrentScreen(getScreenName(pgScreenView));
    }

    public void setPointsAdded(boolean pointsAdded) {
        this.pointsAdded = pointsAdded;
    }

    /**
     * Any mode other than the two listed sends an empty screen name.
     */
    public void trackQrValidationScreen() {
        ScanningHelpOverlayMode currentMode = getQrScanningState().getMode();
        String screenName = ScanningHelpOverlayMode.QR_SCAN.equals(currentMode) ? "scanning_qr_validation"
                : ScanningHelpOverlayMode.MANUAL_ENTRY.equals(currentMode)
                ? "scanning_qr_manual_validation" : "";
        analytics.trackScreen(screenName);
    }

    public void clearCodes() {
        codesByVariation.clear();
    }

    public DonationApiModel getDonation() {
        return scanSuccessDataProvider.getDonation(scanResponse);
    }

    /**
     * Returns null when nothing is stored for that variation.
     */
    public String getCode(String variation) {
        return (String) codesByVariation.get(variation);
    }

    String getLocale(Map scanHashMap) {
        return (String) scanHashMap.get("locale");
    }

    public boolean isScanTutorialSeen() {
        return preferences.isScanTutorialSeen();
    }

    public void trackScreenWithCodeVariation(String className) {
        AnalyticsAttributes attributes = new AnalyticsAttributes();
        attributes.put("variation", getPackCodeVariation());
        analytics.trackScreenWithAttributes(className, attributes);
    }

    public void setManualEntryVisible(boolean visible) {
        manualEntryVisible.q(visible);
    }

    public void trackCashBackInfo() {
        analytics.trackCashBackInfo("scan_success_cashback_info", "scan_success_cashback_info");
    }

    public void trackQrValidation() {
        ScanningHelpOverlayMode currentMode = getQrScanningState().getMode();
        if (ScanningHelpOverlayMode.QR_SCAN.equals(currentMode)) {
            trackQrValidationScanned();
        } else if (ScanningHelpOverlayMode.MANUAL_ENTRY.equals(currentMode)) {
            trackQrValidationManual();
        }
    }

    public void triggerHelpEvent() {
        helpEvent.call();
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
     * A failure whose first error is "code_already_used" is reported as "success". Any other
     * failure, including a null response, is "failure".
     */
    String getUploadStatus(ApiResponse response) {
        return !isSuccessfulResponse(response) && !isCodeAlreadyUsed(response) ? "failure" : "success";
    }

    public boolean isCodeScanningFailed() {
        ScanError.Type errorType = scanErrorType;
        return errorType != null && errorType == ScanError.Type.CODE_SCANNING_FAILED;
    }

    public BaseFragment createScanSuccessFragment(ScanSuccessPromoType type) {
        return scanSuccessFragmentFactory.create(type);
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

    public void trackOutsidePackCode() {
        analytics.trackScreen("scanning_qr_error_outside_pack_code");
    }

    void onCodeAlreadyUsed() {
        if (isDiapersCamera()) {
            onCodeAlreadyUsedCamera();
        } else if (isDiapersManual()) {
            onCodeAlreadyUsedManual();
        } else if (isWipesManual()) {
            trackCodeAlreadyUsedWipes();
        }
    }

    public QrScanningState getQrScanningState() {
        return qrScanningState;
    }

    String getUploadType() {
        return "scan";
    }

    public boolean hasScanError() {
        return getScanErrorType() != null;
    }

    public BaseFragment createTierProgressionFragment() {
        return tierProgressionFragmentFactory.create();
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
        return productCodeSettings.getRequiredScanCount();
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

    public TierUpgradeData getTierUpgradeData() {
        return scanSuccessDataProvider.getTierUpgradeData(scanResponse);
    }

    public void selectQrSticker() {
        packVariation = ScanPackVariation.STICKER_WITH_QR_CODE;
        scanCodeMode = ScanCodeMode.QR;
    }

    public void trackAddMoreCodesCta() {
        analytics.trackButtonClicked(getScanSuccessScreenName(), "scan_success_add_more_codes", getScanSuccessVariation());
    }

    public void trackQrCodeCameraCta() {
        trackCtaClicked("camera_qr_code");
    }

    /**
     * Returns "" when there are no errors, otherwise the first error's data.
     */
    public String getFirstErrorData() {
        if (receiptErrors.isEmpty()) {
            return "";
        }
        return ((ErrorData) receiptErrors.get(0)).getData();
    }

    QRScanFlowConfiguration getQrScanFlowConfiguration() {
        return qrScanConfig.getConfig();
    }

    /**
     * Rounds a balance down to the nearest multiple of the configured range. The range is stored
     * as text, so a non-numeric value throws NumberFormatException. Example for cash: balance 47.5
     * with range "10" gives "40". With range "2.5", balance 7.9 gives "7.5".
     */
    public String getMilestoneRange(boolean isDiaperMilestone) {
        float scanSuccessRange = Float.parseFloat(getScanSuccessConfiguration().getRange());
        if (isDiaperMilestone) {
            // The balance is narrowed to float before dividing. "#.##" keeps at most two decimals
            // and drops trailing zeros, so 40.0 prints as "40".
            double milestoneCoins = (int) ((float) getUserBalance() / scanSuccessRange) * scanSuccessRange;
            return new DecimalFormat("#.##").format(milestoneCoins);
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
        packVariation = ScanPackVariation.STICKER_WITH_REWARD_CODE;
        scanCodeMode = ScanCodeMode.DEFAULT;
    }

    public void trackScanSuccessToggle(String className, boolean enabled) {
        analytics.trackScanSuccessToggle(className, enabled);
    }

    public void trackAlphanumericCameraCta() {
        trackCtaClicked("camera_alphanumerical");
    }

    public LiveData decodeImage(File imageFile) {
        MediatorLiveData response = new MediatorLiveData();
        response.addSource(pgRepository.decodeImage(getOcrServerConfig(), buildImageMultipart(imageFile)),
                given -> onImageDecoded(response, (ApiResponse) given));
        return response;
    }

    List getUploadFailedImageErrors() {
        return abbyyConfig.getConfig().getUploadFailedImageForErrors();
    }

    public boolean isScanningFlowEnabled() {
        return scanningFlowState.isEnabled();
    }

    public int getRewardPoints() {
        if (userSession.getProfile() != null) {
            return userSession.getProfile().getRewardPoint();
        }
        return 0;
    }

    public boolean isRealTimeScan() {
        return abbyyConfig.isRealTimeScanEnabled() && isCameraScanMethod();
    }

    public void trackQrValidationManual() {
        analytics.trackQrValidationManual();
    }

    public void trackSeeMoreRewards(String className) {
        analytics.trackCtaClicked(className, "see_more_rewards");
    }

    public void hideManualEntry() {
        manualEntryVisible.q(Boolean.FALSE);
    }

    public void trackLeafletClicked() {
        analytics.trackLeafletClicked("scan_success_free_birthpack_leaflet");
    }

    public LiveData detectCode(Bitmap imageBitmap) {
        return LiveDataUtils.switchMap(codeDetector.detect(imageBitmap),
                (Function<CodeDetectionResult, LiveData>) result -> onCodeDetected(result));
    }

    public ScanError.Type getScanErrorType() {
        return scanErrorType;
    }

    public MutableLiveData getQrScanEvent() {
        return qrScanEvent;
    }

    public boolean isMultiImageReceipt() {
        return receiptScanningConfig.isMultiImageEnabled();
    }

    /**
     * Multi-image mode sends the stored files. Otherwise null is passed in their place.
     */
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
     * Sent only when both a promo type and a success event id are set. New scanners get the free
     * pack URL and returning scanners the discounted one. Any other type sends "" with isFreePack
     * false.
     */
    public void trackPromoPack() {
        ScanSuccessPromoType type = this.promoType;
        if (type != null && successEventId != null) {
            boolean isFreePack;
            String freePackOrDiscountedUrl;
            if (type == ScanSuccessPromoType.PROMO_NEW_SCANNERS) {
                freePackOrDiscountedUrl = getAbbyyConfiguration().getPromoFreePackURL();
                isFreePack = true;
            } else {
                freePackOrDiscountedUrl = type == ScanSuccessPromoType.PROMO_RETURNING_SCANNERS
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

    /**
     * Clears the stored path before deleting, so hasScanImage and uploadScanImage find no file
     * afterwards even if deletion fails. Returns true only when a file existed and was deleted.
     */
    public boolean deleteScanImage() {
        File file = new File(ScanImageFileStore.getInstance().getFilePath());
        ScanImageFileStore.getInstance().setFilePath("");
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
     * Builds the scan request from the device's base params. The "method" value "scan" is what
     * isCameraScan looks for later.
     */
    public Map buildScanParams() {
        String method = isDiapersCamera() ? "scan" : "manual";
        String product = isDiaperScan() ? "diapers" : "wipes";
        Map params = deviceInfo.getBaseParams();
        params.put("code", scannedCode);
        params.put("time", deviceInfo.formatTime(new Date()));
        params.put("method", method);
        params.put("product", product);
        // Outside pin-code markets the version is null, and it is still put into the map.
        params.put("version", getScanVersion());
        // scan_type is sent only when always-on scan is enabled in the remote config.
        if (isAlwaysOnScanEnabled()) {
            params.put("scan_type", getScanType());
        }
        return params;
    }

    /**
     * Switches on ordinal positions of ScanError.Type, so reordering or inserting constants in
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
            analytics.trackNewScanSize(eventId, getBonusPoints(), getSizeOrZero(), scanSizeTracker.getSizeName(),
                    getTierName());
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
        return ((TransactionHistoryItem) transactionItems.get(0)).getTitle();
    }

    // how much time we are going to show the timer.
    long getAutoCaptureCountdown() {
        return remoteConfigs.getLong("receiptScanningAutoCaptureCountdown");
    }

    public void trackReceiptCaptureClicked() {
        analytics.trackReceiptCaptureClicked();
    }

    public void setCoinText(TranslationTextView txt, String text, int end) {
        iconTextHelper.setTextWithIcon(txt, text, "[COIN]", 2131231088, IconAlignment.CENTER_MULTI_LINE, 0, end,
                com.pg.clubpampers.android.pl.R.dimen.header_icon_width);
    }

    public void setReceiptScanSucceeded(boolean receiptScanSucceeded) {
        this.receiptScanSucceeded = receiptScanSucceeded;
    }

    public void trackScanSuccessPoints() {
        String eventId = successEventId;
        if (eventId != null) {
            analytics.trackScanSuccessPoints(eventId, getBasePoints(), getBonusPoints(), getSize(),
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
        return ((TransactionHistoryItem) transactionItems.get(0)).getDescription();
    }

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
        ScanCodeMode mode = ScanCodeMode.ALPHANUMERIC;
    }

    public void trackCta(String className, String cta) {
        analytics.trackCtaClicked(className, cta);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.a();
    }

    public String formatCashBalance(String amount) {
        return cashBackFormatter.formatBalance(amount);
    }

    public SingleLiveEvent getCloseEvent() {
        return closeEvent;
    }

    public ScanErrorInfo getWeeklyLimitError(int scanCount) {
        return new ScanErrorInfo("code_scanning_error_weekly_scan_limit_text",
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
     * New scanner wins over returning scanner. When neither flag is set, the previous promo type
     * stays.
     */
    public void updatePromoType(ScanResponse response) {
        if (response.getAnalytics().isNewScanner()) {
            setPromoType(ScanSuccessPromoType.PROMO_NEW_SCANNERS);
        } else if (response.getAnalytics().isReturningScanner()) {
            setPromoType(ScanSuccessPromoType.PROMO_RETURNING_SCANNERS);
        }
    }

    public void setWelcomeReceipt(boolean welcomeReceipt) {
        this.welcomeReceipt = welcomeReceipt;
    }

    public void trackButtonClicked(String className, String eventValue, String codeVariationName) {
        analytics.trackButtonClicked(className, eventValue, codeVariationName);
    }

    /**
     * The request flag is set before sending, so a later error popup reports the API error as an
     * after-scan error.
     */
    public MediatorLiveData submitTransactionReference(Map data, String submitVariation) {
        setScanRequestSent(true);
        MediatorLiveData response = new MediatorLiveData();
        response.addSource(pgRepository.transactionReference(data),
                given -> onTransactionReferenceResponse(response, data, submitVariation, (ApiResponse) given));
        return response;
    }

    public void triggerCodeDetectedEvent() {
        codeDetectedEvent.call();
    }

    public String formatMilestoneText(String amount, String textKey) {
        String currencySymbol = cashBackConfig.getConfig().getCurrencySymbol();
        String formattedAmount = cashBackFormatter.formatAmount(amount);
        return translations.translate(textKey).replace("[CURRENCY_SYMBOL]", currencySymbol)
                .replace("[MILESTONE_RANGE]", formattedAmount);
    }

    public ReceiptSource getReceiptSource() {
        return receiptSource;
    }

    public ScanErrorInfo getYearlyLimitError(int scanCount) {
        return new ScanErrorInfo("code_scanning_error_yearly_scan_limit_text",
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

    public void setPromoType(ScanSuccessPromoType type) {
        this.promoType = type;
    }

    public void markScanIntroShown() {
        preferences.setScanIntroShown(true);
    }

    public void trackFlashToggled(boolean flash) {
        AnalyticsAttributes additionalAttributes = new AnalyticsAttributes();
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
        AnalyticsAttributes attributes = new AnalyticsAttributes();
        attributes.put("CTA", "ok_try_again_later");
        attributes.put("screen_name", "scan_code");
        attributes.put("variation", "birthpack_disabled");
        analytics.trackEvent("CTA Clicked", attributes);
    }

    public void trackFinishedNow(String className) {
        analytics.trackCtaClicked(className, "finished_now");
    }

    public String formatCashBalanceText(String amount, String textKey) {
        String currencySymbol = cashBackConfig.getConfig().getCurrencySymbol();
        String formattedAmount = cashBackFormatter.formatAmount(amount);
        return translations.translate(textKey).replace("[CURRENCY_SYMBOL]", currencySymbol)
                .replace("[CASH_BALANCE]", formattedAmount);
    }

    public long getValidationAnimationLength() {
        return remoteConfigs.getLong("receiptScanningValidationAnimationLength");
    }

    public void showManualEntry() {
        manualEntryVisible.q(Boolean.TRUE);
    }

    public boolean shouldSkipScanSuccess() {
        return scanSuccessScreenConfig.getConfig().getLtvSkipScanSuccess();
    }

    public void trackHelpOpened() {
        analytics.trackHelpOpened();
    }

    public void trackReceiptHelpClicked() {
        analytics.trackReceiptHelpClicked();
    }

    public void setScanCount(int value) {
        scanSuccessDataStore.getData().setScanCount(value);
    }

    public void selectWipesPack() {
        packVariation = ScanPackVariation.WIPES_PACK;
        scanCodeMode = ScanCodeMode.DEFAULT;
    }

    /**
     * Sends one event and sets the flash flag, so later calls stay silent until
     * setFlashEnabled(false).
     */
    public void trackLuminosityEnabled() {
        if (Boolean.FALSE.equals(flashEnabled)) {
            setFlashEnabled(true);
            AnalyticsAttributes attributes = new AnalyticsAttributes();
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
        analytics.trackReceiptError(className, error);
    }

    public AbbyySDKConfiguration getAbbyyConfiguration() {
        return abbyyConfig.getConfig();
    }

    public ScanSizeData getScanSizeData() {
        updateScanSize();
        return scanSizeTracker.getSizeData();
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
        return abbyyConfig.isEdgeDetectionEnabled();
    }

    public void trackReceiptFlashClicked() {
        analytics.trackReceiptFlashClicked();
    }

    public void setDefaultImageSet(boolean isDefaultImageSet) {
        this.defaultImageSet = isDefaultImageSet;
    }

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

    public ScanTabConfig getTabConfig(ScanTabState scanCodeType, int position) {
        return tabConfigProvider.getTabConfig(scanCodeType, position);
    }

    public int getStoredEarnedPoints() {
        return scanSuccessDataStore.getData().getEarned();
    }

    /**
     * The error type must be set before this call, because a null type makes the switch throw.
     * Limit errors use the value last passed to setScanLimit.
     */
    public void handleScanError(ScanErrorSource errorSource) {
        trackCodeInputError(getScannedCode(), errorSource);
        // Any scan error resets the success streak, subject to the rule in handleFailedScan.
        handleFailedScan();
        switch (getScanErrorType()) {
            case USER_TAG_NOT_COMPLETED:
                scanErrorInfo = new ScanErrorInfo("user_tag_not_completed_error_title",
                        "user_tag_not_completed_error_message", "user_tag_not_completed_error_cta_title");
                trackUserTagNotCompleted();
                break;
            case BIRTH_PACK_DISABLED:
                scanErrorInfo = new ScanErrorInfo("birthpack_disabled_error_title", "birthpack_disabled_error_message",
                        "birthpack_disabled_error_cta_title");
                onBirthPackDisabled();
                break;
            case CODE_ALREADY_USED:
                scanErrorInfo = new ScanErrorInfo("code_scanning_error_code_already_used_text",
                        "code_scanning_error_code_already_used_description", "code_scanning_try_a_new_code");
                onCodeAlreadyUsed();
                break;
            case PROMOTION_EXPIRED:
                scanErrorInfo = new ScanErrorInfo("code_scanning_error_promotion_expired_text",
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
            // Every type not listed, lifetime limit included, gets the lifetime limit error.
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
        return entryPoint != ScanEntryPoint.DEEPLINK;
    }

    /**
     * Outside the pager flow, or with no scan method set, the deep link tracker receives "".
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
        deepLinkTracker.setCurrentScreen(screenName);
    }

    public int getMaxCodeLength() {
        return productCodeConfig.getMaxCodeLength();
    }

    public ScanTabConfig getDefaultTabConfig() {
        return tabConfigProvider.getDefaultTabConfig();
    }

    /**
     * Turns raw OCR, QR or typed text into a product code, or returns "" when none is found. The
     * text must not be null. Blacklisted words come from the remote "scanCodeBlacklistedWords"
     * list, which is split on commas and uppercased to match the uppercased input.
     */
    public String extractCode(String fieldValue) {
        String input = fieldValue.toUpperCase().trim();
        // Each listed word is passed to replaceAll, so it acts as a regular expression, not
        // literal text. Spaces around the commas in the list stay part of the word.
        String[] codeBlackList = remoteConfigs.getString("scanCodeBlacklistedWords").toUpperCase().split(",");
        for (String black : codeBlackList) {
            input = input.replaceAll(black, "");
        }
        // Spaces and the listed punctuation are dropped but newlines are kept, so each printed
        // line is tried on its own. Colons, tabs and letters survive. Example: blacklist "code"
        // and input "code: ab-12 34" give ":AB1234".
        String[] spList = input.replaceAll("[-+^!@#$%&*~.,?/ =<>]*", "").split("\n");
        String regex = productCodeConfig.getCodePattern();
        for (String inputLine : spList) {
            Matcher matcher = Pattern.compile(regex).matcher(inputLine);
            // find() accepts a match anywhere in the line, so the configured pattern's own anchors
            // decide whether extra characters around the code are allowed. The first line that
            // matches wins, and later lines are never looked at.
            if (matcher.find()) {
                String code = matcher.group();
                Logger.debug("BUSINESS", "recognized code:", new Object[]{code});
                return code;
            }
        }
        Logger.warning("BUSINESS", "code was not recognized");
        return "";
    }

    /**
     * The preference is set before tracking, so the intro view is tracked at most once while the
     * preference stays set.
     */
    public void trackScanIntroOnce() {
        if (!preferences.isScanIntroTracked()) {
            preferences.setScanIntroTracked(true);
            trackScanIntro();
        }
    }

    /**
     * Compares the current value with its own rounded-down milestone, so it is true only when the
     * value is an exact multiple of the range. Example with range 10: a balance of 40.0 gives
     * true, 47.5 gives false. With range 50, 100 points gives true.
     */
    public boolean isAtMilestone(boolean areDiapers) {
        if (areDiapers) {
            return getUserBalance() == Double.parseDouble(getMilestoneRange(true));
        }
        return getAvailablePoints() == Integer.parseInt(getMilestoneRange(false));
    }

    public void trackCashBackScreen(ScreenView pgScreenView, boolean payPalForceUnlinked) {
        if (pgScreenView instanceof CashBackScanSuccessFragment
                || pgScreenView instanceof CashBackScanSuccessUpdatedFragment) {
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
        return entryPoint == ScanEntryPoint.PRESELECTOR;
    }

    public void trackUserTagNotCompletedCta() {
        AnalyticsAttributes attributes = new AnalyticsAttributes();
        attributes.put("CTA", "ok_try_again_later");
        attributes.put("screen_name", "vtest2.0_user_tag_not_completed_popup");
        analytics.trackEvent("CTA Clicked", attributes);
    }

    /**
     * Pin-code markets send version "2", all others null.
     */
    public String getScanVersion() {
        return isPinCodeMarket() ? "2" : null;
    }

    /**
     * A rejected receipt replaces the stored items and errors and returns false. Any other status,
     * known or not, stores the points and returns true, and profile must then be non-null.
     */
    public Boolean handleReceiptStatus(TransactionHistory history, Profile profile) {
        ReceiptStatus status = ReceiptStatus.fromStatus(history.getStatus());
        TransactionItemWrapper itemWrapper = new TransactionItemWrapper(history);
        Logger.debug("BUSINESS", "handleProfileAndHistoryZip receipt state update transactionItemWrapper",
                new Object[]{itemWrapper});
        if (ReceiptStatus.REJECTED == status) {
            transactionItems.clear();
            transactionItems.addAll(itemWrapper.getItems());
            receiptErrors.clear();
            if (itemWrapper.getReceipt().getErrors() != null) {
                receiptErrors.addAll(itemWrapper.getReceipt().getErrors());
            }
            return Boolean.FALSE;
        }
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

    /**
     * Only QR captures are affected, and null image data never counts as QR.
     */
    boolean isQrWithoutUpload(ScanImageData imageData) {
        return isQrRecognition(imageData) && !shouldUploadQrImages();
    }

    public void trackOfferClicked(String offer) {
        analytics.trackOfferClicked(offer);
    }

    public void trackReceiptUploadFailed() {
        analytics.trackReceiptUploadFailed();
    }

    public List getReceiptImageFiles() {
        return receiptImageStore.getImageFiles();
    }

    public int getHorizontalScanBoxHeight() {
        return getAbbyyConfiguration().getHorizontalScanBoxHeight();
    }

    public String getPromoBonusText() {
        return "+".concat(String.valueOf(referralConfig.getConfig().getPromoBonus()));
    }

    /**
     * Growth stops once the stored count passes 3. A stored 3 still becomes 4, and after that
     * calls leave it alone.
     */
    public void incrementScanSuccessCount() {
        int scanSuccessCount = preferences.getScanSuccessCount();
        if (scanSuccessCount <= 3) {
            scanSuccessCount++;
            preferences.setScanSuccessCount(scanSuccessCount);
        }
    }

    public boolean isNewScanSuccess() {
        return scanSuccessScreenConfig.getConfig().isNewScanSuccess();
    }

    public void trackScanSuccessShop(boolean pointsAdded) {
        if (pointsAdded) {
            analytics.trackScanSuccessShop(getTwoFaPointsVariation());
        } else {
            analytics.trackScanSuccessShop(null);
        }
    }

    public void setEntryPoint(ScanEntryPoint source) {
        entryPoint = source;
    }

    public void trackDontShowAgain() {
        analytics.trackCtaClicked("ready_to_scan", "dont_show_again");
    }

    /**
     * From the default entry point, the intro shows when it has not been shown before and is
     * marked shown right away. Any other entry point never shows it.
     */
    public void updateScanIntro() {
        if (ScanEntryPoint.DEFAULT == getEntryPoint()) {
            showScanIntro.q(shouldShowScanIntro());
            markScanIntroShown();
        } else {
            showScanIntro.q(Boolean.FALSE);
        }
    }

    public int getMaxReceiptImages() {
        return receiptScanningConfig.getMaxImages();
    }

    public String getScanMethodName() {
        return isDiapersCamera() ? "camera" : "manual";
    }

    /**
     * A failed scan resets the count only while it is below 3. A count of 3 or 4 is kept.
     */
    public void handleFailedScan() {
        if (preferences.getScanSuccessCount() < 3) {
            preferences.resetScanSuccessCount();
        }
    }

    public boolean isNoTracker() {
        return promoType == ScanSuccessPromoType.NO_TRACKER;
    }

    public void trackScanSuccessClose(boolean key) {
        if (key) {
            analytics.trackScanSuccessClose(getTwoFaPointsVariation());
        } else {
            analytics.trackScanSuccessClose(null);
        }
    }

    public void setScanMethod(ScanMethod scanMethod) {
        this.scanMethod = scanMethod;
    }

    public boolean hasCashBack() {
        return cashBackScanSuccessHelper.hasCashBack(scanResponse);
    }

    public void trackShowAgain() {
        analytics.trackCtaClicked("ready_to_scan", "show_again");
    }

    public LiveData getScanResult() {
        return scanResult;
    }

    public String getOcrLicense() {
        return abbyyConfig.getOcrLicense();
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public boolean isPinCodeAlphanumeric() {
        return isPinCodeMarket() && ScanCodeMode.ALPHANUMERIC == scanCodeMode;
    }

    public void trackReceiptResultShown() {
        if (receiptScanSucceeded) {
            analytics.trackReceiptSuccessShown();
        } else {
            analytics.trackReceiptFailureShown();
        }
    }

    /**
     * Welcome receipts take precedence. Any source other than PHYSICAL, null included, counts as
     * online.
     */
    public void trackReceiptUpload() {
        if (isWelcomeReceipt()) {
            analytics.trackWelcomeReceiptUpload();
        } else if (ReceiptSource.PHYSICAL.equals(receiptSource)) {
            analytics.trackPhysicalReceiptUpload();
        } else {
            analytics.trackOnlineReceiptUpload();
        }
    }

    public void updateScanMethod() {
        if (isDiaperScan()) {
            if (isDiapersCamera()) {
                setScanMethod(ScanMethod.DIAPERS_CAMERA);
            } else {
                setScanMethod(ScanMethod.DIAPERS_MANUAL);
            }
        } else {
            setScanMethod(ScanMethod.WIPES_MANUAL);
        }
    }

    public boolean hasCashBackProgress() {
        return cashBackScanSuccessHelper.hasCashBackProgress(scanResponse);
    }

    public void trackCompleteForNow() {
        analytics.trackButtonClicked(getScanSuccessScreenName(), "scan_success_complete_for_now",
                getScanSuccessVariation());
    }

    /**
     * Uploads the file at the stored path; the request carries only metadata. It must run before
     * deleteScanImage, which clears that path.
     */
    public LiveData uploadScanImage(ScannedImageUploadRequest request) {
        return pgRepository.uploadScannedImage(new File(ScanImageFileStore.getInstance().getFilePath()), request);
    }

    public String getFormattedDate() {
        return cashBackDateFormatter.format(new Date());
    }

    public int getIntroImage() {
        if (isCashBackMarket()) {
            return 2131232085;
        }
        return com.pg.clubpampers.android.pl.R.drawable.scanning_intro_placeholder;
    }

    /**
     * Every unit placeholder receives the same limit number. Example: limit 5 turns "[days]" into
     * "5".
     */
    public String getLimitDescription(ScanErrorInfo errorInfo) {
        return translations.translate(errorInfo.getDescription()).replace("[hours]", String.valueOf(errorInfo.getLimit()))
                .replace("[days]", String.valueOf(errorInfo.getLimit()))
                .replace("[days]", String.valueOf(errorInfo.getLimit()))
                .replace("[months]", String.valueOf(errorInfo.getLimit()));
    }

    boolean shouldUploadFailedImage(ApiResponse response) {
        return hasErrorType(response, getUploadFailedImageErrors());
    }

    public boolean isPinCodeMarket() {
        return abbyyConfig.isPinCodeMarket();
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
     * Only the close icon and the T-shirt image get descriptions. Other views are logged and left
     * alone, and a null array does nothing.
     */
    public void setAccessibility(View... views) {
        if (views != null) {
            for (View view : views) {
                int id = view.getId();
                if (id != com.pg.clubpampers.android.pl.R.id.closeIcon) {
                    if (id != com.pg.clubpampers.android.pl.R.id.tshirt) {
                        Logger.warning("UI", "Unhandled accessibility for view Id", id);
                    } else {
                        accessibilityHelper.setContentDescription(view, "accessibility_t_shirt");
                    }
                } else {
                    accessibilityHelper.setContentDescription(view, "common_close");
                }
            }
        }
    }

    public boolean hasCashBackMilestone() {
        return cashBackScanSuccessHelper.hasCashBackMilestone(scanResponse);
    }

    public void trackScanLimitInfo() {
        analytics.trackScanLimitInfo();
    }

    /**
     * With local points on, the stored data is used. Otherwise the response's available points are
     * used, which need non-null analytics and points.
     */
    public int getAvailableUserPoints() {
        if (isLocalPointsEnabled()) {
            return scanSuccessDataStore.getData().getAvailable();
        }
        ScanResponse response = scanResponse;
        if (response != null) {
            return response.getAnalytics().getPoints().getAvailable();
        }
        return 0;
    }

    public String getReceiptHelpUrl() {
        return receiptScanningConfig.getHelpUrl();
    }

    public boolean hasTShirt(LastReceiptTransactionHistory history) {
        return history != null && history.getNotificationData().getTshirt();
    }

    public boolean isPinCodeFeatureEnabled() {
        return abbyyConfig.isPinCodeFeatureEnabled();
    }

    public void enablePinCodeHelp() {
        if (isPinCodeMarket()) {
            preferences.setPinCodeHelpEnabled(true);
            analytics.trackPinCodeHelpEnabled();
        }
    }

    public boolean isCodeOverlayEnabled() {
        return abbyyConfig.isCodeOverlayEnabled();
    }

    public void trackCardShown(ScanSuccessCard card) {
        newScanSuccessHelper.trackCardShown(card);
    }

    void trackUserTagNotCompleted() {
        trackScanError("vtest2.0_user_tag_not_completed_popup", "user_tag_not_completed");
    }

    public double getBaseUsPoints() {
        return scanSuccessDataStore.getData().getBaseUs();
    }

    /**
     * Same lookup as getErrorType. Its result becomes the flaw field of the failed-image upload
     * request.
     */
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
            preferences.setPinCodeHelpEnabled(false);
            analytics.trackPinCodeHelpDisabled();
        }
    }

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
        return cashBackScanSuccessHelper.isCashBackInfo(scanResponse);
    }

    public void trackCardClicked(ScanSuccessCard card) {
        newScanSuccessHelper.trackCardClicked(card);
    }

    public LiveData submitScan(Map data, byte[] bitmapBytes, ScanImageData imageData, String productLocale) {
        trackScanSubmitted(isCameraScanMethod());
        return scan(data, bitmapBytes, imageData, productLocale);
    }

    public int getBasePoints() {
        return scanSuccessDataStore.getData().getBasePoints();
    }

    public Uri getReceiptImageUri() {
        return receiptImageStore.getImageUri();
    }

    public ScanSuccessConfiguration getScanSuccessConfiguration() {
        return scanSuccessConfig.getConfig();
    }

    public boolean isNetworkAvailable() {
        return networkUtils.isNetworkAvailable();
    }

    public boolean hasStoredReceiptImages() {
        return receiptImageStore.hasImages();
    }

    public LiveData getRetakeEvent() {
        return retakeEvent;
    }

    public LiveData getHelpEvent() {
        return helpEvent;
    }

    public void setCameraHintEnabled(boolean value) {
        preferences.setCameraHintEnabled(value);
    }

    public void showManualEntryIfManual() {
        if (!isCameraScanMethod()) {
            manualEntryVisible.q(Boolean.TRUE);
        }
    }

    public void trackNewScanSuccessScreen() {
        newScanSuccessHelper.trackScreenViewed(getSuccessCase());
    }

    /**
     * Adds "donationEnabled" to the caller's map as "true" or "false". No image is passed, so no
     * upload follows.
     */
    public LiveData submitManualScan(Map data) {
        data.put("donationEnabled", donationConfig.getConfig().isFeatureEnabled() ? "true" : "false");
        return scan(data, null, null, "");
    }

    public String getScanSource() {
        return receiptScanningConfig.getScanSource();
    }

    public LiveData getLastTransactionHistory() {
        return pgRepository.lastTransactionHistory(azureApiTokenProvider.getAzureApiToken());
    }

    public String getLearnMoreLink() {
        return donationConfig.getConfig().getScanSuccessLearnMoreLink();
    }

    boolean isQrRecognition(ScanImageData imageData) {
        return imageData != null && imageData.getRecognitionType() == Recognition.Type.QR_RECOGNITION;
    }

    public SingleLiveEvent getCaptureEvent() {
        return captureEvent;
    }

    public void triggerRetakeEvent() {
        retakeEvent.call();
    }

    /**
     * showWipesTab(false, false) already selects the camera. The method is then set to camera once
     * more before the flow is enabled.
     */
    public void startQrScanFlow() {
        selectQrSticker();
        showWipesTab(false, false);
        setScanMethod(ScanMethod.DIAPERS_CAMERA);
        setScanningFlowEnabled(true);
    }

    public boolean shouldShowOfferCard() {
        return getScanSuccessConfiguration().getShouldShowOfferCard();
    }

    public void trackNewScanSuccessCta(String segment) {
        newScanSuccessHelper.trackCtaClicked(getSuccessCase(), segment);
    }

    /**
     * An empty list counts as valid. The first invalid path stops the check.
     */
    public boolean areFilesValid(List uris) {
        for (Uri uri : (List<Uri>) uris) {
            if (!FileUtils.isValidFile(uri.getPath())) {
                return false;
            }
        }
        return true;
    }

    public ScanErrorInfo getPromoLimitError() {
        return new ScanErrorInfo("code_scanning_error_promo_scan_exceeded_limit_text",
                translations.translate("code_scanning_error_promo_scan_exceeded_limit_description"),
                "code_scanning_error_promo_scan_exceeded_limit_cta", 0, false);
    }

    public ScanErrorInfo getLifetimeLimitError() {
        return new ScanErrorInfo("code_scanning_error_lifetime_scan_limit_text",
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
        captureEvent.call();
    }

    public void setScanErrorType(ScanError.Type error) {
        scanErrorType = error;
    }

    /**
     * True only at exactly 3. Once the count has moved on to 4, this returns false.
     */
    public boolean hasReachedScanSuccessLimit() {
        return preferences.getScanSuccessCount() == 3;
    }

    public void trackTierInfoClicked() {
        newScanSuccessHelper.trackTierInfoClicked();
    }

    public int getSecondaryLayout() {
        return scanLayoutProvider.getSecondaryLayout();
    }

    /**
     * Starts from the default view, and a time-based milestone adds the previous one. Only an ad
     * hoc milestone switches the default off; when offer cards are on, it also waits for the offer
     * list.
     */
    public LiveData getCashBackValue() {
        clearValueRevolutionCache();
        CashBackValueModel cstValueModel = new CashBackValueModel();
        MediatorLiveData response = new MediatorLiveData();
        cstValueModel.setShowDefault(true);
        MilestoneCashBack previousMilestone = getTimeBasedMilestone();
        if (previousMilestone != null) {
            cstValueModel.setPreviousMilestone(previousMilestone);
            cstValueModel.setHasPreviousMilestone(true);
        }
        cstValueModel.setShowPointsDetails(shouldShowPointsDetails());
        MilestoneCashBack nextMilestone = getAdhocMilestone();
        // With no next milestone the model is emitted at once and nothing else follows.
        if (nextMilestone == null) {
            response.q(cstValueModel);
            return response;
        }
        cstValueModel.setNextMilestone(nextMilestone);
        cstValueModel.setHasNextMilestone(true);
        cstValueModel.setShowDefault(false);
        cstValueModel.setMilestoneCompleted(isMilestoneCompleted(nextMilestone));
        if (shouldShowOfferCard()) {
            response.addSource(cashBackOffers,
                    given -> onOffersLoaded(cstValueModel, nextMilestone, response, (List) given));
        } else {
            response.n(cstValueModel);
        }
        return response;
    }

    public boolean hasWelcomeReceipt(LastReceiptTransactionHistory history) {
        return history != null && history.getNotificationData().getWelcomeReceipt();
    }

    /**
     * Outside pin-code markets, a reward code sticker or a wipes pack rules QR out. Otherwise
     * availability depends only on Abbyy being enabled.
     */
    public boolean isQrScanAvailable() {
        if (!isPinCodeMarket()) {
            ScanPackVariation variation = getPackVariation();
            if (variation == ScanPackVariation.STICKER_WITH_REWARD_CODE || variation == ScanPackVariation.WIPES_PACK) {
                return false;
            }
        }
        return abbyyConfig.isAbbyyEnabled();
    }

    public void trackTutorialOpened() {
        analytics.trackTutorialOpened();
    }

    public void resetImageFlags() {
        defaultImageSet = false;
        userClosedAfterAnimation = false;
    }

    /**
     * Marks the error as a failed scan and counts it as submitted before the failure event. The
     * code may be "".
     */
    public void onOcrFailed(String code) {
        setScanErrorType(ScanError.Type.CODE_SCANNING_FAILED);
        trackScanSubmitted(isCameraScanMethod());
        Map scanHashMap = new HashMap<>();
        scanHashMap.put("code", code);
        trackScanFailure("", "OCR failed to read code from image", getProductName(), scanHashMap);
    }

    public boolean isEdgeDetectionExcluded() {
        return EdgeDetectionVariant.EXCLUDE_EDGE_DETECTION.equals(getEdgeDetectionVariant());
    }

    public void trackNewScanSuccessClosed() {
        newScanSuccessHelper.trackCloseClicked();
    }

    public void trackWelcomeReceiptCameraCta(String cta) {
        analytics.trackWelcomeReceiptCta(cta, "welcome_receipt_camera");
    }

    public double getBonusUsPoints() {
        return scanSuccessDataStore.getData().getBonusUs();
    }

    public String getTierDisplayName(TierLevel newTierLevel) {
        return scanSuccessDataProvider.getTierName(newTierLevel);
    }

    public MutableLiveData getOfferEvent() {
        return offerEvent;
    }

    public void trackNewScanSuccessBack() {
        newScanSuccessHelper.trackBackPressed();
    }

    public boolean isReceiptScanSuccessful() {
        return receiptScanSuccessful;
    }

    public void trackTutorialNext() {
        analytics.trackTutorialNext();
    }

    public void resetEntryPoint() {
        entryPoint = ScanEntryPoint.DEFAULT;
    }

    public void setFirstPermissionRequest(boolean firstRequest) {
        firstPermissionRequest = firstRequest;
    }

    public boolean isScanOverlayEnabled() {
        return abbyyConfig.isScanOverlayEnabled();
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
        return scanSuccessDataStore.getData().getBonusPoints();
    }

    public ScanErrorInfo getMonthlyLimitError(int scanCount) {
        return new ScanErrorInfo("code_scanning_error_monthly_scan_limit_text",
                "code_scanning_error_monthly_scan_limit_description", "code_scanning_error_monthly_scan_limit_cta",
                scanCount, false);
    }

    /**
     * No timer is built when the countdown is zero or negative.
     */
    public void startCountdown() {
        if (hasAutoCaptureCountdown()) {
            long threshold = getAutoCaptureThreshold();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Both remote values are treated as milliseconds. The threshold is passed as is and
            // the period is 1000 ms. The countdown is cut to whole seconds, so 3500 becomes 3.
            countdownTimer = io.reactivex.b.D(threshold, 1000L, unit, schedulers.getBackgroundScheduler())
                    .P(unit.toSeconds(getAutoCaptureCountdown())).H(schedulers.getMainScheduler());
        }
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
        return cashBackScanSuccessHelper.isUnassignedCashBack(scanResponse);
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

    public List getOcrLanguages() {
        return abbyyConfig.getOcrLanguages();
    }

    /**
     * A stored scan count of 10 or less is tagged ALWAYS_ON_SCAN, and a larger one SCAN. This
     * reads the scan count, not the success count.
     */
    public String getScanType() {
        return (preferences.getScanCount() <= 10 ? ScanType.ALWAYS_ON_SCAN : ScanType.SCAN).toString();
    }

    /**
     * Manual entry is hidden once the camera is allowed.
     */
    public void onCameraPermissionGranted() {
        if (appSettings.shouldReleaseCodeDetector()) {
            codeDetector.release();
        }
        manualEntryVisible.q(Boolean.FALSE);
        preferences.setCameraPermissionGranted(true);
    }

    public void trackTutorialCompleted() {
        analytics.trackTutorialCompleted();
    }

    /**
     * Position 0 is the diaper tab and 1 the wipes tab. Manual entry shows only when that tab is
     * in a type state, and any other position hides it.
     */
    public void updateManualEntryVisibility(int position) {
        ScanTabState diaperState = (ScanTabState) diaperTabState.f();
        ScanTabState wipesState = (ScanTabState) wipesTabState.f();
        boolean visible = position == 0 && isTypeTab(diaperState) || position == 1 && isTypeTab(wipesState);
        manualEntryVisible.q(visible);
    }

    public boolean isPagerFlowEnabled() {
        return scanLayoutProvider.isPagerFlowEnabled();
    }

    public void enablePinCodeHelpIfNeeded() {
        if (isPinCodeMarket() && Boolean.FALSE.equals(preferences.isPinCodeHelpEnabled())) {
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

    public ScanSuccessPromoType getPromoType() {
        return promoType;
    }

    public EdgeDetectionVariant getEdgeDetectionVariant() {
        return scanLayoutProvider.getEdgeDetectionVariant();
    }

    public int getImageCompressionQuality() {
        return abbyyConfig.getConfig().getImageUploadCompressionQualityAndroid();
    }

    public boolean isRetentionVariant() {
        return getScanSuccessConfiguration().isRetentionVariant();
    }

    /**
     * Nothing is sent without a scan error type. For invalid codes the CTA is "ok_try_again" on
     * manual entry and "ok_got_it" on camera.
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

    public MediatorLiveData scan(Map data, byte[] bitmapBytes, ScanImageData imageData, String productLocale) {
        MediatorLiveData scanCodeResponse = new MediatorLiveData();
        scanCodeResponse.addSource(pgRepository.scan(data, isQueuedScanEnabled()),
                given -> onScanResponse(scanCodeResponse, data, bitmapBytes, imageData, productLocale,
                        (ApiResponse) given));
        return scanCodeResponse;
    }

    public void setIconCoinText(TranslationTextView txt, String text, int end) {
        iconTextHelper.setTextWithIcon(txt, text, "[ICON_COIN]", 2131231088, IconAlignment.CENTER_MULTI_LINE, 0, end,
                com.pg.clubpampers.android.pl.R.dimen.small_extra_large_text_size);
    }

    public boolean isPopUpResultMode() {
        return resultDisplayMode == ScanResultDisplayMode.POP_UP;
    }

    public void trackOcrTipsShown() {
        analytics.trackOcrTipsShown();
    }

    /**
     * Ignores the requested class and always builds a ScanningViewModel, so it must be used only
     * for this type.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final ScanningViewModelDependencies dependencies;

        @Inject
        public Factory(ScanningViewModelDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ViewModel create(Class modelClass) {
            return new ScanningViewModel(dependencies);
        }
    }
}
