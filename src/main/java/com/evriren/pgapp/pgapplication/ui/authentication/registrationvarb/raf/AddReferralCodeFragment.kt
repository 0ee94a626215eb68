/*
 * Runs the registration step that asks whether the user has a referral code. The agree button
 * opens a bottom sheet to enter a code, and the decline button saves the profile and moves on. An
 * entered code is submitted through authViewModel, and the LiveData it returns is observed. On
 * success, the code is recorded and registration continues. On failure, the first API error type
 * is mapped by getRafError to error-dialog data, whose buttons route back through handleAction; if
 * that type is not recognised, the generic handleApiError runs instead.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.JoinUsVarBAddReferralCodeFragmentBinding
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BaseRegistrationFragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RafErrorDialogFactory.RafErrorAction
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AddReferralCodeFragment : BaseRegistrationFragment() {

    private val binding by viewBinding(JoinUsVarBAddReferralCodeFragmentBinding::bind)

    override fun getTitle3(): String = authViewModel.getScreenNameForFragment(this)

    override fun getLayoutResId(): Int = R.layout.join_us_var_b_add_referral_code_fragment

    override fun onResume() {
        super.onResume()
        authViewModel.trackScreenViewed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = binding.deRegistrationHeader
        animateProgress(header.registrationLottieView, R.raw.header_registration_animation,
            header.registrationProgressBar, getProgressPercent(), getProgressPercent())
        setupButtons()
        hideDoodleImage()
        setupLayout()
    }

    override fun getProfile(): Profile = registrationVarBHelper.markReferralCodeViewed(sharedViewModel.getCurrentProfile())

    override fun getProgressBar(): ProgressBar = binding.deRegistrationHeader.registrationProgressBar

    override fun onProfileSaved() = viewModel.resetRegistrationFlow()

    private fun setupButtons() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap cannot open two sheets or start two submissions.
        RxView.clicks(binding.agreeAndContinueBtn)
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                authViewModel.setRafEmail("referral_add_code")
                showReferralCodeDialog()
            }

        RxView.clicks(binding.doNotAgreeBtn)
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                authViewModel.setRafEmail("no_referral_code")
                updateProfileAndProceedFlow(true)
                sharedViewModel.logFetchError(getTitle3())
            }
    }

    private fun showReferralCodeDialog() {
        // The sheet's callback feeds the typed code into registerWithReferralCode. The
        // OPEN_BOTTOM_SHEET error action reuses this method, so a failed code can be retried here.
        AddReferralCodeBottomSheet.show(childFragmentManager) { code -> registerWithReferralCode(code) }
    }

    private fun registerWithReferralCode(referralCode: String) {
        // An empty code skips the network call and goes straight to the error path, where it is
        // treated as "referrer_code_invalid".
        if (referralCode.isEmpty()) {
            handleRegistrationResult(null, referralCode)
            return
        }
        requestSso()
        sharedViewModel.logFetchError("registering_via_raf")
        val registrationViewModel = authViewModel.submitReferralCode(referralCode)

        // Each submission attaches a new observer to the LiveData returned for it. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        registrationViewModel.observe(viewLifecycleOwner) { state ->
            val registrationState = state as ApiResultStateWithData
            // closeHostScreen runs for every emitted state, including those that fall to the
            // no-action branch.
            closeHostScreen()
            when (registrationState.state) {
                ApiResultStateWithData.State.SUCCESS -> {
                    authViewModel.setRafReferral(referralCode)
                    onRegistrationSucceeded()
                }
                ApiResultStateWithData.State.FAILURE -> handleRegistrationResult(registrationState, referralCode)
                else -> { /* No Action */ }
            }
        }
    }

    private fun handleRegistrationResult(data: ApiResultStateWithData?,
                                         referralCode: String) {
        // For example, errors [{type: "referrer_code_expired"}, {type: "x"}] yield
        // "referrer_code_expired". A non-ApiResponse payload, a missing errorResponse or an empty
        // list passes null into nullToEmpty.
        val dataProviderData: String = if (referralCode.isEmpty()) {
            "referrer_code_invalid"
        } else {
            (((data?.data) as? ApiResponse<*>)?.errorResponse?.errors
                    ?.firstOrNull()?.type).nullToEmpty()
        }
        // When getRafError returns null, the elvis branch hands the raw ApiResponse to
        // handleApiError. That value is itself null if the payload has another type.
        authViewModel.getRafError(dataProviderData)
            ?.let { rafInfo ->
                bindActions(rafInfo)
                val tag = RafDuplicateCodeDialogFragment::class.java.simpleName
                val dialogFragment = activity?.supportFragmentManager?.findFragmentByTag(tag)
                // If a dialog with this tag already exists in the activity's fragment manager, no
                // second one is built, though bindActions has already run.
                if (dialogFragment !is RafDuplicateCodeDialogFragment) {
                    (rafInfo.dialogBuilder.buildAs(RafDuplicateCodeDialogFragment::class.java)
                            as RafDuplicateCodeDialogFragment).apply {
                        setReferralCode(referralCode)
                        // With no activity attached, the dialog is built but neither shown nor
                        // tracked.
                        this@AddReferralCodeFragment.activity?.also {
                            show(it.supportFragmentManager, RafDuplicateCodeDialogFragment::class.java.simpleName)
                            trackAnalytics(rafInfo.errorDialogViewedEvent)
                        }
                    }
                }
            }
            ?: handleApiError(getTitle3(), ((data?.data) as? ApiResponse<*>))
    }

    private fun hideDoodleImage() {
        if (!appLogger.isDoodleEnabled()) {
            binding.doodleImageView.hide()
        }
    }

    private fun setupLayout() {
        val headerLogo = binding.deRegistrationHeader.registrationHeaderLogo
        setHeaderLogoDescription(headerLogo)

        val views = ArrayList<View>()
        views.add(binding.rootLayout)
        views.add(headerLogo)
        views.add(binding.translationTextView3)
        views.add(binding.translationTextView4)
        views.add(binding.agreeAndContinueBtn)
        views.add(binding.doNotAgreeBtn)

        views.focusViews()
    }

    /**
     * Only CTAs present on the DTO get listeners; a null primaryCTA or underLineCTA leaves that
     * builder listener unset.
     */
    private fun bindActions(error: RAFRegistrationErrorDTO) {
        error.primaryCTA?.let { rafErrorAction ->
            error.dialogBuilder.setPrimaryClickListener { handleAction(rafErrorAction) }
        }
        error.underLineCTA?.let { rafErrorAction ->
            error.dialogBuilder.setUnderlineClickListener { handleAction(rafErrorAction) }
        }
    }

    private fun handleAction(
        action: RafErrorAction
    ) {
        // OPEN_BOTTOM_SHEET reopens code entry, and UPDATE_PROFILE saves the profile without a
        // code and proceeds. Every other action is ignored.
        when (action) {
            RafErrorAction.OPEN_BOTTOM_SHEET -> showReferralCodeDialog()
            RafErrorAction.UPDATE_PROFILE -> {
                updateProfileAndProceedFlow()
                sharedViewModel.logFetchError(getTitle3())
            }
            else -> { /* Do nothing */
            }
        }
    }

    /**
     * This is called only when the error dialog is actually shown, passing that dialog's viewed
     * event.
     */
    private fun trackAnalytics(event: RafRegistrationErrorPopupAnalyticsDTO) {

        authViewModel.setRafInfo(event)
    }

    companion object {
        @JvmStatic
        fun newInstance(): AddReferralCodeFragment = AddReferralCodeFragment()
    }
}
