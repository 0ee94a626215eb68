/*
 * Robolectric tests that drive the rewards screens from the home screen and check both what they
 * display and what the backend's member records hold afterwards. Each test first calls signIn with
 * a starting balance and optional remote settings JSON, then opens home at a destination, and then
 * taps views directly. Between steps, waitFor, waitUntil and idle run the main looper until an
 * asynchronous result shows up. When a tap starts another activity, follow moves the test into it,
 * and shown, texts and fragments read the fragment on display and its strings. The balances and
 * orders that signIn's member record holds are the final proof, and RemoteConfigSettings is reset
 * after every test.
 */
package com.evriren.pgapp.pgapplication.ui.redemption

import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.common.AccountViewModel
import com.evriren.pgapp.pgapplication.ui.common.components.CatalogueCustomEditTextField
import com.evriren.pgapp.pgapplication.ui.home.CatalogueContainerFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueContentfulActivity
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueRewardDetailFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueSummaryFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.PlaceMyOrderBottomSheet
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RetailerSelectionDialogFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionDeliveryAddressFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RedemptionSuccessFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardCatalogueFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardOrderDetailsFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.RewardsContentfulFragment
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.follow
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.homeController
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.shown
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.texts
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitFor
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitUntil
import com.evriren.pgapp.pgapplication.ui.redemption.cashout.CatalogueCashoutFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ContentfulRedemptionFragment
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragment
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.JsonParser
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The rewards jobs from the app's start: the catalogue a notification opens, redeeming a reward
 * with its delivery address through the checkout screens (the backend stand-in takes the points
 * and keeps the order), the error when points fall short, the member's rewards, and the region
 * and retailer a member of a value test group picks for the catalogue.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: list rows lay their views one below another, and these tests read rows further down a list.
@Config(qualifiers = "h2000dp")
class RewardsJobsTest {
    /**
     * Settings shared by the checkout and My Rewards tests. Tests that need extra catalogue
     * options, such as the second catalogue, the optimized flow or cash-out, pass their own JSON
     * to signIn instead.
     */
    private val settings = """{"rewardSystem": "CONTENTFUL"}"""

    /**
     * Runs after every test, so that the remote settings one test signed in with are not still in
     * place when the next test signs in with different ones.
     */
    @After
    fun tearDown() {
        RemoteConfigSettings.reset()
    }

    /**
     * Passes no settings to signIn, so the rewards tab opens with whatever reward system the
     * default configuration selects.
     */
    @Test
    fun theCatalogueListsTheBackendsRewards() {
        signIn(points = 450.0) // the shipped settings' reward system
        val home = home("rewards")
        // The list fills only after the catalogue request answers, so this polls until both rows
        // show. Asserting straight away could see an empty RecyclerView.
        waitFor { texts(shown<RewardsContentfulFragment>(home).requireView().findViewById<RecyclerView>(R.id.recyclerViewRewards)!!).containsAll(listOf("Diaper pack", "Paper coupon")) }

        val catalogue = shown<RewardsContentfulFragment>(home)
        val list = catalogue.requireView().findViewById<RecyclerView>(R.id.recyclerViewRewards)!!
        val shownTexts = texts(list)
        assertTrue(shownTexts.toString(), shownTexts.contains("Diaper pack"))
        assertTrue(shownTexts.contains("Paper coupon"))
        // The backend logs each request as "METHOD path". This entry shows that the listed rewards
        // came through the catalogue request.
        assertTrue(RewardsScreens.backend.log.contains("GET catalogue/api/rewards"))
    }

    /** With the catalogue's second version (showRewardsV2) the rewards tab lists the first retailer's rewards in its row. */
    @Test
    fun theSecondCatalogueListsARetailersRewardsInItsRow() {
        // Turning on showRewardsV2 puts RewardCatalogueFragment on the rewards tab in place of
        // RewardsContentfulFragment, and its list has its own view id.
        signIn(points = 450.0, settings = """{"catalogueConfiguration": {"currencyType": "POINTS", "showRewardsV2": true}}""")
        val home = home("rewards")
        // A local function, so that each call looks up the fragment and reads the list again.
        // waitFor therefore sees fresh texts on every poll.
        fun listed() = texts(shown<RewardCatalogueFragment>(home).requireView().findViewById<RecyclerView>(R.id.recyclerViewRewardsV2)!!)
        waitFor { listed().containsAll(listOf("Baby wipes pack", "Diaper pack")) }

        assertTrue(listed().toString(), listed().containsAll(listOf("Baby wipes pack", "Diaper pack")))
    }

    /** Under the app's own reward system (NATIVE) the rewards link opens the rewards tab, which shows the points history. */
    @Test
    fun theRewardsLinkOpensTheRewardsTabUnderTheAppsOwnRewardSystem() {
        // With this reward system, the same "rewards" destination lands on
        // TransactionHistoryFragment rather than on a catalogue.
        signIn(points = 450.0, settings = """{"rewardSystem": "NATIVE"}""")
        val home = home("rewards")
        waitFor { shown<TransactionHistoryFragment>(home).view != null }
        // The bottom bar's selected item confirms that the rewards tab, and not some other tab,
        // hosts the history.
        assertEquals(R.id.action_reward, home.findViewById<NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId)
    }

