/*
 * Holds the plain preselector screen and the abstract base that both preselector screens extend.
 * The base onCreate runs before a subclass sets its content view. It can jump straight to the
 * biometrics registration step when oktaManager has a pending verification, the device is
 * supported and biometrics are enabled. The base onResume runs the login account-limit check once
 * for each forceRefresh. Subclasses supply only layout, tracking and button wiring, and then call
 * observeNavigation, proceedToSignUp or proceedToLogin, which choose between the device-supported
 * flows and the launchJoinUs or launchSignIn screens.
 */
package com.evriren.pgapp.pgapplication.ui.splashpreselector

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.evriren.pgapp.api.models.registration.RegistrationVarBSteps
import com.evriren.pgapp.pgapplication.databinding.RegistrationOnboardingPreselectorBinding
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity
import com.evriren.pgapp.pgapplication.ui.common.OnboardingBaseActivity
import com.evriren.pgapp.pgapplication.ui.uiutilities.AuthFlow
import com.pg.clubpampers.android.pl.R

class SplashPreSelectorActivity : SplashPreselectorActivity() {
    private val binding: RegistrationOnboardingPreselectorBinding by lazy(LazyThreadSafetyMode.NONE) {
        RegistrationOnboardingPreselectorBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.iAmAMemberButton.setOnClickListener { onSkipButtonClicked(it) }
        binding.illJoinButton.setOnClickListener { onContinueButtonClicked(it) }
        // This screen reports false where the dynamic preselector reports true (not animated), here
        // and in the click and resume handlers.
        appViewModel.trackPreselectorScreenView(false)
    }

    private fun onSkipButtonClicked(view: View) {
        appViewModel.trackAlreadyMemberClick(false)
        proceedToLogin()
    }

    private fun onContinueButtonClicked(view: View) {
        appViewModel.trackJoinNowClick(false)
        if (appViewModel.isSplashEnabled()) {
            observeNavigation()
        } else {
            proceedToSignUp()
        }
    }

    override fun onResume() {
        super.onResume()
        appViewModel.trackOnboardingCardView(false)
    }
}

abstract class SplashPreselectorActivity : OnboardingBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // pendingVerification is only cleared when the biometric step is actually launched;
        // otherwise it stays set.
        if (oktaManager.pendingVerification) {
            if (oktaManager.isDeviceSupported() && userViewModel.isBiometricEnabled()) {
                oktaManager.pendingVerification = false
                userViewModel.setRegistrationFlow(AuthFlow.SIGN_IN_FLOW)
                AuthenticationActivity.launchRegistrationStep(RegistrationVarBSteps.BIOMETRICS_SCREEN, this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // forceRefresh is reset first, so the check and tier tracking run once per request rather
        // than on every resume.
        if (oktaManager.forceRefresh && oktaManager.isDeviceSupported()) {

            oktaManager.forceRefresh = false
            checkAccountLimitForScreen("login")
            userViewModel.trackTierScreen("login")
        }
    }

    /**
     * Each value emitted by the LiveData is cast to a Class, and a non-Class value throws. A
     * target that is AuthenticationActivity or one of its supertypes (isAssignableFrom is true)
     * goes through proceedToSignUp. Any other target is started and this activity is finished.
     */
    protected open fun observeNavigation() {
        appViewModel.loadValueAdvertisingState().observe(this, Observer {
            val target = it as Class<*>
            if (target.isAssignableFrom(AuthenticationActivity::class.java)) {
                proceedToSignUp()
            } else {
                startActivityAndFinish(target)
            }
        })
    }

    /**
     * On supported devices, the sign-up account-limit check runs and this activity stays open.
     * Otherwise the join screen is launched and this activity finishes.
     */
    protected open fun proceedToSignUp() {
        if (oktaManager.isDeviceSupported()) {
            checkAccountLimitForScreen("signup")
            userViewModel.trackTierScreen("signup")
        } else {
            AuthenticationActivity.launchJoinUs(this)
            finishWithTransition()
        }
    }

    /**
     * Of the three outcomes (biometric step, login account-limit check, sign-in screen), only the
     * sign-in screen finishes this activity here.
     */
    protected open fun proceedToLogin() {
        if (oktaManager.isDeviceSupported()) {
            if (userViewModel.isBiometricEnabled()) {
                userViewModel.setRegistrationFlow(AuthFlow.SIGN_IN_FLOW)
                AuthenticationActivity.launchRegistrationStep(RegistrationVarBSteps.BIOMETRICS_SCREEN, this)
            } else {
                checkAccountLimitForScreen("login")
            }
        } else {
            AuthenticationActivity.launchSignIn(this)
            finishWithTransition()
        }
    }

    /**
     * Callers start the next activity before calling this, so the slide animations apply to that
     * switch.
     */
    protected open fun finishWithTransition() {
        overridePendingTransition(R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out)
        finish()
    }

    private fun startActivityAndFinish(klass: Class<*>) {
        startActivity(Intent(this, klass))
        finishWithTransition()
    }
}
