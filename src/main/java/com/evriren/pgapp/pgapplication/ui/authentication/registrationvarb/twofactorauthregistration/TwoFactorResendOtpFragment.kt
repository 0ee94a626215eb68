/*
 * Shows a dialog with the masked email the code went to, plus close, resend and change-email
 * actions. The host sets behavior by assigning onResendClick, onCloseAction and onDismissAction
 * before showing it. Change-email taps go instead to a TwoFactorAuthVerificationView that is
 * looked up on attach and dropped on detach. Close and resend dismiss the dialog and then run
 * their callback, so onDismissAction follows through onDismiss as well.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.TwoFactorRegistrationResendOtpFragmentBinding
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationViewModel
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TwoFactorResendOtpFragment : CommonBaseFragment() {

    private val binding by viewBinding(TwoFactorRegistrationResendOtpFragmentBinding::bind)

    @Inject
    lateinit var authViewModelFactory: RegistrationViewModel.Factory
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authenticationViewModel: RegistrationViewModel

    /**
     * The default does nothing, so a callback the host never assigns is simply skipped.
     */
    var onResendClick: () -> Unit = {}
    var onDismissAction: () -> Unit = {}
    var onCloseAction: () -> Unit = {}

    /**
     * Null when no host implements the interface, which makes change-email taps do nothing.
     */
    private var changeEmailListener: TwoFactorAuthVerificationView? = null

    companion object {
        fun newInstance(): TwoFactorResendOtpFragment {
            return TwoFactorResendOtpFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.two_factor_registration_resend_otp_fragment,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment through the injected factory, which must be injected before this
        // runs.
        authenticationViewModel =
            ViewModelProvider(this, authViewModelFactory)[RegistrationViewModel::class.java]
        authenticationViewModel.setBusy(false)
        updateViewsForState()
        bindClickListeners()
        setupAccessibility()
    }

    // Repeated taps within one second are ignored.
    private fun bindClickListeners() {
        RxView.clicks(binding.closeIcon).throttleFirst(
            1000L,
            TimeUnit.MILLISECONDS,
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Dismisses before the callback, so onCloseAction runs while the dialog is already
                // closing.
                dismiss()
                onCloseAction()
            }

        RxView.clicks(binding.sendCodeAgainButton).throttleFirst(
            1000L,
            TimeUnit.MILLISECONDS,
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dismiss()
                onResendClick()
            }

        RxView.clicks(binding.changeEmailButton).throttleFirst(
            1000L,
            TimeUnit.MILLISECONDS,
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Does not dismiss; the listener decides what follows.
                changeEmailListener?.onChangeEmailClicked()
            }
    }

    override fun getTitle3(): String = ""

    override fun getTheme(): Int {
        return R.style.ValueRevolutionBottomTopDialogTheme
    }

    private fun updateViewsForState() {
        with(binding) {
            val email = sharedViewModel.maskedEmail
            maskedEmail.text = email
            // When social login is allowed, the change-email button shows and resend keeps
            // large_space below it; otherwise the button is hidden and resend uses
            // extra_large_space instead.
            if (authenticationViewModel.isSocialLoginAllowed()) {
                changeEmailButton.show()
                sendCodeAgainButton.setMargins(
                    bottom = getFragmentDimension(R.dimen.large_space),
                )
            } else {
                changeEmailButton.hide()
                sendCodeAgainButton.setMargins(
                    bottom = getFragmentDimension(R.dimen.extra_large_space),
                )
            }
        }
    }

    private fun setupAccessibility() {
        binding.closeIcon.contentDescription =
            translate("axe_authentication_resend_code_button_close")
        // The list order is the order passed to focusViews, and changeEmailButton is included even
        // when it is hidden.
        val focusedViews = mutableListOf<View>(
            binding.closeIcon,
            binding.codeSentToTitle,
            binding.maskedEmail,
            binding.sendCodeAgainButton,
            binding.changeEmailButton,
        )
        focusedViews.focusViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including those started by the close and resend buttons.
        onDismissAction()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the change-email listener again on each attach.
        attachListener(context)
    }

    override fun onDetach() {
        super.onDetach()
        changeEmailListener = null
    }

    private fun attachListener(context: Context) {
        changeEmailListener = when {
            // The parent fragment is checked before the hosting context, and the cast is repeated
            // because parentFragment cannot be smart-cast.
            parentFragment is TwoFactorAuthVerificationView -> parentFragment as TwoFactorAuthVerificationView
            context is TwoFactorAuthVerificationView -> context

            else -> {
                Logger.warn(
                    TAG,
                    "ChangeEmailListener not implemented by host.",
                )
                null
            }
        }
    }

    private val TAG = "TwoFactorRegistrationResendOTPFragment"
}
