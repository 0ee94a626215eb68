/*
 * Drives the save-and-advance logic shared by the registration steps. Subclasses supply the
 * layout, the profile to save, an optional progress bar and a hook that runs after saving.
 * updateProfileAndProceedFlow saves the profile through sharedViewModel. On success,
 * onRegistrationSucceeded runs the hook, advances the stored progress, and either opens the next
 * step or finishes registration once the helper reports COMPLETED. Finishing may go through a
 * survey screen whose result comes back through the launcher. Progress is kept in preferences as a
 * percentage that grows by 100 divided by the configured number of onboarding steps.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.models.registration.RegistrationVarBSteps
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity
import com.evriren.pgapp.pgapplication.ui.authentication.BaseAuthenticationFragment
import com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegmantaSurveyActivity
import com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegmentaDestination
import com.evriren.pgapp.pgapplication.utilities.ConfigUtils

import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show

abstract class BaseRegistrationFragment : BaseAuthenticationFragment() {

    abstract fun getLayoutResId(): Int
    abstract fun getProfile(): Profile?
    abstract fun getProgressBar(): ProgressBar?
    abstract fun onProfileSaved()

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * the Activity Result API requires; results are handled in onActivityResult.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onActivityResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back listener gets a lambda that always returns true through isEnabled.
        setBackListener { isEnabled() }
        // The progress bar is shown only on tablets and hidden on every other device.
        getProgressBar()?.apply { if (ConfigUtils.isTablet()) show() else hide() }
    }

    protected fun updateProfileAndProceedFlow(isComingFromSurvey: Boolean = false) {
        requestSso()
        // requestSso runs either way, but when the subclass returns no profile nothing is saved or
        // observed, so the flow does not advance.
        getProfile()?.let {
            sharedViewModel.saveProfile(it, true).observe(
                viewLifecycleOwner,
                Observer<Any?> { result ->
                    val response = result as ApiResponse<*>?
                    closeHostScreen()
                    // The host screen is closed before either branch; a null response counts as a
                    // failure and goes to handleApiError with the screen title.
                    if (response?.isSuccessful == true) {
                        onRegistrationSucceeded()
                    } else {
                        handleApiError(getTitle3(), response)
                    }
                }
            )
        }
    }

    protected fun onRegistrationSucceeded() {
        onProfileSaved()
        advanceProgress()
        // The next step is chosen from the current profile and from whether it has dependents, so
        // it reflects data read after the subclass hook and progress update.
        val hasDependents = sharedViewModel.hasDependents(sharedViewModel.getCurrentProfile())
        val steps = registrationVarBHelper.resolveStep(hasDependents, sharedViewModel.getCurrentProfile())

        if (steps == RegistrationVarBSteps.COMPLETED) {
            authViewModel.completeRegistration()

            // When phone info is required, routing continues only through the survey result in
            // onActivityResult; otherwise routeAfterLogin is called at once with an empty string.
            if (viewModel.isPhoneInfoRequired()) {
                SegmantaSurveyActivity.launch(
                    context = requireContext(),
                    surveyUrl = viewModel.getSegmentLink(),
                    segmentaSurveyRoute = SegmentaDestination.HOME,
                    activityResultLauncher = activityResultLauncher
                )
            } else {
                routeAfterLogin("")
            }
        } else {
            openRegistrationStep(steps)
        }
    }

    protected fun setHeaderLogoDescription(logo: View) {
        logo.contentDescription = getTranslatedText2("axe_reg_pampers_club_logo")
    }

    private fun isEnabled(): Boolean = true

    private fun onActivityResult(activityResult: ActivityResult) {
        // Only result code 1 with a non-null bundleId extra is acted on; the deep link is set only
        // when the host is an AuthenticationActivity, but showAuthCompleted runs in both cases.
        if (activityResult.resultCode == 1) {
            activityResult.data?.getStringExtra("bundleId")?.let {
                (activity as? AuthenticationActivity)?.setDeepLink(it)
                showAuthCompleted()
            }
        }
    }

    fun advanceProgress() {
        val progress = getProgressValue()
        // Example with 4 configured steps: the increment is 25, so a stored 0 becomes 25 in
        // getProgressValue and then 50 here; the sum is capped at 100.
        preferences.setRegistrationProgress((progress + getStepIncrement()).coerceAtMost(100f))
    }

    private fun getProgressValue(): Float {
        // A stored 0 is treated as unset and replaced by one increment, so reading the value can
        // also write to preferences.
        if (preferences.getRegistrationProgress() == 0f) {
            preferences.setRegistrationProgress(getStepIncrement())
        }
        return preferences.getRegistrationProgress()
    }

    fun getStepIncrement(): Float {
        // With 5 configured steps, each step adds 20 percent.
        return 100f / registrationVarBHelper.onboardingStepsConfigProvider.getOnboardingConfig().registrationOnboardingSteps
    }

    fun getProgressPercent(): Int {
        // Truncates the float, so a stored 33.3 is reported as 33.
        return getProgressValue().toInt()
    }
}
