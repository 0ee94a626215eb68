package com.evriren.pgapp.pgapplication.utilities.extensions

import android.content.Intent
import com.evriren.pgapp.api.models.Dependent

/**
 * Reads the extra under [key] on every API level; null when it is absent or of another type.
 */
inline fun <reified T> Intent.getParcelableExtraCompat(key: String): T? = extras?.get(key) as? T

fun Intent.getIntentExtra(key: String): Any? = extras?.get(key)

fun getExtra(intent: Intent, key: String): String? = intent.getStringExtra(key)

fun getDependentExtra(intent: Intent, key: String): Dependent? = intent.getParcelableExtraCompat<Dependent>(key)

/**
 * One chooser for all [intents]: the first is the main choice and the others are offered beside
 * it. Without intents the chooser is empty.
 */
fun createChooser(intents: Array<Intent>?): Intent {
    val first = intents?.firstOrNull() ?: Intent()
    return Intent.createChooser(first, null).apply {
        intents?.drop(1)?.takeIf { it.isNotEmpty() }?.let {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, it.toTypedArray())
        }
    }
}
