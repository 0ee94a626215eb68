/*
 * Empty-state section shown in place of offers. It fills in accessibility text, gives the terms
 * CTA a custom role, and wires two throttled buttons: one opens the cash terms page, the other
 * switches the host to the parenting tab. onViewCreated runs the setup steps in a fixed order.
 * setupAccessibility reads the CTA and terms texts as they stand when it runs, so any change to
 * their text after that point leaves their accessibility importance as it was set then.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.evriren.pgapp.pgapplication.databinding.OfferSectionEmptyStateFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.delegates.CustomRoleAccessibilityDelegate
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class OfferSectionEmptyStateFragment : OfferSectionBaseFragment() {

    companion object {
        fun newInstance() =
            OfferSectionEmptyStateFragment()
    }


    private val binding by viewBinding(OfferSectionEmptyStateFragmentBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.offer_section_empty_state_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLinkContent()
        setupAccessibility()
        setupClicks()
        setupBackground()
    }

    private fun setupAccessibility() {
        with(binding){
            // The two translated parts are joined with a single space, so the title container is
            // read as one sentence instead of as separate pieces.
            titleContainer.contentDescription = getTranslatedText("offers_empty_state_title_text_one") + " " +
                    getTranslatedText("offers_empty_state_title_text_two")
            // Empty or null texts are taken out of accessibility focus so a screen reader does not
            // stop on a blank view; a non-empty text keeps its default importance.
            if (termsConditionText.text.isNullOrEmpty()) termsConditionText.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            if (termsConditionCTA.text.isNullOrEmpty()) termsConditionCTA.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO

        }
    }

    private fun setupBackground() {
        // Sets the button background in code, replacing whatever background the layout gave it.
        binding.navigateToParentingButton.background = ContextCompat.getDrawable(requireContext(),R.drawable.main_light_normal_button_background)
    }

    private fun setupLinkContent() {
        binding.termsConditionCTA.let {
            // Gives the CTA a custom accessibility role, labelled with the translated
            // axe_role_link text, in place of its default role.
            ViewCompat.setAccessibilityDelegate(
                it,
                CustomRoleAccessibilityDelegate(getTranslatedText("axe_role_link"))
            )
        }
    }

    private fun setupClicks() {
        with(binding){
            RxView.clicks(binding.termsConditionCTA).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Same rule as the ad hoc section: the fixed terms page opens only when
                    // cashTermsLink is non-null and the host is HomeActivity, at most once per 500
                    // ms window.
                    viewModel.cashTermsLink?.let {
                        if (activity is HomeActivity) (activity as HomeActivity).openStaticPage(
                            ContentLink.PAMPERS_CASH_TERMS_CONDITIONS
                        )
                    }
                }
            RxView.clicks(navigateToParentingButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Tracking happens only inside this check, just before the tab switch, so a
                    // tap in any other host neither tracks nor navigates.
                    if (activity is HomeActivity) {
                        offerViewModel.trackOfferSectionView()
                        (activity as HomeActivity).openParentingTab(null, false)
                    }
                }
        }
    }
}
