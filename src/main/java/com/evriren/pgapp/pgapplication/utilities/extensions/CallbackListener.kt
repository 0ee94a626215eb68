/*
 * Adapts a Glide drawable request into one Boolean callback: true once the resource is ready,
 * false when the load fails. loadImageWithCallbackNow passes its caller's callback straight into
 * it.
 */
package com.evriren.pgapp.pgapplication.utilities.extensions

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The callback runs inside Glide's listener call, before Glide itself applies the result to the
 * target.
 */
class CallbackListener(private val callback: (Boolean) -> Unit) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>,
        isFirstResource: Boolean,
    ): Boolean {
        callback(false)
        return false // let Glide handle the failure as well
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable?>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        callback(true)
        return false // allow Glide to set the image on the ImageView
    }
}
