/*
 * Runs a click, then blocks further clicks until a reset posted on the clicked view runs after the
 * debounce delay.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities

import android.view.View

/**
 * Listener that produces a debounced click effect.
 */
class DebouncedClickListener(private val debounceMillis: Long, private val doClick: (View) -> Unit) : View.OnClickListener {

    companion object {
        /**
         * Lives in the companion, so one click blocks every instance of this listener.
         */
        private var enabled = true

        private val resetRunnable = Runnable { enableClicks() }

        private fun enableClicks() {
            enabled = true
        }
    }

    override fun onClick(v: View) {
        if (enabled) {
            enabled = false
            v.postDelayed(resetRunnable, debounceMillis)

            doClick(v)

        }
    }
}
