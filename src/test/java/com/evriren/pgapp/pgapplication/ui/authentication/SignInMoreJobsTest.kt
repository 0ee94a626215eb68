package com.evriren.pgapp.pgapplication.ui.authentication

import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.EmailOptInFragment
import com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.TncOptInFragment
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailSuccessFragment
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
 * More sign-in jobs from the app's start: a new member's social sign-in through the terms, the dynamic
 * onboarding, and a change of e-mail to one another member has.
 */
@RunWith(RobolectricTestRunner::class)
class SignInMoreJobsTest : SignInScreens() {

    @Test
    fun aNewMemberSigningInWithGoogleAgreesToTheTermsAndIsKept() {
        RemoteConfigSettings.use(settings.replace("""{\"onBoarding""", """{\"twoFactorAuthentication\": {\"isChangeEmailEnabled\": true}, \"googleLogin\": {\"loginFlow\": \"WEBVIEW\",
            \"redirectURL\": \"https://club.example/google\",
            \"loginURL\": \"http://localhost:8089/google/signin?redirect_uri=https://club.example/google\"}, \"onBoarding"""))
        signInScreen()

        tap(R.id.googleLoginButton)
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}", fragments().any { it is GoogleSignInWebviewFragment })
        onTheGooglePage("ewa@example.com")
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}", fragments().any { it is TncOptInFragment })
        assertTrue(backend.memberByEmail("ewa@example.com") == null)

        tap(R.id.agreeAndContinueBtn)

        // Back on the sign-in screen, the provider's sign-in goes to the backend, which keeps the new member.
        assertTrue("backend ${backend.log}", backend.log.contains("POST socialLogin"))
        assertEquals("google", backend.memberByEmail("ewa@example.com")!!.socialProvider.lowercase())
        // The new member goes on with the registration's next step.
        assertTrue("fragments ${fragments().map { it.javaClass.simpleName }}, dialogs ${dialogTexts()}",
            fragments().any { it is EmailOptInFragment })
    }

    private fun page(id: String, vararg headings: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("type", "onboardingScreensWithAnimations")
        addProperty("order", id.last().digitToInt())
        addProperty("animationGroup", "group-$id")
        add("variants", JsonArray().apply { add("VARIANT_1") })
        add("animations", JsonArray().apply {
            headings.forEach { add(JsonObject().apply { addProperty("title", it); addProperty("subTitle", ""); addProperty("animationUrl", "") }) }
        })
    }

    @Test
    fun theDynamicOnboardingShowsItsPagesAndLeadsToJoining() {
        backend.extra["advertise"] = mutableListOf(page("D-1", "Scan every pack", "Points add up"), page("D-2", "Rewards for you"))
        RemoteConfigSettings.use(settings.replace("""{\"onBoarding""",
            """{\"onboarding\": {\"featureEnabled\": true, \"dynamicOnboarding\": {\"dynamicOnboardingEnabled\": true}}, \"onBoarding""")
            .replace("NONE", "VARIANT_1"))
        launchApp()
        assertEquals(DynamicOnBoardingPreSelectorActivity::class.java, top().javaClass)

        tap(R.id.dynamicOnboardingIllJoinButton)
        assertEquals("started ${started.map { it.component?.className }}, backend ${backend.log}",
            DynamicOnBoardingActivity::class.java, top().javaClass)
        // One page an animation, in the order the backend gives them.
        assertEquals(3, top().findViewById<ViewPager2>(R.id.onboardingViewPager2)!!.adapter!!.itemCount)
        assertTrue(texts(top().window.decorView).toString(), texts(top().window.decorView).contains("Scan every pack"))

        // Skip leads from page to page (the pager scrolls for 800 ms), and from the last to the transition screen.
        tap(R.id.skipButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
        assertEquals(2, top().findViewById<ViewPager2>(R.id.onboardingViewPager2)!!.currentItem)
        tap(R.id.skipButton)
        assertEquals(DynamicOnBoardingTransitionActivity::class.java, top().javaClass)

        // Ready to continue: the new member joins on the club's sign-in page and is kept.
        tap(R.id.nextButton)
        onTheOktaPage("ewa@example.com", "good-pass-12")
        assertEquals("okta", backend.memberByEmail("ewa@example.com")!!.socialProvider)
        assertEquals("fragments ${fragments().map { it.javaClass.simpleName }}, backend ${backend.log}",
            AuthenticationActivity::class.java, top().javaClass)
    }

    @Test
    fun changingToAnEmailAnotherMemberHasShowsItsErrorAndKeepsTheOldOne() {
        member("ewa@example.com", "good-pass-12")
        changeEmailCodeScreen()
        val anna = backend.memberByEmail("anna@example.com")!!
        top().findViewById<TextView>(R.id.changeEmailCodeOtpInput)!!.text = anna.pendingOtp!!
        settle()
        type(R.id.emailEditText, "ewa@example.com")
        type(R.id.confirmEmailEditText, "ewa@example.com")
        type(R.id.passwordEditText, "secret-pass1")
        tap(R.id.changeEmailCTA)

        assertEquals("anna@example.com", anna.email)
        assertTrue(fragments().none { it is ChangeEmailSuccessFragment })
        assertTrue("dialogs ${dialogTexts()}", dialogs().isNotEmpty())
    }
}
