/*
 * Stateless helpers for parenting hub UI: a non-cancelable warning dialog, lookup of resources by
 * name, size conversion between pixels and density units, rounding and price formatting, and
 * wrapping articles. The functions keep no shared state, so each call stands alone.
 */
@file:JvmName("ParentingUiUtilsKt")

package com.evriren.pgapp.pgapplication.ui.parentinghub.base

import android.content.Context
import android.view.View
import androidx.compose.ui.unit.Density
import androidx.fragment.app.Fragment
import com.evriren.pgapp.api.models.parentinghub.Article
import com.evriren.pgapp.api.models.parentinghub.ParentingArticleWrapper
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.pg.clubpampers.android.pl.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToLong

fun Fragment.showGenericDialog(
    title: String,
    description: String,
    primaryButtonTitle: String,
    primaryClickListener: View.OnClickListener?,
    secondaryButtonTitle: String,
    secondaryClickListener: View.OnClickListener?
): GenericDialogFragment {
    return GenericDialogFragment.Builder().apply {
        setIconResource(R.drawable.ic_exclamation)
        setCancelable(false)
        setDescription(description)
        setTitle(title)
        setPrimaryButtonTitle(primaryButtonTitle)
        setPrimaryClickListener(primaryClickListener)
        setSecondaryButtonTitle(secondaryButtonTitle)
        setSecondaryClickListener(secondaryClickListener)
    }.build()
}

/**
 * getIdentifier returns 0 when this app's package has no drawable with that name.
 */
fun Context.getDrawableResId(name: String): Int {
    return resources.getIdentifier(
        name,
        "drawable",
        packageName
    )
}

/**
 * Extension function to get Navigation bar height
 */
fun Context.getNavigationBarHeight(): Int {
    // The result is in dp, not pixels: e.g. 126 px at density 3.0 gives 42, and a missing system
    // dimen gives 0.
    val resources = this.resources
    val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        (resources.getDimensionPixelSize(resourceId) / resources.displayMetrics.density).toInt()
    } else 0
}

fun roundDownTwoDecimals(number: Double): Double {
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
    df.roundingMode = RoundingMode.FLOOR
    return df.format(number).toDouble()
}

/**
 * Same as roundDownTwoDecimals but with the given mode, e.g. HALF_UP turns 2.345 into 2.35.
 */
fun roundWithMode(number: Double, roundingMode: RoundingMode): Double {
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
    df.roundingMode = roundingMode
    return df.format(number).toDouble()
}

fun formatPrice(priceNumber : Double, hasDecimalToShow: Boolean) : String {
    return if (hasDecimalToShow) {
        // Uses the default locale, so the decimal separator may be a comma.
        String.format("%.2f", priceNumber)
    } else {
        // Ties round upward, e.g. 9.5 gives "10".
        priceNumber.roundToLong().toString()
    }
}

fun Article.wrapArticle(showRatingButton: Boolean): ParentingArticleWrapper {
    return ParentingArticleWrapper(this, showRatingButton)
}

/**
 * Example: 16 dp at density 2.5 gives 40 px.
 */
fun dpToPx(component: Float, density: Density): Float {
    return component.times(density.density)
}