    /** Taps the row that shows [text] in the catalogue's selector sheet [tag]. */
    private fun pick(catalogue: RewardsContentfulFragment, tag: String, text: String) {
        // The selector sheet is a child of the catalogue fragment, so it is looked up by tag in
        // the catalogue's childFragmentManager and not in the activity's.
        val list = catalogue.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Every position is created and bound through the adapter, each with its own view type.
        // This reaches rows the RecyclerView has not laid out as children, which
        // findViewHolderForAdapterPosition would miss.
        val rows = (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { row -> adapter.bindViewHolder(row, it) } }
        // single fails the test if no row, or more than one row, shows the text, so an ambiguous
        // pick cannot pass silently.
        rows.single { texts(it.itemView).contains(text) }.itemView.performClick()
        // Runs the queued main-looper work, so the sheet's click has taken effect before the
        // caller's next tap.
        idle()
    }

    /**
     * A member of a value test group first picks the region and retailer the catalogue is for: the
     * profile the backend keeps holds them, and the catalogue's rewards show.
     */
    @Test
    fun theRegionAndRetailerTheMemberPicksReachTheBackendAndTheRewardsShow() {
        // The member joins the value test group by the userTag "value-1", and retailerAndStates
        // supplies the entries the region and retailer sheets list.
        val member = signIn(points = 450.0, settings = """{"rewardSystem": "CONTENTFUL", "valueTestGroupsConfiguration": [{"userTag": "value-1"}],
            "retailerAndStates": {"states": ["Mazowieckie", "Pomorskie"], "retailers": ["Baby Store", "Corner Shop"]}}""")
        // Tags the backend profile before home opens, so the profile home loads carries the tag
        // that matches the group's userTag.
        member.profile.addProperty("tag", "value-1")
        // Opens home without a destination. The rewards tab is selected by hand further down.
        val home = home()
        // the member opens the rewards tab once home has the profile (the splash would have fetched it)
        val account = ViewModelProvider(home)[AccountViewModel::class.java]
        // The tab is selected only after the account view model holds the tagged profile, so the
        // catalogue is built knowing the member belongs to the group.
        waitUntil { account.currentProfile?.userTag == "value-1" }
        // Setting selectedItemId on a NavigationBarView calls its item-selected listener, just as
        // a tap on the bottom bar would.
        home.findViewById<NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId = R.id.action_reward
        // The filter layout becoming visible is the sign that the catalogue has treated the member
        // as part of the value test group.
        waitFor { shown<RewardsContentfulFragment>(home).requireView().findViewById<View>(R.id.rewardsFilterLayout)!!.visibility == View.VISIBLE }
        val catalogue = shown<RewardsContentfulFragment>(home)
        val view = catalogue.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rewardsFilterLayout)!!.visibility)

        // the region and retailer controls show (they were bare Views that took the form's height)
        assertTrue(listOf(R.id.UnlockRewardsRegionView, R.id.UnlockRewardsRetailerView, R.id.saveChoiceButton)
            .all { view.findViewById<View>(it)!!.let { c -> c.isShown && c.height > 0 && c.getGlobalVisibleRect(android.graphics.Rect()) } })
        // Opens the region sheet, tagged "RegionsBottomSheet" in the catalogue's child fragments,
        // which pick then reads.
        view.findViewById<View>(R.id.UnlockRewardsRegionView)!!.performClick()
        idle()
        pick(catalogue, "RegionsBottomSheet", "Pomorskie")
        // The retailer sheet opens in the same way, under the tag "RetailerBottomSheet".
        view.findViewById<View>(R.id.UnlockRewardsRetailerView)!!.performClick()
        idle()
        pick(catalogue, "RetailerBottomSheet", "Corner Shop")
        // Saving sends the region and retailer to the backend and reloads the catalogue. Both
        // effects are awaited together below.
        view.findViewById<View>(R.id.saveChoiceButton)!!.performClick()
        // A 20-second deadline. If it runs out, the loop ends and the assertions below report
        // whatever state was reached.
        val end = System.currentTimeMillis() + 20000
        // Reads the profile while holding the backend's lock, as other reads of its member records
        // do, because the save may update the profile while the test reads it.
        fun saved() = synchronized(RewardsScreens.backend) { member.profile.get("cataloguePref")?.toString() }
        fun listed() = texts(view.findViewById<RecyclerView>(R.id.recyclerViewRewards)!!)
        // Keeps idling until the preference is stored and the list shows a reward. Checking only
        // one of the two could end the wait before the other arrives.
        while (!(saved() != null && listed().contains("Diaper pack")) && System.currentTimeMillis() < end) idle(5)

        // This compares JsonObject.toString output, which follows the order the fields were added
        // in, so the stored object must hold retailer before state.
        assertEquals("""{"retailer":"Corner Shop","state":"Pomorskie"}""", saved())
        assertTrue(listed().toString(), listed().contains("Diaper pack"))
    }

    /** The host's part: a device has an ANDROID_ID (the redeem call sends it), Robolectric's settings hold none. */
    private fun giveTheDeviceAnId() =
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")

    /**
     * Opens the reward's checkout from its deep link (the paper coupon unless given; [choose] acts on
     * its detail screen first) and fills its delivery form with the zip given.
     */
    private fun fillDeliveryAddress(zip: String, rewardId: String = "R-250",
            choose: (CatalogueRewardDetailFragment) -> Unit = { assertTrue(texts(it.requireView()).contains("Paper coupon")) }
    ): Triple<CatalogueContentfulActivity, View, ActivityController<HomeActivity>> {
        // Sets the id before home opens, so it is already present when the order call reads it
        // later in the flow.
        giveTheDeviceAnId()
        // Uses a controller rather than only the activity, so callers can later pause, stop,
        // restart or recreate home. The "id" extra opens that reward's page.
        val homeController = homeController("rewards", "id" to rewardId)
        val home = homeController.get()
        // Accepts either name, because the default reward R-250 shows "Paper coupon" while callers
        // passing R-100 expect "Baby wipes pack".
        waitFor { texts(shown<CatalogueRewardDetailFragment>(home).requireView()).any { it == "Paper coupon" || it == "Baby wipes pack" } }
        val detail = shown<CatalogueRewardDetailFragment>(home)
        // Runs the caller's steps on the detail screen, such as picking a size, before get-reward
        // is tapped. The default only checks that the coupon is shown.
        choose(detail)
        detail.requireView().findViewById<View>(R.id.getRewardButton)!!.performClick()
        // get-reward starts the checkout activity. This waits until Robolectric records that
        // start, after which follow can launch it.
        waitFor { shadowOf(home).peekNextStartedActivity() != null }

        // Moves the test into the checkout activity that home started. From here, every screen is
        // read from checkout.
        val checkout = follow(home, CatalogueContentfulActivity::class.java)
        // The summary's add-address button replaces it with the delivery form in the same
        // activity.
        shown<CatalogueSummaryFragment>(checkout).requireView().findViewById<View>(R.id.addAddressButton)!!.performClick()
        idle()
        val form = shown<RedemptionDeliveryAddressFragment>(checkout).requireView()
        // Sets each field's text directly, without simulating keystrokes.
        fun type(id: Int, text: String) = form.findViewById<CatalogueCustomEditTextField>(id)!!.setText(text)
        type(R.id.firstName, "Anna")
        type(R.id.lastName, "Nowak")
        type(R.id.addressLine1, "Polna 5") // the Polish form has one address line, no street fields
        type(R.id.zipCode, zip)
        type(R.id.city, "Warszawa")
        type(R.id.phoneNumber, "600100200")
        // Ticks the delivery confirmation before submitting, as a member would.
        form.findViewById<View>(R.id.deliveryConfirmationCheckBox)!!.performClick()
        form.findViewById<View>(R.id.primaryButton)!!.performClick()
        // Waits for either outcome of submitting, an error on the zip field or the city back on
        // the summary, so the same helper serves both the valid-address tests and the
        // invalid-address test.
        waitFor { form.findViewById<CatalogueCustomEditTextField>(R.id.zipCode)!!.hasError()
            || texts(shown<CatalogueSummaryFragment>(checkout).requireView()).any { it.contains("Warszawa") } }
        // Returns home's controller as the third item, and callers that do not need it destructure
        // only the first two.
        return Triple(checkout, form, homeController)
    }

    @Test
    fun redeemingAPaperCouponWithADeliveryAddressPlacesTheOrder() {
        val member = signIn(points = 450.0, settings = settings)
        // "00-950" has the digits-dash-digits form this form accepts, so the helper returns with
        // the summary showing the address.
        val (checkout, _, homeController) = fillDeliveryAddress("00-950")

        val summary = shown<CatalogueSummaryFragment>(checkout).requireView()
        assertTrue(texts(summary).toString(), texts(summary).any { it.contains("Warszawa") })
        summary.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        // The balance goes from 450 to 200, so placing the order took 250 points for R-250. The
        // success screen must also be added before the test goes on.
        waitFor { member.orders.size == 1 && member.points == 200.0 && shown<RedemptionSuccessFragment>(checkout).isAdded }

        assertEquals(200.0, member.points, 0.0)
        assertEquals(1, member.orders.size)
        // The zip stored in the order's shipping details is the one typed, which shows that the
        // form's value reached the order request.
        assertEquals("00-950", member.orders[0].getAsJsonObject("shippingDetails").get("zip").asString)
        // home, below the checkout, pauses and stops as on a device; the success screen's button closes the checkout,
        // and home comes back on My Rewards (the rewards tab's second page), which lists the order
        homeController.pause().stop()
        // The success screen's primary button is what closes the checkout, as the assertion below
        // confirms.
        shown<RedemptionSuccessFragment>(checkout).requireView().findViewById<View>(R.id.primaryButton)!!.performClick()
        waitFor { checkout.isFinishing }
        // Brings home back to the foreground after the checkout has finished, in the same order a
        // device would use.
        val home = homeController.restart().resume().get()
        // Reads the container's ViewPager page. Index 1 is the My Rewards page the test expects
        // home to return to.
        fun page() = shown<CatalogueContainerFragment>(home).requireView().findViewById<ViewPager>(R.id.containerViewPager)!!.currentItem
        waitFor { page() == 1 && texts(shown<MyRewardsContentfulFragment>(home).requireView()).contains("Paper coupon") }
        assertEquals(1, page())
        assertTrue(texts(shown<MyRewardsContentfulFragment>(home).requireView()).contains("Paper coupon"))
    }

    /** A delivery address with every field given shows on the summary, whose order button is enabled. */
    @Test
    fun aCompleteDeliveryAddressEnablesPlacingTheOrder() {
        signIn(points = 450.0, settings = settings)
        // Destructuring a Triple into two names takes only the checkout and the form, and leaves
        // out home's controller.
        val (checkout, _) = fillDeliveryAddress("00-950")

        // The order button is enabled only when the summary holds a complete address.
        assertTrue(shown<CatalogueSummaryFragment>(checkout).requireView().findViewById<View>(R.id.placeOrderButton)!!.isEnabled)
    }

    @Test
    fun aPackIsOrderedInTheSizeTheMemberPicks() {
        val member = signIn(points = 450.0, settings = settings)
        RewardsScreens.fetchTexts()
        // R-100 is the pack with sizes. The lambda picks a size on its detail screen before
        // get-reward is tapped.
        val (checkout, _) = fillDeliveryAddress("00-950", "R-100") { detail ->
            val view = detail.requireView()
            assertTrue(texts(view).contains("Baby wipes pack"))
            view.findViewById<View>(R.id.selectSizeButton)!!.performClick()
            idle()
            // The size sheet is a child of the detail fragment and is found by its tag
            // "SizesBottomSheet".
            val sizes = detail.childFragmentManager.findFragmentByTag("SizesBottomSheet")!!.requireView()
                .findViewById<RecyclerView>(R.id.list)!!
            // The pack offers two sizes, so position 1 is the second and last of them.
            assertEquals(2, sizes.adapter!!.itemCount)
            // the second row (size 4) as the sheet's list binds it, tapped
            @Suppress("UNCHECKED_CAST")
            val adapter = sizes.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // Creates one row of view type 0 and binds it to position 1, which is the second size.
            val row = adapter.createViewHolder(sizes, 0).also { adapter.bindViewHolder(it, 1) }
            // The bound row must show a 4, which proves position 1 is size 4 before the row is
            // tapped.
            assertTrue(texts(row.itemView).toString(), texts(row.itemView).any { it.contains("4") })
            row.itemView.performClick()
            idle()
            // Once a size is picked, get-reward is enabled and the helper can tap it.
            assertTrue(view.findViewById<View>(R.id.getRewardButton)!!.isEnabled)
        }
        val summary = shown<CatalogueSummaryFragment>(checkout).requireView()
        // The summary shows the picked size together with the pack's count, in one label.
        assertTrue(texts(summary).toString(), texts(summary).contains("Size 4, 52 diapers"))
        summary.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        // The balance goes from 450 to 350, so the pack took 100 points.
        waitFor { member.orders.size == 1 && member.points == 350.0 }

        assertEquals(1, member.orders.size)
        // The backend stores the size as the string "4" on the order's reward object.
        assertEquals("4", member.orders[0].getAsJsonObject("reward").get("size").asString)
        assertEquals(350.0, member.points, 0.0)
    }

    @Test
    fun aPostalCodeOutsideTheCountrysPatternShowsItsErrorAndStaysOnTheForm() {
        val member = signIn(points = 450.0, settings = settings)
        // "1234" does not have the digits-dash-digits form, so the helper's wait ends on the zip
        // field's error branch.
        val (checkout, form) = fillDeliveryAddress("1234")

        val zip = form.findViewById<CatalogueCustomEditTextField>(R.id.zipCode)!!
        assertTrue(zip.hasError())
        // The error text shown on the zip field mentions postal_code.
        assertTrue(texts(zip).toString(), texts(zip).any { it.contains("postal_code") })
        // The form fragment is still resumed, so submitting did not move the member on to the
        // summary.
        assertTrue(shown<RedemptionDeliveryAddressFragment>(checkout).isResumed)
        assertTrue(member.orders.isEmpty())
    }

    @Test
    fun anOrderTheBackendRefusesForTooFewPointsShowsTheErrorDialog() {
        val member = signIn(points = 450.0, settings = settings)
        val (checkout, _) = fillDeliveryAddress("00-950")
        // The balance is lowered only after the form is filled, so the detail screen allowed the
        // redemption at 450. The backend then sees 100, which is below the 250 that R-250 costs in
        // the paper-coupon test.
        member.points = 100.0 // spent meanwhile on another device

        shown<CatalogueSummaryFragment>(checkout).requireView().findViewById<View>(R.id.placeOrderButton)!!.performClick()
        // The refusal shows up as a fragment tagged "GenericCatalogueDialog" among the checkout's
        // fragments.
        waitFor { RewardsScreens.fragments(checkout).any { it.tag == "GenericCatalogueDialog" } }

        assertTrue(member.orders.isEmpty())
        // The balance is unchanged at 100 and no order is kept, so the refused request took
        // nothing.
        assertEquals(100.0, member.points, 0.0)
        assertTrue(RewardsScreens.fragments(checkout).map { it.tag }.toString(),
            RewardsScreens.fragments(checkout).any { it.tag == "GenericCatalogueDialog" })
    }

    @Test
    fun aRewardAboveTheMembersPointsCannotBeRedeemed() {
        // 100 points is below the 250 that R-250 costs in the paper-coupon test, so the detail
        // screen should block the redemption itself.
        val member = signIn(points = 100.0, settings = settings)
        val home = home("rewards", "id" to "R-250")
        // Waits for the error container, because it shows only after the reward and the balance
        // have both loaded.
        waitFor { shown<CatalogueRewardDetailFragment>(home).requireView().findViewById<View>(R.id.rewardErrorMessageContainer)!!.visibility == View.VISIBLE }

        val detail = shown<CatalogueRewardDetailFragment>(home).requireView()
        // The get-reward button is taken away and the low-balance message shown instead.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.getRewardButton)!!.visibility)
        // Both the button and the message are asserted, because hiding the button alone would
        // leave the member no explanation.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.rewardErrorMessageContainer)!!.visibility)
        // No order exists, which confirms that nothing was sent to the backend.
        assertTrue(member.orders.isEmpty())
    }

    /** On a phone's height, a reward's page shows its name whole, above its get-reward button. */
    @Test
    @Config(qualifiers = "h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRewardsPageShowsItsNameWholeAboveItsGetRewardButton() {
        // The h470dp qualifier on this test overrides the class's tall screen, so the detail page
        // has to fit a phone's height.
        signIn(points = 450.0, settings = settings)
        val home = home("rewards", "id" to "R-250")
        waitFor { texts(shown<CatalogueRewardDetailFragment>(home).requireView()).contains("Paper coupon") }
        // One more idle after the text arrives lets the layout settle before sizes are measured.
        idle()

        val detail = shown<CatalogueRewardDetailFragment>(home).requireView()
        val name = detail.findViewById<View>(R.id.rewardDisplayName)!!
        val seen = android.graphics.Rect()
        // If the visible rectangle is as tall as the view, no part of the name is clipped. The
        // message reports both values if the check fails.
        assertTrue("the name shows $seen, ${name.height} high", name.getGlobalVisibleRect(seen) && seen.height() == name.height)
        // The name's bottom edge must not go past the button's top edge.
        assertTrue(name.bottom <= detail.findViewById<View>(R.id.getRewardButton)!!.top)
    }

    @Test
    fun myRewardsListTheMembersOrders() {
        signIn(points = 1000.0, settings = settings)
        // Places a voucher order for retailer RT-1 before home opens, so My Rewards has one order
        // to list.
        RewardsScreens.redeem("R-900", retailerId = "RT-1")
        val home = home("my_redeemed_reward")
        waitFor { texts(shown<MyRewardsContentfulFragment>(home).requireView()).contains("Shop voucher") }

        val myRewards = shown<MyRewardsContentfulFragment>(home).requireView()
        // Adds the backend log to the failure message, showing which requests were made if the
        // voucher is missing.
        assertTrue("${texts(myRewards)} ${RewardsScreens.backend.log}", texts(myRewards).contains("Shop voucher"))
        val orders = myRewards.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Position 0 is the single order. Its view holder exists because the tall screen lays the
        // row out.
        orders.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }

        val checkout = follow(home, CatalogueContentfulActivity::class.java)
        // The order id comes from the backend's record, and the details screen must show that same
        // id.
        val orderId = RewardsScreens.backend.memberByEmail("anna@example.com")!!.orders[0].get("id").asString
        waitFor { texts(shown<RewardOrderDetailsFragment>(checkout).requireView()).contains(orderId) }
        val details = shown<RewardOrderDetailsFragment>(checkout).requireView()
        assertTrue(texts(details).toString(), texts(details).contains(orderId))
    }

    /** A pack's order opens from My rewards (its details moved the reward's image under the order number in a layout whose parent was not the ConstraintLayout the code casts to: a ClassCastException in the coroutine that binds them, a crash on a phone). */
    @Test
    fun myRewardsOpensAPacksOrder() {
        signIn(points = 1000.0, settings = settings)
        // Redeems a pack in size 5, so the details screen opens for an order that has a size.
        RewardsScreens.redeem("R-400", size = "5")
        val crashes = mutableListOf<Throwable>()
        // Kotlin coroutines hand an uncaught exception to the current thread's uncaught-exception
        // handler. Collecting it here lets the test assert on a crash instead of missing it.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val home = home("my_redeemed_reward")
            waitFor { texts(shown<MyRewardsContentfulFragment>(home).requireView()).contains("Diaper pack") }
            shown<MyRewardsContentfulFragment>(home).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
                .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            waitFor { shadowOf(home).peekNextStartedActivity() != null }
            val checkout = follow(home, CatalogueContentfulActivity::class.java)
            val orderId = RewardsScreens.backend.memberByEmail("anna@example.com")!!.orders[0].get("id").asString
            waitFor { texts(shown<RewardOrderDetailsFragment>(checkout).requireView()).contains(orderId) }
            idle()

            assertTrue(texts(shown<RewardOrderDetailsFragment>(checkout).requireView()).contains(orderId))
            // An empty list means that binding the details threw nothing on the main thread.
            assertTrue(crashes.toString(), crashes.isEmpty())
        } finally {
            // Runs even when an assertion fails, removing the handler so that later tests on this
            // thread get default crash handling.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }

    /** The shop voucher's retailers, as the catalogue lists them, in the retailer selector; the order goes to the one picked. */
    @Test
    fun aVoucherIsOrderedFromTheRetailerTheMemberPicks() {
        val member = signIn(points = 1000.0, settings = settings)
        // The voucher path places its order without going through fillDeliveryAddress, so the
        // device id is set here.
        giveTheDeviceAnId()
        val home = home("rewards", "id" to "R-900")
        waitFor { texts(shown<CatalogueRewardDetailFragment>(home).requireView()).contains("Shop voucher") }
        shown<CatalogueRewardDetailFragment>(home).requireView().findViewById<View>(R.id.getRewardButton)!!.performClick()
        // Without a size to pick, get-reward opens the retailer selector, tagged
        // "RETAILER_SELECTOR_DIALOG" in home's fragment manager. The wait lasts until at least two
        // retailers are listed.
        waitFor { home.supportFragmentManager.findFragmentByTag("RETAILER_SELECTOR_DIALOG")!!.requireView()
            .findViewById<RecyclerView>(R.id.retailersRecyclerView)!!.adapter!!.itemCount >= 2 }

        val selector = home.supportFragmentManager.findFragmentByTag("RETAILER_SELECTOR_DIALOG")!!.requireView()
        val list = selector.findViewById<RecyclerView>(R.id.retailersRecyclerView)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binds every position through the adapter, as pick does, so each retailer's row can be
        // read whether or not it is laid out.
        val rows = (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { row -> adapter.bindViewHolder(row, it) } }
        // The row showing "Corner Shop" must be the only such row, and it is the one tapped.
        val store = rows.single { texts(it.itemView).contains("Corner Shop") }
        assertTrue(rows.any { texts(it.itemView).contains("Baby Store") })
        store.itemView.performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }

        val checkout = follow(home, CatalogueContentfulActivity::class.java)
        shown<CatalogueSummaryFragment>(checkout).requireView().findViewById<View>(R.id.placeOrderButton)!!.performClick()
        // The balance goes from 1000 to 100, so the voucher took 900 points.
        waitFor { member.orders.size == 1 && member.points == 100.0 }
        assertEquals(1, member.orders.size)
        // The order holds "RT-2", the id under which the backend keeps the retailer the member
        // tapped.
        assertEquals("RT-2", member.orders[0].getAsJsonObject("reward").get("retailerId").asString)
        assertEquals(100.0, member.points, 0.0)
    }

    /**
     * Cash-out from its reward: the member consents, the order is placed with the Okta session's
     * token, and the payout page opens with the session the backend signed for it.
     */
    @Test
    fun aCashOutOpensThePayoutPageWithTheSessionTheBackendSigned() {
        val (member, homeController) = openCashOut()
        val home = homeController.get()

        val sheet = shown<CatalogueCashoutFragment>(home).requireView()
        // Ticks the consent box, which is required before the sheet is submitted.
        sheet.findViewById<CheckBox>(R.id.iban_cb)!!.isChecked = true
        sheet.findViewById<View>(R.id.primaryButton)!!.performClick()
        // The backend records a signed session under a key that starts with "ssa.". This waits
        // until it exists.
        waitUntil { RewardsScreens.backend.extra.keys.any { it.startsWith("ssa.") } }
        // The balance goes from 1000 to 500, so the cash-out took 500 points. The payout page must
        // also have been started.
        waitFor { member.points == 500.0 && shadowOf(home).peekNextStartedActivity() != null }

        assertEquals(500.0, member.points, 0.0)
        assertEquals("R-CASH", member.orders.single().get("rewardId").asString)
        // The single key confirms that exactly one session was signed. The page's post data is
        // compared against it below.
        val session = RewardsScreens.backend.extra.keys.single { it.startsWith("ssa.") }
        // The payout page the web view posts the signed session to, for this order
        val page = shown<ContentfulRedemptionFragment>(follow(home, StaticPageActivity::class.java)).requireArguments()
        assertEquals("https://payout.example.com/cashout", page.getString("key_url"))
        // The post data is "ssa=", the key without its "ssa." prefix, then "&rewardId=R-CASH". A
        // key "ssa.k1" would therefore give "ssa=k1&rewardId=R-CASH".
        assertEquals("ssa=${session.removePrefix("ssa.")}&rewardId=R-CASH", page.getString("key_post_data_string"))
        // The argument is a Long, so the order id the backend stored must be a numeric string for
        // the two to compare equal.
        assertEquals(member.orders[0].get("id").asString, page.getLong("order_id").toString())
    }

    /** The cash-out sheet (consent and order) over its reward's page, for a member of an Okta session with 1000 points. */
    private fun openCashOut(): Pair<stubs.backend.Member, ActivityController<HomeActivity>> {
        // Starts from the catalogue configuration in the app's own remote_config.json, read by a
        // path relative to the module directory, so every other catalogue option keeps its usual
        // value.
        val catalogue = JsonParser.parseString(File("src/main/assets/remote_config.json").readText()).asJsonObject
            .getAsJsonObject("catalogueConfiguration").apply {
                // Adds the two cash-out settings on top of that configuration, switching the
                // cash-out reward on and giving the page's address.
                addProperty("showCashoutRewards", true); addProperty("cashoutURL", "https://payout.example.com/cashout") }
        // The modified configuration object is embedded in the settings JSON through its toString.
        val member = signIn(points = 1000.0, settings = """{"rewardSystem": "CONTENTFUL", "catalogueConfiguration": $catalogue}""")
        // The cash-out order is placed with this session's token, so the session must exist before
        // get-reward is tapped.
        RewardsScreens.oktaSession("anna@example.com", "secret-pass")
        giveTheDeviceAnId()
        // Returns the controller, so the recreation test can rebuild home with the sheet open.
        val homeController = homeController("rewards", "id" to "R-CASH")
        val home = homeController.get()
        // The cash-out reward's page is recognized by a text containing "Cash-out".
        waitFor { texts(shown<CatalogueRewardDetailFragment>(home).requireView()).any { it.contains("Cash-out") } }
        shown<CatalogueRewardDetailFragment>(home).requireView().findViewById<View>(R.id.getRewardButton)!!.performClick()
        // For this reward, get-reward opens the cash-out sheet in home rather than starting the
        // checkout activity.
        waitFor { shown<CatalogueCashoutFragment>(home).isAdded }
        return member to homeController
    }

    /** The cash-out sheet that Android re-creates with home (a rotation) still places the order when submitted. */
    @Test
    fun aCashOutSheetRecreatedWithHomeStillPlacesTheOrder() {
        val (member, homeController) = openCashOut()
        // recreate destroys home and builds a new instance from its saved state, as a rotation
        // would. The sheet must come back through the fragment manager.
        val home = homeController.recreate().get()
        // The sheet is read from the new home, because references into the old instance are gone.
        waitFor { shown<CatalogueCashoutFragment>(home).isAdded }

        val sheet = shown<CatalogueCashoutFragment>(home).requireView()
        sheet.findViewById<CheckBox>(R.id.iban_cb)!!.isChecked = true
        sheet.findViewById<View>(R.id.primaryButton)!!.performClick()
        // The order was placed, which means the re-created sheet still has the reward it was
        // opened for.
        waitFor { member.points == 500.0 }
        assertEquals("R-CASH", member.orders.single().get("rewardId").asString)
    }

    /** Home at the shop voucher's page with the optimized redemption flow, its get-reward tapped: the retailer selector shows. */
    private fun openRetailerSelector(): ActivityController<HomeActivity> {
        // With showOptimizedRedemptionFlow on, get-reward for the voucher shows
        // RetailerSelectionDialogFragment.
        signIn(points = 1000.0, settings = """{"rewardSystem": "CONTENTFUL", "catalogueConfiguration": {"currencyType": "POINTS", "showOptimizedRedemptionFlow": true}}""")
        RewardsScreens.fetchTexts()
        giveTheDeviceAnId()
        val homeController = homeController("rewards", "id" to "R-900")
        // Calls get() each time, so the helper always reads the controller's current activity.
        waitFor { texts(shown<CatalogueRewardDetailFragment>(homeController.get()).requireView()).contains("Shop voucher") }
        shown<CatalogueRewardDetailFragment>(homeController.get()).requireView().findViewById<View>(R.id.getRewardButton)!!.performClick()
        waitFor { shown<RetailerSelectionDialogFragment>(homeController.get()).isAdded }
        return homeController
    }

    /** The retailer selector that Android re-creates with home (a rotation) still lists the voucher's retailers. */
    @Test
    fun theRetailerSelectorRecreatedWithHomeStillListsTheRetailers() {
        // Re-creates home while the selector is showing, before any retailer has been picked.
        val home = openRetailerSelector().recreate().get()
        // Counts the adapter's items, not the laid-out rows, so the check does not depend on the
        // dialog's height.
        fun listed() = shown<RetailerSelectionDialogFragment>(home).requireView().findViewById<RecyclerView>(R.id.retailersRecyclerView)!!.adapter!!.itemCount
        waitFor { listed() >= 2 }
        assertTrue(listed() >= 2)
    }

    /** The place-order sheet, shown once a retailer is picked, is re-created with home (a rotation). */
    @Test
    fun thePlaceOrderSheetIsRecreatedWithHome() {
        val homeController = openRetailerSelector()
        val list = shown<RetailerSelectionDialogFragment>(homeController.get()).requireView().findViewById<RecyclerView>(R.id.retailersRecyclerView)!!
        // Waits for the retailer list before binding its rows, because an empty adapter would
        // leave nothing to tap.
        waitFor { list.adapter!!.itemCount >= 2 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { row -> adapter.bindViewHolder(row, it) } }
            .single { texts(it.itemView).contains("Corner Shop") }.itemView.performClick()
        // Picking a retailer replaces the selector with PlaceMyOrderBottomSheet.
        waitFor { shown<PlaceMyOrderBottomSheet>(homeController.get()).isAdded }

        // Re-creates home with the place-order sheet open. The new instance must restore it.
        val home = homeController.recreate().get()
        waitFor { shown<PlaceMyOrderBottomSheet>(home).isAdded }
        assertTrue(shown<PlaceMyOrderBottomSheet>(home).isAdded)
    }

    /** The size sheet's row that the list reuses for a sold-out size, after an in-stock one, picks nothing when tapped. */
    @Test
    fun aSoldOutSizeInAReusedRowCannotBePicked() {
        signIn(points = 450.0, settings = settings)
        // Waits for a catalogue listing to complete through the test API graph before the next
        // line edits R-100 in the backend's rewards.
        ApiTestGraph.await<Any>(ApiTestGraph().repository.getContentfulRewards(mapOf("locale" to "pl-PL"), "", "")) // the catalogue as listed
        // Marks the first entry of R-100's sizes array as out of stock. The other entry, size 4,
        // stays available.
        RewardsScreens.backend.rewards["R-100"]!!.getAsJsonArray("sizes")[0].asJsonObject.addProperty("outOfStock", true) // size 3 sold out
        val home = home("rewards", "id" to "R-100")
        waitFor { texts(shown<CatalogueRewardDetailFragment>(home).requireView()).contains("Baby wipes pack") }
        val detail = shown<CatalogueRewardDetailFragment>(home)
        // Opens the size sheet, which is then found by its tag among the detail fragment's
        // children.
        detail.requireView().findViewById<View>(R.id.selectSizeButton)!!.performClick()
        idle()
        val sheet = detail.childFragmentManager.findFragmentByTag("SizesBottomSheet")!!
        val sizes = sheet.requireView().findViewById<RecyclerView>(R.id.list)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = sizes.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // one row bound to size 4, then reused for size 3, and tapped
        val row = adapter.createViewHolder(sizes, 0).also { adapter.bindViewHolder(it, 1); adapter.bindViewHolder(it, 0) }
        // The row's last binding was the sold-out size, so this tap must not pick the size that
        // the first binding showed.
        row.itemView.performClick()
        idle()

        // The sheet is still added, so the tap did not complete a pick.
        assertTrue(sheet.isAdded)
        assertEquals(View.GONE, detail.requireView().findViewById<View>(R.id.getRewardButton)!!.visibility) // no size picked
    }

    /** A member who ordered the shop voucher from the retailer opens the order from my rewards. */
    private fun firstOrderOfShopVoucher(retailerId: String): CatalogueContentfulActivity {
        signIn(points = 1000.0, settings = settings)
        // Creates the voucher order for the given retailer before home opens. The retailer decides
        // which voucher buttons the details screen shows.
        RewardsScreens.redeem("R-900", retailerId = retailerId)
        val home = home("my_redeemed_reward")
        // Waits until the first order's row is laid out, because findViewHolderForAdapterPosition
        // returns null before that.
        waitFor { shown<MyRewardsContentfulFragment>(home).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            .findViewHolderForAdapterPosition(0) != null }
        shown<MyRewardsContentfulFragment>(home).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        return follow(home, CatalogueContentfulActivity::class.java)
    }

    @Test
    fun activatingADigitalVoucherStartsItsTimerAtTheBackend() {
        // The RT-1 order shows the use-now button, which starts the coupon's timer.
        val checkout = firstOrderOfShopVoucher("RT-1")
        waitFor { shown<RewardOrderDetailsFragment>(checkout).requireView().findViewById<View>(R.id.useMyCouponNowButton)!!.visibility == View.VISIBLE }
        val details = shown<RewardOrderDetailsFragment>(checkout)
        val useNow = details.requireView().findViewById<View>(R.id.useMyCouponNowButton)!!
        assertEquals(View.VISIBLE, useNow.visibility)
        useNow.performClick()
        idle()
        // The confirmation is a DialogFragment in the details fragment's child manager, and its
        // button lives in the dialog's window.
        val dialog = details.childFragmentManager.findFragmentByTag("catalogue_activation_timer_dialog") as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.primaryButton)!!.performClick()
        // Waits both for the backend order's timer status and for the timer view, because the
        // status alone would not show that the screen reacted.
        waitFor { synchronized(RewardsScreens.backend) { RewardsScreens.backend.memberByEmail("anna@example.com")!!.orders[0].getAsJsonObject("reward")
            .get("couponTimerStatus")?.asString == "COUPON ACTIVATED" } && details.requireView().findViewById<View>(R.id.couponTimer)!!.visibility == View.VISIBLE }

        val reward = RewardsScreens.backend.memberByEmail("anna@example.com")!!.orders[0].getAsJsonObject("reward")
        assertEquals("COUPON ACTIVATED", reward.get("couponTimerStatus").asString)
        assertEquals(View.VISIBLE, details.requireView().findViewById<View>(R.id.couponTimer)!!.visibility)
    }

    @Test
    fun anInStoreVoucherShowsItsBarcodeFullScreen() {
        // The RT-2 order shows the coupon button, which opens the barcode viewer instead of a
        // timer.
        val checkout = firstOrderOfShopVoucher("RT-2")
        waitFor { shown<RewardOrderDetailsFragment>(checkout).requireView().findViewById<View>(R.id.couponButton)!!.visibility == View.VISIBLE }
        val showBarcode = shown<RewardOrderDetailsFragment>(checkout).requireView().findViewById<View>(R.id.couponButton)!!
        assertEquals(View.VISIBLE, showBarcode.visibility)
        showBarcode.performClick()
        idle()

        // The barcode viewer is a dialog in the checkout's own fragment manager, under its tag.
        val viewer = checkout.supportFragmentManager.findFragmentByTag("BARCODE_VIEWER_DIALOG_FRAGMENT")!!.requireView()
        // A non-null drawable shows that a barcode image was set on the viewer.
        assertTrue(viewer.findViewById<ImageView>(R.id.barcodeImage)!!.drawable != null)
    }
}
