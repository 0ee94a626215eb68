/*
 * Profile navigation screen built on BaseProfileNavFragment. It inflates its layout, then on view
 * creation wires the row clicks and the Pampers Cash terms link. On each resume it refreshes the
 * biometrics row's label and visibility. It overrides biometricsItem with its layout row, so the
 * base class's biometrics refresh updates this screen.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evriren.pgapp.pgapplication.databinding.ProfileNavValueRevolutionMiddleFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.components.PgNavigationItem
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ValueRevolutionMiddleProfileNavFragment : BaseProfileNavFragment() {
    /**
     * The binding is tied to the inflated view, so it is read only from onViewCreated, onResume
     * and click handlers, when the view exists.
     */
    private val binding by viewBinding(ProfileNavValueRevolutionMiddleFragmentBinding::bind)

    /**
     * Points the base refresh logic at this layout's biometrics row.
     */
    override val biometricsItem: PgNavigationItem
        get() = binding.profileNavActivateFIDSignIn

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(
            R.layout.profile_nav_value_revolution_middle_fragment, container,
            false,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both run after super.onViewCreated, so base setup is done before rows are wired.
        bindClickListeners()
        bindTncLink()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the activation screen or the dialog shows the
        // current biometrics state.
        refreshBiometricsItemText()
        bindItemVisibility(binding.profileNavActivateFIDSignIn)
    }

    private fun bindClickListeners() {
        binding.cashBackHistory.setOnClickListener {
            openPointsHistoryEntry()
        }
        binding.aboutPampersCashItem.setOnClickListener {
            // Either condition goes straight to Explore Pampers; otherwise, e.g. carousel not seen
            // and feature off, the onboarding carousel opens first.
            if (viewModel16.isCarouselSeen() || viewModel16.isExplorePampersEnabled()) {
                navigateTo(DeepLinkDestination.EXPLORE_PAMPERS)
            } else {
                navigateTo(DeepLinkDestination.ON_BOARDING_POPUP_CAROUSEL_PROFILE)
            }
        }
        binding.profileNavActivateFIDSignIn.setOnClickListener {
            onActivateBiometricsClicked()
        }
    }

    private fun bindTncLink() {
        // The row is only shown here, never hidden.
        if (viewModel16.isAboutPampersCashVisible()) {
            binding.aboutPampersCashItem.isVisible = true
        }
        // Comparing with true treats a null flag as false.
        val showPampersCashTermsLink = viewModel.showCashTermsLink == true
        if (showPampersCashTermsLink) {
            binding.profileTncText.show()
            binding.profileTncLink.show()
            // The CTA text and the role word are joined with a space, so screen readers hear the
            // link text followed by its role.
            binding.profileTncLink.contentDescription =
                getTranslatedText("profile_menu_about_pampers_cash_tnc_cta") + " " + getTranslatedText("axe_role_button")
            // Same 500 ms throttle as the referral row, so one tap opens the terms once.
            RxView.clicks(binding.profileTncLink)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CallbackConsumer {
                        navigateTo(
                            DeepLinkDestination.PAMPERS_CASH_TERMS_CONDITIONS,
                        )
                    },
                )
        }
    }

    companion object {
        /**
         * Returns a new instance with no arguments.
         */
        fun create(): ValueRevolutionMiddleProfileNavFragment {
            return ValueRevolutionMiddleProfileNavFragment()
        }
    }
}
