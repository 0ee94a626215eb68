package com.evriren.pgapp.pgapplication.ui.transactionhistory

import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.follow
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitFor
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.shown
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.texts
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailActivity
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Transaction history from the app's start: the member's points history as the backend stand-in
 * keeps it, and a receipt's detail opened from its row.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: list rows lay their views one below another, and these tests read rows further down a list.
@Config(qualifiers = "h2000dp")
class TransactionHistoryJobsTest {

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    @Test
    fun theHistoryShowsTheMembersTransactionsAndAReceiptOpensItsDetail() {
        val member = signIn(points = 0.0)
        RewardsScreens.backend.book(member, 40.0, "transaction", "PCLUB0000001", "Product code")
        member.transactions.add(JsonObject().apply {
            addProperty("id", "RC-1"); addProperty("code", "RC-1"); addProperty("time", member.transactions[0].get("time").asString)
            addProperty("points", 0); addProperty("status", "rejected"); addProperty("type", "receipt")
            addProperty("transactionTypeCode", "receipt"); addProperty("title", "Receipt"); addProperty("productType", "receipt")
            add("flaws", JsonArray().apply { add("image_too_small") }); add("images", JsonArray())
        })
        val home = home("history")
        // The list fills asynchronously; the product code appearing shows that the backend's
        // history has reached the adapter.
        waitFor { texts(shown<TransactionHistoryFragment>(home).requireView().findViewById<RecyclerView>(R.id.transactionHistoryRv)!!).any { it.contains("PCLUB0000001") } }

        val history = shown<TransactionHistoryFragment>(home).requireView()
        val list = history.findViewById<RecyclerView>(R.id.transactionHistoryRv)!!
        assertTrue(texts(list).toString(), texts(list).any { it.contains("PCLUB0000001") })
        // Only rows that are laid out have a view holder, so mapNotNull drops off-screen
        // positions; the tall screen in @Config keeps the receipt row among them.
        val rows = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
        (rows.firstOrNull { row -> texts(row).any { it.contains("receipt_rejected") } }
            ?: throw AssertionError(rows.map { texts(it) }.toString())).performClick()
        idle()

        // The tap starts a new activity rather than a fragment, so follow moves the test on to the
        // receipt detail screen.
        val receipt = follow(home, ReceiptHistoryDetailActivity::class.java)
        assertTrue(texts(shown<ReceiptHistoryDetailFragment>(receipt).requireView()).isNotEmpty())
    }
}
