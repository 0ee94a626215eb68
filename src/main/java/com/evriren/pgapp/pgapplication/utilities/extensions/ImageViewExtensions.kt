/*
 * Glide-based loaders for ImageView that differ in how they handle a null or empty URL and a
 * failed load: hide the view, show a fallback TextView, show a drawable resource, try a backup
 * URL, or report a Boolean. Most build a request with Glide.with(this), pass it through the
 * private attachLoadListener to toggle the image and an optional TextView, then call into(this).
 * The callback variant defers its work with post and picks a context that is still alive.
 */
package com.evriren.pgapp.pgapplication.utilities.extensions

import android.app.Activity
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.pg.clubpampers.android.pl.R

/**
 * Dispatches to startAnimation or stopAnimation, which act only when the current drawable is
 * Animatable.
 */
fun ImageView.setAnimated(isAnimated: Boolean) {
    if (isAnimated) startAnimation() else stopAnimation()
}

/**
 * Loads the image at [url] cropped to a circle.
 */
fun ImageView.loadCircleImage(url: String?) {
    // Both branches build the same circle-cropped request, so a null or empty URL is handed to
    // Glide as well instead of being handled here.
    val requestOptions = RequestOptions().circleCrop()
    Glide.with(this).run {
        if (url.isNullOrEmpty())
            load(url).apply(requestOptions)
        else {
            load(url).apply(requestOptions)
        }
    }.attachLoadListener(
        imageView = this,
        hideImageOnFailure = true
    ).into(this)
}

fun ImageView.loadImage(url: String?) {
    Glide.with(this).run {
        if (url.isNullOrEmpty()) {
            load(url).apply(RequestOptions())
        } else
            load(url).apply(RequestOptions())
    }.attachLoadListener(
        imageView = this,
        hideImageOnFailure = true
    ).into(this)
}

fun ImageView.loadImageOrResource(
    url: String?,
    @DrawableRes defaultImageRes: Int,
) {
    // A missing URL sets the default resource directly without Glide; otherwise that resource is
    // the placeholder, and hideImageOnFailure = false keeps the view visible after a failed load.
    if (url.isNullOrEmpty()) {
        setImageResource(defaultImageRes)
    } else {
        Glide.with(this).run {
            load(url).apply(
                RequestOptions().placeholder(defaultImageRes)
            )
        }.attachLoadListener(
            imageView = this,
            hideImageOnFailure = false
        ).into(this)
    }
}

/**
 * Loads an image into an ImageView and shows the given TextView when there is no image to show.
 *
 * @param url The image URL to load.
 * @param textViewToShowOnFailure Optional TextView shown when the URL is empty or the image fails to load, and hidden when it loads.
 * @param hideImageOnFailure If true, hides the ImageView when the URL is empty; also controls the ImageView's visibility when the image fails to load.
 */

fun ImageView.loadImageWithOverlay(
    url: String?,
    textViewToShowOnFailure: TextView? = null,
    hideImageOnFailure: Boolean = true,
) {
    // With no URL the TextView is shown at once and no request is made; otherwise the listener
    // hides it on success and shows it on failure.
    if (url.isNullOrEmpty()) {
        textViewToShowOnFailure?.show()
        if (hideImageOnFailure) hide()
    } else {
        Glide.with(this).load(url).apply(RequestOptions()).attachLoadListener(
            imageView = this,
            textViewToHideOnSuccess = textViewToShowOnFailure,
            hideImageOnFailure = hideImageOnFailure
        ).into(this)
    }
}

fun ImageView.loadImageWithCallback(
    url: String?,
    lifecycleOwner: LifecycleOwner? = null,
    callback: (Boolean) -> Unit,
) {
    // post runs the load later on the view's message queue, so the context checks see the state at
    // that moment rather than at call time.
    post {
        loadImageWithCallbackNow(url, this, callback, lifecycleOwner)
    }
}

