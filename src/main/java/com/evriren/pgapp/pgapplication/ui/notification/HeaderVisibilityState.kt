package com.evriren.pgapp.pgapplication.ui.notification

import android.view.View

/**
 * Which header the notifications screen shows: the plain header (with or without its point field)
 * or the parenting header. The defaults are the plain header with its point field.
 */
data class HeaderVisibilityState(
    val headerVisibility: Int = View.VISIBLE,
    val parentingHeaderVisibility: Int = View.GONE,
    val isPointFieldVisible: Boolean = true
)
