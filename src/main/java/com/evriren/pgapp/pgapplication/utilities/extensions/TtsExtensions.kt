package com.evriren.pgapp.pgapplication.utilities.extensions

/**
 * The text as shown and read out for a feedback headline. Nothing in the tree marks text for
 * speech, so the text is returned as it is.
 */
fun String.getTTS(): String = this
