/*
 * The confirmation screen of the email-verification flow. It shows the profile's email, or the
 * masked form when the email is missing, and replaces the message text for the add-phone-number
 * flow type. The close icon and okGotItButton both lead to navigateAfterVerification, and
 * okGotItButton also records an action. sendMeAnotherEmailButton opens
 * TwoFactorAuthEmailSentFragment, and haveNewEmailAddressLinkBtn pushes
 * VerifyEmailCustomerServiceFragment. navigateAfterVerification reads
 * twoFactorAuthViewModel.flowType to choose between ending the flow and popping back. Listeners
 * and the observer are set in onActivityCreated, when the view and its binding already exist.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.evriren.pgapp.pgapplication.databinding.VerifyEmailConfirmationBinding2
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthBaseFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class VerifyEmailConfirmationFragment : TwoFactorAuthBaseFragment() {

    private val binding: VerifyEmailConfirmationBinding2 by viewBinding(
        VerifyEmailConfirmationBinding2
            ::bind
    )

    override fun getTitle3(): String = twoFactorAuthViewModel.getScreenName(this)

    companion object {
        @JvmStatic
        fun newInstance(): VerifyEmailConfirmationFragment {
            return VerifyEmailConfirmationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.verify_email_confirmation, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindClickListeners()
        with(binding) {
            // Uses the same fallback as the email-sent screen: maskedEmail is shown when email is
            // null or empty. The observer is tied to the view's lifecycle.
            getLiveData(false, true, true)
                .observe(viewLifecycleOwner, Observer { profile ->
                    if (profile.email.isNullOrEmpty()) {
                        verifyEmailConfirmationEmail.text = profile.maskedEmail
                    } else {
                        verifyEmailConfirmationEmail.text = profile.email
                    }
                })

            // Only the add-number success flow changes the message. In every other flow the text
            // from the layout stays.
            if (twoFactorAuthViewModel.flowType == OnboardingTrigger.REQUEST_VERIFY_EMAIL_SUCCESS_FOR_ADD_NUMBER) {
                verifyEmailConfirmationMessage.translate("two_factor_auth_add_phone_number_message")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        twoFactorAuthViewModel.trackEmailConfirmationScreen()
    }

    private fun bindClickListeners() {
        with(binding) {
            closeIconImageView.setOnClickListener(::handleContinueClick)
            // okGotItButton goes to handleResendClick, which records a tracking event and then
            // navigates the same way as the close icon. sendMeAnotherEmailButton goes to
            // handleChangeEmailClick, which opens the email-sent screen.
            okGotItButton.setOnClickListener(::handleResendClick)
            sendMeAnotherEmailButton.setOnClickListener(::handleChangeEmailClick)
            haveNewEmailAddressLinkBtn.setOnClickListener(::handleContactSupportClick)
        }
    }

    private fun handleContinueClick(unused: View) = navigateAfterVerification()
    private fun handleResendClick(unused: View) {
        twoFactorAuthViewModel.trackEmailConfirmationAction()
        navigateAfterVerification()
    }

    private fun handleChangeEmailClick(unused: View) = openEmailSentScreen()
    private fun handleContactSupportClick(unused: View) {
        twoFactorAuthViewModel.trackChangeEmailSupportClick()
        pushFragment(VerifyEmailCustomerServiceFragment.newInstance())
    }

    /**
     * Either success trigger, REQUEST_VERIFY_EMAIL_SUCCESS or its FOR_ADD_NUMBER variant, ends the
     * whole flow through finishFlow(false). Any other flowType removes only this screen from the
     * back stack.
     */
    private fun navigateAfterVerification() {
        if (twoFactorAuthViewModel.flowType == OnboardingTrigger.REQUEST_VERIFY_EMAIL_SUCCESS ||
            twoFactorAuthViewModel.flowType == OnboardingTrigger.REQUEST_VERIFY_EMAIL_SUCCESS_FOR_ADD_NUMBER
        ) {
            finishFlow(false)
        } else {
            popBackStack()
        }
    }

    /**
     * Records the click, then pushes the email-sent screen on top of this one so that back returns
     * here.
     */
    private fun openEmailSentScreen() {
        twoFactorAuthViewModel.trackEmailConfirmationClick()
        pushFragment(TwoFactorAuthEmailSentFragment.newInstance())
    }
}
