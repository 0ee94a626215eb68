/*
 * Lets the user pick how the email-change verification code is delivered, by push notification or
 * by email, and then pushes ChangeEmailOtpFragment tagged with that type. onViewCreated sets the
 * layout once, branching on the shared view model's new-user and linked-account flags. Each button
 * records the choice through applyEmailChange before it navigates. Only the push option checks
 * connectivity first.
 */
package com.evriren.pgapp.pgapplication.ui.changeemailaddress

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.FragmentUpdateEmailOptionBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ChangeEmailOptionFragment : HeaderBackFragment(R.layout.fragment_update_email_option) {
    companion object Factory {
        fun create() = ChangeEmailOptionFragment()
    }

    private val binding by viewBinding(FragmentUpdateEmailOptionBinding::bind)
    /**
     * The title is read from sharedViewModel.getEmailChangeKey on each call, so the header follows
     * the view model's current state.
     */
    override fun getTitle3(): String = sharedViewModel.getEmailChangeKey(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Both flags must be true to hide the email route; if either is false, the login text
            // is shown and both options are offered.
            if (sharedViewModel.isNewUser() && sharedViewModel.isAccountLinked()) {
                emailOptions.hide()
                ctaEmail.hide()
                ViewUtils.setHtmlText(emailOptionDescription, getTranslatedText2("update_email_address_options_description_registration"))
            } else {
                emailOptions.show()
                ctaEmail.show()
                ViewUtils.setHtmlText(emailOptionDescription, getTranslatedText2("update_email_address_options_description_login"))
            }

            // throttleFirst lets the first click through and drops any others within 500 ms, so a
            // double tap cannot push two OTP screens; the subscriber runs on the main thread for
            // the fragment transaction.
            RxView.clicks(ctaPushNotification)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The choice is recorded before the connectivity check, so it is applied even
                    // when the user is sent to settings instead.
                    sharedViewModel.applyEmailChange("update_email_address_verification_notification", this@ChangeEmailOptionFragment)
                    if (sharedViewModel.isConnected()) {
                        pushFragmentWithType(
                            ChangeEmailOtpFragment.create(),
                            ChangeEmailActivity.ChangeEmailNotificationType.PUSH
                        )
                    } else {
                        // No navigation happens here; the user stays on this screen.
                        ViewUtils.openNotificationSettings(requireContext())

                    }
                }

            // The email route has no connectivity check and always navigates after recording the
            // choice.
            RxView.clicks(ctaEmail)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    sharedViewModel.applyEmailChange("update_email_address_verification_email", this@ChangeEmailOptionFragment)
                    pushFragmentWithType(ChangeEmailOtpFragment.create(), ChangeEmailActivity.ChangeEmailNotificationType.EMAIL)
                }
        }
    }
}
