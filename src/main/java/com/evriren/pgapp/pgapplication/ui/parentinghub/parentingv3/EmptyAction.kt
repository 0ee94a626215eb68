/*
 * A shared no-op function object for callers that need a () -> Unit action.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // No op
    }
}
