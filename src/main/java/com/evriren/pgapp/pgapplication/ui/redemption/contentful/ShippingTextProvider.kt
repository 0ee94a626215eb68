/*
 * Builds translated shipping title and subtitle pairs for the catalogue detail and summary
 * screens, with a separate text set for paper rewards. Each public getter branches on isPaper to
 * one of four private builders, and each builder looks up its two keys in the injected translation
 * store, holding no other state.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import javax.inject.Inject

class ShippingTextProvider @Inject constructor(
    private val translationManager: TranslationStore
) {

    enum class CatalogueScreen {
        CATALOGUE_DETAIL, CATALOGUE_SUMMARY
    }

    /**
     * For example, isPaper = true reads "catalogue_detail_paper_shipping_title" and its subtitle
     * key, while false reads the non-paper detail keys.
     */
    fun getDetailShippingText(isPaper: Boolean): ShippingSection {
        return if (isPaper) getPaperShippingDetail() else getShippingDetail()
    }

    /**
     * Same paper-or-standard choice as the detail getter, but reads the summary-screen keys.
     */
    fun getSummaryShippingText(isPaper: Boolean): ShippingSection {
        return if (isPaper) getPaperShippingSection() else getShippingSection()
    }

    private fun getShippingDetail(): ShippingSection {
        return ShippingSection(
            title = translationManager.getTranslatedText("catalogue_detail_shipping_title"),
            subtitle = translationManager.getTranslatedText("catalogue_detail_shipping_subtitle")
        )
    }

    private fun getPaperShippingDetail(): ShippingSection {
        return ShippingSection(
            title = translationManager.getTranslatedText("catalogue_detail_paper_shipping_title"),
            subtitle = translationManager.getTranslatedText("catalogue_detail_paper_shipping_subtitle")
        )
    }

    private fun getShippingSection(): ShippingSection {
        return ShippingSection(
            title = translationManager.getTranslatedText("catalogue_summary_shipping_title"),
            subtitle = translationManager.getTranslatedText("catalogue_summary_shipping_subtitle")
        )
    }

    private fun getPaperShippingSection(): ShippingSection {
        return ShippingSection(
            title = translationManager.getTranslatedText("catalogue_summary_paper_shipping_title"),
            subtitle = translationManager.getTranslatedText("catalogue_summary_paper_shipping_subtitle")
        )
    }

}
