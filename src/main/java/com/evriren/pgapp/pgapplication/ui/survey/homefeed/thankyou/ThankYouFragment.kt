/*
 * Shows the survey's thank-you title and closes the survey by itself five seconds after the view
 * is created, unless the fragment pauses first.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentFeedSurveyThankyou1Binding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ThankYouFragment : BasePollThankYouFragment() {
    private val binding by viewBinding(FragmentFeedSurveyThankyou1Binding::bind)
    /**
     * Tied to the main looper, so the delayed close runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        fun newInstance(): ThankYouFragment {
            return ThankYouFragment()
        }
    }

    private fun scheduleAutoClose() {
        // Sends the same close event as the inherited finishSurvey, 5000 ms after scheduling.
        mainHandler.postDelayed({ feedViewModel.surveyClosedEvent.sendNull() }, 5000)
    }
    private fun cancelAutoClose() {
        // A null token removes every pending callback and message on this handler, and here that
        // is only the auto-close.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feed_survey_thankyou_1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel.thankYouMessage).observe(viewLifecycleOwner) { survey ->
            binding.titleTextView.text = survey.feedbackTitle
        }
        // Scheduled only here, so coming back from a pause does not re-arm the timer.
        scheduleAutoClose()
    }

    override fun onPause() {
        super.onPause()
        cancelAutoClose()
    }
}
