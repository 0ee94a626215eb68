/*
 * Checks deep-link handling. DeeplinkActivity forwards a link of the registered host to
 * SplashActivity with the link and its screen extra, or finishes without starting anything. The
 * handler parses a link's query into screen parameters, records the raw link in the shared flow
 * data, and maps parentingV3 extras to the parenting hub's navigation.
 */
package com.evriren.pgapp.pgapplication.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The plain Application class stands in for the app's own, so that class's startup does not run in
 * these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkTest {

    private val flowData = DeepLinkFlowData()
    /**
     * The handler and the tests share flowData, so a parse's stored link can be read back.
     */
    private val handler = DeepLinkHandler(DeeplinkIntentBuilder(), flowData, DeepLinkParamsProvider())

    private fun open(link: String): DeeplinkActivity =
        Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setup().get()

    @Test
    fun deeplinkActivityOpensSplashWithTheLink() {
        val link = "pampersclubplnotif://generic?screentoopen=refer_a_friend_scanned_success"
        val activity = open(link)

        // The forwarded intent must carry the unchanged link, the deep-link flag and the
        // screentoopen value as an extra, and the deep-link activity finishes either way.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.evriren.pgapp.pgapplication.ui.SplashActivity", next.component!!.className)
        assertEquals(link, next.dataString)
        assertTrue(next.getBooleanExtra("is_deep_link_flag", false))
        assertEquals("refer_a_friend_scanned_success", next.getStringExtra("screentoopen"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLinkNoScreenIsRegisteredForOpensNothing() {
        // A link of an unregistered host starts nothing, yet the activity still finishes.
        val activity = open("pampersclubplnotif://elsewhere?screentoopen=home")

        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun parsedLinkNamesTheScreenAndItsParameters() {
        val link = "pampersclubplnotif://generic?screentoopen=rewards&id=42&openMode=detailView&isValidationNeeded=false"
        val params = handler.parseDeepLink(link)!!

        assertEquals("rewards", params.category)
        assertEquals("42", params.rewardId)
        // openMode detailView maps to DETAIL_VIEW, and isValidationNeeded=false is what makes
        // requiresAuthentication() false.
        assertEquals(DeeplinkScreen.DETAIL_VIEW, params.screen)
        assertFalse(params.requiresAuthentication())
        assertEquals(link, flowData.deepLinkUrl)
    }

    @Test
    fun parentingLinkMapsItsExtrasToTheHubNavigation() {
        val params = handler.parseDeepLink(
            "pampersclubplnotif://generic?screentoopen=parentingV3&entry_id=e1&tab_id=t1&category_id=c1&article_id=a1&baby_age=3&type=guide"
        )!!
        val navigation = handler.toParentingHubNavigation(params)

        assertEquals("e1", navigation.articleId)
        assertEquals("t1", navigation.tab)
        assertEquals("c1", navigation.category)
        assertEquals("a1", navigation.article)
        assertEquals("3", navigation.babyAge)
        assertEquals("guide", navigation.type)
        assertTrue(navigation.isV3DeepLink)
    }

    @Test
    fun unknownOpenModeAndMissingValidationFlagKeepTheirDefaults() {
        val params = handler.parseDeepLink("pampersclubplnotif://generic?screentoopen=scan&openMode=sideways")!!

        // An openMode with no matching screen yields a null screen. A link without
        // isValidationNeeded requires authentication.
        assertNull(params.screen)
        assertTrue(params.requiresAuthentication())
    }

    @Test
    fun linkOfAnotherHostIsNotParsed() {
        assertNull(handler.parseDeepLink("pampersclubplnotif://elsewhere?screentoopen=rewards"))
    }
}
