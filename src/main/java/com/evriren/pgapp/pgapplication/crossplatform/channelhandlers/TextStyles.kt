package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.evriren.pgapp.pgapplication.ui.composeutils.font.getFont
import com.pg.clubpampers.android.pl.R

/**
 * The celebration screen's three text styles, as CelebrationScreenTextStyles lays them out (that
 * file is compiled Compose code, which javac can't build): one regular font file, centred, with
 * size and line height from dimension resources.
 */
internal object TextStyles {
    val title: TextStyle
        @Composable get() = celebrationStyle(FontWeight.Bold, R.dimen.extra_large_space, R.dimen.line_height_40_sp, R.color.dusk_blue)

    val description: TextStyle
        @Composable get() = celebrationStyle(FontWeight.Normal, R.dimen.medium_plus_large_text_size, R.dimen.line_height_24_sp, R.color.dusk_blue)

    val cta: TextStyle
        @Composable get() = celebrationStyle(FontWeight.SemiBold, R.dimen.larger_text_size, R.dimen.line_height_19_sp, R.color.white)

    @Composable
    private fun celebrationStyle(weight: FontWeight, @DimenRes size: Int, @DimenRes lineHeight: Int, @ColorRes color: Int) =
        TextStyle(
            color = colorResource(color),
            fontSize = dimensionResource(size).value.sp,
            fontWeight = weight,
            fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf"),
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(lineHeight).value.sp,
        )
}
