package com.evriren.pgapp.pgapplication.ui.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.api.responses.SignUpResponse
import com.evriren.pgapp.pgapplication.app.PgApp
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.SegmentAnalyticsWrapper
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.destinations.braze.BrazeDestination
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.BackendState

/**
 * Test helper of the profile part's job tests: the backend stand-in reset, the remote config the
 * app reads set (a market where points are earned and redeemed), and a member signed up there and
 * signed in on the device as sign-in leaves it.
 */
object MemberSession {
    const val EMAIL = "anna@example.com"

    /** The home feed the splash would have fetched (the value revolution feed, variant B). */
    private const val FEED = """"homeFeedConfiguration": {"ab_test_name": "home", "ab_test_variant": "B",
        "homeScreenLayout": "VARIANT_B", "rewardsLayout": "VARIANT_A", "currencySymbol": "",
        "welcomeSectionVariant": "", "pampersProductSectionVariant": ""}"""

    /** [prepare] fills the fresh backend state before the member signs in and the app's syncs (Braze's) ask it. */
    fun start(config: String = "", signIn: Boolean = true, prepare: (BackendState) -> Unit = {}): BackendState {
        val server = Backend.startDefault()
        server.reset()
        server.state().let { synchronized(it) { prepare(it) } }
        RemoteConfigSettings.startFirebase()
        RemoteConfigSettings.fetched("""{"android_configRequiredBuild": 0, "android_configLatestBuild": 0,
            "enableEarnPointsFeature": true, "enableRedeemPointsFeature": true, $FEED$config}""")
        if (signIn) {
            val graph = ApiTestGraph()
            val form = mapOf("locale" to "pl-PL", "email" to EMAIL, "password" to "secret-pass",
                "first_name" to "Anna", "last_name" to "Nowak", "device_id" to "device-1")
            val signUp = ApiTestGraph.await<SignUpResponse>(graph.repository.signUp(form))
            graph.accountManager.createAccount(EMAIL, signUp.data!!.token)
        }
        return server.state()
    }

    fun stop() = RemoteConfigSettings.reset()

    /** Runs the main looper while the backend's answers come in on their threads. */
    fun idle(times: Int = 40) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** Runs the main looper until [done] holds (20 s at most): for what comes in on other threads. Whether it held. */
    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) idle(5)
        return done()
    }

    /** Every fragment the activity holds, children included. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        val all = mutableListOf<Fragment>()
        fun walk(list: List<Fragment>) {
            list.forEach { all.add(it); if (it.isAdded) walk(it.childFragmentManager.fragments) }
        }
        walk(activity.supportFragmentManager.fragments)
        return all
    }

    inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T =
        fragments(activity).filterIsInstance<T>().last()

    /** The list laid out on a tall screen, so rows further down have their views. */
    fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** The texts on screen: views hidden themselves or by a parent show none. */
    fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The track events the app has sent through Segment, as its Braze destination received them. */
    fun tracked(): List<TrackEvent> {
        val field = AnalyticsTracker::class.java.getDeclaredField("analytics").apply { isAccessible = true }
        val events = (field.get(ApplicationProvider.getApplicationContext<PgApp>().segmentApiManager) as SegmentAnalyticsWrapper)
            .getAnalytics().find(BrazeDestination::class)!!.events
        return synchronized(events) { events.filterIsInstance<TrackEvent>() }
    }
}
