/*
 * Supplies the carousel section header copy by casting the provider's config to
 * HomeFeedCarouselSectionHeaderCopyConfig and translating its keys. getTitle reads
 * sectionSubheading and getBody reads sectionHeading. Each call fetches the config again, and each
 * returns an empty string when the key is empty.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.domain

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoCardProvider
import com.pg.daos.home.HomeFeedCarouselSectionHeaderCopyConfig
import javax.inject.Inject

class CarouselSectionHeaderCopy @Inject constructor(
    private val translationManager: TranslationStore,
    private val homeFeedCarouselSectionHeaderCopyConfigProvider: PromoCardProvider,
) : PromoContent {

    override fun getTitle(): String {
        // The provider's result must be this config type, or the cast throws ClassCastException.
        val title =
            (homeFeedCarouselSectionHeaderCopyConfigProvider.get() as HomeFeedCarouselSectionHeaderCopyConfig).sectionSubheading
        if (title.isNotEmpty()) {
            val translation = translationManager.getTranslatedText(title)
            // A translation equal to the key itself is treated as untranslated, so the raw key is
            // never shown and an empty string is returned.
            if (translation != title) {
                return translation
            }
        }
        return ""
    }

    override fun getBody(): String {
        val description =
            (homeFeedCarouselSectionHeaderCopyConfigProvider.get() as HomeFeedCarouselSectionHeaderCopyConfig).sectionHeading
        if (description.isNotEmpty()) {
            val translation = translationManager.getTranslatedText(description)
            if (translation != description) {
                return translation
            }
        }
        return ""
    }
}
