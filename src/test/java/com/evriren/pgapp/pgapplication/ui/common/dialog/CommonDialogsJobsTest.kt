/*
 * Exercises three shared dialogs through the RewardsScreens helpers. signIn creates a member with
 * the given settings, and the backend books that member's data under its own lock. home opens
 * HomeActivity on a named screen, and waitFor polls until a condition holds. Each test finds its
 * dialog with shown<T>, reads the visible strings with texts and clicks views as a member would.
 * RemoteConfigSettings.reset clears the settings after every test.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BabyPickerDialogFragment
import com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeSelectorDialog
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsFragment
import com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsFragment
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.find
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.shown
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.texts
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragment
import com.google.gson.JsonObject
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * The shared dialogs as the screens of a signed-in member open them: a code's points in the
 * transaction detail dialog, a product's points by size, and the baby picker of the products
 * screen's header.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: list rows lay their views one below another, and these tests read rows further down a list.
@Config(qualifiers = "h2000dp")
class CommonDialogsJobsTest {

    /**
     * Runs even when an assertion fails, so the settings of one test never reach the next.
     */
    @After
    fun tearDown() = RemoteConfigSettings.reset()

    /** The products screen, with the club's texts fetched at the app's start. */
    private fun productsScreen(): HomeActivity {
        // Fetches the texts before home(...) builds the activity, so the screen is created with
        // the texts already in place.
        RewardsScreens.fetchTexts()
        return home("products_and_points")
    }

    /**
     * Returns item views only for positions that have a bound view holder, and mapNotNull drops
     * the rest. For example, with 10 items and 6 bound rows the result has 6 views, which is why
     * the class asks for a tall screen. The `!!` throws if the list has no adapter yet.
     */
    private fun rows(list: RecyclerView): List<View> =
        (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }

    @Test
    fun aScannedCodesRowOpensItsPointsInTheDetailDialog() {
        // The value of showHistoryDetailPopup is itself a JSON string that holds featureEnabled
        // true.
        val member = signIn(points = 0.0, settings = """{"showHistoryDetailPopup": "{\"featureEnabled\": true}"}""")
        // Books a transaction of 45.0 points for the code PCLUB0000002; the dialog's checks below
        // look for this 45.
        synchronized(RewardsScreens.backend) { RewardsScreens.backend.book(member, 45.0, "transaction", "PCLUB0000002", "Product code") }
        val home = home("history")
        // The history list fills only after its data loads, so the test waits for a row that shows
        // the code before it reads the list.
        RewardsScreens.waitFor { rows(shown<TransactionHistoryFragment>(home).requireView().findViewById<RecyclerView>(R.id.transactionHistoryRv)!!)
            .any { row -> texts(row).any { it.contains("PCLUB0000002") } } }

        // If no row matches, the AssertionError lists the texts of every bound row, so the failure
        // shows what the list held.
        val list = shown<TransactionHistoryFragment>(home).requireView().findViewById<RecyclerView>(R.id.transactionHistoryRv)!!
        (rows(list).firstOrNull { row -> texts(row).any { it.contains("PCLUB0000002") } }
            ?: throw AssertionError(rows(list).map { texts(it) }.toString())).performClick()
        // Waits until the dialog has both a text that is exactly "45" and a text that starts with
        // "45 ".
        RewardsScreens.waitFor { texts(shown<TransactionHistoryDetailPointDialog>(home).requireView()).let { it.contains("45") && it.any { t -> t.startsWith("45 ") } } }

        val dialog = shown<TransactionHistoryDetailPointDialog>(home).requireView()
        assertTrue(texts(dialog).toString(), texts(dialog).contains("45"))
        assertTrue(texts(dialog).toString(), texts(dialog).any { it.startsWith("45 ") })

        // its close shows its picture (it was a blank strip) and closes the detail
        val close = dialog.findViewById<ImageView>(R.id.closeImageView)!!
        // The close icon's height is zero until layout, so the test waits for a laid-out view
        // before it checks the drawable.
        RewardsScreens.waitFor { close.height > 0 }
        assertTrue("${close.drawable} ${close.height}", close.drawable != null && close.drawable.intrinsicWidth > 0 && close.height > 0)
        close.performClick()
        idle()
        // After the close, no TransactionHistoryDetailPointDialog may remain added to the
        // activity.
        assertTrue(RewardsScreens.fragments(home).none { it is TransactionHistoryDetailPointDialog && it.isAdded })
    }

    /** The detail dialog that Android re-creates with home (a rotation) still shows the code's points. */
    @Test
    fun theDetailDialogRecreatedWithHomeStillShowsThePoints() {
        val member = signIn(points = 0.0, settings = """{"showHistoryDetailPopup": "{\"featureEnabled\": true}"}""")
        synchronized(RewardsScreens.backend) { RewardsScreens.backend.book(member, 45.0, "transaction", "PCLUB0000002", "Product code") }
        // Keeps the controller, not just the activity, so that recreate can be called on it later.
        val homeController = RewardsScreens.homeController()
        homeController.get().openPointsHistory() // as the points header's tap does
        // Looks the row up again on each call, because the list fills over time and a view found
        // earlier may not exist yet.
        fun row() = rows(shown<TransactionHistoryFragment>(homeController.get()).requireView().findViewById<RecyclerView>(R.id.transactionHistoryRv)!!)
            .firstOrNull { row -> texts(row).any { it.contains("PCLUB0000002") } }
        RewardsScreens.waitFor { row() != null }
        row()!!.performClick()
        RewardsScreens.waitFor { texts(shown<TransactionHistoryDetailPointDialog>(homeController.get()).requireView()).contains("45") }

        // recreate destroys and rebuilds the activity. get returns the new instance, so the dialog
        // checked from here on is the one rebuilt with it.
        val home = homeController.recreate().get()
        RewardsScreens.waitFor { texts(shown<TransactionHistoryDetailPointDialog>(home).requireView()).contains("45") }
        assertTrue(texts(shown<TransactionHistoryDetailPointDialog>(home).requireView()).contains("45"))
    }

    @Test
    fun aProductsPointsOpenTheSizeSelectorWithThePointsOfEachSize() {
        signIn(points = 0.0, settings = """{"productsAndPointsConfiguration": {"isFeatureEnabled": true}}""")
        val home = productsScreen()
        // Waits until the list has bound position 2, the third item, which is the one clicked
        // next.
        RewardsScreens.waitFor { find(shown<ProductsAndPointsFragment>(home).requireView(), RecyclerView::class.java).findViewHolderForAdapterPosition(2) != null }
        val list = shown<ProductsAndPointsFragment>(home).requireView()
        find(list, RecyclerView::class.java).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        RewardsScreens.waitFor { shown<ProductsAndPointsDetailsFragment>(home).requireView().findViewById<View>(R.id.noOfCoinsNav) != null }

        shown<ProductsAndPointsDetailsFragment>(home).requireView().findViewById<View>(R.id.noOfCoinsNav)!!.performClick()
        idle()

        // The member picks size 6 of the product's two sizes.
        val selector = shown<PointsSizeSelectorDialog>(home).requireView()
        selector.findViewById<View>(R.id.diaperSizePicker)!!.performClick()
        idle()
        // Takes the most recently shown dialog; the cast fails the test if the size list is not an
        // AlertDialog.
        val sizes = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(2, sizes.listView.adapter.count)
        // Clicks position 1 with id 1, which is the second of the two entries; no item view is
        // passed.
        sizes.listView.performItemClick(null, 1, 1)
        // Waits until the selector's texts include the chosen size, the pack count and the points.
        RewardsScreens.waitFor { texts(selector).containsAll(listOf("6", "1 pack", "45")) }

        assertTrue(texts(selector).toString(), texts(selector).containsAll(listOf("6", "1 pack", "45")))
    }

    @Test
    fun theBabyPickerListsTheMembersBabies() {
        val member = signIn(points = 0.0, settings = """{"productsAndPointsConfiguration": {"isFeatureEnabled": true}}""")
        // Adds a dependent with id 8, named Jan, born 14 months ago, under the backend's lock
        // before the screen loads.
        synchronized(RewardsScreens.backend) { member.dependents.add(JsonObject().apply {
            addProperty("id", 8); addProperty("name", "Jan")
            addProperty("birthday", LocalDate.now().minusMonths(14).toString())
        }) }
        val home = productsScreen()

        shown<ProductsAndPointsFragment>(home).requireView()
            .findViewById<View>(R.id.parentingTopBarDependentContainer)!!.performClick()
        // With one baby added, the picker's list is expected to hold 2 items.
        RewardsScreens.waitFor { shown<BabyPickerDialogFragment>(home).requireView().findViewById<RecyclerView>(R.id.babyPickerRecyclerView)!!.adapter!!.itemCount == 2 }

        val picker = shown<BabyPickerDialogFragment>(home).requireView()
        val babies = picker.findViewById<RecyclerView>(R.id.babyPickerRecyclerView)!!
        assertEquals(2, babies.adapter!!.itemCount)
        // Scrolls to position 1, then idles so the row is bound and laid out before texts reads
        // it.
        babies.scrollToPosition(1)
        idle()
        assertTrue(texts(picker).toString(), texts(picker).contains("Jan"))
    }
}
