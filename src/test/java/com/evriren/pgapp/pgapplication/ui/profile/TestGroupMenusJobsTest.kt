/*
 * The only test has no setUp. It starts the session without signing in, then does its own sign-up
 * so that it can send the "variant" field. The added remote config maps the user tag "cash" to the
 * CASH profile menu, so opening the menu should show ProfileNavCbFragment. The test then checks
 * that Log out sits inside that fragment's scroll view and that clicking it sends the logout
 * request.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import android.view.View
import android.widget.TextView
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.api.responses.SignUpResponse
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragments
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavActivity
import com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavCbFragment
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile menu of a member in a cash test group (the sign-up's variant kept as the profile's
 * tag): its sections and Log out sit in its scroll view, and Log out signs the member out.
 */
@RunWith(RobolectricTestRunner::class)
class TestGroupMenusJobsTest {

    @After
    fun tearDown() = MemberSession.stop()

    @Test
    fun theCashGroupsMenuShowsLogOutWhichSignsOut() {
        // signIn is false so the sign-up below can add "variant". The config value is a JSON array
        // held in a JSON string, hence the escaped quotes.
        val backend = MemberSession.start(signIn = false, config =
            """, "valueTestGroupsConfiguration": "[{\"userTag\": \"cash\", \"profileMenu\": \"CASH\"}]"""")
        val graph = ApiTestGraph()
        val form = mapOf("locale" to "pl-PL", "email" to MemberSession.EMAIL, "password" to "secret-pass",
            "first_name" to "Anna", "device_id" to "device-1", "variant" to "cash")
        // Storing the sign-up token as the device account makes home open with this member signed
        // in.
        graph.accountManager.createAccount(MemberSession.EMAIL, ApiTestGraph.await<SignUpResponse>(graph.repository.signUp(form)).data!!.token)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openMyProfile()
        val menu = Robolectric.buildActivity(ProfileNavActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The menu's layout depends on the member's tag, so the test waits until a view from it
        // exists.
        MemberSession.waitFor { menu.findViewById<View>(R.id.profileSettingsButton) != null }

        assertTrue(fragments(menu).any { it is ProfileNavCbFragment })
        // the rows show their words (textKey)
        MemberSession.waitFor { menu.findViewById<View>(R.id.profileNavCashBackMyBabyItem) != null }
        // The row's text is read from its own navItemText, inside the cash menu's "my baby" item.
        assertEquals("My baby", menu.findViewById<View>(R.id.profileNavCashBackMyBabyItem)!!.findViewById<TextView>(R.id.navItemText)!!.text.toString())
        val logOut = menu.findViewById<View>(R.id.logOutText)!!
        val scroll = menu.findViewById<View>(R.id.scrollViewProfileNavCB)!!
        // The grandparent check places topNavContainer inside the scroll view. Height above 0
        // means Log out was actually laid out, not just attached.
        assertTrue(logOut.isShown && logOut.height > 0 && menu.findViewById<View>(R.id.topNavContainer)!!.parent.parent == scroll)
        logOut.performClick()
        // waitFor returns whether the condition held, so the assertion fails if no logout arrives
        // within 20 seconds.
        assertTrue(MemberSession.waitFor { backend.log.contains("POST logout") })
    }
}
