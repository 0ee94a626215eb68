/*
 * Backs the reward redemption screens. It keeps the selected reward, order, size, retailer and
 * shipping address in the injected stores, and it checks the address form against the configured
 * field rules. It also runs the redeem, history, postal-code and order calls through the
 * repository and sends analytics events. Most checkout state lives in catalogueStateFlowData and
 * redemptionFlowData, not in this class, so a value one screen sets is read back by another screen
 * through the same store. Redeem responses flow from repository LiveData into
 * redeemResultLiveData. Redemption history is reloaded through mediatorLiveData until coupons
 * carry their codes, and RedemptionViewModelFactory at the end builds the instance.
 */
package com.evriren.pgapp.pgapplication.viewmodels

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.evriren.pgapp.account.PgAccountManager
import com.evriren.pgapp.api.bereinvention.endpoints.CatalogueEndpoint
import com.evriren.pgapp.api.models.CouponsRedemptionConfiguration
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.models.RedemptionHistory
import com.evriren.pgapp.api.models.RedemptionLimits
import com.evriren.pgapp.api.models.Reward
import com.evriren.pgapp.api.models.ShippingAddress
import com.evriren.pgapp.api.models.coupon.UpdateOrderRequest
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.api.models.reward.CatalogueRewardSize
import com.evriren.pgapp.api.models.reward.isCashback
import com.evriren.pgapp.api.models.reward.isPaperCoupon
import com.evriren.pgapp.api.models.reward.isSweepstakes
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.CatalogueUpdateCouponStatusRequest
import com.evriren.pgapp.api.requests.RestrictedPostalCodeRequest
import com.evriren.pgapp.api.responses.CatalogueOrder
import com.evriren.pgapp.api.responses.CatalogueOrderCashOutType
import com.evriren.pgapp.api.responses.CatalogueRewardHistory
import com.evriren.pgapp.api.responses.CouponTimerStatus
import com.evriren.pgapp.api.responses.RedemptionHistoryResponse
import com.evriren.pgapp.api.responses.isCashOut
import com.evriren.pgapp.api.responses.isDigitalCoupon
import com.evriren.pgapp.api.responses.isDigitalCouponExpired
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.EnvironmentConfig
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.locale.LocaleResolver
import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.market.MarketFeatureFlags
import com.evriren.pgapp.pgapplication.okta.OktaAuthManager
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.RewardsBannerConfigProvider
import com.evriren.pgapp.pgapplication.ui.ScreenshotPreventionConfigProvider
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.profile.RedemptionHistoryFragment
import com.evriren.pgapp.pgapplication.ui.redemption.RedemptionCouponsRepository
import com.evriren.pgapp.pgapplication.ui.redemption.RedemptionStore
import com.evriren.pgapp.pgapplication.ui.redemption.RewardRedemptionLauncher
import com.evriren.pgapp.pgapplication.ui.redemption.SpannableTextFormatter
import com.evriren.pgapp.pgapplication.ui.redemption.UnlockRewardConfigProvider
import com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper.RedemptionCacheHelper
import com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueCheckoutStore
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueAvailabilityFormatter
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueOrderDetailsMapper
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRequestBuilder
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueSummaryFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulOrderDetailsItemDTO
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulOrderItemDTO
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRedemptionSuccessItemDTO
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRewardFraudPreventionDTO
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.DeliveryAddressValidator
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionContentMapper
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.HomeBasedNavigation
import com.evriren.pgapp.api.models.reward.RewardsItem
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionErrorMapper
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionSuccessFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerItemMapper
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerListItem
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardItemMapper
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardOrderDetailsFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardTextFormatter
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsFilter
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ShippingAddressFormatter
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ShippingSection
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ShippingTextProvider
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.StateListProvider
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.isStore
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.unlockedgiftselector.UnlockedGiftSelectorFragment
import com.evriren.pgapp.pgapplication.ui.redemption.zerocoupon.FreeRewardCoupon
import com.evriren.pgapp.pgapplication.ui.transactionhistory.HistoryScannedCodeConfigProvider
import com.evriren.pgapp.pgapplication.utilities.DateFormatter
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.isNotNullOrEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.takeIfTrue
import com.evriren.pgapp.pgapplication.utilities.FormValidator.ValidationResult
import com.evriren.pgapp.preferences.AppPreferences
import com.evriren.pgapp.translation.TranslationLocaleProvider
import com.pg.analytics.EventPropertyMap
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.ScreenNameMissing
import com.pg.analytics.Titled
import com.pg.analytics.rewardscontenful.RewardsContentfulItem
import com.pg.api.model.utilities.DateUtils
import com.pg.api.service.ProfileService
import com.pg.daos.CustomErrorDialogDTO
import com.pg.daos.redemption.CatalogueConfiguration
import com.pg.daos.redemption.CatalogueRedeemAnalytics
import com.pg.daos.redemption.CurrencyType
import com.pg.daos.redemption.FieldsOrder
import com.pg.daos.redemption.RestrictedPostalCodeResponse
import com.pg.daos.redemption.ShippingDetails
import com.pg.daos.redemption.State
import com.pg.daos.redemption.StreetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * The constructor receives every collaborator by position from RedemptionViewModelFactory.create,
 * so adding, removing or reordering a parameter means changing that call in the same way.
 */
