/*
 * Reports the application's orientation as a lowercase string, read from the current configuration
 * on each call. Portrait and landscape map to their own names. Any other value, such as
 * ORIENTATION_UNDEFINED, becomes undefined.
 */
package com.pg.analytics

import android.content.Context
import android.content.res.Configuration
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import javax.inject.Inject

class DeviceOrientationProvider @Inject constructor(@ApplicationContext private val context: Context) {

    fun getOrientation(): String = when (context.resources.configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> PORTRAIT_ORIENTATION
        Configuration.ORIENTATION_LANDSCAPE -> LANDSCAPE_ORIENTATION
        else -> UNDEFINED_ORIENTATION
    }

    companion object {
        private const val PORTRAIT_ORIENTATION = "portrait"
        private const val LANDSCAPE_ORIENTATION = "landscape"
        private const val UNDEFINED_ORIENTATION = "undefined"
    }
}
