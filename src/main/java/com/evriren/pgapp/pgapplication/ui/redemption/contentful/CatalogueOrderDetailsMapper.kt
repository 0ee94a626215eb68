/*
 * Maps one loyalty catalogue order into a ContentfulOrderDetailsItemDTO that holds the labels,
 * formatted dates, image sources, Android visibility flags and fraud-prevention settings for the
 * order details screen. The public entry point, buildOrderDetails, asks CatalogueOrderTypeProvider
 * for the order type and hands the order to one builder per type. Each builder starts from the
 * shared fields set by createBaseViewModel and then overwrites or adds fields, so the order of
 * assignments decides the final value. Digital coupons also depend on shared timer state in
 * AppPreferences (active timer order id, timer active or finished, stored activation date), and on
 * flags from the catalogue and fraud-prevention configuration providers.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.responses.BarCodeFormat
import com.evriren.pgapp.api.responses.CatalogueOrder
import com.evriren.pgapp.api.responses.CatalogueOrderCashOutType
import com.evriren.pgapp.api.responses.CatalogueRewardHistory
import com.evriren.pgapp.api.responses.CouponFormat
import com.evriren.pgapp.api.responses.CouponStatus
import com.evriren.pgapp.api.responses.CouponTimerStatus
import com.evriren.pgapp.api.responses.isBarcodeCode128
import com.evriren.pgapp.api.responses.isBarcodeFormatGS1
import com.evriren.pgapp.api.responses.isCouponAlphaNumeric
import com.evriren.pgapp.api.responses.isCouponBarcode
import com.evriren.pgapp.api.responses.isCouponQRCodeOrBarcode
import com.evriren.pgapp.api.responses.isCouponTimerExpired
import com.evriren.pgapp.api.responses.isCouponUrl
import com.evriren.pgapp.api.responses.isCouponUsed as isCouponUsedHistory
import com.evriren.pgapp.api.responses.isDigitalCoupon
import com.evriren.pgapp.api.responses.isDigitalCouponExpired
import com.evriren.pgapp.api.responses.isRetailerInStore
import com.evriren.pgapp.api.responses.isRetailerOnline
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.api.model.utilities.DateUtils
import com.pg.clubpampers.android.pl.R
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import javax.inject.Inject

/**
 * Stateless apart from the injected collaborators: every call builds a new DTO, and its results
 * depend on the current profile, preferences and remote configuration read at that moment.
 */
