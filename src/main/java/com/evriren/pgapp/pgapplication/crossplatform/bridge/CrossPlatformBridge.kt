/*
 * Bundles the services that Flutter bridge handlers use into one ViewModel, so they last as long
 * as its owner: analytics, translations, remote config, account, locale, repository, environment
 * and feed configs. The nested factory receives them by injection and passes the same references
 * to the constructor. BridgeRegistry.createBridge and createViewModel obtain instances through
 * this factory.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.account.PgAccountManager
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.common.EnvironmentConfigImpl
import com.evriren.pgapp.locale.LocaleResolver
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.home.feed.CrossPlatformConfigProvider
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig
import com.evriren.pgapp.pgapplication.ui.home.feed.PriceSpiderFlowConfig
import com.evriren.pgapp.translation.TranslationLocaleProvider
import com.pg.analytics.AnalyticsTracker
import javax.inject.Inject

class CrossPlatformBridge(
    val segmentApiManager: AnalyticsTracker,
    val translationManager: TranslationStore,
    val remoteConfigs: PgFirebaseRemoteConfigs,
    val pgAccountManager: PgAccountManager,
    val defaultLocaleProvider: LocaleResolver,
    val pgRepository: PgRepository,
    val configurator: EnvironmentConfigImpl,
    val translationProvider: TranslationLocaleProvider,
    val crossPlatformConfigurationProvider: CrossPlatformConfigProvider,
    val priceSpiderFlowConfigurationProvider: PriceSpiderFlowConfig,
    private val dstConfigProvider: MyBabyFeedConfig
) : ViewModel() {

    /**
     * Takes the same eleven dependencies as the bridge, in the same order, because create forwards
     * them by position.
     */
    class CrossPlatformViewModelFactory @Inject constructor(
        private val segmentApiManager: AnalyticsTracker,
        private val translationManager: TranslationStore,
        private val remoteConfigs: PgFirebaseRemoteConfigs,
        private val pgAccountManager: PgAccountManager,
        private val defaultLocaleProvider: LocaleResolver,
        private val pgRepository: PgRepository,
        private val configurator: EnvironmentConfigImpl,
        private val translationProvider: TranslationLocaleProvider,
        private val crossPlatformConfigurationProvider: CrossPlatformConfigProvider,
        private val priceSpiderFlowConfigurationProvider: PriceSpiderFlowConfig,
        private val dstConfigProvider: MyBabyFeedConfig
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CrossPlatformBridge(
                segmentApiManager,
                translationManager,
                remoteConfigs,
                pgAccountManager,
                defaultLocaleProvider,
                pgRepository,
                configurator,
                translationProvider,
                crossPlatformConfigurationProvider,
                priceSpiderFlowConfigurationProvider,
                dstConfigProvider
            ) as T
        }
    }
}
