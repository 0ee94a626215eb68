/*
 * A styled TextView label that shows an article's age range, taken from either a TopicArticle or
 * an ArticleItemWrapper. Both setters funnel into setAgeRangeText, which hides the view unless
 * both ages are present. It then picks a translation key from the parsed ages and substitutes the
 * [MONTH_RANGE] placeholder in the translated text. Setters return the view itself so calls can be
 * chained.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ArticleItemWrapper
import com.evriren.pgapp.pgapplication.utilities.extensions.getColorCompat
import com.evriren.pgapp.pgapplication.utilities.extensions.getColorStateList
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.evriren.pgapp.pgapplication.utilities.extensions.getDrawableCompat
import com.evriren.pgapp.pgapplication.utilities.extensions.getStringResource
import com.evriren.pgapp.pgapplication.utilities.extensions.isSdkAtLeast
import com.evriren.pgapp.pgapplication.utilities.extensions.parseIntOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.setCustomFont
import com.pg.clubpampers.android.pl.R

class ParentingAgeLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.style.ParentingAgeLabelStyle
) : TranslationTextView(context, attrs, defStyle) {

    /**
     * Newer SDKs use the setTextAppearance overload without a Context; older ones need the
     * deprecated overload that takes one.
     */
    init {
        if (isSdkAtLeast(Build.VERSION_CODES.M)) {
            setTextAppearance(R.style.ParentingAgeLabelStyle)
        } else {
            @Suppress("DEPRECATION")
            setTextAppearance(context, R.style.ParentingAgeLabelStyle)
        }
        background = getDrawableCompat(R.drawable.parenting_new_label_background)
        setCustomFont(getStringResource(R.string.label_font))
        setPadding(
            getDimensionPixelSize(R.dimen.general_space),
            getDimensionPixelSize(R.dimen.very_small_space),
            getDimensionPixelSize(R.dimen.general_space),
            getDimensionPixelSize(R.dimen.very_small_space),
        )
    }

    fun setFromTopicArticle(topicArticle: TopicArticle): ParentingAgeLabel {
        return setAgeRangeText(
            minAge = topicArticle.minAge,
            maxAge = topicArticle.maxAge
        )
    }

    fun setFromArticleItem(articleItemWrapper: ArticleItemWrapper): ParentingAgeLabel {
        return setAgeRangeText(
            minAge = articleItemWrapper.minAge,
            maxAge = articleItemWrapper.maxAge
        )
    }

    private fun setAgeRangeText(minAge: String?, maxAge: String?): ParentingAgeLabel {
        // Either age being null hides the label with GONE, so it takes no layout space, and leaves
        // the text unchanged.
        val showLabel = minAge != null && maxAge != null
        visibility = if (showLabel) VISIBLE else GONE
        if (showLabel) {
            setCustomFont(getStringResource(R.string.label_font))
            setTextColor(getColorCompat(R.color.white))
            backgroundTintList = getColorStateList(R.color.cyan)
            // Traced: "1"/"1" picks the month key with "1"; "0"/"1" the newborn key with "0-1";
            // "3"/"6" the months key with "3-6"; equal "4"/"4" the months key with "4". The range
            // is built from the raw strings, not the parsed numbers.
            text = translator.getTranslatedText(
                getAgeLabelKey(
                    minAge = minAge?.parseIntOrZero() ?: 0,
                    maxAge = maxAge?.parseIntOrZero() ?: 0
                )
            ).replace(
                "[MONTH_RANGE]",
                if (isMonthAge(minAge?.parseIntOrZero() ?: 0, maxAge?.parseIntOrZero() ?: 0) or
                    isEqualValue(minAge?.parseIntOrZero() ?: 0, maxAge?.parseIntOrZero() ?: 0)
                ) {
                    minAge.toString()
                } else {
                    "$minAge-$maxAge"
                }
            )
        }
        return this
    }

    private fun getAgeLabelKey(minAge: Int, maxAge: Int): String {
        return when {
            // Order matters: a negative minAge is checked first, and 1 to 1 is caught as a month
            // before the newborn check, so 0-0 and 0-1 reach the newborn key.
            minAge < 0 -> "parenting_pre_natal_baby_age_label_key"
            isMonthAge(minAge, maxAge) -> "parenting_month_age_label_key"
            isNewborn(minAge, maxAge) -> "parenting_new_born_baby_age_label_key"
            isEqualValue(minAge, maxAge) -> "parenting_months_age_label_key"
            else -> "parenting_months_age_label_key"
        }
    }

    private fun isNewborn(minAge: Int, maxAge: Int): Boolean {
        // Also true when maxAge is negative, as long as minAge is 0.
        return minAge == 0 && maxAge <= 1
    }

    private fun isEqualValue(minAge: Int, maxAge: Int): Boolean {
        return minAge == maxAge
    }

    private fun isMonthAge(minAge: Int, maxAge: Int): Boolean {
        // Only exactly 1 to 1 counts as a single month.
        return minAge == 1 && isEqualValue(minAge, maxAge)
    }

    companion object
}