class CatalogueOrderDetailsMapper @Inject constructor(
    private val globalData: SplashState,
    private val pgPreferences: AppPreferences,
    private val translationManager: TranslationStore,
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs,
    private val catalogueOrderTypeProvider: CatalogueOrderTypeProvider,
    private val catalogueConfigurationProvider: CatalogueConfigurationProvider,
    private val fraudPreventionConfigurationProvider: FraudPreventionConfigProvider
) {

    private fun getProfile(): Profile? = globalData.profile

    /**
     * Reads the coupon-usage feature flag; several visibility helpers use it to decide whether the
     * server's used status may hide coupon content.
     */
    private fun isRewardsCatalogueEnabled(): Boolean =
        catalogueConfigurationProvider.isCouponUsageFeatureEnabled

    /**
     * True when the server marks the reward's timer status as used, or when any coupon timer has
     * finished. The finished flag is not checked against this order's id.
     */
    private fun isCouponMarkedUsed(order: CatalogueOrder?): Boolean =
        CouponTimerStatus.COUPON_USED.status == order?.reward?.couponTimerStatus ||
            pgPreferences.isTimerFinished

    /**
     * Like isCouponMarkedUsed, but a finished timer only counts when the active timer order id
     * equals this reward's orderID. For example, timer finished with active id 42 gives true for
     * order 42 and false for order 43, unless the server status is already used.
     */
    private fun isCouponUsedForOrder(order: CatalogueOrder?): Boolean =
        CouponTimerStatus.COUPON_USED.status == order?.reward?.couponTimerStatus ||
            (pgPreferences.isTimerFinished && order?.reward.let { reward ->
                reward != null && pgPreferences.activeCouponTimerOrderId == reward.orderID
            })

    /**
     * True only while a timer is running for this very order and the server has not yet reported
     * it as used. `let` on a nullable reward yields false when the order or its reward is null.
     */
    private fun isCouponLocallyUsed(order: CatalogueOrder?): Boolean =
        !(CouponTimerStatus.COUPON_USED.status == order?.reward?.couponTimerStatus) &&
            pgPreferences.isTimerActive &&
            order?.reward.let { reward ->
                reward != null && pgPreferences.activeCouponTimerOrderId == reward.orderID
            }

    /**
     * Compares the history's couponStatus with the used status code; the visibility helpers below
     * that take a CatalogueRewardHistory depend on it.
     */
    fun CatalogueRewardHistory.isCouponUsed(): Boolean =
        couponStatus == CouponStatus.COUPON_USED.status

    /**
     * Builds the support link for the cash-out descriptions. Translations are tried first, remote
     * config second, and the profile's loyalty id is substituted. Example: a template ending in
     * id={loyaltyId} becomes id=123 for profile id 123, or id= when the profile or id is missing
     * or empty.
     */
    fun getContactUsUrl(): String {
        val contactUsUrlRedis: String? =
            translationManager.getTranslatedText("profile_contact_us_url_config")
        val profile = getProfile()
        var contactUsUrl: String =
            if (contactUsUrlRedis.isNullOrEmpty()) {
                pgFirebaseRemoteConfigs.getStringValue(
                    "profile_contact_us_url_config"
                )
            } else {
                contactUsUrlRedis
            }
        contactUsUrl = if (profile?.id?.isNonEmpty() == true) {
            contactUsUrl.replace(
                "{loyaltyId}",
                profile.id
            )
        } else {
            // Without a loyalty id the placeholder is cleared
            contactUsUrl.replace(
                "{loyaltyId}",
                ""
            )
        }
        return contactUsUrl
    }

    /**
     * Falls back to an empty string when no profile is loaded, so the [USER_EMAIL] substitution
     * always gets a non-null value.
     */
    private fun getUserEmail(): String {
        val profile = getProfile()
        return if (profile != null) profile.email else ""
    }

    /**
     * Shows the copy button only when configuration allows copying and the coupon is not hidden as
     * used. Copy allowed with the feature on and the coupon used gives GONE; the same coupon with
     * the feature off gives VISIBLE.
     */
    private fun getCouponCopyVisibility(history: CatalogueRewardHistory): Int {
        return if (!isRewardsCatalogueEnabled() || !history.isCouponUsed()
        ) {
            if (catalogueConfigurationProvider.isAllowCouponCopy()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }
    }

    /**
     * Despite its name, this result also drives button and image visibility for barcode, QR and
     * URL coupons. It is GONE only when the usage feature is on and the history reports the coupon
     * as used; a null history stays VISIBLE.
     */
    private fun getBarcodeNumberVisibility(history: CatalogueRewardHistory?): Int {
        return if (!isRewardsCatalogueEnabled() || history == null || !history.isCouponUsed()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Hides the change-status block once a used reward is reported while the usage feature is on;
     * a null order or reward keeps it visible.
     */
    private fun getCouponUsedCtaVisibility(order: CatalogueOrder?, couponUsageFeatureEnabled: Boolean): Int {
        return if (couponUsageFeatureEnabled && order?.reward?.isCouponUsedHistory() == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Offers "restore" only when the usage feature is on, the timer feature is off and the reward
     * is used; every other case, including a null reward, gets the "mark used" text.
     */
    private fun getChangeCouponStatusCTAText(
        order: CatalogueOrder?,
        isTimerFeatureEnabled: Boolean,
        couponUsageFeatureEnabled: Boolean
    ) =
        if (couponUsageFeatureEnabled &&
            !isTimerFeatureEnabled &&
            order?.reward?.isCouponUsedHistory() == true
        ) {
            translationManager.getTranslatedText("catalogue_my_rewards_order_details_digital_restore_coupon_cta")
        } else {
            translationManager.getTranslatedText(
                "catalogue_my_rewards_order_details_digital_mark_used_cta"
            )
        }

    /**
     * With the timer feature on, the result is always GONE. Otherwise it is VISIBLE only if the
     * usage feature is on and the reward is not flagged expired; a null reward counts as not
     * expired here.
     */
    private fun getExpiredVisibility(order: CatalogueOrder?, isTimerFeatureEnabled: Boolean, couponUsageFeatureEnabled: Boolean): Int {
        var visibility = View.GONE
        if (!isTimerFeatureEnabled) {
            visibility = if (!(
                            order?.reward?.isExpired == true) &&
                (couponUsageFeatureEnabled)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        return visibility
    }

    /**
     * A used coupon under the usage feature shows no terms; otherwise the reward's terms are
     * coalesced so a null becomes a non-null string.
     */
    private fun getTermsAndConditionsText(
        order: CatalogueOrder?,
        couponUsageFeatureEnabled: Boolean
    ): String =
        if (couponUsageFeatureEnabled && order?.reward?.isCouponUsedHistory() == true) {
            ""
        } else {
            order?.reward?.termsAndConditions.coalesceNullable()
        }

    /**
     * Needs the usage feature on and isExpired explicitly false (null fails the check). It is then
     * VISIBLE if the reward is used or its timer has expired. Example: isExpired false, not used,
     * timer expired gives VISIBLE; isExpired null gives GONE.
     */
    private fun getValidityVisibility(order: CatalogueOrder?, couponUsageFeatureEnabled: Boolean): Int {
        return if (couponUsageFeatureEnabled &&
            order?.reward?.isExpired == false
        ) {
            if (order?.reward.let { reward ->
                    reward != null && reward.isCouponUsedHistory()
                }
            ) {
                View.VISIBLE
            } else {
                // Reached only when the reward is not used; a run-out coupon timer still shows the
                // used-on container.
                if (order?.reward?.isCouponTimerExpired() == true
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } else {
            View.GONE
        }
    }

    /**
     * Hides the first container for used rewards when the usage feature is on. The badge helper
     * below applies the same rule to the placeholder view.
     */
    private fun getCouponUsedVisibility(order: CatalogueOrder?, couponUsageFeatureEnabled: Boolean): Int =
        if (couponUsageFeatureEnabled && order?.reward.let { reward ->
                reward != null && reward.isCouponUsedHistory()
            }
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }

    /**
     * Same rule as getCouponUsedVisibility, but the builders assign it to
     * rewardOrderPlaceHolderVisibility.
     */
    private fun getCouponUsedBadgeVisibility(order: CatalogueOrder?, couponUsageFeatureEnabled: Boolean): Int =
        if (couponUsageFeatureEnabled && order?.reward.let { reward ->
                reward != null && reward.isCouponUsedHistory()
            }
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }

    /**
     * A null or empty logo URL hides the retailer image.
     */
    private fun getRetailersLogoVisibility(order: CatalogueOrder?): Int {
        val url = order?.reward?.retailersLogo
        return if (url?.isNonEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Same used-or-timer-expired rule as getValidityVisibility, without the isExpired check, so an
     * expired reward can still show the used label.
     */
    private fun getCouponTimerVisibility(order: CatalogueOrder?, couponUsageFeatureEnabled: Boolean): Int {
        return if (couponUsageFeatureEnabled) {
            if (order?.reward.let { reward ->
                    reward != null && reward.isCouponUsedHistory()
                }
            ) {
                View.VISIBLE
            } else {
                if (order?.reward?.isCouponTimerExpired() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } else {
            View.GONE
        }
    }

    /**
     * Coupon codes for QR and barcode rewards carry image bytes as standard Base64. Null or blank
     * input returns null without logging; input that fails to decode is logged under "BUSINESS"
     * and also yields null, which callers turn into the no-coupon error state.
     */
    private fun decodeCouponCode(code: String?): ByteArray? {
        return if (code.isNullOrBlank()) {
            null
        } else {
            try {
                // java.util.Base64's basic decoder rejects characters outside the Base64 alphabet
                // and malformed padding by throwing IllegalArgumentException, which the catch
                // below absorbs.
                val decoder = Base64.getDecoder()
                decoder.decode(code)
            } catch (e: Exception) {
                Logger.errorException(
                    "BUSINESS",
                    e,
                    "Failed to decode base64String"
                )
                null
            }
        }
    }

    /**
     * Online is checked before in-store, so a reward matching both gets the online text. A null
     * result makes callers skip the retailer label entirely.
     */
    private fun getRetailerTypePlaceholder(history: CatalogueRewardHistory): String? {
        return when {
            history.isRetailerOnline() ->
                translationManager.getTranslatedText("catalogue_my_rewards_order_details_placeholder_online")
            history.isRetailerInStore() ->
                translationManager.getTranslatedText("catalogue_my_rewards_order_details_placeholder_in_store")
            else -> null
        }
    }

    /**
     * Parses the server string with DateUtils and formats it with the configured pattern in the
     * device's default locale. A new SimpleDateFormat is created per call, so no formatter
     * instance is shared between calls.
     */
    private fun formatDate(date: String): String =
        SimpleDateFormat(
            catalogueConfigurationProvider.getDateFormat(),
            Locale.getDefault()
        ).format(DateUtils.parseDate(date))

    /**
     * The provider alone decides the order type; buildOrderDetails branches on its result.
     */
    private fun resolveOrderType(order: CatalogueOrder?): CatalogueOrderType =
        catalogueOrderTypeProvider.getOrderType(order)

    /**
     * Physical orders reuse the base fields but replace the expiry area with order-status texts
     * and hide the details image and coupon name that createBaseViewModel had shown.
     */
    private fun buildPhysicalDetails(order: CatalogueOrder?): ContentfulOrderDetailsItemDTO =
        createBaseViewModel(order).also { item ->
            with(translationManager) {
                item.rewardOrderExpiryLabel =
                    getTranslatedText("catalogue_my_rewards_order_details_physical_order_status_label")
                item.rewardOrderPlaceHolder =
                    getTranslatedText("catalogue_my_rewards_order_details_physical_order_placeholder")
                item.rewardOrderExpiry =
                    getTranslatedText("catalogue_my_rewards_order_details_physical_order_status")
            }
            // These overrides must run after createBaseViewModel, which sets the image URL and
            // both visibilities to shown values.
            item.rewardOrderDetailsImageURL = ""
            item.rewardOrderDetailsImageVisibility = View.GONE
            item.rewardOrderCouponNameVisibility = View.GONE
        }

    /**
     * Delegates the expiry decision to the reward's own digital-expiry check; a null reward gives
     * GONE.
     */
    private fun getDigitalExpiredVisibility(order: CatalogueOrder?): Int =
        if (order?.reward?.isDigitalCouponExpired() == true) View.VISIBLE else View.GONE

    /**
     * Builds the used-or-expired digital layout. It hides the coupon button and terms, colours the
     * expiry coral and replaces any fraud-prevention setup with a default one. A null order
     * returns only the empty base DTO.
     */
    private fun buildDigitalExpiredDetails(order: CatalogueOrder?): ContentfulOrderDetailsItemDTO {
        // A coupon whose timer is still running for this order is shown with the live digital
        // layout instead, even if the provider classed it as expired.
        if (isCouponLocallyUsed(order)) {
            return buildDigitalDetails(order)
        }
        // The base fields come first; everything in the block below overwrites or adds to them for
        // the expired state.
        return createBaseViewModel(order).also { item ->
            order?.let { nonNullOrder ->
                applyUsedOrExpiredStatus(nonNullOrder, item)

                // Set after applyUsedOrExpiredStatus. The first-container visibility that helper
                // sets stays as it is, since nothing below touches it.
                item.rewardOrderPlaceHolderVisibility = View.GONE
                item.rewardOrderExpiryColor = R.color.coral
                item.rewardOrderExpiredInfoVisibility = View.GONE
                item.rewardOrderCouponButtonVisibility = View.GONE
                // Passes the coupon-usage flag the same way buildDigitalDetails does, so both
                // layouts use the same rule for the used-on container.
                item.rewardUsedOnContainerVisibility =
                    getValidityVisibility(
                        nonNullOrder,
                        isRewardsCatalogueEnabled(),
                    )
                item.showCouponButtonEnabled = false
                item.rewardOrderTermsAndConditions = ""

                // The used label is computed first and then cleared when the expired label is
                // visible, so an expired coupon never shows both.
                item.orderDetailsCouponUsedLabelVisibility = getCouponTimerVisibility(
                    nonNullOrder,
                    isRewardsCatalogueEnabled(),
                )
                item.orderDetailsCouponExpiredLabelVisibility = getDigitalExpiredVisibility(nonNullOrder)
                if (item.orderDetailsCouponExpiredLabelVisibility == View.VISIBLE) {
                    item.orderDetailsCouponUsedLabelVisibility = View.GONE
                }

                val reward = nonNullOrder.reward
                // The retailer label is only filled when retailerType is non-empty and maps to a
                // known placeholder; the retailer logo is set only in that case too.
                if (reward != null && reward.retailerType.isNonEmpty()) {
                    getRetailerTypePlaceholder(reward)?.let { retailer ->
                        item.rewardOrderRetailerLabel =
                            translationManager.getTranslatedText("catalogue_my_rewards_order_details_valid_specific_retailer")
                        item.rewardOrderRetailerPlaceHolder = "[RETAILER_TYPE]"
                        item.rewardOrderRetailerPlaceHolderText = retailer
                        item.rewardOrderRetailerLabelVisibility = View.VISIBLE
                        item.rewardOrderRetailerImageVisibility = getRetailersLogoVisibility(nonNullOrder)
                        item.rewardOrderRetailerImageURL = reward.retailersLogo
                    }
                }

                // Disable fraud prevention feature when the coupon is expired
                item.rewardFraudPreventionDTO = ContentfulRewardFraudPreventionDTO()
            }
        }
    }

    /**
     * Builds the live digital coupon layout: status CTA, used and expired labels, coupon content,
     * validity texts, dates, retailer data and terms. A null order or reward returns only the base
     * DTO through return@also.
     */
    private fun buildDigitalDetails(order: CatalogueOrder?): ContentfulOrderDetailsItemDTO {
        // Coupons already used on the server, or whose timer for this order has finished, are sent
        // to the expired layout. buildDigitalExpiredDetails sends locally timed coupons back here,
        // so the two checks decide which layout wins.
        if (isCouponUsedForOrder(order)) {
            return buildDigitalExpiredDetails(order)
        }

        return createBaseViewModel(order).also { item ->
            val reward = order?.reward ?: return@also
            item.isTimerRequired = reward.isTimerRequired
            // A coupon whose timer is running locally counts as digital even when the reward
            // itself does not report as one, so its content can still be shown.
            val isDigitalCoupon =
                reward.isDigitalCoupon() || isCouponLocallyUsed(order)
            // The timer only applies when both the global configuration and this reward require
            // it.
            val isTimerFeatureEnabled =
                catalogueConfigurationProvider.isTimerFeatureEnabled() && item.isTimerRequired
            // Only one order can hold the stored timer; this tells whether it is this order.
            val isActiveOrderTimerItem =
                (reward.orderID == pgPreferences.activeCouponTimerOrderId)
            val couponUsageFeatureEnabled =
                catalogueConfigurationProvider.isCouponUsageFeatureEnabled

            item.rewardOrderChangeCouponStatusVisibility =
                getCouponUsedCtaVisibility(order, couponUsageFeatureEnabled)
            item.rewardOrderChangeCouponStatusCTAButtonText = getChangeCouponStatusCTAText(
                order,
                isTimerFeatureEnabled,
                couponUsageFeatureEnabled,
            )
            item.rewardOrderChangeCouponStatusCTAButtonVisibility =
                getExpiredVisibility(order, isTimerFeatureEnabled, couponUsageFeatureEnabled)
            item.orderDetailsCouponUsedLabelVisibility =
                getCouponTimerVisibility(order, couponUsageFeatureEnabled)
            item.orderDetailsCouponExpiredLabelVisibility =
                getDigitalExpiredVisibility(order)
            item.rewardUsedOnContainerVisibility =
                getValidityVisibility(order, couponUsageFeatureEnabled)
            item.rewardFirstContainerVisibility =
                getCouponUsedVisibility(order, couponUsageFeatureEnabled)
            item.rewardOrderPlaceHolderVisibility =
                getCouponUsedBadgeVisibility(order, couponUsageFeatureEnabled)

            // Fills the coupon content area (code, image, buttons, flicker) according to digital
            // and timer state; see applyCouponState.
            applyCouponState(item, isDigitalCoupon, isTimerFeatureEnabled, isActiveOrderTimerItem, reward)

            item.rewardOrderExpiryLabel = translationManager.getTranslatedText(
                "catalogue_my_rewards_order_details_digital_valid_until_label"
            )
            item.rewardOrderPlaceHolder = translationManager.getTranslatedText(
                "catalogue_my_rewards_order_details_digital_placeholder"
            )
            // Fills either the used date or the expiry date, depending on the reward's used status
            // under the usage feature.
            applyCouponDates(item, order, couponUsageFeatureEnabled)
            item.rewardOrderRetailerImageURL = reward.retailersLogo
            item.rewardOrderRetailerImageVisibility =
                getRetailersLogoVisibility(order)
            item.rewardOrderTermsAndConditions =
                getTermsAndConditionsText(order, couponUsageFeatureEnabled)
            item.rewardOrderRetailerName = reward.retailerName.coalesceNullable()
            // Same retailer-type label as in the expired layout, but the logo here is set above
            // regardless of retailer type.
            if (reward.retailerType.isNonEmpty()) {
                getRetailerTypePlaceholder(reward)?.let { retailer ->
                    item.rewardOrderRetailerLabel =
                        translationManager.getTranslatedText("catalogue_my_rewards_order_details_valid_specific_retailer")
                    item.rewardOrderRetailerPlaceHolder = "[RETAILER_TYPE]"
                    item.rewardOrderRetailerPlaceHolderText = retailer
                    item.rewardOrderRetailerLabelVisibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Chooses between the "used on" texts and the expired texts. A coupon that is marked used but
     * also flagged expired gets the expired texts; a null isExpired counts as not expired through
     * orFalse.
     */
    private fun applyUsedOrExpiredStatus(order: CatalogueOrder, item: ContentfulOrderDetailsItemDTO) {
        with(translationManager) {
            // isCouponMarkedUsed also accepts any finished timer, not only one tied to this order.
            if (isCouponMarkedUsed(order) && !order.reward?.isExpired.orFalse()) {
                item.rewardOrderExpiryLabel =
                    getTranslatedText("catalogue_my_rewards_order_details_digital_used_on_label")
                item.rewardOrderExpiredInfo =
                    getTranslatedText("catalogue_my_rewards_order_details_digital_used_info")

                // The coupon activation date is preferred; the stored activation date is used
                // when it is missing or empty
                val date =
                    if (order.reward?.couponActivationDateLocalized.isNullOrEmpty()) {
                        pgPreferences.activationDateLocalized
                    } else {
                        order.reward?.couponActivationDateLocalized
                    }
                // Precondition: at least one of the two activation dates is non-null when this
                // branch runs. The result is copied into both expiry fields so either view shows
                // the same date.
                item.rewardOrderExpiry = formatDate(date!!)
                item.rewardOrderCouponUsedExpiry = item.rewardOrderExpiry
                item.rewardFirstContainerVisibility = View.GONE
            } else {
                applyExpiredLabels(item, translationManager, order)
            }
        }
    }

    /**
     * Attaches QR flicker settings only when the fraud-prevention flag and the reward's flicker
     * requirement are both true; otherwise the DTO keeps whatever fraud-prevention object it
     * already had.
     */
    private fun applyQrFlicker(item: ContentfulOrderDetailsItemDTO, history: CatalogueRewardHistory) {
        // `and` is the non-short-circuit Boolean infix; both operands are read, and both must be
        // true.
        if (fraudPreventionConfigurationProvider.isFlickeringFeatureEnabled and
            history.isFlickeringRequired
        ) {
            val rewardFraudPreventionDto = ContentfulRewardFraudPreventionDTO()
            rewardFraudPreventionDto.isFlickerFeatureEnabled =
                fraudPreventionConfigurationProvider.isFlickeringFeatureEnabled
            rewardFraudPreventionDto.flickerAnimationA = R.raw.qr_flicker_scn_1
            rewardFraudPreventionDto.flickerScenario =
                fraudPreventionConfigurationProvider.flickeringMode
            rewardFraudPreventionDto.flickerSpeed = fraudPreventionConfigurationProvider.qrCodeFlickerSpeed

            rewardFraudPreventionDto.barcodeWhiteBarVisibility = View.GONE
            rewardFraudPreventionDto.showBarcodeNumberCTAVisibility = View.GONE

            item.rewardFraudPreventionDTO = rewardFraudPreventionDto
        }
    }

    /**
     * Creates the DTO and fills the fields shared by all order types: order number, date, images,
     * name and their labels. A null order yields an untouched default DTO, and builders then
     * overwrite what they need.
     */
    private fun createBaseViewModel(order: CatalogueOrder?): ContentfulOrderDetailsItemDTO =
        ContentfulOrderDetailsItemDTO().also { item ->
            with(translationManager) {
                // A non-positive orderID gives an empty number: 42 becomes "42", while 0 or -1
                // become "".
                order?.let { nonNullOrder ->
                    nonNullOrder.reward?.let { reward ->
                        item.rewardOrderNumber =
                            reward.orderID.takeIf { value -> value > 0 }?.toString() ?: ""
                    }
                    // A null or empty time leaves both date fields at their defaults; the raw
                    // server string is kept next to the formatted one.
                    nonNullOrder.time?.let { time ->
                        if (time.isNonEmpty()) {
                            item.rewardOrderDate = formatDate(time)
                            item.rewardOrderDateServer = time
                        }
                    }

                    // Null image paths become empty strings, so later code sees a non-null URL
                    // even when there is nothing to load.
                    item.rewardOrderDetailsImageURL = nonNullOrder.reward?.detailsImage ?: ""
                    item.rewardOrderImageURL = nonNullOrder.reward?.image ?: ""
                    item.rewardOrderDetailsImageVisibility = View.VISIBLE
                    item.rewardOrderDateLabel =
                        getTranslatedText("catalogue_my_rewards_order_details_digital_order_date_label")
                    item.rewardOrderNumberLabel =
                        getTranslatedText("catalogue_my_rewards_order_details_digital_order_number_label")
                    item.rewardOrderCouponNameVisibility = View.VISIBLE
                    item.rewardOrderCouponNameText = nonNullOrder.reward?.name ?: ""
                }
            }
        }

    /**
     * Cash-out orders hide the coupon containers, take their status texts from applyCashOutStatus,
     * then show the status block and clear both images that the base had set.
     */
    private fun buildCashOutDetails(order: CatalogueOrder?): ContentfulOrderDetailsItemDTO =
        createBaseViewModel(order).also { item ->
            item.isCashOut = true
            item.rewardFirstContainerVisibility = View.GONE
            item.rewardOrderPlaceHolderVisibility = View.GONE
            applyCashOutStatus(item, order)
            item.rewardOrderDetailsCashOutStatusVisibility = View.VISIBLE
            // The image clears run last, after the base filled them, so cash-out details always
            // end with empty image URLs.
            item.rewardOrderImageURL = ""
            item.rewardOrderDetailsImageURL = ""
        }

    /**
     * Routes a digital coupon to its format handler. Alphanumeric and QR/barcode handlers return
     * true when no usable code exists, and the error state is then applied.
     */
    private fun applyCouponContent(history: CatalogueRewardHistory, item: ContentfulOrderDetailsItemDTO) {
        val shouldDisplayErrorState = when {
            history.isCouponAlphaNumeric() -> applyAlphanumericCoupon(item, history)
            history.isCouponQRCodeOrBarcode() -> applyQrOrBarcodeCoupon(item, history)
            else -> {
                if (history.isCouponUrl()) {
                    applyUrlCoupon(item, history)
                }
                // URL coupons and unknown formats return here, so they never reach the error
                // state; an unknown format leaves the coupon fields at their defaults.
                return
            }
        }
        // Example: an alphanumeric coupon with a blank code only gets its format set, then
        // applyNoCouponState shows the error container and image.
        if (shouldDisplayErrorState) applyNoCouponState(item)
    }

    /**
     * Shows the text code with a copy button. The format is set before the blank check, so even
     * the error state knows the coupon was alphanumeric.
     */
    private fun applyAlphanumericCoupon(item: ContentfulOrderDetailsItemDTO, history: CatalogueRewardHistory): Boolean {
        val couponCode = history.couponCode
        item.rewardOrderCouponFormat = CouponFormat.ALPHANUMERIC
        if (couponCode.isNullOrBlank()) {
            return true
        }
        // The code section hides once the coupon is used under the usage feature; the copy button
        // follows getCouponCopyVisibility.
        item.rewardOrderCouponCodeSectionVisibility = getBarcodeNumberVisibility(history)
        item.rewardOrderCouponImageVisibility = View.GONE
        item.rewardOrderCouponButtonVisibility = getCouponCopyVisibility(history)
        item.rewardOrderCouponCodeText = couponCode
        item.rewardOrderCouponButtonText =
            translationManager.getTranslatedText("catalogue_my_rewards_order_details_coupon_copy_cta")
        return false
    }

    /**
     * Sets format, image size and flicker for barcodes and QR codes, then decodes the coupon code
     * into image bytes. It returns true (error state) when the code is blank or is not valid
     * Base64.
     */
    private fun applyQrOrBarcodeCoupon(item: ContentfulOrderDetailsItemDTO, history: CatalogueRewardHistory): Boolean {
        // hide the "Click to show fullscreen" button by default
        item.rewardOrderCouponButtonVisibility = View.GONE
        // GS1 and Code 128 barcodes get a full-width image and a fullscreen button; other barcodes
        // get a fixed-size image plus optional flicker.
        if (history.isCouponBarcode()) {
            item.rewardOrderCouponFormat = CouponFormat.BARCODE

            when {
                /* GS1 Barcode */
                history.isBarcodeFormatGS1() -> {
                    item.rewardOrderCouponButtonVisibility =
                        getBarcodeNumberVisibility(history)
                    item.rewardOrderBarcodeFormat = BarCodeFormat.GS1
                    item.rewardOrderCouponButtonText = translationManager.getTranslatedText(
                        "catalogue_my_rewards_order_details_gs1_barcode_show_fullscreen_cta"
                    )
                    // Width holds the MATCH_PARENT layout constant, while height holds a dimension
                    // resource id.
                    item.rewardOrderCouponImageWidth = ViewGroup.LayoutParams.MATCH_PARENT
                    item.rewardOrderCouponImageHeight =
                        R.dimen.catalogue_order_details_coupon_barcode_gs1_image_height
                }
                              /* Code 128 barcode */
                history.isBarcodeCode128() -> {
                    item.rewardOrderCouponButtonVisibility =
                        getBarcodeNumberVisibility(history)
                    item.rewardOrderBarcodeFormat = BarCodeFormat.CODE_128
                    item.rewardOrderCouponButtonText = translationManager.getTranslatedText(
                        "catalogue_my_rewards_order_details_gs1_barcode_show_fullscreen_cta"
                    )
                    item.rewardOrderCouponImageWidth = ViewGroup.LayoutParams.MATCH_PARENT
                    item.rewardOrderCouponImageHeight =
                        R.dimen.catalogue_order_details_coupon_barcode_128_image_height
                }
                else -> {
                    // Plain barcodes keep the button hidden as set above and use fixed dimension
                    // resources for both sides.
                    item.rewardOrderCouponImageHeight =
                        R.dimen.catalogue_order_details_coupon_barcode_image_height
                    item.rewardOrderCouponImageWidth =
                        R.dimen.catalogue_order_details_coupon_barcode_image_width

                    // Display flicker fraud prevention feature
                    applyBarcodeFlicker(item, history)
                }
            }
        } else {
            // QR codes use one square dimension and keep the fullscreen button hidden.
            item.rewardOrderCouponImageHeight = R.dimen.catalogue_order_details_coupon_qr_image_size
            item.rewardOrderCouponImageWidth = R.dimen.catalogue_order_details_coupon_qr_image_size
            item.rewardOrderCouponFormat = CouponFormat.QR_CODE

            // Display flicker fraud prevention feature
            applyQrFlicker(item, history)
        }

        // Decoding runs after the format branches, so format and size are already set even when
        // the result is the error state.
        val decodedCode = decodeCouponCode(history.couponCode)
        // On success the text code section hides and the image follows the used rule, so a used
        // coupon under the usage feature hides its image too.
        return if (decodedCode != null) {
            item.rewardOrderCouponCodeImage = decodedCode
            item.rewardOrderCouponCodeSectionVisibility = View.GONE
            item.rewardOrderCouponImageVisibility = getBarcodeNumberVisibility(history)
            item.rewardOrderCouponNameMarginTop = R.dimen.medium_large_space
            false
        } else true
    }

    /**
     * URL coupons show neither code text nor image, only a "show coupon" button that hides once
     * the coupon is used. The image size is set to the error size anyway.
     */
    private fun applyUrlCoupon(item: ContentfulOrderDetailsItemDTO, history: CatalogueRewardHistory) {
        item.rewardOrderCouponFormat = CouponFormat.URL
        item.rewardOrderCouponCodeSectionVisibility = View.GONE
        item.rewardOrderCouponImageVisibility = View.GONE
        // Returns VISIBLE unless the usage feature is on and the coupon is used.
        item.rewardOrderCouponButtonVisibility = getBarcodeNumberVisibility(history)
        item.rewardOrderCouponImageHeight = R.dimen.catalogue_order_details_coupon_qr_error_image_size
        item.rewardOrderCouponImageWidth = R.dimen.catalogue_order_details_coupon_qr_error_image_size
        item.rewardOrderCouponButtonText = translationManager.getTranslatedText(
            "catalogue_my_rewards_order_details_digital_show_coupon_cta"
        )
    }

    /**
     * Shows the error container and the image slot, and hides the code text and action button;
     * callers use it when a coupon has no usable code.
     */
    private fun applyNoCouponState(item: ContentfulOrderDetailsItemDTO) {
        item.rewardOrderCouponErrorContainerVisibility = View.VISIBLE
        item.rewardOrderCouponCodeSectionVisibility = View.GONE
        item.rewardOrderCouponImageVisibility = View.VISIBLE
        item.rewardOrderCouponNameMarginTop = R.dimen.medium_large_space
        item.rewardOrderCouponButtonVisibility = View.GONE
    }

    /**
     * Same gate as applyQrFlicker, but with two barcode animations and the barcode flicker speed.
     * It also adds show/hide barcode-number button texts.
     */
    private fun applyBarcodeFlicker(item: ContentfulOrderDetailsItemDTO, history: CatalogueRewardHistory) {
        if (fraudPreventionConfigurationProvider.isFlickeringFeatureEnabled and
            history.isFlickeringRequired
        ) {
            val rewardFraudPreventionDto = ContentfulRewardFraudPreventionDTO()
            rewardFraudPreventionDto.isFlickerFeatureEnabled =
                fraudPreventionConfigurationProvider.isFlickeringFeatureEnabled
            rewardFraudPreventionDto.flickerAnimationA = R.raw.flicker_white_bar
            rewardFraudPreventionDto.flickerAnimationB = R.raw.flicker_transparent_bottom
            rewardFraudPreventionDto.flickerScenario =
                fraudPreventionConfigurationProvider.flickeringMode
            rewardFraudPreventionDto.flickerSpeed =
                fraudPreventionConfigurationProvider.barcodeFlickerSpeed

            // The white bar only shows in the BARCODE_ONLY scenario.
            rewardFraudPreventionDto.barcodeWhiteBarVisibility =
                if (rewardFraudPreventionDto.flickerScenario == BarcodeType.BARCODE_ONLY) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            rewardFraudPreventionDto.showBarcodeNumberCTAText = translationManager.getTranslatedText(
                "catalogue_my_rewards_order_details_show_barcode_number"
            )
            rewardFraudPreventionDto.hideBarcodeNumberCTAText = translationManager.getTranslatedText(
                "catalogue_my_rewards_order_details_hide_barcode_number"
            )
            rewardFraudPreventionDto.showBarcodeNumberCTAVisibility = View.VISIBLE

            item.rewardFraudPreventionDTO = rewardFraudPreventionDto
        }
    }

    /**
     * Hides all coupon content and error views and supplies the "use my coupon" text, for timed
     * coupons whose timer is not the active one.
     */
    private fun applyUsedCouponLayout(item: ContentfulOrderDetailsItemDTO) {
        item.rewardOrderCouponErrorContainerVisibility = View.GONE
        item.rewardOrderCouponCodeSectionVisibility = View.GONE
        item.rewardOrderCouponImageVisibility = View.GONE
        item.rewardOrderCouponNameMarginTop = R.dimen.medium_large_space
        item.rewardOrderCouponButtonVisibility = View.GONE
        item.rewardOrderUseMyCouponButtonText = translationManager.getTranslatedText(
            "catalogue_my_rewards_order_details_digital_use_my_coupon_cta"
        )
    }

    /**
     * Three outcomes for digital coupons: timer on and this order active shows the content and
     * hides the use CTA; timer on and another order active shows the use CTA with the content
     * hidden; timer off shows the content. Non-digital coupons leave all coupon fields untouched.
     */
    private fun applyCouponState(
        item: ContentfulOrderDetailsItemDTO,
        isDigitalCoupon: Boolean,
        isTimerFeatureEnabled: Boolean,
        isActiveOrderTimerItem: Boolean,
        reward: CatalogueRewardHistory
    ) {
        // Coupon content is shown only for digital coupons or coupons with an active local timer
        if (isDigitalCoupon) {
            // With the timer feature on, only the order holding the stored timer may reveal its
            // code.
            if (isTimerFeatureEnabled) {
                if (isActiveOrderTimerItem) {
                    item.rewardOrderUseMyCouponCTAVisibility = View.GONE
                    applyCouponContent(reward, item)
                } else {
                    // Timer enabled, but this coupon's timer is not the active one
                    item.rewardOrderUseMyCouponCTAVisibility = View.VISIBLE
                    applyUsedCouponLayout(item)
                }
            } else {
                // Coupon timer feature disabled
                applyCouponContent(reward, item)
            }
        }
    }

    /**
     * Sets drawable, status text, optional retry button, text colour and description from the
     * reward's cash-out status. A null reward changes nothing; an unknown status clears only the
     * drawable and text.
     */
    private fun applyCashOutStatus(item: ContentfulOrderDetailsItemDTO, order: CatalogueOrder?) {
        order?.reward?.let {
            // Matching uses the enum's status code strings, so a status from the server is
            // compared with the exact value of each code.
            when (it.status) {
                CatalogueOrderCashOutType.PENDING.status -> {
                    item.rewardOrderDetailsCashOutImageDrawable =
                        R.drawable.order_details_cashout_pending_state_bg
                    item.rewardOrderDetailsCashOutStatusText =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_status_pending"
                        )
                    // Null translations are coalesced before replace, so the placeholder
                    // substitution always runs on a non-null string.
                    item.rewardOrderTermsAndConditions =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_description_pending"
                        ).coalesceNullable().replace(
                            "[CUSTOMER_SUPPORT_LINK]",
                            getContactUsUrl()
                        )
                }
                CatalogueOrderCashOutType.INCOMPLETE.status -> {
                    item.rewardOrderDetailsCashOutImageDrawable =
                        R.drawable.order_details_cashout_incomplete_state_bg
                    item.rewardOrderDetailsCashOutStatusText =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_status_incomplete"
                        )
                    item.rewardOrderDetailsCashOutButtonVisibility = View.VISIBLE
                    item.rewardOrderDetailsCashOutButtonText =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_finish_claiming_my_cash_cta"
                        )
                    item.rewardOrderTermsAndConditions =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_description_incomplete"
                        ).coalesceNullable()
                }

                CatalogueOrderCashOutType.COMPLETED.status -> {
                    item.rewardOrderDetailsCashOutImageDrawable =
                        R.drawable.order_details_cashout_success_state_bg
                    item.rewardOrderDetailsCashOutStatusText =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_status_success"
                        )
                    item.rewardOrderTermsAndConditions =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_description_success"
                        ).coalesceNullable()
                }
                CatalogueOrderCashOutType.FAILED.status -> {
                    item.rewardOrderDetailsCashOutImageDrawable =
                        R.drawable.order_details_cashout_failed_state_bg
                    item.rewardOrderDetailsCashOutStatusText =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_status_failed"
                        )
                    item.rewardOrderDetailsCashOutButtonVisibility = View.VISIBLE
                    item.rewardOrderDetailsCashOutButtonText =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_status_failed_cta"
                        )
                    item.rewardOrderDetailsCashOutStatusTextColor = R.color.coral_axs
                    // Failed descriptions carry the user's email; it is empty when no profile is
                    // loaded.
                    item.rewardOrderTermsAndConditions =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_description_failed"
                        ).coalesceNullable().replace(
                            "[USER_EMAIL]",
                            getUserEmail()
                        )
                }
                CatalogueOrderCashOutType.DECLINED.status -> {
                    item.rewardOrderDetailsCashOutImageDrawable =
                        R.drawable.order_details_cashout_failed_state_bg
                    item.rewardOrderDetailsCashOutStatusText =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_status_declined"
                        )
                    item.rewardOrderDetailsCashOutStatusTextColor = R.color.coral_axs
                    // Declined descriptions replace both the email and the support-link
                    // placeholders, in that order.
                    item.rewardOrderTermsAndConditions =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_description_declined"
                        ).coalesceNullable().replace(
                            "[USER_EMAIL]",
                            getUserEmail()
                        ).replace(
                            "[CUSTOMER_SUPPORT_LINK]",
                            getContactUsUrl()
                        )
                }
                CatalogueOrderCashOutType.EXPIRED.status -> {
                    item.rewardOrderDetailsCashOutImageDrawable =
                        R.drawable.order_details_cashout_failed_state_bg
                    item.rewardOrderDetailsCashOutStatusText =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_status_expired"
                        )
                    item.rewardOrderDetailsCashOutStatusTextColor = R.color.coral_axs
                    item.rewardOrderTermsAndConditions =
                        translationManager.getTranslatedText(
                            "catalogue_my_rewards_order_details_cashout_description_expired"
                        ).coalesceNullable()
                }
                else -> {
                    // Unknown statuses get no drawable and an empty text; the description and
                    // button keep their defaults.
                    item.rewardOrderDetailsCashOutImageDrawable = null
                    item.rewardOrderDetailsCashOutStatusText = ""
                }
            }
        }
    }

    /**
     * Expired texts, plus the formatted expiry date when couponExpiry is non-empty; otherwise the
     * existing expiry value is kept. The first container is forced visible.
     */
    private fun applyExpiredLabels(item: ContentfulOrderDetailsItemDTO, translationManager: TranslationStore, order: CatalogueOrder) {
        item.rewardOrderExpiryLabel =
            translationManager.getTranslatedText("catalogue_my_rewards_order_details_digital_expired_label")
        item.rewardOrderExpiredInfo =
            translationManager.getTranslatedText("catalogue_my_rewards_order_details_digital_expired_info")
        if (order.reward?.couponExpiry?.isNonEmpty() == true) {
            item.rewardOrderExpiry = formatDate(order.reward?.couponExpiry!!)
        }
        item.rewardFirstContainerVisibility = View.VISIBLE
    }

    /**
     * A used coupon under the usage feature shows when its status changed; every other case shows
     * its expiry. Empty or null dates leave the fields unchanged.
     */
    private fun applyCouponDates(item: ContentfulOrderDetailsItemDTO, order: CatalogueOrder?, couponUsageFeatureEnabled: Boolean) {
        when {
            couponUsageFeatureEnabled && order?.reward?.isCouponUsedHistory() == true -> {
                order.reward?.couponStatusChangedDate?.let {
                    if (it.isNonEmpty()) {
                        item.rewardOrderCouponUsedExpiry = formatDate(it)
                    }
                }
            }
            else -> {
                order?.reward?.couponExpiry?.let {
                    if (it.isNonEmpty()) {
                        item.rewardOrderExpiry = formatDate(it)
                    }
                }
            }
        }
    }

    /**
     * Sweepstakes reuse the base layout with entry-specific labels and a visible "show" button.
     * Terms come from the reward, coalesced to a non-null string.
     */
    private fun buildSweepstakesDetails(order: CatalogueOrder?): ContentfulOrderDetailsItemDTO =
        createBaseViewModel(order).also { item ->
            with(translationManager) {
                item.rewardOrderExpiryLabel =
                    getTranslatedText("catalogue_my_rewards_order_details_sweepstakes_entry_status_label")
                item.rewardOrderPlaceHolderVisibility = View.GONE
                item.rewardOrderExpiry =
                    getTranslatedText("catalogue_my_rewards_order_details_sweepstakes_order_status")

                item.rewardOrderDateLabel =
                    getTranslatedText("catalogue_my_rewards_order_details_sweepstakes_entry_date_label")
                item.rewardOrderNumberLabel =
                    getTranslatedText("catalogue_my_rewards_order_details_sweepstakes_entry_number_label")
                item.rewardOrderCouponButtonText =
                    getTranslatedText("catalogue_my_rewards_order_details_sweepstakes_show_cta")
                item.rewardOrderCouponButtonVisibility = View.VISIBLE
            }
            // With a null reward the terms keep their default value.
            order?.reward?.let { reward ->
                item.rewardOrderTermsAndConditions = reward.termsAndConditions.coalesceNullable()
            }
        }

    /**
     * Paper coupons past expiry hide the first container, coupon name and image, and show a coral
     * "expired on" date with an info text. A null order returns the plain base DTO.
     */
    private fun buildPaperExpiredDetails(order: CatalogueOrder?): ContentfulOrderDetailsItemDTO =
        createBaseViewModel(order).also { item ->
            with(translationManager) {
                order?.let { nonNullOrder ->
                    item.rewardFirstContainerVisibility = View.GONE
                    item.rewardPaperCouponExpiryContainerVisibility = View.VISIBLE
                    item.rewardPaperCouponExpiryLabel =
                        getTranslatedText("catalogue_my_rewards_order_details_paper_expired_on_label")
                    item.rewardPaperCouponExpiryColor = R.color.coral
                    // A null or empty physical expiry leaves rewardPaperCouponExpiry unset while
                    // its label still shows.
                    nonNullOrder.reward?.physicalCouponExpiry?.let {
                        if (it.isNonEmpty()) item.rewardPaperCouponExpiry = formatDate(it)
                    }
                    item.rewardOrderExpiredInfoVisibility = View.VISIBLE
                    item.rewardOrderExpiredInfo =
                        getTranslatedText("catalogue_my_rewards_order_details_paper_expired_info")
                    item.rewardOrderCouponNameVisibility = View.GONE
                    item.rewardOrderDetailsImageVisibility = View.GONE
                }
            }
        }

    /**
     * Live paper coupons show an order status, an "expires on" date, the retailer logo when
     * present, the terms and a general store-type retailer label.
     */
    private fun buildPaperCouponDetails(order: CatalogueOrder?): ContentfulOrderDetailsItemDTO =
        createBaseViewModel(order).also { item ->
            with(translationManager) {
                order?.let { nonNullOrder ->
                    item.rewardOrderExpiryLabel =
                        getTranslatedText("catalogue_my_rewards_order_details_physical_order_status_label")
                    item.rewardOrderExpiry =
                        getTranslatedText("catalogue_my_rewards_order_details_physical_order_status")
                    item.rewardOrderPlaceHolder =
                        getTranslatedText("catalogue_my_rewards_order_details_paper_order_placeholder")
                    item.rewardPaperCouponExpiryContainerVisibility = View.VISIBLE
                    item.rewardPaperCouponExpiryLabel =
                        getTranslatedText("catalogue_my_rewards_order_details_paper_expires_on_label")
                    // The date is only formatted when present and non-empty.
                    nonNullOrder.reward?.physicalCouponExpiry?.let { expiry ->
                        if (expiry.isNonEmpty()) item.rewardPaperCouponExpiry = formatDate(expiry)
                    }
                    item.rewardOrderRetailerImageVisibility =
                        if (nonNullOrder.reward?.retailersLogo?.isNonEmpty() == true) View.VISIBLE else View.GONE
                    item.rewardOrderTermsAndConditions =
                        nonNullOrder.reward?.termsAndConditions.coalesceNullable()
                    item.rewardOrderRetailerLabel =
                        getTranslatedText("catalogue_my_rewards_order_details_valid_in_general")
                    // The label, the token it contains and the replacement text are stored
                    // separately on the item.
                    item.rewardOrderRetailerPlaceHolder = "[STORE_TYPE]"
                    item.rewardOrderRetailerPlaceHolderText =
                        getTranslatedText("catalogue_my_rewards_order_details_valid_store_type")
                    item.rewardOrderRetailerLabelVisibility = View.VISIBLE
                }
            }
        }

    /**
     * Public entry point. The when covers every CatalogueOrderType without an else, so a new type
     * needs a builder branch before this compiles.
     */
    fun buildOrderDetails(order: CatalogueOrder?): ContentfulOrderDetailsItemDTO =
        when (resolveOrderType(order)) {
            CatalogueOrderType.PHYSICAL -> buildPhysicalDetails(order)
            CatalogueOrderType.DIGITAL -> buildDigitalDetails(order)
            CatalogueOrderType.DIGITAL_EXPIRED -> buildDigitalExpiredDetails(order)
            CatalogueOrderType.PAPER_COUPON -> buildPaperCouponDetails(order)
            CatalogueOrderType.PAPER_COUPON_EXPIRED -> buildPaperExpiredDetails(order)
            CatalogueOrderType.SWEEPSTAKES -> buildSweepstakesDetails(order)
            CatalogueOrderType.CASHOUT -> buildCashOutDetails(order)
        }
}
