package com.evriren.pgapp.common.logger

/**
 * Logger.warnException for Kotlin callers.
 */
fun warnException(tag: String, throwable: Throwable, vararg args: Any?) =
    Logger.warnException(tag, throwable, *args)
