/*
 * Lists feature-highlight rows, each with a title, a description, a nested carousel of cards and a
 * tab strip that marks which card is in view. Each view holder owns its own CarouselAdapter, snap
 * helper and TabSyncScrollListener, which are set up once in its init. A recycled holder therefore
 * reuses them, and bind only pushes the new carousel list and rebuilds the tabs. submitList diffs
 * the outer list with FeatureHighlightDiffCallback and follows the same order as CarouselAdapter:
 * diff first, then swap, then dispatch.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.evriren.pgapp.pgapplication.databinding.ProductsAndPointsDetailsFeatureHighlightItemBinding
import com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight.CarouselAdapter
import javax.inject.Inject

class FeatureHighlightAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ProductAndpointsDetailsFeatureHighlightItem> = listOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductsAndPointsDetailsFeatureHighlightItemBinding.inflate(inflater, parent, false)
        // Each holder gets its own CarouselAdapter, so carousels in different rows never share an
        // item list.
        return FeatureHighlightViewHolder(
            binding,
            CarouselAdapter()
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as FeatureHighlightViewHolder, position)
    }

    fun bindViewHolder(holder: FeatureHighlightViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class FeatureHighlightViewHolder(
        private val binding: ProductsAndPointsDetailsFeatureHighlightItemBinding,
        private val carouselAdapter: CarouselAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.detailFeatureRecyclerView.adapter = carouselAdapter
            // Snap the carousel to single items and keep the tab indicator in sync with the snapped item.
            val mSnapHelper: SnapHelper = PagerSnapHelper()
            mSnapHelper.attachToRecyclerView(binding.detailFeatureRecyclerView)
            binding.detailFeatureRecyclerView.addOnScrollListener(
                TabSyncScrollListener(mSnapHelper, binding)
            )
        }

        fun bind(item: ProductAndpointsDetailsFeatureHighlightItem) {
            with(item) {
                binding.title.text = title
                binding.subTitle.text = description
                // After recycling, this diffs against the carousel the holder last showed, which
                // may belong to another row, and the carousel still ends up matching
                // carouselItems.
                carouselAdapter.submitList(carouselItems)

                if (carouselItems.size > 1) {
                    binding.detailFeatureTabLayout.visibility = View.VISIBLE
                    // Holders are recycled, so the old tabs are cleared first; without this, a row
                    // with 4 cards bound after a row with 3 would show 3 + 4 = 7 tabs instead of
                    // 4.
                    binding.detailFeatureTabLayout.removeAllTabs()
                    repeat(carouselItems.size) {
                        binding.detailFeatureTabLayout.addTab(
                            binding.detailFeatureTabLayout.newTab()
                        )
                    }
                    // Turns off clicking on the tab views so the strip follows the carousel
                    // through TabSyncScrollListener rather than through taps.
                    binding.detailFeatureTabLayout.touchables.forEach {
                        it.isClickable = false
                    }
                } else {
                    // With zero or one card there is nothing to page between, so the strip is
                    // hidden and its previous tabs are left in place.
                    binding.detailFeatureTabLayout.visibility = View.GONE
                }
            }
        }
    }

    fun submitList(list: List<ProductAndpointsDetailsFeatureHighlightItem>) {
        val diffCallback = FeatureHighlightDiffCallback(items, list)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items = list
        diffResult.dispatchUpdatesTo(this)
    }
}
