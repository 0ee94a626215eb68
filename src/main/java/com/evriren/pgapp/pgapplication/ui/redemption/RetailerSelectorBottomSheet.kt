/*
 * Shows a bottom sheet listing retailer strings taken from unlockedGifts on the
 * RedemptionViewModel shared with the host activity. onViewCreated obtains that view model, makes
 * both buttons dismiss the sheet, and fills the adapter before attaching it to the list. Tapping a
 * row sends its text on and then closes the sheet through the confirm path.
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
import com.evriren.pgapp.pgapplication.databinding.FragmentRetailerSelectorDailogBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentRetailerSelectorDialogItemBinding
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.ErrorHandlers
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pg.clubpampers.android.pl.R

/**
 * Lists retailers from the activity-scoped RedemptionViewModel. Tapping one reports it through
 * ErrorHandlers.successHandler and closes the sheet.
 */
class RetailerSelectorBottomSheet : BottomSheetDialogFragment() {


    /**
     * Binds to the view inflated in onCreateView, so it is usable only from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentRetailerSelectorDailogBinding::bind)
    /**
     * Set in onViewCreated from the activity scope; reading it before then throws.
     */
    lateinit var redemptionViewModel: RedemptionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_retailer_selector_dailog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity() makes the activity the owner, so the sheet reads the same instance the
        // activity filled with retailers.
        redemptionViewModel = ViewModelProvider(requireActivity()).get(
            RedemptionViewModel::class.java
        )

        binding.apply {
            // Both buttons only dismiss; neither reports a retailer.
            selectDone.setOnClickListener {
                this@RetailerSelectorBottomSheet.onCloseButtonClick(it)
            }
            selectCancel.setOnClickListener {
                this@RetailerSelectorBottomSheet.onConfirmButtonClick(it)
            }
        }

        binding.recyclerList.run {
            layoutManager = LinearLayoutManager(this@RetailerSelectorBottomSheet.context)
            // The retailer list is set on the adapter before it is assigned to the RecyclerView,
            // so the lateinit field is ready when the view first asks for its item count.
            adapter = RetailerAdapter().apply {
                setRetailers(redemptionViewModel.unlockedGifts)
            }
        }

    }

    private fun onConfirmButtonClick(view: View) {
        dismiss()
    }

    private fun onCloseButtonClick(view: View) {
        dismiss()
    }

    private inner class RetailerAdapter : RecyclerView.Adapter<RetailerViewHolder>() {

        /**
         * Lateinit, so getItemCount throws if setRetailers has not run first.
         */
        lateinit var retailer: List<String>

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RetailerViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                FragmentRetailerSelectorDialogItemBinding.inflate(layoutInflater,
                    parent,
                    false)
            return RetailerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RetailerViewHolder, position: Int) {
            holder.bindRetailer(retailer[position])
        }

        override fun getItemCount(): Int = retailer.size

        fun setRetailers(retailer: List<String>) {
            this.retailer = retailer
        }
    }

    /**
     * Inner so the click listener can reach the sheet's onConfirmButtonClick and dismiss it.
     */
    private inner class RetailerViewHolder(binding:
                                           FragmentRetailerSelectorDialogItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val textView: TextView = binding.item

        fun bindRetailer(retailer: String) {
            with(textView) {
                text = retailer
                setOnClickListener {
                    // Passes the tapped retailer to ErrorHandlers.successHandler, then closes the
                    // sheet.
                    ErrorHandlers.successHandler.invoke(retailer)
                    onConfirmButtonClick(it)
                }
            }
        }

    }

    companion object{
        /**
         * Builds the sheet with no arguments; everything it shows comes from the activity's view
         * model.
         */
        fun createInstance(): RetailerSelectorBottomSheet {
            return RetailerSelectorBottomSheet()
        }
    }
}
