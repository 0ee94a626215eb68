/*
 * Shows a bottom sheet listing region strings taken from the activity-scoped RedemptionViewModel's
 * unlockRewards. onViewCreated fetches the shared view model, wires both buttons to dismiss, and
 * builds the adapter with the list before attaching it. Each row's click handler passes the chosen
 * string on and dismisses the sheet through the same method the buttons use.
 */
package com.evriren.pgapp.pgapplication.ui.redemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.FragmentRegionSelectorDailogBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentRegionSelectorDialogItemBinding
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ErrorHandlers
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pg.clubpampers.android.pl.R

/**
 * Lists regions from the activity-scoped RedemptionViewModel. Tapping one reports it through
 * ErrorHandlers.errorHandler and closes the sheet.
 */
class RegionSelectorBottomSheet : BottomSheetDialogFragment() {


    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var redemptionViewModel: RedemptionViewModel

    /**
     * The bind-based binding needs the view inflated in onCreateView, so binding must not be read
     * before onViewCreated.
     */
    private val binding by viewBinding(FragmentRegionSelectorDailogBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_region_selector_dailog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the activity as owner gives this sheet the same view model instance as the
        // activity and its other fragments.
        redemptionViewModel = ViewModelProvider(requireActivity()).get(
            RedemptionViewModel::class.java
        )

        binding.apply {

            // The done and cancel buttons both end in dismiss, so either one closes the sheet
            // without choosing a region.
            selectDone.setOnClickListener {
                this@RegionSelectorBottomSheet.onCloseButtonClick(it)
            }
            selectCancel.setOnClickListener {
                this@RegionSelectorBottomSheet.onConfirmButtonClick(it)
            }
        }

        binding.list.run {
            layoutManager = LinearLayoutManager(this@RegionSelectorBottomSheet.context)
            // setRegions runs before the adapter is attached, so the lateinit list is set before
            // RecyclerView calls getItemCount.
            adapter = RegionAdapter().apply {
                setRegions(redemptionViewModel.unlockRewards)
            }
        }

    }

    private fun onConfirmButtonClick(view: View) {
        dismiss()
    }

    private fun onCloseButtonClick(view: View) {
        dismiss()
    }


    private inner class RegionAdapter : RecyclerView.Adapter<RegionViewHolder>() {

        /**
         * Must be set through setRegions before the adapter is attached, or getItemCount throws.
         */
        lateinit var region: List<String>

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                FragmentRegionSelectorDialogItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false)
            return RegionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
            holder.bindRegion(region[position])
        }

        override fun getItemCount(): Int = region.size

        fun setRegions(region: List<String>) {
            this.region = region
        }
    }

    /**
     * Declared inner so the row click can call the sheet's onConfirmButtonClick to dismiss it.
     */
    private inner class RegionViewHolder(binding:
                                         FragmentRegionSelectorDialogItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val textView: TextView = binding.item

        fun bindRegion(region: String) {
            with(textView) {
                text = region
                setOnClickListener {
                    // The selected region goes to ErrorHandlers.errorHandler before the sheet is
                    // dismissed.
                    ErrorHandlers.errorHandler.invoke(region)
                    onConfirmButtonClick(it)
                }

            }
        }

    }

    companion object{
        /**
         * Passes no arguments bundle; the sheet reads all of its data from the activity's view
         * model.
         */
        fun createInstance(): RegionSelectorBottomSheet {
            return RegionSelectorBottomSheet()
        }
    }
}
