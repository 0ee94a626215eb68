/*
 * Gives activities shortcuts for resource lookups, fullscreen system UI flags, ViewModel creation,
 * screen orientation requests, opening a parenting screen, and screen width. Each orientation
 * helper reads resources.configuration.orientation and picks an ActivityInfo screen orientation.
 * It writes that value back into the configuration, requests it through requestedOrientation, and
 * returns it to the caller.
 */
@file:JvmName("UiExtensionsKt")

package com.evriren.pgapp.pgapplication.utilities.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Activity
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingDestination
import com.evriren.pgapp.pgapplication.utilities.ViewUtils

/**
 * Resolves the color without a theme, so theme attributes do not affect the result.
 */
fun BaseActivity.getColorFromResource(
    @ColorRes id: Int,
): Int = resources.getColor(id)

/**
 * Wraps one color for every state, so pressed, disabled and other states all look the same.
 */
fun BaseActivity.getColorStateList(
    @ColorRes id: Int,
): ColorStateList = ColorStateList.valueOf(getColorFromResource(id))

fun BaseActivity.getDimensionFromResource(
    @DimenRes id: Int,
): Float = resources.getDimension(id)

/**
 * Like the color lookup, this resolves without a theme.
 */
fun BaseActivity.getDrawableFromResource(
    @DrawableRes id: Int,
): Drawable = resources.getDrawable(id)

fun Activity.setFullscreenUi() {
    // The assignment replaces all existing systemUiVisibility flags. The three flags lay content
    // out behind the status bar, keep insets stable, and hide the status bar.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_FULLSCREEN
}

/**
 * The provider is scoped to this activity, so repeated calls with the same class return the same
 * instance while the activity's ViewModelStore lives, and the factory is used only the first time.
 */
fun <T : ViewModel> BaseActivity.createViewModel(
    modelClass: Class<T>,
    viewModelFactory: ViewModelProvider.Factory,
): T = ViewModelProvider(this, viewModelFactory)[modelClass]

/**
 * Toggles between LANDSCAPE and PORTRAIT when invoked.
 */
fun Activity.toggleOrientation(): Int {
    // When the configuration reports portrait, landscape is requested; landscape or an undefined
    // orientation requests portrait.
    val config = this.resources.configuration

    config.orientation =
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    this.requestedOrientation = config.orientation

    return config.orientation
}

/**
 * Conditionally locks the screen orientation based on device orientation and rotation angle.
 */
fun Activity.lockOrientationForAngle(angle: Int): Int {
    val config = this.resources.configuration

    config.orientation =
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && angle == 270) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    this.requestedOrientation = config.orientation

    return config.orientation
}

/**
 * The same activity is always asked for reverse landscape, whatever its current orientation.
 */
fun Activity.setReverseLandscape(): Int {
    val config = this.resources.configuration
    config.orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
    this.requestedOrientation = config.orientation
    return config.orientation
}

/**
 * Requests portrait when the device is in portrait and [heightDiff] is 0, landscape otherwise.
 */
fun Activity.toggleOrientationForFlag(heightDiff: Int): Int {
    val config = this.resources.configuration

    config.orientation =
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT && heightDiff == 0) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

    this.requestedOrientation = config.orientation

    return config.orientation
}

fun BaseActivity.openParentingRoute(parentingRoute: ParentingDestination) {
    // Hands the activity and the destination to ParentingV3Activity.start, which launches the
    // screen.
    ParentingV3Activity.start(this, parentingRoute)
}

fun BaseActivity.getStringFromResource(@StringRes resourceId: Int): String = resources.getString(resourceId)

/** The Kotlin call form of [ViewUtils.getScreenWidth]. */
fun Context.getScreenWidth(): Int = ViewUtils.getScreenWidth(this)
