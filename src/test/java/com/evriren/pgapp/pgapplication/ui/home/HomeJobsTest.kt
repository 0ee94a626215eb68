package com.evriren.pgapp.pgapplication.ui.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.api.responses.preemies.PreemiesDonationServiceResponse
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.badges.BadgesAchievementsActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailPageActivity
import com.evriren.pgapp.pgapplication.ui.memberbenefits.MemberBenefitsInformationFragment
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
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.BackendState

/**
 * The home part's jobs from the app's screens, for a member signed in at the backend stand-in:
 * HomeActivity with its bottom bar and the feed loaded from the backend, the member benefits
 * sheet, the badges list and the preemies page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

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
        val signUp = ApiTestGraph.await<com.evriren.pgapp.api.responses.SignUpResponse>(graph.repository.signUp(form))
        graph.accountManager.createAccount("anna@example.com", signUp.data!!.token)
        backend.memberByEmail("anna@example.com")!!.points = 450.0
    }

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    private fun idle(times: Int = 40) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        val all = mutableListOf<Fragment>()
        fun walk(list: List<Fragment>) = list.forEach { all.add(it); walkChildren(it, all) }
        walk(activity.supportFragmentManager.fragments)
        return all
    }

    private fun walkChildren(fragment: Fragment, into: MutableList<Fragment>) {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.fragments.forEach { into.add(it); walkChildren(it, into) }
    }

    @Test
    fun homeOpensWithItsBottomBarAndLoadsTheFeed() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()

        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.bottomNavMenu).visibility)
        assertTrue(fragments(home).any { it is HomeFeedFragment })
        assertTrue(backend.log.any { it == "GET h0m3" || it == "POST welcome" })
    }

    @Test
    fun memberBenefitsOpenAsTheirSheet() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.showMemberBenefits("")
        idle()

        assertNotNull(home.supportFragmentManager.findFragmentByTag(MemberBenefitsInformationFragment::class.java.simpleName))
    }

    @Test
    fun badgesListShowsWhatTheBackendHolds() {
        val badges = Robolectric.buildActivity(BadgesAchievementsActivity::class.java,
            android.content.Intent().putExtra("FLOW_TYPE", "OPEN_BADGES_LIST")).setup().get()
        idle()

        assertTrue(backend.log.contains("POST badges"))
        assertTrue(fragments(badges).isNotEmpty())
    }

    @Test
    fun preemiesPageOpensWithTheDonationItWasGiven() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        PreemiesDetailPageActivity.start(home, PreemiesDonationServiceResponse())

        val next = shadowOf(home).nextStartedActivity
        assertEquals(PreemiesDetailPageActivity::class.java.name, next.component!!.className)
    }
}
