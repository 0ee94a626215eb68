/*
 * Gathers the scanning, receipt, QR, offer, cashback, translation and configuration collaborators
 * into one object, built by a dependency injector through the javax.inject constructor, so a view
 * model can take this single holder instead of each piece. Data moves one way: the injector
 * resolves each constructor parameter by its type, the constructor copies every reference into a
 * field, and the getters return those same references. There is no logic here and no state beyond
 * the held references. The only order the code needs is construction before any getter call.
 */
package com.evriren.pgapp.pgapplication.viewmodels;

import com.evriren.pgapp.api.bereinvention.provider.AlwaysOnScanBeConfigProvider;
import com.evriren.pgapp.api.firebase.AzureApiTokenProvider;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.utilities.NetworkUtils;
import com.evriren.pgapp.common.EnvironmentConfigImpl;
import com.evriren.pgapp.common.RegionChecker;
import com.evriren.pgapp.common.utilities.AppExecutors;
import com.evriren.pgapp.common.utilities.DeviceInfo;
import com.evriren.pgapp.common.utilities.ImageUtils;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.productcode.AbbyyProductCodeRules;
import com.evriren.pgapp.pgapplication.productcode.QrProductCodeRules;
import com.evriren.pgapp.pgapplication.scanning.PinScanner;
import com.evriren.pgapp.pgapplication.scanning.ScanStateHolder;
import com.evriren.pgapp.pgapplication.scanning.mlkit.BarcodeScanner;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackQuarterFormatter;
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferPreferences;
import com.evriren.pgapp.pgapplication.ui.cashback.offer.SocialOfferCardsProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackInfoHelper;
import com.evriren.pgapp.pgapplication.ui.common.AccessibilityAnnouncer;
import com.evriren.pgapp.pgapplication.ui.donation.configs.DonationConfigLoader;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper;
import com.evriren.pgapp.pgapplication.ui.newscansuccessscreen.ScanSuccessAnalytics;
import com.evriren.pgapp.pgapplication.ui.offers.OffersScreenConfigProvider;
import com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFAConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.qrscanning.QRScanResult;
import com.evriren.pgapp.pgapplication.ui.qrscanning.ScanResponseMapper;
import com.evriren.pgapp.pgapplication.ui.qrscanning.configs.QRScanFlowConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptUrisHolder;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ScanModuleConfigProvider;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanningLayouts;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ScanSuccessChecker;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider;
import com.evriren.pgapp.pgapplication.ui.referral.config.ReferralConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningEnabledState;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningStateViewModel;
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanGuideRepository;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.SizeBonusCardProvider;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.SizeChangeConfigProvider;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessFragmentFactory;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression.TierProgressionFragmentFactory;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider;
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.evriren.pgapp.pgapplication.utilities.FlowableProvider;
import com.evriren.pgapp.pgapplication.utilities.ImageLoader;
import com.evriren.pgapp.pgapplication.utilities.SpannableTextFormatter;
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.AnalyticsTracker;
import com.pg.api.service.ProfileService;

import javax.inject.Inject;

/**
 * Injected holder of the dependencies that the view models use.
 */
