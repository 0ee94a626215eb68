/*
 * Adds bottom padding equal to the on-screen keyboard's inset height, scaled by a factor, so
 * content can stay above the keyboard.
 */
package com.evriren.pgapp.pgapplication.ui.composeutils.text

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.customImePadding(factor: Float = 1f): Modifier {
    val density = LocalDensity.current
    val bottomPadding =
        WindowInsets.ime.getBottom(density)
    // The inset is in pixels, so it is converted first; for example, 600 px at density 2 becomes
    // 300 dp, and a factor of 0.5 gives 150 dp.
    return if (bottomPadding > 0) this.padding(bottom = with(density) { bottomPadding.toDp() * factor }) else this.padding(
        bottom = 0.dp
    )
}
