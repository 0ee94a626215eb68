/*
 * Requests a password-reset email for the address held by authManager, and lets the user request
 * another or dismiss the screen. onViewCreated fills in the title and description texts, wires
 * both buttons and sends the first request once. Each send calls requestSso, logs a fetch error
 * under the screen title, and builds the device parameters plus email and, if enabled, the locale.
 * It then passes these to viewModel.forgotPassword and observes the result. The response handler
 * calls closeHostScreen, then handleEmailError only for an unsuccessful response; the close icon
 * and the OK button both pop the back stack.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.FragmentResetPasswordEmailSentBinding
import com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ResetPasswordEmailSentFragment : BaseAuthenticationFragment() {

    private val binding by viewBinding(FragmentResetPasswordEmailSentBinding::bind)

    @Inject
    lateinit var emojiHelper: TranslatedTextFormatter

    /**
     * Kept on the fragment instance, not in the view, so it survives view recreation when the
     * fragment returns from the back stack.
     */
    private var initialEmailRequested = false

    companion object ResetPasswordFactory {
        fun create() = ResetPasswordEmailSentFragment()
    }

    override fun getTitle3(): String = authViewModel.getScreenNameForFragment(this)

    override fun onCloseImageViewClicked(view: View) {
        popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_reset_password_email_sent, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onResume() {
        super.onResume()
        authViewModel.trackScreenViewed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateTexts()
        setupClickListeners()
        // Sends the email the first time the view is created, as well as when "send another" is tapped.
        // Recreating the view does not send it again.
        if (savedInstanceState == null && !initialEmailRequested) {
            initialEmailRequested = true
            resendVerificationEmail()
        }
    }

    private fun resendVerificationEmail() {
        requestSso()

        sharedViewModel.logFetchError(getTitle3())
        // "locale" is added only when the locale is enabled. "email" is always added, taken from
        // the sign-in that found the conflict.
        val parameters = analyticsHelper.getDeviceParams().apply {
            if (appLogger.isLocaleEnabled()) {
                this.put("locale", analyticsHelper.getLocale())
            }
            this.put("email", authManager.getEmail())
        }

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed;
        // each tap on send another registers a new observer on the LiveData returned for that
        // call.
        viewModel.forgotPassword(parameters).observe(viewLifecycleOwner) { response ->
            this.handleResendResponse(response as ApiResponse<*>)
        }
    }

    private fun handleResendResponse(response: ApiResponse<*>) {
        // Runs for both success and failure, before any error handling.
        closeHostScreen()

        if (!response.isSuccessful) {
            handleEmailError(getTitle3(), response)
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            sendMeAnotherEmailButton.setOnClickListener { view -> this@ResetPasswordEmailSentFragment.onResendClicked(view) }
            okGotItButton.setOnClickListener { view -> this@ResetPasswordEmailSentFragment.onOkClicked(view) }
        }
    }

    private fun onResendClicked(view: View) {
        trackEvent("send_another_email")

        resendVerificationEmail()
    }

    private fun onOkClicked(view: View) {
        trackEvent("ok_got_it")

        popBackStack()
    }

    private fun populateTexts() {
        with(binding) {
            resetPasswordTitle.apply {
                // The title's layout text is passed through the injected formatter's
                // getTranslatedText before it is displayed.
                this.text = emojiHelper.getTranslatedText(this.text.toString())
            }
            resetPasswordDescription.apply {
                // Fills in the email placeholder in the description's layout text.
                this.text = viewModel.replaceEmailPlaceholder2(this.text.toString())
            }
        }
    }

    private fun trackEvent(elementValue: String) {
        // Uses a different category from the connect screen's "register_merge_accounts", so clicks
        // here are reported apart from clicks there.
        authViewModel.trackCtaClicked("register_merge_accounts_forgot_password", elementValue)

    }
}
