package com.evriren.pgapp.pgapplication.utilities.extensions

/**
 * Fallbacks for absent values: zero for numbers, an empty string for text.
 */
fun Int?.orDefault(): Int = this ?: 0

fun String?.orDefault(): String = this ?: ""
