/*
 * A screen in the email-verification flow that offers to take the user to customer service. The
 * close icon pops this screen off the back stack. The main button opens deepLink and records an
 * action. Listeners are bound in onActivityCreated, once the inflated view and its binding exist,
 * and each resume records a screen-shown event for this fragment.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.VerifyEmailCustomerServiceBinding
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthBaseFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class VerifyEmailCustomerServiceFragment : TwoFactorAuthBaseFragment() {

    private val binding: VerifyEmailCustomerServiceBinding by viewBinding(VerifyEmailCustomerServiceBinding::bind)

    override fun getTitle3(): String = twoFactorAuthViewModel.getScreenName(this)

    companion object {
        fun newInstance(): VerifyEmailCustomerServiceFragment {
            return VerifyEmailCustomerServiceFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.verify_email_customer_service, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen from the opened link records it
        // as shown again.
        twoFactorAuthViewModel.trackFragmentShown(this)
    }

    private fun bindClickListeners() {
        with(binding) {
            closeIconImageView.setOnClickListener(::handleBackClick)
            verifyEmailTakeMeToCustomerServiceButton.setOnClickListener(::handleContinueClick)
        }
    }

    private fun handleBackClick(unused: View) = navigateBack()
    private fun handleContinueClick(unused: View) = continueVerification()

    private fun navigateBack() {
        popBackStack()
    }

    /**
     * openLink receives deepLink, which comes from the base class. The tracking call follows on
     * the same click, whether or not the link opens another app.
     */
    private fun continueVerification() {
        openLink(deepLink)
        twoFactorAuthViewModel.trackFragmentAction()
    }
}