public class ScanViewModelDependencies {
	/**
	 * Every field is written once, in the constructor, and read only by its getter. The class has
	 * no setters, so the set of dependencies is fixed for the life of the holder.
	 */
	private final PgRepository repository;
	private final AnalyticsTracker analyticsTracker;
	private final AppPreferences preferences;
	private ScanGuideRepository scanModel;
	private final PgFirebaseRemoteConfigs remoteConfigs;
	private final EnvironmentConfigImpl commonConfig;
	private final NetworkUtils networkUtils;
	private final FlowableProvider dataHelper;
	private final CacheFileStore sessionStore;
	private final ImageLoader imageLoader;
	private final ReceiptUrisHolder receiptScanner;
	private final ReceiptScanningLayouts newFlowController;
	/**
	 * Field names here often do not follow their types: this SplashState is named uiHelper and
	 * comes back from getUiHelper. When adding or using a dependency, go by the declared type and
	 * its matching getter, not by the field name.
	 */
	private final SplashState uiHelper;
	private final ProfileService serviceClient;
	private final PinScanner scanner;
	/**
	 * qrScanHelper holds a QRScanResult and qrCodeHelper, a few lines below, holds a
	 * ScanResponseMapper; getQrScanHelper and getQrCodeHelper return them in that pairing.
	 */
	private final QRScanResult qrScanHelper;
	private final CashBackConfigLoader cashbackConfig;
	private final CashBackInfoHelper redeemSuccessConfig;
	private final ScanResponseMapper qrCodeHelper;
	private final ReferralConfigurationProvider referralConfig;
	private final AccessibilityAnnouncer commonUiHelper;
	private final TranslationStore translator;
	private final GiftingTShirtConfigProvider tshirtGiftConfig;
	private final DeviceInfoProvider formatter;
	private final DonationConfigLoader donationConfig;
	private final CashBackBalanceProvider cashbackHelper;
	private final CashBackQuarterFormatter cashbackState;
	private final TwoFAConfigurationProvider phoneChangeConfig;
	/**
	 * abbyyScanner is typed AbbyySdkConfigProvider, and getAbbyyScanner returns that type.
	 */
	private final AbbyySdkConfigProvider abbyyScanner;
	private final ScanStateHolder scanHelper;
	private final BarcodeScanner mlKitScanner;
	private final DeepLinkFlowData deepLinkHandler;
	private final AzureApiTokenProvider tokenProvider;
	private final AbbyyProductCodeRules productCodeHelper;
	private final ScanModuleConfigProvider receiptScanState;
	/**
	 * The same naming caution applies here: commonHelper is an ImageUtils and commonUtils is an
	 * AppExecutors, read through getCommonHelper and getCommonUtils respectively.
	 */
	private final ImageUtils commonHelper;
	private final AppExecutors commonUtils;
	private final QRScanFlowConfigurationProvider qrScanConfig;
	private final QrProductCodeRules productCodeConfig;
	/**
	 * logger is typed RegionChecker and is returned by getLogger; this class does no logging with
	 * it.
	 */
	private final RegionChecker logger;
	private final TextHighlighter scanUtils;
	private final ScanSuccessChecker receiptSuccessHelper;
	private final SocialOfferCardsProvider offerHelper;
	/**
	 * This field is returned by getOfferState, whose name does not match it, so search by type
	 * when tracing its users.
	 */
	private final OfferCardExtractor offerCardExtractor;
	private final ScanSuccessFragmentFactory scanSuccessHelper;
	/**
	 * Two classes named SpannableTextFormatter are used here. This one, from the ui.redemption
	 * package, is written fully qualified because the imported simple name already refers to the
	 * utilities class held in scanFormatter.
	 */
	private final com.evriren.pgapp.pgapplication.ui.redemption.SpannableTextFormatter redemptionHelper;
	private final ScanningStateViewModel scanController;
	private final SizeBonusCardProvider scanSizeHelper;
	private final ValueRevolutionCacheHelper valueRevolutionCache;
	private final TierProgressionFragmentFactory tierProgressionHelper;
	/**
	 * This is the imported utilities SpannableTextFormatter, distinct from the redemption one
	 * above; the injector tells the two apart by their full type names.
	 */
	private final SpannableTextFormatter scanFormatter;
	private final OffersScreenConfigProvider offersHelper;
	private final OfferPreferences offerConfig;
	private final SizeChangeConfigProvider scanSizeConfig;
	private final ScanSuccessAnalytics newScanSuccessHelper;
	private final ScanSuccessConfigProvider receiptSuccessConfig;
	private final ScanningEnabledState scanBeHelper;
	private final AlwaysOnScanBeConfigProvider alwaysOnScanConfig;

