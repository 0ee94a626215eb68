package com.evriren.pgapp.pgapplication.ui.configs

/**
 *
 * This config will take care of different screen for which you need to prevent screenshot.
 *
 * */

data class ScreenshotPreventionConfiguration(
    val preventCouponScreen: Boolean = false
)
