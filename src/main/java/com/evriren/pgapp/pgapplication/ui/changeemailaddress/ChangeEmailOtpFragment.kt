/*
 * Collects the email-change verification code, submits it, and runs a resend countdown. On view
 * creation it either requests a code through observeVerifyCode or, when a change is pending or a
 * resend was already made, calls sendNull on emailChangeResult, whose observer calls
 * observeResendCode. A completed code goes to submitTwoFactorCode, which two guards protect:
 * lastCode and the verifying flag. On success the code is stored as the token and the next screen
 * opens. A CountDownTimer shows the seconds left and does one quiet refetch at 10 seconds.
 * resetInput clears the field, drops lastCode a second later and releases the lock.
 */
package com.evriren.pgapp.pgapplication.ui.changeemailaddress

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.FragmentUpdateEmailOtpBinding

import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.replacePlaceholder
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ChangeEmailOtpFragment : HeaderBackFragment(R.layout.fragment_update_email_otp) {
    companion object Factory {
        fun create() = ChangeEmailOtpFragment()
    }

    /**
     * The last submitted code. A new entry equal to it, ignoring case, is skipped;
     * scheduleCodeReset sets it back to "" so the same code can be retried.
     */
    private var lastCode = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * The listener and its view are kept together so onDestroyView removes the listener from the
     * same tree it was added to; both stay null when setupKeyboardSpacer skips this API level.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var keyboardRootView: View? = null
    /**
     * Only onTick sets this, and nothing here clears it, so the automatic resend fires at most
     * once per instance; afterwards onViewCreated takes the sendNull path.
     */
    private var resendRequested = false
    /**
     * Only resetInput clears this lock; submitTwoFactorCode sets it and never releases it itself.
     */
    private var verifying = AtomicBoolean(false)
    private val binding by viewBinding(FragmentUpdateEmailOtpBinding::bind)

    override fun getTitle3(): String = sharedViewModel.getEmailChangeKey(this)

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        // The timer is cancelled here as well as in onDestroy because onFinish and onTick touch
        // the binding, which is gone after the view is destroyed.
        countDownTimer?.cancel()
        keyboardLayoutListener?.let { keyboardRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        keyboardRootView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeVerifyCode runs only when no change is pending and no resend was made; otherwise
        // sendNull lets the emailChangeResult observer start a resend.
        if (sharedViewModel.isEmailChangePending().not() && !resendRequested)
            observeVerifyCode()
        else sharedViewModel.emailChangeResult.sendNull()

        binding.run {
            otpInput.onCodeEntered = { submitTwoFactorCode() }
            if (sharedViewModel.isEmailChangePending()) {
                ctaCodeNotReceived.show()
                verificationCodeDescription.text =
                    sharedViewModel.replaceEmailPlaceholder(getTranslatedText2("update_email_address_description_email_verification"))
            }

            RxView.clicks(ctaCodeNotReceived)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    sharedViewModel.applyEmailChange("update_email_address_did_not_receive_code", this@ChangeEmailOtpFragment)
                    // Through the observer below, this leads to observeResendCode with isResend =
                    // true: the input is reset, the keyboard is hidden and the countdown may start
                    // again.
                    sharedViewModel.emailChangeResult.sendNull()
                }
        }

        // Every emission, null included, triggers a resend fetch.
        sharedViewModel.emailChangeResult.observe(viewLifecycleOwner) {
            observeResendCode()
        }

        // Any change in emailChangeState clears the input and unlocks submission.
        sharedViewModel.emailChangeState.observe(viewLifecycleOwner) {
            resetInput()
        }

        setupKeyboardSpacer()
    }

    private fun setupKeyboardSpacer() {
        // This runs only on API levels above UPSIDE_DOWN_CAKE; below that the spacer keeps its
        // layout defaults.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            binding.keyboardSpacer.visibility = View.VISIBLE // Ensure it's visible
            val rootView = requireActivity().window.decorView.findViewById<View>(android.R.id.content)!!
            val keyboardSpacer = binding.keyboardSpacer

            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r) // Get window visible frame
                val screenHeight = rootView.rootView.height
                // For example, with a screen height of 2400 and a visible bottom of 1500,
                // keypadHeight is 900, which is above 600 (25%), so the spacer becomes 900. With a
                // visible bottom of 2300, 100 is below 600, so the spacer becomes 0.
                val keypadHeight = screenHeight - r.bottom
                val oldHeight = keyboardSpacer.layoutParams.height
                if (keypadHeight > screenHeight * 0.25) { // Keyboard is visible
                    keyboardSpacer.layoutParams.height = keypadHeight // Set spacer height to keyboard height
                } else {
                    keyboardSpacer.layoutParams.height = 0 // Reset spacer height when keyboard is hidden
                }
                // Only a changed height asks for another pass; each pass would otherwise ask for the next.
                if (keyboardSpacer.layoutParams.height != oldHeight) keyboardSpacer.requestLayout() // Trigger a layout update
            }
            rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            keyboardRootView = rootView
            keyboardLayoutListener = listener
        }
    }

    /**
     * This is the first fetch, through fetchEmailStateLive. Success calls handleTimerState(true),
     * which starts the countdown unless a change is pending.
     */
    private fun observeVerifyCode() {
        resetInput()
        requestSso()
        sharedViewModel.logFetchError(getTitle3())
        hideKeyboard()
        sharedViewModel.fetchEmailStateLive().observe(viewLifecycleOwner) {
            val response = it as ApiResponse<*>
            closeHostScreen()
            if (response.isSuccessful())
                handleTimerState()
            else handleApiError(getTitle3(), response)
        }
    }

    /**
     * onTick passes false, so the code being typed and the keyboard are left alone, and
     * handleTimerState(false) only refocuses the input without restarting the timer.
     */
    private fun observeResendCode(isResend: Boolean = true) {
        if (isResend) {
            resetInput()
            requestSso()
            hideKeyboard()
        }

        sharedViewModel.logFetchError(getTitle3())
        sharedViewModel.fetchEmailState().observe(viewLifecycleOwner) {
            val response = it as ApiResponse<*>
            closeHostScreen()
            if (response.isSuccessful())
                handleTimerState(isResend)
            else handleApiError(getTitle3(), response)
        }
    }

    @Synchronized
    private fun submitTwoFactorCode() {
        hideKeyboard()
        val twoFactorCode = binding.otpInput.twoFactorCode
        if (lastCode.equals(twoFactorCode, true)) return
        if (verifying.get()) return

        // The lock is set before any request goes out, so a second onCodeEntered during the call
        // returns early.
        verifying.set(true)
        lastCode = twoFactorCode
        requestSso()
        sharedViewModel.logFetchError(getTitle3())
        // The email state is cleared before the change request is sent.
        sharedViewModel.clearEmailState()

        sharedViewModel.fetchEmailChange(lastCode).observe(viewLifecycleOwner) {
            val response = it as ApiResponse<*>
            closeHostScreen()
            if (response.isSuccessful()) {
                sharedViewModel.resetEmailChangeState()
                // lastCode is read when the response arrives, not when the request was sent.
                sharedViewModel.setEmailChangeToken(lastCode)
                pushFragment(OtpNavigationTarget.create())
            } else handleApiError(getTitle3(), response)
        }
    }

    /**
     * The order is to empty the field, schedule lastCode to clear after 1 s, then unlock; the
     * delay stops a code re-entered within that second from being submitted again.
     */
    private fun resetInput() {
        binding.otpInput.clearCode()
        scheduleCodeReset()
        releaseVerifyLock()
    }

    private fun startCountdown() {
        binding.run {
            timerDescriptionTextView.show()
            timerTextView.show()
            ctaCodeNotReceived.hide()
        }

        // The expiry is in seconds. For example, 60 becomes a 60000 ms timer with 1000 ms ticks,
        // and the text first shows "60".
        val expiry = sharedViewModel.getAuthTokenExpiry()
        showTimerText(expiry.toString())
        countDownTimer = object : CountDownTimer((expiry!! * 1000).toLong(), 1000L) {
            override fun onFinish() {
                binding.run {
                    timerDescriptionTextView.hide()
                    timerTextView.hide()
                    ctaCodeNotReceived.show()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down: 59999 ms shows 59.
                val expiryValue = (millisUntilFinished / 1000).toInt()
                showTimerText(expiryValue.toString())
                if (expiryValue <= 10 && !resendRequested) {
                    resendRequested = true
                    observeResendCode(false)
                }
            }
        }.start()
    }

    /**
     * The countdown starts only for a non-pending change when isResend is true; focus returns to
     * the input either way.
     */
    private fun handleTimerState(isResend: Boolean = true) {
        if (isResend && sharedViewModel.isEmailChangePending().not())
            startCountdown()
        binding.otpInput.requestFocusInput()
    }

    private fun scheduleCodeReset() {
        // The reset is posted to the main looper, not to the view's lifecycle, so it also runs
        // after the view is destroyed.
        Handler(Looper.getMainLooper()).postDelayed({ lastCode = "" }, 1000L)
    }

    private fun releaseVerifyLock() = verifying.set(false)

    private fun showTimerText(expiry: String) {
        // The [SEC] placeholder in the translated text is replaced with the seconds string.
        binding.timerTextView.text =
            getTranslatedText2("update_email_address_verification_wait_seconds").replacePlaceholder("[SEC]", expiry)
    }
}
