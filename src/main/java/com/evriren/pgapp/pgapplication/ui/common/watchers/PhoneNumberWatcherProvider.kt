/*
 * Creates a phone number watcher for a given EditText, taking the phone number helper from the
 * injected dependency holder; each call builds a new watcher.
 */
package com.evriren.pgapp.pgapplication.ui.common.watchers

import android.widget.EditText
import javax.inject.Inject

class PhoneNumberWatcherProvider
    @Inject
    constructor(private val watcherProviderDependencies: WatcherProviderDependencies) {

    fun createWatcher(editText: EditText): CompletableProvider = PhoneNumberTextWatcher(
        watcherProviderDependencies.phoneNumberUtils, editText
    )

}
