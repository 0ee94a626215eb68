/*
 * Shows the receipt in a dialog styled by WelcomeReceiptZoomedTheme, inflating its own layout; its
 * close button simply dismisses it.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.WelcomeReceiptZoomFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import dagger.android.support.DaggerDialogFragment

class WelcomeReceiptZoomFragment : DaggerDialogFragment() {

    private val binding by viewBinding(WelcomeReceiptZoomFragmentBinding::bind)

    companion object {
        private const val screenName = "zoom_receipt"
    }

    /**
     * The dialog reads this style when it is built, so changing it changes the dialog window's
     * appearance.
     */
    override fun getTheme(): Int {
        return R.style.WelcomeReceiptZoomedTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.welcome_receipt_zoom_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached here rather than in onCreateView because binding needs the
        // created view.
        binding.receiptZoomCloseButton.setOnClickListener{onCloseClicked()}
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun onCloseClicked() {
        dismiss()
    }

}
