/*
 * Returns the fragment layout for the home feed's A/B group as LiveData wrapped in FetchState. The
 * value is set synchronously with setValue before the LiveData is returned, so loadHomeFeed must
 * run on the main thread.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.pgapplication.abtesting.AbTestGroup
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider
import javax.inject.Inject

class HomeFeedOrderProvider @Inject constructor(
    private val parentingV3ConfigProvider: ParentingHubConfigProvider,
    private val homeFeedParentingOrderListProvider: HomeFeedContainers

) {

    private fun publishVariantA(liveData: MutableLiveData<FetchState<Any>>) {
        liveData.value = FetchState.success(homeFeedParentingOrderListProvider.fragmentsByPosition)
    }

    private fun publishVariantB(liveData: MutableLiveData<FetchState<Any>>) {
        liveData.value = FetchState.success(homeFeedParentingOrderListProvider.fragmentsVariantB)
    }

    private fun publishVariantC(liveData: MutableLiveData<FetchState<Any>>) {
        liveData.value = FetchState.success(homeFeedParentingOrderListProvider.fragmentsVariantC)
    }

    /**
     * Only groups A, B and C publish a value. Any other group returns a LiveData that is never
     * given a value, so observers receive nothing.
     */
    fun loadHomeFeed(): LiveData<FetchState<Any>> {

        return MutableLiveData<FetchState<Any>>().also { liveData ->

            when (parentingV3ConfigProvider.getHomeFeedOrdering()) {

                AbTestGroup.VARIANT_A -> publishVariantA(liveData)
                AbTestGroup.VARIANT_B -> publishVariantB(liveData)
                AbTestGroup.VARIANT_C -> publishVariantC(liveData)
                else -> {}
            }
        }
    }
}
