package com.evriren.pgapp.pgapplication.ui.valueadvertising

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity
import com.google.gson.JsonObject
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
 * Value advertising: the onboarding carousel a new member sees before signing in, built from the
 * backend's onboarding banners of the member's variant, and its join button leading to sign-up.
 */
@RunWith(RobolectricTestRunner::class)
class ValueAdvertisingJobsTest {

    private lateinit var backend: BackendState

    @Before
    fun setUp() {
        val server = Backend.startDefault()
        server.reset()
        backend = server.state()
        RemoteConfigSettings.startFirebase()
        RemoteConfigSettings.use("""{"android_configRequiredBuild": 0, "android_configLatestBuild": 0}""")
    }

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    private fun idle(times: Int = 40) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun banner(id: String, order: Int, title: String, variant: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("type", "onboarding")
        addProperty("order", order)
        addProperty("title", title)
        addProperty("description", "About $title")
        addProperty("image", "")
        add("variants", com.google.gson.JsonArray().apply { add(variant) })
    }

    @Test
    fun theOnboardingShowsTheBannersOfTheMembersVariantAndJoinOpensSignUp() {
        backend.extra["advertise"] = mutableListOf(
            banner("A-2", 2, "Swap points for rewards", "VARIANT_1"),
            banner("A-1", 1, "Scan codes, collect points", "VARIANT_1"),
            banner("A-9", 3, "Another variant's page", "VARIANT_2"))

        val onboarding = Robolectric.buildActivity(ValueAdvertisingOnboardingActivity::class.java).setup().get()
        idle()

        val pager = onboarding.findViewById<ViewPager>(R.id.valueAdvertisingOnboardingViewPager)
        assertEquals(2, pager.adapter!!.count)
        val first = onboarding.supportFragmentManager.fragments.filterIsInstance<ValueAdvertisingOnboardingFragment>()
            .first { it.isResumed }.requireView()
        assertEquals("About Scan codes, collect points",
            first.findViewById<TextView>(R.id.valueAdvertisingOnboardingFragmentDescription).text.toString())

        onboarding.findViewById<View>(R.id.valueAdvertisingOnboardingJoinNowButton).performClick()
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertTrue(onboarding.isFinishing)
    }
}
