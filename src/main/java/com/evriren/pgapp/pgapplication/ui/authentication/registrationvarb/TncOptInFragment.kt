/*
 * Shows the terms-and-conditions consent screen inside the registration flow. Tapping agree
 * records true through trackNotificationPref, sets keepActivityOnDestroy, asks the view model to
 * show the scan prompt and pops this fragment off the back stack. getProfile clears the show-terms
 * flag on the current profile. Header progress comes from the view model's step index and progress
 * step for this fragment.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.pgapplication.databinding.TncOptinFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class TncOptInFragment : BaseRegistrationFragment() {
    private val binding: TncOptinFragmentBinding by viewBinding { TncOptinFragmentBinding.bind(it) }

    override fun getLayoutResId(): Int = R.layout.tnc_optin_fragment

    private fun markAccepted() {
        authViewModel.trackNotificationPref(true)
        // Set before popBackStack, so the flag is already in place when the fragment is removed.
        keepActivityOnDestroy = true
        // The sign-in screen below goes on with the provider's sign-in once it is back.
        authViewModel.showScanPrompt()
        popBackStack()
    }

    override fun getTitle3(): String = authViewModel.getScreenNameForFragment(this)

    override fun onResume() {
        super.onResume()
        authViewModel.trackScreenViewed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animateProgress(
            binding.deRegistrationHeader.registrationLottieView,
            R.raw.header_permission_animation,
            binding.deRegistrationHeader.registrationProgressBar,
            authViewModel.getStepIndex(this),
            authViewModel.getProgressStep(this)
        )
        bindAgreeButton()
        // The lambda always returns true, because canAdvance has no condition.
        setBackListener { canAdvance() }
    }

    private fun bindAgreeButton() {
        // Only the first tap in each 500 ms window is passed on, so one agreement leads to a
        // single pop.
        RxView.clicks(binding.agreeAndContinueBtn)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onAgreed()
            }
    }

    private fun onAgreed() = markAccepted()

    private fun canAdvance(): Boolean = true

    /**
     * Returns null when there is no current profile; otherwise it changes that profile in place
     * through apply.
     */
    override fun getProfile(): Profile? = sharedViewModel.getCurrentProfile()?.apply {
        setShowTcConsent(false)
    }

    override fun getProgressBar(): ProgressBar = binding.deRegistrationHeader.registrationProgressBar

    /**
     * Nothing is tracked after a save, unlike the screens that log the user's choice.
     */
    override fun onProfileSaved() = Unit


    companion object {
        @JvmStatic
        fun newInstance(): TncOptInFragment = TncOptInFragment()
    }
}
