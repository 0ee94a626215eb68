/*
 * Builds the T-shirt birth-details text. It takes the translated template for KEY_SHIRT_DETAILS
 * and swaps each bracketed placeholder for a value from the dependent's details or for the weight
 * and height passed in.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.tshirtsummary

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.pg.daos.tshirt.GiftTShirtDependentDetails
import javax.inject.Inject

/**
 * Translates Dependent birth details into a human-readable string, replacing placeholders with
 * birth data.
 */
class ShirtDetailsFormatter @Inject constructor(
    private val translationManager: TranslationStore
) {
    fun format(details: GiftTShirtDependentDetails?, babyWeight: String, babyHeight: String): String {
        var result = translationManager.translate(KEY_SHIRT_DETAILS)

        // Without details, the template comes back with its placeholders left in place.
        if (details == null) {
            return result
        }

        val replacements = mapOf(
            BIRTH_CITY to details.birthPlace.capitalize(),
            BIRTH_DATE to details.birthday,
            BIRTH_WEIGHT to babyWeight,
            BIRTH_HEIGHT to babyHeight,
            BIRTH_TIME to details.printTime,
            BIRTH_HOSPITAL to details.hospitalId
        )

        // String.replace swaps every literal occurrence. For example, "Born in [BIRTH_CITY]" with
        // birthPlace "berlin" gives "Born in Berlin", because capitalize upper-cases only the
        // first letter.
        replacements.forEach { (key, value) ->
            result = result.replace(key, value)
        }

        return result

    }

    companion object {
        private const val KEY_SHIRT_DETAILS = "tshirt_promo_summary_shirt_details"
        private const val BIRTH_CITY = "[BIRTH_CITY]"
        private const val BIRTH_DATE = "[BIRTHDAY]"
        private const val BIRTH_WEIGHT = "[BIRTH_WEIGHT]"
        private const val BIRTH_HEIGHT = "[BIRTH_HEIGHT]"
        private const val BIRTH_TIME = "[BIRTH_TIME]"
        private const val BIRTH_HOSPITAL = "[BIRTH_HOSPITAL]"
    }

}
