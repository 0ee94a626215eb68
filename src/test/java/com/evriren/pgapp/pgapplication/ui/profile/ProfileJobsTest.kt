package com.evriren.pgapp.pgapplication.ui.profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.api.responses.SignUpResponse
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavActivity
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
import stubs.backend.Backend
import stubs.backend.BackendState

/**
 * Profile: the profile menu opened from home for a member signed in at the backend stand-in, its
 * settings entry leading back to home's profile tab, and the member's information edited there
 * and saved to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private lateinit var backend: BackendState

    @Before
    fun setUp() {
        val server = Backend.startDefault()
        server.reset()
        backend = server.state()
        RemoteConfigSettings.startFirebase()
        RemoteConfigSettings.use("""{"android_configRequiredBuild": 0, "android_configLatestBuild": 0}""")
        val graph = ApiTestGraph()
        val form = mapOf("locale" to "pl-PL", "email" to "anna@example.com", "password" to "secret-pass",
            "first_name" to "Anna", "last_name" to "Nowak", "device_id" to "device-1")
        val signUp = ApiTestGraph.await<SignUpResponse>(graph.repository.signUp(form))
        graph.accountManager.createAccount("anna@example.com", signUp.data!!.token)
    }

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    private fun idle(times: Int = 40) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        val all = mutableListOf<Fragment>()
        fun walk(list: List<Fragment>) {
            list.forEach { all.add(it); if (it.isAdded) walk(it.childFragmentManager.fragments) }
        }
        walk(activity.supportFragmentManager.fragments)
        return all
    }

    private fun openProfileTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openProfileSettings()
        idle()
        return home
    }

    @Test
    fun theProfileMenuShowsTheMemberAndLeadsToTheProfileSettings() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openMyProfile()
        val intent = shadowOf(home).nextStartedActivity
        val menu = Robolectric.buildActivity(ProfileNavActivity::class.java, intent).setup().get()
        idle()

        assertTrue(menu.findViewById<TextView>(R.id.profileUserNameTextView).text.contains("Anna"))
        menu.findViewById<View>(R.id.profileSettingsButton).performClick()
        idle()
        assertTrue(menu.isFinishing)
        assertEquals(DeepLinkDestination.PROFILE_SETTINGS.code, shadowOf(menu).resultCode)

        shadowOf(home).receiveResult(intent, shadowOf(menu).resultCode, null)
        idle()
        assertTrue(fragments(home).any { it is ProfileViewFragment })
    }

    @Test
    fun theMembersInformationIsSavedAndAnEmptyNameShowsItsError() {
        val home = openProfileTab()
        home.findViewById<View>(R.id.editIcon).performClick()
        idle()
        val info = fragments(home).first { it is UserInformationFragment }.requireView()
        val firstName = info.findViewById<EditTextWithValidationField>(R.id.userInfoFirstName)
        assertEquals("Anna", firstName.text.toString())

        firstName.setText("")
        info.findViewById<View>(R.id.userInfoSave).performClick()
        idle()
        assertTrue(firstName.hasError())
        assertEquals("Anna", backend.memberByEmail("anna@example.com")!!.firstName())

        firstName.setText("Zofia")
        info.findViewById<View>(R.id.userInfoSave).performClick()
        idle()
        assertEquals("Zofia", backend.memberByEmail("anna@example.com")!!.firstName())
        assertEquals("Nowak", backend.memberByEmail("anna@example.com")!!.profile.get("lastName").asString)
    }
}
