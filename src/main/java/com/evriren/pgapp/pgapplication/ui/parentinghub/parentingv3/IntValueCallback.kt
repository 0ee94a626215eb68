/*
 * A shared no-op callback that ignores the Int it receives.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

internal object IntValueCallback : (Int) -> Unit {
    override fun invoke(value: Int) {
        // No op
    }
}
