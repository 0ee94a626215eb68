/*
 * Draws a spinning loading ring filled with a sweep gradient. An infinite transition drives the
 * angle, the graphics layer rotates the whole canvas by it, and the drawing itself never changes.
 * The canvas is twice the radius across, and the stroke is inset so the ring stays inside it.
 */
package com.evriren.pgapp.pgapplication.ui.composeutils

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min

@Composable
fun GradientCircularProgressIndicator(
    radius: Dp,
    gradientColors: List<Color>,
    strokeWidth: Dp = 10.dp
) {
    val iconRotation =
        rememberInfiniteTransition(label = "")
    // The range 90 to 450 is one full turn, and 450 lands where 90 starts, so the restart is
    // seamless; the linear one-second tween keeps the speed constant.
    val angle by iconRotation.animateFloat(
        initialValue = 90f,
        targetValue = 450f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing)
        ), label = ""
    )

    val borderWidth: Dp = strokeWidth
    val diameter = radius * 2

    Canvas(
        modifier = Modifier
            .size(diameter)
            .graphicsLayer(rotationZ = angle)
    ) {
        // Both arguments are the same, so this holds the diameter in pixels, and the lines below
        // halve it.
        val circleRadius = min(diameter.toPx(), diameter.toPx())
        val circleCenter = Offset(circleRadius / 2f, circleRadius / 2f)

        val colors = gradientColors

        // Draw circle
        drawCircle(
            brush = Brush.sweepGradient(
                colors = colors
            ),
            radius = circleRadius / 2f - borderWidth.toPx() / 2f,
            center = circleCenter,
            style = Stroke(width = borderWidth.toPx(), cap = StrokeCap.Butt)
        )
    }
}
