/*
 * Handles the baby-age placeholder in promo text. getLabel reports whether the text holds the
 * placeholder, and getDescription uses it to strip the placeholder from the text. formatText turns
 * a numeric age string into a translated phrase for that placeholder.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.data

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import java.util.Locale
import javax.inject.Inject

class BabyAgeTextFormatter @Inject constructor(
    private val translationManager: TranslationStore,
) : PromoDataSource {

    override fun getLabel(value: String): String {
        if (value.contains("[BABY_AGE]")) return "[BABY_AGE]"
        return ""
    }

    override fun getDescription(value: String): String {
        if (getLabel(value).isNotEmpty()) {
            // Removing the placeholder together with its leading space avoids a trailing or double
            // space, e.g. "Your baby [BABY_AGE]" becomes "Your baby".
            return if (value.contains(" ${getLabel(value)}")) {
                value.replace(" ${getLabel(value)}", "")
            } else {
                value.replace(getLabel(value), "")
            }
        }
        return value
    }

    override fun formatText(placeHolder: String, babyAge: String): String {
        when (placeHolder) {
            "[BABY_AGE]" -> {
                // A negative age gives empty text, 0 gives the lowercased newborn translation, and
                // 1 or more is put into the month template, e.g. "3" replaces [BABY_AGE] there
                // with 3; an empty age falls to else and is returned as is.
                return when {
                    babyAge.isNonEmpty() && babyAge.toInt() < 0 -> {
                        ""
                    }
                    babyAge.isNonEmpty() && babyAge.toInt() == 0 -> {
                        val babyUnits = translationManager.getTranslatedText("parenting_top_bar_baby_age_newborn")
                        babyUnits.lowercase(Locale.ROOT)
                    }
                    babyAge.isNonEmpty() && babyAge.toInt() >= 1 -> {
                        translationManager.getTranslatedText("baby_age_x_month_old").replace("[BABY_AGE]", babyAge)
                    }
                    else -> {
                        babyAge
                    }
                }
            }
        }
        // Any placeholder other than the baby-age one yields an empty string.
        return ""
    }
}
