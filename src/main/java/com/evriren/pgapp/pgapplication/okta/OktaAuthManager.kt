/*
 * Wraps the Auth0 SDK for browser login and logout, password reset and storage of the resulting
 * tokens. The Auth0 account, authentication client and credentials manager are built lazily in a
 * chain on first use, so the client id and domain resources are read only then. requestCredentials
 * fetches stored tokens at most once until resetLoginRequested is called, and saveCredentials
 * persists new ones. Whether refreshCredentials drops stored tokens depends on the biometric
 * feature flag and on the encrypted credentials held by the biometric store.
 */
package com.evriren.pgapp.pgapplication.okta

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.biometric.BiometricCredentialStore
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class OktaAuthManager @Inject constructor(@ApplicationContext private val context: Context,private val registrationConfig: RegistrationConfigProvider,private val repository: PgRepository,private val biometricManager: BiometricCredentialStore) {
    /**
     * Guards requestCredentials against overlapping fetches; it stays true after the first call
     * until resetLoginRequested clears it, even after the callback has fired.
     */
    private var loginRequested = false
    var forceRefresh= false
    var pendingVerification= false
    companion object

    /**
     * Account used to access the Okta API
     */
    private val auth0Client: Auth0 by lazy {
        Auth0(context.getString(R.string.auth0_client_id), context.getString(R.string.auth0_domain))
    }

    /**
     * Client to call the Auth0 Authentication API
     */
    private val authenticationApi: AuthenticationAPIClient by lazy { AuthenticationAPIClient(auth0Client) }

    /**
     * Class that handles the storage and renewal of the users' credentials
     */
    private val credentialsManager: CredentialsManager by lazy { CredentialsManager(authenticationApi, SharedPreferencesStorage(context)) }

    /**
     * Refreshes the user credentials
     */
    fun refreshCredentials(forcedRefresh: Boolean = true) {
        // Example: with forcedRefresh false, the biometric feature enabled and an empty encrypted
        // credential string, requiresReauthentication is true and the stored tokens are cleared;
        // with the feature on and credentials present, nothing is cleared.
        if (forcedRefresh || requiresReauthentication()) {
            credentialsManager.clearCredentials()
        }
    }

    /**
     * Clears the stored credentials
     */
    fun clearCredentials() {
        // Only the biometric store's credentials are cleared here; tokens held by
        // credentialsManager stay until refreshCredentials clears them.
        biometricManager.clearCredentials()
    }

    /**
     * Resets the login flag
     */
    fun resetLoginRequested() {
        loginRequested = false
    }

    /**
     * Starts the Okta authentication
     */
    fun requestCredentials(callback: Callback<Credentials, CredentialsManagerException>) {
        // When a request is already flagged, the call returns without invoking the callback, so
        // callers must reset the flag before retrying.
        if (!loginRequested) {
            loginRequested = true
            credentialsManager.getCredentials(callback)
        }
    }

    /**
     * Starts the Okta web authentication process
     */
    fun startWebAuthLogin(context: BaseActivity, screenToOpen: String, offlineAccess: Boolean, callback: Callback<Credentials, AuthenticationException>) {
        val parameters: MutableMap<String, String> = mutableMapOf()
        parameters["screen_hint"] = screenToOpen
        // prompt=login asks the authorization server to show the login page even when a browser
        // session already exists.
        parameters["prompt"] = "login"

        WebAuthProvider.login(auth0Client)
                .withConnection("CGW")
                .withScheme(context.getString(R.string.auth0_scheme))
                .apply {
                    // Both scopes include offline_access; offlineAccess only adds restrict:device.
                    if (offlineAccess) {
                        withScope("openid profile offline_access restrict:device")
                    } else {
                        withScope("openid profile offline_access")
                    }
                }
                .withParameters(parameters)
                .start(context, callback)
    }

    /**
     * Saves the OAuth2 credentials
     */
    fun saveCredentials(credentials: Credentials) {
        credentialsManager.saveCredentials(credentials)
    }

    /**
     * Needs re-authentication when the biometric is not enabled or when no credentials are available
     */
    private fun requiresReauthentication(): Boolean {
        // True when the biometric feature is off or no encrypted credentials are stored; either
        // case lets refreshCredentials(false) clear the tokens.
        return !isFeatureEnabled2() || !hasStoredCredentials()
    }

    private fun hasStoredCredentials(): Boolean {
        return !StringUtils.isNullOrEmpty(biometricManager.getEncryptedCredentials2())
    }

    private fun isFeatureEnabled2(): Boolean {
        return registrationConfig.getBiometric().isFeatureEnabled
    }

    fun getAccountLimitDeviceData(formParams: Map<String, String>) = repository.getAccountLimitDeviceData(formParams)

    fun isOktaLogoutEnabled(): Boolean = registrationConfig.getOktaAuthentication().isOktaLogoutEnabled

    fun isAccountLimitEnabled(): Boolean = registrationConfig.getOktaAuthentication().isAccountLimitEnabled

    fun logout(context: BaseActivity, callback: Callback<Void?, AuthenticationException>) {
        WebAuthProvider.logout(auth0Client).withScheme(context.getString(R.string.auth0_scheme)).start(context, callback)
    }

    fun canHideProgressBar() = registrationConfig.getOktaAuthentication().canHideProgressBar

    fun resetPassword(email: String, callback: Callback<Void?, AuthenticationException>) {
        // The connection name is fixed, so the reset only targets accounts in that database
        // connection.
        authenticationApi.resetPassword(email, "Username-Password-Authentication").start(callback)
    }
    fun isDeviceSupported(): Boolean = true

    /**
     * A session is active while the credentials manager holds valid Okta credentials.
     */
    fun isSessionActive(): Boolean = credentialsManager.hasValidCredentials()
}
