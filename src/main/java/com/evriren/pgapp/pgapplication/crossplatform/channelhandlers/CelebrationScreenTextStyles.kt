/*
 * Builds the Compose text styles for a celebration screen: a bold title, a normal-weight
 * description and a semibold call-to-action label, all centred and set in one bundled font. Each
 * getter reads its size and line height from dimension resources and its color from a color
 * resource, so it must be called from inside a composition and follows the current configuration's
 * resource values. Nothing is cached in the object; every call builds a fresh TextStyle.
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.evriren.pgapp.pgapplication.ui.composeutils.font.getFont
import com.pg.clubpampers.android.pl.R

object CelebrationScreenTextStyles {

    @Composable
    fun getCelebrationTitleTextStyle(): TextStyle {
        val fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf")
        val fontWeight = FontWeight.Bold
        // The dimension's numeric value is reused as sp rather than converted, so a resource of
        // 28dp yields 28.sp, text that scales with the user's font-size setting.
        val fontSize = dimensionResource(R.dimen.extra_large_space).value.sp
        val lineHeight = dimensionResource(R.dimen.line_height_40_sp).value.sp
        val textAlign = TextAlign.Center
        val color = colorResource(R.color.dusk_blue)

        val textStyle = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily,
            textAlign = textAlign, lineHeight = lineHeight)

        return textStyle
    }

    @Composable
    fun getCelebrationDescriptionTextStyle(): TextStyle {
        val fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf")
        val fontWeight = FontWeight.Normal
        val fontSize = dimensionResource(R.dimen.medium_plus_large_text_size).value.sp
        val lineHeight = dimensionResource(R.dimen.line_height_24_sp).value.sp
        val textAlign = TextAlign.Center
        val color = colorResource(R.color.dusk_blue)

        val textStyle = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily,
            textAlign = textAlign, lineHeight = lineHeight)

        return textStyle
    }

    @Composable
    fun getCtaTextStyle(): TextStyle {
        val fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf")
        val fontWeight = FontWeight.SemiBold
        val fontSize = dimensionResource(R.dimen.larger_text_size).value.sp
        val lineHeight = dimensionResource(R.dimen.line_height_19_sp).value.sp
        val textAlign = TextAlign.Center
        // Only this style uses white; the title and description styles both use dusk_blue.
        val color = colorResource(R.color.white)

        val textStyle = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily,
            textAlign = textAlign, lineHeight = lineHeight)

        return textStyle
    }
}
