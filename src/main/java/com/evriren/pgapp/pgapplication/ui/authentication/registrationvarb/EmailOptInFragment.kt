/*
 * Shows a registration step where the user accepts or declines email messages and records that
 * choice. Debounced button clicks set dataConsentGiven and call updateProfileAndProceedFlow.
 * getProfile writes the flag into the profile's email opt-in field and, when hasEmailOptIns
 * allows, into each email-typed optIns entry. Unlike the data consent step, setChangeOptIns is
 * given true and the root layout is included in the views passed to focusViews. onProfileSaved
 * sends one of two analytics events chosen by the same flag.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.pgapplication.databinding.JoinUsVarBEmailOptInFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class EmailOptInFragment : BaseRegistrationFragment() {
    override fun getLayoutResId() = R.layout.join_us_var_b_email_opt_in_fragment

    private val binding by viewBinding(JoinUsVarBEmailOptInFragmentBinding::bind)

    /**
     * Despite its name, holds the email choice from the last tapped button, and stays false until
     * then.
     */
    private var dataConsentGiven = false

    override fun onResume() {
        super.onResume()
        authViewModel.trackScreenViewed(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val header = binding.deRegistrationHeader
        animateProgress(
            header.registrationLottieView,
            R.raw.header_permission_animation,
            header.registrationProgressBar,
            getProgressPercent(),
            getProgressPercent()
        )
        bindClickListeners()
        hideDoodle()
        setupFadeInViews()
    }

    /**
     * Existing optIns entries are kept only when hasEmailOptIns() holds. Then only entries whose
     * type is "email", ignoring case, take the choice, and other types are left alone. Otherwise
     * the list is replaced with an empty one, which also happens in the legacy flow.

     */
    override fun getProfile(): Profile? = sharedViewModel.getCurrentProfile()?.apply {
        isEmailOptInScreenViewed = true
        setChangeOptIns(true)
        isEmailOptIn = dataConsentGiven
        // hasEmailOptIns reads getCurrentProfile again rather than using this receiver. Example:
        // with optIns typed "EMAIL" and "sms", a tap on agree sets only the first entry's status
        // to true.
        if (hasEmailOptIns()) {
            optIns.forEach {
                if ("email".equals(it.type, ignoreCase = true)) {
                    it.status = dataConsentGiven
                }
            }
        } else {
            optIns = emptyList()
        }
    }

    override fun getProgressBar() = binding.deRegistrationHeader.registrationProgressBar

    override fun getTitle3(): String = authViewModel.getScreenNameForFragment(this)

    /**
     * Unlike DataConsentFragment, nothing is passed to the shared view model here; only the
     * analytics event is sent.
     */
    override fun onProfileSaved() {
        if (dataConsentGiven) {
            authViewModel.trackRegisterEvent("Opted In For Email")
        } else {
            authViewModel.trackRegisterEvent("Did Not Opt In For Email")
        }
    }

    private fun hideDoodle() {
        if (!appLogger.isDoodleEnabled()) binding.doodleImageView.hide()
    }

    private fun hasEmailOptIns(): Boolean {
        // Requires a current profile; the !! throws a NullPointerException when getCurrentProfile
        // returns null.
        val profile = sharedViewModel.getCurrentProfile()!!
        // False for a null or empty list, and always false in the legacy flow whatever the list
        // holds.
        return profile.optIns != null && profile.optIns.isNotEmpty() && !authViewModel.isLegacyFlow()
    }

    private fun bindClickListeners() {
        // debounce passes a click on only after 500 ms without another, so rapid taps collapse
        // into one. observeOn moves the result back to the main thread from the timer's scheduler.
        addDisposable(RxView.clicks(binding.agreeAndContinueBtn)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onConsentChanged(true) })

        addDisposable(RxView.clicks(binding.doNotAgreeBtn)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onConsentChanged(false) })
    }

    private fun setupFadeInViews() {
        setHeaderLogoDescription(binding.deRegistrationHeader.registrationHeaderLogo)
        listOf(
            binding.rootLayout,
            binding.deRegistrationHeader.registrationHeaderLogo,
            binding.translationTextView3,
            binding.translationTextView4,
            binding.agreeAndContinueBtn,
            binding.doNotAgreeBtn
        ).focusViews()
    }

    private fun onConsentChanged(consentGiven: Boolean) {
        // Set before updateProfileAndProceedFlow so that getProfile writes the new choice.
        dataConsentGiven = consentGiven
        updateProfileAndProceedFlow()
    }

    companion object {
        @JvmStatic
        fun newInstance(): EmailOptInFragment = EmailOptInFragment()
    }
}
