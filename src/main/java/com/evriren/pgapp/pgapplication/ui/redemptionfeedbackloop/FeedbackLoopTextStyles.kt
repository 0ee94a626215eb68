/*
 * Builds a new TextStyle on every call from a colour resource, a font asset that getFont loads by
 * its path, and dimension resources whose number is reused as sp. For example, a dimension that
 * resolves to 18.dp becomes 18.sp. All sizes and line heights come from dimension resources. Text
 * is centred in every style except charactersLimit and thankYouText, which start-align.
 */
package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.evriren.pgapp.pgapplication.ui.composeutils.font.getFont
import com.pg.clubpampers.android.pl.R

/**
 * Composable text styles for the feedback loop screens. Every getter reads colours and dimensions
 * from resources, so it can only be called from a composable.
 */
object FeedbackLoopTextStyles {

    /**
     * Uses the same semibold font as retailerListTitle, errorText and charactersLimit, but is the
     * only style with the 32 line height resource.
     */
    @Composable
    fun getQuestionTextStyle(): TextStyle = TextStyle(
        color = colorResource(R.color.dusk_blue),
        fontSize = dimensionResource(R.dimen.extra_large_text_size).value.sp,
        fontFamily = getFont("fonts/HarmoniaSansPro-SemiBd.otf"),
        textAlign = TextAlign.Center,
        lineHeight = dimensionResource(R.dimen.line_height_32_sp).value.sp,
    )

    /**
     * Has the same bold font and size as buttonTitle, but is cyan rather than white and adds the
     * 24 line height.
     */
    @Composable
    fun buttonHaveNotUsed(): TextStyle = TextStyle(
        color = colorResource(R.color.cyan),
        fontSize = dimensionResource(R.dimen.larger_text_size).value.sp,
        fontFamily = getFont("fonts/harmoniabold.otf"),
        textAlign = TextAlign.Center,
        lineHeight = dimensionResource(R.dimen.line_height_24_sp).value.sp,
    )

    /**
     * The only dusk-blue style in the regular font; it shares the 24 line height with
     * buttonHaveNotUsed and retailerListTitle.
     */
    @Composable
    fun optionText(): TextStyle = TextStyle(
        color = colorResource(R.color.dusk_blue),
        fontSize = dimensionResource(R.dimen.medium_font_size).value.sp,
        fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf"),
        textAlign = TextAlign.Center,
        lineHeight = dimensionResource(R.dimen.line_height_24_sp).value.sp,
    )

    /**
     * Has the same colour, font and line height as the question style, but a smaller size resource
     * and line height 24 instead of 32.
     */
    @Composable
    fun retailerListTitle(): TextStyle = TextStyle(
        color = colorResource(R.color.dusk_blue),
        fontSize = dimensionResource(R.dimen.small_extra_large_text_size).value.sp,
        fontFamily = getFont("fonts/HarmoniaSansPro-SemiBd.otf"),
        textAlign = TextAlign.Center,
        lineHeight = dimensionResource(R.dimen.line_height_24_sp).value.sp,
    )

    /**
     * Differs from charactersLimit only in colour and alignment: error colour and centred, not
     * dusk blue and start-aligned.
     */
    @Composable
    fun errorText(): TextStyle = TextStyle(
        color = colorResource(R.color.errorColor),
        fontSize = dimensionResource(R.dimen.normal_medium_text_size).value.sp,
        fontFamily = getFont("fonts/HarmoniaSansPro-SemiBd.otf"),
        textAlign = TextAlign.Center,
        lineHeight = dimensionResource(R.dimen.line_height_20_sp).value.sp,
    )

    /**
     * Start alignment puts the limit text at the leading edge, which is the left in left-to-right
     * layouts.
     */
    @Composable
    fun charactersLimit(): TextStyle = TextStyle(
        color = colorResource(R.color.dusk_blue),
        fontSize = dimensionResource(R.dimen.normal_medium_text_size).value.sp,
        fontFamily = getFont("fonts/HarmoniaSansPro-SemiBd.otf"),
        textAlign = TextAlign.Start,
        lineHeight = dimensionResource(R.dimen.line_height_20_sp).value.sp,
    )

    /**
     * Has the size, line height and start alignment of charactersLimit, in white and the regular
     * font.
     */
    @Composable
    fun thankYouText(): TextStyle = TextStyle(
        color = colorResource(R.color.white),
        fontSize = dimensionResource(R.dimen.normal_medium_text_size).value.sp,
        fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf"),
        textAlign = TextAlign.Start,
        lineHeight = dimensionResource(R.dimen.line_height_20_sp).value.sp,
    )

    /**
     * This is the only style without a line height.
     */
    @Composable
    fun buttonTitle(): TextStyle = TextStyle(
        color = colorResource(R.color.white),
        fontSize = dimensionResource(R.dimen.larger_text_size).value.sp,
        fontFamily = getFont("fonts/harmoniabold.otf"),
        textAlign = TextAlign.Center,
    )
}
