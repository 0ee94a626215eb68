/*
 * Builds the texts and view visibilities for the baby listing screen from translation keys. It
 * chooses between two fixed layouts by whether the dependent list has entries.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting

import android.view.View
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import javax.inject.Inject

class BabyListingModelFactory @Inject constructor(
    private val translationManager: TranslationStore
) {

    /**
     * Null and an empty list both give the empty model. Any list with at least one dependent gives
     * the selector model, whatever the dependents hold.
     */
    fun createModel(dependents: List<Dependent>?) = when {
        dependents.isNullOrEmpty() -> createEmptyBabyModel()
        else -> createBabySelectorModel()
    }

    /**
     * Shows the list and the add-another-baby text and hides the main button and subtitle, whose
     * texts are left empty.
     */
    private fun createBabySelectorModel() = DependentListingTextAndVisibilityModel(
        title = translate("tshirt_promo_baby_selector_title"),
        subTitle = "",
        infoAboutSizeDesc = translate("tshirt_promo_baby_selector_size_info"),
        buttonTitle = "",
        clickableTextViewTitle = translate("tshirt_promo_add_another_baby_button"),
        clickAbleTextViewVisibility = View.VISIBLE,
        buttonVisibility = View.GONE,
        subTitleVisibility = View.GONE,
        babyListingVisibility = View.VISIBLE

    )

    /**
     * Shows the subtitle and the add-baby button and hides the list and the clickable text, whose
     * text is left empty.
     */
    private fun createEmptyBabyModel() = DependentListingTextAndVisibilityModel(
        title = translate("tshirt_promo_empty_baby_selector_title"),
        subTitle = translate("tshirt_promo_empty_baby_selector_description"),
        infoAboutSizeDesc = translate("tshirt_promo_empty_baby_selector_size_info"),
        buttonTitle = translate("tshirt_promo_empty_add_baby_button"),
        clickableTextViewTitle = "",
        clickAbleTextViewVisibility = View.GONE,
        buttonVisibility = View.VISIBLE,
        subTitleVisibility = View.VISIBLE,
        babyListingVisibility = View.GONE
    )

    /**
     * Each text is looked up when the model is built, so it carries whatever the translation store
     * returns at that moment.
     */
    private fun translate(key: String): String = translationManager.getTranslatedText(key)
}