private fun loadImageWithCallbackNow(
    url: String?,
    imageView: ImageView,
    callback: (Boolean) -> Unit,
    lifecycleOwner: LifecycleOwner?,
) {
    if (url.isNullOrEmpty()) {
        imageView.hide()
        callback(false)
    } else {
        // use provided lifecycle owner if available
        val ctx = when {
            lifecycleOwner is Fragment &&
                    lifecycleOwner.viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true ->
                lifecycleOwner.requireContext()

            // A FragmentActivity that fails these checks also fails the next branch and falls
            // through to the application context.
            imageView.context is FragmentActivity &&
                    !(imageView.context as FragmentActivity).isFinishing &&
                    !(imageView.context as FragmentActivity).isDestroyed ->
                imageView.context
            imageView.context is Activity &&
                    !(imageView.context as Activity).isFinishing &&
                    !(imageView.context as Activity).isDestroyed ->
                imageView.context
            else -> imageView.context.applicationContext
        }

        if (ctx == null) {
            callback(false)
            return
        }

        // dontAnimate skips the transition, and DiskCacheStrategy.ALL caches both the fetched data
        // and the decoded resource.
        Glide.with(ctx)
            .load(url)
            .dontAnimate()
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .listener(CallbackListener(callback))
            .into(imageView)
    }
}


fun ImageView.setDrawableImage(drawable: Drawable) {
    Glide.with(context).load(drawable).into(this)
}

fun ImageView.loadImageWithBackup(
    url: String?,
    backup: String?,
    @DrawableRes defaultImageRes: Int,
    @DrawableRes loadingImageRes: Int,
) {
    // The primary URL gets no placeholder or error drawable; both resource ids are used only by
    // loadImageOrDefault for the backup URL.
    Glide.with(this.context)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Posting defers the backup request until this callback returns; defaultImageRes
                // then shows if backup is missing or also fails.
                this@loadImageWithBackup.post {
                    loadImageOrDefault(backup, defaultImageRes, loadingImageRes)
                }
                return false // let Glide handle the failure as well
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false // allows Glide to set the image on the ImageView
            }
        })
        .into(this)
}

fun ImageView.loadImageWithSpinner(
    url: String?,
    textView: TextView?
) {
    // CircularProgressDrawable takes strokeWidth and centerRadius in pixels.
    val drawable = CircularProgressDrawable(context).apply {
        strokeWidth = 7f
        centerRadius = 26f
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        setColorSchemeColors(ContextCompat.getColor(context, R.color.cyan))
    }
    if (url.isNullOrEmpty()) {
        textView?.show()
        hide()
    } else {
        // The spinner is started before it becomes the placeholder, so it animates while Glide
        // loads.
        drawable.start()
        Glide.with(this).load(url).apply(
            RequestOptions().placeholder(drawable)
        ).attachLoadListener(
            imageView = this,
            textViewToHideOnSuccess = textView,
            hideImageOnFailure = true
        ).into(this)
    }
}

fun ImageView.loadImageOrDefault(
    url: String?,
    @DrawableRes defaultImageRes: Int,
    @DrawableRes loadingImageRes: Int,
) {
    if (url.isNullOrEmpty()) {
        setImageResource(defaultImageRes)
    } else {
        Glide.with(this).run {
            // loadingImageRes shows while loading and defaultImageRes replaces it on failure; the
            // view stays visible so that error drawable is seen.
            val requestOptions = RequestOptions().placeholder(loadingImageRes).error(defaultImageRes)
            load(url).apply(requestOptions)
        }.attachLoadListener(
            imageView = this,
            hideImageOnFailure = false
        ).into(this)
    }
}

/**
 * Both callbacks return false, so Glide still sets the loaded drawable or any error drawable on
 * the view after the visibility changes.
 */
private fun RequestBuilder<Drawable>.attachLoadListener(
    imageView: ImageView,
    textViewToHideOnSuccess: TextView? = null,
    hideImageOnFailure: Boolean = true
): RequestBuilder<Drawable> = listener(object : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        textViewToHideOnSuccess?.show()
        imageView.setVisibilityFlags(visible = !hideImageOnFailure)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        textViewToHideOnSuccess?.hide()
        return false
    }
})

/**
 * Reassigning the edited params makes the view request a new layout; the view must already have
 * layout params.
 */
fun ImageView.setImageHeight(height: Int) {
    layoutParams = layoutParams.apply {
        this.height = height
    }
}

fun ImageView.startAnimation() {
    if (this.drawable is Animatable)
        (this.drawable as Animatable).start()
}

fun ImageView.stopAnimation() {
    if (this.drawable is Animatable)
        (this.drawable as Animatable).stop()
}
