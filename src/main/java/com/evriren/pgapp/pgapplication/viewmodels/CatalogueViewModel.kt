/*
 * Manages the catalogue coupon timer: activation requests go through the repository, timer details
 * are stored in app preferences, and timer state comes from the shared coupon-timer holder.
 * saveCouponActivation stores the order id, and observeActivateCoupon later sends it; on success
 * it sets the refresh flag and posts true.
 */
package com.evriren.pgapp.pgapplication.viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.bereinvention.endpoints.CatalogueEndpoint
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.CatalogueCouponTimerRequest
import com.evriren.pgapp.api.responses.CatalogueOrder
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.ui.home.CatalogueContainerFragment
import com.evriren.pgapp.pgapplication.ui.common.components.TimerData
import com.evriren.pgapp.pgapplication.ui.home.feed.CouponTimerFlowData
import com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueCheckoutStore
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider
import com.evriren.pgapp.pgapplication.utilities.CouponTimerState
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.api.model.utilities.DateUtils
import javax.inject.Inject

class CatalogueViewModel(
    private val apiUtils: DeviceInfoProvider, private val repository: PgRepository,
    private val pgPreferences: AppPreferences, private val couponTimerFlowData: CouponTimerFlowData,
    private val catalogueStateFlowData: CatalogueCheckoutStore, private val catalogueConfigurationProvider: CatalogueConfigurationProvider
) : ViewModel() {

    /**
     * Builds the request from the order id, cancel flag and device locale, then casts the result
     * to a wildcard LiveData so callers need not know its payload type.
     */
    fun activateCoupon2(isCancel: Boolean, orderId: Long): LiveData<ApiResponse<*>>  =
        repository.activateCoupon(CatalogueCouponTimerRequest(orderId, isCancel, apiUtils.locale)) as LiveData<ApiResponse<*>>


    /**
     * Returns the mediator it was given. It gets true only for a successful response that carries
     * data, and false for any other response or if starting the request throws.
     */
    fun observeActivateCoupon(liveData: MediatorLiveData<Boolean>): MediatorLiveData<Boolean> {
        try {
            val couponActiveResponse: LiveData<ApiResponse<*>> = activateCoupon2(false, pgPreferences.activeCouponTimerOrderId)

            with(liveData) {
                addSource(couponActiveResponse) { apiResponse ->
                    if (apiResponse != null && apiResponse.isSuccessful && apiResponse.data != null) {
                        // The preference flag is written before the result is posted.
                        requestCouponRefresh()
                        postValue(true)
                    } else {
                        postValue(false)
                    }
                    // Removing the source after its first emission means each call handles exactly
                    // one response.
                    removeSource(couponActiveResponse)
                }
            }
        } catch (e: Exception) {
            liveData.postValue(false)
        }

        return liveData
    }

    /**
     * Requests order history filtered to active coupons on the active-order endpoint, with an
     * empty string as the third argument.
     */
    fun getActiveOrders(): LiveData<ApiResponse<*>> {
        val filters = hashMapOf<String, String>().apply {
            put("activeCoupon", "true")
        }
        return repository.catalogueOrderHistory(
            filters,
            CatalogueEndpoint.ACTIVE_ORDER.endpoint,
            ""
        ) as LiveData<ApiResponse<*>>
    }

    /**
     * Resets only the order id and the finished flag; startTime, remainingTime and the localized
     * date keep their values.
     */
    fun clearCouponTimer() {
        pgPreferences.apply {
            activeCouponTimerOrderId = 0L
            isTimerFinished = false
        }
    }

    fun setCouponTimerActive(isActive: Boolean) {
        couponTimerFlowData.setTimerActive(isActive)
    }

    fun isCouponTimerActive(): Boolean {
        return couponTimerFlowData.isTimerActive()
    }

    fun parseDateMillis(dateTime: String): Long {
        return DateUtils.parseTimer12hTimestamp(dateTime).time
    }


    /**
     * Stores what a running timer needs: the parsed start in millis, the localized date (may be
     * null), the order id read by observeActivateCoupon, and remaining time set to 0.
     */
    fun saveCouponActivation(couponActivationDate: String, activationDate: String?, orderId: Long) {
        pgPreferences.apply {
            startTime = parseDateMillis(couponActivationDate)
            activationDateLocalized = activationDate
            activeCouponTimerOrderId = orderId
            remainingTime = 0
        }
    }

    /**
     * Same preference that hasActiveCoupon reads and requestCouponRefresh sets to true.
     */
    fun setCouponRefreshRequired(required: Boolean) {
        pgPreferences.isCouponTimerDeactivated = required
    }


    fun getCatalogueOrder(): CatalogueOrder? {
        return catalogueStateFlowData.catalogueOrder
    }

    fun getCouponTimerState(): CouponTimerState {
        return couponTimerFlowData.getTimerState()
    }

    val couponTimerLiveData: MutableLiveData<TimerData>
        get() = couponTimerFlowData.getTimerLiveData()

    // Set to true when the header's coupon timer is tapped while My Rewards is shown.
    val myRewardsRefresh: MutableLiveData<Boolean> = MutableLiveData()


    enum class HomeTab {
        HOME_TABS, REWARDS_CATALOGUE, MY_REWARDS_LIST
    }

    /**
     * Only a CatalogueContainerFragment maps by cart size: 0 gives REWARDS_CATALOGUE and 1 gives
     * MY_REWARDS_LIST. A cart of 2 or more, or any other fragment, gives HOME_TABS.
     */
    fun getCurrentTab(currentFrag: Fragment): HomeTab {
        return if (currentFrag is CatalogueContainerFragment) {
            when (currentFrag.redemptionViewModel.cartSize) {
                0 -> {
                    HomeTab.REWARDS_CATALOGUE
                }
                1 -> {
                    HomeTab.MY_REWARDS_LIST
                }
                else -> HomeTab.HOME_TABS
            }
        } else {
            HomeTab.HOME_TABS
        }
    }

    fun hasActiveCoupon(): Boolean {
            return pgPreferences.isCouponTimerDeactivated
    }

    /**
     * Indexes 0, 1, 2 and 9 have their own routes; any other index, such as 3 or -1, falls back to
     * "home".
     */
    fun getTabRoute(tab: Int): String {
        return when (tab) {
            0 -> "home"
            1 -> "offers"
            2 -> "rewards_catalog"
            9 -> "parenting"
            else -> "home"
        }
    }

    /**
     * The result is negative when currentTime is earlier; for example, an activation one minute
     * after current gives -60000.
     */
    fun getElapsedMillis(currentTime: String, activationTime: String): Long {
        val activation = DateUtils.parseTimer12hTimestamp(activationTime)
        val current = DateUtils.parseTimer12hTimestamp(currentTime)
        return current.time - activation.time
    }

    val isCatalogueAvailable: Boolean
        get() = catalogueConfigurationProvider.isTimerFeatureEnabled()

    fun getCatalogueConfigCode(): Int = catalogueConfigurationProvider.getTimerPeriod()

    class CatalogueViewModelFactory @Inject constructor(
        private val apiUtils: DeviceInfoProvider,
        private val repository: PgRepository,
        private val pgPreferences: AppPreferences,
        private val couponTimerFlowData: CouponTimerFlowData,
        private val catalogueStateFlowData: CatalogueCheckoutStore,
        private val catalogueConfigurationProvider: CatalogueConfigurationProvider
    ) : ViewModelProvider.Factory {

        // isAssignableFrom also accepts supertypes of CatalogueViewModel, and the unchecked cast
        // to T relies on that check; any other class throws.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CatalogueViewModel::class.java)) {
                return CatalogueViewModel(
                    apiUtils,
                    repository,
                    pgPreferences,
                    couponTimerFlowData,
                    catalogueStateFlowData,
                    catalogueConfigurationProvider
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    private fun requestCouponRefresh() {
        setCouponRefreshRequired(true)
    }
}
