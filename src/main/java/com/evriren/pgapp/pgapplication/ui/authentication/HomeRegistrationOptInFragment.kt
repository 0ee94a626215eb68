package com.evriren.pgapp.pgapplication.ui.authentication

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.models.registration.RegistrationVarBSteps
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.biometric.UserCredentials
import com.evriren.pgapp.pgapplication.databinding.UserBiometricsOptInFragmentBinding
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BaseRegistrationFragment
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.utilities.ConfigUtils

import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Registration step where the user may opt into biometric sign-in. Handles opting in or
 * out, signing in with biometrics and navigating to the next part of the flow.
 */
class HomeRegistrationOptInFragment : BaseRegistrationFragment() {

    private val binding by viewBinding(UserBiometricsOptInFragmentBinding::bind)

    private var dialogConfirmed: Boolean = false
    private var biometricOptedIn: Boolean = false
    private val clickDisposables = CompositeDisposable()

    override fun getProgressBar(): ProgressBar = binding.deRegistrationHeader.registrationProgressBar

    /**
     * The empty title is also the title handleApiError receives for sign-in errors.
     */
    override fun getTitle3(): String = ""
    override fun onProfileSaved() {

    }
    override fun getProfile(): Profile? = sharedViewModel.getCurrentProfile()

    override fun getLayoutResId(): Int = R.layout.user_biometrics_opt_in_fragment

