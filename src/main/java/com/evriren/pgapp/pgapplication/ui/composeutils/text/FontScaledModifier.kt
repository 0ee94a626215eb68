package com.evriren.pgapp.pgapplication.ui.composeutils.text

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity

/**
 * Scales the element with the user's font scale, damped by [factor]: at font scale 1 it is
 * unchanged; at 2 with factor 0.5 it is drawn 1.5 times as large.
 */
fun Modifier.fontScaled(factor: Float): Modifier = composed {
    val scale = 1f + (LocalDensity.current.fontScale - 1f) * factor
    graphicsLayer(scaleX = scale, scaleY = scale)
}
