/*
 * Decides whether the diaper size tracker survey can be offered, and reports survey analytics.
 * getEligibility answers from an in-memory cached response when there is one. Otherwise it builds
 * a request from the profile's dependents, the device locale and the configured variant, then maps
 * the repository's LiveData into a success or failure state. A response is stored only if it is
 * successful and eligible; it goes into the field the read-only properties derive from and is also
 * saved through the cache helper. clearSurveyResponse empties that field, so the next call asks
 * the server again. Each tracking method sends one event through trackWithScreenViewedCheck.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.api.requests.DiaperSurveyEligibilityRequest
import com.evriren.pgapp.api.responses.diapersizetracker.DiaperSurveyEligibilityResponse
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.partitionBirthdays
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject

class DiaperSurveyEligibilityManager @Inject constructor(
    private val configProvider: MyBabyFeedConfig,
    private val pgRepository: PgRepository,
    private val apiUtils: DeviceInfoProvider,
    private val segmentApiManager: AnalyticsTracker,
    private val cacheHelper: ValueRevolutionCacheHelper
) {
    /**
     * Assigned only inside requestEligibility after an eligible success, and reset by
     * clearSurveyResponse. A failed or non-eligible answer is therefore never kept, and the server
     * is asked again on the next call.
     */
    private var surveyResponse: DiaperSurveyEligibilityResponse? = null

    // True while no eligible survey response has been cached.
    val isSurveyPending: Boolean
        get() = surveyResponse == null

    /**
     * Empty when no response is cached.
     */
    val surveyId: String
        get() = surveyResponse?.surveyId ?: ""

    /**
     * False when no response is cached.
     */
    val isEligible: Boolean
        get() = surveyResponse?.eligible ?: false

    val isFeatureEnabled: Boolean
        get() = configProvider.isDiaperSizeTrackerEnabled

    /**
     * Drops only the in-memory answer; the copy saved through cacheHelper is not touched here.
     */
    fun clearSurveyResponse() {
        surveyResponse = null
    }

    /**
     * A cached answer comes back as a new SingleLiveEvent holding a posted success, so no request
     * is made. postValue delivers it on the main thread after this method returns.
     */
    fun getEligibility(
        profile: Profile?,
        source: String?
    ): LiveData<ApiResultStateWithData> =
        surveyResponse?.let {
            SingleLiveEvent<ApiResultStateWithData>().apply {
                postValue(ApiResultStateWithData.success(data = it))
            }
        } ?: requestEligibility(
            profile = profile,
            source = source
        )

    private fun requestEligibility(
        profile: Profile?,
        source: String?
    ): LiveData<ApiResultStateWithData> {
        // The dependents, or an empty list for a null profile or null dependents, are split by
        // partitionBirthdays into two lists. They go to the request's dependentsBirthDate and
        // dependentIds, in that order.
        val (childDob, childDueDate) = (profile?.dependents ?: emptyList()).partitionBirthdays()

        val request = DiaperSurveyEligibilityRequest(
            dependentsBirthDate = childDob,
            dependentIds = childDueDate,
            locale = apiUtils.getLocale(),
            variant = configProvider.diaperSizeTrackerConfiguration.variant,
            productRecoLogic = source
        )
        // The mapping runs on each value the repository's LiveData delivers, and caching happens
        // as a side effect of that mapping.
        return LiveDataTransformations.map(pgRepository.diaperSurveyEligibility(request)) { response ->
            val it = response as ApiResponse<*>
            // Success needs all three conditions: a successful call, non-null data, and data
            // marked eligible. For example, a successful answer with eligible set to false falls
            // to the failure branch and is not cached.
            if (it.isSuccessful && it.data != null && (it.data as DiaperSurveyEligibilityResponse).eligible) {
                surveyResponse = (it.data as DiaperSurveyEligibilityResponse)

                surveyResponse?.let { response ->
                    cacheHelper.saveDiaperSurveyEligibilityCache(response)
                }

                ApiResultStateWithData.success(data = it.data!!)
            } else {
                // The failure state carries the whole response, and a null error body or endpoint
                // is turned into an empty string.
                ApiResultStateWithData.failure(
                    data = it,
                    apiResponse = it.errorResponseString.orEmpty(),
                    apiEndpoint = it.endpoint.orEmpty(),
                    apiStatusCode = it.apiStatusCode
                )
            }
        }
    }

    fun trackLeaveSurveyDialog(screenName: String) {
        segmentApiManager.trackWithScreenViewedCheck(
            "Dialog Viewed",
            EventPropertyMap().apply {
                put("dialog_message", "diaper_tracker_leave_survey_confirmation")
                put("screen_name", screenName)
            }
        )
    }

    fun trackSurveyCtaClick() {
        segmentApiManager.trackWithScreenViewedCheck(
            "CTA Clicked",
            EventPropertyMap().apply {
                put("CTA", "diaper_size_tracker_questionnaire")
                put("screen_name", "home")
            }
        )
    }

    fun trackSurveyEvent(
        variation: String,
        eventName: String,
        dependentId: String? = null,
        productId: String? = null,
        productType: String? = null,
        diaperSize: String? = null,
        subBrand: String? = null
    ) {
        segmentApiManager.trackWithScreenViewedCheck(
            eventName,

            EventPropertyMap().apply {
                put("screen_name", "home")
                put("variation", variation)

                // The variant property depends on dependentId. With no dependent it is the tracker
                // configuration's variant. With one, dependent_id is sent here and variant is
                // filled later from ctaVariantName. For example, dependentId "d1" gives
                // dependent_id d1 plus the CTA variant name.
                if (dependentId == null) {
                    put("variant", configProvider.diaperSizeTrackerConfiguration.variant)
                } else {
                    put("dependent_id", dependentId)
                }
                productId?.let { put("product_id", productId) }
                productType?.let { put("product_type", productType) }

                // Put even when null, unlike the other optional values, which are skipped when
                // null.
                put("diaper_size", diaperSize)

                subBrand?.let { put("sub_brand", subBrand.lowercase()) }

                if (dependentId != null) put("variant", configProvider.ctaVariantName)
            }
        )
    }

    /** A home-feed impression of the tracker: the invitation, or a recommendation with its offer. */
    fun trackEvent(
        variation: String,
        eventName: String,
        campaignId: String?,
        offerName: String?,
        offerCategory: String?
    ) {
        segmentApiManager.trackWithScreenViewedCheck(
            eventName,
            EventPropertyMap().apply {
                put("screen_name", "home")
                put("variation", variation)
                campaignId?.let { put("campaign_id", it) }
                offerName?.let { put("offer_name", it) }
                offerCategory?.let { put("offer_category", it) }
            }
        )
    }

    fun trackProductEvent(
        variation: String,
        eventName: String,
        dependentId: String? = null,
        productId: String? = null,
        productName: String? = null
    ) {
        segmentApiManager.trackWithScreenViewedCheck(
            eventName,

            EventPropertyMap().apply {
                put("screen_name", "home")
                put("variation", variation)

                // Same split as trackSurveyEvent, except nothing sets variant later, so an event
                // with a dependentId carries dependent_id and no variant.
                if (dependentId == null) {
                    put("variant", configProvider.diaperSizeTrackerConfiguration.variant)
                } else {
                    put("dependent_id", dependentId)
                }
                productId?.let { put("product_id", productId) }
                productName?.let { put("product_name", productName) }
            }
        )
    }
}
