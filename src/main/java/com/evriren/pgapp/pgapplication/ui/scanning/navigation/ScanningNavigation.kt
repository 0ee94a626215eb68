package com.evriren.pgapp.pgapplication.ui.scanning.navigation

/**
 * Where a scanning deep link leads: the screen it names and the always-on reference to fall back to.
 */
data class ScanningNavigation(
    val scanType: String?,
    val targetUrlFallback: String?
)
