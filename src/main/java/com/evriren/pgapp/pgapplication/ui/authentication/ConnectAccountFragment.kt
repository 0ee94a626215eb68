/*
 * Asks for a password and then signs in with the email and merge token held by authManager plus
 * the typed password. onViewCreated rewrites the header through the view model, wires the two
 * clicks, and turns the password field's text changes into a validity stream that tags an empty
 * value with the mandatory-field key. Tapping connect tracks the tap, hides the keyboard and
 * checks the field again, so only a non-empty password reaches signInWithPhoneOrEmail. Tapping
 * forgot password pushes ResetPasswordEmailSentFragment. Views are read through the binding over
 * the layout inflated in onCreateView.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.databinding.FragmentConnectAccountBinding
import com.evriren.pgapp.pgapplication.utilities.FormValidator.ValidationResult
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ConnectAccountFragment : BaseAuthenticationFragment() {

    private val binding by viewBinding(FragmentConnectAccountBinding::bind)
    /**
     * A translation key, not display text: the text-change stream stores it raw as the error
     * message, while validateMandatoryField passes it through getTranslatedText2 first.
     */
    private val mandatoryFieldErrorKey: String = "auth_error_mandatory_field"

    companion object ConnectAccountFactory {
        @JvmStatic
        fun create() = ConnectAccountFragment()
    }

    override fun getTitle3(): String = authViewModel.getScreenNameForFragment(this)

    override fun onBackArrowImageViewClicked(view: View) {
        super.onBackArrowImageViewClicked(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_connect_account, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the reset-password screen is tracked as
        // another view of this screen.
        authViewModel.trackScreenViewed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTranslatedHeader()
        setupClickListeners()

        binding.run {
            this.passwordField.run {
                // Any non-empty text, even a single space, maps to a valid result; empty text maps
                // to a result whose errorMessage is the mandatory-field key. distinctUntilChanged
                // then drops a result equal to the one before it.
                setValidationResultObservable(this.textChangedObservable
                    .map { characterSequence ->
                        if ((characterSequence as CharSequence).isNotEmpty()) {

                            ValidationResult.createValid()
                        } else {
                            ValidationResult().apply {
                                errorMessage = mandatoryFieldErrorKey
                            }
                        }
                    }
                    .distinctUntilChanged())
            }

            // The button stays enabled whatever the validity; the field is checked again on click
            this@ConnectAccountFragment.addDisposable(
                this.passwordField.validity.subscribe(
                    { connectButton.isEnabled = true },
                    { error -> Logger.debugException("BUSINESS", error as Throwable) }

                )
            )
        }
    }

    private fun applyTranslatedHeader() {
        binding.run {
            this.alreadyRegisterText.apply {
                // Replaces the email placeholder in the header's current text, then sets the
                // result as HTML, so the layout text must hold the placeholder before this runs.
                ViewUtils.setHtmlText(this, viewModel.replaceEmailPlaceholder2(this.text.toString()))
            }
        }
    }

    private fun trackEvent(elementValue: String) {
        authViewModel.trackCtaClicked("register_merge_accounts", elementValue)
    }

    private fun onForgotPasswordClicked(view: View) {
        trackEvent("forgot_password")

        ViewUtils.hideKeyboard(context, view)

        pushFragment(ResetPasswordEmailSentFragment.create())
    }

    private fun onConnectClicked(view: View) {
        trackEvent("connect_accounts")

        ViewUtils.hideKeyboard(context, view)

        // Gate for an empty password: with no text the field shows the mandatory error and no
        // request is sent.
        if (validateMandatoryField()) {
            submitConnectRequest()
        }
    }

    /**
     * Email and merge token come from the sign-in that found the conflict. Only the password is
     * taken from this screen.
     */
    private fun submitConnectRequest() {
        signInWithPhoneOrEmail(
            authManager.getEmail(),
            binding.passwordField.text.toString(),
            authManager.getMergeToken()
        )

    }

    /**
     * Non-empty text returns true at once without calling validate(). For empty text it forces the
     * check, marks the field as in error with the translated mandatory message, then returns
     * whatever passwordField.validate() reports.
     */
    private fun validateMandatoryField(): Boolean {

        return binding.run {
            if (StringUtils.isNullOrEmpty(this.passwordField.text.toString())) {
                this.passwordField.run {
                    setForceCheckingValidity(true)
                    setError(true)
                    setErrorMessage(getTranslatedText2(mandatoryFieldErrorKey))
                }

                this.passwordField.validate()
            } else {
                true
            }
        }
    }

    private fun setupClickListeners() {
        binding.run {
            // Both listeners go through private handlers so each tap is tracked before it acts.
            connectButton.setOnClickListener { view -> onConnectClicked(view) }
            forgotPasswordText.setOnClickListener { view -> onForgotPasswordClicked(view) }
        }
    }
}
