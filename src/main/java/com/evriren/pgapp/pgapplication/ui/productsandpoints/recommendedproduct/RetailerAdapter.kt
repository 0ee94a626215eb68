/*
 * Shows a vertical list of retailers and reports which one the user taps. setRetailers replaces
 * the whole list and redraws every row. Each bound row puts the retailer's name on the row and on
 * its placeholder text and loads the icon. On tap, the row publishes that retailer through
 * retailerSelectedEvent for an observer to act on.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.Retailers
import com.evriren.pgapp.pgapplication.databinding.RetailerListItemLayoutBinding
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithOverlay
import javax.inject.Inject

class RetailerAdapter @Inject constructor() : RecyclerView.Adapter<RetailerAdapter.RetailerViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setRetailers is called.
     */
    private var retailers = listOf<Retailers>()
    val retailerSelectedEvent = SingleLiveEvent<Retailers>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RetailerViewHolder {
        val view = RetailerListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RetailerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RetailerViewHolder, position: Int) {
        holder.bind(retailers[position])
    }

    override fun getItemCount() = retailers.size

    fun setRetailers(value: List<Retailers>) {
        this.retailers = value
        // Without this the list keeps drawing the old rows. It redraws all rows rather than
        // animating individual changes.
        notifyDataSetChanged()
    }

    inner class RetailerViewHolder(private val binding: RetailerListItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(retailer: Retailers) {
            binding.root.contentDescription = retailer.name
            binding.placeHolderText.text = retailer.name
            with(binding) {
                retailerImage.loadImageWithOverlay(retailer.iconUrl, placeHolderText)
                root.setOnClickListener { retailerSelectedEvent.value = retailer }
            }
        }
    }
}
