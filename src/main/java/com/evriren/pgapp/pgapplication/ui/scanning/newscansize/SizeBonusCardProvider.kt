/*
 * Builds the size change success card and its screen key from translated strings. It uses the size
 * and bonus that a caller stores first through setSizeValue and setBonusValue. sizeCard and
 * screenKey both read the remote size change configuration on each access. With a size bonus
 * configured, they pick the size-up variant when the stored size is above the configured minimum,
 * and the heart variant otherwise. Without a size bonus, they pick the size growth variant. The
 * [BONUS] and [SIZE] placeholders in the translations are filled from the stored values.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.newscansize

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.extensions.isIntegerString
import com.evriren.pgapp.pgapplication.utilities.extensions.unescapeUnicodeOrZero
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class SizeBonusCardProvider @Inject constructor(
    private val translationManager: TranslationStore,
    private val sizeChangeConfigurationProvider: SizeChangeConfigProvider,
) {
    /**
     * Both values are null until they are set. A null bonus is written into the text as "null" by
     * string templating, while the size goes through unescapeUnicodeOrZero.
     */
    private var bonusValue: Int? = null
    private var sizeValue: String? = null

    private fun buildSizeUpCard(): GrowingSizeBonusCard = GrowingSizeBonusCard(
        growingSizeCardTopIcon = translationManager.getTranslatedText("growing_size_card_top_icon_tada"),
        growingSizeCardTitle = translationManager.getTranslatedText("size_change_success_size_zero_two_plus_title"),
        growingSizeCardSubTitle =
        translationManager.getTranslatedText("size_change_success_size_zero_two_plus_subtitle").replace("[BONUS]", "$bonusValue")
            .replace("[SIZE]", sizeValue.unescapeUnicodeOrZero()),
        growingSizeCardCTAText = translationManager.getTranslatedText("size_change_how_points_calculated"),
        fontResource = R.string.semi_bold_font,
    )

    private fun buildHeartCard(): GrowingSizeBonusCard = GrowingSizeBonusCard(
        growingSizeCardTopIcon = translationManager.getTranslatedText("growing_size_card_top_icon_heart"),
        growingSizeCardTitle = translationManager.getTranslatedText("size_change_success_size_zero_one_title"),
        growingSizeCardSubTitle = translationManager.getTranslatedText("size_change_success_size_zero_one_subtitle"),
        growingSizeCardCTAText = translationManager.getTranslatedText("size_change_how_points_calculated"),
        fontResource = R.string.default_font,
    )

    private fun buildSizeGrowthCard(): GrowingSizeBonusCard = GrowingSizeBonusCard(
        growingSizeCardTopIcon = translationManager.getTranslatedText("growing_size_card_top_icon_tada"),
        growingSizeCardTitle =
        translationManager.getTranslatedText("size_change_success_size_subtitle_primary").replace("[BONUS]", "$bonusValue")
            .replace("[SIZE]", sizeValue.unescapeUnicodeOrZero()),
        growingSizeCardSubTitle = translationManager.getTranslatedText("size_change_success_size_subtitle_secondary"),
        growingSizeCardCTAText = translationManager.getTranslatedText("size_change_growth_milestone_cta"),
        fontResource = R.string.default_font,
    )

    /**
     * Read from the configuration provider on every access; the value is not cached.
     */
    private val minSizeValue: String
        get() = sizeChangeConfigurationProvider.getConfiguration().sizeChangeMinValue

    /**
     * Both strings must pass isIntegerString before toInt runs. For example, if they convert to 4
     * and 2 the result is true, equal values give false, and a non-integer on either side gives
     * false.
     */
    val isSizeIncrease: Boolean
        get() = sizeValue.isIntegerString() && minSizeValue.isIntegerString() &&
                sizeValue.unescapeUnicodeOrZero().toInt() > minSizeValue.unescapeUnicodeOrZero().toInt()

    /**
     * Chooses the card: a size bonus with an increase gives the size-up card (semi-bold subtitle),
     * a size bonus without one gives the heart card, and no size bonus gives the growth card.
     */
    val sizeCard: GrowingSizeBonusCard
        get() = if (sizeChangeConfigurationProvider.getConfiguration().isSizeBonus) {
            if (isSizeIncrease) {
                buildSizeUpCard()
            } else
                buildHeartCard()
        } else {
            buildSizeGrowthCard()
        }

    /**
     * Follows the same branches as sizeCard, so the key names the same variant as the card built
     * from the same state and configuration.
     */
    val screenKey: String
        get() = if (sizeChangeConfigurationProvider.getConfiguration().isSizeBonus) {
            if (isSizeIncrease) {
                "success_screen_size_up"
            } else
                "success_screen_size_up_0_to_1"
        } else {
            "scan_success_size_celebration"
        }

    fun setSizeValue(size: String?) {
        sizeValue = size
    }

    fun setBonusValue(bonus: Int?) {
        bonusValue = bonus
    }
}