	@Inject
	public ScanViewModelDependencies(PgRepository repository,
									 AnalyticsTracker analyticsTracker,
									 AppPreferences preferences,
									 ScanGuideRepository scanModel,
									 PgFirebaseRemoteConfigs remoteConfigs,
									 EnvironmentConfigImpl commonConfig,
									 NetworkUtils networkUtils,
									 FlowableProvider dataHelper,
									 CacheFileStore sessionStore,
									 ImageLoader imageLoader,
									 ReceiptUrisHolder receiptScanner,
									 ReceiptScanningLayouts newFlowController,
									 SplashState uiHelper,
									 ProfileService serviceClient,
									 PinScanner scanner,
									 QRScanResult qrScanHelper,
									 CashBackConfigLoader cashbackConfig,
									 CashBackInfoHelper redeemSuccessConfig,
									 ScanResponseMapper qrCodeHelper,
									 ReferralConfigurationProvider referralConfig,
									 AccessibilityAnnouncer commonUiHelper,
									 TranslationStore translator,
									 GiftingTShirtConfigProvider tshirtGiftConfig,
									 DeviceInfo commonUtils,
									 DeviceInfoProvider formatter,
									 DonationConfigLoader donationConfig,
									 CashBackBalanceProvider cashbackHelper,
									 CashBackQuarterFormatter cashbackState,
									 TwoFAConfigurationProvider phoneChangeConfig,
									 AbbyySdkConfigProvider abbyyScanner,
									 ScanStateHolder scanHelper,
									 BarcodeScanner mlKitScanner,
									 DeepLinkFlowData deepLinkHandler,
									 AzureApiTokenProvider tokenProvider,
									 AbbyyProductCodeRules productCodeHelper,
									 ScanModuleConfigProvider receiptScanState,
									 ImageUtils commonHelper,
									 AppExecutors commonUtils2,
									 QRScanFlowConfigurationProvider qrScanConfig,
									 QrProductCodeRules productCodeConfig,
									 RegionChecker logger,
									 TextHighlighter scanUtils,
									 ScanSuccessChecker receiptSuccessHelper,
									 SocialOfferCardsProvider offerHelper,
									 ScanSuccessFragmentFactory scanSuccessHelper,
									 com.evriren.pgapp.pgapplication.ui.redemption.SpannableTextFormatter redemptionHelper,
									 SizeBonusCardProvider scanSizeHelper,
									 ScanningStateViewModel scanController,
									 OfferCardExtractor offerCardExtractor,
									 ValueRevolutionCacheHelper valueRevolutionCache,
									 TierProgressionFragmentFactory tierProgressionHelper,
									 SpannableTextFormatter scanFormatter,
									 OffersScreenConfigProvider offersHelper,
									 OfferPreferences offerConfig,
									 SizeChangeConfigProvider scanSizeConfig,
									 ScanSuccessAnalytics newScanSuccessHelper,
									 ScanSuccessConfigProvider receiptSuccessConfig,
									 ScanningEnabledState scanBeHelper,
									 AlwaysOnScanBeConfigProvider alwaysOnScanConfig) {
		// Assignments go by name, so the parameter order has no effect on which field gets which
		// argument. That order differs from the field order, for example scanSizeHelper against
		// scanController, or offerCardExtractor. A direct caller, such as a test, must still pass
		// arguments in parameter order.
		this.repository = repository;
		this.analyticsTracker = analyticsTracker;
		this.preferences = preferences;
		this.scanModel = scanModel;
		this.remoteConfigs = remoteConfigs;
		this.commonConfig = commonConfig;
		this.networkUtils = networkUtils;
		this.dataHelper = dataHelper;
		this.sessionStore = sessionStore;
		this.imageLoader = imageLoader;
		this.receiptScanner = receiptScanner;
		this.newFlowController = newFlowController;
		this.uiHelper = uiHelper;
		this.serviceClient = serviceClient;
		this.scanner = scanner;
		this.qrScanHelper = qrScanHelper;
		this.cashbackConfig = cashbackConfig;
		this.redeemSuccessConfig = redeemSuccessConfig;
		this.qrCodeHelper = qrCodeHelper;
		this.referralConfig = referralConfig;
		this.commonUiHelper = commonUiHelper;
		this.translator = translator;
		this.tshirtGiftConfig = tshirtGiftConfig;
		this.formatter = formatter;
		this.donationConfig = donationConfig;
		this.cashbackHelper = cashbackHelper;
		this.cashbackState = cashbackState;
		this.phoneChangeConfig = phoneChangeConfig;
		this.abbyyScanner = abbyyScanner;
		this.scanHelper = scanHelper;
		this.mlKitScanner = mlKitScanner;
		this.deepLinkHandler = deepLinkHandler;
		this.tokenProvider = tokenProvider;
		this.productCodeHelper = productCodeHelper;
		this.receiptScanState = receiptScanState;
		this.commonHelper = commonHelper;
		// The field commonUtils takes the AppExecutors argument commonUtils2, which is what
		// getCommonUtils returns.
		this.commonUtils = commonUtils2;
		this.qrScanConfig = qrScanConfig;
		this.productCodeConfig = productCodeConfig;
		this.logger = logger;
		this.scanUtils = scanUtils;
		this.receiptSuccessHelper = receiptSuccessHelper;
		this.offerHelper = offerHelper;
		this.offerCardExtractor = offerCardExtractor;
		this.scanSuccessHelper = scanSuccessHelper;
		this.redemptionHelper = redemptionHelper;
		this.scanController = scanController;
		this.scanSizeHelper = scanSizeHelper;
		this.valueRevolutionCache = valueRevolutionCache;
		this.tierProgressionHelper = tierProgressionHelper;
		this.scanFormatter = scanFormatter;
		this.offersHelper = offersHelper;
		this.offerConfig = offerConfig;
		this.scanSizeConfig = scanSizeConfig;
		this.newScanSuccessHelper = newScanSuccessHelper;
		this.receiptSuccessConfig = receiptSuccessConfig;
		this.scanBeHelper = scanBeHelper;
		this.alwaysOnScanConfig = alwaysOnScanConfig;
	}

