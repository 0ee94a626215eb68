/*
 * Shows referral tracker stamps in a RecyclerView: each row inflates its own binding and sets only
 * its stamp image, handing the loader both the item's icon URL and its drawable placeholder.
 */
package com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.RafInviteFriendTrackerItemBinding
import com.evriren.pgapp.pgapplication.ui.referral.RAFWelcomeLandingTrackerDTO
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrResource

class ReferralLandingAdapter(
    private val data: List<RAFWelcomeLandingTrackerDTO>
) : RecyclerView.Adapter<ReferralLandingAdapter.ReferralItemViewHolder>() {

    inner class ReferralItemViewHolder(
        private val binding: RafInviteFriendTrackerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: RAFWelcomeLandingTrackerDTO) {

            binding.stamp.loadImageOrResource(data.trackerIconURL, data.trackerIconPlaceHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = RafInviteFriendTrackerItemBinding.inflate(inflater, parent, false)
        return ReferralItemViewHolder(binding)
    }

    /**
     * The count follows the list as given, and the factory in this package always builds five
     * items.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ReferralItemViewHolder, position: Int) {
        holder.bind(data[position])
    }
}
