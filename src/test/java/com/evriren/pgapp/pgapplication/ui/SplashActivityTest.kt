/*
 * Launches SplashActivity under different remote-config settings, backend states and intents, and
 * checks where it sends the user. SplashHost starts and stops the host around each test and
 * supplies the base settings JSON, which tests change with replaceFirst. launch writes that JSON
 * as the remote-config settings file before building the activity; null makes the fetch fail.
 * member signs a member up, and optionally in again, through an ApiTestGraph and stores the token
 * as a device account, so the splash finds a signed-in member. nextScreen and other checks wait
 * through SplashHost.await until the splash starts an activity or shows a dialog.
 */
package com.evriren.pgapp.pgapplication.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.api.responses.SignInResponse
import com.evriren.pgapp.api.responses.SignUpResponse
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkActivity
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.common.dialog.appshutdown.AppShutdownActivity
import com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayActivity
import com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayType
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * The base settings JSON. Tests insert keys right after its first brace or swap a single value
     * in it.
     */
    private val settings = SplashHost.SETTINGS

    @Before
    fun setUp() = SplashHost.start()

    @After
    fun tearDown() = SplashHost.stop()

    private fun launch(json: String?, intent: Intent? = null): SplashActivity {
        // The settings file is set before the activity is built, so the splash's fetch reads this
        // JSON.
        RemoteConfigSettings.use(json)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * A member signed up at the backend stand-in and signed in on the device, as sign-up leaves it;
     * with signedInAgain the member has signed in since, as a returning member is.
     */
    private fun member(signedInAgain: Boolean) {
        val graph = ApiTestGraph()
        val form = mapOf("locale" to "pl-PL", "email" to "anna@example.com", "password" to "secret-pass",
            "first_name" to "Anna", "last_name" to "Nowak", "dependent_birthday" to "2024-03-01", "device_id" to "d-0")
        // Sign-up already returns a token, so an account made from it looks like a member straight
        // out of sign-up.
        var token: String? = ApiTestGraph.await<SignUpResponse>(graph.repository.signUp(form)).data!!.token
        if (signedInAgain) {
            // Signing in again replaces the sign-up token with the one from the sign-in.
            token = ApiTestGraph.await<SignInResponse>(graph.repository.login(form)).data!!.token
        }
        // The device account ties the email to the token the splash will find on start.
        graph.accountManager.createAccount("anna@example.com", token)
    }

    /** The link as the manifest's deep-link entry hands it to the splash. */
    private fun linkIntent(link: String): Intent {
        // Going through DeeplinkActivity yields the exact intent the splash receives from a real
        // link, extras included.
        val entry = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setup().get()
        return shadowOf(entry).nextStartedActivity
    }

    /**
     * Hands result to SplashHost.await, with the failure message for a splash that never decides.
     */
    private fun <T> awaitResult(result: () -> T?): T = SplashHost.await("the splash screen decided nothing", result)

    private fun nextScreen(splash: SplashActivity): Intent = awaitResult { shadowOf(splash).nextStartedActivity }

    @Test
    fun guestIsRoutedToJoinUs() {
        val splash = launch(settings)

        assertEquals(AuthenticationActivity::class.java.name, nextScreen(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun appShutdownOpensTheShutdownScreen() {
        // Inserting after the first brace adds marketAppDisabled: true as the first key of the
        // settings object.
        val splash = launch(settings.replaceFirst("{", "{\"marketAppDisabled\": true, "))

        assertEquals(AppShutdownActivity::class.java.name, nextScreen(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun noConnectionShowsTheRetryDialog() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the splash shows its no_internet dialog instead of moving on.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = launch(settings)

        awaitResult { splash.supportFragmentManager.findFragmentByTag("no_internet") as? GenericDialogFragment }
    }

    @Test
    fun aPinTheServersCertificateDoesNotMatchShowsTheSslDialog() {
        // pinning on for the backend's host, with a key in date that is not the stand-in's certificate
        val pinning = """{\"EnableSSLPinning\": true, \"hostName\": \"localhost\", """ +
            """\"SSLPK1\": \"AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=\", """ +
            """\"PKStartDate1\": \"2020-01-01\", \"PKExpiryDate1\": \"2999-12-31\"}"""
        // The pinning JSON is embedded as an escaped string, so it arrives as the value of a
        // single SSLPinningConfig key.
        val pinned = settings.replaceFirst("{", "{\"SSLPinningConfig\": \"$pinning\", ")
        // the client takes its pins when the splash's repository is built, before this start's fetch:
        // from the config that an earlier start fetched and activated
        RemoteConfigSettings.fetched(pinned)
        val splash = launch(pinned)

        awaitResult { splash.supportFragmentManager.findFragmentByTag("SSL_ERROR_DIALOG") as? GenericDialogFragment }
    }

    @Test
    fun failedConfigFetchShowsTheErrorDialog() {
        // With null, the settings file is deleted, so the fetch fails and the fetch-error dialog
        // is expected.
        val splash = launch(null)

        awaitResult { splash.supportFragmentManager.findFragmentByTag("FIREBASE_FETCH_ERROR_DIALOG") as? GenericDialogFragment }
    }

    @Test
    fun newMemberIsLedThroughTheFirstRegistrationStep() {
        member(signedInAgain = false)
        val splash = launch(settings)

        val next = nextScreen(splash)
        assertEquals(AuthenticationActivity::class.java.name, next.component!!.className)
        // The member is sent into authentication with the email opt-in step as its root fragment.
        assertEquals(EmailOptInFragment::class.java.name, next.getStringExtra("key_root_fragment"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signedInMemberGoesHome() {
        member(signedInAgain = true)
        val splash = launch(settings)

        val next = nextScreen(splash)
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // A normal trip home leaves the NEW_TASK bit clear; the deep-link test expects it set.
        assertEquals(0, next.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun serversDownForMaintenanceShowTheDowntimeScreen() {
        member(signedInAgain = true)
        // Maintenance is switched on after the member exists, so the sign-up and sign-in above
        // still went through.
        Backend.startDefault().state().maintenance = true
        val splash = launch(settings)

        val next = nextScreen(splash)
        assertEquals(ErrorOverlayActivity::class.java.name, next.component!!.className)
        assertEquals(ErrorOverlayType.SERVER_DOWNTIME, next.getSerializableExtra("error_type_key"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aServerErrorOnTheProfileFetchShowsTheOverloadOverlay() {
        member(signedInAgain = true)
        // the member's record broken at the server: its profile call ends in an internal error (500, no body)
        val state = Backend.startDefault().state()
        state.memberByEmail("anna@example.com")!!.dependents.add(null)
        val splash = launch(settings)

        val next = nextScreen(splash)
        assertEquals(ErrorOverlayActivity::class.java.name, next.component!!.className)
        assertEquals(ErrorOverlayType.OVERLOAD, next.getSerializableExtra("error_type_key"))
        // The log shows that the profile call was made, so the overlay comes from that call's
        // failure. The log is read while holding the state's monitor.
        assertTrue(synchronized(state) { state.log.contains("GET profile") })
        // only a maintenance answer closes the splash; here the member can try again from it
        assertFalse(splash.isFinishing)
    }

    @Test
    fun deepLinkOpensHomeOnTheScreenItNames() {
        member(signedInAgain = true)
        // screentoopen names the screen; the home intent carries it as an extra of the same name,
        // along with the full link as data.
        val link = "pampersclubplnotif://generic?screentoopen=refer_a_friend_scanned_success"
        val splash = launch(settings, linkIntent(link))

        val next = nextScreen(splash)
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.dataString)
        assertEquals("refer_a_friend_scanned_success", next.getStringExtra("screentoopen"))
        assertTrue(next.getBooleanExtra("is_deep_link_flag", false))
        // the referral success screen opens home in a task of its own
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun anOptionalUpdateOffersTheUpdateOverlay() {
        // Raising android_configLatestBuild to 999999 makes the latest build newer than the app's,
        // so an update is suggested. The splash stays open so the member can carry on from it.
        val splash = launch(settings.replaceFirst("\"android_configLatestBuild\": 0", "\"android_configLatestBuild\": 999999"))

        val next = nextScreen(splash)
        assertEquals(ErrorOverlayActivity::class.java.name, next.component!!.className)
        assertEquals(ErrorOverlayType.SUGGEST_UPDATE, next.getSerializableExtra("error_type_key"))
        assertFalse(splash.isFinishing)
    }
}
