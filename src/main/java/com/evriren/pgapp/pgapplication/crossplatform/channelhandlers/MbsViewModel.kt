/*
 * Backs MbsFlutterHost with the CrossPlatformBridge it hands to BridgeHost and with cached
 * eligibility data from MyBabySectionCacheHelper. handleRequest must store the bridge before any
 * host reads viewModel. loadCachedData reads the cache on the injected IO dispatcher and delivers
 * the result on the main dispatcher. saveData writes in the background without reporting back, and
 * clearCache removes the entry synchronously. Factory builds the instance from injected
 * dependencies.
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHandler
import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge
import com.evriren.pgapp.pgapplication.crossplatform.cacheHelper.MyBabySectionCacheHelper
import com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerViewModel
import com.evriren.pgapp.pgapplication.ui.common.dialog.dependentcontextmenu.DependentContextMenu
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingHeaderViewModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent
import com.evriren.pgapp.pgapplication.utilities.DateDifferenceFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class MbsViewModel @Inject constructor(
    private val birthdayUtils: DateDifferenceFormatter,
    val parentingHubDependent: ParentingHubDependent,
    val dependentContextMenuDialog: DependentContextMenu,
    val defaultDependent: BabyPickerViewModel,
    val cacheHelper: MyBabySectionCacheHelper,
    private val ioDispatcher: CoroutineDispatcher,
        private val mainDispatcher: CoroutineDispatcher
) : ViewModel(), BridgeHandler {

    /**
     * Lateinit: constructing MbsFlutterHost before handleRequest has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CrossPlatformBridge

    override fun handleRequest(viewModel: CrossPlatformBridge) {
        this.viewModel = viewModel
    }

    /**
     * Intentionally empty; this handler keeps no reference to the owner.
     */
    override fun attachViewModel(viewModel: ViewModelStoreOwner) {
    }

    fun clearCache() {
        cacheHelper.clearEligibilityForMap()
    }

    fun loadCachedData(callback: (Map<String, Any?>?) -> Unit) {
        // Each call launches in a new standalone scope, not viewModelScope, so clearing the
        // ViewModel does not cancel it.
        CoroutineScope(ioDispatcher).launch {
            // If the cache returns something that is not a Map, this cast throws
            // ClassCastException inside the coroutine, and the callback never runs.
            @Suppress("UNCHECKED_CAST")
            val result = cacheHelper.getEligibilityForMapApiCacheData() as Map<String, Any?>?

            withContext(mainDispatcher) {
                // Delivered on the main dispatcher; the value is null when nothing is cached.
                callback(result)
            }
        }
    }

    fun saveData(data: Map<String, Any?>?) {
        // The caller is not told when the write finishes, so a loadCachedData call made
        // immediately afterwards can still return the previous data.
        CoroutineScope(Dispatchers.IO).launch {
            cacheHelper.saveEligibilityForMapApiCacheData(data)
        }
    }

    /**
     * create ignores modelClass and always returns an MbsViewModel cast to T, so requesting any
     * other class fails only where the caller uses the result.
     */
    class Factory @Inject constructor(
        private val parentingHeaderViewModelFactory: ParentingHeaderViewModel.ViewModelFactory,
        private val birthdayUtils: DateDifferenceFormatter,
        private val parentingHubDependent: ParentingHubDependent,
        private val dependentContextMenuDialog: DependentContextMenu,
        private val defaultDependent: BabyPickerViewModel,
        private val cacheHelper: MyBabySectionCacheHelper,
        private val ioDispatcher: CoroutineDispatcher,
        private val mainDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MbsViewModel(
                birthdayUtils,
                parentingHubDependent,
                dependentContextMenuDialog,
                defaultDependent,
                cacheHelper,
                ioDispatcher,
                mainDispatcher
            ) as T
        }
    }
}
