/*
 * Shows a list of cards, each with a title, a loaded image and a description, inside one
 * feature-highlight row. Callers pass a whole new list to submitList, which diffs it against the
 * current one with CarouselDiffCallback and sends only the changed positions to RecyclerView,
 * which then calls back into onCreateViewHolder and onBindViewHolder.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.ProductsAndPointsDetailsFeatureDetailCarouselItemBinding
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import javax.inject.Inject

class CarouselAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only submitList replaces this, after the old reference has been diffed against the new one.
     */
    private var items: List<ProductAndPointsDetailsFeatureCarouselItem> = listOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductsAndPointsDetailsFeatureDetailCarouselItemBinding.inflate(inflater, parent, false)
        return CarouselViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CarouselViewHolder, as there
        // is a single view type.
        bindViewHolder(holder as CarouselViewHolder, position)
    }

    fun bindViewHolder(holder: CarouselViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CarouselViewHolder(private val binding: ProductsAndPointsDetailsFeatureDetailCarouselItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(carouselItem: ProductAndPointsDetailsFeatureCarouselItem) {
            with(carouselItem) {
                binding.title.text = title
                ViewUtils.loadImageWithPlaceholder(imageUrl, binding.itemImage, false, null)
                binding.subTitle.setTextWithContext(description, itemView.context)
            }
        }
    }

    fun submitList(list: List<ProductAndPointsDetailsFeatureCarouselItem>) {
        // The diff must run before items is reassigned because it needs the old list, and items is
        // updated before dispatch so getItemCount already reports the new size when RecyclerView
        // handles the insert, remove and change notifications.
        val diffResult = DiffUtil.calculateDiff(CarouselDiffCallback(items, list))
        items = list
        diffResult.dispatchUpdatesTo(this)
    }
}
