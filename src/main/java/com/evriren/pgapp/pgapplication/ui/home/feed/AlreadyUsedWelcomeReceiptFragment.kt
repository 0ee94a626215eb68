/*
 * Shows a screen telling the user that a welcome receipt was already used. It inflates its layout,
 * reports a screen view on each resume, and sends both the okay and the close button to the base
 * class's close handler.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.AlreadyUsedWelcomeReceiptFragmentBinding
import com.evriren.pgapp.pgapplication.ui.receiptscanning.BaseReceiptScanningFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class AlreadyUsedWelcomeReceiptFragment : BaseReceiptScanningFragment() {

    private val binding by viewBinding(AlreadyUsedWelcomeReceiptFragmentBinding::bind)

    /**
     * The screen name comes from the inherited view model, keyed on this fragment.
     */
    override fun getTitle3() = viewModel.getScreenName(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.already_used_welcome_receipt_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Tracking in onResume rather than in onViewCreated sends the screen-view event again each
        // time the fragment returns to the foreground.
        viewModel.trackScreenViewed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.alreadyUsedOkayButton.setOnClickListener { onCloseImageViewClicked(it) }
        binding.alreadyUsedCloseButton.setOnClickListener { onCloseImageViewClicked(it) }
    }

    companion object
}
