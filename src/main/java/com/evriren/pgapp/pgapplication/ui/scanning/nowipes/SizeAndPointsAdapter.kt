/*
 * Shows a list of size and points pairs in a RecyclerView, one row per item. Each row is inflated
 * from PointsSystemItemBinding and filled with the item's size and points text. setItems swaps in
 * a whole new list and redraws every row, and item ids are simply row positions.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.nowipes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.SizeAndPointsCarousel
import com.evriren.pgapp.pgapplication.databinding.PointsSystemItemBinding
import javax.inject.Inject

class SizeAndPointsAdapter @Inject constructor(
): RecyclerView.Adapter<SizeAndPointsAdapter.SizeAndPointsViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private var items: List<SizeAndPointsCarousel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeAndPointsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PointsSystemItemBinding.inflate(inflater, parent, false)
        return SizeAndPointsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SizeAndPointsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /**
     * Keeps the caller's list reference rather than a copy, then asks RecyclerView to rebind every
     * visible row, since no per-item change information is computed.
     */
    fun setItems(newItems: List<SizeAndPointsCarousel>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The id is just the position, so a given item gets a different id if the list is reordered or
     * items are inserted before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class SizeAndPointsViewHolder(
        private val binding: PointsSystemItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SizeAndPointsCarousel, position: Int) {
            // The row's position is stored on the root view as its tag.
            itemView.tag = position
            // These binding fields are nullable, so text is set only when the inflated row layout
            // contains the view.
            binding.sizeText?.text = item.size
            binding.pointsText?.text = item.points
        }
    }
}
