/*
 * Drives the app under Robolectric from its launch through sign-in, joining, password reset,
 * two-factor codes, change of e-mail, biometrics and account suspension. Each test first seeds the
 * backend inherited from SignInScreens with members, texts or list entries, and often swaps the
 * remote config by editing the settings JSON as text. It then opens a screen and taps and types on
 * whichever activity is on top. Waits go through until, which yields a Boolean; the test either
 * asserts that result directly or re-asserts the same condition afterwards, with a message listing
 * fragments, dialog texts, started intents or the backend's request log.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BirthDateFragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.DataConsentFragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.ProfilingOptInFragment
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailSuccessFragment
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.OtpNavigationTarget
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.onboarding.RegistrationOnBoardingActivity
import com.evriren.pgapp.pgapplication.ui.splashpreselector.SplashPreSelectorActivity
import com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.TwoFactorAuthEmailSentFragment
import com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailConfirmationFragment
import androidx.viewpager2.widget.ViewPager2
import com.pg.clubpampers.android.pl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The sign-in jobs from the app's start: the splash sends a guest to join us, from where the member
 * signs in, resets the password or registers, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest : SignInScreens() {

    @Test
    fun theOnboardingPreSelectorLeadsToTheOnboardingPages() {
        // Two banners are written into the backend's "advertise" list under the backend's own
        // lock, as the other reads and writes of it here are. The pager further down must end up
        // with exactly these two pages.
        synchronized(backend) { backend.extra["advertise"] = mutableListOf(banner("A-2", 2, "Swap points for rewards"), banner("A-1", 1, "Scan codes, collect points")) }
        // Both edits work on the settings text. The first match includes the escaped quote, so it
        // hits only the onBoarding key inside the authenticationConfig string and puts an enabled
        // onboarding object in front of it. Replacing NONE with VARIANT_1 changes the
        // onboarding_screens value.
        RemoteConfigSettings.use(settings.replace("""{\"onBoarding""", """{\"onboarding\": {\"featureEnabled\": true}, \"onBoarding""")
            .replace("NONE", "VARIANT_1"))
        // With onboarding enabled, the splash is expected to hand over to the pre-selector rather
        // than to a sign-in screen.
        launchApp()
        until { top() is SplashPreSelectorActivity }
        assertEquals(SplashPreSelectorActivity::class.java, top().javaClass)

        // The join button on the pre-selector is the way into the onboarding pages.
        tap(R.id.IllJoinButton)
        // The activity alone does not satisfy this wait; its pager's adapter must also report both
        // seeded banners.
        until { top() is RegistrationOnBoardingActivity && top().findViewById<ViewPager2>(R.id.onboardingViewPager2)?.adapter?.itemCount == 2 }
        // On failure the message shows the started activities' class names, the visible dialog
        // texts and the backend log, which tells where the flow went instead.
        assertEquals("started ${started.map { it.component?.className }}, dialogs ${dialogTexts()}, backend ${backend.log}",
            RegistrationOnBoardingActivity::class.java, top().javaClass)
        // The pager is kept so its current page can be read after each tap on Next.
        val pager = top().findViewById<ViewPager2>(R.id.onboardingViewPager2)!!
        assertEquals(2, pager.adapter!!.itemCount)

        // Next scrolls to the next page (smoothly), and on the last page leads on to joining on the club's sign-in page.
        tap(R.id.nextButton)
        // This advances the main looper's clock by one second of virtual time, so the delayed
        // frames of the smooth scroll run before settle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        settle()
        // Page indexes start at zero, so 1 is the second and last of the two banner pages.
        until { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
        // On the last page, Next leaves the pager; the rest of the join is checked by
        // joinsOnTheOktaPage.
        tap(R.id.nextButton)
        joinsOnTheOktaPage("ewa@example.com")
    }

    @Test
    fun memberSignsInWithEmailAndPasswordAndReachesHome() {
        // The member is seeded with the same e-mail and password that are typed below.
        member("anna@example.com", "secret-pass1")
        signInScreen()

        type(R.id.emailEditText, "anna@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.signInButton)

        // The wait covers both the home screen and the logged login request, so the assertions
        // after it are checked together.
        until { top() is HomeActivity && backend.log.contains("POST login") }
        assertEquals(HomeActivity::class.java, top().javaClass)
        assertTrue(backend.log.contains("POST login"))
        // The sign-in must leave the stored member with more than one device entry.
        assertTrue(backend.memberByEmail("anna@example.com")!!.devices.size > 1)
    }

    @Test
    fun aMemberSignsInWithGoogleThroughItsSignInPage() {
        // replaceFirst touches only the first brace, which is the outer object's. vpsConfig
        // therefore becomes a top-level key: {"a": ...} turns into {"vpsConfig": "{\"isEnabled\":
        // false}", "a": ...}.
        RemoteConfigSettings.use(googlePageSettings()
            .replaceFirst("{", """{"vpsConfig": "{\"isEnabled\": false}", """))
        member("anna@example.com", "secret-pass1")
        signInScreen()

        tap(R.id.googleLoginButton)
        // The GDPR dialog may or may not come before the Google page, so the wait accepts either
        // one.
        until { dialogs().any { it is com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragment } || fragments().any { it is GoogleSignInWebviewFragment } }
        // The dialog's call-to-action is tapped only when the dialog is actually showing.
        dialogs().firstOrNull { it is com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragment }?.let { tap(R.id.gdprCTABtn) }
        until { fragments().any { it is GoogleSignInWebviewFragment } }
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}", fragments().any { it is GoogleSignInWebviewFragment })
        // Anna's account is picked on the Google page.
        onTheGooglePage("anna@example.com")
        // The social login, the profile fetch and the e-mail opt-in step must all be present
        // before the assertions run.
        until { backend.log.containsAll(listOf("POST socialLogin", "GET profile")) &&
            fragments().any { it is com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment } }

        // Signed in with the token the page issued, the member goes on to the e-mail opt-in step their account still needs.
        assertTrue(backend.log.containsAll(listOf("POST socialLogin", "GET profile")))
        // The provider is compared ignoring case. The Okta test below compares it exactly.
        assertTrue(backend.memberByEmail("anna@example.com")!!.socialProvider.equals("google", ignoreCase = true))
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, dialogs ${dialogTexts()}, backend ${backend.log}",
            fragments().any { it is com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment })
    }

    @Test
    fun aMemberSignsInThroughOktaAndReachesHome() {
        member("anna@example.com", "secret-pass1")
        // oktaSettings is set before launchApp so that the pre-selector offers sign-in through
        // Okta.
        RemoteConfigSettings.use(oktaSettings)
        launchApp()
        until { top() is SplashPreSelectorActivity }
        assertEquals(SplashPreSelectorActivity::class.java, top().javaClass)

        // The member button sends Anna to the Okta page, where onTheOktaPage enters her
        // credentials.
        tap(R.id.IAmAMemberButton)
        onTheOktaPage("anna@example.com", "secret-pass1")
        // Three requests must appear in the log: the OAuth token exchange, the fetch of the JWKS
        // key set, and the app's oktaAuth call.
        until { top() is HomeActivity && backend.log.containsAll(listOf("POST oauth/token", "GET .well-known/jwks.json", "POST oktaAuth")) }

        assertEquals("fragments ${fragments().map { it.javaClass.simpleName }}, backend ${backend.log}",
            HomeActivity::class.java, top().javaClass)
        assertTrue(backend.log.containsAll(listOf("POST oauth/token", "GET .well-known/jwks.json", "POST oktaAuth")))
        // After the Okta sign-in, the stored member's provider must be exactly "okta".
        assertEquals("okta", backend.memberByEmail("anna@example.com")!!.socialProvider)
    }

    @Test
    fun closingTheOktaPageLeavesTheMemberOnThePreSelectorWithoutAnError() {
        RemoteConfigSettings.use(oktaSettings)
        launchApp()
        // The wait below confirms that the tap opened a page outside the app.
        tap(R.id.IAmAMemberButton)
        // This waits until browsed holds an entry, which means a browser intent left the app.
        until { browsed.isNotEmpty() }

        // The member closes the browser: the login screen comes back without an answer.
        stack.last().pause().resume()
        // The pause and resume above act like returning from the browser with no answer. settle
        // then lets the app react to the resume.
        settle()

        // Three checks follow: the pre-selector is still on top, no dialog is up, and oktaAuth was
        // never called.
        assertEquals(SplashPreSelectorActivity::class.java, top().javaClass)
        assertTrue(dialogs().isEmpty())
        assertTrue(!backend.log.contains("POST oktaAuth"))
    }

    @Test
    fun aNewMemberJoinsThroughOkta() {
        RemoteConfigSettings.use(oktaSettings)
        launchApp()
        until { top() is SplashPreSelectorActivity }

        // The join button on the pre-selector leads into the Okta join, which joinsOnTheOktaPage
        // completes for Ewa.
        tap(R.id.IllJoinButton)
        // The new member is kept, and the registration steps follow.
        joinsOnTheOktaPage("ewa@example.com")
    }

    @Test
    fun aWrongPasswordShowsTheBackendsError() {
        // The club's texts, fetched at the app's start: the sign-in error dialog's title and the backend's error.
        backend.translations[""]!!.values.forEach { it["auth_signin_error_dialog_title"] = "Sign-in failed"; it["invalid_credentials"] = "Wrong e-mail or password" }
        // Anna exists, so the wrong password below reaches the backend's credential check rather
        // than a missing account.
        member("anna@example.com", "secret-pass1")
        signInScreen()

        type(R.id.emailEditText, "anna@example.com")
        type(R.id.passwordEditText, "not-it")
        tap(R.id.signInButton)

        // The failure dialog is found by its fragment tag. until's own result is asserted here,
        // with the backend log as the message.
        assertTrue("backend ${backend.log}", until {
            (top() as FragmentActivity).supportFragmentManager.findFragmentByTag("AuthenticationFailureDialogFragment") != null })
        assertTrue(top() is AuthenticationActivity)
        // Both texts were put into the translations above, so their presence shows the dialog used
        // the fetched texts.
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(listOf("Sign-in failed", "Wrong e-mail or password")))
    }

    @Test
    fun aNewMemberRegistersAndTheBackendKeepsThem() {
        // join fills in and submits the join form for Ewa.
        join("Ewa", "ewa@example.com", "good-pass-12")
        // The member lookup runs under the backend's lock, and the register request must also be
        // in the log.
        until { synchronized(backend) { backend.memberByEmail("ewa@example.com") != null } && backend.log.contains("POST register") }

        val ewa = backend.memberByEmail("ewa@example.com")!!
        // The backend stores the password exactly as typed, so it is compared directly.
        assertEquals("good-pass-12", ewa.password)
        assertEquals("Ewa", ewa.firstName())
        assertTrue(backend.log.contains("POST register"))
    }

    @Test
    fun aTakenEmailShowsItsError() {
        // Anna already holds the e-mail that the join below uses.
        member("anna@example.com", "secret-pass1")
        join("Anna", "anna@example.com", "good-pass-12")
        until { dialogs().isNotEmpty() }

        // The refused join must add no one, so only Anna remains.
        assertEquals(1, backend.members.size)
        assertTrue(top() is AuthenticationActivity)
        assertTrue(dialogs().isNotEmpty())
    }

    @Test
    fun aJoinOnADeviceThatHasItsAccountsShowsTheLimitDialogAndKeepsNoOne() {
        // checkNoOfAccounts is inserted inside the authenticationConfig string, next to its
        // onBoarding key.
        RemoteConfigSettings.use(settings.replace("""{\"onBoarding""", """{\"checkNoOfAccounts\": true, \"onBoarding"""))
        backend.translations[""]!!.values.forEach { it["user_accounts_limit_exceeded_popup_title"] = "Too many accounts" }
        // Anna joined on this device (its id is the device's ANDROID_ID), which may hold one account.
        member("anna@example.com", "secret-pass1")
        // The device entry equals the ANDROID_ID that SplashHost.start writes into the secure
        // settings. With accountsPerDevice set to 1, this device's single account is already used.
        // Both writes happen under one lock.
        synchronized(backend) { backend.memberByEmail("anna@example.com")!!.devices.add("a1b2c3d4e5f60718")
        backend.accountsPerDevice = 1 }

        join("Ewa", "ewa@example.com", "good-pass-12")

        // The limit dialog is recognised by the title set in the translations above.
        assertTrue("dialogs ${dialogTexts()}, backend ${backend.log}", until { dialogTexts().contains("Too many accounts") })
        assertTrue(top() is AuthenticationActivity)
        // Ewa must not have been stored.
        assertEquals(null, backend.memberByEmail("ewa@example.com"))
    }

    @Test
    fun aBadEmailOrAWeakPasswordOnTheJoinFormShowsTheFieldsErrorAndSendsNothing() {
        // "ewa@example" has no dot after the @, so only the e-mail field may show an error while
        // the password field stays clear.
        join("Ewa", "ewa@example", "good-pass-12")
        assertTrue(top().findViewById<CustomEditTextField>(R.id.emailEditText)!!.hasError())
        assertTrue(!top().findViewById<CustomEditTextField>(R.id.passwordEditText)!!.hasError())

        // The e-mail is corrected so that only the password can be wrong on the next attempt.
        type(R.id.emailEditText, "ewa@example.com")
        // The confirm field is filled only when it is visible; it is set directly rather than
        // typed.
        top().findViewById<CustomEditTextField>(R.id.confirmEmailEditText)?.takeIf { it.visibility == android.view.View.VISIBLE }?.setText("ewa@example.com")
        // This password has no digits, unlike "good-pass-12", which the other joins use
        // successfully.
        type(R.id.passwordEditText, "only-letters")
        tap(R.id.joinNowButton)
        assertTrue(top().findViewById<CustomEditTextField>(R.id.passwordEditText)!!.hasError())
        assertTrue(!top().findViewById<CustomEditTextField>(R.id.emailEditText)!!.hasError())

        // Neither attempt may send a register request or store a member.
        assertTrue(!backend.log.contains("POST register"))
        assertTrue(backend.members.isEmpty())
    }

    /** Under the app's own config the join form offers no confirm e-mail (it showed one that nothing read, so a different one joined). */
    @Test
    fun theJoinFormOffersNoConfirmEmailUnderTheAppsOwnConfig() {
        // Under the default remote config, launchApp is expected to end on a screen that holds the
        // join form's fields.
        launchApp()

        // isShown is true only when the view and all of its ancestors are visible and attached, so
        // a hidden parent also counts as not shown.
        assertTrue(top().findViewById<View>(R.id.emailEditText)!!.isShown)
        assertTrue(!top().findViewById<View>(R.id.confirmEmailEditText)!!.isShown)
    }

    /** The splash's launch of the onboarding step (launchOnboardingDependent) opens the baby's birth-date step, not sign-in. */
    @Test
    fun theOnboardingLaunchOpensTheBirthDateStep() {
        launchApp()
        // The launch is called directly, with the current top activity as its context.
        AuthenticationActivity.launchOnboardingDependent(top(), "")
        // The wait accepts either fragment, so the assertion can report which one actually opened.
        until { fragments().any { it is BirthDateFragment || it is SignInFragment } }
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}", fragments().any { it is BirthDateFragment })
    }

    @Test
    fun resetPasswordSendsTheRequestAndShowsTheSuccessDialog() {
        member("anna@example.com", "secret-pass1")
        signInScreen()

        // The forgot-password link opens ResetPasswordFragment, and the e-mail is typed there.
        tap(R.id.forgotPasswordTextView)
        until { fragments().any { it is ResetPasswordFragment } }
        assertTrue(fragments().any { it is ResetPasswordFragment })
        type(R.id.emailEditText, "anna@example.com")
        tap(R.id.resetPassword)
        // passwordResets must equal a one-item list, which rules out duplicate requests.
        // getLatestDialog returns the dialog shown most recently.
        until { synchronized(backend) { backend.passwordResets == listOf("anna@example.com") } && ShadowDialog.getLatestDialog()?.isShowing == true }

        assertEquals(listOf("anna@example.com"), backend.passwordResets)
        // The success dialog is a plain AlertDialog (InfoDialogBase), not a DialogFragment.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // its button shows (it was a bare View 0 high) and sends the e-mail again
        val cta = dialog.findViewById<View>(R.id.dialogCTABtn)!!
        // The button must be shown and laid out with a non-zero height.
        assertTrue(cta.isShown && cta.height > 0)
        cta.performClick()
        // Clicking the button sends the reset again, so the list grows to two identical entries.
        until { synchronized(backend) { backend.passwordResets.size == 2 } }
        assertEquals(listOf("anna@example.com", "anna@example.com"), backend.passwordResets)
    }

    @Test
    fun twoFactorSignInTakesTheSmsCodeAndRefusesAWrongOne() {
        // twoFactorCodeScreen returns the member whose SMS code the backend holds as pendingOtp.
        val anna = twoFactorCodeScreen()
        until { anna.pendingOtp != null }
        val code = anna.pendingOtp!!
        // The code typed here always differs from the real one. If the pending code is "000000"
        // the test types "111111"; otherwise it types "000000".
        enterCode(if (code == "000000") "111111" else "000000")
        // The error popup is found by its fragment tag, and the phone must still be unverified
        // after it.
        until { (top() as FragmentActivity).supportFragmentManager.findFragmentByTag("TWO_FACTOR_AUTH_ERROR_POPUP_DIALOG") != null }
        assertNotNull((top() as FragmentActivity).supportFragmentManager.findFragmentByTag("TWO_FACTOR_AUTH_ERROR_POPUP_DIALOG"))
        assertTrue(!anna.phoneVerified)

        // Once the popup's button clears the input, the correct code goes in.
        tap(R.id.dialogFragmentPrimaryButton) // "type again" clears the code input
        enterCode(code)
        // Entering the right code marks the member's phone as verified in the backend.
        until { anna.phoneVerified }
        assertTrue(anna.phoneVerified)

        // The success screen closes by itself once the profile is in and five seconds have passed, and the member reaches home.
        until { top().javaClass == HomeActivity::class.java }
        // Home is compared by exact class, after the success screen has closed by itself.
        assertEquals("fragments ${fragments().map { it.javaClass.simpleName }}, backend ${backend.log}",
            HomeActivity::class.java, top().javaClass)
    }

    @Test
    fun aMemberWhoGotNoSmsCodeHasItSentAgainAndIsVerified() {
        val anna = twoFactorCodeScreen()
        until { anna.pendingOtp != null }
        // The number of verificationStart requests before the resend is read under the backend's
        // lock, as the baseline.
        val sent = synchronized(backend) { backend.log.count { it == "POST verificationStart" } }

        // The "did not get the code" button opens the code-not-received fragment, which holds the
        // resend button.
        tap(R.id.didNotGetTheCodeBtn)
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}",
            fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeNotReceivedFragment })
        tap(R.id.resendCodeBtn)
        // The resend must produce exactly one more verificationStart request.
        until { synchronized(backend) { backend.log.count { it == "POST verificationStart" } } == sent + 1 }
        assertEquals("backend ${backend.log}", sent + 1, backend.log.count { it == "POST verificationStart" })

        // pendingOtp is read again after the resend, so the newest code is the one entered.
        enterCode(anna.pendingOtp!!)
        until { anna.phoneVerified && fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntrySuccessFragment } }
        assertTrue(anna.phoneVerified)
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}",
            fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntrySuccessFragment })
    }

    @Test
    fun aMemberWithoutANumberEntersOneAndTheCodeIsSentToIt() {
        // With phone = null, the member has no number yet, so number entry comes before any code.
        val anna = twoFactorCodeScreen(phone = null)
        until { fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthNumberEntryFragment } }
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}",
            fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthNumberEntryFragment })
        // The number is set directly on the field's text, and settle lets the field's listeners
        // run before the send button is tapped.
        top().findViewById<TextView>(R.id.phoneNumberEditText)!!.text = "500100200"
        settle()
        tap(R.id.sendSafetyCodeBtn)
        // The check uses endsWith, so anything the app puts in front of the typed digits is
        // accepted. A pending code and the code-entry fragment must also be present.
        until { anna.profile.get("smsPhoneNumber")?.asString?.endsWith("500100200") == true && anna.pendingOtp != null &&
            fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntryFragment } }

        assertTrue("backend ${backend.log}", anna.profile.get("smsPhoneNumber").asString.endsWith("500100200"))
        assertNotNull(anna.pendingOtp)
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, dialogs ${dialogTexts()}",
            fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthCodeEntryFragment })
    }

    @Test
    fun aMemberOnANewDeviceWithANewNumberVerifiesTheirEmailAndFindsCustomerService() {
        // The extra config is a top-level key whose value is a JSON string setting
        // maxAllowedPhoneNumberChange to 3. It ends in ", " so it can sit in front of another key.
        val anna = twoFactorCodeScreen("\"twoFAConfiguration\": \"{\\\"maxAllowedPhoneNumberChange\\\": 3}\", ")
        // "Did not get the code" followed by "enter another number" leads to e-mail verification,
        // and verificationEmailSent is set in the profile.
        tap(R.id.didNotGetTheCodeBtn)
        tap(R.id.enterAnotherNumBtn)
        until { fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailConfirmationFragment } && anna.profile.get("verificationEmailSent")?.asBoolean == true }

        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, backend ${backend.log}",
            fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailConfirmationFragment })
        assertTrue(anna.profile.get("verificationEmailSent").asBoolean)
        // its title, subtitle and message show the stand-in's words (textKey; they were empty)
        assertEquals(listOf("Check your e-mail", "We sent a link to", "Open the link in the e-mail to confirm your address."),
            listOf(R.id.verifyEmailConfirmationTitle, R.id.verifyEmailConfirmationSubTitle, R.id.verifyEmailConfirmationMessage).map { top().findViewById<TextView>(it)!!.text.toString() })
        // The link for a new e-mail address leads to the customer-service fragment.
        tap(R.id.haveNewEmailAddressLinkBtn)
        assertTrue(fragments().any { it is com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailCustomerServiceFragment })
    }

    @Test
    fun aMemberAsksForAnotherVerificationEmailAndComesBackToTheConfirmation() {
        val anna = twoFactorCodeScreen("\"twoFAConfiguration\": \"{\\\"maxAllowedPhoneNumberChange\\\": 3}\", ")
        tap(R.id.didNotGetTheCodeBtn)
        tap(R.id.enterAnotherNumBtn)
        until { fragments().any { it is VerifyEmailConfirmationFragment } && anna.profile.get("verificationEmailSent")?.asBoolean == true }
        // The number of verifyEmail requests before asking again is the baseline.
        val sent = synchronized(backend) { backend.log.count { it == "POST verifyEmail" } }

        // Asking for another e-mail pushes TwoFactorAuthEmailSentFragment on top of the
        // confirmation.
        tap(R.id.sendMeAnotherEmailButton)
        until { fragments().any { it is TwoFactorAuthEmailSentFragment } }
        // lastOrNull takes the newest instance, in case more than one is in the fragment list.
        val emailSent = fragments().lastOrNull { it is TwoFactorAuthEmailSentFragment }
        assertNotNull("fragments ${fragments().map { it.javaClass.simpleName }}", emailSent)
        // The e-mail-sent screen shows the member's own address.
        assertEquals("anna@example.com", emailSent!!.requireView().findViewById<TextView>(R.id.emailSentTo)!!.text.toString())

        // The click goes through the e-mail-sent fragment's own view rather than a lookup on the
        // activity.
        emailSent.requireView().findViewById<android.view.View>(R.id.sendEmailAgainBtn)!!.performClick()
        settle()
        // Three conditions must hold together: exactly one more verifyEmail request, the
        // e-mail-sent screen gone, and the confirmation back in place.
        until { synchronized(backend) { backend.log.count { it == "POST verifyEmail" } } == sent + 1 &&
            fragments().none { it is TwoFactorAuthEmailSentFragment } && fragments().any { it is VerifyEmailConfirmationFragment } }
        assertEquals("backend ${backend.log}", sent + 1, backend.log.count { it == "POST verifyEmail" })
        // Sent, the screen pops back to the confirmation that pushed it.
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, dialogs ${dialogTexts()}",
            fragments().none { it is TwoFactorAuthEmailSentFragment } && fragments().any { it is VerifyEmailConfirmationFragment })
    }

    @Test
    fun aSignedInMemberChangesTheirEmailWithAOneTimeCode() {
        // changeEmailCodeScreen leaves Anna signed in with an OTP sent for the change of e-mail.
        changeEmailCodeScreen()
        // anna is the backend's member object, and the later check reads its e-mail after the
        // change.
        val anna = backend.memberByEmail("anna@example.com")!!
        // The wait needs both the OTP and the input field, since the field is written to next.
        until { anna.pendingOtp != null && top().findViewById<TextView>(R.id.changeEmailCodeOtpInput) != null }
        // The code is set straight into the OTP input, and settle lets the screen react to it.
        top().findViewById<TextView>(R.id.changeEmailCodeOtpInput)!!.text = anna.pendingOtp!!
        settle()
        // A correct code leads to the OtpNavigationTarget form, where the new e-mail, its
        // confirmation and the password are typed.
        until { fragments().any { it is OtpNavigationTarget } }
        assertTrue(fragments().any { it is OtpNavigationTarget })
        type(R.id.emailEditText, "anna.new@example.com")
        type(R.id.confirmEmailEditText, "anna.new@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.changeEmailCTA)
        // The new e-mail must be stored and the success fragment shown.
        until { anna.email == "anna.new@example.com" && fragments().any { it is ChangeEmailSuccessFragment } }

        assertEquals("anna.new@example.com", anna.email)
        assertTrue(fragments().any { it is ChangeEmailSuccessFragment })
    }

    @Test
    fun aWrongOneTimeCodeForTheEmailChangeShowsItsDialog() {
        changeEmailCodeScreen()
        val anna = backend.memberByEmail("anna@example.com")!!
        until { anna.pendingOtp != null && top().findViewById<TextView>(R.id.changeEmailCodeOtpInput) != null }
        // This is the same mismatch rule as in the two-factor test: "111111" if the pending code
        // is "000000", otherwise "000000".
        top().findViewById<TextView>(R.id.changeEmailCodeOtpInput)!!.text = if (anna.pendingOtp == "000000") "111111" else "000000"
        settle()
        // The error dialog is found by the tag "ChangeEmailActivity".
        until { (top() as FragmentActivity).supportFragmentManager.findFragmentByTag("ChangeEmailActivity") != null }

        assertNotNull((top() as FragmentActivity).supportFragmentManager.findFragmentByTag("ChangeEmailActivity"))
        // After a wrong code, the e-mail form is never reached and the stored e-mail stays the
        // same.
        assertTrue(fragments().none { it is OtpNavigationTarget })
        assertEquals("anna@example.com", anna.email)
    }

    @Test
    fun aMemberEnablesBiometricSignInThroughThePrompt() {
        // isFeatureEnabled for biometric is inserted inside the authenticationConfig string.
        RemoteConfigSettings.use(settings.replace("""{\"onBoarding""", """{\"biometric\": {\"isFeatureEnabled\": true}, \"onBoarding"""))
        // enrolledSensor runs before the sign-in, so the biometric prompt can be offered.
        enrolledSensor()
        member("anna@example.com", "secret-pass1")
        signInScreen()
        type(R.id.emailEditText, "anna@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.signInButton)

        // After signing in, the opt-in fragment offers to connect biometrics.
        until { fragments().any { it is HomeRegistrationOptInFragment } }
        assertTrue(fragments().any { it is HomeRegistrationOptInFragment })
        tap(R.id.connectWithBiometricsButton)
        // succeed is called for the prompt on the current top activity.
        androidx.biometric.BiometricPromptStandIn.succeed(top() as FragmentActivity)
        settle()
        // A fresh AppPreferences reads the stored credentials on each check. started must also
        // hold an intent for HomeActivity.
        until { com.evriren.pgapp.preferences.AppPreferences(RuntimeEnvironment.getApplication()).encryptedCredentials?.isNotEmpty() == true &&
            started.any { it.component!!.className == HomeActivity::class.java.name } }

        val preferences = com.evriren.pgapp.preferences.AppPreferences(RuntimeEnvironment.getApplication())
        assertTrue(preferences.encryptedCredentials.isNotEmpty())
        // The credentials are tied to the signed-in member's id.
        assertEquals(backend.memberByEmail("anna@example.com")!!.id, preferences.encryptedCredentialsUserId)
        assertTrue(started.any { it.component!!.className == HomeActivity::class.java.name })
    }

    @Test
    fun anOktaMemberActivatesBiometricsSignsOutAndSignsInWithThePrompt() {
        // The biometric flag is placed before the escaped onBoarding key inside oktaSettings.
        RemoteConfigSettings.use(oktaSettings.replace("""\"onBoarding""", """\"biometric\": {\"isFeatureEnabled\": true}, \"onBoarding"""))
        enrolledSensor()
        launchApp()
        // Ewa joins through Okta and then passes the registration steps in order: both opt-ins
        // declined, data consent given, the birth date skipped through signInTextView.
        tap(R.id.IllJoinButton)
        // A new member joins and goes through the registration's steps, whose screen closes to home.
        joinsOnTheOktaPage("ewa@example.com")
        tapOn<EmailOptInFragment>(R.id.doNotAgreeBtn)
        tapOn<ProfilingOptInFragment>(R.id.doNotAgreeBtn)
        tapOn<DataConsentFragment>(R.id.agreeAndContinueBtn)
        tapOn<BirthDateFragment>(R.id.signInTextView)
        until { top() is HomeActivity }
        assertEquals("fragments ${fragments().map { it.javaClass.simpleName }}", HomeActivity::class.java, top().javaClass)

        // The profile menu's biometrics item asks for the finger and keeps the session's credentials.
        (top() as HomeActivity).openMyProfile()
        settle()
        until { top().findViewById<android.view.View>(R.id.profileNavActivateFIDSignIn) != null }
        tap(R.id.profileNavActivateFIDSignIn)
        // Accepting the prompt from the profile menu must store encrypted credentials.
        androidx.biometric.BiometricPromptStandIn.succeed(top() as FragmentActivity)
        settle()
        val preferences = com.evriren.pgapp.preferences.AppPreferences(RuntimeEnvironment.getApplication())
        until { preferences.encryptedCredentials?.isNotEmpty() == true }
        assertTrue(preferences.encryptedCredentials.isNotEmpty())

        // Logging out leads back to the opt-in fragment, where biometric sign-in is offered.
        tap(R.id.logOutText)
        until { fragments().any { it is HomeRegistrationOptInFragment } }
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, started ${started.map { it.component?.className }}",
            fragments().any { it is HomeRegistrationOptInFragment })
        // The number of oktaAuth requests before the biometric sign-in is the baseline.
        val signIns = synchronized(backend) { backend.log.count { it == "POST oktaAuth" } }
        tap(R.id.connectWithBiometricsButton)
        androidx.biometric.BiometricPromptStandIn.succeed(top() as FragmentActivity)
        settle()
        // The biometric sign-in must make exactly one more oktaAuth call and end on home.
        until { top() is HomeActivity && synchronized(backend) { backend.log.count { it == "POST oktaAuth" } } == signIns + 1 }

        assertEquals("fragments ${fragments().map { it.javaClass.simpleName }}, backend ${backend.log}",
            HomeActivity::class.java, top().javaClass)
        assertEquals(signIns + 1, backend.log.count { it == "POST oktaAuth" })
    }

    @Test
    fun aSuspendedMemberSeesTheSuspendedScreen() {
        // Two edits are made. showUserSuspendedFullScreen goes inside authenticationConfig, and
        // maintenanceScreensConfig becomes a top-level key through the first outer brace.
        RemoteConfigSettings.use(settings.replace("""{\"onBoarding""", """{\"showUserSuspendedFullScreen\": true, \"onBoarding""")
            .replaceFirst("{", """{"maintenanceScreensConfig": "{\"isMaintenanceVisIdEnabled\": false}", """))
        member("anna@example.com", "secret-pass1")
        // The reason is set under the backend's lock before signing in.
        synchronized(backend) { backend.memberByEmail("anna@example.com")!!.suspendedReason = "multiple_accounts" }
        signInScreen()

        type(R.id.emailEditText, "anna@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.signInButton)

        until { top() is com.evriren.pgapp.pgapplication.ui.common.AccountSuspendedActivity }
        assertEquals(com.evriren.pgapp.pgapplication.ui.common.AccountSuspendedActivity::class.java, top().javaClass)
        // The suspended screen receives the backend's reason in its intent extra
        // "account_suspension_reason".
        assertEquals("multiple_accounts", top().intent.getStringExtra("account_suspension_reason"))
    }
}
