package com.evriren.pgapp.pgapplication.ui.splashpreselector

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.evriren.pgapp.api.models.registration.RegistrationVarBSteps
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity
import com.evriren.pgapp.pgapplication.ui.common.OnboardingBaseActivity
import com.evriren.pgapp.pgapplication.ui.uiutilities.AuthFlow
import com.pg.clubpampers.android.pl.R

abstract class SplashPreselectorActivity : OnboardingBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The pending flag is cleared only when the biometric screen is actually launched;
        // otherwise it stays set for a later start.
        if (oktaManager.getPendingVerification()) {
            if (oktaManager.isDeviceSupported() && userViewModel.isBiometricPromptRequired()) {
                oktaManager.setPendingVerification(false)
                userViewModel.setAuthFlow(AuthFlow.SIGN_IN_FLOW)
                AuthenticationActivity.launchRegistrationStep(RegistrationVarBSteps.BIOMETRICS_SCREEN, this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // forceRefresh is reset before the checks, so the login check runs once per time the flag
        // is set, not on every resume.
        if (oktaManager?.forceRefresh == true && oktaManager.isDeviceSupported()) {
            oktaManager.forceRefresh = false
            checkAccountLimitForScreen("login")
            userViewModel.onScreenEntered("login")
        }
    }

    protected open fun observeNavigation() {
        appViewModel.navigationTargets().observe(this, Observer {
            // isAssignableFrom also matches subclasses of AuthenticationActivity, and all of them
            // are routed through sign-up rather than started directly.
            if (it.isAssignableFrom(AuthenticationActivity::class.java)) {
                proceedToSignUp()
            } else {
                startActivityAndFinish(it)
            }
        })
    }

    protected open fun proceedToSignUp() {
        // Supported devices stay on this screen and run the check. Other devices go to join-us and
        // this activity finishes.
        if (oktaManager.isDeviceSupported()) {
            checkAccountLimitForScreen("signup")
            userViewModel.onScreenEntered("signup")
        } else {
            AuthenticationActivity.launchJoinUs(this)
            finishWithTransition()
        }
    }

    protected open fun proceedToLogin() {
        if (oktaManager.isDeviceSupported()) {
            if (userViewModel.isBiometricPromptRequired()) {
                userViewModel.setAuthFlow(AuthFlow.SIGN_IN_FLOW)
                AuthenticationActivity.launchRegistrationStep(RegistrationVarBSteps.BIOMETRICS_SCREEN, this)
            } else {
                checkAccountLimitForScreen("login")
            }
        } else {
            AuthenticationActivity.launchSignIn(this)
            finishWithTransition()
        }
    }

    protected open fun finishWithTransition() {
        overridePendingTransition(R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out)
        finish()
    }

    private fun startActivityAndFinish(klass: Class<*>) {
        startActivity(Intent(this, klass))
        finishWithTransition()
    }
}
