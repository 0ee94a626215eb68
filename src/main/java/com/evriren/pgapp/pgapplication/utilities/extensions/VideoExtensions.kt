package com.evriren.pgapp.pgapplication.utilities.extensions

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

/** Length in milliseconds of the raw video resource [videoRes]; 0 when it can't be read. */
fun Context.getVideoDuration(videoRes: Int): Long =
    try {
        MediaMetadataRetriever().run {
            try {
                setDataSource(this@getVideoDuration, Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$videoRes"))
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            } finally {
                release()
            }
        }
    } catch (e: Exception) {
        0L
    }

/** Playback position in milliseconds of [videoRes] outside a player, which is its start. */
@Suppress("UNUSED_PARAMETER")
fun Context.getCurrentPosition(videoRes: Int): Long = 0L
