/*
 * Draws a full-width box whose background is a path with rounded top corners and square bottom
 * corners, places the caller's content inside it with horizontal padding from a dimension
 * resource, and draws an image centred on top when a painter is given. The corner radius is turned
 * from dp into pixels before the path is built, because the path works in pixels.
 */
package com.evriren.pgapp.pgapplication.ui.composeutils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.dpToPx
import com.pg.clubpampers.android.pl.R

@Composable
fun CurvedBox(
    color: Color = Color.Black,
    cornerRadius: Dp = 32.dp,
    modifier: Modifier,
    dimenRes: Int = R.dimen.large_space,
    painter: Painter? = null,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // The shape lambda captures this pixel value and reuses it for whatever size it is asked to
    // outline.
    val cornerRadiusPx = dpToPx(cornerRadius.value, density)
    // Rounded top corners, square bottom corners
    val shape = GenericShape { size: Size, _: LayoutDirection ->
        moveTo(0f, 0f)
        lineTo(0f, cornerRadiusPx)
        // The control point is the box's corner, so the curve runs from (0, r) to (r, 0); with r =
        // 84px and width 1000px, the straight top edge then spans 84 to 916.
        quadraticBezierTo(0f, 0f, cornerRadiusPx, 0f)
        lineTo(size.width - cornerRadiusPx, 0f)
        quadraticBezierTo(size.width, 0f, size.width, cornerRadiusPx)
        lineTo(size.width, size.height)
        lineTo(0f, size.height)
        close()
    }

    Box(
        modifier = modifier
            .background(color, shape)
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = dimenRes))) {
        content()
        // Box stacks later children above earlier ones, so the image is drawn over the content.
        painter?.let { painter ->
            Image(
                painter = painter,
                contentDescription = "Locked icon",
                modifier = Modifier
                    .size(dimensionResource(R.dimen.rasp_warning_doodle_size))
                    .align(Alignment.Center)
            )
        }
    }
}
