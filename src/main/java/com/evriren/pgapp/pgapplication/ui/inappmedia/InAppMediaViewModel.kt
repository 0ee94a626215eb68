/*
 * Gives the in-app media screen its video cache, its remaining-time text and its replay variant.
 * All three come from one InAppViewModelDependencies bundle, which the nested factory hands in.
 */
package com.evriren.pgapp.pgapplication.ui.inappmedia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PlaybackTimeFormatter
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoVideoCacheProvider
import javax.inject.Inject

class InAppMediaViewModel @Inject constructor(
    inAppViewModelDependencies: InAppViewModelDependencies
) : ViewModel() {
    var videoCache: PromoVideoCacheProvider = inAppViewModelDependencies.inAppMediaVideoCache
        private set
    private val timeProvider: PlaybackTimeFormatter = inAppViewModelDependencies.inAppMediaTimeProvider
    private var loopingProvider: InAppMediaLoopingProvider = inAppViewModelDependencies.inAppMediaConfigurationProvider
    fun formatTime(duration: String, position: String): String =
        timeProvider.formatRemainingTime(duration, position)

    /**
     * Asks the looping provider on each call, so it follows the current remote config. It returns
     * false when that config can't be read, because the fallback is the control group.
     */
    fun isInVariantA(): Boolean = loopingProvider.isVariantA

    class InAppMediaViewModelFactory @Inject constructor(
        private val inAppViewModelDependencies: InAppViewModelDependencies,
    ) : ViewModelProvider.Factory {
        /**
         * The model class is not checked, so every request yields an InAppMediaViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            InAppMediaViewModel(inAppViewModelDependencies) as T
    }
}
