/*
 * Extensions that let a fragment reach its hosting activity's resources, view-model factory,
 * navigation and dialog handling, plus a builder that picks an ExoPlayer media source from a URL.
 * Most helpers call requireActivity() and cast the result to BaseActivity, so they throw if the
 * fragment is detached or hosted by any other activity type.
 */
@file:JvmName("FragmentExtensions")

package com.evriren.pgapp.pgapplication.utilities.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingDestination
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

fun Fragment.getFragmentColorStateList(resId: Int): ColorStateList {
    return (this.requireActivity() as BaseActivity).getColorStateList(resId)
}

fun Fragment.getFragmentDimension(resId: Int): Float {
    return (this.requireActivity() as BaseActivity).getDimensionFromResource(resId)
}

/**
 * Gets a valid drawable from resources in fragment
 */
fun Fragment.getFragmentDrawable(resId: Int): Drawable {
    return (this.requireActivity() as BaseActivity).getDrawableFromResource(resId)
}

/**
 * The source type is chosen by a case-insensitive substring test in order: ".m3u8" anywhere gives
 * HLS, otherwise ".mp4" gives progressive, otherwise DASH. For example, "a.M3U8?x=.mp4" yields HLS
 * because the HLS check runs first. A null factory falls back to an HTTP factory for HLS and DASH,
 * and to a context-based factory for mp4, which needs the fragment attached.
 */
fun Fragment.createMediaSource2(url: String, mediaDataSourceFactory: DataSource.Factory?): MediaSource {
    return when {
        url.contains(".m3u8", true) -> {
            HlsMediaSource.Factory(mediaDataSourceFactory ?: DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(url))
        }
        url.contains(".mp4", true) -> {
            ProgressiveMediaSource.Factory(
                mediaDataSourceFactory
                    ?: DefaultDataSource.Factory(requireContext())
            ).createMediaSource(MediaItem.fromUri(url))
        }
        else -> {
            DashMediaSource.Factory(mediaDataSourceFactory ?: DefaultHttpDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(url))
        }
    }
}

fun Fragment.getViewModelFactory(): ViewModelProvider.Factory {
    return (requireActivity() as BaseActivity).viewModelFactory
}

/**
 * requireArguments() throws if no bundle was set, while a missing key gives null.
 */
fun Fragment.getArgumentString(key: String): String? {
    return requireArguments().getString(key)
}

fun <T : ViewModel> Fragment.getViewModel(
    modelClass: Class<T>,
    factory: ViewModelProvider.Factory
): T {
    return (requireActivity() as BaseActivity).createViewModel(
        modelClass,
        factory
    )
}

/**
 * attachToRoot is false, so viewGroup only supplies layout params and the caller must add the view
 * itself.
 */
fun Fragment.inflateView(layoutId: Int, viewGroup: ViewGroup?): View {
    return layoutInflater.inflate(layoutId, viewGroup, false)
}

/**
 * Navigate to a Parenting Hub route
 *
 * @param parentingRoute: The chosen Parenting Hub [ParentingDestination] route
 */
fun Fragment.navigateToRoute(parentingRoute: ParentingDestination) {
    (requireActivity() as BaseActivity).openParentingRoute(parentingRoute)
}

fun Fragment.showDialogFragment(
    dialogFragment: GenericDialogFragment?,
    tag: String = GenericDialogFragment::class.java.simpleName
): Unit? {
    // Returns null without showing anything when dialogFragment is null; the !! throws if the
    // fragment has no manager.
    return dialogFragment?.show(fragmentManager!!, tag)
}

/**
 * Unlike showDialogFragment, this goes through the activity's fragNavController instead of this
 * fragment's manager.
 */
fun Fragment.addDialogFragment(dialogFragment: CommonBaseFragment) {
    (requireActivity() as BaseActivity).fragNavController.showDialogFragment(dialogFragment)
}

fun Fragment.getFragmentString(resId: Int): String {
    return (requireActivity() as BaseActivity).getStringFromResource(resId)
}
