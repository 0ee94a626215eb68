/*
 * Each test starts from a fresh backend with the member already signed in, and ends by resetting
 * the remote config. A test builds HomeActivity with Robolectric and drives it. Robolectric does
 * not launch the activities home starts, so the test takes the started intent from home's shadow,
 * builds that activity itself, and sends any result back with receiveResult. Backend answers
 * arrive on other threads, so every step is followed by idle or waitFor before asserting. Writes
 * to the shared backend state are made under its lock.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.app.PgApp
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragments
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavActivity
import com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavBottomFragment
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens
import com.evriren.pgapp.pgapplication.ui.splashpreselector.SplashPreSelectorActivity
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthActivity
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendState
import stubs.backend.Json

/**
 * Profile: the profile menu opened from home for a member signed in at the backend stand-in, its
 * settings entry leading back to home's profile tab, and the member's information edited there
 * and saved to the backend, and signing out from the menu, which restarts the app at its splash.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * The state from MemberSession.start, made fresh for each test; tests seed it before opening
     * screens and read it afterwards to check what the app sent.
     */
    private lateinit var backend: BackendState

    @Before
    fun setUp() {
        // Defaults: the member is signed up and signed in, and no remote config is added to the
        // base set.
        backend = MemberSession.start()
    }

    @After
    fun tearDown() = MemberSession.stop()

    /**
     * Idling after setup lets home's own backend calls finish before the profile settings tab is
     * opened.
     */
    private fun openProfileTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openProfileSettings()
        idle()
        return home
    }

    /**
     * openMyProfile only records an intent on home's shadow, so the menu is built from that intent
     * and receives whatever extras home put in it.
     */
    private fun openMenu(): ProfileNavActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openMyProfile()
        val menu = Robolectric.buildActivity(ProfileNavActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        return menu
    }

    @Test
    fun theProfileMenuShowsTheMemberAndLeadsToTheProfileSettings() {
        // Done under the lock because the backend's threads read the same member; the 120 is
        // checked later in the points view.
        synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.points = 120.0 }
        RewardsScreens.fetchTexts()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openMyProfile()
        val intent = shadowOf(home).nextStartedActivity
        val menu = Robolectric.buildActivity(ProfileNavActivity::class.java, intent).setup().get()
        // The name arrives only after the menu's profile request returns on another thread.
        MemberSession.waitFor { menu.findViewById<TextView>(R.id.profileUserNameTextView)?.text?.contains("Anna") == true }

        assertTrue(menu.findViewById<TextView>(R.id.profileUserNameTextView)!!.text.contains("Anna"))
        // its tier shows the member's level and points
        val member = backend.translations[""]!!.values.map { it["tier_level_member"]!! }
        // The level text needs to contain only one of the tier_level_member texts stored under the
        // "" translations, so the check holds whichever of them the app shows.
        val level = menu.findViewById<TextView>(R.id.memberLevelTitle)!!.text.toString()
        assertTrue(level, member.any { it in level })
        assertTrue(menu.findViewById<TextView>(R.id.memberPointsCollected)!!.text.contains("120"))
        menu.findViewById<View>(R.id.profileSettingsButton)!!.performClick()
        idle()
        assertTrue(menu.isFinishing)
        // The settings button closes the menu and reports the PROFILE_SETTINGS code as its result.
        assertEquals(DeepLinkDestination.PROFILE_SETTINGS.code, shadowOf(menu).resultCode)

        // The menu's result is sent back to home with the intent that opened it, because
        // Robolectric does not deliver results between activities on its own.
        shadowOf(home).receiveResult(intent, shadowOf(menu).resultCode, null)
        idle()
        // fragments walks nested fragments too, so the profile view is found wherever home's tab
        // holds it.
        assertTrue(fragments(home).any { it is ProfileViewFragment })
    }

    @Test
    fun theMembersInformationIsSavedAndAnEmptyNameShowsItsError() {
        // Baby "Ola" is added before the form loads and is checked at the end to show that saving
        // keeps the member's babies.
        synchronized(backend) { backend.memberByEmail("anna@example.com")!!.dependents.add(Json.obj("id", 7, "name", "Ola", "birthday", "2024-01-01")) }
        val home = openProfileTab()
        home.findViewById<View>(R.id.editIcon)!!.performClick()
        MemberSession.waitFor { fragments(home).any { it is UserInformationFragment && it.view != null } }
        val info = MemberSession.fragment<UserInformationFragment>(home).requireView()
        val firstName = info.findViewById<EditTextWithValidationField>(R.id.userInfoFirstName)!!
        // The form is filled from a member loaded in the background, so the test waits for the
        // loaded first name before editing.
        MemberSession.waitFor { firstName.text.toString() == "Anna" }
        assertEquals("Anna", firstName.text.toString())

        firstName.setText("")
        info.findViewById<View>(R.id.userInfoSave)!!.performClick()
        idle()
        // An empty first name is stopped in the form: the field shows its error and the backend
        // still holds "Anna".
        assertTrue(firstName.hasError())
        assertEquals("Anna", backend.memberByEmail("anna@example.com")!!.firstName())

        firstName.setText("Zofia")
        info.findViewById<View>(R.id.userInfoSave)!!.performClick()
        // Saving goes through a background request, so the test waits until the backend holds the
        // new name.
        MemberSession.waitFor { backend.memberByEmail("anna@example.com")!!.firstName() == "Zofia" }
        assertEquals("Zofia", backend.memberByEmail("anna@example.com")!!.firstName())
        // The last name from the sign-up form is kept even though only the first name was changed.
        assertEquals("Nowak", backend.memberByEmail("anna@example.com")!!.profile.get("lastName").asString)
        // the form sends no babies, which leaves the member's babies as they are
        assertEquals(listOf("Ola"), backend.memberByEmail("anna@example.com")!!.dependents.map { it.get("name").asString })
    }

    @Test
    fun aMemberWhoMayChangeThePasswordSeesItsRowInTheProfileSettings() {
        val home = openProfileTab()
        MemberSession.waitFor { fragments(home).any { it is ProfileViewFragment && it.view != null } }

        // The check runs only after ProfileViewFragment has a view, because the row is inside that
        // view.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.changePasswordButtonLayout)!!.visibility)
    }

    @Test
    fun theProfileMenuKeepsOneOfEachSectionAfterAScreenOpenedFromItCloses() {
        val menu = openMenu()
        MemberSession.waitFor { fragments(menu).any { it is ProfileNavBottomFragment && it.view != null } }
        // a screen opened over the menu, then back: the menu's view is made anew
        menu.pushFragment(androidx.fragment.app.Fragment())
        // idle lets the fragment transaction commit before back is pressed.
        idle()
        menu.onBackPressed()
        idle()

        // Counting through fragments includes nested fragments, so a second copy added when the
        // view is rebuilt would be counted wherever it sits.
        assertEquals(1, fragments(menu).count { it is ProfileNavBottomFragment })
    }

    @Test
    fun signingOutFromTheMenuEndsTheSessionAndRestartsAtTheSplash() {
        val menu = openMenu()
        menu.findViewById<View>(R.id.logOutText)!!.performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity can still
        // read it below.
        MemberSession.waitFor { backend.log.contains("POST logout") && shadowOf(menu).peekNextStartedActivity() != null }

        assertTrue(backend.log.contains("POST logout"))
        // The sign-out restarts the app at SplashPreSelectorActivity once the logout request has
        // been sent.
        assertEquals(SplashPreSelectorActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
    }

    @Test
    fun addingAPhoneNumberSendsTheVerificationEmailAndItsConfirmationShowsTheAddNumberMessage() {
        val home = openProfileTab()
        home.findViewById<View>(R.id.addPhoneNumberCTA)!!.performClick()
        // The two-factor screen starts only after the background work behind the button finishes,
        // so the test waits for the started intent.
        MemberSession.waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val confirmation = Robolectric.buildActivity(TwoFactorAuthActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The message view exists only once the confirmation screen has finished setting up.
        MemberSession.waitFor { confirmation.findViewById<TextView>(R.id.verifyEmailConfirmationMessage) != null }
        // the add-number trigger's own message, not the layout's
        assertEquals(ApplicationProvider.getApplicationContext<PgApp>().translationManager.translate("two_factor_auth_add_phone_number_message"),
            confirmation.findViewById<TextView>(R.id.verifyEmailConfirmationMessage)!!.text.toString())
    }
}
