/*
 * Shows the final confirmation. It refreshes the profile through fetchProfileWithFlag(false), and
 * when the result arrives it waits five seconds, then sets RESULT_OK on the host activity and
 * finishes it. The back button setup does nothing and the back listener always returns true.
 * onPause removes pending handler callbacks, so a paused screen does not finish from the delayed
 * task.
 */
package com.evriren.pgapp.pgapplication.ui.changeemailaddress

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.pg.clubpampers.android.pl.R

class ChangeEmailSuccessFragment : HeaderBackFragment(R.layout.fragment_update_email_success) {
    companion object Factory {
        fun create() = ChangeEmailSuccessFragment()
    }

    /**
     * An empty title, since this screen needs no header text.
     */
    override fun getTitle3(): String = ""

    override fun setupBackButton() = Unit

    override fun onPause() {
        super.onPause()
        mainHandler?.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.fetchProfileWithFlag(false).observe(viewLifecycleOwner) {
            // The five-second delay starts only after the profile fetch emits, not when the view
            // is created.
            mainHandler.postDelayed({
                hostActivity?.setResult(Activity.RESULT_OK)
                finishActivity()

            }, 5000L)
        }
        hideKeyboard()

        setBackListener { true }
    }
}
