/*
 * Hosts an HtmlTextView inside Compose, centring its text once at creation and reapplying text,
 * colour, line spacing, size and font from the parameters on each update.
 */
package com.evriren.pgapp.pgapplication.ui.composeutils

import android.util.TypedValue
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView
import com.evriren.pgapp.pgapplication.utilities.extensions.setCustomFont
import com.pg.clubpampers.android.pl.R

@Composable
fun HtmlTextViewComposable(
    modifier: Modifier = Modifier,
    textKey: String,
    colorRes: Int,
    lineSpacing: Float,
    textSize: TextUnit = 14.sp,
    @StringRes fontRes: Int = R.string.primary_regular_font
) {
    // Density is read during composition so the update block can convert dp to pixels.
    val density = LocalDensity.current

    // factory runs once per view; the update block applies the parameters on every composition,
    // so later changes reach the view.
    AndroidView(
        factory = {
            HtmlTextView(it).apply {
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        },
        update = { view ->
            view.apply {

                setComposeText(textKey)

                // lineSpacing is taken as dp and added as extra pixels with multiplier 1, so 4 at
                // density 2.0 gives 8 px of extra space per line.
                val lineSpacingPixel = with(density) { lineSpacing.dp.toPx() }

                setTextColor(ContextCompat.getColor(context, colorRes))
                setLineSpacing(lineSpacingPixel, 1f)
                // Only the numeric part of textSize is used and applied as sp, so 14.sp sets 14
                // sp.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.value)
                setCustomFont(resources.getString(fontRes))
            }

        },
        modifier = modifier
    )
}
