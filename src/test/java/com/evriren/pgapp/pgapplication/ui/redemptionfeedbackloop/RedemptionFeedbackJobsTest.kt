package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitFor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The feedback sheet after an order: home's feed gets the survey on the member's last order with
 * the welcome call, the member rates the reward and comments, and the backend stand-in keeps that
 * the member took the survey (so the sheet doesn't come back).
 */
@RunWith(RobolectricTestRunner::class)
class RedemptionFeedbackJobsTest {
    private val settings = """{"feedbackLoop": {"isEnabled": true}, "homeFeedConfiguration": {"ab_test_name": "home",
        "ab_test_variant": "B", "homeScreenLayout": "VARIANT_B", "rewardsLayout": "VARIANT_A", "currencySymbol": "",
        "welcomeSectionVariant": "", "pampersProductSectionVariant": "", "isEarnMechanismOfferFeatureEnabled": true}}"""

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    @Test
    fun afterAnOrderHomeAsksForFeedbackAndTheMemberRatesAndComments() {
        val member = signIn(points = 1000.0, settings = settings)
        RewardsScreens.redeem("R-900", retailerId = "RT-1")
        val home = home()
        waitFor { texts().contains("How do you like Shop voucher?") }

        assertTrue("${texts()} ${RewardsScreens.fragments(home).map { it.javaClass.simpleName }} ${windows()} ${RewardsScreens.backend.log}", texts().contains("How do you like Shop voucher?"))
        // the five stars (one label each, their clicks hidden from semantics): the member taps the fourth
        val stars = nodes().groupBy { it.second.config.getOrNull(SemanticsProperties.ContentDescription) }
            .values.first { it.size == 5 }
        tap(stars[3])
        waitFor { texts().contains("Tell us more") }
        assertTrue(texts().toString(), texts().contains("Tell us more"))
        nodes().map { it.second }.first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("Easy to use"))
        idle()
        assertFalse(member.profile.has("surveyTaken") && member.profile["surveyTaken"].asBoolean)
        // the sheet's send button (a view inside the Compose sheet)
        views().filterIsInstance<RootForTest>().flatMap { views(it as View) }.filterIsInstance<TranslationButton>().single().performClick()
        waitFor { synchronized(RewardsScreens.backend) { member.profile["surveyTaken"]?.asBoolean == true && RewardsScreens.backend.log.contains("POST updateProfile") } }

        assertTrue(member.profile.toString(), member.profile["surveyTaken"].asBoolean)
        assertTrue(RewardsScreens.backend.log.toString(), RewardsScreens.backend.log.contains("POST updateProfile"))
    }

    /** A member who hasn't used the reward yet sends the reason step without picking one: no "null" reason is reported. */
    @Test
    fun aReasonStepSentWithoutAReasonReportsNone() {
        val member = signIn(points = 1000.0, settings = settings)
        RewardsScreens.redeem("R-900", retailerId = "RT-1")
        home()
        waitFor { texts().contains("I haven't used it yet") }
        tap(nodes().first { it.second.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "I haven't used it yet" } == true })
        waitFor { texts().contains("Why not yet?") }
        views().filterIsInstance<RootForTest>().flatMap { views(it as View) }.filterIsInstance<TranslationButton>().single().performClick()
        waitFor { synchronized(RewardsScreens.backend) { member.profile["surveyTaken"]?.asBoolean == true } }
        idle(50)

        val answers = MemberSession.tracked().filter { it.event == "Feedback Answered" }
        assertTrue(member.profile["surveyTaken"].asBoolean)
        assertTrue(answers.toString(), answers.none { it.properties.toString().contains("\"null\"") })
    }

    /** The windows on screen (the sheet is one of its own), as the window manager holds them. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return (field.get(global) as List<View>).toList()
    }

    private fun views(vararg roots: View = windows().toTypedArray()): List<View> {
        val out = mutableListOf<View>()
        fun walk(view: View) {
            out.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        roots.forEach { walk(it) }
        return out
    }

    /** Every Compose node on screen, with the view that shows it. */
    private fun nodes(): List<Pair<View, SemanticsNode>> {
        val out = mutableListOf<Pair<View, SemanticsNode>>()
        fun collect(view: View, node: SemanticsNode) {
            out.add(view to node)
            node.children.forEach { collect(view, it) }
        }
        views().filterIsInstance<RootForTest>().forEach { collect(it as View, it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** A finger's tap on the middle of the node. */
    private fun tap(node: Pair<View, SemanticsNode>) {
        val centre = node.second.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            node.first.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, centre.x, centre.y, 0))
        }
    }

    private fun texts(): List<String> =
        nodes().flatMap { (_, node) -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
}
