/*
 * A screen shown after a verification email has been sent. It displays the address the email went
 * to and lets the user request another email, open the customer-service screen, or close. The
 * address comes from the profile LiveData returned by the base class's getLiveData, which is
 * observed once the activity exists. Click listeners are bound in onViewCreated, after
 * onCreateView has inflated the layout, because the binding is built from that view. A resend
 * observes the result of viewModel.verifyEmailAddress and either pops back or passes the response
 * to handleApiError, and each resume records a tracking event.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.TwoFactorAuthEmailSentFragmentBinding
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthBaseFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class TwoFactorAuthEmailSentFragment : TwoFactorAuthBaseFragment() {

    /**
     * The binding is created by viewBinding from the inflated view, so it can only be used while
     * the view exists.
     */
    private val binding: TwoFactorAuthEmailSentFragmentBinding by viewBinding(TwoFactorAuthEmailSentFragmentBinding::bind)

    override fun getTitle3(): String = twoFactorAuthViewModel.getScreenName(this)

    companion object {
        fun newInstance(): TwoFactorAuthEmailSentFragment {
            return TwoFactorAuthEmailSentFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.two_factor_auth_email_sent_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Shows the full email when it is present, and falls back to maskedEmail when the email is
        // null or empty. Observing with viewLifecycleOwner stops updates once the view is
        // destroyed.
        getLiveData(false, true, true).observe(viewLifecycleOwner, Observer { profile ->
            binding.emailSentTo.text = if (profile.email.isNullOrEmpty()) profile.maskedEmail else profile.email
        })
    }

    override fun onResume() {
        super.onResume()
        twoFactorAuthViewModel.trackSendAgainScreen()
    }

    private fun bindClickListeners() {
        with(binding) {
            sendEmailAgainBtn.setOnClickListener(::handleResendClick)
            newEmailBtn.setOnClickListener(::handleContactSupportClick)
            closeIcon.setOnClickListener(::handleBackClick)
        }
    }

    private fun handleBackClick(unused: View) = popBackStack()

    private fun handleResendClick(unused: View) {
        requestSso()

        sharedViewModel.logFetchError(getTitle3())
        // Each click attaches a new observer to the LiveData returned by verifyEmailAddress.
        // closeHostScreen runs for every result before the branch. A successful response returns
        // to the previous screen, and any other response is passed to handleApiError together with
        // the screen title. The cast throws ClassCastException if the result is not an
        // ApiResponse.
        viewModel.verifyEmailAddress().observe(viewLifecycleOwner, Observer { result ->
            val response = result as ApiResponse<*>
            closeHostScreen()
            if (response.isSuccessful()) {
                popBackStack()
            } else {
                handleApiError(getTitle3(), response)
            }
        })
        twoFactorAuthViewModel.trackSendEmailAgainClick()
    }

    private fun handleContactSupportClick(unused: View) {
        pushFragment(VerifyEmailCustomerServiceFragment.newInstance())
        twoFactorAuthViewModel.trackChangeEmailSupportClick()
    }
}