class RedemptionViewModel(
    private val repository: PgRepository,
    private val pgPreferences: AppPreferences,
    private val translationLocaleProvider: TranslationLocaleProvider,
    private val segmentApiManager: AnalyticsTracker,
    private val abTestingManager: AbTestingConfig,
    val configuration: EnvironmentConfig,
    private val marketDecommissionManager: MarketFeatureFlags,
    private val remoteConfigs: PgFirebaseRemoteConfigs,
    private val redemptionFlowData: RedemptionStore,
    private val globalData: SplashState,
    private val redemptionNavigationProvider: RewardRedemptionLauncher,
    private val translationManager: TranslationStore,
    private val historyScannedCodeConfigurationProvider: HistoryScannedCodeConfigProvider,
    private val freeCouponRewardRedemptionProvider: RedemptionCouponsRepository,
    private val displayDateUtils: DateFormatter,
    private val freeRewardSpanTextProvider: SpannableTextFormatter,
    private val rewardCatalogSizeSelectorSpanTextProvider: RewardTextFormatter,
    private val profileService: ProfileService,
    private val apiUtils: DeviceInfoProvider,
    private val catalogueConfigurationProvider: CatalogueConfigurationProvider,
    private val catalogueStateFlowData: CatalogueCheckoutStore,
    private val redeemRequestProvider: CatalogueRequestBuilder,
    private val catalogValidationProvider: DeliveryAddressValidator,
    private val redemptionErrorDialogProvider: RedemptionErrorMapper,
    private val catalogueOrderDetailsItemProvider: CatalogueOrderDetailsMapper,
    private val catalogueOrderItemProvider: RewardItemMapper,
    private val screenshotPreventionConfigurationProvider: ScreenshotPreventionConfigProvider,
    private val rewardsCatalogueFilterHelper: RewardsFilter,
    private val stateListProvider: StateListProvider,
    private val catalogueOrderSummaryAddressFormattingProvider: ShippingAddressFormatter,
    private val shippingSectionTranslationHelper: ShippingTextProvider,
    private val contentfulRetailerSelectionDataProvider: RetailerItemMapper,
    private val redemptionSuccessContentfulItemProvider: RedemptionContentMapper,
    private val bannerConfigurationProvider: RewardsBannerConfigProvider,
    private val unlockRewardsConfigurationProvider: UnlockRewardConfigProvider,
    private val oktaManager: OktaAuthManager,
    private val pgAccountManager: PgAccountManager,
    private val rewardAvailabilityDateBannerProvider: CatalogueAvailabilityFormatter,
    private val redemptionCacheHelper: RedemptionCacheHelper,
) : ViewModel() {

    companion object {}

    // Counts the history reloads started by retryRedemptionHistoryIfNeeded.
    // isBelowOrderApiMaxLimit compares it with orderApiMaxLimit, and only resetOrderApiCallCount
    // sets it back to zero.
    private var orderApiCallCount = 0

    // Reads through to the shared checkout store, so the value written by setRewardFlagTwo through
    // any holder of that store is seen here.
    val shouldReloadMyRewardsSection: Boolean
        get() = catalogueStateFlowData.shouldReloadMyRewardsSection

    // A plain character count. A maxLength of 0 accepts only the empty string, and a negative
    // limit rejects every value.
    private fun isWithinMaxLength(value: String, maxLength: Int): Boolean {
        return value.length <= maxLength
    }

    // Progress value supplied by the screen. History reloads start only once it reaches 75.
    private var progressPercent: Int = 0

    // Each update re-checks whether a history reload is due, so raising the value to 75 or more
    // can itself start refreshRedemptionHistory.
    fun setProgressPercent(value: Int) {
        progressPercent = value
        retryRedemptionHistoryIfNeeded()
    }

    // Must be assigned before it is first read, or lateinit throws
    // UninitializedPropertyAccessException.
    lateinit var fraudPreventionDTO: ContentfulRewardFraudPreventionDTO

    // When true, the coupon-activation analytics keys switch to their 'another' variants, so
    // activate_coupon_now becomes activate_another_coupon_now.
    var hasActivatedCoupon: Boolean = false

    // The redemption screen last resumed; the success screen sets itself on every resume.
    var activeFragment: Titled? = null
        private set

    fun setActiveFragment(fragment: Titled) {
        activeFragment = fragment
    }

    val shouldSetDigitalFlag: Boolean
        get() = catalogueStateFlowData.isUjOptimizationUrlFlow

    fun setUjOptimizationUrlFlow(value: Boolean) {
        catalogueStateFlowData.isUjOptimizationUrlFlow = value
    }

    var onCouponCallback: ((Any?) -> Unit)? = null

    var onErrorCallback: ((Any?) -> Unit)? = null

    val countryCode: String get() = configuration.defaultCountryCode

    var onDismissAction: (() -> Unit)? = null
    // Guard for startRedeem. Once it is true, further startRedeem calls do nothing until
    // setRedeemStarted(false) clears it.
    private var redeemStarted = false

    fun setRedeemStarted(started: Boolean) {
        redeemStarted = started
    }

    // Fetched again from the coupons repository on every access. isBelowOrderApiMaxLimit needs it
    // to be non-null.
    val couponsRedemptionConfiguration: CouponsRedemptionConfiguration?
        get() = freeCouponRewardRedemptionProvider.getCouponsRedemptionConfiguration()

    // Holds the history last passed to setRedemptionHistory. Retry decisions look at this list,
    // not at the orders in the latest response.
    private var redemptionHistoryList = arrayListOf<RedemptionHistory>()

    fun validateStateInput(state: String): ValidationResult {
        return catalogValidationProvider.validateState(state)
    }

    // Writes the same shouldReloadMyRewardsSection field that the shouldReloadMyRewardsSection
    // property reads.
    fun setRewardFlagTwo(value : Boolean){
        catalogueStateFlowData.shouldReloadMyRewardsSection = value
    }

    // Holds the coroutine launched by startRedeem, and each new start replaces it.
    private var redeemJob: Job? = null
    // Receives the history list once a reload returns orders that differ from the stored list and
    // have no codeless redemptions left.
    val redemptionHistoryLiveData: SingleLiveEvent<Any> = SingleLiveEvent()
    // Collects each history LiveData added by refreshRedemptionHistory. MediatorLiveData forwards
    // to its sources only while it has an active observer, so the source callbacks run only while
    // a screen observes it.
    val mediatorLiveData: MediatorLiveData<Any> = MediatorLiveData()

    // Takes the profile's saved address when the view model is built, and later changes arrive
    // only through saveShippingAddress. When it is null, isShippingAddressInvalid returns false
    // but isShippingAddressIncomplete returns true.
    var shippingAddress: ShippingAddress? = globalData.getProfile()?.shippingAddress
        private set

    // Also passes the address to the summary formatter, so formattedAddress shows the new value.
    fun saveShippingAddress(address: ShippingAddress) {
        shippingAddress = address
        catalogueOrderSummaryAddressFormattingProvider.updateAddress(address)
    }

    val mutableRedeemAnalytics: CatalogueRedeemAnalytics?
        get() = catalogueStateFlowData.catalogueRedeemAnalytics

    fun setRedeemAnalytics(analytics: CatalogueRedeemAnalytics?) {
        catalogueStateFlowData.catalogueRedeemAnalytics = analytics
    }

     // Removes every zipCodeCharacter, then puts the separator back through the validator only
     // when zipCodePosition is above 0. Last, it upper-cases with Locale.ROOT when
     // auto-capitalisation is configured. For example, with position 0 and auto-capitalisation on,
     // 'k1a0b1' gets no separator and becomes 'K1A0B1'.
     fun formatEnteredCode(enteredCode: String) : String {
        val removedFilterCode = enteredCode.filterZipChar()
        val finalCode =
            if (zipCodePosition > 0) removedFilterCode.insertSeparator() else removedFilterCode
        return if (isZipCodeAutoCapitalized) finalCode.uppercase(Locale.ROOT) else finalCode
    }

     // Appends '&rewardId=' and the id when rewardId passes isNonEmpty, and a null text counts as
     // empty. For example, 'screen=a' with id '42' gives 'screen=a&rewardId=42'. The builder ends
     // as a plain String, so no spans are kept.
     fun appendRewardId(text: String?, rewardId: String? = null): String {
        val builder = SpannableStringBuilder()
        builder.append(text ?: "")
        if (rewardId.isNonEmpty()) {
            builder.append("&rewardId=$rewardId")
        }
        return SpannedString(builder).toString()
    }

    // Removes every occurrence of the separator, not only the one at zipCodePosition.
    private fun String.filterZipChar() = replace(zipCodeCharacter, "")
    // Passes the configured position, separator and maximum length, so callers never supply them.
    private fun String.insertSeparator(): String {
        return catalogValidationProvider.insertSeparator(
            this,
            zipCodePosition,
            zipCodeCharacter,
            zipCodeMaxLength
        )
    }

    fun getSelectedSize(): CatalogueRewardSize? {
        return catalogueStateFlowData.catalogueRewardSize
    }

    fun setSelectedSize(catalogueRewardSize: CatalogueRewardSize) {
        catalogueStateFlowData.catalogueRewardSize = catalogueRewardSize
    }

    // Reads shouldHideUnlockRewardSection from the checkout store, and setCouponFlagState writes
    // the same field.
    fun getCouponFlagState(): Boolean {
        return catalogueStateFlowData.shouldHideUnlockRewardSection
    }

    fun setCouponFlagState(value: Boolean) {
        catalogueStateFlowData.shouldHideUnlockRewardSection = value
    }

    // Subtracts the selected reward's price from the balance. A balance of 500.0 and a price of
    // 120.0 give 380.0, and with no reward selected the price counts as 0.0. The result can be
    // negative.
    fun getRemainingBalance(): Double {
        return userBalance - getRewardPrice()
    }

    // Reads the current value of the profile LiveData without observing it. If the profile has not
    // loaded yet, or any step is null, the balance is 0.0.
    val userBalance: Double
        get() = profileService.loadProfiles(true).value?.profile?.userBalance ?: 0.0

    val currencySymbol : String get() = catalogueConfigurationProvider.getCurrencySymbol()
    val dateFormat : String get() = catalogueConfigurationProvider.getDateFormat()

    // The selected retailer lives in the checkout store and stays null until setSelectedRetailer
    // is called.
    val selectedRetailer: RetailerListItem? get() = catalogueStateFlowData.selectedRetailer

    fun setSelectedRetailer(selectedRetailer: RetailerListItem) {
        catalogueStateFlowData.selectedRetailer = selectedRetailer
    }

    // Display items that setCatalogueOrders builds from catalogueOrders. The two lists are always
    // replaced together, in the same order.
    var orderSummaries: ArrayList<ContentfulOrderItemDTO> = arrayListOf()
        private set
    var catalogueOrders: List<CatalogueOrder> = emptyList()
        private set
    // When this list is not empty, filterRewards and filterCoupons pass true as the selection
    // argument through hasSelectedItems.
    var selectedItemList: List<Any> = arrayListOf()

    // Stored as currentCatalogueTabItem in the checkout store. trackCatalogueTabCta treats the
    // value 0 as a special case.
    var cartSize: Int
        get() = catalogueStateFlowData.currentCatalogueTabItem
        set(value) { catalogueStateFlowData.currentCatalogueTabItem = value }

    // Gives the sweepstakes text when a sweepstakes reward is selected. Any other reward, or no
    // reward at all, gives the e-coupon text.
    val summaryMessage: String
        get() = if (isSweepstakesRewardSelected()) {
            translationManager.getTranslatedText("catalogue_summary_sweepstakes_message")
        } else {
            translationManager.getTranslatedText("catalogue_summary_ecoupon_message")
        }

    private fun isSweepstakesRewardSelected(): Boolean {
        val reward = catalogueStateFlowData.catalogueReward
        return reward != null && reward.isSweepstakes()
    }

    // Chooses the bold placeholder by the same rule as summaryMessage.
    val summaryMessageBold: String
        get() = when {
            isSweepstakesRewardSelected() -> {
                translationManager.getTranslatedText("catalogue_summary_sweepstakes_message_bold_placeholder")
            }

            else -> {
                translationManager.getTranslatedText("catalogue_summary_ecoupon_message_bold_placeholder")
            }
        }

    // Starts at -1, which is not a valid list index.
    var selectedIndex: Int = -1

    // Builds one entry per shipping field with its configured order, then sorts them by orderId
    // from lowest to highest. The sort is stable, so fields with the same order keep the sequence
    // listed here. For example, zipCodeOrder 1 and firstNameOrder 2 put zip before firstName. The
    // list is rebuilt on every read.
    val shippingFieldsOrder: List<FieldsOrder>
        get() {
            return getCatalogueConfiguration().shippingDetails.run {
                listOfNotNull(
                    FieldsOrder("firstName", firstNameOrder),
                    FieldsOrder("lastName", lastNameOrder),
                    FieldsOrder("streetAddress", streetAddressOrder),
                    FieldsOrder("addressLine1", address1Order),
                    FieldsOrder("addressLine2", address2Order),
                    FieldsOrder("zip", zipCodeOrder),
                    FieldsOrder("state", stateOrder),
                    FieldsOrder("city", cityOrder),
                    FieldsOrder("phoneNumber", phoneNumberOrder),
                    FieldsOrder("deliveryInstruction", deliveryInstructionOrder)
                ).sortedWith(compareBy { it.orderId })
            }
        }

    // Sent with the catalogue order, history, redeem and webview calls. It stays empty until
    // updateAuthToken is called, and until then those requests carry an empty token.
    var authToken = ""
        private set

    fun updateAuthToken(token: String) {
        authToken = token
    }

    // Inserts the separator before validating, so the check sees the value as the form shows it.
    // It also passes the restricted postal code response, which is null until
    // hasRestrictedPostalCode has stored one.
    fun validateZipCode(zipCode: String): ValidationResult {
        return catalogValidationProvider.validatePostalCode(zipCode.insertSeparator(), restrictedPostalCodeResponse)
    }

    val isAddressLine1Required:Boolean get() = catalogValidationProvider.isAddress1Required()
    val isFirstNameVisible:Boolean get() = catalogValidationProvider.isFirstNameRequired()

    // Only resets the login-requested state on the auth manager, and it asks for no new
    // credentials.
    fun refreshOktaSession(){
        oktaManager.resetLoginRequested()
    }

    fun validateFirstName(firstName: String): ValidationResult {
        return catalogValidationProvider.validateFirstName(firstName)
    }

    fun validateLastName(lastName: String): ValidationResult {
        return catalogValidationProvider.validateLastName(lastName)
    }

    fun validatePhoneNumber(phoneNumber: String): ValidationResult {
        return catalogValidationProvider.validatePhoneNumber(phoneNumber)
    }

    fun validateStreetName(streetName: String): ValidationResult {
        return catalogValidationProvider.validateStreetName(streetName)
    }

    fun validateStreetNumber(streetName: String): ValidationResult {
        return catalogValidationProvider.validateStreetNumber(streetName)
    }

    fun validateStreetType(state: String): ValidationResult {
        return catalogValidationProvider.validateStreetType(state)
    }

    fun validateAddressLineOne(address1:String): ValidationResult {
        return catalogValidationProvider.validateAddress1(address1)
    }

    fun validateAddressLineTwo(address2:String): ValidationResult {
        return catalogValidationProvider.validateAddress2(address2)
    }

    fun validateCity(cityName:String): ValidationResult {
        return catalogValidationProvider.validateCity(cityName)
    }

    fun validateDeliveryInstruction(deliveryInstruction: String): ValidationResult {
        return catalogValidationProvider.validateDeliveryInstruction(deliveryInstruction)
    }

    fun applyMaxLength(value: String, maxLength: Int): String {
        return catalogValidationProvider.truncate(value, maxLength)
    }

    // When street address fields are enabled, address line 1 is stored as "streetType,streetName,streetNumber"
    private fun isAddressLine1Invalid(value: String): Boolean {
        // The split path runs only when street address fields are enabled and the value has
        // content. Any other value gets the plain address-line-1 check. For example,
        // 'Calle,Mayor,12' gives the type 'Calle', the name 'Mayor' and the number '12'. Missing
        // parts become empty strings, and anything after a third comma is ignored. Each part must
        // pass both its validator and its own maximum length.
        if (isPostalCodeEnabled && value.isNonEmpty()) {
            val parts = value.split(",")
            val streetType = parts.getOrNull(0) ?: ""
            val streetName = parts.getOrNull(1) ?: ""
            val streetNumber = parts.getOrNull(2) ?: ""
            if (!validateStreetType(streetType).isValid || !isWithinMaxLength(streetType, streetTypeMaxLength)
                || !validateStreetName(streetName).isValid || !isWithinMaxLength(streetName, streetNameMaxLength)
                || !validateStreetNumber(streetNumber).isValid || !isWithinMaxLength(streetNumber, streetNumberMaxLength)
            ) {
                return true
            }
        } else if (!validateAddressLineOne(value).isValid || !isWithinMaxLength(value, address1MaxLength)) {
            return true
        }
        return false
    }

    private fun isCityInvalid(city: String) : Boolean {
        return !validateCity(city).isValid || !isWithinMaxLength(city, cityMaxLength)
    }

    // When delivery instructions are enabled, address line 2 is stored as "addressLine2,deliveryInstruction"
    private fun isAddressLine2Invalid(value: String): Boolean {
        // When the value is empty or delivery instructions are disabled, the single-field check
        // runs. For example, 'Apt 4,Ring twice' gives line two 'Apt 4' and the instruction 'Ring
        // twice'. A comma inside the instruction cuts off everything after it.
        if (isDeliveryInstructionEnabled && value.isNonEmpty()) {
            val parts = value.split(",")
            val addressLineTwo = parts.getOrNull(0) ?: ""
            val deliveryInstruction = parts.getOrNull(1) ?: ""
            if (!validateAddressLineTwo(addressLineTwo).isValid || !isWithinMaxLength(addressLineTwo, address2MaxLength)
                || !validateDeliveryInstruction(deliveryInstruction).isValid
                || !isWithinMaxLength(deliveryInstruction, deliveryInstructionMaxLength)
            ) {
                return true
            }
        } else if (!validateAddressLineTwo(value).isValid || !isWithinMaxLength(value, address2MaxLength)) {
            return true
        }
        return false
    }

    // Always false when the state field is disabled, so a state value left over in the address
    // cannot block it.
    private fun isStateInvalid(value: String) = isStateEnabled && (!validateStateInput(value).isValid || !isWithinMaxLength(value, stateMaxLength))

    // The length check uses the raw value, while validateZipCode checks the value after the
    // separator has been inserted.
    private fun isZipInvalid(value: String) : Boolean {
        return !validateZipCode(value).isValid || !isWithinMaxLength(value, zipCodeMaxLength)
    }

    private fun isFirstNameInvalid(value: String): Boolean {
        return !validateFirstName(value).isValid || !isWithinMaxLength(value, firstNameMaxLength)
    }

    private fun isLastNameInvalid(value: String): Boolean {
        return !validateLastName(value).isValid || !isWithinMaxLength(value, lastNameMaxLength)
    }

    private fun isPhoneNumberInvalid(value: String): Boolean {
        return !validatePhoneNumber(value).isValid || !isWithinMaxLength(value, phoneNumberMaxLength)
    }

    // Falls back to the profile name and then to an empty string, so an address saved without
    // names can still pass when the profile has names.
    private fun getShippingFirstName(): String =
        shippingAddress?.firstName ?: globalData.getProfile()?.firstName ?: ""

    private fun getShippingLastName(): String =
        shippingAddress?.lastName ?: globalData.getProfile()?.lastName ?: ""

    // A null address returns false, meaning 'not invalid' rather than 'missing';
    // isShippingAddressIncomplete handles the missing case. The checks stop at the first invalid
    // field, and a missing address field is checked as an empty string.
    fun isShippingAddressInvalid(): Boolean {
        val address = shippingAddress ?: return false
        return isFirstNameInvalid(getShippingFirstName())
                || isLastNameInvalid(getShippingLastName())
                || isAddressLine1Invalid(address.addressLineOne ?: "")
                || isAddressLine2Invalid(address.addressLineTwo ?: "")
                || isZipInvalid(address.zip ?: "")
                || isStateInvalid(address.state ?: "")
                || isCityInvalid(address.city ?: "")
                || isPhoneNumberInvalid(address.phone ?: "")
    }

    // Maps each known screen to its analytics name. Any other Titled logs a ScreenNameMissing
    // warning and returns null, and the tracking calls then receive null as the screen name.
    fun getScreenName(screenNameProvider: Titled): String? = when (screenNameProvider) {
        is CatalogueSummaryFragment -> "order_summary"
        is RedemptionHistoryFragment -> "profile_order_history"
        is MyRewardsContentfulFragment -> "my_rewards"
        is RedemptionSuccessFragment -> "redeem_order_confirmed"
        is RewardOrderDetailsFragment -> "order_details"
        is UnlockedGiftSelectorFragment -> "unlocked_gifts_list"
        else -> {
            Logger.warnException("UI", ScreenNameMissing(screenNameProvider.javaClass.simpleName, null))
            null
        }
    }

    fun getRedemptionSuccessItem(
        analytics: CatalogueRedeemAnalytics
    ): ContentfulRedemptionSuccessItemDTO = redemptionSuccessContentfulItemProvider.map(
        analytics
    )

    val unlockRewards: List<String>
        get() = unlockRewardsConfigurationProvider.getStates()

    val unlockedGifts: List<String>
        get() = unlockRewardsConfigurationProvider.getRetailers()

    // Uses the configured shipping states when there are any. Otherwise it uses the built-in list
    // for countryCode, which is empty for every country except CA and US.
    val  stateList: List<State> get() {
        return if (catalogueConfigurationProvider.hasStates) getShippingStates() else stateListForCountry
    }

    // Matches the state code without regard to case, using the default locale. Returns null when
    // nothing matches or the list is empty.
    fun findStateByCode(code: String): State? =
        stateList.find { it.code.lowercase(Locale.getDefault()) == code.lowercase(Locale.getDefault()) }

    fun getFreeText(price: Double): String {
        val freeText = translationManager.getTranslatedText("catalogue_free_item_text")
        return catalogueConfigurationProvider.formatAmountOrText(freeText, price)
    }

    // Gives line one, then ', ' and line two when line two is not empty, for example '1 Main St,
    // Apt 2'. Returns an empty string when no address is stored.
    fun getAddressText() = StringBuilder().apply {
        shippingAddress?.let {
            append(it.addressLineOne ?: "")
            if (it.addressLineTwo != null && it.addressLineTwo.isNonEmpty()) {
                append(", ")
                append(it.addressLineTwo)
            }
        }
    }.toString()

    // Joins the names with one space only when both are present. 'Ana' and 'Ruiz' give 'Ana Ruiz',
    // 'Ana' alone gives 'Ana', and 'Ruiz' alone gives 'Ruiz'. Unlike getShippingFirstName, it does
    // not fall back to the profile.
    fun getUserName(): String {
        val firstName = shippingAddress?.firstName ?: ""
        val lastName = shippingAddress?.lastName ?: ""
        val prefix = if (firstName.isNonEmpty() && lastName.isNonEmpty()) "$firstName " else firstName
        return prefix + lastName
    }

    val types: ArrayList<ContentfulOrderItemDTO>
        get() = orderSummaries

    // The count is posted first, but postValue delivers it later on the main thread. Observers can
    // therefore see the new count after both lists below have already been replaced. getOrderItem
    // turns each order into one display item, keeping the order of the list.
    fun setCatalogueOrders(list: List<CatalogueOrder>) {
        orderCountLiveData.postValue(list.size)
        catalogueOrders = list
        orderSummaries = list.map { getOrderItem(it) } as ArrayList<ContentfulOrderItemDTO>
    }

    // Adds a new history request as a mediator source each time it runs. On each successful
    // response it may chain another retry, passes the orders to
    // onRedemptionHistoryResponseReceived, and reports the coupons that the repository filters out
    // as newly redeemed compared with the stored list. Failed or empty responses are ignored, and
    // their source stays attached.
    private fun refreshRedemptionHistory() {
        val redemptionHistoryDetails = redemptionHistory()
        mediatorLiveData.addSource(redemptionHistoryDetails) { response: ApiResponse<*>? ->
            if (response != null && response.isSuccessful && response.data != null) {
                val orders = (response.data!! as RedemptionHistoryResponse).orders
                // Here the check uses the new orders, but retryRedemptionHistoryIfNeeded then
                // re-checks the stored redemptionHistoryList and the call limit before it reloads.
                if (shouldRefreshHistory(orders)) retryRedemptionHistoryIfNeeded()
                onRedemptionHistoryResponseReceived(
                    redemptionHistoryDetails,
                    redemptionHistoryList,
                    (response.data!! as RedemptionHistoryResponse).orders as ArrayList<RedemptionHistory>
                )
                onCompletedCouponRetrieved(
                    freeCouponRewardRedemptionProvider.filterRedeemedRewards(
                        redemptionHistoryList,
                        (response.data!! as RedemptionHistoryResponse).orders as ArrayList<RedemptionHistory>
                    )
                )
            }
        }
    }

    // Detaches the source and publishes the list only when the list differs from the stored one
    // and has no codeless redemptions left. Otherwise the source stays attached and nothing is
    // posted.
    private fun onRedemptionHistoryResponseReceived(
        redemptionHistoryDetails: LiveData<ApiResponse<*>>,
        redemptionHistoryList: ArrayList<RedemptionHistory>,
        historyList: ArrayList<RedemptionHistory>
    ) {
        if (historyList != redemptionHistoryList && !shouldRefreshHistory(historyList)) {
            mediatorLiveData.removeSource(redemptionHistoryDetails)
            redemptionHistoryLiveData.postValue(historyList)
        }
    }

    // Sends one coupon-completed event for each entry, with its reward id and title. An empty list
    // sends nothing.
    fun onCompletedCouponRetrieved(completedCoupons: List<RedemptionHistory>) {
        completedCoupons.forEach { rewardHistory ->
            segmentApiManager.trackCouponCompleted(rewardHistory.reward.id, rewardHistory.reward.title)
        }
    }

    // Callers must pass ArrayList instances, because the cast needs one.
    private fun shouldRefreshHistory(list: List<RedemptionHistory>): Boolean {
        return freeCouponRewardRedemptionProvider.hasCodelessRedemptions(list as ArrayList<RedemptionHistory>)
    }

    // Reloads the history while coupons still miss their code, up to the configured number of order API calls
    fun retryRedemptionHistoryIfNeeded() {
        // All three must hold: the stored history still has codeless redemptions, the call count
        // is below the limit, and progress is at least 75. For example, with orderApiMaxLimit 3,
        // reloads start at counts 0, 1 and 2. After the third the count is 3, the test 3 > 3
        // fails, and if codeless entries remain only the log line is written.
        if (freeCouponRewardRedemptionProvider.hasCodelessRedemptions(redemptionHistoryList)
            && isBelowOrderApiMaxLimit() && progressPercent >= 75
        ) {
            refreshRedemptionHistory()
            incrementOrderApiCallCount()
        } else if (!isBelowOrderApiMaxLimit() && shouldRefreshHistory(redemptionHistoryList)) {
            Logger.info("BUSINESS", "Order API Max Limit Reached without coupon code/link")
        }
    }

    // Needs couponsRedemptionConfiguration to be non-null, and the !! throws otherwise. A limit of
    // 0 never allows a reload.
    fun isBelowOrderApiMaxLimit(): Boolean {
        val configuration = couponsRedemptionConfiguration
        return configuration!!.orderApiMaxLimit > orderApiCallCount
    }

    // Marks each entry whose code is a valid URL before storing the list. The old list is emptied,
    // and then the passed list itself, which must be an ArrayList, becomes the stored one. Later
    // changes the caller makes to that list therefore show up here.
    fun setRedemptionHistory(list: List<RedemptionHistory>) {
        for (history in list) {
            history.setIsCodeUrl(URLUtil.isValidUrl(history.code))
        }
        redemptionHistoryList.clear()
        redemptionHistoryList = list as ArrayList<RedemptionHistory>
    }

    // Empties the stored list in place, and that list is the same object the last
    // setRedemptionHistory caller passed.
    fun clearRedemptionHistory() {
        redemptionHistoryList.clear()
    }

    fun trackCouponCode(code: String?) {
        segmentApiManager.trackCouponCode(code)
    }

    fun trackCopyCode(code: String?) {
        segmentApiManager.trackCopyCode(code)
    }

    // The folder placeholder is always replaced with 'en', giving the href
    // 'en/reward_catalog_cashout_detail_content_style.css'.
    private val cashoutDetailStyleTag: String
        get() = "<link rel=\"stylesheet\" type=\"text/css\" href=\"folder/reward_catalog_cashout_detail_content_style.css\" />"
            .replace("folder", "en")

    // Uses the 'jp' folder when the translation locale equals the first entry of
    // LocaleResolver.jaLocales, and 'en' otherwise.
    private val rewardDetailStyleTag: String
        get() = "<link rel=\"stylesheet\" type=\"text/css\" href=\"folder/reward_catalog_detail_content_style.css\" />"
            .replace("folder", if (isJapaneseLocale()) "jp" else "en")

    // Puts the stylesheet link in front of the content, and nothing in the content is removed or
    // escaped.
    fun buildCashoutContent(content: String) = "$cashoutDetailStyleTag$content"

    fun buildDetailContent(content: String) = "$rewardDetailStyleTag$content"

    // Removes the opening tags of p, li and h1 to h5, with or without attributes and in any letter
    // case. Closing tags and text stay, so '<P class="a">Hi</P>' becomes 'Hi</P>'. The tag name
    // must be followed by whitespace or '>', so '<pre>' is left as it is.
    fun stripHtmlHeadings(content: String): String {
        var result = content
        for (tag in listOf("p", "li", "h1", "h2", "h3", "h4", "h5")) {
            result = Regex("<$tag(\\s[^>]*)?>", RegexOption.IGNORE_CASE).replace(result) { "" }
        }
        return result
    }

    private var zeroCouponProvider: FreeRewardCoupon? = null
    fun setZeroCouponProvider(provider: FreeRewardCoupon?) {
        zeroCouponProvider = provider
    }

    // Only the CA and US country codes have built-in state lists.
    private val stateListForCountry: List<State> get() = when (countryCode) {
        "CA" -> stateListProvider.getCanadianStates()
        "US" -> stateListProvider.getUsStates()
        else -> emptyList()
    }

    // Each maximum length is read from the current catalogue configuration on every access, and
    // none is cached in this class.
    val stateMaxLength get() = getCatalogueConfiguration().shippingDetails.stateMaxLength
    val lastNameMaxLength get() = getCatalogueConfiguration().shippingDetails.lastNameMaxLength
    val firstNameMaxLength get() = getCatalogueConfiguration().shippingDetails.firstNameMaxLength
    val address1MaxLength get() = getCatalogueConfiguration().shippingDetails.address1MaxLength
    val address2MaxLength get() = getCatalogueConfiguration().shippingDetails.address2MaxLength


    val streetNameMaxLength get() = getCatalogueConfiguration().shippingDetails.streetNameMaxLength
    val streetNumberMaxLength get() = getCatalogueConfiguration().shippingDetails.streetNumberMaxLength


    val zipCodeMaxLength get() = getCatalogueConfiguration().shippingDetails.zipCodeMaxLength
    val phoneNumberMaxLength get() = getCatalogueConfiguration().shippingDetails.phoneNumberMaxLength
    val deliveryInstructionMaxLength get() = getCatalogueConfiguration().shippingDetails.deliveryInstructionMaxLength

    val streetTypeMaxLength get() = getCatalogueConfiguration().shippingDetails.streetTypeMaxLength
    val cityMaxLength get() = getCatalogueConfiguration().shippingDetails.cityMaxLength

    // isMicsError matches the exact error type string against this configured list.
    val errorTypes: List<String> get() = getCatalogueConfiguration().micsErrors

    fun isMicsError(errorType: String): Boolean = errorTypes.contains(errorType)

    // Stays null until hasRestrictedPostalCode has stored a successful response in the redemption
    // store.
    val restrictedPostalCodeResponse: RestrictedPostalCodeResponse?
        get() = redemptionFlowData.getRestrictedPostalCodeResponse()

    fun setRedemptionFlowFlag(flag: Boolean) {
        redemptionFlowData.setRestrictedCodeFailure(flag)
    }

    // True after a failed restricted postal code request, or after a response whose street list is
    // null or empty.
    val isRedemptionFlowActive: Boolean
        get() = redemptionFlowData.isRestrictedCodeFailure()
    val diaperStreetTypes get() = restrictedPostalCodeResponse?.streets

    // Looks up a street type in the restricted postal code response without regard to case.
    // Returns null when there is no response or no match.
    fun findStreetType(streetType: String): StreetType? {
        return diaperStreetTypes?.find {
            it.streetType.lowercase(Locale.getDefault()) == streetType.lowercase(Locale.getDefault())
        }
    }

    // Returns null and makes no request when both restricted postal codes and street address
    // fields are disabled. Otherwise each mapped response updates the redemption store. A success
    // stores the response and sets the failure flag when its street list is null or empty. Any
    // failure sets the flag and emits null.
    fun hasRestrictedPostalCode() : LiveData<RestrictedPostalCodeResponse?>? {
        if (!catalogueConfigurationProvider.isRestrictPostalCodeEnabled() && !isPostalCodeEnabled) return null
        val request = RestrictedPostalCodeRequest(apiUtils.getLocale())
        return LiveDataTransformations.map(repository.getRestrictedPostalCodes(request) as LiveData<ApiResponse<*>>) { response ->
            if (response.isSuccessful && response.data != null) {
                redemptionFlowData.setRestrictedPostalCodeResponse(response.data as RestrictedPostalCodeResponse)
                redemptionFlowData.setRestrictedCodeFailure(
                    (response.data!! as RestrictedPostalCodeResponse).streets.isNullOrEmpty().orFalse()
                )
                response.data as RestrictedPostalCodeResponse?
            } else {
                redemptionFlowData.setRestrictedCodeFailure(true)
                null
            }
        }
    }

    fun getCashoutUrl() = getCatalogueConfiguration().cashoutURL

    fun getCashbackUrl() = getCatalogueConfiguration().cashbackURL

    val sweepstakesWinnerUrl: String
        get() = getCatalogueConfiguration().sweepstakesWinnerURL

    // Returns null when history is null, is not a cash-out, or has a status outside the listed
    // types. Otherwise each status maps to one analytics key; for example PENDING gives
    // 'cash_pending'.
    fun getCashOutStatusKey(history: CatalogueRewardHistory?): String? {
        val status = history?.takeIf { it.isCashOut() }?.status ?: return null
        return when (status) {
            CatalogueOrderCashOutType.PENDING.status -> "cash_pending"
            CatalogueOrderCashOutType.FAILED.status -> "failed"
            CatalogueOrderCashOutType.DECLINED.status -> "declined"
            CatalogueOrderCashOutType.COMPLETED.status -> "completed"
            CatalogueOrderCashOutType.INCOMPLETE.status -> "in_progress"
            CatalogueOrderCashOutType.EXPIRED.status -> "expired"
            else -> null
        }
    }

    // The version parameter is '2' when rewards v2 is enabled and an empty string otherwise.
    fun getContentfulRewards(): LiveData<ApiResponse<*>> = repository.getContentfulRewards(
        apiUtils.getLocaleMap() as Map<String, String>,
        CatalogueEndpoint.REWARDS.endpoint,
        rewardsVersionParam
    ) as LiveData<ApiResponse<*>>

    fun catalogueOrderHistory(): LiveData<ApiResponse<*>> = repository.catalogueOrderHistory(
        apiUtils.getLocaleMap() as Map<String, String>,
        CatalogueEndpoint.ORDERS.endpoint,
        authToken
    ) as LiveData<ApiResponse<*>>

    // Builds the payload from the current shipping address on each call, so the address must be
    // saved first.
    fun catalogueRedeem(): LiveData<ApiResponse<*>> =
        repository.catalogueRedeem(redeemRequestProvider.buildRequestPayload(shippingAddress), authToken) as LiveData<ApiResponse<*>>

    // The cash-back redemption sends the same payload with the chosen quantity in place of 1.
    fun getRedeemStatusLiveDataOf(redeemQuantity: Int): LiveData<ApiResponse<*>> {
        // The quantity is set only when payload["reward"] is a mutable map. Otherwise the payload
        // is sent unchanged.
        val payload = redeemRequestProvider.buildRequestPayload(shippingAddress)
        (payload["reward"] as? MutableMap<String, Any?>)?.put("quantity", redeemQuantity)
        return repository.catalogueRedeem(payload, authToken) as LiveData<ApiResponse<*>>
    }

    // The cast treats every map value as a String for the repository call.
    fun redeem(map: Map<String, Any>?): LiveData<ApiResponse<*>> = repository.redeem(map as Map<String, String>?) as LiveData<ApiResponse<*>>

    fun redemptionHistory(): LiveData<ApiResponse<*>> = repository.redemptionHistory() as LiveData<ApiResponse<*>>

    fun getUserAttributes(): LiveData<ApiResponse<*>> = repository.getUserAttributes() as LiveData<ApiResponse<*>>

    fun updateCouponStatus(activated: Boolean, orderId: Long): LiveData<ApiResponse<*>> =
        repository.updateCouponStatus(CatalogueUpdateCouponStatusRequest(orderId, activated)) as LiveData<ApiResponse<*>>

    // Sends an update whose two leading fields are null and whose flag is false, and reduces the
    // response to its success flag.
    fun updateOrder(): LiveData<Boolean> =
        LiveDataTransformations.map(repository.updateOrder(UpdateOrderRequest(null, null, false)) as LiveData<ApiResponse<*>>) { response ->
            response.isSuccessful
        }

    // Takes the reward id from the selected order, then from the selected catalogue reward, and
    // otherwise uses an empty string. The retry count is sent as text, '3' by default.
    fun getSnapWebViewSsa(timestamp: Long = 0L, retryCount: Int = 3): LiveData<ApiResponse<*>> {
        val rewardId = getCatalogueOrder()?.reward?.id ?: getCatalogueReward()?.id ?: ""
        return repository.getSSAForSnapWebView(rewardId, timestamp, authToken, retryCount.toString()) as LiveData<ApiResponse<*>>
    }

    val isBannerVisible : Boolean
        get() = bannerConfigurationProvider.showMyRewardsBanner
    private fun getShippingStates(): List<State> = catalogueConfigurationProvider.getShippingStates()

    val zipCodeKeyboardType get() = shippingDetails.zipCodeKeyboard

    val zipCodeCharacter get() = shippingDetails.zipCodeCharacter
    val zipCodePosition get() = shippingDetails.zipCodePosition
    val isZipCodeAutoCapitalized get() = shippingDetails.zipCodeAutoCapitalized
    private val rewardsVersionParam get() = if (isRewardsV2Enabled) "2" else ""

    val isRewardsV2Enabled get() = getCatalogueConfiguration().showRewardsV2

    val isHistoryScannedCodeEnabled get() = historyScannedCodeConfigurationProvider.isScannedCodeShownInOrderHistory()
    val shippingDetails: ShippingDetails get() = catalogueConfigurationProvider.getShippingDetails()
    // Every read builds a new mapped LiveData over loadProfiles(true).
    val profile: LiveData<Profile?> get() = LiveDataTransformations.map(profileService.loadProfiles(true)) {
        it.profile
    }

    // True when no address is stored or any of the six checked fields fails. Names and delivery
    // instructions are not part of this check.
    val isShippingAddressIncomplete get() = shippingAddress.run {
        this == null || !(catalogValidationProvider.isAddress1Valid(this.addressLineOne)
                && catalogValidationProvider.isAddress2Valid(this.addressLineTwo)
                && catalogValidationProvider.isZipCodeValid(this.zip)
                && catalogValidationProvider.isCityValid(this.city)
                && catalogValidationProvider.isStateValid(this.state)
                && catalogValidationProvider.isPhoneNumberValid(this.phone)
                )
    }

    // The pattern comes from the dateFormat property, because the local name is not yet in scope
    // inside its own initializer. Parsing the input is left to DateUtils.parseDate.
    fun formatDateTime(dateTime: String) : String {
        val dateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        return dateFormat.format(DateUtils.parseDate(dateTime))
    }

    fun getSelectedReward(): Reward? = redemptionFlowData.getReward()

    // A null reward is ignored, so the reward stored before stays in place.
    fun setSelectedReward(reward: Reward?) {
        if (reward != null) {
            redemptionFlowData.setReward(reward)
        }
    }

    fun getRedemptionResponse(): ApiResponse<*>? = redemptionFlowData.getRedeemResponse()

    fun setRedemptionResponse(response: ApiResponse<*>?) {
        redemptionFlowData.setRedeemResponse(response)
    }

    fun trackRewardCta(cta: String, screenName: String, rewardName: String, rewardId: String) {
        segmentApiManager.trackRewardCtaClicked(cta, screenName, rewardName, rewardId)
    }

    fun trackRewardEvent(cta: String?, screenName: String?, rewardName: String, rewardId: String) {
        segmentApiManager.trackRewardEvent(cta, screenName, rewardName, rewardId)
    }

    // Does nothing when no order or reward is selected. A missing id or type is sent as an empty
    // string.
    fun trackOrderCopy(screenName: String?, cta: String) {
        val reward = getCatalogueOrder()?.reward ?: return
        segmentApiManager.trackOrderDetailsCta(
            screenName, cta, reward.id ?: "", reward.orderID.toString(), reward.rewardType ?: ""
        )
    }

    fun trackRewardAction(screenName: String?, cta: String) {
        segmentApiManager.trackMyRewardsCta(screenName, cta, "my_rewards", getCatalogueOrder()?.reward?.id ?: "")
    }

    // Does nothing without a selected order reward. The expired-or-used value and the activation
    // value can each be null, and they are sent as they are.
    fun trackOrderDetailsEvent(screenNameProvider: Titled) {
        val reward = getCatalogueOrder()?.reward ?: return
        segmentApiManager.trackOrderDetails(
            getScreenName(screenNameProvider), reward.rewardType, reward.orderID.toString(),
            isCouponExpiredOrUsed(reward), "my_rewards", isCouponActivated(), getCashOutStatusKey(reward)
        )
    }

    fun trackOrderView(screenName: String) {
        val reward = getCatalogueOrder()?.reward ?: return
        segmentApiManager.trackOrderViewed(screenName, reward.orderID.toString(), "my_rewards")
    }

    // Compares the timer status with COUPON_ACTIVATED and passes the result through takeIfTrue.
    private fun isCouponActivated(): Boolean? =
        (getCatalogueOrder()?.reward?.couponTimerStatus == CouponTimerStatus.COUPON_ACTIVATED.status).takeIfTrue()

    // Null when the reward is neither a digital coupon nor an expired digital coupon. Otherwise
    // true when it is expired, a digital coupon that has expired, or marked used by its timer
    // status.
    private fun isCouponExpiredOrUsed(history: CatalogueRewardHistory): Boolean? =
        if (!history.isDigitalCoupon() && !history.isDigitalCouponExpired()) {
            null
        } else {
            history.isExpired || history.isDigitalCouponExpired()
                    || history.couponTimerStatus == CouponTimerStatus.COUPON_USED.status
        }

    val isLastNameVisible get() = catalogValidationProvider.isLastNameRequired()
    val isStreetNumberRequired get() = catalogValidationProvider.isStreetNumberRequired()
    val isOptInEnabled get() = catalogValidationProvider.isDeliveryConfirmationEnabled()
    val isDeliveryInstructionEnabled get() = catalogValidationProvider.isDeliveryInstructionEnabled()
    val isStateRequired get() = catalogValidationProvider.isStateRequired()
    val isCityEnabled get() = catalogValidationProvider.isCityRequired()
    val isDeliveryInstructionRequired get() = catalogValidationProvider.isDeliveryInstructionRequired()
    val isStateEnabled get() = catalogValidationProvider.isStateEnabled()
    val isCountryEnabled get() = catalogValidationProvider.isPhoneNumberRequired()
    // Reads isStreetAddressEnabled, and decides whether isAddressLine1Invalid splits line one into
    // street parts.
    val isPostalCodeEnabled get() = catalogValidationProvider.isStreetAddressEnabled()
    val isNameEnabled get() = catalogValidationProvider.isStateEnabled()
    val isStreetTypeRequired get() = catalogValidationProvider.isStreetTypeRequired()
    val isStreetNameRequired get() = catalogValidationProvider.isStreetNameRequired()
    val isAddressLineTwoEnabled get() = catalogValidationProvider.isDeliveryInstructionEnabled()
    val isValidationEnabled get() = catalogValidationProvider.isAddress2Required()

    // Both screens pass whether a paper coupon is selected, so the shipping text follows the
    // reward type.
    fun shippingSectionString(shippingSectionScreen: ShippingTextProvider.CatalogueScreen): ShippingSection  = when(shippingSectionScreen){
        ShippingTextProvider.CatalogueScreen.CATALOGUE_SUMMARY -> shippingSectionTranslationHelper.getSummaryShippingText(isPaperCouponSelected())
        ShippingTextProvider.CatalogueScreen.CATALOGUE_DETAIL -> shippingSectionTranslationHelper.getDetailShippingText(isPaperCouponSelected())
    }

    fun getCatalogueConfiguration(): CatalogueConfiguration = catalogueConfigurationProvider.getCatalogueConfiguration()

    private fun isJapaneseLocale(): Boolean =
        translationLocaleProvider.getLocale() == LocaleResolver.jaLocales[0]

    fun getCatalogueOrder(): CatalogueOrder? = catalogueStateFlowData.catalogueOrder

    fun setCatalogueOrder(catalogueOrder: CatalogueOrder) {
        catalogueStateFlowData.catalogueOrder = catalogueOrder
    }

    fun getCatalogueReward(): CatalogueReward? = catalogueStateFlowData.catalogueReward

    fun setCatalogueReward(catalogueReward: CatalogueReward) {
        catalogueStateFlowData.catalogueReward = catalogueReward
    }

    // False when no reward is selected.
    fun isPaperCouponSelected(): Boolean {
        val reward = catalogueStateFlowData.catalogueReward
        return reward != null && reward.isPaperCoupon()
    }

    fun getRetailerSelectionData(reward: CatalogueReward): ArrayList<RetailerListItem> =
        contentfulRetailerSelectionDataProvider.buildRetailerItems(reward)

    fun isRewardEligible(reward: CatalogueReward): Boolean =
        contentfulRetailerSelectionDataProvider.hasRegularItem(reward)

    // True whenever the reward does not have multiple regular items, which includes having none.
    fun hasSingleRetailer(reward: CatalogueReward): Boolean =
        !contentfulRetailerSelectionDataProvider.hasMultipleRegularItems(reward)

    fun getDefaultRetailer(reward: CatalogueReward): RetailerListItem =
        contentfulRetailerSelectionDataProvider.findRegularItem(reward)

    // Both banner members read the currently selected catalogue reward, which can be null.
    fun shouldShowAvailabilityBanner(): Boolean =
        rewardAvailabilityDateBannerProvider.isEndingSoon(getCatalogueReward())

    val availabilityDateText: String
        get() = rewardAvailabilityDateBannerProvider.buildAvailabilityBanner(getCatalogueReward())

    var contentfulRewards: List<Any> = arrayListOf()
        private set
    var contentfulCoupons: List<Any> = arrayListOf()
        private set

    // Updates memory at once, then writes the cache in a new IO scope rather than viewModelScope,
    // so onCleared does not cancel the write.
    fun saveContentfulCoupons(data: List<Any>) {
        contentfulCoupons = data
        CoroutineScope(Dispatchers.IO).launch {
            redemptionCacheHelper.saveGroupRewards(data)
        }
    }

    fun saveContentfulRewards(data: List<Any>) {
        contentfulRewards = data
        CoroutineScope(Dispatchers.IO).launch {
            redemptionCacheHelper.saveRewards(data)
        }
    }

    // Clears both in-memory lists and the reward cache on the calling thread.
    fun refreshContentfulData() {
        contentfulRewards = emptyList()
        contentfulCoupons = emptyList()
        redemptionCacheHelper.clearRewardCache()
    }

    fun getRewardPrice(): Double = getCatalogueReward()?.price ?: 0.0

    // Every nullable argument is force-unwrapped, so any null throws before formatting starts.
    fun buildShippingSpannable(
        context: Context?,
        title: String?,
        bold: String?,
        description: String?,
        textAppearance: Int,
        boldAppearance: Int
    ): SpannableStringBuilder {
       return freeRewardSpanTextProvider.formatPlaceholderText(
           context!!,
           title!!,
           bold!!,
           description!!,
           textAppearance,
           boldAppearance
       )
    }

    // Follows the same rules as buildShippingSpannable and passes one extra appearance to the
    // size-selector formatter.
    fun buildSizeSelectorSpannable(
        context: Context?,
        title: String?,
        bold: String?,
        description: String?,
        textAppearance: Int,
        boldAppearance: Int,
        extraAppearance: Int
    ): SpannableStringBuilder {
        return rewardCatalogSizeSelectorSpanTextProvider.formatTextWithColor(
            context!!,
            title!!,
            bold!!,
            description!!,
            textAppearance,
            boldAppearance,
            extraAppearance
        )
    }

    // Sets the count back to zero so the next round of history retries starts from the full limit.
    // Nothing else resets the count.
    fun resetOrderApiCallCount() {
        orderApiCallCount = 0
    }

    fun incrementOrderApiCallCount() {
        orderApiCallCount++
    }

    val catalogueEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    // Receives the order count from setCatalogueOrders through postValue.
    val orderCountLiveData: MutableLiveData<Int> = MutableLiveData()

    // Changed only with setValue, by redeemObserver and clearRedeemResult, so every change happens
    // on the main thread.
    val redeemResultLiveData: MutableLiveData<ApiResponse<*>?> = MutableLiveData()
    val redeemResult: LiveData<ApiResponse<*>?> get() = redeemResultLiveData

    // Emits null so observers can tell that the last result has been handled. setValue must run on
    // the main thread.
    fun clearRedeemResult() {
        redeemResultLiveData.setValue(null)
    }

    private val deliveryAddressErrorKey = "catalogue_delivery_address_form_mandatory_error"

    // The repository LiveData that redeemObserver is currently attached to. It is kept so it can
    // be detached on the next redeem or in onCleared.
    private var redeemSource: LiveData<ApiResponse<*>>? = null
    // Forwards every redeem response into redeemResultLiveData.
    private val redeemObserver = Observer<ApiResponse<*>?> { response -> redeemResultLiveData.setValue(response) }

    // Runs the catalogue redeem request only once per flag reset
    fun startRedeem() {
        // The flag is set before the launch, so a second call while the request is running is
        // ignored.
        if (!redeemStarted) {
            redeemStarted = true
            // viewModelScope runs on the main dispatcher, which observeForever and setValue both
            // need.
            redeemJob = viewModelScope.launch {
                val redeemLiveData = repository.catalogueRedeem(
                    redeemRequestProvider.buildRequestPayload(shippingAddress),
                    authToken
                ) as LiveData<ApiResponse<*>>
                // Detaches the earlier source before attaching the new one, so a late response
                // from an earlier redeem cannot replace the current result.
                redeemSource?.removeObserver(redeemObserver)
                redeemSource = redeemLiveData
                redeemLiveData.observeForever(redeemObserver)
            }
        }
    }

    // observeForever has no lifecycle owner, so the observer must be removed here or it keeps
    // receiving responses after the view model is cleared.
    override fun onCleared() {
        redeemSource?.removeObserver(redeemObserver)
        redeemSource = null
        super.onCleared()
    }

    // Casts the list to the element type the filter expects. hasSelectedItems tells the filter
    // whether any items are selected.
    fun filterRewards(list: List<Any>?) = rewardsCatalogueFilterHelper.filterRewards(hasSelectedItems(), list as MutableList<CatalogueReward>?)

    fun filterCoupons(list: List<Any>?) = rewardsCatalogueFilterHelper.filterRewardsItems(hasSelectedItems(), list as List<RewardsItem>?)

    private fun hasSelectedItems(): Boolean = selectedItemList.isNotNullOrEmpty()

    val isCatalogueEnabled: Boolean get() = marketDecommissionManager.isRedeemPointsEnabled()

    fun isPriceSupported(price: Double): Boolean = catalogueConfigurationProvider.isPointsAmount(price)

    fun isAmountSupported(amount: Double): Boolean = catalogueConfigurationProvider.isCashAmount(amount)

    // Monthly takes priority over weekly, and weekly over daily. Gives an empty string when no
    // limit is reached or the limits are unknown.
    val limitReachedAnalyticsKey: String
        get() = when {
            redemptionLimits?.monthlyLimitReached.orFalse() -> "monthly_limit_hit"
            redemptionLimits?.weeklyLimitReached.orFalse() -> "weekly_limit_hit"
            redemptionLimits?.dailyLimitReached.orFalse() -> "daily_limit_hit"
            else -> ""
        }

    // True when any one of the three limits is reached.
    fun isLimitReached(): Boolean =
        redemptionLimits?.dailyLimitReached.orFalse()
                || redemptionLimits?.weeklyLimitReached.orFalse()
                || redemptionLimits?.monthlyLimitReached.orFalse()

    // Null when the limits are unknown, and an empty string when none is reached. Otherwise it
    // gives the message for the longest reached period, checking monthly, then weekly, then daily.
    val limitReachedMessage: String?
        get() {
            val limits = redemptionLimits ?: return null
            return when {
                limits.monthlyLimitReached -> translationManager.getTranslatedText("catalogue_detail_monthly_limit_reached_error")
                limits.weeklyLimitReached -> translationManager.getTranslatedText("catalogue_detail_weekly_limit_reached_error")
                limits.dailyLimitReached -> translationManager.getTranslatedText("catalogue_detail_daily_limit_reached_error")
                else -> ""
            }
        }

    // Kept in the shared splash state, so limits set here are seen by every other reader of
    // globalData.
    val redemptionLimits: RedemptionLimits? get() = globalData.getRedemptionLimits()

    fun setRedemptionLimits(limits: RedemptionLimits?) {
        globalData.setRedemptionLimits(limits)
    }

    // Cash-back rewards are never blocked, whatever the limits are.
    fun isLimitBlockingReward(limits: RedemptionLimits, reward: CatalogueReward): Boolean =
        (limits.monthlyLimitReached.orFalse() || limits.weeklyLimitReached.orFalse() || limits.dailyLimitReached.orFalse())
                && !reward.isCashback()

    // Needs both the coupon-screen setting and a digital coupon in the selected order.
    fun shouldPreventScreenshot(): Boolean {
        if (screenshotPreventionConfigurationProvider.isCouponScreenPrevented()) {
            val reward = getCatalogueOrder()?.reward
            if (reward != null && reward.isDigitalCoupon()) {
                return true
            }
        }
        return false
    }

    // False when no coupons configuration is available.
    fun showCouponInfo(): Boolean = couponsRedemptionConfiguration?.showCouponInfoMyRewards ?: false

    fun getOrderDetailsItem(): ContentfulOrderDetailsItemDTO =
        catalogueOrderDetailsItemProvider.buildOrderDetails(getCatalogueOrder())

    fun getOrderItem(catalogueOrder: CatalogueOrder): ContentfulOrderItemDTO =
        catalogueOrderItemProvider.createItem(catalogueOrder)

    fun getErrorDialog(errorType: String): CustomErrorDialogDTO =
        redemptionErrorDialogProvider.buildErrorDialog(errorType)

    fun getErrorDialogState(errorType: String): HomeBasedNavigation =
        redemptionErrorDialogProvider.getErrorNavigation(errorType)

    val formattedAddress: String get() = catalogueOrderSummaryAddressFormattingProvider.formatAddress() ?: ""

    fun getRetailerTitle(item: RetailerListItem): String =
        if (item.isStore) {
            translationManager.getTranslatedText("catalogue_summary_retailer_instore_title")
        } else {
            translationManager.getTranslatedText("catalogue_summary_retailer_online_title")
        }

    // An out-of-stock size uses the translated label with [DISPLAY_SIZE] replaced by the size, and
    // a missing display size becomes an empty string.
    fun getSizeLabel(size: CatalogueRewardSize): String =
        if (size.outOfStock) {
            translationManager.getTranslatedText("catalogue_detail_select_size_out_of_stock_label")
                .replace("[DISPLAY_SIZE]", size.displaySize ?: "")
        } else {
            size.displaySize ?: ""
        }

    // Any configured value other than CASH is reported as POINTS.
    val currencyType: String
        get() = if (getCatalogueConfiguration().currencyType == CurrencyType.CASH.value) {
            CurrencyType.CASH.value
        } else {
            CurrencyType.POINTS.value
        }

    fun shouldShowCurrency(): Boolean = currencyType == CurrencyType.CASH.value

    // Keeps the response only when it failed and has an error body. For a successful response it
    // returns null, so the getters below give an empty type.
    private fun getErrorResponseOnFailure(response: ApiResponse<*>): ApiResponse<*>? =
        response.takeIf { !it.isSuccessful && it.errorResponse != null }

    // Gives the type of the first entry in the errors list, or an empty string when the list is
    // missing or empty. getFirstRedeemErrorType returns the same value.
    fun getFirstErrorType(response: ApiResponse<*>): String =
        getErrorResponseOnFailure(response)?.errorResponse?.errors?.takeIf { it.isNotEmpty() }?.get(0)?.type ?: ""

    // Reads the single error object instead of the list. getRedeemErrorType returns the same
    // value.
    fun getErrorType(response: ApiResponse<*>): String =
        getErrorResponseOnFailure(response)?.errorResponse?.error?.type ?: ""

    fun getFirstRedeemErrorType(response: ApiResponse<*>): String =
        getErrorResponseOnFailure(response)?.errorResponse?.errors?.takeIf { it.isNotEmpty() }?.get(0)?.type ?: ""

    fun getRedeemErrorType(response: ApiResponse<*>): String =
        getErrorResponseOnFailure(response)?.errorResponse?.error?.type ?: ""

    fun isMarketDecommissioned(): Boolean = marketDecommissionManager.isMarketAppDisabled()

    fun isOktaLoggedIn(): Boolean = oktaManager.isSessionActive()

    // The credentials, or the error, arrive later through the callback passed to the auth manager.
    fun fetchOktaCredentials(callback: com.auth0.android.callback.Callback<com.auth0.android.result.Credentials, com.auth0.android.authentication.storage.CredentialsManagerException>) {
        oktaManager.requestCredentials(callback)
    }

    fun saveOktaRefreshToken(token: String?) {
        pgAccountManager.saveOktaRefreshToken(token)
    }

    // Stores the user id through the preferences' encrypted-credentials setter.
    fun saveUserId(userId: String) {
        pgPreferences.setEncryptedCredentialsUserId(userId)
    }

    fun getSavedTime(): Long = pgPreferences.getStartTime()

    fun getActiveCouponTimerOrderId(): Long = pgPreferences.getActiveCouponTimerOrderId()

    // The three key helpers switch to their 'another' variants once hasActivatedCoupon is true.
    private fun activateCouponCtaKey() = if (hasActivatedCoupon) "activate_another_coupon_now" else "activate_coupon_now"

    private fun activateCouponPopupKey() = if (hasActivatedCoupon) "activate_another_coupon_popup" else "activate_coupon_popup"

    private fun activateCouponLaterKey() = if (hasActivatedCoupon) "activate_another_coupon_later" else "activate_coupon_later"

    fun trackCloseScreen(screenName: String) {
        segmentApiManager.trackCta(screenName, "close_screen")
    }

    // Sends both the translation key and its translated text.
    fun trackError(screenName: String, errorMessage: String) {
        segmentApiManager.trackErrorShown(screenName, errorMessage, translationManager.getTranslatedText(errorMessage))
    }

    fun trackErrorWithDetails(screenName: String, errorMessage: String, errorMessageDetails: String) {
        segmentApiManager.trackErrorShown(screenName, errorMessage, errorMessageDetails)
    }

    fun trackRewardDetailsEvent(
        cta: String?, screenName: String?, variant: String?, rewardCategory: String?, rewardName: String, rewardId: String
    ) {
        segmentApiManager.trackRewardDetails(cta, screenName, variant, rewardCategory, rewardName, rewardId)
    }

    fun trackOrderSummaryAction(screenName: String?) {
        val reward = getCatalogueReward() ?: return
        segmentApiManager.trackRewardAction(
            screenName, "order_summary",
            reward.type.coalesceNullable(),
            reward.name.coalesceNullable(),
            reward.id.coalesceNullable()
        )
    }

    fun trackSubmitOrder(screenNameProvider: Titled) {
        segmentApiManager.trackCta(getScreenName(screenNameProvider), "submit_redemption_order")
    }

    fun trackDiaperSizeSelected(cta: String?, screenName: String?, diaperSize: String, rewardName: String, rewardId: String) {
        segmentApiManager.trackSizeSelected(cta, screenName, diaperSize, rewardName, rewardId)
    }

    fun trackRewardSelected(s2: String?, s3: String?, s4: String?, rewardName: String, rewardId: String) {
        segmentApiManager.trackRewardSelection(s2, s3, s4, rewardName, rewardId)
    }

    fun trackRewardsContentfulEvent(eventProperties: RewardsContentfulItem) {
        segmentApiManager.trackRewardsContentfulEvent(eventProperties)
    }

    fun trackRetailerSelected(s2: String?, s3: String?, rewardName: String, rewardId: String, retailerId: String) {
        segmentApiManager.trackRetailerSelected(s2, s3, rewardName, rewardId, retailerId)
    }

    fun trackVariationCta(screenName: String, cta: String, variation: String) {
        segmentApiManager.trackVariationCta(screenName, cta, variation)
    }

    fun trackScreen(screenName: String, variation: String, withVariation: Boolean) {
        if (withVariation) {
            segmentApiManager.trackScreenViewWithVariation(screenName, variation)
        } else {
            segmentApiManager.trackScreenView(screenName)
        }
    }

    fun trackScreenViewed(screenName: String) {
        segmentApiManager.trackScreenView(screenName)
    }

    fun trackScreenView(screenNameProvider: Titled) {
        segmentApiManager.trackScreenView(getScreenName(screenNameProvider))
    }

    fun trackScreenViewWithVariation(screenNameProvider: Titled, variation: String) {
        segmentApiManager.trackScreenViewWithVariation(getScreenName(screenNameProvider), variation)
    }

    fun trackScreenViewWithVariation(screenName: String, variation: String) {
        segmentApiManager.trackScreenViewWithVariation(screenName, variation)
    }

    fun trackRewardScreenView(screenName: String?, rewardId: String?, rewardName: String?, rewardCategory: String?) {
        val properties = EventPropertyMap()
        properties.put("reward_id", rewardId)
        properties.put("reward_name", rewardName)
        properties.put("reward_category", rewardCategory)
        segmentApiManager.trackScreenViewWithProperties(screenName, properties)
    }

    fun trackRewardsCatalogClick(screenName: String) {
        segmentApiManager.trackCta(screenName, "rewards_catalog")
    }

    fun trackMyRewardsClick(screenName: String) {
        segmentApiManager.trackCta(screenName, "my_rewards")
    }

    fun trackEnterSweepstakeAgainClick(screenName: String) {
        segmentApiManager.trackCta(screenName, "enter_sweepstake_again")
    }

    fun trackSweepstakesDoneClicked(screenName: String) {
        segmentApiManager.trackCta(screenName, "done")
    }

    // Does nothing without a selected order reward. activateNow chooses between the 'now' and
    // 'later' CTA keys.
    fun trackActivateCouponPopup(activateNow: Boolean) {
        val reward = getCatalogueOrder()?.reward ?: return
        segmentApiManager.trackPopupAction(
            activateCouponPopupKey(),
            if (activateNow) activateCouponCtaKey() else activateCouponLaterKey(),
            "my_rewards",
            reward.orderID.toString()
        )
    }

    // The order id is null when no order is selected.
    fun trackMyRewardsOrderCta(screenName: String, cta: String) {
        segmentApiManager.trackOrderCta(screenName, cta, "my_rewards", getCatalogueOrder()?.reward?.orderID?.toString())
    }

    fun trackCta(screenName: String, cta: String) {
        segmentApiManager.trackCta(screenName, cta)
    }

    fun trackOptionalScreenCta(screenName: String?, cta: String) {
        segmentApiManager.trackCta(screenName, cta)
    }

    fun trackContactGcrClick(screenName: String?) {
        segmentApiManager.trackCta(screenName, "contact_gcr")
    }

    // Sends '-1' when cartSize is 0, and otherwise the number of order summaries, for example '4'.
    fun trackCatalogueTabCta(screenName: String?, cta: String) {
        segmentApiManager.trackCatalogueCta(screenName, cta, (if (cartSize == 0) -1 else orderSummaries.size).toString())
    }

    // Needs both an order and its reward. A missing id, type or name is sent as an empty string.
    fun trackCouponDetailsCta(screenName: String?, cta: String) {
        val order = getCatalogueOrder() ?: return
        val reward = getCatalogueOrder()?.reward ?: return
        segmentApiManager.trackCouponDetails(
            screenName,
            cta,
            reward.id ?: "",
            reward.orderID.toString(),
            reward.rewardType ?: "",
            order.time,
            reward.couponExpiry.coalesceNullable(),
            reward.name ?: ""
        )
    }

    // The opt-in property is added only when the opt-in option is enabled, so the event carries
    // different properties depending on configuration.
    fun trackRedeemClick(screenName: String, optInTicked: Boolean) {
        val reward = getCatalogueReward() ?: return
        val properties = EventPropertyMap()
        properties.put("reward_id", reward.id)
        properties.put("reward_name", reward.name)
        properties.put("reward_category", reward.type)
        if (isOptInEnabled) {
            properties.put("optInConfirmationTicked", optInTicked)
        }
        segmentApiManager.trackCtaWithProps(screenName, properties)
    }

    fun trackRewardNavigation(
        rewardName: String, rewardId: String, ctaKey: String, screenName: String, variation: String,
        screenToOpen: String
    ) {
        segmentApiManager.trackRewardNavigation(rewardName, rewardId, ctaKey, screenName, variation, screenToOpen)
    }

    fun trackEnlargedCouponCodeCta(screenName: String, cta: String) {
        segmentApiManager.trackCouponCodeCta(
            screenName, cta, "coupon_code_enlarged", getCatalogueOrder()?.reward?.orderID?.toString()
        )
    }

    fun trackCopyDiscountCode(code: String, screenName: String?) {
        segmentApiManager.trackCodeCopied(
            "copy_my_discount_code", code, screenName, "my_rewards", getCatalogueOrder()?.reward?.id ?: ""
        )
    }

    // Receives the same dependencies as RedemptionViewModel but lists them in a different order.
    // create passes each one by name into the view model's positional order.
    class RedemptionViewModelFactory @Inject constructor(
        private val apiUtils: DeviceInfoProvider,
        private val repository: PgRepository,
        private val pgPreferences: AppPreferences,
        private val globalData: SplashState,
        private val configuration: EnvironmentConfig,
        private val profileService: ProfileService,
        private val displayDateUtils: DateFormatter,
        private val abTestingManager: AbTestingConfig,
        private val segmentApiManager: AnalyticsTracker,
        private val stateListProvider: StateListProvider,
        private val remoteConfigs: PgFirebaseRemoteConfigs,
        private val redemptionFlowData: RedemptionStore,
        private val translationManager: TranslationStore,
        private val redeemRequestProvider: CatalogueRequestBuilder,
        private val catalogueStateFlowData: CatalogueCheckoutStore,
        private val translationLocaleProvider: TranslationLocaleProvider,
        private val marketDecommissionManager: MarketFeatureFlags,
        private val catalogValidationProvider: DeliveryAddressValidator,
        private val freeRewardSpanTextProvider: SpannableTextFormatter,
        private val catalogueOrderItemProvider: RewardItemMapper,
        private val bannerConfigurationProvider: RewardsBannerConfigProvider,
        private val redemptionNavigationProvider: RewardRedemptionLauncher,
        private val rewardsCatalogueFilterHelper: RewardsFilter,
        private val redemptionErrorDialogProvider: RedemptionErrorMapper,
        private val catalogueConfigurationProvider: CatalogueConfigurationProvider,
        private val shippingSectionTranslationHelper: ShippingTextProvider,
        private val catalogueOrderDetailsItemProvider: CatalogueOrderDetailsMapper,
        private val unlockRewardsConfigurationProvider: UnlockRewardConfigProvider,
        private val freeCouponRewardRedemptionProvider: RedemptionCouponsRepository,
        private val historyScannedCodeConfigurationProvider: HistoryScannedCodeConfigProvider,
        private val contentfulRetailerSelectionDataProvider: RetailerItemMapper,
        private val redemptionSuccessContentfulItemProvider: RedemptionContentMapper,
        private val rewardCatalogSizeSelectorSpanTextProvider: RewardTextFormatter,
        private val screenshotPreventionConfigurationProvider: ScreenshotPreventionConfigProvider,
        private val oktaManager: OktaAuthManager,
        private val pgAccountManager: PgAccountManager,
        private val rewardAvailabilityDateBannerProvider: CatalogueAvailabilityFormatter,
        private val catalogueOrderSummaryAddressFormattingProvider: ShippingAddressFormatter,
        private val redemptionCacheHelper: RedemptionCacheHelper,
    ) : ViewModelProvider.Factory {

        // The unchecked cast returns a RedemptionViewModel whatever modelClass is asked for, so
        // this factory is only meant for this view model.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RedemptionViewModel(
                repository,
                pgPreferences,
                translationLocaleProvider,
                segmentApiManager,
                abTestingManager,
                configuration,
                marketDecommissionManager,
                remoteConfigs,
                redemptionFlowData,
                globalData,
                redemptionNavigationProvider,
                translationManager,
                historyScannedCodeConfigurationProvider,
                freeCouponRewardRedemptionProvider,
                displayDateUtils,
                freeRewardSpanTextProvider,
                rewardCatalogSizeSelectorSpanTextProvider,
                profileService,
                apiUtils,
                catalogueConfigurationProvider,
                catalogueStateFlowData,
                redeemRequestProvider,
                catalogValidationProvider,
                redemptionErrorDialogProvider,
                catalogueOrderDetailsItemProvider,
                catalogueOrderItemProvider,
                screenshotPreventionConfigurationProvider,
                rewardsCatalogueFilterHelper,
                stateListProvider,
                catalogueOrderSummaryAddressFormattingProvider,
                shippingSectionTranslationHelper,
                contentfulRetailerSelectionDataProvider,
                redemptionSuccessContentfulItemProvider,
                bannerConfigurationProvider,
                unlockRewardsConfigurationProvider,
                oktaManager,
                pgAccountManager,
                rewardAvailabilityDateBannerProvider,
                redemptionCacheHelper,
            ) as T
        }
    }
}
