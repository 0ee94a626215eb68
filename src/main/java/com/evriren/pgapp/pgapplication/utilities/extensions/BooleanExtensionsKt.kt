/*
 * orFalse turns null into false; takeIfTrue turns anything but true into null.
 */
@file:JvmName("BooleanExtensionsKt")

package com.evriren.pgapp.pgapplication.utilities.extensions

fun Boolean?.orFalse() = this ?: false

fun Boolean?.takeIfTrue(): Boolean? = takeIf { it == true }
