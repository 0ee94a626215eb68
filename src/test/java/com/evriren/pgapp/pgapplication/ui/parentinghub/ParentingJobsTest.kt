package com.evriren.pgapp.pgapplication.ui.parentinghub

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentLifeListingFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Activity
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingDestination
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendState

/**
 * The parenting hub's jobs for a signed-in member with a baby, the hub switched on in remote
 * config: the hub's home with the content the backend stand-in serves for the baby's age, and a
 * topic's articles listing.
 */
@RunWith(RobolectricTestRunner::class)
class ParentingJobsTest {

    private lateinit var backend: BackendState

    private fun start() {
        backend = MemberSession.start(""", "parentingHubEnabled": "VARIANT_A", "parentingHubV3": {"tidbitsVariant": "VARIANT_A"}""")
        val baby = JsonObject()
        baby.addProperty("id", 7)
        baby.addProperty("name", "Ola")
        baby.addProperty("birthday", java.time.LocalDate.now().minusMonths(2).toString())
        backend.memberByEmail(MemberSession.EMAIL)!!.dependents.add(baby)
    }

    @After
    fun tearDown() = MemberSession.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screen(activity: Activity) = texts(activity.window.decorView)

    private fun openHub(route: ParentingDestination): ParentingV3Activity {
        // the intent ParentingV3Activity.start builds for a route
        val intent = Intent(ApplicationProvider.getApplicationContext(), ParentingV3Activity::class.java)
            .putExtra("PARENTING_ROUTE_KEY", route)
        val hub = Robolectric.buildActivity(ParentingV3Activity::class.java, intent).setup().get()
        MemberSession.idle(80)
        return hub
    }

    @Test
    fun hubHomeShowsTheBackendsTopicsForTheBabysAge() {
        start()
        val hub = openHub(ParentingDestination.Home)

        assertTrue(MemberSession.fragments(hub).any { it is ParentingHomeFragment })
        assertTrue(backend.log.contains("POST parentingCategories"))
        assertTrue(screen(hub).toString(), screen(hub).contains("Sleep"))
        // the greeting of the hour, addressed to the member
        assertTrue(screen(hub).toString(), screen(hub).any { it.endsWith(", Anna") })
    }

    @Test
    fun aTopicsListingShowsItsArticles() {
        start()
        val hub = openHub(ParentingDestination.ParentLifeArticleListing("1"))

        assertTrue(MemberSession.fragments(hub).any { it is ParentLifeListingFragment })
        assertTrue(backend.log.contains("POST parentingPL"))
        assertTrue(screen(hub).toString(), screen(hub).contains("Sleep tip 1"))
    }
}
