package com.evriren.pgapp.pgapplication.ui.common

import com.evriren.pgapp.api.utilities.NetworkUtils
import com.evriren.pgapp.common.EnvironmentConfig
import com.evriren.pgapp.common.utilities.AppExecutors
import com.evriren.pgapp.common.utilities.DeviceInfo
import com.evriren.pgapp.pgapplication.app.PgAppHolder
import com.evriren.pgapp.pgapplication.biometric.BiometricAuthManager
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedStateStore
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingRepository
import com.evriren.pgapp.pgapplication.utilities.AdvertisingIdProvider
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore
import com.evriren.pgapp.translation.TranslationLocaleProvider

import javax.inject.Inject

/**
 * Bundles commonly injected dependencies.
 */
class CommonDependencies @Inject constructor(
    val configuration: EnvironmentConfig,
    val advertisingUtils: AdvertisingIdProvider,
    val fileUtils: CacheFileStore,
    val appExecutors: AppExecutors,
    val pgAppWrapper: PgAppHolder,
    val pgAppUtils: DeviceInfo,
    val translationLocaleProvider: TranslationLocaleProvider,
    val networkUtils: NetworkUtils,
    val valueAdvertisingConfigurationProvider: ValueAdvertisingManager,
    val valueAdvertisingOnboardingProvider: ValueAdvertisingRepository,
    val clubHighlightsConfigProvider: FeedStateStore,
    val deepLinkHelper: DeeplinkIntentBuilder,
    val pgBiometricManager: BiometricAuthManager
)
