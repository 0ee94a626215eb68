/*
 * setUp adds three remote config entries to the base set: a privacy link, a donation
 * configuration, and the legal mentions list. The last two are JSON texts stored as string values.
 * Tests build each started activity from its intent. A RecyclerView is laid out by the test
 * wherever a row's view must exist. Two helpers chain: legalMentions opens the menu's list, and
 * contactPage opens its second row as a web page. The two file-upload tests use that page's web
 * view and answer its chooser by hand.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.laidOut
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.evriren.pgapp.pgapplication.ui.profile.navigation.LegalMentionsDetailFragment
import com.evriren.pgapp.pgapplication.ui.profile.navigation.LegalMentionsListFragment
import com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavActivity
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageFragment
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticURLFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink
import com.google.gson.JsonObject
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendState

/**
 * The member's pages: the redemption history read from the backend stand-in, the legal mentions
 * list and detail of the remote config, and the privacy page's configured link opened in its web view;
 * a legal page's file upload answered with the camera's photo.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePagesJobsTest {

    private lateinit var backend: BackendState

    /**
     * The first item is of type "detail" and opens in-app. The second is "internal" and has a url
     * that opens in StaticPageActivity. The tests expect the key strings to show exactly as
     * written here.
     */
    private val legalMentions = """{"isEnabled": true, "menus": [{"menuTitleKey": "Imprint",
        "detailTitleKey": "Who we are", "detailDescriptionKey": "The club's publisher", "type": "detail"},
        {"menuTitleKey": "Write to us", "url": "https://club.example.com/contact", "type": "internal"}]}"""

    @Before
    fun setUp() {
        // The text begins with a comma because start inserts it after the feed inside the config
        // object. The donation value is JSON held in a JSON string, so its quotes are escaped for
        // both JSON and Kotlin. Gson's toJson turns the legal mentions JSON into one quoted string
        // value.
        backend = MemberSession.start(", \"configPrivacyLink\": \"https://club.example.com/privacy\", " +
            "\"donationFeatureConfiguration\": \"{\\\"sideMenu\\\": {\\\"link\\\": \\\"https://club.example.com/donations\\\"}}\", " +
            "\"profileLegalMentionsConfiguration\": " + com.google.gson.Gson().toJson(legalMentions))
    }

    @After
    fun tearDown() = MemberSession.stop()

    @Test
    fun theRedemptionHistoryShowsTheMembersOrders() {
        // One order of quantity 1 for 100 points, added under the lock that the backend's threads
        // also use.
        synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.orders.add(JsonObject().apply {
            addProperty("id", "O-1"); addProperty("rewardId", "R-100"); addProperty("quantity", 1)
            addProperty("points", 100); addProperty("time", "2026-12-01T10:00:00.000Z")
        }) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openMyRewards()
        // Rows appear only after the order history request returns, so the test waits until the
        // adapter has items.
        MemberSession.waitFor { MemberSession.fragments(home).any { it is RedemptionHistoryFragment &&
            (it.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 } }

        // laidOut gives the list a size so that its first row has a view to read.
        val list = laidOut(fragment<RedemptionHistoryFragment>(home).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Baby wipes pack", list.getChildAt(0).findViewById<TextView>(R.id.titleOrderTextView)!!.text.toString())
        // Shows that the row came from the orderHistory request rather than from local data.
        assertTrue(backend.log.contains("GET orderHistory"))
    }

    /** The profile menu, as home opens it, and its legal mentions list. */
    private fun legalMentions(): Pair<ProfileNavActivity, RecyclerView> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openMyProfile()
        val menu = Robolectric.buildActivity(ProfileNavActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        // The legal mentions entry opens LegalMentionsListFragment inside the menu.
        menu.findViewById<View>(R.id.profileNavLegalMentions)!!.performClick()
        idle()
        // as the menu's window lays it out
        return menu to fragment<LegalMentionsListFragment>(menu).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
    }

    /** The legal mentions' second page (the contact page), opened from the list, and its web view. */
    private fun contactPage(): Pair<StaticPageActivity, WebView> {
        val (menu, list) = legalMentions()
        // Row 1 is the "internal" item with the contact url. Clicking it starts StaticPageActivity
        // from the menu.
        list.getChildAt(1).findViewById<TextView>(R.id.textView)!!.performClick()
        idle()
        // Built from the menu's started intent so that the page receives the url the row put in
        // it.
        val page = Robolectric.buildActivity(StaticPageActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        idle()
        return page to fragment<StaticURLFragment>(page).requireView().findViewById<WebView>(R.id.webviewContent)!!
    }

    @Test
    fun theLegalMentionsListLeadsToItsDetail() {
        val (menu, list) = legalMentions()
        // both items show
        assertEquals(2, list.childCount)
        val row = list.getChildAt(0).findViewById<TextView>(R.id.textView)!!
        assertEquals("Imprint", row.text.toString())
        // Clicking the "detail" item shows LegalMentionsDetailFragment in the same menu activity.
        row.performClick()
        idle()
        val detail = fragment<LegalMentionsDetailFragment>(menu).requireView()
        // The title and description are the item's detailTitleKey and detailDescriptionKey, shown
        // as written.
        assertEquals("Who we are", detail.findViewById<TextView>(R.id.detailTitleTextView)!!.text.toString())
        assertEquals("The club's publisher", detail.findViewById<TextView>(R.id.descriptionTextView)!!.text.toString())
    }

    @Test
    fun thePrivacyPageOpensItsConfiguredLinkInTheWebView() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // openStaticPage only records an intent on home's shadow; the page is then built from that
        // intent.
        home.openStaticPage(ContentLink.PRIVACY_POLICY)
        val started = shadowOf(home).nextStartedActivity
        val page = Robolectric.buildActivity(StaticPageActivity::class.java, started).setup().get()
        idle()

        val web = fragment<StaticPageFragment>(page).requireView().findViewById<WebView>(R.id.webviewContent)!!
        // startsWith accepts anything the page adds after the configured link.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://club.example.com/privacy"))
    }

    /** The charity donations page loads the donation configuration's side-menu link, not the screen's name. */
    @Test
    fun theCharityPageOpensTheDonationsLinkInTheWebView() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openStaticPage(ContentLink.CHARITY_DONATIONS)
        val page = Robolectric.buildActivity(StaticPageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()

        val web = fragment<StaticPageFragment>(page).requireView().findViewById<WebView>(R.id.webviewContent)!!
        // The loaded url comes from the side-menu link inside the donation configuration's JSON
        // string.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://club.example.com/donations"))
    }

    /** A reward's terms page opened before, the privacy page still opens its configured link. */
    @Test
    fun thePrivacyPageOpensItsLinkAfterARewardsTermsPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        StaticPageActivity.startTermsPage(home, "reward_terms", "10")
        // Reading the terms page's intent consumes it, so the next read returns the privacy page's
        // intent.
        shadowOf(home).nextStartedActivity
        home.openStaticPage(ContentLink.PRIVACY_POLICY)
        val page = Robolectric.buildActivity(StaticPageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()

        val web = fragment<StaticPageFragment>(page).requireView().findViewById<WebView>(R.id.webviewContent)!!
        // Passes only if opening the terms page first does not change the url the privacy page
        // loads.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://club.example.com/privacy"))
    }

    @Test
    fun aLegalPageAsksForAFileAndGetsThePhotoTheCameraTook() {
        val app = RuntimeEnvironment.getApplication()
        // The camera permission is granted up front, so the page goes straight to the chooser
        // without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // the device's camera app
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        // An activity registered for ACTION_IMAGE_CAPTURE with the default category gives the
        // camera intent something to resolve to on Robolectric's package manager.
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val (page, web) = contactPage()
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://club.example.com/contact"))

        // the page's file input, as the web view reports it
        var chosen: Array<Uri>? = null
        // onShowFileChooser is called directly, as the page's file input would call it. Returning
        // true means the client takes on the callback, which fills chosen.
        assertTrue(shadowOf(web).webChromeClient!!.onShowFileChooser(web, ValueCallback { chosen = it }, null))
        idle()
        // The chooser is started for a result, and its EXTRA_INTENT carries the camera capture
        // intent.
        val chooser = shadowOf(page).nextStartedActivityForResult.intent
        @Suppress("DEPRECATION")
        val capture = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        @Suppress("DEPRECATION")
        assertEquals("com.pg.clubpampers.android.pl.FileProvider", capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)

        // the camera writes into the shared file and answers without data
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, null)
        idle()
        assertNotNull(chosen)
        // With no data in the result, the page receives the file the camera was told to write, as
        // one file: Uri under filesDir.
        assertEquals("file:" + java.io.File(app.filesDir, "scanrecipt.jpg").absolutePath, chosen!!.single().toString())
    }

    /** A legal page's file upload, the camera refused (it may still be asked for again): the file picked in the chooser reaches the page. */
    @Test
    fun aLegalPageAsksForAFileAndGetsTheFilePickedAfterTheCameraIsRefused() {
        // No camera permission is granted in this test, so opening the chooser first asks for it.
        val (page, web) = contactPage()

        var chosen: Array<Uri>? = null
        assertTrue(shadowOf(web).webChromeClient!!.onShowFileChooser(web, ValueCallback { chosen = it }, null))
        idle()
        val request = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // A rationale of true marks the denial as one that may be asked again, unlike a permanent
        // refusal.
        shadowOf(page.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // The denial is delivered by hand with the request's own code, as the system would return
        // it.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()

        // the chooser opens and the member picks a file
        val chooser = shadowOf(page).nextStartedActivityForResult.intent
        val picked = Uri.parse("content://com.example.files/receipt.jpg")
        // The picked file arrives as the result's data Uri.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        // The callback receives exactly the picked Uri, as a one-element array.
        assertEquals(listOf(picked), chosen?.toList())
    }
}
