/*
 * Runs the email one-time-code step of sign-in or registration: it asks for a code to be sent,
 * shows a form to type it in, submits it, and on success hands off to the sign-in completion of
 * the base class. A new view sends a code first through resendCode and its observer. A restored
 * view goes straight to the form. A full code entry leads to submitCode and then onProfileLoaded
 * and navigateBack, while failed responses go to handleError, which shows an error dialog or the
 * generic API error. flowType is the shared state: resolveFlowType must set it before any request
 * or header update reads it. On Android versions above UPSIDE_DOWN_CAKE, a layout listener sizes a
 * spacer to the keyboard height, and onDestroyView removes that listener.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.lifecycleScope
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.FragmentTwoFactorRegistrationOtpBinding
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BaseRegistrationFragment
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailMode
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.utilities.ConfigUtils
import com.evriren.pgapp.pgapplication.utilities.ViewUtils

import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TwoFactorAuthRegistrationFragment : BaseRegistrationFragment(), TwoFactorAuthVerificationView {

    /**
     * Used only by clearCodeAfterDelay. Injection must finish before onViewCreated, or reading
     * this lateinit property throws.
     */
    @Inject lateinit var mainDispatcher: CoroutineDispatcher

    companion object FACTORY {
        @JvmStatic
        fun newInstance(): TwoFactorAuthRegistrationFragment {
            return TwoFactorAuthRegistrationFragment()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_two_factor_registration_otp
    /**
     * Base-class hooks this step leaves empty: no title, no profile to supply, and nothing to do
     * after a save. handleFailure passes this empty title on.
     */
    override fun getTitle3(): String = ""

    override fun getProfile(): Profile? = null
    override fun getProgressBar(): ProgressBar = binding.deRegistrationHeader.registrationProgressBar

    override fun onProfileSaved() = Unit

    private val binding by viewBinding(FragmentTwoFactorRegistrationOtpBinding::bind)
    /**
     * Empty until resolveFlowType stores the REGISTER or LOGIN value of ChangeEmailMode. Both
     * email requests receive it, and setHeaderState reads it to decide whether to touch the
     * header.
     */
    private var flowType: String = ""
    /**
     * Kept together with keyboardListener so onDestroyView can detach the exact listener that was
     * added. Otherwise it would keep resizing a spacer from a destroyed view.
     */
    private var keyboardRootView: View? = null
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        keyboardListener?.let { keyboardRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardListener = null
        keyboardRootView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before resolveFlowType. On a newly built instance flowType is still empty, so only
        // the status bar turns white here and header visibility is left alone.
        this.setHeaderState(false)

        val binding = this.binding
        // Null means the view is new rather than restored, so a fresh code must be requested.
        val state: Boolean = savedInstanceState == null

        if (state) {
            this.setupNew(binding)
        } else {
            this.setupRestored(binding)
        }


        // Both paths share the "code not received" link and the keyboard spacer.
        this.setupResendClick(binding)
        this.setupKeyboardSpacer()

        notifyViewModelReady()
    }

    private fun notifyViewModelReady() {
        authViewModel.trackOtpResend()
    }

    /**
     * A restored view skips the send request and shows the entry form at once. The progress bar is
     * hidden in case the layout shows it by default.
     */
    private fun setupRestored(binding: FragmentTwoFactorRegistrationOtpBinding) {
        setupCodeListener(binding)
        resolveFlowType()
        hideProgress(binding)
        showVerifyForm(binding)
    }

    /**
     * Sets the flow type before resendCode, because the send request is keyed by flowType.
     */
    private fun setupNew(binding: FragmentTwoFactorRegistrationOtpBinding) {
        setupCodeListener(binding)
        resolveFlowType()
        resendCode(binding)
    }

    private fun setupKeyboardSpacer() {
        // Only for SDK levels above UPSIDE_DOWN_CAKE. On older levels the spacer keeps its layout
        // visibility and is never sized here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            binding.keyboardSpacer.visibility = View.VISIBLE
            val rootView =
                requireActivity().window.decorView.findViewById<View>(android.R.id.content)!!
            val spacerView = binding.keyboardSpacer
            val listener = ViewTreeObserver.OnGlobalLayoutListener { adjustKeyboardSpacer(rootView, spacerView) }
            keyboardRootView = rootView
            keyboardListener = listener
            rootView.viewTreeObserver
                .addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * Estimates the keyboard height as the full root height minus the bottom of the visible frame,
     * and counts it only above a quarter of the root height. Example: root 2400 and visible bottom
     * 1500 give 900, which is above 600, so the spacer becomes 900 px tall. A visible bottom of
     * 2300 gives 100, so the spacer becomes 0, since a small gap like that is not a keyboard.
     */
    private fun adjustKeyboardSpacer(
        rootView: View,
        spacerView: View,
    ) {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val keyboardHeight = rootView.rootView.height - rect.bottom
        if (keyboardHeight > rootView.rootView.height * 0.25) {
            spacerView.layoutParams.height = keyboardHeight
        } else {
            spacerView.layoutParams.height = 0
        }
        spacerView.requestLayout()
    }

    /**
     * Updates the status bar color and, in the registration flow, the header visibility.
     *
     * @param isVisible True to show the header with the teal status bar.
     */
    private fun setHeaderState(isVisible: Boolean) {
        // On tablets neither the status bar nor the header is changed.
        if (!ConfigUtils.isTablet()) {
            (activity as? BaseActivity)?.setStatusBarColor(
                if (isVisible) R.color.teal_axs else R.color.white
            )

            if (flowType == ChangeEmailMode.REGISTER.value) {
                binding.deRegistrationHeader.headerRootLayout
                    .visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            }
        }
    }


    /**
     * The callback reads this.binding when it fires rather than the parameter, so it uses the
     * binding of the current view.
     */
    private fun setupCodeListener(binding: FragmentTwoFactorRegistrationOtpBinding) {
        binding.twoFactorCodeOtpInput.onCodeEntered = {
            submitCode(this.binding)
        }
    }

    @SuppressLint("CheckResult")
    private fun setupResendClick(binding: FragmentTwoFactorRegistrationOtpBinding) {
        // throttleFirst passes the first tap and drops any further taps within the next second, so
        // one burst opens one dialog.
        binding.otpNotReceived
            .let { RxView.clicks(it) }
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                authViewModel.trackOnboardingFinished()
                hideKeyboard()
                showResendDialog()
            }
    }

    /**
     * Uses the incomplete-registration check to pick REGISTER, which shows the animated header, or
     * LOGIN, which hides the header.
     */
    private fun resolveFlowType() {
        if (viewModel.isRegistrationIncomplete(false)) {
            flowType = ChangeEmailMode.REGISTER.value
            setupHeader()
        } else {
            flowType = ChangeEmailMode.LOGIN.value
            binding.deRegistrationHeader.headerRootLayout.hide()
        }
    }

    /**
     * Shows the entry form with a description built from the masked email. It then makes the
     * header visible, clears and refocuses the input, and sets accessibility labels. The success
     * path, the error paths and the dialog's "type again" action all come back here.
     */
    private fun showVerifyForm(binding: FragmentTwoFactorRegistrationOtpBinding) {
        binding.apply {
            safetyCodeTitle.translate("two_factor_auth_validate_otp_screen_title")
            ViewUtils.setHtmlText(
                safetyCodeDetails,
                authViewModel.getOtpDescription(sharedViewModel.getMaskedEmail())
            )

            twoFactorCodeOtpInput.show()
            otpNotReceived.show()
            safetyCodeDetails.show()
            enterBelowTitle.show()
        }
        setHeaderState(true)
        clearCodeAfterDelay()
        setupAccessibility()
    }

    /**
     * lifecycleScope follows the fragment, not its view. The binding is captured before launch so
     * the delayed step uses the view that started it. The input is cleared first, and after 100 ms
     * focus and the keyboard are requested.
     */
    private fun clearCodeAfterDelay() {
        val binding = this.binding
        lifecycleScope.launch(mainDispatcher) {
            binding.twoFactorCodeOtpInput.clearCode()
            delay(100)
            clearCode(binding)
        }
    }

    private fun clearCode(binding: FragmentTwoFactorRegistrationOtpBinding) {
        binding.twoFactorCodeOtpInput.requestFocusInput()
        ViewUtils.showKeyboard(requireContext(), binding.twoFactorCodeOtpInput)
    }

    /**
     * Hides the input and the resend link while a request runs. The progress bar gets a spoken
     * description and is handed to focusViews so screen readers announce it.
     */
    private fun showLoading(binding: FragmentTwoFactorRegistrationOtpBinding) {
        binding.apply {
            twoFactorCodeOtpInput.hide()
            otpNotReceived.hide()
            progressBar.show()
        }

        hideKeyboard()

        binding.progressBar
            .contentDescription = getTranslatedText2("axe_registration_two_factor_otp_loading")

        listOf(this.binding.progressBar).focusViews()
    }

    /**
     * Replaces the title and description with "sending code" texts before showLoading. The views
     * passed to focusViews set the accessibility order for this state.
     */
    private fun showSendingCode(binding: FragmentTwoFactorRegistrationOtpBinding) {
        binding.apply {
            safetyCodeTitle.translate("two_factor_auth_validate_otp_screen_sending_code_title")
            safetyCodeDetails
                .setText(
                    getTranslatedText2("two_factor_auth_validate_otp_screen_sending_code_description")
                )
            enterBelowTitle.hide()
        }

        showLoading(binding)

        this.binding.apply {
            listOf(
                rootLayout,
                safetyCodeTitle,
                safetyCodeDetails,
                progressBar,
            ).focusViews()
        }
    }

    private fun hideProgress(binding: FragmentTwoFactorRegistrationOtpBinding) {
        binding.progressBar.hide()
    }

    /**
     * Each call adds a new observer on the view's lifecycle to getEmailChangeState for the current
     * flowType. Progress is hidden on either outcome. Success opens the form; failure goes to
     * handleError.
     */
    private fun resendCode(binding: FragmentTwoFactorRegistrationOtpBinding) {
        showSendingCode(binding)

        authViewModel.getEmailChangeState(flowType)
            .observe(viewLifecycleOwner) { result ->
                val response = result as ApiResponse<*>
                hideProgress(binding)
                if (response.isSuccessful) {
                    showVerifyForm(binding)
                } else {
                    handleError(response)
                }
            }
    }

    /**
     * The code is read from the input after showLoading hides it. On success the progress bar
     * stays up while onProfileLoaded loads the profile; only failure hides it.
     */
    private fun submitCode(binding: FragmentTwoFactorRegistrationOtpBinding) {
        hideKeyboard()
        showLoading(binding)

        val code = binding.twoFactorCodeOtpInput.twoFactorCode
        authViewModel.getEmailChangeResult(flowType, code)
            .observe(viewLifecycleOwner) { result ->
                val response = result as ApiResponse<*>
                if (response.isSuccessful) {
                    onProfileLoaded()
                } else {
                    hideProgress(binding)
                    handleError(response)
                }
            }
    }

    private fun setupAccessibility() {

        // Overrides the node content description of the code input so screen readers read a
        // translated label. The link's description is its text followed by the translated word for
        // "button".
        setHeaderLogoDescription(binding.deRegistrationHeader.registrationHeaderLogo)
        ViewCompat.setAccessibilityDelegate(
            binding.twoFactorCodeOtpInput,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.contentDescription =
                        getTranslatedText2("axe_authentication_enter_code_text_field")
                }
            },
        )
        binding.otpNotReceived.contentDescription =
            getTranslatedText2("two_factor_auth_validate_otp_screen_link_action_button") +
                    " " + getTranslatedText2("axe_button")

        binding.apply {

            listOf(
                rootLayout,
                deRegistrationHeader.registrationHeaderLogo,
                safetyCodeTitle,
                safetyCodeDetails,
                twoFactorCodeOtpInput,
                otpNotReceived,
            ).focusViews()
        }

    }

    private fun openChangeEmail(flowType: ChangeEmailActivity.ChangeEmailFlowType, requestCode: Int) {
        ChangeEmailActivity.startForResult(
            flowType = flowType,
            activity = requireActivity(),
            isSocialUser = false,
            requestCode = requestCode,
        )
    }

    /**
     * Reopens the form so the user can retry, then hands the response to the base class's generic
     * API error handling.
     */
    private fun handleFailure(response: ApiResponse<*>) {
        showVerifyForm(binding)
        // getTitle3() is always empty in this fragment.
        handleApiError(getTitle3(), response)
    }

    private fun handleError(response: ApiResponse<*>) {

        val errorList = response.errorResponse?.errors

        // A null or empty error list falls back to a default-constructed Error. A non-null type
        // chooses the error dialog; otherwise handleFailure runs.
        val error = errorList?.firstOrNull() ?: ApiResponse.ErrorResponse.Error()
        error.type?.let { errorType -> showServerError(errorType, response) } ?: handleFailure(
            response
        )
    }

    /**
     * Hides back and sign-in controls and animates the header progress from the current percent to
     * the same percent.
     */
    private fun setupHeader() {
        binding.deRegistrationHeader.apply {

            headerBackButton.hide()
            signInTextView.hide()
            animateProgress(
                registrationLottieView,
                R.raw.header_registration_animation,
                registrationProgressBar,
                getProgressPercent(),
                getProgressPercent()
            )
        }
    }

    private fun showServerError(
        errorType: String,
        response: ApiResponse<*>,
    ) {

        // The dialog factory may return no builder for a type; then handleFailure runs instead.
        // The primary action reopens the form. The secondary action sends a new code through
        // showCodeSent.
        authViewModel.getOtpErrorDialogFactory().buildErrorDialog(errorType)?.let { builder ->
            builder.setPrimaryClickListener {

                authViewModel.trackTypeAgain()
                showVerifyForm(binding)
            }

            builder.setSecondaryClickListener {

                authViewModel.trackSendCode()
                this@TwoFactorAuthRegistrationFragment.showCodeSent()
            }

            // Falls back to the generic failure handling when there is no fragment manager
            activity?.supportFragmentManager?.let {

                val dialogTag = "Two FA OTP Failed"
                val fragment = it.findFragmentByTag(dialogTag)
                // A dialog already showing under this tag blocks a second one. The error is
                // tracked only when a dialog is actually shown.
                if (fragment == null) {
                    authViewModel.trackOtpError(errorType)
                    builder.build().show(it, dialogTag)
                }
            }
        } ?: handleFailure(
            response,
        )
    }

    /**
     * Any emission of this data triggers navigateBack; the emitted value is ignored.
     */
    private fun onProfileLoaded() {
        authViewModel.trackSignInStarted()
        getLiveData(
            false,
            false,
            false,
        ).observe(viewLifecycleOwner) { _ ->
            navigateBack()
        }
    }

    /**
     * Does nothing unless the host is AuthenticationActivity. When that activity came from the
     * profile after an email change, it only finishes. Otherwise it advances progress and
     * completes sign-in with the current profile and the next step the view model picks for it.
     */
    private fun navigateBack() {
        (activity as? AuthenticationActivity)?.let {
            if (it.isFromProfileAfterChangeEmail()) {
                finishActivity()
            } else {
                advanceProgress()
                val profile = sharedViewModel.getCurrentProfile()
                val nextStep = viewModel.getNextStep(sharedViewModel.getCurrentProfile()).step
                completeSignIn(profile, nextStep)
            }
        }
    }

    /**
     * Stores the user id as the email change code before ChangeEmailActivity starts for a result
     * with request code 961.
     */
    override fun onChangeEmailClicked() {
        authViewModel.trackWrongEmail()
        sharedViewModel.setEmailChangeCode(sharedViewModel.getUserId())
        openChangeEmail(ChangeEmailActivity.ChangeEmailFlowType.CHANGE_EMAIL_NEW_2FA_FLOW, 961)
    }

    /**
     * Resend sends a new code. Close clears the input and refocuses it after the short delay.
     * Dismiss only records tracking.
     */
    private fun showResendDialog() {
        val dialog = TwoFactorResendOtpFragment.newInstance()
        dialog.onResendClick = {
            authViewModel.trackSendCodeAgain()
            this.showCodeSent()
        }
        dialog.onDismissAction = { authViewModel.trackOtpResend() }
        dialog.onCloseAction = { this@TwoFactorAuthRegistrationFragment.clearCodeAfterDelay() }
        dialog.show(
            childFragmentManager,
            "two_factor_registration_resend_otp_fragment",
        )
    }

    /**
     * Hides the header and turns the status bar white while the code is sent, then runs the same
     * send path as a new view. showVerifyForm turns the header back on after a successful send.
     */
    private fun showCodeSent() {
        this.setHeaderState(false)
        this.resendCode(binding)
    }

}
