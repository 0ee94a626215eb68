/*
 * Builds the Compose text styles used by the redemption screens from app fonts, colours and
 * dimension resources. Each getter is @Composable because colorResource and dimensionResource read
 * the resources of the current composition, so the getters can only be called from composable
 * code. Every fixed style uses the HarmoniaSansPro regular font file and the dusk_blue colour, and
 * they vary only in weight, size, line height and alignment. getMarketFont can then be applied to
 * a style to override its family and colour for certain markets.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.evriren.pgapp.common.EnvironmentConfig
import com.evriren.pgapp.pgapplication.ui.composeutils.font.getFont
import com.pg.clubpampers.android.pl.R

/**
 * The object holds no state, and each call builds a fresh TextStyle rather than returning a cached
 * one.
 */
object TextStyleUtils {
    // Some markets swap in the Lato font and a dark black colour; others keep the given style.
    @Composable
    fun getMarketFont(configuration: EnvironmentConfig, textStyle: TextStyle): TextStyle {
        // copy replaces only fontFamily and color, so the size, weight, line height and alignment
        // of the passed style are kept.
        return if (configuration.isSpain() || configuration.isPortugal()) {
            textStyle.copy(
                fontFamily = getFont("fonts/Lato-Regular.ttf"),
                color = colorResource(id = R.color.darkBlack)
            )
        } else textStyle
    }

    /**
     * Each dimension is read as a Dp and only its number is reused as sp, so a 24dp resource
     * becomes 24sp and then scales with the user's font-size setting.
     */
    @Composable
    fun getRewardNameTextStyle(): TextStyle = TextStyle(
        fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf"),
        fontWeight = FontWeight.Bold,
        fontSize = dimensionResource(R.dimen.medium_large_space).value.sp,
        lineHeight = dimensionResource(R.dimen.line_height_32_sp).value.sp,
        textAlign = TextAlign.Start,
        color = colorResource(id = R.color.dusk_blue)
    )

    /**
     * This is the only fixed style that pairs End alignment with the normal-text size and 20sp
     * line-height keys.
     */
    @Composable
    fun getNoteTextStyle(): TextStyle = TextStyle(
        fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf"),
        fontWeight = FontWeight.Normal,
        fontSize = dimensionResource(R.dimen.normal_medium_text_size).value.sp,
        lineHeight = dimensionResource(R.dimen.line_height_20_sp).value.sp,
        textAlign = TextAlign.End,
        color = colorResource(id = R.color.dusk_blue)
    )

    /**
     * This and the amount style share size and line height and differ only in weight, Normal here
     * and Bold there, so a label and its amount line up on one row.
     */
    @Composable
    fun getBalanceRowLabelTextStyle(): TextStyle = TextStyle(
        fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf"),
        fontWeight = FontWeight.Normal,
        fontSize = dimensionResource(R.dimen.medium_plus_large_text_size).value.sp,
        lineHeight = dimensionResource(R.dimen.line_height_24_sp).value.sp,
        textAlign = TextAlign.Start,
        color = colorResource(id = R.color.dusk_blue)
    )

    @Composable
    fun getBalanceRowAmountTextStyle(): TextStyle = TextStyle(
        fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf"),
        fontWeight = FontWeight.Bold,
        fontSize = dimensionResource(R.dimen.medium_plus_large_text_size).value.sp,
        lineHeight = dimensionResource(R.dimen.line_height_24_sp).value.sp,
        textAlign = TextAlign.Start,
        color = colorResource(id = R.color.dusk_blue)
    )

    /**
     * The values match the balance row label style except for End alignment.
     */
    @Composable
    fun getFreeRewardTextStyle(): TextStyle = TextStyle(
        fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf"),
        fontWeight = FontWeight.Normal,
        fontSize = dimensionResource(R.dimen.medium_plus_large_text_size).value.sp,
        lineHeight = dimensionResource(R.dimen.line_height_24_sp).value.sp,
        textAlign = TextAlign.End,
        color = colorResource(id = R.color.dusk_blue)
    )

    /**
     * The values are identical to the balance row label style but built separately, so editing one
     * does not change the other.
     */
    @Composable
    fun getOrderConfirmationLoaderTextStyle(): TextStyle = TextStyle(
        fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf"),
        fontWeight = FontWeight.Normal,
        fontSize = dimensionResource(R.dimen.medium_plus_large_text_size).value.sp,
        lineHeight = dimensionResource(R.dimen.line_height_24_sp).value.sp,
        textAlign = TextAlign.Start,
        color = colorResource(id = R.color.dusk_blue)
    )

    /**
     * This is the same as the reward name style except for a larger size key; both use the 32sp
     * line-height key.
     */
    @Composable
    fun getOrderConfirmationTitleTextStyle(): TextStyle = TextStyle(
        fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf"),
        fontWeight = FontWeight.Bold,
        fontSize = dimensionResource(R.dimen.extra_large_text_size).value.sp,
        lineHeight = dimensionResource(R.dimen.line_height_32_sp).value.sp,
        textAlign = TextAlign.Start,
        color = colorResource(id = R.color.dusk_blue)
    )
}
