/*
 * Keeps the tab strip in step with the carousel. Each time scrolling settles, it asks the snap
 * helper which card is snapped into place, turns that view into its adapter position and selects
 * the tab at the same index.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.evriren.pgapp.pgapplication.databinding.ProductsAndPointsDetailsFeatureHighlightItemBinding

class TabSyncScrollListener(
    private val mSnapHelper: SnapHelper,
    private val binding: ProductsAndPointsDetailsFeatureHighlightItemBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val snapView = mSnapHelper.findSnapView(binding.detailFeatureRecyclerView.layoutManager)

        if (newState == RecyclerView.SCROLL_STATE_IDLE && snapView != null) {
            val snapPosition: Int =
                binding.detailFeatureRecyclerView.layoutManager!!.getPosition(snapView)
            // getTabAt gives null when no tab exists at that index, for example index 2 when only
            // two tabs exist, so nothing is selected then.
            binding.detailFeatureTabLayout.getTabAt(snapPosition)?.select()
        }
    }
}
