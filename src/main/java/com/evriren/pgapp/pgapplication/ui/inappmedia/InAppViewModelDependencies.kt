/*
 * Bundles the three collaborators the in-app media view model needs, so its constructor and its
 * factory each take a single injected parameter.
 */
package com.evriren.pgapp.pgapplication.ui.inappmedia

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PlaybackTimeFormatter
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoVideoCacheProvider
import javax.inject.Inject

class InAppViewModelDependencies @Inject constructor(
    val inAppMediaConfigurationProvider: InAppMediaLoopingProvider,
    val inAppMediaVideoCache: PromoVideoCacheProvider,
    val inAppMediaTimeProvider: PlaybackTimeFormatter
)
