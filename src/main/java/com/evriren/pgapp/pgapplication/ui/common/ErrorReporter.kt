/*
 * Records error messages in Crashlytics by wrapping each in a new Throwable, so the stack trace it
 * carries points at reportError.
 */
package com.evriren.pgapp.pgapplication.ui.common

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject

class ErrorReporter @Inject constructor(

) {

    fun reportError(error: String) {
        FirebaseCrashlytics.getInstance().recordException(Throwable(error))
    }
}