    override fun showAccountError(state: AuthNavigationResult) {
        // A changed password invalidates the stored biometric state, so it is cleared
        // and the user is told in a dedicated dialog.
        if (authViewModel.isBiometricErrorResponse(state)) {
            // Cleared before the dialog appears, so the state is already gone even if the user
            // never taps the button.
            authViewModel.clearBiometricCredentials()
            showPasswordChangedDialog()
        } else {
            // All other errors fall through to the default handler.
            super.showAccountError(state)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, before the visibility check. This way the connect button reflects
        // the state at the moment the screen returns.
        authViewModel.trackBiometricScreen()
        updateConnectButtonVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTexts()
        updateHeaderVisibility()
        setupAnimatedViews()
    }

    override fun onDestroyView() {
        clickDisposables.clear()
        super.onDestroyView()
    }

    private fun setupAnimatedViews() {
        setHeaderLogoDescription(binding.deRegistrationHeader.registrationHeaderLogo)
        val views = listOf(
            binding.rootLayout,
            binding.deRegistrationHeader.registrationHeaderLogo,
            binding.titleTextView,
            binding.descriptionTextView,
            binding.notConnectWithBiometricsButton
        ).toMutableList()
        // The connect button is only animated when it is shown.
        if ((authViewModel.isBiometricRegistrationAvailable() && authViewModel.isRegistrationFlow())
            || authViewModel.isBiometricLoginAvailable()) {
            // Index 3 places the button between the title and the description in the animated
            // list. The condition mirrors updateConnectButtonVisibility, so a hidden button is
            // never animated.
            views.add(3, binding.connectWithBiometricsButton) }
        views.focusViews()
    }

    /**
     * Configures headline, description and button labels and binds the buttons.
     *
     * Note:
     * - When the new registration UI is enabled, a different set of strings is used.
     */
    private fun setupTexts() = with(binding) {
        // New registration UI uses a separate animation and texts
        val isNewUi = authViewModel.isRegistrationFlow()
        // Texts and click handlers are set together in these branches. The new UI, or available
        // sign-in biometrics, binds the opt-in handlers. Otherwise the sign-in handlers and the
        // failure observer are bound.
        if (isNewUi){
            // The same percent is passed as both the start and the end value, so the header shows
            // this step's progress without moving.
            animateProgress(
                binding.deRegistrationHeader.registrationLottieView,
                R.raw.header_registration_animation,
                binding.deRegistrationHeader.registrationProgressBar,
                getProgressPercent(),
                getProgressPercent()
            )
            titleTextView.text = getTranslatedText2("auth_activate_biometrics_sign_in_title")
            descriptionTextView.text = getTranslatedText2("auth_activate_biometrics_sign_in_description")
            connectWithBiometricsButton.text = getTranslatedText2("auth_activate_biometrics_sign_in_cta_continue")
            notConnectWithBiometricsButton.text = getTranslatedText2("auth_activate_biometrics_sign_in_cta_maybe_later")
            bindSignInOptInButtons()
        }else{
            titleTextView.text = getTranslatedText2("auth_use_biometrics_for_sign_in_title")
            if(authViewModel.canSetUpBiometricLogin()){
                descriptionTextView.text = getTranslatedText2("auth_activate_biometrics_sign_in_description")
                connectWithBiometricsButton.text = getTranslatedText2("auth_activate_biometrics_sign_in_cta_continue")
                notConnectWithBiometricsButton.text = getTranslatedText2("auth_activate_biometrics_sign_in_cta_maybe_later")
                bindSignInOptInButtons()
            }else{
                descriptionTextView.text = getTranslatedText2("auth_use_biometrics_for_sign_in_description")
                notConnectWithBiometricsButton.text = getTranslatedText2("auth_use_biometrics_for_sign_in_with_password_button")
                connectWithBiometricsButton.text = getTranslatedText2("auth_use_biometrics_for_sign_in_button")
                // The failure observer is registered only in this branch, the only one whose
                // buttons open the biometric sign-in prompt.
                observeBiometricFailure()
                bindEnableButtons()
            }
        }

    }

    /**
     * On non-tablet layouts hides the doodle icon and shows the registration header
     * only when the new registration UI is enabled.
     */
    private fun updateHeaderVisibility() {
        // On tablets, neither the doodle icon nor the header is touched here, so the layout's own
        // visibility applies.
        if (!ConfigUtils.isTablet()) {
            binding.doodleIcon.hide()
            if (authViewModel.isRegistrationFlow()) {
                binding.deRegistrationHeader.headerRootLayout.show()
            } else{
                binding.deRegistrationHeader.headerRootLayout.hide()
            }
        }
    }

    /**
     * Shows the connect button when the biometrics feature and the new registration UI
     * are enabled, or when biometric sign-in is enabled; hides it otherwise.
     */
    private fun updateConnectButtonVisibility() {
        val connectButton = binding.connectWithBiometricsButton

        val shouldShowConnectButton = (authViewModel.isBiometricRegistrationAvailable() && authViewModel.isRegistrationFlow())
                || authViewModel.isBiometricLoginAvailable()

        if (shouldShowConnectButton) {
            connectButton.show()
        } else {
            connectButton.hide()
        }
    }

    /**
     * Handles the user's choice on the registration opt-in screen.
     *
     * - enable == false: the registration step is completed right away.
     * - enable == true: a confirmation dialog is shown; the step is completed once
     *   the user confirms.
     */
    private fun handleBiometricsOptIn(enable: Boolean){
        biometricOptedIn = enable

        if (!enable) {
            completeRegistration()
        } else {
            if (enable){
                val optInDialog = authViewModel.enableBiometricLogin(
                    getHostActivity(), getTranslatedText2("auth_confirm_using_biometrics_popup_title"),
                    viewModel.getRegistrationStep(),
                    viewModel.getRegistrationLabel(),
                    viewModel.getProfileId()
                )
                // The observer is tied to the view lifecycle, so it stops with the view. Only an
                // explicit true completes the step. False or null leaves the user on this screen,
                // where the buttons remain usable.
                optInDialog.observe(viewLifecycleOwner) { result ->
                    val optedIn = result as Boolean?
                    dialogConfirmed = optedIn == true
                    if (optedIn == true) {
                        completeRegistration()
                    } else {
                        Logger.debug("PnG", "left empty on purpose")
                    }
                }
            }
        }
    }

    /**
     * Resets the registration flow and continues with the next registration step.
     */
    private fun completeRegistration() {
        // Progress advances before the flow is reset. The next step is then taken from the current
        // profile after the reset.
        advanceProgress()
        viewModel.resetRegistrationFlow()
        // A single completion path serves both "Not now" and a confirmed dialog.
        completeSignIn(sharedViewModel.getCurrentProfile(),
            viewModel.getNextStep(sharedViewModel.getCurrentProfile()).getStep())
    }

    /**
     * Handles the user's choice on the biometric sign-in screen.
     *
     * - enable == false: biometric sign-in is disabled and the screen is left.
     * - enable == true: the biometric prompt is shown and the returned credentials
     *   are used to sign in.
     *
     * @param enable whether the user opted in (`true`) or out (`false`).
     */
    private fun handleBiometricsSignInOptIn(enable: Boolean){
        biometricOptedIn = enable
        if (!enable) {
            disableBiometricsAndRestart()
        } else {
            if (enable){
                val loginDialog = authViewModel.checkBiometricLogin(
                    getHostActivity(), getTranslatedText2("auth_confirm_using_biometrics_popup_title"))

                // Every emission of the prompt result starts a new authentication attempt.
                loginDialog.observe(viewLifecycleOwner) { credentials ->
                    onBiometricAuthenticated(credentials as UserCredentials)
                }
            }
        }
    }

    private fun signInWithCredentialsAsync(credentials: Credentials){
        val signInLiveData = viewModel.authenticateWithOkta(credentials.idToken, credentials.accessToken,
            true
        )

        signInLiveData.observe(viewLifecycleOwner) { result ->
            val registerStateWithData = result as AuthNavigationResult

            closeHostScreen()

            if (registerStateWithData.step == AuthNavigationResult.AuthStep.SUCCESS) {
                navigateAfterOptIn()
            } else {
                // A payload that is not an ApiResponse becomes null here and is reported as a
                // generic error.
                handleApiResponse(registerStateWithData.data as? ApiResponse<*>)
            }
        }
    }

    /**
     * Both branches forward to handleApiError with this screen's empty title. A null value means
     * no response details are available.
     */
    private fun handleApiResponse(exception: ApiResponse<*>?) {
        if(exception != null) {
            handleApiError(getTitle3(), exception)
        } else {
            handleApiError(getTitle3(), null)
        }
    }


    /**
     * Called with the [UserCredentials] returned by the biometric prompt.
     *
     * 1) **Device supported by the Okta manager**
     *    - Requires both credential values to be present.
     *    - Shows the loader, logs the "biometrics_signin" sign-in method and requests
     *      the stored credentials; on success they are used to sign in.
     *    - On failure or incomplete credentials, [onBiometricsUnrecoverable] is called.
     *
     * 2) **Otherwise**
     *    - Validates both credential values and, if valid, signs in with them directly.
     */
    private fun onBiometricAuthenticated(userCredentials: UserCredentials) {
        if (oktaManager.isDeviceSupported()) {
            // If either stored value is empty, nothing happens at all: no loader, no request and
            // no error dialog.
            if (userCredentials.email.isNonEmpty() && userCredentials.password.isNonEmpty()) {
                requestSso()
                sharedViewModel.logEventWithScreenName("biometrics_signin")
                oktaManager.requestCredentials(object : Callback<Credentials, CredentialsManagerException> {
                    override fun onFailure(error: CredentialsManagerException) {
                        // The credentials callback does its follow-up work on the main dispatcher
                        // because it touches views, dialogs and LiveData. lifecycleScope cancels
                        // this work if the fragment is destroyed first.
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Reset first on both the failure and the success path, so the pending
                            // login request never outlives this callback.
                            oktaManager.resetLoginRequested()
                            closeHostScreen()
                            authViewModel.showBiometricError("invalid_sdk_session")
                            onBiometricsUnrecoverable()
                        }
                    }
                    override fun onSuccess(credentials: Credentials) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            oktaManager.resetLoginRequested()
                            // Both values must be non-empty to sign in. A missing one is handled
                            // exactly like a request failure: the screen closes and the
                            // unrecoverable dialog is shown.
                            if (credentials.idToken.isNonEmpty()
                                && credentials.accessToken.isNonEmpty()) {

                                // This value is optional. It is stored only when present, and
                                // sign-in continues whether or not it was saved.
                                if (credentials.refreshToken.isNonEmpty()) {
                                    viewModel.saveOktaRefreshToken(credentials.refreshToken)
                                }

                                // Any refresh value is stored before sign-in starts, so it is kept
                                // even if sign-in then fails.
                                signInWithCredentialsAsync(credentials)
                            } else{
                                // Required tokens are missing, so the session cannot be used.
                                closeHostScreen()
                                authViewModel.showBiometricError("invalid_sdk_session")
                                onBiometricsUnrecoverable()
                            }
                        }
                    }
                })
            }
        } else {
            // Without device support, sign in with the stored credentials directly
            if (viewModel.validateEmailFormat(userCredentials.email).isValid()
                && viewModel.validatePassword(userCredentials.password).isValid()) {
                viewModel.trackRewardsOpened()
                // Sign-in here skips the loader and the sign-in method logging used in the
                // supported-device path.
                signInAdaptive(userCredentials.email, userCredentials.password)
            }
        }
    }

    private fun navigateAfterOptIn(){
        // If there is a remaining registration step, navigate to it; otherwise continue
        // with the regular flow.
        val remainingStep : RegistrationVarBSteps= profileViewModel.getRegistrationSteps()
        // Any step other than COMPLETED restarts authentication at that step. finish() only
        // schedules the close, so the same activity can still be used to launch the next step.
        if (RegistrationVarBSteps.COMPLETED != remainingStep) {
            getHostActivity()?.let {
                // The host is finished here as well, so back navigation does not return to this
                // registration screen.
                it.finish()
                AuthenticationActivity.launchRegistrationStep(remainingStep,it)
            }
        } else {
            proceedAfterOptIn()
        }
    }

    private fun proceedAfterOptIn() {
        // navigateToSignInOrHome also falls back to openHome outside the referral flow, so both
        // branches can end in HomeActivity.
        if (sharedViewModel.isRedeemFeatureOn()) {
            navigateToSignInOrHome()
        } else {
            openHome()
        }
    }

    /**
     * Observes biometric failures reported by the view model, logs a
     * `biometrics_callback_unsuccessful` event and handles them as unrecoverable.
     */
    private fun observeBiometricFailure(){
        authViewModel.getBiometricResetEvent().observe(viewLifecycleOwner) {
            authViewModel.showBiometricError("biometrics_callback_unsuccessful")
            onBiometricsUnrecoverable()
        }
    }
    /**
     * Binds the buttons of the registration opt-in screen.
     *
     * - "Connect with biometrics" → handleBiometricsOptIn(enable = true)
     * - "Not now"                 → handleBiometricsOptIn(enable = false)
     */
    private fun bindSignInOptInButtons() = with(binding){
        clickDisposables.add(RxView.clicks(connectWithBiometricsButton)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                authViewModel.trackUseBiometrics()
                handleBiometricsOptIn(true)
            })

        clickDisposables.add(RxView.clicks(notConnectWithBiometricsButton)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                authViewModel.trackBiometricsMaybeLater()
                handleBiometricsOptIn(false)
            })
    }

    /**
     * Binds the buttons of the biometric sign-in screen.
     *
     * - "Connect with biometrics" → handleBiometricsSignInOptIn(enable = true)
     * - "Not now"                 → handleBiometricsSignInOptIn(enable = false)
     */
    private fun bindEnableButtons() = with(binding) {
        clickDisposables.add(RxView.clicks(connectWithBiometricsButton)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                authViewModel.trackUseBiometrics()
                handleBiometricsSignInOptIn(true)
            })

        clickDisposables.add(RxView.clicks(notConnectWithBiometricsButton)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                authViewModel.trackBiometricsMaybeLater()
                handleBiometricsSignInOptIn(false)
            })
    }

    /**
     * Disables biometric sign-in and leaves this screen.
     */
    private fun disableBiometricsAndRestart() {
        // Shared by "Not now" and both error dialogs. The preference is turned off and a forced
        // refresh is requested before the screen is popped.
        authViewModel.setShowBiometricSetup(false)
        oktaManager.forceRefresh = true
        popBackStack()
    }

    /**
     * Handles biometric credentials that can no longer be used: refreshes the Okta
     * manager state when the device is supported, clears the local biometric state
     * and shows the corrupted-credentials dialog.
     */
    private fun onBiometricsUnrecoverable() {
        if (oktaManager.isDeviceSupported()) {
            // The credential refresh runs only on supported devices, matching the branch in
            // onBiometricAuthenticated. Local biometric state is cleared either way.
            oktaManager.refreshCredentials()
        }
        authViewModel.clearBiometricCredentials()

        showCorruptedDialog()
    }

    /**
     * Shows a dialog indicating that biometric access is no longer available.
     * Confirming it disables biometric sign-in.
     */
    private fun showCorruptedDialog() {
        val b = GenericDialogFragment.Builder()
        b.setIconResource(R.drawable.ic_exclamation)
        b.setTitle(getTranslatedText2("auth_user_biometrics_sign_in_unrecoverable_error_popup_title"))
        b.setDescription(getTranslatedText2("auth_user_biometrics_sign_in_unrecoverable_error_popup_description"))
        b.setPrimaryButtonTitle(getTranslatedText2("auth_user_biometrics_sign_in_unrecoverable_error_popup_cta"))
        b.setPrimaryClickListener { disableBiometricsAndRestart() }
        // The dialog is not cancelable. The only way out is the primary button, which disables
        // biometric sign-in and leaves the screen.
        b.setCancelable(false)
        b.build().show(childFragmentManager, "KEY_CORRUPTED_DIALOG")
    }

    /**
     * Shows a dialog indicating that the password has changed.
     * Confirming it disables biometric sign-in.
     */
    private fun showPasswordChangedDialog(){
        val b = GenericDialogFragment.Builder()
        b.setIconResource(R.drawable.ic_exclamation)
        b.setTitle(getTranslatedText2("auth_user_biometrics_sign_in_password_updated_title"))
        b.setDescription(getTranslatedText2("auth_user_biometrics_sign_in_password_updated_android_description"))
        b.setPrimaryButtonTitle(getTranslatedText2("auth_user_biometrics_sign_in_password_updated_cta"))
        b.setPrimaryClickListener { disableBiometricsAndRestart() }
        // Like the corrupted dialog, the only way out is the primary button, which ends in
        // disableBiometricsAndRestart.
        b.setCancelable(false)
        b.build().show(childFragmentManager, "PASSWORD_CHANGED_DIALOG")
    }

    /**
     * Navigates based on the current app state.
     *
     * 1) If the member is referred:
     *    - Launch [AuthenticationActivity.launchReferralWelcome] and finish the host activity.
     * 2) Otherwise:
     *    - Navigate to the main app via [openHome].
     *
     * Does nothing if there is no host activity.
     */
    private fun navigateToSignInOrHome(){
        getHostActivity()?.let {
            if (sharedViewModel.isReferred()) {
                AuthenticationActivity.launchReferralWelcome(it)
                it.finish()
            } else {
                openHome()
            }
        }
    }

    private fun openHome() {
        getHostActivity()?.let {
            // Launches HomeActivity and finishes the current host activity.
            HomeActivity.start(it)
            // The host is finished after HomeActivity starts, so back navigation does not return
            // to registration.
            it.finish()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = HomeRegistrationOptInFragment()
    }
}
