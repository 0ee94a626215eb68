/*
 * Loads points-calculator content from PgRepository using the device locale map, and turns each
 * ApiResponse into an ApiResultStateWithData. Successful content is also saved in AppPreferences
 * as JSON. Screens later read that cache synchronously through getCachedPointsCalculator, which
 * falls back to an empty PointsCalculator. hasCachedPointsCalculator only checks whether a stored
 * string exists. The class also forwards two analytics events and a market configuration flag.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.nowipes

import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.models.PointsCalculator
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.responses.PointsCalculatorResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.ui.productsandpoints.config.ProductsAndPointsConfigLoader
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.analytics.AnalyticsTracker
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject

class PointsCalculatorProvider @Inject constructor(
    private val pgPreferences: AppPreferences,
    private val pgRepository: PgRepository,
    private val apiUtils: DeviceInfoProvider,
    private val productsAndPointsConfigProvider: ProductsAndPointsConfigLoader,
    private val segmentApiManager: AnalyticsTracker
) {


    fun getPointsCalculatorLiveData(): LiveData<ApiResultStateWithData> {
        // Each response delivered through the repository LiveData is mapped, and the cache is
        // written as a side effect of that mapping.
        return LiveDataTransformations.map(pgRepository.getPointsCalculator(apiUtils.localeMap as Map<String, String>)) { response ->
            mapPointsCalculatorResponse(response as ApiResponse<*>?)
        }
    }

    private fun cachePointsCalculator(content: PointsCalculator) {
        // Written with GsonHolder.getGson() but read back with GsonHolder.exposedGson, so field
        // handling must stay compatible between the two.
        pgPreferences.pointsCalculatorData = GsonHolder.getGson().toJson(content)
    }

    private fun mapPointsCalculatorResponse(response: ApiResponse<*>?): ApiResultStateWithData {
        // Success needs a non-null response, isSuccessful true and non-null data. The data is then
        // cast to PointsCalculatorResponse.
        return if (response != null && response.isSuccessful && response.data != null) {
            val getPointsCalculatorResponse = response.data as PointsCalculatorResponse

            // Null content still counts as success, but the previously cached JSON is left
            // unchanged.
            getPointsCalculatorResponse.content?.let { content ->
                cachePointsCalculator(content)
            }

            ApiResultStateWithData.success(getPointsCalculatorResponse)
        } else if (response != null) {
            // Covers a non-null response that failed, or one that succeeded with null data, and
            // passes along its error string, endpoint and status code.
            ApiResultStateWithData.failure(
                    response, response.errorResponseString, response.endpoint,
                    response.apiStatusCode
            )
        } else {
            // A null response maps to the default failure.
            ApiResultStateWithData.defaultFailure()
        }
    }

    fun getCachedPointsCalculator(): PointsCalculator {
        // Returned as-is, empty, when the stored JSON is missing, parses to null or throws.
        var getProductsAndPointsContent = PointsCalculator()
        try {
            val pointsCalculatorData = pgPreferences.pointsCalculatorData
            val pointsCalculator = GsonHolder.getExposedGson().fromJson(pointsCalculatorData, PointsCalculator::class.java)
            if (pointsCalculator != null) {
                getProductsAndPointsContent = pointsCalculator
            }
        } catch (e: Exception) {
            // Parse errors are logged and swallowed, so callers always receive an object.
            Logger.errorException("PnG", e)
        }
        return getProductsAndPointsContent
    }

    fun hasCachedPointsCalculator(): Boolean {
        val pointsCalculatorData = pgPreferences.pointsCalculatorData
        // Returns false for null or "". It does not validate the JSON, so true can still lead to
        // the empty default from getCachedPointsCalculator.
        return !pointsCalculatorData.isNullOrEmpty()
    }

    fun trackPointsCalculatorView(screenName: String) {
        // The view method sends a close-screen event and the click method below sends a
        // screen-viewed event. PointsSystemFragment calls them in exactly that pairing.
        segmentApiManager.trackCloseScreen(screenName)
    }

    fun trackPointsCalculatorClick(screenName: String) {
        segmentApiManager.trackScreenViewedByName(screenName)
    }

    fun shouldShowPointResultInSpecificMarket(): Boolean{
        return productsAndPointsConfigProvider.getConfiguration().showPointResultInSpecificMarket
    }
}
