package com.evriren.pgapp.pgapplication.ui.productsandpoints

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsFragment
import com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RetailerSelectorDialogFragment
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitFor
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.shown
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.texts
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Products and points from the app's start: the club's products with the points their packs are
 * worth, as the backend stand-in lists them, a product's details opened from the list, the
 * retailers its buy-now button offers and the shop page of the one picked.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the list's rows lie below the screen's header, and this test reads all three of them.
@Config(qualifiers = "h2000dp")
class ProductsAndPointsJobsTest {

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    @Test
    fun theProductsListShowsThePointsOfEachProductAndOpensItsDetails() {
        signIn(points = 0.0, settings = """{"productsAndPointsConfiguration": {"isFeatureEnabled": true}}""")
        RewardsScreens.fetchTexts()
        val home = home("products_and_points")
        waitFor { texts(shown<ProductsAndPointsListFragment>(home).requireView()).containsAll(listOf("Newborn", "Active Baby", "Pants")) }

        val list = shown<ProductsAndPointsListFragment>(home).requireView()
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Newborn", "Active Baby", "Pants")))
        assertTrue(RewardsScreens.backend.log.contains("POST parentingProducts"))
        val recycler = list as? RecyclerView ?: RewardsScreens.find(list, RecyclerView::class.java)
        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { texts(shown<ProductsAndPointsDetailsFragment>(home).requireView()).any { it.contains("Pants") } }

        val details = shown<ProductsAndPointsDetailsFragment>(home).requireView()
        assertTrue(texts(details).toString(), texts(details).any { it.contains("Pants") })
        // its highlights: the product's own, in their list
        waitFor { texts(details.findViewById(R.id.productsRV)!!).containsAll(listOf("Fit", "Fits from month 12")) }
        assertTrue(texts(details).toString(), texts(details.findViewById(R.id.productsRV)!!).containsAll(listOf("Fit", "Fits from month 12")))
        // read top to bottom: the highlight's title, then its text, then its carousel
        val highlight = details.findViewById<RecyclerView>(R.id.productsRV)!!.getChildAt(0) as android.view.ViewGroup
        val tops = listOf("Fit", "Fits from month 12").map { t -> (0 until highlight.childCount).map(highlight::getChildAt).single { (it as? android.widget.TextView)?.text == t }.top }
        assertTrue(tops.toString(), tops[0] < tops[1] && tops[1] < highlight.findViewById<View>(R.id.detailFeatureRecyclerView)!!.top)

        // Buy now: the product's retailers, as the backend lists them, in the retailer selector.
        details.findViewById<View>(R.id.buyNow)!!.performClick()
        waitFor { texts(shown<RetailerSelectorDialogFragment>(home).requireView()).containsAll(listOf("Baby Store", "City Pharmacy")) }
        val selector = shown<RetailerSelectorDialogFragment>(home).requireView()
        assertTrue(texts(selector).toString(), texts(selector).containsAll(listOf("Baby Store", "City Pharmacy")))

        // The pharmacy picked: its shop page opens in the device's browser (the host's part: one is installed).
        val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        shadowOf(home.packageManager).addActivityIfNotPresent(browser)
        shadowOf(home.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        val retailers = selector.findViewById<RecyclerView>(R.id.retailers_recycler_view)!!
        val row = retailers.adapter!!.createViewHolder(retailers, 0)
        retailers.adapter!!.bindViewHolder(row, 1)
        row.itemView.performClick()
        idle()
        assertEquals("https://pharmacy.example.com/Pants", shadowOf(home).nextStartedActivity.dataString)
    }
}
