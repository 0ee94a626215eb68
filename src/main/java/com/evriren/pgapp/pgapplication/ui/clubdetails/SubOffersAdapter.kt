/*
 * A RecyclerView adapter that shows each sub offer as a grid card with its title and description.
 * The list is fixed when the adapter is built, so showing different offers needs a new adapter.
 * onCreateViewHolder inflates a fresh binding for each holder, and onBindViewHolder fills it from
 * the item at that position.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem
import com.evriren.pgapp.pgapplication.databinding.SubOfferGridItemBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.setOutlineShadowColor
import com.pg.clubpampers.android.pl.R

class SubOffersAdapter(private val data: List<ValueAdvertiseItem>) :
    RecyclerView.Adapter<SubOffersAdapter.SubOfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubOfferViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SubOfferGridItemBinding.inflate(inflater, parent, false)
        return SubOfferViewHolder(binding)
    }

    /**
     * The count matches the list size, so every bound position is within range.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SubOfferViewHolder, position: Int) {
       holder.bind(data[position])
    }

    inner class SubOfferViewHolder(private val binding: SubOfferGridItemBinding) :
    RecyclerView.ViewHolder(binding.root){
        fun bind(data: ValueAdvertiseItem){
            binding.subOfferHeading.text = data.title
            binding.subOfferDetail.text = data.description
            // The shadow colour is set again on each bind, so recycled cards get the same colour.
            binding.cardView.setOutlineShadowColor(R.color.black)

        }
    }

}
