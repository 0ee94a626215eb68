/*
 * Boolean helpers: three negating functions and ifOrNull, which runs its lambda only when true.
 */
package com.evriren.pgapp.common.utilities.extensions

public inline fun Boolean.not(): Boolean {
    return !this
}

inline fun <T> Boolean.ifOrNull(param: () -> T): T? {
    return if (this) param() else null
}

fun Boolean.toggle(): Boolean = !this

fun Boolean.negate(): Boolean = !this
