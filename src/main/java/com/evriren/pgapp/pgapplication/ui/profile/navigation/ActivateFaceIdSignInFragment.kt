/*
 * Lets the user turn on biometric sign-in by re-entering their password. Text changes in the
 * password field are mapped to a validity result, which enables the activate button and keeps
 * passwordInput current. Tapping the button verifies that password through viewModel16 and passes
 * the result to handleVerificationPasswordResult. On success, viewModel16 confirms biometrics and
 * the screen is then popped. A password error shows a dialog whose button clears the field and
 * sets activationPending, and the next validity emission uses that flag to reset the field state.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.FragmentProfileNavActivateFaceIdSignInBinding
import com.evriren.pgapp.pgapplication.passwordvalidator.PasswordValidationResult
import com.evriren.pgapp.pgapplication.ui.authentication.ResetPasswordFragment
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.utilities.FormValidator.ValidationResult
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ActivateFaceIdSignInFragment : ProfileNavFragment2() {

    override fun getTitle3(): String =
            ""

    private val binding: FragmentProfileNavActivateFaceIdSignInBinding by viewBinding(FragmentProfileNavActivateFaceIdSignInBinding::bind)

    /**
     * Copied from the field on each validity emission; this copy, not the field itself, is what
     * the activate button sends for verification.
     */
    private var passwordInput = ""
    /**
     * Set by resetActivation so that the next validity emission resets the field state and
     * keyboard once, then clears itself.
     */
    private var activationPending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_nav_activate_face_id_sign_in, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel16.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindValidation()

        with (binding) {
            backButton.setOnClickListener {
                hideKeyboard()
                dismiss()
            }

            // throttleFirst lets the first tap through and ignores further taps for one second, so
            // a burst of taps starts only one verification.
            RxView.clicks(activateFaceIDBtn)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackConsumer {
                        hideKeyboard()
                        requestSso()
                        // The result is observed with viewLifecycleOwner, so it is no longer
                        // delivered after the view is destroyed.
                        viewModel16.verifyPassword(passwordInput)
                                .observe(viewLifecycleOwner, ::handleVerificationPasswordResult)
                    })

            RxView.clicks(forgotPasswordTextView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackConsumer {
                        pushFragmentWithAnim(ResetPasswordFragment.newInstance(true), resetPasswordAnim)
                    })
        }
    }

    override fun onProfileReceived(profile: Profile) {
    }

    private fun handleVerificationPasswordResult(result: PasswordValidationResult) {
        closeHostScreen()

        // There are three outcomes: success goes on to biometric confirmation, a password error
        // shows the retry dialog, and anything else goes to generic API error handling with the
        // result's extra.
        if (result.isSuccess) {
            viewModel16.confirmBiometrics(
                    activity,
                    getTranslatedText("auth_confirm_using_biometrics_popup_title"),
                    result.email,
                    result.password)
                    .observe(viewLifecycleOwner) { _: Boolean ->
                        dismiss()
                    }
        } else if (viewModel16.isPasswordError(result)) {
            // Wrong password: show the API message, if any, then the password error dialog
            val errOes = result.extra
            if (errOes != null) {
                showApiDialog(title3, errOes)
            }
            showPasswordErrorDialog()
        } else {
            handleApiError(title3, result.extra)
        }
    }

    private fun bindValidation() {
        setupValidation()
        with (binding) {
            // ErrorLogger is passed as the error callback, so a failure in the validity stream is
            // logged.
            addDisposable(passwordField.validity.subscribe({ isValid ->
                passwordInput = passwordField.text.toString()
                activateFaceIDBtn.isEnabled = isValid

                if (activationPending) {
                    activationPending = false
                    passwordField.resetState()
                    clearKeyboardState()
                }
            }, ErrorLogger))
        }
    }

    private fun setupValidation() = with (binding) {
        // Empty text maps to an error result and any non-empty text maps to valid. For example, ""
        // gives the mandatory-field error and "a" gives valid. distinctUntilChanged then drops
        // consecutive results that compare equal.
        passwordField.validationResultObservable = passwordField.textChangedObservable
                .map(::validateInput)
                .distinctUntilChanged()
    }

    private fun validateInput(inputText: CharSequence): ValidationResult =
            if (inputText.length > 0) {
                ValidationResult.createValid()
            } else {
                val string = ValidationResult()
                string.setErrorMessage("auth_error_mandatory_field")
                string
            }

    private fun showPasswordErrorDialog() {
        val dialog = GenericDialogFragment.Builder().run {
            setIconResource(R.drawable.ic_exclamation)
            setTitle(getTranslatedText("profile_biometrics_password_error_popup_title"))
            setDescription(getTranslatedText("profile_biometrics_password_error_popup_description"))
            setPrimaryButtonTitle(getTranslatedText("profile_biometrics_password_error_popup_cta"))
            setPrimaryClickListener {
                resetActivation()
            }
            // Back press or an outside touch does not dismiss the dialog; its primary button is
            // what calls resetActivation.
            setCancelable(false)
            build()
        }
        dialog.show(childFragmentManager, "PASSWORD_ERROR_DIALOG")
    }

    private fun resetActivation() {
        activationPending = true
        // Empty text validates as invalid, so once the field emits, the button is disabled.
        // passwordInput is also blanked here directly.
        binding.passwordField.clearText()
        passwordInput = ""
    }

    private fun dismiss() = popBackStack()

    /**
     * Logs any throwable under the BUSINESS tag.
     */
    private object ErrorLogger: (Throwable) -> Unit {
        override fun invoke(error: Throwable) { Logger.error("BUSINESS", error) }
    }

    companion object {
        fun newInstance(): ActivateFaceIdSignInFragment = ActivateFaceIdSignInFragment()
    }
}
