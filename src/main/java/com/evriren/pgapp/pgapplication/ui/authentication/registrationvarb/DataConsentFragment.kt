/*
 * Shows a registration step where the user accepts or declines non-essential analytics and records
 * that choice. Each button's debounced clicks set dataConsentGiven and then call
 * updateProfileAndProceedFlow. getProfile copies that flag into the current profile, marks the
 * screen as viewed and clears the email opt-in flag. onProfileSaved passes the same flag to the
 * shared view model and sends one of two analytics events. onViewCreated draws the header
 * progress, wires the buttons, hides the doodle when it is disabled and sets up accessibility.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.pgapplication.databinding.JoinUsVarBDataConsentFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.delegates.ClassNameAccessibilityDelegate
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DataConsentFragment : BaseRegistrationFragment() {
    override fun getLayoutResId() = R.layout.join_us_var_b_data_consent_fragment

    private val binding by viewBinding(JoinUsVarBDataConsentFragmentBinding::bind)

    /**
     * Holds the last button choice and stays false until a button is tapped. Both getProfile and
     * onProfileSaved read it.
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
        // The same progress value is passed for both percentage arguments.
        animateProgress(
            header.registrationLottieView,
            R.raw.header_permission_animation,
            header.registrationProgressBar,
            getProgressPercent(),
            getProgressPercent()
        )
        bindClickListeners()
        hideDoodle()
        setupAccessibility()
        setupFadeInViews()
    }

    override fun getProgressBar() = binding.deRegistrationHeader.registrationProgressBar

    /**
     * Returns null when there is no current profile; otherwise the fields are set on the returned
     * object. Email opt-in is always forced to false here, whatever the consent choice, and
     * setChangeOptIns is given false.
     */
    override fun getProfile(): Profile? = sharedViewModel.getCurrentProfile()?.apply {
        isDataConsentScreenViewed = true
        dataConsent = dataConsentGiven
        isEmailOptIn = false
        setChangeOptIns(false)
    }

    override fun getTitle3(): String = authViewModel.getScreenNameForFragment(this)

    override fun onProfileSaved() {
        // Applies the choice to the consent setting before the matching analytics event is sent.
        sharedViewModel.updateDataConsent(dataConsentGiven)
        // Branches on the same stored flag, so the event text always matches the value just passed
        // to updateDataConsent.
        if (dataConsentGiven) {
            authViewModel.trackRegisterEvent("Opted in for Non Essential Analytics")
        } else {
            authViewModel.trackRegisterEvent("Did Not Opt in for Non Essential Analytics")
        }
    }

    private fun hideDoodle() {
        // Only hides the image; when the doodle is enabled nothing changes.
        if (!appLogger.isDoodleEnabled()) binding.doodleImageView.hide()
    }

    // Announces the decline text as a button to accessibility services
    private fun setupAccessibility() = with(binding.doNotAgreeBtn) {
        contentDescription = getTranslatedText2("axe_onboarding_in_app_media_no_and_continue")
        ViewCompat.setAccessibilityDelegate(this, ClassNameAccessibilityDelegate(Button::class.java.name))
    }

    private fun bindClickListeners() {
        // debounce passes a click on only after 500 ms with no further click, so a quick double
        // tap gives one call. It emits on a timer thread, so observeOn brings the result back to
        // the main thread before state is changed.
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
            binding.deRegistrationHeader.registrationHeaderLogo,
            binding.translationTextView3,
            binding.translationTextView4,
            binding.agreeAndContinueBtn,
            binding.doNotAgreeBtn
        ).focusViews()
    }

    private fun onConsentChanged(consentGiven: Boolean) {
        // Must be set before updateProfileAndProceedFlow so that getProfile sees the new choice.
        dataConsentGiven = consentGiven
        updateProfileAndProceedFlow()
        sharedViewModel.logFetchError(getTitle3())

    }

    companion object {
        @JvmStatic
        fun newInstance(): DataConsentFragment = DataConsentFragment()
    }
}
