/*
 * Extends the AuthJobsTest flows on the same SignInScreens base. Private helpers chain together:
 * newMemberSignsInWithGoogle feeds toTheBabysStep, which feeds givesHerBabysDate or
 * toTheReferralCodeSheet. Each test therefore starts at a later registration step after Ewa's
 * Google sign-in and the terms. joinWithGoogleAsAnna leads an existing member to the
 * account-connect screen. page builds the dynamic onboarding entries that the backend serves from
 * its "advertise" list. Remote config is edited as text before the first screen opens.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.BirthDateFragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.DataConsentFragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.ProfilingOptInFragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep1Fragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.RegistrationStep2Fragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.AddReferralCodeFragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf.RafDuplicateCodeDialogFragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.TncOptInFragment
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailSuccessFragment
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField
import com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingActivity
import com.evriren.pgapp.pgapplication.ui.onboarding.DynamicOnBoardingTransitionActivity
import com.evriren.pgapp.pgapplication.ui.splashpreselector.DynamicOnBoardingPreSelectorActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pg.clubpampers.android.pl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * More sign-in jobs from the app's start: a new member's social sign-in through the terms and on to the
 * referral code, a join with Google under a member's e-mail (account connect, password reset e-mail), the
 * dynamic onboarding, and a change of e-mail to one another member has.
 */
@RunWith(RobolectricTestRunner::class)
class SignInMoreJobsTest : SignInScreens() {

