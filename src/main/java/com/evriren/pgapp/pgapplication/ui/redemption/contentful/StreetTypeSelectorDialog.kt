/*
 * Bottom sheet that lists the street types held by the activity-scoped RedemptionViewModel.
 * onViewCreated fetches the view model and attaches an adapter only when diaperStreetTypes is
 * non-null. Each row shows one StreetType's name. A tap passes that StreetType to
 * RedemptionDeliveryAddressFragment.streetTypeSelectedHandler and then dismisses the sheet.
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
import com.evriren.pgapp.pgapplication.databinding.FragmentRedemptionCheckoutDeliveryAddressStreetTypeSelectorDialogListBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentRewardDetailContentfulSizeSelectorDialogListDialogItemBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pg.clubpampers.android.pl.R
import com.pg.daos.redemption.StreetType

class StreetTypeSelectorDialog : BottomSheetDialogFragment() {
    lateinit var redemptionViewModel: RedemptionViewModel
    private val binding: FragmentRedemptionCheckoutDeliveryAddressStreetTypeSelectorDialogListBinding by viewBinding(
        FragmentRedemptionCheckoutDeliveryAddressStreetTypeSelectorDialogListBinding::bind
    )

    override fun getTheme() =
            R.style.BottomSheetDialogStreetTypeSelector

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_redemption_checkout_delivery_address_street_type_selector_dialog_list,
            container,
            false
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so this dialog reads the same view model instance as the other
        // fragments of that activity.
        redemptionViewModel = ViewModelProvider(requireActivity())[RedemptionViewModel::class.java]

        binding.list.apply {
            layoutManager = LinearLayoutManager(this@StreetTypeSelectorDialog.context)
            val streetTypes = redemptionViewModel.diaperStreetTypes
            // When the list is null no adapter is attached and the sheet stays empty. The apply
            // sets the lateinit streetTypes before the adapter is assigned, so getItemCount never
            // reads it uninitialised.
            if (streetTypes !== null) {
                adapter = StreetTypeAdapter().apply { this.streetTypes = streetTypes }
            }
        }
    }

    /**
     * Reuses the size selector's item layout; only its item TextView is used.
     */
    private inner class StreetTypeViewHolder(binding: FragmentRewardDetailContentfulSizeSelectorDialogListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val label: TextView = binding.item

    }

    private inner class StreetTypeAdapter : RecyclerView.Adapter<StreetTypeViewHolder>() {
        lateinit var streetTypes: List<StreetType>

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): StreetTypeViewHolder {
            val binding = FragmentRewardDetailContentfulSizeSelectorDialogListDialogItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return StreetTypeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: StreetTypeViewHolder, position: Int) {
            holder.bindStreetType(position)
        }

        override fun getItemCount(): Int {
            return streetTypes.size
        }

        /**
         * An extension on the holder, so it can read both the holder's label and the adapter's
         * streetTypes. The adapter position indexes the list directly.
         */
        private fun StreetTypeViewHolder.bindStreetType(position: Int) {
            val label = label
            val streetType = streetTypes[position]
            label.text = streetType.streetType
            label.setOnClickListener {
                // The handler runs before dismiss, so the receiver gets the choice while the sheet
                // is still attached.
                RedemptionDeliveryAddressFragment.streetTypeSelectedHandler.invoke(streetType)
                dismiss()
            }
        }

    }
    companion object {
        /**
         * Takes no arguments; the street types come from the view model when the view is created.
         */
        fun newInstance() =
                StreetTypeSelectorDialog()
    }
}
