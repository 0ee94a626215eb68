package com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.common.components.FontStyleSpan
import com.pg.clubpampers.android.pl.R

import javax.inject.Inject

class PersonalizedWelcomeText @Inject constructor(
    @ApplicationContext private val context: Context,
    private val translationManager: TranslationStore
) {

    fun buildPersonalizedDescription(recommendedProductName: String): SpannableString {

        var string = translationManager.translate(STRING_PRODUCTS_AND_POINTS_PERSONALIZED_DESCRIPTION_KEY)
        // Swaps every token for the product name. A translation without the token passes through
        // unchanged.
        while (string.contains(TOKEN_PRODUCT_NAME)) {
            string = string.replace(TOKEN_PRODUCT_NAME, recommendedProductName)
        }
        // The font file name comes from a string resource. The typeface is loaded again from
        // assets on each call.
        val typefaceBaloo = Typeface.createFromAsset(context.assets, context.getString(R.string.customEditTextFont))
        val spannableString = SpannableString(string)
        // Only the first occurrence gets the span. For "Try [PRODUCT_NAME]" and "Pants", the text
        // is "Try Pants" and the span is 4..9. If the name is absent, index is -1 and the text
        // is returned without a span.
        val index = spannableString.toString().indexOf(recommendedProductName)
        if (index >= 0) {
            spannableString.setSpan(FontStyleSpan(typefaceBaloo), index, index + recommendedProductName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spannableString
    }

    companion object {
        private const val STRING_PRODUCTS_AND_POINTS_PERSONALIZED_DESCRIPTION_KEY =
            "products_and_points_list_personalized_top_section_description"
        private const val TOKEN_PRODUCT_NAME = "[PRODUCT_NAME]"
    }

}
