/*
 * Adapter for the balance dropdown list, whose items are fixed at construction. Each row shows
 * either the unlocked-reward view or the cash-reward key and value view. Every row gets horizontal
 * padding, and only the rows at the list's ends get vertical padding.
 */
package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.LtvMybalanceDropdownRowItemBinding
import com.pg.clubpampers.android.pl.R

class MyBalanceDropDownAdapter constructor(private val data: List<LTVMyBalanceDropDownItem>) : RecyclerView.Adapter<MyBalanceDropDownAdapter.ViewHolder>() {
    /**
     * Captured in onCreateViewHolder and read in bind for the padding dimensions, so it relies on
     * a holder having been created before any bind.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        context = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(LtvMybalanceDropdownRowItemBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    inner class ViewHolder constructor(private val binding: LtvMybalanceDropdownRowItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dataItem: LTVMyBalanceDropDownItem, position: Int) {
            with(binding) {

                dataItem.run {
                    // If both flags are set, rewardsUnlocked wins. Rows built by fromBalanceData
                    // always carry one of the two flags.
                    if (rewardsUnlocked) {
                        rewardUnlockView.visibility = View.VISIBLE
                        cashRewardView.visibility = View.GONE
                        binding.rewardsUnlocked.text = value
                    } else if (cashReward) {
                        with(binding) {
                            rewardUnlockView.visibility = View.GONE
                            cashRewardView.visibility = View.VISIBLE
                            cashRewardKey.text = key
                            cashRewardValue.text = value
                        }
                    }
                }

                val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.ltv_my_balance_card_horizontal_padding)
                val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.ltv_my_balance_card_vertical_padding)

                // Only the first and last rows get vertical padding
                when (position) {
                    // Position 0 is checked before the last position, so a one-row list takes this
                    // branch and needs the inner test to add bottom padding too. For example, with
                    // 3 rows, row 0 gets top padding only, row 2 bottom only and row 1 none.
                    0 -> {
                        val bottomPadding = if (position == data.size - 1) {
                            verticalPadding
                        } else 0
                        containerLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, bottomPadding)
                    }
                    data.size - 1 -> containerLayout.setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
                    else -> containerLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                }

            }
        }
    }
}