    /** Ewa, new to the club, signs in with Google on the sign-in screen and picks her account on Google's page. */
    private fun newMemberSignsInWithGoogle(moreSettings: String = "", authSettings: String = "") {
        // moreSettings is inserted right after the outer opening brace, so callers pass pieces
        // that end in ", " and the JSON stays valid. authSettings goes to googlePageSettings.
        RemoteConfigSettings.use(googlePageSettings(authSettings)
            .replaceFirst("{", "{$moreSettings"))
        signInScreen()

        tap(R.id.googleLoginButton)
        until { fragments().any { it is GoogleSignInWebviewFragment } }
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}", fragments().any { it is GoogleSignInWebviewFragment })
        // Ewa's account is picked on the Google page; she has no member yet.
        onTheGooglePage("ewa@example.com")
    }

    @Test
    fun aNewMemberSigningInWithGoogleAgreesToTheTermsAndIsKept() {
        newMemberSignsInWithGoogle()
        // The terms step comes first, and at that point the backend has stored no member.
        until { fragments().any { it is TncOptInFragment } }
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}", fragments().any { it is TncOptInFragment })
        assertTrue(backend.memberByEmail("ewa@example.com") == null)

        tap(R.id.agreeAndContinueBtn)
        // Agreeing to the terms sends the social login, stores Ewa, and moves on to the e-mail
        // opt-in.
        until { backend.log.contains("POST socialLogin") && synchronized(backend) { backend.memberByEmail("ewa@example.com") != null } &&
            fragments().any { it is EmailOptInFragment } }

        // Back on the sign-in screen, the provider's sign-in goes to the backend, which keeps the new member.
        assertTrue("backend ${backend.log}", backend.log.contains("POST socialLogin"))
        // The provider is lowercased before comparing.
        assertEquals("google", backend.memberByEmail("ewa@example.com")!!.socialProvider.lowercase())
        // The new member goes on with the registration's next step.
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, dialogs ${dialogTexts()}",
            fragments().any { it is EmailOptInFragment })
    }

    /** Ewa signs in with Google, agrees to the terms and goes through the registration's steps up to her baby's: e-mail and profiling opt-ins declined, data consent given. */
    private fun toTheBabysStep(moreSettings: String = "", authSettings: String = "") {
        newMemberSignsInWithGoogle(moreSettings, authSettings)
        // The taps follow the registration's order; each tapOn names the fragment whose button is
        // pressed.
        tap(R.id.agreeAndContinueBtn)
        tapOn<EmailOptInFragment>(R.id.doNotAgreeBtn)
        tapOn<ProfilingOptInFragment>(R.id.doNotAgreeBtn)
        tapOn<DataConsentFragment>(R.id.agreeAndContinueBtn)
    }

    /** On the baby's step, picks that date in the calendar and continues; answers the step's view. */
    private fun givesHerBabysDate(date: java.time.LocalDate): android.view.View {
        // The birth-date button opens the date picker, which is taken as the latest dialog shown.
        tapOn<BirthDateFragment>(R.id.babyBirthDateBtn)
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // Android's date picker counts months from zero while monthValue runs from 1 to 12, so
        // March (3) is passed as 2.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // The last BirthDateFragment's root view is taken and returned, so callers can read its
        // title after continuing.
        val step = fragments().last { it is BirthDateFragment }.requireView()
        step.findViewById<android.view.View>(R.id.continueButton)!!.performClick()
        return step
    }

    @Test
    fun aNewMemberGivesHerBabysBirthDateAndTheBackendKeepsTheBaby() {
        toTheBabysStep()
        // A date three months in the past counts as a birth date, in contrast with the future date
        // used further down.
        val birthday = java.time.LocalDate.now().minusMonths(3)
        givesHerBabysDate(birthday)

        val ewa = backend.memberByEmail("ewa@example.com")!!
        // until's result is asserted, with the backend log as the message.
        assertTrue("backend ${backend.log}", until { ewa.dependents.isNotEmpty() })
        // take(10) keeps the yyyy-MM-dd prefix of the stored birthday string, which is also the
        // form LocalDate.toString gives, so a longer timestamp still matches.
        assertEquals(birthday.toString(), ewa.dependents.single().get("birthday").asString.take(10))
        // The birth-date step must no longer be resumed.
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}", until { fragments().none { it is BirthDateFragment && it.isResumed } })
    }

    /** With the sign-up survey's pages in remote config, the survey opens after her baby's step with its question and options (its host had no containers for them). */
    @Test
    fun aNewMemberGetsTheSignUpSurveyAfterHerBabysStep() {
        // surveyPages becomes a top-level key holding one page. The texts under TTK and OTKs are
        // the ones expected on screen below.
        toTheBabysStep(""""surveyPages": "{\"surveyPages\": [{\"sn\": \"join_habits\", \"ca\": \"habits\", \"TTK\": \"Which diapers do you use?\", \"LTK\": \"Pick one\", \"OTKs\": [\"Pampers\", \"Other\"]}]}", """)
        givesHerBabysDate(java.time.LocalDate.now().minusMonths(3))

        // shown collects the texts of the newest SurveyFragment's view, or an empty list while
        // none is shown.
        val shown = { fragments().lastOrNull { it is com.evriren.pgapp.pgapplication.ui.survey.SurveyFragment }?.view?.let { texts(it) }.orEmpty() }
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}", until { shown().containsAll(listOf("Which diapers do you use?", "Pampers", "Other")) })
        assertTrue(shown().toString(), shown().containsAll(listOf("Which diapers do you use?", "Pampers", "Other")))
    }

    @Test
    fun aNewMemberWhoSkipsHerBabysStepReachesHome() {
        toTheBabysStep()
        // signInTextView skips the baby's step without giving a date.
        tapOn<BirthDateFragment>(R.id.signInTextView)

        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, backend ${backend.log}",
            until { top() is com.evriren.pgapp.pgapplication.ui.home.HomeActivity })
        // Skipping must leave the member with no dependents.
        assertTrue(backend.memberByEmail("ewa@example.com")!!.dependents.isEmpty())
    }

    @Test
    fun anExpectingMemberGivesHerDueDateAfterHerDataConsentAndTheBackendKeepsBoth() {
        // The due-date heading is set in the translations, so the step's title can be matched
        // against it.
        backend.translations[""]!!.values.forEach { it["auth_baby_data_due_date_heading"] = "When is your baby due?" }
        toTheBabysStep()
        // The data consent she gave reaches the backend and the device's consent setting.
        val ewa = backend.memberByEmail("ewa@example.com")!!
        val device = com.evriren.pgapp.preferences.AppPreferences(org.robolectric.RuntimeEnvironment.getApplication())
        // Consent must reach both the backend profile and the device setting forUserDataConsent.
        assertTrue("backend ${backend.log}", until { ewa.profile.get("dataConsent")?.asBoolean == true && device.forUserDataConsent == true })

        // A date three months ahead makes this a due date rather than a birth date.
        val due = java.time.LocalDate.now().plusMonths(3)
        val step = givesHerBabysDate(due)
        // A date ahead turned the step into the due date's.
        assertEquals("When is your baby due?", step.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        assertEquals(android.view.View.VISIBLE, step.findViewById<android.view.View>(R.id.smallDescriptionTextView)!!.visibility)

        // The dependent is stored, and childDobConsent is set in the profile.
        assertTrue("backend ${backend.log}", until { ewa.dependents.isNotEmpty() && ewa.profile.get("childDobConsent")?.asBoolean == true })
        assertEquals(due.toString(), ewa.dependents.single().get("birthday").asString.take(10))
    }

    @Test
    fun withScanOnboardingOnANewMemberAnswersItsTwoStepsAfterTheBabysAndReachesHome() {
        // scanOnBoarding is turned on inside the authentication settings through authSettings.
        toTheBabysStep(authSettings = """\"scanOnBoarding\": {\"isFeatureEnabled\": true}, """)
        givesHerBabysDate(java.time.LocalDate.now().minusMonths(3))
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, backend ${backend.log}",
            until { fragments().any { it is RegistrationStep1Fragment && it.isResumed } })
        // The two scan steps come after the baby's step, each answered through its primary button.
        tapOn<RegistrationStep1Fragment>(R.id.btnPrimary)
        assertTrue(until { fragments().any { it is RegistrationStep2Fragment && it.isResumed } })
        tapOn<RegistrationStep2Fragment>(R.id.btnPrimary)

        val ewa = backend.memberByEmail("ewa@example.com")!!
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, dialogs ${dialogTexts()}, backend ${backend.log}",
            until { top() is com.evriren.pgapp.pgapplication.ui.home.HomeActivity })
        // The profile records that the scan onboarding was viewed.
        until { ewa.profile.get("scanOnBoardingScreenViewed")?.asBoolean == true }
        assertTrue(ewa.profile.get("scanOnBoardingScreenViewed").asBoolean)
    }

    /** Bob is a member; Ewa joins with referrals on, skips her baby's birthday and opens the referral code's sheet. Answers Bob. */
    private fun toTheReferralCodeSheet(): stubs.backend.Member {
        // Bob exists before Ewa joins, so his code can be given later.
        member("bob@example.com", "secret-pass1")
        // signupReferralEnabled is added at the top level, which makes the referral code follow
        // the baby's step.
        toTheBabysStep(""""referAFriendConfiguration": "{\"signupReferralEnabled\": true}", """)
        // The baby's birthday skipped, the referral code follows.
        tapOn<BirthDateFragment>(R.id.signInTextView)
        // (Skipping is debounced by half a second.)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
        // The referral fragment's button opens the code sheet.
        tapOn<AddReferralCodeFragment>(R.id.agreeAndContinueBtn)
        // Bob's member object is returned so tests can build his code from his id.
        return backend.memberByEmail("bob@example.com")!!
    }

    @Test
    fun aNewMembersWrongReferralCodeShowsItsDialogAndAFriendsCodeIsKept() {
        val bob = toTheReferralCodeSheet()
        val ewa = backend.memberByEmail("ewa@example.com")!!

        // RAF0 is expected to be refused, showing a dialog whose text contains the code.
        type(R.id.referralEditText, "RAF0")
        tap(R.id.addReferralCodeButton)
        // The dialog is found by its class's simple name, which is used as its tag.
        until { (top() as FragmentActivity).supportFragmentManager.findFragmentByTag(RafDuplicateCodeDialogFragment::class.java.simpleName) is RafDuplicateCodeDialogFragment &&
            dialogTexts().contains("RAF0") }
        val dialog = (top() as FragmentActivity).supportFragmentManager.findFragmentByTag(RafDuplicateCodeDialogFragment::class.java.simpleName)
        assertTrue("dialogs ${dialogTexts()}, backend ${backend.log}", dialog is RafDuplicateCodeDialogFragment)
        assertTrue(dialogTexts().contains("RAF0"))
        // The refused code must not set referredById.
        assertTrue(!ewa.profile.has("referredById"))

        // The dialog's button opens the code sheet again; the friend's code is taken.
        dialog!!.requireView().findViewById<android.view.View>(R.id.dialogFragmentPrimaryButton)!!.performClick()
        settle()
        until { runCatching { view(R.id.referralEditText) }.isSuccess }
        // A friend's code is "RAF" followed by Bob's id.
        type(R.id.referralEditText, "RAF${bob.id}")
        tap(R.id.addReferralCodeButton)
        // The profile's referredById must end up equal to Bob's id.
        until { ewa.profile.get("referredById")?.asString == bob.id }
        assertEquals("backend ${backend.log}", bob.id, ewa.profile.get("referredById").asString)
    }

    @Test
    fun aNewMemberTypingAFriendsCodeGoesOnHomeAndTheReferralIsKept() {
        val bob = toTheReferralCodeSheet()
        // the sheet reads close, heading (with its words), field, button (it read bottom-up, the heading empty)
        val sheet = view(R.id.crossButton).parent as android.view.ViewGroup
        assertEquals(listOf(R.id.crossButton, R.id.translationTextView3, R.id.referralEditText, R.id.addReferralCodeButton),
            (0 until sheet.childCount).map { sheet.getChildAt(it).id })
        // The heading must carry its text.
        assertEquals("Add a referral code", sheet.findViewById<TextView>(R.id.translationTextView3)!!.text.toString())
        // Bob's code is typed and sent, after which Ewa reaches home with the referral stored.
        type(R.id.referralEditText, "RAF${bob.id}")
        tap(R.id.addReferralCodeButton)

        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, dialogs ${dialogTexts()}, backend ${backend.log}",
            until { top() is com.evriren.pgapp.pgapplication.ui.home.HomeActivity })
        assertEquals(bob.id, backend.memberByEmail("ewa@example.com")!!.profile.get("referredById").asString)
    }

    /** Anna, a member by e-mail and password, taps Google on the join screen and picks her account on Google's page. */
    private fun joinWithGoogleAsAnna() {
        // isGoogleAccountMergeEnabled goes into the authentication settings, and vpsConfig is
        // turned off at the top level.
        RemoteConfigSettings.use(googlePageSettings("""\"isGoogleAccountMergeEnabled\": true, """)
            .replaceFirst("{", """{"vpsConfig": "{\"isEnabled\": false}", """))
        // Anna already has an e-mail-and-password account, so a Google join under her address
        // collides with it.
        member("anna@example.com", "secret-pass1")
        launchApp()
        // Under this config, launchApp lands on JoinUsFragment.
        until { fragments().any { it is JoinUsFragment } }
        assertTrue(fragments().any { it is JoinUsFragment })

        tap(R.id.googleLoginButton)
        // The GDPR dialog may or may not show; its button is tapped only when it does.
        until { dialogs().any { it is com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragment } || fragments().any { it is GoogleSignInWebviewFragment } }
        dialogs().firstOrNull { it is com.evriren.pgapp.pgapplication.ui.authentication.dialogs.GDPRFullScreenDialogFragment }?.let { tap(R.id.gdprCTABtn) }
        onTheGooglePage("anna@example.com")
    }

    @Test
    fun joiningWithGoogleUnderAMembersEmailLeadsThroughAccountConnectToThePasswordResetEmail() {
        joinWithGoogleAsAnna()
        // The colliding join leads to ConnectAccountFragment.
        until { fragments().any { it is ConnectAccountFragment } }
        // The backend refuses the join (the e-mail has an account) with a merge token: the account-connect screen shows.
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, dialogs ${dialogTexts()}, backend ${backend.log}",
            fragments().any { it is ConnectAccountFragment })

        // Forgot password on this screen sends the reset for Anna's e-mail without her typing it,
        // and the e-mail-sent fragment follows.
        tap(R.id.forgotPasswordTextView)
        until { fragments().any { it is ResetPasswordEmailSentFragment } && synchronized(backend) { backend.passwordResets == listOf("anna@example.com") } }
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}", fragments().any { it is ResetPasswordEmailSentFragment })
        assertEquals(listOf("anna@example.com"), backend.passwordResets)
    }

    @Test
    fun onTheAccountConnectScreenAnEmptyPasswordSendsNothingAndHerPasswordConnectsGoogle() {
        joinWithGoogleAsAnna()
        val anna = backend.memberByEmail("anna@example.com")!!

        // Pressing connect with no password marks the field with an error and sends no login.
        tap(R.id.connectAccountButton)
        assertTrue(top().findViewById<CustomEditTextField>(R.id.passwordEditText)!!.hasError())
        assertTrue(!backend.log.contains("POST login"))

        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.connectAccountButton)
        // Four things must hold together: the login is sent, the provider becomes google, the
        // connect screen closes, and no dialog is left.
        until { backend.log.contains("POST login") && anna.socialProvider?.lowercase() == "google" &&
            fragments().none { it is ConnectAccountFragment } && dialogs().isEmpty() }
        assertTrue(backend.log.contains("POST login"))
        assertEquals("google", anna.socialProvider.lowercase())
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, dialogs ${dialogTexts()}",
            fragments().none { it is ConnectAccountFragment } && dialogs().isEmpty())
    }

    /**
     * Builds one dynamic onboarding entry, with one animation per heading.
     */
    private fun page(id: String, vararg headings: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("type", "onboardingScreensWithAnimations")
        // The order is the id's last digit, so "D-1" gives 1 and "D-2" gives 2. An id not ending
        // in a digit makes digitToInt throw.
        addProperty("order", id.last().digitToInt())
        addProperty("animationGroup", "group-$id")
        add("variants", JsonArray().apply { add("VARIANT_1") })
        add("animations", JsonArray().apply {
            headings.forEach { add(JsonObject().apply { addProperty("title", it); addProperty("subTitle", ""); addProperty("animationUrl", "") }) }
        })
    }

    @Test
    fun theDynamicOnboardingShowsItsPagesAndLeadsToJoining() {
        // The two entries carry two and one headings, which gives the three pager pages waited for
        // below.
        synchronized(backend) { backend.extra["advertise"] = mutableListOf(page("D-1", "Scan every pack", "Points add up"), page("D-2", "Rewards for you")) }
        // Both the onboarding flag and dynamicOnboardingEnabled go in front of the escaped
        // onBoarding key, and NONE becomes VARIANT_1.
        RemoteConfigSettings.use(settings.replace("""{\"onBoarding""",
            """{\"onboarding\": {\"featureEnabled\": true, \"dynamicOnboarding\": {\"dynamicOnboardingEnabled\": true}}, \"onBoarding""")
            .replace("NONE", "VARIANT_1"))
        launchApp()
        until { top() is DynamicOnBoardingPreSelectorActivity }
        assertEquals(DynamicOnBoardingPreSelectorActivity::class.java, top().javaClass)

        tap(R.id.dynamicOnboardingIllJoinButton)
        // The wait needs three pages and the first heading's text on screen.
        until { top() is DynamicOnBoardingActivity && top().findViewById<ViewPager2>(R.id.onboardingViewPager2)?.adapter?.itemCount == 3 &&
            texts(top().window.decorView).contains("Scan every pack") }
        assertEquals("started ${started.map { it.component?.className }}, backend ${backend.log}",
            DynamicOnBoardingActivity::class.java, top().javaClass)
        // One page an animation, in the order the backend gives them.
        assertEquals(3, top().findViewById<ViewPager2>(R.id.onboardingViewPager2)!!.adapter!!.itemCount)
        assertTrue(texts(top().window.decorView).toString(), texts(top().window.decorView).contains("Scan every pack"))

        // Skip leads from page to page (the pager scrolls for 800 ms), and from the last to the transition screen.
        tap(R.id.skipButton)
        // The second of virtual time covers the 800 ms scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
        // One skip moves from index 0 to index 2, past both of D-1's animations to D-2's only
        // page.
        until { top().findViewById<ViewPager2>(R.id.onboardingViewPager2)?.currentItem == 2 }
        assertEquals(2, top().findViewById<ViewPager2>(R.id.onboardingViewPager2)!!.currentItem)
        // Skipping on the last entry leads to the transition screen.
        tap(R.id.skipButton)
        until { top() is DynamicOnBoardingTransitionActivity }
        assertEquals(DynamicOnBoardingTransitionActivity::class.java, top().javaClass)

        // Ready to continue: the new member joins on the club's sign-in page and is kept.
        tap(R.id.nextButton)
        // Next on the transition screen leads to the Okta join for Ewa.
        joinsOnTheOktaPage("ewa@example.com")
    }

    /** One item's pages show and skip leads on (with one item no pager was set up: no page showed and skip crashed). */
    @Test
    fun theDynamicOnboardingOfOneItemShowsItsPages() {
        // A single entry with two headings.
        synchronized(backend) { backend.extra["advertise"] = mutableListOf(page("D-1", "Scan every pack", "Points add up")) }
        RemoteConfigSettings.use(settings.replace("""{\"onBoarding""",
            """{\"onboarding\": {\"featureEnabled\": true, \"dynamicOnboarding\": {\"dynamicOnboardingEnabled\": true}}, \"onBoarding""")
            .replace("NONE", "VARIANT_1"))
        launchApp()
        until { top() is DynamicOnBoardingPreSelectorActivity }
        tap(R.id.dynamicOnboardingIllJoinButton)
        until { top() is DynamicOnBoardingActivity && texts(top().window.decorView).contains("Scan every pack") }
        assertTrue(texts(top().window.decorView).toString(), texts(top().window.decorView).contains("Scan every pack"))

        // With only one entry, skip goes straight to the transition screen.
        tap(R.id.skipButton)
        until { top() is DynamicOnBoardingTransitionActivity }
        assertEquals(DynamicOnBoardingTransitionActivity::class.java, top().javaClass)
    }

    @Test
    fun changingToAnEmailAnotherMemberHasShowsItsErrorAndKeepsTheOldOne() {
        // Ewa already holds the e-mail that Anna then tries to move to.
        member("ewa@example.com", "good-pass-12")
        changeEmailCodeScreen()
        val anna = backend.memberByEmail("anna@example.com")!!
        until { anna.pendingOtp != null && top().findViewById<TextView>(R.id.changeEmailCodeOtpInput) != null }
        // The correct OTP is set directly into the input, and settle lets the screen react.
        top().findViewById<TextView>(R.id.changeEmailCodeOtpInput)!!.text = anna.pendingOtp!!
        settle()
        until { fragments().any { it is com.evriren.pgapp.pgapplication.ui.changeemailaddress.OtpNavigationTarget } }
        // Ewa's e-mail is typed in both fields, together with Anna's password.
        type(R.id.emailEditText, "ewa@example.com")
        type(R.id.confirmEmailEditText, "ewa@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.changeEmailCTA)
        // A dialog shows, and Anna's stored e-mail stays unchanged.
        until { dialogs().isNotEmpty() }

        assertEquals("anna@example.com", anna.email)
        assertTrue(fragments().none { it is ChangeEmailSuccessFragment })
        assertTrue("dialogs ${dialogTexts()}", dialogs().isNotEmpty())
    }
}
