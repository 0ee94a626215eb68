/*
 * Builds a single-font FontFamily from a file in the app's assets, reached through the current
 * composition's Context.
 */
package com.evriren.pgapp.pgapplication.ui.composeutils.font

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

@Composable
fun getFont(fontPath: String): FontFamily {
    val assets = LocalContext.current.assets
    return FontFamily(Font(fontPath, assets))
}
