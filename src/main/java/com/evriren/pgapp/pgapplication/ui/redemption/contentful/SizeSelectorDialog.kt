/*
 * Shows a bottom sheet whose list is filled from the catalogue reward held by the activity-scoped
 * RedemptionViewModel. onViewCreated fetches that shared view model and gives the list a vertical
 * LinearLayoutManager. It then attaches a SizeAdapter, handing it the reward's sizes when they are
 * non-null. Each row's label comes from the view model. Tapping an enabled row sends the row
 * position to the listener from CatalogueRewardDetailFragment.getDefaultListener(), and that
 * position is the only value passed back.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.reward.CatalogueRewardSize
import com.evriren.pgapp.pgapplication.databinding.FragmentRewardDetailContentfulSizeSelectorDialogListDialogBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentRewardDetailContentfulSizeSelectorDialogListDialogItemBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pg.clubpampers.android.pl.R

/**
 * Bottom sheet listing the sizes of the selected catalogue reward. Picking a size that is
 * in stock reports its position and closes the dialog.
 */

class SizeSelectorDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onViewCreated; being lateinit, any read before that throws.
     */
    lateinit var redemptionViewModel: RedemptionViewModel
    /**
     * Bound through the viewBinding delegate to the layout inflated in onCreateView.
     */
    private val binding by viewBinding(FragmentRewardDetailContentfulSizeSelectorDialogListDialogBinding::bind)

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogSizeSelector
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_reward_detail_contentful_size_selector_dialog_list_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity rather than this fragment, so the dialog reads reward state held
        // at activity level instead of a fresh view model.
        redemptionViewModel = ViewModelProvider(requireActivity()).get(RedemptionViewModel::class.java)
        binding.list.layoutManager = LinearLayoutManager(context)
        // With no catalogue reward the list gets no adapter and shows nothing.
        redemptionViewModel.getCatalogueReward()?.let { reward ->
            binding.list.adapter = SizeAdapter().apply {
                reward.sizes?.let {
                    setSizes(it)
                }
            }
        }
    }

    private inner class SizeViewHolder(binding: FragmentRewardDetailContentfulSizeSelectorDialogListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val itemText: TextView = binding.item
    }

    private inner class SizeAdapter :
        RecyclerView.Adapter<SizeViewHolder>() {

        /**
         * Filled once by setSizes, which keeps the caller's list by reference.
         */
        private lateinit var sizes: List<CatalogueRewardSize>

        fun setSizes(sizes: List<CatalogueRewardSize>) {
            this.sizes = sizes
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SizeViewHolder {
            val binding = FragmentRewardDetailContentfulSizeSelectorDialogListDialogItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SizeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
            // The view model turns each size object into its display text, so label formatting
            // lives there, not in this adapter.
            holder.itemText.text = redemptionViewModel.getSizeLabel(sizes[position])
            // Out-of-stock sizes are still listed and labelled but get no click listener, so they
            // cannot be picked. A reused row drops the listener of the size it showed before.
            if (!sizes[position].outOfStock) {
                with(holder.itemText) {
                    // The row position bound here is what the listener receives; for example,
                    // tapping the third row reports 2.
                    setOnClickListener { onItemClicked(position) }
                }
            } else {
                holder.itemText.setOnClickListener(null)
            }
        }

        override fun getItemCount(): Int = sizes.size
    }

    /**
     * Runs the listener before requesting dismissal.
     */
    private fun onItemClicked(position: Int) {
        CatalogueRewardDetailFragment.getDefaultListener().invoke(position)
        dismiss()
    }

    /*
    * Companion object responsible for creating a new instance of this dialog
    * */
    companion object {
        fun newInstance(): SizeSelectorDialog {
            return SizeSelectorDialog()
        }
    }
}
