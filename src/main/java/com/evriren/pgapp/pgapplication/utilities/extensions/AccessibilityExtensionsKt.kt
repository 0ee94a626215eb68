/*
 * Gives accessibility helpers: a touch-exploration check, translated content descriptions whose
 * keys come from an image URL's file name or are passed in, and timed focus walking over views.
 * Translation goes through a BaseActivity's translate and yields an empty string for any other
 * activity. Focus walking chains main-thread Handler posts. It focuses each listed view and, for a
 * ViewGroup, each direct child before moving on.
 */
@file:JvmName("AccessibilityExtensionsKt")

package com.evriren.pgapp.pgapplication.utilities.extensions

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardProgressViewModel

/**
 * True only when the accessibility service is enabled and touch exploration is on; a system
 * service that is missing or not an AccessibilityManager gives false.
 */
fun Context.isTouchExplorationActive(): Boolean {
    val accessibilityManager =
        this.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    return accessibilityManager?.let {
        it.isEnabled && it.isTouchExplorationEnabled
    } ?: false
}

fun getImageTranslation(imageURL: String, context: Context): String {
    val key = imageURL.getFileNameWithoutExtension()
    return (context as FragmentActivity).getTranslatedText(key)
}
/**
 * Cuts at the first dot of the last path segment, so "img/banner.v2.png" gives "banner"; a name
 * with no dot is returned whole and a URI without a last segment gives an empty string.
 */
fun String.getFileNameWithoutExtension(): String {
    val fileName = Uri.parse(this).lastPathSegment ?: ""
    val dotIndex = fileName.indexOf(".")

    return if (dotIndex != -1) {
        fileName.substring(0, dotIndex)
    } else fileName
}
fun setImageDescriptionFromUrl(imageURL: String, imageView: ImageView, context: Context = imageView.context) {
    val key = imageURL.getFileNameWithoutExtension()
    val description = (context as FragmentActivity).getTranslatedText(key)
    imageView.contentDescription = description
}

/**
 * Does nothing for a null view or when the view's context is not itself a BaseActivity, leaving
 * any existing description in place.
 */
fun View?.setTranslatedDescription(key: String) {
    this?.let {
        val ctx = it.context
        if (ctx is BaseActivity) {
            val text = ctx.translate(key)
            it.contentDescription = text
        }
    }
}
/**
 * A null receiver also takes the else branch, so callers always get a string.
 */
fun FragmentActivity?.getTranslatedText(key: String): String {
    val text: String
    when (this) {
        is BaseActivity -> {
            text = this.translate(key)
        }
        else -> {
            text = ""
            Logger.error("UI", "getTranslatedText BaseActivity not found")
        }
    }
    return text
}
fun getNbaLabel(pampersProductProvider: RewardProgressViewModel, context: Context): String {
    val text: String
    text = if (pampersProductProvider.isEnvironmentSupported()) {
        // change label to points
        (context as FragmentActivity).getTranslatedText("axe_nba_points")
    } else (context as FragmentActivity).getTranslatedText("axe_nba_cash")
    return text
}

/**
 * With the defaults, for a ViewGroup A with two children followed by B: A is focused at 0 ms, its
 * children at 3000 and 7000 ms, B at 11000 ms, and the chain ends at 14000 ms.
 */
fun List<View>.focusViews(delay: Long = 3000, childDelay: Long = 4000) {
    focusWithDelay(delay = delay, childDelay = childDelay, childViews = this, 0)
}

private fun focusWithDelay(
    delay: Long,
    childDelay: Long,
    childViews: List<View>,
    index: Int
) {
    if (index >= childViews.size) return

    // A null view here stops the whole chain, since no further post is scheduled.
    val currentView = childViews.getNext(index)
    currentView?.let { view ->
        view.requestFocus()
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        Handler(Looper.getMainLooper()).postDelayed({
            if (currentView is ViewGroup) {
                val children = ArrayList<View>()
                for (i in 0 until currentView.childCount) {
                    children.add(currentView.getChildAt(i))
                }

                // A ViewGroup with no children reaches the callback at once, so the next top-level
                // view follows right after delay.
                focusViewsSequentially(children, 0, delay = childDelay, callback = {
                    // After all children focused, return to next view
                    focusWithDelay(
                        delay = delay,
                        childDelay = childDelay,
                        childViews = childViews,
                        index = index + 1,
                    )
                })
            } else {
                // Go to the next top-level view
                focusWithDelay(
                    delay = delay,
                    childDelay = childDelay,
                    childViews = childViews,
                    index = index + 1,
                    )
            }
        }, delay)
    }
}

fun focusViewsSequentially(
    childViews: List<View>,
    index: Int,
    delay: Long,
    callback: () -> Unit
) {
    if (index >= childViews.size) {
        callback.invoke()
        return
    }

    val currentView = childViews[index]
    currentView.requestFocus()
    currentView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

    Handler(Looper.getMainLooper()).postDelayed({
        focusViewsSequentially(childViews, index + 1, delay, callback)
    }, delay)
}
