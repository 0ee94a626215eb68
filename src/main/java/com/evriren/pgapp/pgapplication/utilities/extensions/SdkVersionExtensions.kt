package com.evriren.pgapp.pgapplication.utilities.extensions

import android.os.Build

/**
 * Checks of the device's Android version against an API level.
 */
fun isSdkAtLeast(apiLevel: Int): Boolean = Build.VERSION.SDK_INT >= apiLevel

fun isSdkAtMost(apiLevel: Int): Boolean = Build.VERSION.SDK_INT <= apiLevel

fun isSdkVersionAtLeast(apiLevel: Int): Boolean = isSdkAtLeast(apiLevel)

fun isSdkVersionAtMost(apiLevel: Int): Boolean = isSdkAtMost(apiLevel)
