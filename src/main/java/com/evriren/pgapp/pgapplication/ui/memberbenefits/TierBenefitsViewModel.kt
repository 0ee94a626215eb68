/*
 * Loads the "how tiering works" data through the repository and turns each response into an
 * ApiResultStateWithData. A successful payload is saved as JSON in preferences, where
 * hasCachedData, loadCachedResponse and clearCache read or reset it. flattenBenefits turns the
 * tier list into one list for display: each tier 1 to 3 gets a header item (color, star icon and
 * translated title), followed by its benefit rows. Screen views are passed on to the analytics
 * tracker.
 */
package com.evriren.pgapp.pgapplication.ui.memberbenefits

import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.responses.tierbenefits.Benefits
import com.evriren.pgapp.api.responses.tierbenefits.BenefitsInformationWrapper
import com.evriren.pgapp.api.responses.tierbenefits.HowTieringWorksResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.analytics.AnalyticsTracker
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject

class TierBenefitsViewModel @Inject constructor(
    private val pgPreferences: AppPreferences,
    private val pgRepository: PgRepository,
    private val apiUtils: DeviceInfoProvider,
    private val segmentApiManager: AnalyticsTracker,
    private val translationManager: TranslationStore
) {
    /**
     * The device locale map is sent with the request, and each value the repository emits is
     * mapped into a result state.
     */
    fun fetchHowTieringWorks(): LiveData<ApiResultStateWithData> {
        val apiResponse = pgRepository.getHowTieringWorks(apiUtils.getLocaleMap() as Map<String, String>)
        return LiveDataTransformations.map(apiResponse) { toApiResultState(it as ApiResponse<*>?) }
    }

    /**
     * Success needs both isSuccessful and non-null data. A successful response with null data goes
     * to the failure branch with its own error string, endpoint and status code. A null response
     * gives defaultFailure.
     */
    private fun toApiResultState(response: ApiResponse<*>?): ApiResultStateWithData {
        if (response?.isSuccessful() == true && response.data != null) {
            (response.data as HowTieringWorksResponse?)?.let(::cacheResponse)
            return ApiResultStateWithData.success(response.data!!)
        }
        return if (response !== null)
            ApiResultStateWithData.failure(
                response,
                response.errorResponseString,
                response.endpoint,
                response.apiStatusCode
            )
        else {
            ApiResultStateWithData.defaultFailure()
        }
    }

    /**
     * Only checks that the stored string is non-null and non-empty. It does not check that the
     * string parses.
     */
    fun hasCachedData(): Boolean {
        val cached = pgPreferences.memberBenefitsInformationData
        return cached.isNullOrEmpty().not()
    }

    /**
     * Starts with a default-constructed response, so the caller gets that default when parsing
     * yields null or throws.
     */
    fun loadCachedResponse(): HowTieringWorksResponse {
        var response = HowTieringWorksResponse()
        try {
            val cachedResponseString = pgPreferences.memberBenefitsInformationData
            (GsonHolder.getGson().fromJson(
                cachedResponseString,
                HowTieringWorksResponse::class.java
            ) as HowTieringWorksResponse?)?.let {
                response = it
            }
        } catch (e: Exception) {
            // Parse errors are logged and not rethrown.
            Logger.errorException("Acme", e)
        }
        return response
    }

    /**
     * The whole response is serialized and overwrites any earlier cache.
     */
    private fun cacheResponse(response: HowTieringWorksResponse) {
        pgPreferences.memberBenefitsInformationData = GsonHolder.getGson().toJson(response)
    }

    /**
     * Clears the previously cached tiering data.
     *
     * After clearing, calls to [hasCachedData] will return `false`
     * until new data is cached again.
     */
    fun clearCache() {
        pgPreferences.memberBenefitsInformationData = null
    }

    /**
     * Entries with a null tier are skipped here. Tiers other than 1 to 3 add nothing, because
     * expandBenefits returns empty for them. For example, [tier 1 with 2 benefits, tier null, tier
     * 4] gives 3 items: one header and 2 rows.
     */
    fun flattenBenefits(benefits: List<Benefits>): List<BenefitsInformationWrapper> {
        return buildList {
            benefits.forEach { benefit ->
                val tier = benefit.tier
                if (tier != null) {
                    addAll(expandBenefits(benefit))
                }
            }
        }
    }

    /**
     * Converts a single [Benefits] object into a list of
     * [BenefitsInformationWrapper] items.
     *
     * The returned list starts with a tier header item
     * followed by all individual
     * benefit items associated with that tier.
     *
     * This function is used when flattening
     * a list of tier benefits into a single list.
     *
     * @param benefits The tier object containing
     * tier data and a list of benefits.
     *
     * @return A list containing:
     * 1. A tier header item (hasTierBadge = true)
     * 2. All benefit items under that tier
     * (hasTierBadge = false)
     *
     * Returns an empty list if tier information
     * is invalid.
     */
    private fun expandBenefits(benefits: Benefits): List<BenefitsInformationWrapper> {
        return buildList {
            val tierWrapper = buildTierWrapper(benefits) ?: return@buildList
            add(tierWrapper)
            // A null benefits list leaves the tier header as the only item. The tier fallback of 0
            // is never used here, because only tiers 1 to 3 get past the header check.
            benefits.benefits?.map {
                BenefitsInformationWrapper(
                    it,
                    benefits.tier ?: 0,
                    benefits.points ?: 0,
                    benefits.title,
                    false
                )
            }?.let(::addAll)
        }
    }

    /**
     * Any tier other than 1, 2 or 3, including null, maps to null, which tells expandBenefits to
     * drop the whole tier. Header items carry an empty benefit string.
     */
    private fun buildTierWrapper(benefits: Benefits): BenefitsInformationWrapper? {
        return when (benefits.tier) {
            1 -> BenefitsInformationWrapper(
                benefit = "",
                tier = benefits.tier ?: 0,
                points = benefits.points ?: 0,
                title = benefits.title,
                isHeader = true,
                headerTextColor = R.color.darkBrown,
                headerIconDrawable = R.drawable.tier_bronze_star,
                headerTitle = translationManager.translate("new_tier_level_bronze"),
            )
            2 -> BenefitsInformationWrapper(
                benefit = "",
                tier = benefits.tier ?: 0,
                points = benefits.points ?: 0,
                title = benefits.title,
                isHeader = true,
                headerTextColor = R.color.darkSilverContrast,
                headerIconDrawable = R.drawable.tier_silver_star,
                headerTitle = translationManager.translate("new_tier_level_silver"),
            )
            3 -> BenefitsInformationWrapper(
                benefit = "",
                tier = benefits.tier ?: 0,
                points = benefits.points ?: 0,
                title = benefits.title,
                isHeader = true,
                headerTextColor = R.color.darkGold,
                headerIconDrawable = R.drawable.tier_gold_star,
                headerTitle = translationManager.translate("new_tier_level_gold"),
            )
            else -> null
        }
    }

    /**
     * The event name, which may be null, is passed unchanged to screen-view tracking.
     */
    fun trackEvent(event: String?) {
        segmentApiManager.trackScreenViewedByName(event)
    }
}
