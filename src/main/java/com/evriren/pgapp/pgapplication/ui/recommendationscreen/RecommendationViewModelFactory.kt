/*
 * Lets ViewModelProvider build a RecommendationViewModel from five injected dependencies: the feed
 * config, analytics tracker, translation store, price spider config and an optional region checker
 * provider. Each create call returns a new instance cast to the requested T. The region checker
 * stays behind its Provider, so the view model resolves it only when a toggle check runs.
 */
package com.evriren.pgapp.pgapplication.ui.recommendationscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.common.RegionChecker
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig
import com.evriren.pgapp.pgapplication.ui.home.feed.PriceSpiderFlowConfig
import com.pg.analytics.AnalyticsTracker
import javax.inject.Inject
import javax.inject.Provider

class RecommendationViewModelFactory @Inject constructor(
    private val diaperSizeTrackerConfigurationProvider: MyBabyFeedConfig,
    private val segmentApiManager: AnalyticsTracker,
    private val translationManager: TranslationStore,
    private val priceSpiderFlowConfigurationProvider: PriceSpiderFlowConfig,
    private val featureTogglesProvider: Provider<RegionChecker>?
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RecommendationViewModel(diaperSizeTrackerConfigurationProvider, segmentApiManager, translationManager,priceSpiderFlowConfigurationProvider,featureTogglesProvider) as T
    }
}
