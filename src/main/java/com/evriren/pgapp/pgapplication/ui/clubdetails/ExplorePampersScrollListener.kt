/*
 * Reports the carousel item that the snap helper settles on to
 * ExplorePampersClubFragment.trackItemView, which skips items already tracked.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetails

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.evriren.pgapp.pgapplication.databinding.FragmentExplorePampersClubBinding

class ExplorePampersScrollListener(
    private val snapHelper: SnapHelper,
    private val binding: FragmentExplorePampersClubBinding,
    private val fragment: ExplorePampersClubFragment
) : RecyclerView.OnScrollListener() {

    // Tracks the item the carousel settles on once scrolling stops.
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Looked up on every state change, but the result is only used once the state is idle.
        val snapView = snapHelper.findSnapView(binding.explorePampersClubRV.layoutManager)
        if (newState == RecyclerView.SCROLL_STATE_IDLE && snapView != null) {
            // getPosition gives the adapter position of the snapped view, which is the index that
            // trackItemView passes to getItem.
            val snapPosition = binding.explorePampersClubRV.layoutManager!!.getPosition(snapView)
            fragment.trackItemView(snapPosition)
        }
    }
}
