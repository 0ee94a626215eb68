/*
 * Checks that LoginRequester, built over the ApiTestGraph's repository and environment, accepts a
 * member's correct password and rejects a wrong one. setUp resets the Backend, gives the device an
 * ANDROID_ID, and builds the DeviceInfoProvider and SplashState that the requester reads. It then
 * signs a member up through the same repository, so there is an account to sign in to. Each test
 * calls login and waits with ApiTestGraph.awaitValue for the PasswordValidationResult it emits.
 */
package com.evriren.pgapp.pgapplication.passwordvalidator

import android.app.Application
import android.provider.Settings
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.api.responses.SignUpResponse
import com.evriren.pgapp.locale.AppLocaleResolver
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.utilities.DeviceIdProvider
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

/**
 * The password check the app runs by signing in: LoginRequester against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRequesterTest {
    private lateinit var graph: ApiTestGraph
    private lateinit var requester: LoginRequester

    @Before
    fun setUp() {
        // The Backend is reset before the graph is built, so each test's sign-up starts from the
        // same backend state.
        Backend.startDefault().reset()
        graph = ApiTestGraph()
        // A device has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(graph.context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // One SplashState object goes to both DeviceInfoProvider and LoginRequester, so both read
        // the same source value.
        val splashState = SplashState().apply { source = "ad-id-1" }
        val deviceInfo = DeviceInfoProvider(
            AppLocaleResolver(graph.preferences, graph.localeResolver, graph.translationLocale),
            DeviceIdProvider(graph.context), TranslationStore(graph.context), splashState)
        requester = LoginRequester(graph.repository, graph.environment, deviceInfo, splashState)
        // This email and password are the ones the tests sign in with. A mismatch here would turn
        // the success test into a rejection.
        val form = mapOf("locale" to "pl-PL", "email" to "anna@example.com", "password" to "secret-pass1",
            "first_name" to "Anna", "last_name" to "Nowak", "dependent_birthday" to "2024-03-01", "device_id" to "d-1")
        val signUp = ApiTestGraph.await<SignUpResponse>(graph.repository.signUp(form))
        assertTrue(signUp.isSuccessful)
        // The repository is reset once sign-up has succeeded, while the member stays registered at
        // the backend.
        graph.repository.reset()
    }

    @Test
    fun theRightPasswordIsAcceptedWithTheMembersToken() {
        val result = ApiTestGraph.awaitValue<PasswordValidationResult>(requester.login("anna@example.com", "secret-pass1"))
        assertTrue(result.isSuccess)
        assertEquals("anna@example.com", result.email)
        assertEquals("secret-pass1", result.password)
        assertTrue(result.token.isNotEmpty())
    }

    @Test
    fun aWrongPasswordIsRejectedAndKeepsTheBackendsAnswer() {
        val result = ApiTestGraph.awaitValue<PasswordValidationResult>(requester.login("anna@example.com", "not-it"))
        assertFalse(result.isSuccess)
        assertEquals("", result.token)
        // A rejected login keeps the backend's status in extra, here 401, alongside an empty
        // token.
        assertEquals(401, result.extra!!.apiStatusCode)
    }
}
