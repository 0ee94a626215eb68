/*
 * Runs the given block with the receiver only when it is non-null.
 */
@file:JvmName("ObjectExtensionsKt")

package com.evriren.pgapp.common.utilities.extensions

public inline fun <T : Any> T?.ifNotNull(notNull: (T) -> Unit) {
    if (this != null) {
        notNull(this)
    }
}
