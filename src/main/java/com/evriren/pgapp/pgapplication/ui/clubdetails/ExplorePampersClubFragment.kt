/*
 * Shows the explore items as a snapping carousel. setupExplorePampers builds the adapter with
 * handleItemAction as its click callback and attaches a LinearSnapHelper, an edge decoration and a
 * scroll listener. It then tracks the first item. ExplorePampersScrollListener calls back into
 * trackItemView with the snapped position, and the isEventTracked flag on each item limits
 * tracking to once per item. Item actions close the parent dialog and then open either a deep link
 * or a web page.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem
import com.evriren.pgapp.pgapplication.ui.common.components.EdgeItemDecoration
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ExplorePampersClubFragment : BaseClubDetailsFragment() {
    private val binding by viewBinding(ExplorePampersBindingFunction)
    /**
     * Assigned in setupExplorePampers before trackItemView first runs, which reads it.
     */
    private lateinit var explorePampersClubAdapter: ExplorePampersClubAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_explore_pampers_club, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupExplorePampers()
    }

    private fun setupExplorePampers() =
        binding.apply {
            val items = valueAdvertisingViewModel.clubDetailsExplorePampersData
            explorePampersClubAdapter = ExplorePampersClubAdapter(items, ::handleItemAction)
            explorePampersClubRV.adapter = explorePampersClubAdapter

            val snapHelper = createSnapHelper()
            explorePampersClubRV.addItemDecoration(EdgeItemDecoration(context))
            explorePampersClubRV.addOnScrollListener(
                ExplorePampersScrollListener(
                    snapHelper,
                    binding,
                    this@ExplorePampersClubFragment
                )
            )


            // The first card is visible without any scroll, and the scroll listener only reports
            // positions after a scroll, so position 0 is tracked here. With an empty list, getItem
            // returns null and nothing is tracked.
            trackItemView(0)
        }


    private fun createSnapHelper(): SnapHelper = LinearSnapHelper().also { snapHelper ->
        binding.explorePampersClubRV.onFlingListener = null
        snapHelper.attachToRecyclerView(binding.explorePampersClubRV)
    }

    internal fun trackItemView(position: Int) {
        val item = explorePampersClubAdapter.getItem(position)
        val isEventTracked = item?.isEventTracked
        // Only false passes, so an item whose isEventTracked is null is not tracked either.
        if (item != null && isEventTracked == false) {
            item.isEventTracked = true
            valueAdvertisingViewModel.trackCard(item, position, true)
        }
    }

    private fun handleItemAction(item: ValueAdvertiseItem) {
        // Navigation and closing the dialog need both a non-empty action and a
        // ValueAdvertisingRedesignedFragment parent.
        if (!item.buttonAction.isNullOrEmpty() && parentFragment is ValueAdvertisingRedesignedFragment) {
            (parentFragment as ValueAdvertisingRedesignedFragment).closeFragment()

            // Actions with this scheme go to openDeepLink; any other action, such as a web
            // address, opens in StaticPageActivity.
            if (item.buttonAction!!.startsWith("pampersclubplnotif://")) openDeepLink(item.buttonAction!!)
            else {
                // Set before the page starts.
                sharedViewModel.deepLinkHandler.lastVisitedScreen = "webview"
                StaticPageActivity.startUrlPage(context, true, item.buttonAction)
            }
        }
        // Tracked on every click, even when the action is empty or the parent is of another type.
        valueAdvertisingViewModel.trackDetailsAction(item.title)
    }

    companion object {
        fun create() = ExplorePampersClubFragment()
    }
}
