package com.evriren.pgapp.pgapplication.utilities.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The translated text for a key, looked up through the fragment's host activity.
 */
fun Fragment.getTranslatedText(key: String): String = activity.getTranslatedText(key)

/**
 * The translated text for a key, looked up through the given activity.
 */
fun getTranslatedText(activity: FragmentActivity?, key: String): String = activity.getTranslatedText(key)
