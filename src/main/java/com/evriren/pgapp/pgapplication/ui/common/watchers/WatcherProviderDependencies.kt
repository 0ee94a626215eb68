/*
 * Holds the injected phone number helper that PhoneNumberWatcherProvider hands to each watcher it
 * creates.
 */
package com.evriren.pgapp.pgapplication.ui.common.watchers

import com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper
import javax.inject.Inject

class WatcherProviderDependencies
    @Inject
    constructor(val phoneNumberUtils: PhoneNumberHelper)
