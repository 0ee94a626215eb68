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
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailSuccessFragment
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.OtpNavigationTarget
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.onboarding.RegistrationOnBoardingActivity
import com.evriren.pgapp.pgapplication.ui.splashpreselector.SplashPreSelectorActivity
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.viewpager2.widget.ViewPager2
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.backend.BackendState

/**
 * The sign-in jobs from the app's start: the splash sends a guest to join us, from where the member
 * signs in, resets the password or registers, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    private lateinit var backend: BackendState
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val started = mutableListOf<Intent>()
    private val browsed = mutableListOf<android.net.Uri>()

    private val settings = """{"android_configRequiredBuild": 0, "android_configLatestBuild": 0,
        "authenticationConfig": "{\"onBoarding\": {\"featureEnabled\": false}}",
        "valueAdvertisingConfiguration": "{\"onboarding_screens\": \"NONE\"}"}"""

    @Before
    fun setUp() {
        val server = Backend.startDefault()
        server.reset()
        backend = server.state()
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

    private fun member(email: String, password: String) {
        val form = mapOf("locale" to "pl-PL", "email" to email, "password" to password,
            "first_name" to "Anna", "last_name" to "Nowak", "dependent_birthday" to "2024-03-01", "device_id" to "d-0")
        assertTrue(ApiTestGraph.await<SignUpResponse>(ApiTestGraph().repository.signUp(form)).isSuccessful)
    }

    private fun top(): Activity = stack.last().get()

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        started.add(intent)
        if (intent.component == null) {
            // A web page: the browser opens it (the tests play the pages they need).
            browsed.add(intent.data!!)
            return
        }
        // As the device does: a new task's start closes the activities of the old one.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.clear()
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
    private fun settle(rounds: Int = 60) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { start(it) }
        while (stack.size > 1 && top().isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            val shadow = shadowOf(done.get())
            shadowOf(top()).receiveResult(done.intent, shadow.resultCode, shadow.resultIntent)
        }
        Thread.sleep(15)
    }

    /** Starts the launcher activity as the device does and follows it to the screen it leads to. */
    private fun launchApp() {
        start(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        settle()
    }

    private fun view(id: Int): View = top().findViewById(id) ?: dialogs().firstNotNullOf { it.dialog?.findViewById(id) }

    private fun type(id: Int, text: String) = (view(id) as CustomEditTextField).setText(text)

    private fun tap(id: Int) {
        view(id).performClick()
        settle()
    }

    private fun fragments(): List<Fragment> {
        val all = mutableListOf<Fragment>()
        fun walk(list: List<Fragment>) {
            list.forEach { all.add(it); if (it.isAdded) walk(it.childFragmentManager.fragments) }
        }
        walk((top() as FragmentActivity).supportFragmentManager.fragments)
        return all
    }

    private fun dialogs() = fragments().filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogTexts() = dialogs().flatMap { texts(it.dialog?.window?.decorView) }

    @Test
    fun theOnboardingPreSelectorLeadsToTheOnboardingPages() {
        backend.extra["advertise"] = mutableListOf(banner("A-2", 2, "Swap points for rewards"), banner("A-1", 1, "Scan codes, collect points"))
        RemoteConfigSettings.use(settings.replace("""{\"onBoarding""", """{\"onboarding\": {\"featureEnabled\": true}, \"onBoarding""")
            .replace("NONE", "VARIANT_1"))
        launchApp()
        assertEquals(SplashPreSelectorActivity::class.java, top().javaClass)

        tap(R.id.IllJoinButton)
        assertEquals("started ${started.map { it.component?.className }}, dialogs ${dialogTexts()}, backend ${backend.log}",
            RegistrationOnBoardingActivity::class.java, top().javaClass)
        assertEquals(2, top().findViewById<ViewPager2>(R.id.onboardingViewPager2)!!.adapter!!.itemCount)
    }

    private fun banner(id: String, order: Int, title: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("type", "onboarding")
        addProperty("order", order)
        addProperty("title", title)
        addProperty("description", "About $title")
        addProperty("image", "")
        add("variants", com.google.gson.JsonArray().apply { add("VARIANT_1") })
    }

    private fun signInScreen() {
        launchApp()
        assertTrue(fragments().any { it is JoinUsFragment })
        tap(R.id.signInTextView)
        assertTrue(fragments().any { it is SignInFragment })
    }

    @Test
    fun memberSignsInWithEmailAndPasswordAndReachesHome() {
        member("anna@example.com", "secret-pass1")
        signInScreen()

        type(R.id.emailEditText, "anna@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.signInButton)

        assertEquals(HomeActivity::class.java, top().javaClass)
        assertTrue(backend.log.contains("POST login"))
        assertTrue(backend.memberByEmail("anna@example.com")!!.devices.size > 1)
    }

    /**
     * Plays Google's sign-in page in the app's web view: the member picks their account by its
     * e-mail, the page shows it, and the web view goes on to the page's redirect with the token.
     */
    private fun onTheGooglePage(email: String) {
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

    @Test
    fun aMemberSignsInWithGoogleThroughItsSignInPage() {
        RemoteConfigSettings.use(settings.replace("""{\"onBoarding""", """{\"twoFactorAuthentication\": {\"isChangeEmailEnabled\": true},
            \"googleLogin\": {\"loginFlow\": \"WEBVIEW\", \"redirectURL\": \"https://club.example/google\",
            \"loginURL\": \"http://localhost:8089/google/signin?redirect_uri=https://club.example/google\"}, \"onBoarding""")
            .replaceFirst("{", """{"vpsConfig": "{\"isEnabled\": false}", """))
        member("anna@example.com", "secret-pass1")
        signInScreen()

        tap(R.id.googleLoginButton)
        dialogs().firstOrNull { it is com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragment }?.let { tap(R.id.gdprCTABtn) }
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}", fragments().any { it is GoogleSignInWebviewFragment })
        onTheGooglePage("anna@example.com")

        // Signed in with the token the page issued, the member goes on to the e-mail opt-in step their account still needs.
        assertTrue(backend.log.containsAll(listOf("POST socialLogin", "GET profile")))
        assertTrue(backend.memberByEmail("anna@example.com")!!.socialProvider.equals("google", ignoreCase = true))
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, dialogs ${dialogTexts()}, backend ${backend.log}",
            fragments().any { it is com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment })
    }

    /** The host's part: the device has a web browser (with no custom-tabs service to bind). */
    private fun installBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        val device = shadowOf(app.packageManager)
        device.addActivityIfNotPresent(browser)
        device.addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    /**
     * Plays the Okta tenant's hosted login page the app opened in the browser: the member sends
     * the form, and the browser follows the page's redirect back into the app.
     */
    private fun onTheOktaPage(email: String, password: String) {
        repeat(400) { if (browsed.isEmpty()) settle(1) }
        val page = browsed.removeAt(browsed.size - 1)
        assertEquals("localhost", page.host)
        val form = JsonObject().apply { addProperty("email", email); addProperty("password", password) }
        val answer = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(page.toString())
            .post(form.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        val location = com.google.gson.JsonParser.parseString(answer.body!!.string()).asJsonObject["location"].asString
        val redirect = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        val target = app.packageManager.resolveActivity(redirect, 0)!!.activityInfo
        start(redirect.setClassName(target.packageName, target.name))
        // The token, key and backend calls that follow take a few round trips.
        settle(200)
    }

    private val oktaSettings = settings.replace("""{\"onBoarding""", """{\"onboarding\": {\"featureEnabled\": true}, \"onBoarding""")

    @Test
    fun aMemberSignsInThroughOktaAndReachesHome() {
        member("anna@example.com", "secret-pass1")
        RemoteConfigSettings.use(oktaSettings)
        launchApp()
        assertEquals(SplashPreSelectorActivity::class.java, top().javaClass)

        tap(R.id.IAmAMemberButton)
        onTheOktaPage("anna@example.com", "secret-pass1")

        assertEquals("fragments ${fragments().map { it.javaClass.simpleName }}, backend ${backend.log}",
            HomeActivity::class.java, top().javaClass)
        assertTrue(backend.log.containsAll(listOf("POST oauth/token", "GET .well-known/jwks.json", "POST oktaAuth")))
        assertEquals("okta", backend.memberByEmail("anna@example.com")!!.socialProvider)
    }

    @Test
    fun closingTheOktaPageLeavesTheMemberOnThePreSelectorWithoutAnError() {
        RemoteConfigSettings.use(oktaSettings)
        launchApp()
        tap(R.id.IAmAMemberButton)
        repeat(400) { if (browsed.isEmpty()) settle(1) }

        // The member closes the browser: the login screen comes back without an answer.
        stack.last().pause().resume()
        settle()

        assertEquals(SplashPreSelectorActivity::class.java, top().javaClass)
        assertTrue(dialogs().isEmpty())
        assertTrue(!backend.log.contains("POST oktaAuth"))
    }

    @Test
    fun aNewMemberJoinsThroughOkta() {
        RemoteConfigSettings.use(oktaSettings)
        launchApp()

        tap(R.id.IllJoinButton)
        onTheOktaPage("ewa@example.com", "good-pass-12")

        // The new member is kept, and the registration steps follow.
        assertEquals("okta", backend.memberByEmail("ewa@example.com")!!.socialProvider)
        assertEquals("fragments ${fragments().map { it.javaClass.simpleName }}, backend ${backend.log}",
            AuthenticationActivity::class.java, top().javaClass)
    }

    @Test
    fun aWrongPasswordShowsTheBackendsError() {
        member("anna@example.com", "secret-pass1")
        signInScreen()

        type(R.id.emailEditText, "anna@example.com")
        type(R.id.passwordEditText, "not-it")
        tap(R.id.signInButton)

        assertTrue(top() is AuthenticationActivity)
        val dialog = (top() as FragmentActivity).supportFragmentManager.findFragmentByTag("AuthenticationFailureDialogFragment")
        assertNotNull(dialog)
    }

    /** Fills the join form the splash leads a guest to and sends it. */
    private fun join(firstName: String, email: String, password: String) {
        launchApp()
        type(R.id.firstNameEditText, firstName)
        type(R.id.emailEditText, email)
        if (top().findViewById<View>(R.id.confirmEmailEditText)?.visibility == View.VISIBLE) {
            type(R.id.confirmEmailEditText, email)
        }
        type(R.id.passwordEditText, password)
        tap(R.id.joinNowButton)
    }

    @Test
    fun aNewMemberRegistersAndTheBackendKeepsThem() {
        join("Ewa", "ewa@example.com", "good-pass-12")

        val ewa = backend.memberByEmail("ewa@example.com")!!
        assertEquals("good-pass-12", ewa.password)
        assertEquals("Ewa", ewa.firstName())
        assertTrue(backend.log.contains("POST register"))
    }

    @Test
    fun aTakenEmailShowsItsError() {
        member("anna@example.com", "secret-pass1")
        join("Anna", "anna@example.com", "good-pass-12")

        assertEquals(1, backend.members.size)
        assertTrue(top() is AuthenticationActivity)
        assertTrue(dialogs().isNotEmpty())
    }

    @Test
    fun resetPasswordSendsTheRequestAndShowsTheSuccessDialog() {
        member("anna@example.com", "secret-pass1")
        signInScreen()

        tap(R.id.forgotPasswordTextView)
        assertTrue(fragments().any { it is ResetPasswordFragment })
        type(R.id.emailEditText, "anna@example.com")
        tap(R.id.resetPassword)

        assertEquals(listOf("anna@example.com"), backend.passwordResets)
        // The success dialog is a plain AlertDialog (InfoDialogBase), not a DialogFragment.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    private fun enterCode(code: String) {
        val ids = listOf(R.id.codeEditText1, R.id.codeEditText2, R.id.codeEditText3,
            R.id.codeEditText4, R.id.codeEditText5, R.id.codeEditText6)
        ids.forEachIndexed { i, id -> top().findViewById<TextView>(id)!!.text = code.substring(i, i + 1) }
        settle()
    }

    /** Anna, with a phone number for SMS codes, signs in with two-factor sign-in on and reaches its code entry. */
    private fun twoFactorCodeScreen(moreSettings: String = ""): stubs.backend.Member {
        RemoteConfigSettings.use(settings.replaceFirst("{", "{\"enableTwoFactorAuthentication\": true, $moreSettings"))
        member("anna@example.com", "secret-pass1")
        val anna = backend.memberByEmail("anna@example.com")!!
        anna.profile.addProperty("smsPhoneNumber", "+48500100200")
        signInScreen()

        type(R.id.emailEditText, "anna@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.signInButton)

        assertEquals(com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity::class.java, top().javaClass)
        return anna
    }

    @Test
    fun twoFactorSignInTakesTheSmsCodeAndRefusesAWrongOne() {
        val anna = twoFactorCodeScreen()
        val code = anna.pendingOtp!!
        enterCode(if (code == "000000") "111111" else "000000")
        assertNotNull((top() as FragmentActivity).supportFragmentManager.findFragmentByTag("TWO_FACTOR_AUTH_ERROR_POPUP_DIALOG"))
        assertTrue(!anna.phoneVerified)

        tap(R.id.dialogFragmentPrimaryButton) // "type again" clears the code input
        enterCode(code)
        assertTrue(anna.phoneVerified)
    }

    @Test
    fun aMemberWhoGotNoSmsCodeHasItSentAgainAndIsVerified() {
        val anna = twoFactorCodeScreen()
        val sent = backend.log.count { it == "POST verificationStart" }

        tap(R.id.didNotGetTheCodeBtn)
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}",
            fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeNotReceivedFragment })
        tap(R.id.resendCodeBtn)
        assertEquals("backend ${backend.log}", sent + 1, backend.log.count { it == "POST verificationStart" })

        enterCode(anna.pendingOtp!!)
        assertTrue(anna.phoneVerified)
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}",
            fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntrySuccessFragment })
    }

    @Test
    fun aMemberOnANewDeviceWithANewNumberVerifiesTheirEmailAndFindsCustomerService() {
        val anna = twoFactorCodeScreen("\"twoFAConfiguration\": \"{\\\"maxAllowedPhoneNumberChange\\\": 3}\", ")
        tap(R.id.didNotGetTheCodeBtn)
        tap(R.id.enterAnotherNumBtn)

        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, backend ${backend.log}",
            fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailConfirmationFragment })
        assertTrue(anna.profile.get("verificationEmailSent").asBoolean)
        tap(R.id.haveNewEmailAddressLinkBtn)
        assertTrue(fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailCustomerServiceFragment })
    }

    /** Signs Anna in, then opens the change of e-mail as the profile's user-information screen does (UserInformationFragment.openChangeEmail) and asks for the code by e-mail. */
    private fun changeEmailCodeScreen() {
        member("anna@example.com", "secret-pass1")
        signInScreen()
        type(R.id.emailEditText, "anna@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.signInButton)
        assertTrue(started.any { it.component!!.className == HomeActivity::class.java.name })

        ChangeEmailActivity.startForResult(ChangeEmailActivity.ChangeEmailFlowType.PROFILE, top() as FragmentActivity, false, 962)
        settle()
        assertTrue(fragments().any { it is ChangeEmailOptionFragment })
        tap(R.id.ctaEmail)
    }

    @Test
    fun aSignedInMemberChangesTheirEmailWithAOneTimeCode() {
        changeEmailCodeScreen()
        val anna = backend.memberByEmail("anna@example.com")!!
        top().findViewById<TextView>(R.id.changeEmailCodeOtpInput)!!.text = anna.pendingOtp!!
        settle()
        assertTrue(fragments().any { it is OtpNavigationTarget })
        type(R.id.emailEditText, "anna.new@example.com")
        type(R.id.confirmEmailEditText, "anna.new@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.changeEmailCTA)

        assertEquals("anna.new@example.com", anna.email)
        assertTrue(fragments().any { it is ChangeEmailSuccessFragment })
    }

    @Test
    fun aWrongOneTimeCodeForTheEmailChangeShowsItsDialog() {
        changeEmailCodeScreen()
        val anna = backend.memberByEmail("anna@example.com")!!
        top().findViewById<TextView>(R.id.changeEmailCodeOtpInput)!!.text = if (anna.pendingOtp == "000000") "111111" else "000000"
        settle()

        assertNotNull((top() as FragmentActivity).supportFragmentManager.findFragmentByTag("ChangeEmailActivity"))
        assertTrue(fragments().none { it is OtpNavigationTarget })
        assertEquals("anna@example.com", anna.email)
    }

    /** The device has an enrolled strong biometric (the host's part). */
    private fun enrolledSensor() {
        val sensor = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager::class.java))
        sensor.setCanAuthenticate(true)
        sensor.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG)
    }

    @Test
    fun aMemberEnablesBiometricSignInThroughThePrompt() {
        RemoteConfigSettings.use(settings.replace("""{\"onBoarding""", """{\"biometric\": {\"isFeatureEnabled\": true}, \"onBoarding"""))
        enrolledSensor()
        member("anna@example.com", "secret-pass1")
        signInScreen()
        type(R.id.emailEditText, "anna@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.signInButton)

        assertTrue(fragments().any { it is HomeRegistrationOptInFragment })
        tap(R.id.connectWithBiometricsButton)
        androidx.biometric.BiometricPromptStandIn.succeed(top() as FragmentActivity)
        settle()

        val preferences = com.evriren.pgapp.preferences.AppPreferences(RuntimeEnvironment.getApplication())
        assertTrue(preferences.encryptedCredentials.isNotEmpty())
        assertEquals(backend.memberByEmail("anna@example.com")!!.id, preferences.encryptedCredentialsUserId)
        assertTrue(started.any { it.component!!.className == HomeActivity::class.java.name })
    }

    @Test
    fun anOktaMemberActivatesBiometricsSignsOutAndSignsInWithThePrompt() {
        RemoteConfigSettings.use(oktaSettings.replace("""\"onBoarding""", """\"biometric\": {\"isFeatureEnabled\": true}, \"onBoarding"""))
        enrolledSensor()
        member("anna@example.com", "secret-pass1")
        launchApp()
        tap(R.id.IAmAMemberButton)
        onTheOktaPage("anna@example.com", "secret-pass1")
        assertEquals("fragments ${fragments().map { it.javaClass.simpleName }}", HomeActivity::class.java, top().javaClass)

        // The profile menu's biometrics item asks for the finger and keeps the session's credentials.
        (top() as HomeActivity).openMyProfile()
        settle()
        tap(R.id.profileNavActivateFIDSignIn)
        androidx.biometric.BiometricPromptStandIn.succeed(top() as FragmentActivity)
        settle()
        val preferences = com.evriren.pgapp.preferences.AppPreferences(RuntimeEnvironment.getApplication())
        assertTrue(preferences.encryptedCredentials.isNotEmpty())

        tap(R.id.logOutText)
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, started ${started.map { it.component?.className }}",
            fragments().any { it is HomeRegistrationOptInFragment })
        val signIns = backend.log.count { it == "POST oktaAuth" }
        tap(R.id.connectWithBiometricsButton)
        androidx.biometric.BiometricPromptStandIn.succeed(top() as FragmentActivity)
        settle()

        assertEquals("fragments ${fragments().map { it.javaClass.simpleName }}, backend ${backend.log}",
            HomeActivity::class.java, top().javaClass)
        assertEquals(signIns + 1, backend.log.count { it == "POST oktaAuth" })
    }

    @Test
    fun aSuspendedMemberSeesTheSuspendedScreen() {
        RemoteConfigSettings.use(settings.replace("""{\"onBoarding""", """{\"showUserSuspendedFullScreen\": true, \"onBoarding""")
            .replaceFirst("{", """{"maintenanceScreensConfig": "{\"isMaintenanceVisIdEnabled\": false}", """))
        member("anna@example.com", "secret-pass1")
        backend.memberByEmail("anna@example.com")!!.suspendedReason = "multiple_accounts"
        signInScreen()

        type(R.id.emailEditText, "anna@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.signInButton)

        assertEquals(com.evriren.pgapp.pgapplication.ui.common.AccountSuspendedActivity::class.java, top().javaClass)
        assertEquals("multiple_accounts", top().intent.getStringExtra("account_suspension_reason"))
    }
}
