package com.evriren.pgapp.pgapplication.ui.valueadvertising

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu.ValueAdvertisingInMenuFragment
import com.google.gson.JsonObject
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendState

/**
 * Value advertising: the onboarding carousel a new member sees before signing in, built from the
 * backend's onboarding banners of the member's variant, and its join button leading to sign-up;
 * the in-menu page of a signed-in member listing the backend's menu banners.
 */
@RunWith(RobolectricTestRunner::class)
class ValueAdvertisingJobsTest {

    private lateinit var backend: BackendState

    /** The remote config's variants: the onboarding and the menu both show VARIANT_1's banners. */
    private val variants = ", \"valueAdvertisingConfiguration\": " + com.google.gson.Gson().toJson(
        """{"onboarding_screens": "VARIANT_1", "hamburger_menu_advertise": "VARIANT_1"}""")

    @After
    fun tearDown() = MemberSession.stop()

    /**
     * Builds one backend banner whose type defaults to onboarding and whose description is "About
     * " plus the title, which the first test reads back; it has an empty image and exactly one
     * variant.
     */
    private fun banner(id: String, order: Int, title: String, variant: String, type: String = "onboarding") = JsonObject().apply {
        addProperty("id", id)
        addProperty("type", type)
        addProperty("order", order)
        addProperty("title", title)
        addProperty("description", "About $title")
        addProperty("image", "")
        add("variants", com.google.gson.JsonArray().apply { add(variant) })
    }

    @Test
    fun theOnboardingShowsTheBannersOfTheMembersVariantAndJoinOpensSignUp() {
        backend = MemberSession.start(variants, signIn = false)
        // The banners are listed out of order, with an extra VARIANT_2 banner, so the checks test
        // both filtering and sorting. A-1 (order 1) is listed second but must be the first page,
        // and A-9 must not appear, which leaves two pages.
        synchronized(backend) { backend.extra["advertise"] = mutableListOf(
            banner("A-2", 2, "Swap points for rewards", "VARIANT_1"),
            banner("A-1", 1, "Scan codes, collect points", "VARIANT_1"),
            banner("A-9", 3, "Another variant's page", "VARIANT_2")) }

        val onboarding = Robolectric.buildActivity(ValueAdvertisingOnboardingActivity::class.java).setup().get()
        // The pager's page fragments are created after the adapter is set, so the wait needs both
        // the count of 2 and a resumed page fragment.
        MemberSession.waitFor { onboarding.findViewById<ViewPager>(R.id.valueAdvertisingOnboardingViewPager)?.adapter?.count == 2 &&
            onboarding.supportFragmentManager.fragments.any { it is ValueAdvertisingOnboardingFragment && it.isResumed } }

        val pager = onboarding.findViewById<ViewPager>(R.id.valueAdvertisingOnboardingViewPager)!!
        assertEquals(2, pager.adapter!!.count)
        // The test takes the first resumed page fragment as the page on screen and reads its
        // description.
        val first = onboarding.supportFragmentManager.fragments.filterIsInstance<ValueAdvertisingOnboardingFragment>()
            .first { it.isResumed }.requireView()
        assertEquals("About Scan codes, collect points",
            first.findViewById<TextView>(R.id.valueAdvertisingOnboardingFragmentDescription)!!.text.toString())

        onboarding.findViewById<View>(R.id.valueAdvertisingOnboardingJoinNowButton)!!.performClick()
        // The click records the start of AuthenticationActivity, and the onboarding also finishes,
        // so the member cannot go back to it.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun theInMenuPageListsTheMenuBanners() {
        backend = MemberSession.start(variants)
        // Two menu banners out of order, plus one onboarding banner of the same variant, which the
        // menu page must leave out.
        synchronized(backend) { backend.extra["advertise"] = mutableListOf(
            banner("M-2", 2, "Second page", "VARIANT_1", "menu"),
            banner("M-1", 1, "First page", "VARIANT_1", "menu"),
            banner("A-1", 1, "Onboarding page", "VARIANT_1")) }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openExplorePampers()
        // runCatching with getOrDefault(false) treats a fragment, view or adapter that is not
        // there yet as "not yet".
        MemberSession.waitFor { runCatching { fragment<ValueAdvertisingInMenuFragment>(home).requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount == 2 }.getOrDefault(false) }

        val list = fragment<ValueAdvertisingInMenuFragment>(home).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list is measured and laid out by hand at 1080 wide and up to 4000 tall so that it
        // creates its child rows; getChildAt(0) is then the first banner.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("First page", list.getChildAt(0).findViewById<TextView>(R.id.valueAdvertisingMoreTitle)!!.text.toString())
    }

    /** Under the app's own variants (NONE, no valueAdvertisingConfiguration) club details list the backend's menu banners. */
    @Test
    fun clubDetailsListTheBackendsBannersUnderTheShippedConfig() {
        backend = MemberSession.start()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openExplorePampers()
        // waitFor returns its last check, so assertTrue fails the test if the list never reaches
        // two items in time.
        assertTrue(MemberSession.waitFor { runCatching { fragment<ValueAdvertisingInMenuFragment>(home).requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount == 2 }.getOrDefault(false) })
    }
}
