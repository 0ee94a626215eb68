package com.evriren.pgapp.common.utilities

import com.google.gson.Gson

/**
 * The plain shared Gson, GsonHolder.getGson(), for Kotlin callers.
 */
val gson: Gson
    get() = GsonHolder.getGson()
