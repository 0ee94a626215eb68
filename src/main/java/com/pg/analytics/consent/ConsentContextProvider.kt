package com.pg.analytics.consent

import android.content.Context

/**
 * A single property that supplies the Android Context, so an object expression can implement it.
 */
interface ConsentContextProvider {
    val context: Context?
}
