/*
 * Turns a fixed list of value-advertise items into cards, each showing a title and description
 * under one combined content description. When the list has an odd number of items, the last
 * card's start and end margins are recalculated once it has been laid out.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetailsv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem
import com.evriren.pgapp.pgapplication.databinding.ClubDetailsV2BoostBalanceItemLayoutBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.setOutlineShadowColor
import com.pg.clubpampers.android.pl.R

class ValueAdvertiseAdapter(
  private val items: List<ValueAdvertiseItem>,
  private val sideMargin: Int
) : RecyclerView.Adapter<ValueAdvertiseAdapter.ViewHolder>() {

  inner class ViewHolder(private val binding: ClubDetailsV2BoostBalanceItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ValueAdvertiseItem, isLast: Boolean) {
      with(binding) {
        subOfferHeading.text = data.title
        subOfferDetail.text = data.description
        container.contentDescription = "${data.title}, ${data.description}"
        cardView.setOutlineShadowColor(R.color.dusk_blue)

        // Center the last item if the item count is odd
        if (isLast) {
          // Posting defers the math until after layout; before that, both widths read as zero.
          binding.root.post {
            val parentWidth = (binding.root.parent as View).width
            val itemWidth = binding.root.width
            // For example, a parent 1000 wide, an item 400 wide and sideMargin 40 give 500 - 100 -
            // 20 = 380 on each side.
            val margin = (parentWidth / 2) - (itemWidth / 4) - sideMargin / 2
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = margin
            params.marginEnd = margin
            binding.root.layoutParams = params
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ClubDetailsV2BoostBalanceItemLayoutBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return ViewHolder(binding)
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // With 3 items only position 2 gets true; with 4 items no position does.
    holder.bind(items[position], position == items.lastIndex && items.size % 2 != 0)
  }
}
