package com.evriren.pgapp.pgapplication.ui.valueadvertising

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity
import com.evriren.pgapp.pgapplication.ui.common.OnboardingBaseActivity
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

/**
 * Base activity for the value advertising screens.
 */
abstract class ValueAdvertisingBaseActivity() : OnboardingBaseActivity() {

    /**
     * This must be injected before the ViewModel is created in onCreate. Reading the lateinit
     * field before then throws.
     */
    @Inject
    lateinit var valueAdvertisingViewModelFactory: ValueAdvertisingViewModel.ValueAdvertisingViewModelFactory
    protected lateinit var valueAdvertisingViewModel: ValueAdvertisingViewModel

    /**
     * Registering in a field initializer meets the rule that launchers are registered before the
     * activity is started.
     */
    protected val activityResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(StartActivityForResult()) { activityResult ->
                handleAuthenticationResult(this, activityResult)
            }

    /**
     * Only result code 1 with a non-null bundleId extra goes on. Any other result does nothing.
     */
    private fun handleAuthenticationResult(activity: ValueAdvertisingBaseActivity, activityResult: ActivityResult) {
        // if a user navigate to either login or sign up
        // continue only when the returned result carries a bundle id
        if (activityResult.resultCode == 1) {
            val data = activityResult.data
            if (data != null && data.getStringExtra("bundleId") != null) {
                activity.navigateAfterResult()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create the viewmodel
        valueAdvertisingViewModel = ViewModelProvider(this, valueAdvertisingViewModelFactory).get(ValueAdvertisingViewModel::class.java)
    }

    override fun onDestroy() {
        // Let the window draw the system bar backgrounds before the activity is destroyed
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        super.onDestroy()
    }

    /**
     * Finish the activity with a slide transition.
     */
    protected open fun closeWithTransition() {
        // Animate the exit
        overridePendingTransition(R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out)

        finish()
    }

    /**
     * When the account limit must be checked, the check handles the "signup" screen and this
     * activity is not finished here.
     */
    protected open fun navigateAfterResult() {
        if (oktaManager.isDeviceSupported()) {
            checkAccountLimitForScreen("signup")

        } else {

            // Open the authentication screen
            AuthenticationActivity.launchJoinUs(this)

            // Animate the exit
            overridePendingTransition(R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out)

            finish()
        }
    }

    /**
     * Same as navigateAfterResult, but for the "login" screen and the sign-in launch.
     */
    protected open fun navigateToLogin() {
        if (oktaManager.isDeviceSupported()) {
            checkAccountLimitForScreen("login")

        } else {

            // Open the authentication screen
            AuthenticationActivity.launchSignIn(this)

            closeWithTransition()
        }
    }
}
