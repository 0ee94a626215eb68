package com.evriren.pgapp.pgapplication.ui.authentication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.api.responses.SignUpResponse
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.SplashActivity
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailOptionFragment
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend
import stubs.backend.BackendState

/**
 * The sign-in screens run from the app's start, as the sign-in job tests drive them: the host's part
 * (starting what the app starts, handing results back, the device's browser), the backend stand-in,
 * the remote config, and the steps a member takes on the screens and on the providers' pages.
 */
abstract class SignInScreens {

    protected lateinit var backend: BackendState
    protected val stack = mutableListOf<ActivityController<out Activity>>()
    protected val started = mutableListOf<Intent>()
    protected val browsed = mutableListOf<android.net.Uri>()

    protected val settings = """{"android_configRequiredBuild": 0, "android_configLatestBuild": 0,
        "authenticationConfig": "{\"onBoarding\": {\"featureEnabled\": false}}",
        "valueAdvertisingConfiguration": "{\"onboarding_screens\": \"NONE\"}"}"""

    @Before
    fun setUp() {
        val server = Backend.startDefault()
        server.reset()
        backend = server.state()
        backend.extra["advertise"] = mutableListOf<Any>()  // a market without value-advertising pages
        installBrowser()
        RemoteConfigSettings.startFirebase()
        RemoteConfigSettings.use(settings)
        // The host's part Robolectric leaves out: the device's keystore, a device id, and the manifest's provider that starts the Facebook SDK.
        stubs.device.AndroidKeyStoreStandIn.install()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java,
            "com.pg.clubpampers.android.pl.FacebookInitProvider")
    }

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    protected fun member(email: String, password: String) {
        val form = mapOf("locale" to "pl-PL", "email" to email, "password" to password,
            "first_name" to "Anna", "last_name" to "Nowak", "dependent_birthday" to "2024-03-01", "device_id" to "d-0")
        assertTrue(ApiTestGraph.await<SignUpResponse>(ApiTestGraph().repository.signUp(form)).isSuccessful)
    }

    protected fun top(): Activity = stack.last().get()

    @Suppress("UNCHECKED_CAST")
    protected fun start(intent: Intent) {
        started.add(intent)
        if (intent.component == null) {
            // A web page: the browser opens it (the tests play the pages they need).
            browsed.add(intent.data!!)
            return
        }
        // As the device does: a new task's start closes the activities of the old one (CLEAR_TASK acts only with NEW_TASK).
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) stack.clear()
        val open = stack.indexOfFirst { it.get().javaClass.name == intent.component!!.className }
        if (open >= 0 && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            // As the device does: the activities above close and the open one gets the intent.
            while (stack.size > open + 1) stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack[open].pause().newIntent(intent).resume()
            return
        }
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Runs the main looper while background work ends; starts what the app starts, hands results back. */
    protected fun settle(rounds: Int = 60) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { start(it) }
        while (stack.size > 1 && top().isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            val shadow = shadowOf(done.get())
            shadowOf(top()).receiveResult(done.intent, shadow.resultCode, shadow.resultIntent)
        }
        // As the device does: an activity that finished under the top closes.
        stack.dropLast(1).filter { it.get().isFinishing }.forEach { stack.remove(it); it.pause().stop().destroy() }
        Thread.sleep(15)
    }

    /** Runs the app until [done] holds (backend answers and Rx debounces come on other threads), for at most 20 s. */
    protected fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            settle(1)
        }
        return done()
    }

    /** Starts the launcher activity as the device does and follows it to the screen it leads to. */
    protected fun launchApp() {
        start(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        settle()
    }

    protected fun view(id: Int): View = top().findViewById(id) ?: dialogs().firstNotNullOf { it.dialog?.findViewById(id) }

    protected fun type(id: Int, text: String) = (view(id) as CustomEditTextField).setText(text)

    protected fun tap(id: Int) {
        view(id).performClick()
        settle()
    }

    protected fun fragments(): List<Fragment> {
        val all = mutableListOf<Fragment>()
        fun walk(list: List<Fragment>) {
            list.forEach { all.add(it); if (it.isAdded) walk(it.childFragmentManager.fragments) }
        }
        walk((top() as FragmentActivity).supportFragmentManager.fragments)
        return all
    }

    protected fun dialogs() = fragments().filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    protected fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun dialogTexts() = dialogs().flatMap { texts(it.dialog?.window?.decorView) }

    protected fun banner(id: String, order: Int, title: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("type", "onboarding")
        addProperty("order", order)
        addProperty("title", title)
        addProperty("description", "About $title")
        addProperty("image", "")
        add("variants", com.google.gson.JsonArray().apply { add("VARIANT_1") })
    }

    protected fun signInScreen() {
        launchApp()
        until { fragments().any { it is JoinUsFragment } }
        assertTrue(fragments().any { it is JoinUsFragment })
        tap(R.id.signInTextView)
        until { fragments().any { it is SignInFragment } }
        assertTrue(fragments().any { it is SignInFragment })
    }

    /** Taps a view of the shown screen of that kind (the registration steps share their buttons' ids). */
    protected inline fun <reified T : Fragment> tapOn(id: Int) {
        until { fragments().any { it is T } }
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, dialogs ${dialogTexts()}, backend ${backend.log}",
            fragments().any { it is T })
        fragments().last { it is T }.requireView().findViewById<android.view.View>(id)!!.performClick()
        settle()
    }

    /**
     * Plays Google's sign-in page in the app's web view: the member picks their account by its
     * e-mail, the page shows it, and the web view goes on to the page's redirect with the token.
     */
    protected fun onTheGooglePage(email: String) {
        val page = top().findViewById<android.webkit.WebView>(R.id.webViewContent)!!
        val web = shadowOf(page)
        val url = web.lastLoadedUrl!!
        val form = JsonObject().apply { addProperty("email", email) }
        val answer = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url)
            .post(form.toString().toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        web.webViewClient.onPageFinished(page, url)
        web.lastEvaluatedJavascriptCallback.onReceiveValue(com.google.gson.JsonPrimitive("<body><pre>$answer</pre></body>").toString())
        web.webViewClient.onPageStarted(page, com.google.gson.JsonParser.parseString(answer).asJsonObject["location"].asString, null)
        // The app hands the result on a second later.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        settle()
    }

    /** The host's part: the device has a web browser (with no custom-tabs service to bind). */
    protected fun installBrowser() = com.pg.clubpampers.run.Browser.install()

    /**
     * Plays the Okta tenant's hosted login page the app opened in the browser: the member sends
     * the form, and the browser follows the page's redirect back into the app.
     */
    protected fun onTheOktaPage(email: String, password: String) {
        until { browsed.isNotEmpty() }
        val page = browsed.removeAt(browsed.size - 1)
        assertEquals("localhost", page.host)
        start(com.pg.clubpampers.run.Browser.sendOktaPage(page, email, password))
        // The token, key and backend calls that follow take a few round trips.
        settle(200)
    }

    /** A new member joins on the Okta page with that e-mail: kept as an Okta member, and the registration's steps follow. */
    protected fun joinsOnTheOktaPage(email: String) {
        onTheOktaPage(email, "good-pass-12")
        until { synchronized(backend) { backend.memberByEmail(email)?.socialProvider == "okta" } && top() is AuthenticationActivity }
        assertEquals("okta", backend.memberByEmail(email)!!.socialProvider)
        assertEquals("fragments ${fragments().map { it.javaClass.simpleName }}, backend ${backend.log}",
            AuthenticationActivity::class.java, top().javaClass)
    }

    /** The settings with change of e-mail on and Google's sign-in page (the stand-in's) in the app's web view; [more] adds keys. */
    protected fun googlePageSettings(more: String = "") = settings.replace("""{\"onBoarding""", """{\"twoFactorAuthentication\": {\"isChangeEmailEnabled\": true},
            $more\"googleLogin\": {\"loginFlow\": \"WEBVIEW\", \"redirectURL\": \"https://club.example/google\",
            \"loginURL\": \"http://localhost:8089/google/signin?redirect_uri=https://club.example/google\"}, \"onBoarding""")

    protected val oktaSettings = settings.replace("""{\"onBoarding""", """{\"onboarding\": {\"featureEnabled\": true}, \"onBoarding""")

    /** Fills the join form the splash leads a guest to and sends it. */
    protected fun join(firstName: String, email: String, password: String) {
        launchApp()
        type(R.id.firstNameEditText, firstName)
        type(R.id.emailEditText, email)
        if (top().findViewById<View>(R.id.confirmEmailEditText)?.visibility == View.VISIBLE) {
            type(R.id.confirmEmailEditText, email)
        }
        type(R.id.passwordEditText, password)
        tap(R.id.joinNowButton)
    }

    protected fun enterCode(code: String) {
        val ids = listOf(R.id.codeEditText1, R.id.codeEditText2, R.id.codeEditText3,
            R.id.codeEditText4, R.id.codeEditText5, R.id.codeEditText6)
        ids.forEachIndexed { i, id -> top().findViewById<TextView>(id)!!.text = code.substring(i, i + 1) }
        settle()
    }

    /** Anna, with a phone number for SMS codes (or none), signs in with two-factor sign-in on and reaches its code (or number) entry. */
    protected fun twoFactorCodeScreen(moreSettings: String = "", phone: String? = "+48500100200"): stubs.backend.Member {
        RemoteConfigSettings.use(settings.replaceFirst("{", "{\"enableTwoFactorAuthentication\": true, $moreSettings"))
        member("anna@example.com", "secret-pass1")
        val anna = backend.memberByEmail("anna@example.com")!!
        phone?.let { synchronized(backend) { anna.profile.addProperty("smsPhoneNumber", it) } }
        signInScreen()

        type(R.id.emailEditText, "anna@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.signInButton)

        until { top() is com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity }
        assertEquals(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity::class.java, top().javaClass)
        return anna
    }

    /** Signs Anna in, then opens the change of e-mail as the profile's user-information screen does (UserInformationFragment.openChangeEmail) and asks for the code by e-mail. */
    protected fun changeEmailCodeScreen() {
        member("anna@example.com", "secret-pass1")
        signInScreen()
        type(R.id.emailEditText, "anna@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.signInButton)
        until { started.any { it.component!!.className == HomeActivity::class.java.name } }
        assertTrue(started.any { it.component!!.className == HomeActivity::class.java.name })

        ChangeEmailActivity.startForResult(ChangeEmailActivity.ChangeEmailFlowType.PROFILE, top() as FragmentActivity, false, 962)
        settle()
        until { fragments().any { it is ChangeEmailOptionFragment } }
        assertTrue(fragments().any { it is ChangeEmailOptionFragment })
        tap(R.id.ctaEmail)
    }

    /** The device has an enrolled strong biometric (the host's part). */
    protected fun enrolledSensor() {
        val sensor = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager::class.java))
        sensor.setCanAuthenticate(true)
        sensor.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG)
    }
}
