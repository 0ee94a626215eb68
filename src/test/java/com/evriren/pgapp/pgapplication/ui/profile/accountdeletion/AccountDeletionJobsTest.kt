/*
 * setUp signs the member in and configures two deletion reasons. The first test walks the flow
 * from ConfirmationFragment to ReasonFragment to SuccessFragment, checking the backend in between.
 * The second test calls start again with eight reasons and activates the remote config again so
 * that those reasons replace the first two. It then checks the analytics event that
 * MemberSession.tracked reads from the Braze destination. Each screen is reached by clicking its
 * CTA and idling before the next fragment is looked up.
 */
package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ConfirmationFragment
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.ReasonFragment
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments.SuccessFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendState

/**
 * Account deletion from the profile settings: the confirmation, a reason picked and sent, the
 * member removed from the backend stand-in and the success screen shown, whose close ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDeletionJobsTest {

    private lateinit var backend: BackendState

    @Before
    fun setUp() {
        // The reasons the remote config offers.
        backend = MemberSession.start(", \"accountDeletionConfiguration\": " + com.google.gson.Gson().toJson(
            """{"isFeatureEnabled": true, "eventPropertySkip": "skipped", "accountDeletionReasons": [
              {"reasonKey": "too_many_emails", "eventProperty": "emails", "eventPropertyDetails": "", "reasonAnswer": ""},
              {"reasonKey": "baby_grown", "eventProperty": "grown", "eventPropertyDetails": "", "reasonAnswer": ""}]}"""))
    }

    @After
    fun tearDown() = MemberSession.stop()

    @Test
    fun aMemberConfirmsGivesAReasonAndIsRemoved() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openProfileSettings()
        idle()
        home.findViewById<View>(R.id.deleteMyAccountButton)!!.performClick()
        val started = shadowOf(home).nextStartedActivity
        // The delete button starts AccountDeletionActivity, which is built below from that started
        // intent.
        assertEquals(AccountDeletionActivity::class.java.name, started.component!!.className)
        val deletion = Robolectric.buildActivity(AccountDeletionActivity::class.java, started).setup().get()
        idle()

        fragment<ConfirmationFragment>(deletion).requireView().findViewById<View>(R.id.footerOutlineCTA)!!.performClick()
        idle()
        val reasons = fragment<ReasonFragment>(deletion).requireView()
        val submit = reasons.findViewById<View>(R.id.footerOutlineCTA)!!
        // Submit stays disabled until a reason is picked.
        assertFalse(submit.isEnabled)
        val list = reasons.findViewById<RecyclerView>(R.id.accountDeletionReasonRV)!!
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list measures to its content
        // before layout gives it 1080 by 2000.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // both reasons show: a row takes its own height, not the list's
        assertEquals(2, list.childCount)
        list.getChildAt(0).performClick()
        idle()
        assertTrue(submit.isEnabled)
        assertNotNull(backend.memberByEmail(MemberSession.EMAIL))

        submit.performClick()
        // runCatching is needed because fragment uses last(), which throws while no
        // SuccessFragment exists yet.
        MemberSession.waitFor { backend.memberByEmail(MemberSession.EMAIL) == null && runCatching { fragment<SuccessFragment>(deletion).isResumed }.getOrDefault(false) }
        assertEquals(null, backend.memberByEmail(MemberSession.EMAIL))
        assertTrue(fragment<SuccessFragment>(deletion).isResumed)

        // the success screen's close ends the flow
        fragment<SuccessFragment>(deletion).requireView().findViewById<View>(R.id.closeButton)!!.performClick()
        idle()
        // Closing the success screen finishes the whole deletion activity.
        assertTrue(deletion.isFinishing)
    }

    /** On a short screen a reason is picked, its row scrolled away and reused, and the last reason picked: only that one is sent. */
    @Test
    fun onlyTheLastReasonPickedIsSentAfterTheFirstOnesRowWasReused() {
        // joinToString uses its default ", " separator, which yields the body of a JSON array of
        // eight reasons, r1 to r8.
        val reasons = (1..8).joinToString { """{"reasonKey": "reason_$it", "eventProperty": "r$it", "eventPropertyDetails": "", "reasonAnswer": ""}""" }
        MemberSession.start(", \"accountDeletionConfiguration\": " + com.google.gson.Gson().toJson("""{"isFeatureEnabled": true, "eventPropertySkip": "skipped", "accountDeletionReasons": [$reasons]}"""))
        FirebaseRemoteConfig.getInstance().run { fetch(0); activate() } // these reasons in place of setUp's two, as a later fetch takes them
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openProfileSettings()
        idle()
        home.findViewById<View>(R.id.deleteMyAccountButton)!!.performClick()
        val deletion = Robolectric.buildActivity(AccountDeletionActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        fragment<ConfirmationFragment>(deletion).requireView().findViewById<View>(R.id.footerOutlineCTA)!!.performClick()
        idle()
        val reasonsView = fragment<ReasonFragment>(deletion).requireView()
        val list = reasonsView.findViewById<RecyclerView>(R.id.accountDeletionReasonRV)!!
        // At 150 pixels high only a few rows exist, so scrolling makes the list reuse row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 150)
        list.getChildAt(0).performClick()
        idle()
        // 40 steps of 20 pixels scroll 800 pixels, far enough for the first row's view to be
        // reused for a later reason.
        repeat(40) { list.scrollBy(0, 20) }
        // The last child is the bottom visible row after scrolling, expected to be reason_8.
        list.getChildAt(list.childCount - 1).performClick()
        idle()
        reasonsView.findViewById<View>(R.id.footerOutlineCTA)!!.performClick()

        fun sent() = MemberSession.tracked().firstOrNull { it.event == "Reason for Deleting Account Answered" }
        MemberSession.waitFor { sent() != null }
        // Keeps the keys r1 to r8 whose property reads "true". Only r8 should remain, so a reused
        // row must not keep reason_1 picked. The failure message prints all the properties.
        assertEquals(sent()?.properties.toString(), listOf("r8"), (1..8).map { "r$it" }.filter { sent()!!.properties[it].toString() == "true" })
    }
}
