/*
 * Build Compose modifiers from dimension resources, appending each with then so earlier modifiers
 * in the chain keep their order.
 */
package com.evriren.pgapp.pgapplication.utilities.extensions

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

/**
 * Fixes height only; width stays up to the rest of the chain.
 */
@Composable
fun Modifier.heightFromDimenResource(@DimenRes id: Int): Modifier = this.then(
    Modifier.height(dimensionResource(id = id))
)

/**
 * Each side left null gets 0.dp, so passing only top pads only the top.
 */
@Composable
fun Modifier.paddingFromDimenResource(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null,
): Modifier = this.then(
    Modifier.padding(
        start = start?.let { dimensionResource(it) } ?: 0.dp,
        top = top?.let { dimensionResource(it) } ?: 0.dp,
        end = end?.let { dimensionResource(it) } ?: 0.dp,
        bottom = bottom?.let { dimensionResource(it) } ?: 0.dp,
    )
)

/**
 * Both ids are resolved against the current composition's resources before a single size modifier
 * is applied.
 */
@Composable
fun Modifier.setSize(@DimenRes widthRes: Int, @DimenRes heightRes: Int): Modifier {
    val width = dimensionResource(widthRes)
    val height = dimensionResource(heightRes)
    return then(Modifier.size(width = width, height = height))
}
