package com.evriren.pgapp.pgapplication.ui.splashpreselector

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.RegistrationOnboardingPreselectorBinding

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
        // This screen writes false to the flags the dynamic preselector sets to true, here and in
        // the click and resume handlers.
        appViewModel.isPreselectorVisible = false
    }

    private fun onSkipButtonClicked(view: View) {
        appViewModel.isSkipClicked = false
        proceedToLogin()
    }

    private fun onContinueButtonClicked(view: View) {
        appViewModel.isContinueClicked = false
        if (appViewModel.isSignInPreferred) {
            observeNavigation()
        } else {
            proceedToSignUp()
        }
    }

    override fun onResume() {
        super.onResume()
        appViewModel.isPreselectorResumed = false
    }
}
