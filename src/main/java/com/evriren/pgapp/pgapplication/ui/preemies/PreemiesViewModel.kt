/*
 * Drives the preemies screen by fetching donation data from the repository, reading and writing a
 * local donation cache, and holding the last donation response in memory. It also sets a deep-link
 * flag and sends analytics calls. A caller can observe preemiesDonationsLiveData for fresh data or
 * cachedPreemiesDonations for stored data, then hand results to setDonationResponse and
 * cacheDonations. The view model itself never links these steps. Instances come from the nested
 * factory, which holds the same six dependencies.
 */
package com.evriren.pgapp.pgapplication.ui.preemies

import com.evriren.pgapp.api.services.ApiResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.responses.preemies.PreemiesDonationServiceResponse
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.pg.analytics.AnalyticsPropertyMap
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap

import javax.inject.Inject

class PreemiesViewModel(
    private val segmentApiManager: AnalyticsTracker,
    private val pgRepository: PgRepository,
    private val apiUtils: DeviceInfoProvider,
    private val homeFeedConfigurationProvider: HomeFeedConfigReader,
    private val deepLinkFlowData: DeepLinkFlowData,
    private val valueRevolutionCacheHelper: ValueRevolutionCacheHelper
) : ViewModel() {

    /**
     * Starts as a default-constructed response rather than null, so getDonationResponse returns
     * non-null until setDonationResponse is given null.
     */
    private var donationResponse: PreemiesDonationServiceResponse? = PreemiesDonationServiceResponse()

    /**
     * Each read calls the repository again with the device locale, the configured URL and the
     * subscription key, returning a new LiveData per access. Observers should therefore read it
     * once. The unchecked cast assumes the repository emits this response type.
     */
    @Suppress("UNCHECKED_CAST")
    val preemiesDonationsLiveData: LiveData<ApiResponse<PreemiesDonationServiceResponse>>
        get() = pgRepository.getPreemiesDonations(
            apiUtils.getLocale(), homeFeedConfigurationProvider.preemiesApiUrl,
            homeFeedConfigurationProvider.donationSubscriptionKey
        ) as LiveData<ApiResponse<PreemiesDonationServiceResponse>>

    /**
     * Each read builds a fresh LiveData that is filled synchronously. If there is no cache, an
     * observer receives nothing rather than a null value.
     */
    val cachedPreemiesDonations: LiveData<PreemiesDonationServiceResponse>
        get() {
            val cachedResponse = MutableLiveData<PreemiesDonationServiceResponse>()
            // Only emits when a cached response exists
            val cachedData = valueRevolutionCacheHelper.getPreemiesDonationServiceCacheData()
            if (cachedData != null) {
                cachedResponse.value = cachedData
            }
            return cachedResponse
        }

    fun getDonationResponse(): PreemiesDonationServiceResponse? {
        return donationResponse
    }

    fun cacheDonations(cacheData: PreemiesDonationServiceResponse) {
        valueRevolutionCacheHelper.savePreemiesDonationServiceCache(cacheData)
    }

    /**
     * Writes to the shared deep-link flow data, so anything else holding that object sees whether
     * the flow came from preemies.
     */
    fun setDeepLinkFlow(isTriggeredFrom: Boolean) {
        deepLinkFlowData.isTriggeredFromPreemies = isTriggeredFrom
    }

    fun setDonationResponse(response: PreemiesDonationServiceResponse?) {
        donationResponse = response
    }

    /**
     * Tracked with the home screen name rather than a preemies screen name, and routed through the
     * tracker's screen-viewed check.
     */
    fun trackGoToPreemiesClick() {
        val property = EventPropertyMap().apply {
            setProperty(SEGMENT_PROP_SCREEN_NAME, SEGMENT_SCREEN_HOME)
            setProperty(SEGMENT_PROP_CTA, SEGMENT_CTA_GO_TO_PREEMIES)
        }
        segmentApiManager.trackWithScreenViewedCheck(SEGMENT_EVENT_CTA_CLICKED, property)
    }

    /**
     * originName may be null and is passed unchanged to the tracker with the scan_now label.
     */
    fun trackScanEvent(originName: String?) {
        segmentApiManager.trackCtaTwo(
            originName,
            SEGMENT_SCAN_NOW_BUTTON
        )
    }

    /**
     * Set as a user attribute rather than tracked as an event. The integer is passed without a
     * range check, so 150 stays 150.
     */
    fun trackPreemiesPercentage(percentage : Int) {
        val userAttributes = AnalyticsPropertyMap()
        userAttributes.setProperty(SEGMENT_PROP_PREEMIES_PERCENTAGE, percentage)
        segmentApiManager.setUserAttributes(userAttributes)
    }

    companion object {
        private const val SEGMENT_PROP_SCREEN_NAME = "screen_name"
        private const val SEGMENT_SCREEN_HOME = "home"
        private const val SEGMENT_PROP_CTA = "CTA"
        private const val SEGMENT_CTA_GO_TO_PREEMIES = "go_to_preemies"
        private const val SEGMENT_EVENT_CTA_CLICKED = "CTA Clicked"
        private const val SEGMENT_SCAN_NOW_BUTTON = "scan_now"
        private const val SEGMENT_PROP_PREEMIES_PERCENTAGE = "percentage_preemies"
    }

    class PreemiesViewModelFactory @Inject constructor(
        private val segmentApiManager: AnalyticsTracker,
        private val pgRepository: PgRepository,
        private val apiUtils: DeviceInfoProvider,
        private val homeFeedConfigurationProvider: HomeFeedConfigReader,
        private val deepLinkFlowData: DeepLinkFlowData,
        private val valueRevolutionCacheHelper: ValueRevolutionCacheHelper
    ) : ViewModelProvider.Factory {
        /**
         * Whatever modelClass is requested, a PreemiesViewModel is returned through an unchecked
         * cast, so the factory must only be asked for this class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PreemiesViewModel(
                segmentApiManager, pgRepository,
                apiUtils, homeFeedConfigurationProvider, deepLinkFlowData, valueRevolutionCacheHelper
            ) as T
        }
    }
}
