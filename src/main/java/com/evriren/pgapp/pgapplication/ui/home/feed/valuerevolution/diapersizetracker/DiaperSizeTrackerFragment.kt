/*
 * Shows a home-feed card for the diaper survey and rebinds it whenever the view model's
 * survey-eligibility event changes during the view's lifecycle. Each bind reports the card type to
 * the view model, loads the image with a placeholder fallback, makes the card read as a button for
 * accessibility, and wires clicks on both the card and its CTA. Both clicks run through
 * handleCtaClick, which records the click and then either opens notifications on HomeActivity or
 * shows the deeplink as a message, depending on the injected config flag.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import com.evriren.pgapp.api.responses.diapersizetracker.DiaperSurveyEligibilityResponse
import com.evriren.pgapp.pgapplication.databinding.FragmentDiaperSizeTrackerHfCardBinding
import com.evriren.pgapp.pgapplication.ui.common.delegates.ClassNameAccessibilityDelegate
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrResource
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DiaperSizeTrackerFragment : FeedBaseFragment() {

    @Inject
    lateinit var dstConfigProvider: MyBabyFeedConfig

    private val binding by viewBinding(FragmentDiaperSizeTrackerHfCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSurveyEligibility()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_diaper_size_tracker_hf_card
    }

    /**
     * Binds at once from any value the event already holds, so the card is filled without waiting
     * for an emission, then keeps rebinding on each change until the view lifecycle ends.
     */
    private fun observeSurveyEligibility() = with(binding) {
        val surveyEligibilityEvent = feedViewModel.surveyEligibilityEvent()
        surveyEligibilityEvent.value?.let { bindSurveyCard(it) }
        surveyEligibilityEvent.observe(viewLifecycleOwner) { response ->
            bindSurveyCard(response)
        }
    }

    private fun navigateToHome() {
        // Does nothing when the host is not a HomeActivity.
        if (activity is HomeActivity) {
            (activity as HomeActivity).openNotifications()
        }
    }

    private fun handleCtaClick(deeplink: String) {
        // Tracking happens before the branch, so every accepted click is recorded whichever path
        // follows.
        feedViewModel.trackSurveyCtaClick()
        // With the MyBaby section enabled the deeplink is ignored; otherwise it is only shown, and
        // an absent URL has already become an empty string.
        if (dstConfigProvider.isMyBabySectionEnabled) {
            navigateToHome()
        } else {
            showMessage(deeplink)
        }
    }

    private fun bindSurveyCard(response: DiaperSurveyEligibilityResponse) {
        with(binding) {
            feedViewModel.showSurveyCard(response.surveyCardType.nullToEmpty())
            diaperSizeTrackerHFImageView.loadImageOrResource(
                url = response.surveyImageUrl.nullToEmpty(),
                defaultImageRes = R.drawable.dst_hf_card_placeholder
            )
            // Set content description to container
            diaperSizeTrackerHFCardView.contentDescription =
                getTranslatedText("axe_diaper_size_tracker_hf_card_container")

            // Announce the card as a button to accessibility services
            ViewCompat.setAccessibilityDelegate(
                diaperSizeTrackerHFCardView,
                ClassNameAccessibilityDelegate(
                    Button::class.java.name,
                )
            )

            // Card and CTA share the same click handling
            bindClickListeners(response.surveyCtaDeeplinkUrl.nullToEmpty())
        }
    }

    /**
     * Each button keeps its own throttle: for taps at 0, 300 and 600 ms on one view, throttleFirst
     * lets through the taps at 0 and 600 ms. A tap on the card and a tap on the CTA close together
     * can each trigger a call. Results are moved to the main thread because handleCtaClick works
     * with views and navigation.
     */
    private fun bindClickListeners(deeplink: String) {
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.diaperSizeTrackerHFCardView)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackConsumer { handleCtaClick(deeplink) })

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.diaperSizeTrackerHFCardCTA)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackConsumer { handleCtaClick(deeplink) })
    }

    companion object {
        /**
         * Takes no arguments; the card gets all its data from the feed view model.
         */
        fun createInstance() = DiaperSizeTrackerFragment()
    }
}