	/**
	 * Getters return the very instance the constructor received, with no copy. Every caller of the
	 * same holder therefore shares one object per dependency, and any state inside that object is
	 * shared too.
	 */
	public SizeBonusCardProvider getScanSizeHelper() {
		return scanSizeHelper;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	public TextHighlighter getScanUtils() {
		return scanUtils;
	}

	public NetworkUtils getNetworkUtils() {
		return networkUtils;
	}

	public ScanSuccessAnalytics getNewScanSuccessHelper() {
		return newScanSuccessHelper;
	}

	public CashBackQuarterFormatter getCashbackState() {
		return cashbackState;
	}

	public SocialOfferCardsProvider getOfferHelper() {
		return offerHelper;
	}

	public OfferPreferences getOfferConfig() {
		return offerConfig;
	}

	public OffersScreenConfigProvider getOffersHelper() {
		return offersHelper;
	}

	public PgFirebaseRemoteConfigs getRemoteConfigs() {
		return remoteConfigs;
	}

	public AppPreferences getPreferences() {
		return preferences;
	}

	public ScanningStateViewModel getScanController() {
		return scanController;
	}

	public ProfileService getServiceClient() {
		return serviceClient;
	}

	public QrProductCodeRules getProductCodeConfig() {
		return productCodeConfig;
	}

	public QRScanFlowConfigurationProvider getQrScanConfig() {
		return qrScanConfig;
	}

	public QRScanResult getQrScanHelper() {
		return qrScanHelper;
	}

	public ScanResponseMapper getQrCodeHelper() {
		return qrCodeHelper;
	}

	public ReferralConfigurationProvider getReferralConfig() {
		return referralConfig;
	}

	public PgRepository getRepository() {
		return repository;
	}

	public ScanModuleConfigProvider getReceiptScanState() {
		return receiptScanState;
	}

	public ScanSuccessChecker getReceiptSuccessHelper() {
		return receiptSuccessHelper;
	}

	public ScanSuccessConfigProvider getReceiptSuccessConfig() {
		return receiptSuccessConfig;
	}

	public TierProgressionFragmentFactory getTierProgressionHelper() {
		return tierProgressionHelper;
	}

	public ReceiptScanningLayouts getNewFlowController() {
		return newFlowController;
	}

	public ScanningEnabledState getScanBeHelper() {
		return scanBeHelper;
	}

	public FlowableProvider getDataHelper() {
		return dataHelper;
	}

	public AbbyyProductCodeRules getProductCodeHelper() {
		return productCodeHelper;
	}

	public AnalyticsTracker getAnalyticsTracker() {
		return analyticsTracker;
	}

	public AbbyySdkConfigProvider getAbbyyScanner() {
		return abbyyScanner;
	}

	public SizeChangeConfigProvider getScanSizeConfig() {
		return scanSizeConfig;
	}

	public AccessibilityAnnouncer getCommonUiHelper() {
		return commonUiHelper;
	}

	public SpannableTextFormatter getScanFormatter() {
		return scanFormatter;
	}

	public AlwaysOnScanBeConfigProvider getAlwaysOnScanConfig() {
		return alwaysOnScanConfig;
	}

	public TranslationStore getTranslator() {
		return translator;
	}

	/**
	 * Returns the DeviceInfoProvider injected as formatter, whatever the getter name suggests.
	 */
	public DeviceInfoProvider getFormatter() {
		return formatter;
	}

	public TwoFAConfigurationProvider getPhoneChangeConfig() {
		return phoneChangeConfig;
	}

	public AppExecutors getCommonUtils() {
		return commonUtils;
	}

	public ValueRevolutionCacheHelper getValueRevolutionCache() {
		return valueRevolutionCache;
	}

	public AzureApiTokenProvider getTokenProvider() {
		return tokenProvider;
	}

	public BarcodeScanner getMlKitScanner() {
		return mlKitScanner;
	}

	public ImageUtils getCommonHelper() {
		return commonHelper;
	}

	public ScanSuccessFragmentFactory getScanSuccessHelper() {
		return scanSuccessHelper;
	}

	public CashBackBalanceProvider getCashbackHelper() {
		return cashbackHelper;
	}

	/**
	 * This getter is package-private, so only classes in the viewmodels package can reach the
	 * CashBackConfigLoader through this holder. Other callers need it injected themselves.
	 */
	CashBackConfigLoader getCashbackConfig() {
		return cashbackConfig;
	}

	/**
	 * The name says offer state, but the value is the OfferCardExtractor stored in
	 * offerCardExtractor.
	 */
	public OfferCardExtractor getOfferState() {
		return offerCardExtractor;
	}

	/**
	 * This getter is package-private like getCashbackConfig, and returns the CashBackInfoHelper
	 * stored as redeemSuccessConfig.
	 */
	CashBackInfoHelper getRedeemSuccessConfig() {
		return redeemSuccessConfig;
	}

	/**
	 * scanModel is the one field not declared final, yet nothing in this class assigns it after
	 * construction, so this returns the constructor's argument.
	 */
	public ScanGuideRepository getScanModel() {
		return scanModel;
	}

	public PinScanner getScanner() {
		return scanner;
	}

	public ScanStateHolder getScanHelper() {
		return scanHelper;
	}

	public EnvironmentConfigImpl getCommonConfig() {
		return commonConfig;
	}

	public DeepLinkFlowData getDeepLinkHandler() {
		return deepLinkHandler;
	}

	public DonationConfigLoader getDonationConfig() {
		return donationConfig;
	}

	/**
	 * Returns the RegionChecker stored as logger; code needing region checks from this holder uses
	 * this getter.
	 */
	public RegionChecker getLogger() {
		return logger;
	}

	public CacheFileStore getSessionStore() {
		return sessionStore;
	}

	public ReceiptUrisHolder getReceiptScanner() {
		return receiptScanner;
	}

	/**
	 * The return type is written in full to tell it apart from the imported utilities
	 * SpannableTextFormatter returned by getScanFormatter.
	 */
	public com.evriren.pgapp.pgapplication.ui.redemption.SpannableTextFormatter getRedemptionHelper() {
		return redemptionHelper;
	}

	public GiftingTShirtConfigProvider getTshirtGiftConfig() {
		return tshirtGiftConfig;
	}

	public SplashState getUiHelper() {
		return uiHelper;
	}
}
