/*
 * Shows the profiling consent screen of the registration flow and records whether the user agreed.
 * A tap on either button stores the choice in profilingOptedIn and then calls
 * updateProfileAndProceedFlow, so getProfile and onProfileSaved, which both read that field, see
 * the new choice. getProfile marks the profiling screen as viewed on the shared view model's
 * current profile. On view creation the header progress is drawn, the button clicks are bound and
 * the accessibility labels and focus list are set up.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.pgapplication.databinding.JoinUsVarBEmailOptInFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ProfilingOptInFragment : BaseRegistrationFragment() {
    private val binding: JoinUsVarBEmailOptInFragmentBinding by viewBinding { JoinUsVarBEmailOptInFragmentBinding.bind(it) }

    override fun getLayoutResId(): Int = R.layout.join_us_var_b_profiling_opt_in_fragment

    /**
     * Holds false until a button is tapped; getProfile and onProfileSaved both read it, so it has
     * to be set before the save flow starts.
     */
    private var profilingOptedIn = false

    private fun setOptedIn(optedIn: Boolean) {
        // Assigned first so that getProfile, when called from the flow below, already carries this
        // choice.
        profilingOptedIn = optedIn
        updateProfileAndProceedFlow()
        sharedViewModel.logFetchError(getTitle3())
    }

    override fun getTitle3(): String = authViewModel.getScreenNameForFragment(this)

    /**
     * Changes the object returned by getCurrentProfile through apply and returns that object, or
     * null when there is no current profile. An empty opt-in list is sent, and the profiling flag
     * follows the button that was tapped.
     */
    override fun getProfile(): Profile? = sharedViewModel.getCurrentProfile()?.apply {
        setChangeOptIns(true)
        setProfilingOptInScreenViewed(true)
        setUpdateProfilingOptIn(true)
        setProfilingOptIn(profilingOptedIn)
        setOptIns(listOf())
    }

    override fun getProgressBar(): ProgressBar = binding.deRegistrationHeader.registrationProgressBar

    override fun onProfileSaved() {
        // The event label is chosen from the stored choice: tapping agree gives "Opted In For
        // Profiling".
        authViewModel.trackScreenEvent(getTitle3(), if (profilingOptedIn) "Opted In For Profiling" else "Did Not Opt In For Profiling")
    }

    override fun onResume() {
        super.onResume()
        authViewModel.trackScreenViewed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same percent is passed as both start and end, so the bar is placed at that value.
        animateProgress(
            binding.deRegistrationHeader.registrationLottieView,
            R.raw.header_permission_animation,
            binding.deRegistrationHeader.registrationProgressBar,
            getProgressPercent(),
            getProgressPercent()
        )
        bindClickListeners()
        hideDoodleIfUnsupported()
        setupAccessibility()
    }

    private fun hideDoodleIfUnsupported() {
        // The doodle stays visible only when the logger reports it as enabled.
        if (!appLogger.isDoodleEnabled()) {
            binding.doodleImageView.hide()
        }
    }

    private fun bindClickListeners() {
        // throttleFirst lets the first tap in each 500 ms window through and drops the rest, so a
        // double tap does not start two saves.
        RxView.clicks(binding.agreeAndContinueBtn)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setOptedIn(true)
            }

        RxView.clicks(binding.doNotAgreeBtn)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setOptedIn(false)
            }
    }

    private fun setupAccessibility() {
        setHeaderLogoDescription(binding.deRegistrationHeader.registrationHeaderLogo)

        // The spoken label joins the button text and the translated button role with a single
        // space.
        binding.doNotAgreeBtn.contentDescription = getTranslatedText2("auth_email_opt_in_do_not_agree_and_continue_button") + " " + getTranslatedText2(

            "axe_button")
        listOf(
            binding.rootLayout,
            binding.deRegistrationHeader.registrationHeaderLogo,
            binding.translationTextView3,
            binding.translationTextView4,
            binding.agreeAndContinueBtn,
            binding.doNotAgreeBtn).focusViews()

    }

    companion object {
        @JvmStatic
        fun newInstance(): ProfilingOptInFragment = ProfilingOptInFragment()
    }
}
