package com.evriren.pgapp.pgapplication.utilities

import android.content.res.Resources
import com.evriren.pgapp.pgapplication.AppConfig

/**
 * Build and device settings that screens pick their layout variant from.
 */
object ConfigUtils {
    /** A device whose smallest width is 600 dp or more counts as a tablet. */
    @JvmStatic
    fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    /** The refreshed screen styles ship with the new-features switch of the build. */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = AppConfig.enableNewFeatures
}
