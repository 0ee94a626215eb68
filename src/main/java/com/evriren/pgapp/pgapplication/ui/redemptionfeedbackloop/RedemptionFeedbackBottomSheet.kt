/*
 * Shows a redemption feedback flow in a Compose-backed bottom sheet: a survey step, then a timed
 * thank-you step. Feedback data comes from an activity-scoped HomeFeedViewModel, and an
 * AccountViewModel logs the thank-you event. The step is chosen from whether a loader dialog is
 * tracked in dialogFragment and from a showThankYou flag; showDialog creates and tracks the
 * loader, and dismissDialog closes it by tag and clears the field.
 */
package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.evriren.pgapp.pgapplication.ui.common.AccountViewModel
import com.evriren.pgapp.pgapplication.ui.common.bottomsheet.BaseBottomSheetFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel
import com.pg.analytics.Titled
import kotlinx.coroutines.delay

class RedemptionFeedbackBottomSheet : BaseBottomSheetFragment(), Titled {

    companion object {
        val tag: String get() = TAG
        private val TAG = RedemptionFeedbackBottomSheet::class.simpleName.toString()
    }

    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * fragments of that activity.
     */
    val feedbackViewModel by activityViewModels<HomeFeedViewModel>()
    val checkoutViewModel by activityViewModels<AccountViewModel>()

    /**
     * Always resets the feedback, but dismisses only when onSuccess is true; false clears the
     * state while the thank-you step stays visible.
     */
    private fun dismissSheetStep(onSuccess: Boolean) {
        feedbackViewModel.resetFeedback()
        if (onSuccess) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {

                    val redemptionFeedback = feedbackViewModel.redemptionFeedback
                    var showThankYou by remember { mutableStateOf(false) }

                    when {
                        // The survey shows only while no loader is tracked and the thank-you step
                        // has not started; if redemptionFeedback is null, nothing is drawn.
                        dialogFragment == null && !showThankYou -> {
                            redemptionFeedback?.let {
                                FeedbackSurveyBottomSheet(
                                    sheet = this@RedemptionFeedbackBottomSheet,
                                    redemptionFeedback = it,
                                    onClose = { dismissSheetStep(true) }
                                )
                            }
                        }

                        else -> {
                            // The loader is showing: close it and show the thank-you step
                            val thankYouFeedback = remember { redemptionFeedback!! }
                            // The thank-you text comes from the remembered feedback, so a later
                            // reset does not change what is shown.
                            ThankYouStep(
                                { dismissSheetStep(true) },
                                thankYouFeedback.survey.successMessage
                            )
                            // Keyed on Unit, so it runs once while this branch stays composed.
                            LaunchedEffect(Unit) {
                                checkoutViewModel.logWebViewEvent(
                                    feedbackViewModel.screenName,
                                    thankYouFeedback.reward.name,
                                    thankYouFeedback.reward.orderId.toString(),
                                    getFeedbackMessageKey(null, false)
                                )
                                // Set before the loader is dismissed, because clearing
                                // dialogFragment alone would let the when switch back to the
                                // survey and cancel this effect.
                                showThankYou = true
                                dismissDialog()
                                dismissSheetStep(false)
                                // Keeps the sheet open for feedbackRatingValue milliseconds, e.g.
                                // 2000 gives two seconds, before the final dismiss.
                                delay(feedbackViewModel.feedbackRatingValue.toLong())
                                dismissSheetStep(true)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getTitle3(): String = ""

    private var dialogFragment: LoaderDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picks up a loader already in the fragment manager under its tag, so the thank-you branch
        // is chosen for it.
        dialogFragment = parentFragmentManager
            .findFragmentByTag(LoaderDialogFragment.TAG) as? LoaderDialogFragment
    }

    fun dismissDialog() {
        (parentFragmentManager.findFragmentByTag(LoaderDialogFragment.TAG) as? LoaderDialogFragment)?.dismiss()
        dialogFragment = null
    }

    // Helper function to show the dialog
    fun showDialog() {
        // Only one loader is created while one is tracked; it cannot be cancelled by the user and
        // closes only through dismissDialog.
        if (dialogFragment == null) {
            dialogFragment = LoaderDialogFragment.newInstance()
            dialogFragment?.isCancelable = false
            dialogFragment?.show(parentFragmentManager, LoaderDialogFragment.TAG)
        }
    }

}
