/*
 * Base for onboarding screens that run Okta web login and then route the user onward.
 * checkAccountLimitForScreen may first query the per-device account limit, then starts web auth.
 * On success the credentials are saved and exchanged through AccountViewModel, after which an
 * unfinished registration step, the referral welcome or home is opened. API errors either show the
 * account-limit dialog, whose button restarts the same check, or go to shared failure handling.
 * The view models are created in onCreate, so subclasses must call super.onCreate before using
 * them.
 */
package com.evriren.pgapp.pgapplication.ui.common

import android.os.Bundle

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.evriren.pgapp.api.models.registration.RegistrationVarBSteps
import com.evriren.pgapp.api.responses.AccountLimitResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.authentication.AuthNavigationResult
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationInfoDialogFragment
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.createViewModel
import com.evriren.pgapp.pgapplication.viewmodels.SplashViewModel
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel
import com.pg.clubpampers.android.pl.R

import javax.inject.Inject

abstract class OnboardingBaseActivity : BaseActivity() {

    @Inject
    lateinit var userViewModelFactory: AccountViewModel.Factory

    lateinit var userViewModel: AccountViewModel

    @Inject
    lateinit var appViewModelFactory: SplashViewModel.Factory

    lateinit var appViewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.transparent)
        enableFullscreen()
        // The injected factories must be set by this point, since reading an unset lateinit
        // property throws.
        userViewModel = createViewModel(AccountViewModel::class.java, userViewModelFactory)
        appViewModel = createViewModel(SplashViewModel::class.java, appViewModelFactory)
    }

    private fun handleApiError(apiResponse: ApiResponse<*>?) {
        if (apiResponse != null) {
            // Only the first reported error is inspected; when there is no error list, a default
            // Error is used so the when below still runs.
            val error = apiResponse.errorResponse?.errors?.firstOrNull()
                ?: ApiResponse.ErrorResponse.Error()
            when {
                error.type == "user_accounts_exceeded_limit" -> {
                    // For the device account limit, the error is first reported through showError,
                    // then a blocking dialog offers a retry.
                    showError(
                        getScreenName(),
                        error.type,
                        apiResponse.errorResponseString,
                        apiResponse.endpoint,
                        apiResponse.apiStatusCode
                    )
                    showMultipleAccountsDialog()
                }
                else -> handleFailureResponse(getScreenName(), apiResponse)
            }
        } else {
            // A null response, for example when authStep.data is not an ApiResponse, still reaches
            // the generic failure handler.
            handleFailureResponse(getScreenName(), null)
        }
    }

    private fun initiateOktaAuthentication(source: String, isSilentLogin: Boolean = false) {
        oktaManager.startWebAuthLogin(this, source, isSilentLogin, object : Callback<Credentials, AuthenticationException> {
            override fun onSuccess(credentials: Credentials) {
                // Credentials are saved before the backend exchange, so they are kept even if that
                // exchange later fails.
                oktaManager.saveCredentials(credentials)
                processOktaCredentials(credentials)
            }

            override fun onFailure(exception: AuthenticationException) {
                // Failure codes containing "canceled" are treated as cancellation and ignored;
                // every other failure is reported and shown in a dialog.
                if (!exception.getCode().contains("canceled")) {
                    Logger.logAndReport(
                        "OKTA",
                        "OKTA Authentication Failed with exception \n" +
                            "exception code: ${exception.getCode()}\n" +
                            "exception message: ${exception.getDescription()}"
                    )
                    showCommonErrorDialog(getScreenName(), exception.getDescription())
                }
            }
        })
    }

    open fun getScreenName(): String = "onboarding_preselector"

    open fun openHome() {
        HomeActivity.start(this)
        finish()
    }

    private fun checkRegistrationSteps() {
        val registrationVarBSteps = appViewModel.getRegistrationSteps()

        // Any step other than COMPLETED reopens registration at that step and closes this screen.
        if (RegistrationVarBSteps.COMPLETED != registrationVarBSteps) {
            AuthenticationActivity.launchRegistrationStep(registrationVarBSteps, this)
            finish()
        } else {
            routeAfterAuthentication()
        }
    }

    protected fun routeAfterAuthentication() {
        // With the redeem feature off, referral status is never checked and home opens directly.
        if (featureConfigManager.isRedeemFeatureOn()) openAuthenticationOrHome()
        else openHome()
    }

    protected fun openAuthenticationOrHome() {
        if (featureConfigManager.isReferred()) {
            AuthenticationActivity.launchReferralWelcome(this)
            finish()
        } else {
            openHome()
        }
    }

    private fun processOktaCredentials(credentials: Credentials) {
        showLoading()
        userViewModel.authenticateWithOkta(
            credentials.idToken,
            credentials.accessToken,
            false
        )
            .observe(this) { authStep ->
                hideLoadingOverlay()
                // The loading overlay is hidden for every emitted step, balancing the showLoading
                // call above.
                when (authStep.step) {
                    AuthNavigationResult.AuthStep.SUCCESS -> checkRegistrationSteps()
                    else -> handleApiError(authStep.data as? ApiResponse<*>)
                }
            }
    }

    private fun showMultipleAccountsDialog() {
        GenericDialogFragment.Builder()
            .setTitle(translate("user_accounts_limit_exceeded_popup_title"))
            .setDescription(translate("user_accounts_exceeded_limit"))
            .setPrimaryButtonTitle(translate("user_accounts_limit_exceeded_popup_primary_button"))
            .setPrimaryClickListener { checkAccountLimitForScreen("login") }
            .setIconResource(R.drawable.ic_exclamation)
            .setCancelable(false)
            .buildAs(AuthenticationInfoDialogFragment::class.java)
            .show(supportFragmentManager, MULTIPLE_ACCOUNTS_ALERT_DIALOG)
    }

    protected open fun checkAccountLimitForScreen(screen: String) {
        if (oktaManager.isAccountLimitEnabled()) {
            val deviceInfo = appHelper.getDeviceParams()

            showLoading()
            featureConfigManager.logFetchError(getScreenName())
            // Device params must be non-null here, because the !! assertion throws otherwise.
            oktaManager.getAccountLimitDeviceData(deviceInfo!! as Map<String, String>).observe(this) { response ->
                response as ApiResponse<*>
                hideLoadingOverlay()
                if (response.status == ApiResponse.Status.ERROR) {
                    Logger.error("OKTA", "Error in fetching account limit per device: ${response.errorResponseString}")
                    handleFailureResponse(getScreenName(), response)
                } else {
                    val accountLimitResponse = response.data as AccountLimitResponse?
                    val isAccountLimitExceed = accountLimitResponse?.limitExceeded ?: true
                    initiateOktaAuthentication(screen, isAccountLimitExceed)
                }
            }
        } else {
            // With the account-limit feature off, login starts with isSilentLogin left at its
            // default of false.
            initiateOktaAuthentication(screen)
        }
    }

    companion object {
        private const val MULTIPLE_ACCOUNTS_ALERT_DIALOG = "multiple_accounts_alert_dialog"
    }
}
