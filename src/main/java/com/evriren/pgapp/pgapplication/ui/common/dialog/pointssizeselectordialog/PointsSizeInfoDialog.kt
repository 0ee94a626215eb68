/*
 * Dialog that shows points-size information, with its text set from a message key the shared view
 * model supplies. The close button dismisses it. onDismiss then sends a null message event through
 * the view model so that observers learn it has closed. show in the companion creates a fresh
 * instance and adds it under a fixed tag.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evriren.pgapp.pgapplication.databinding.PointsSizeInfoDialogBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class PointsSizeInfoDialog : BaseProductsAndPointsDialog() {

    private val binding by viewBinding(PointsSizeInfoDialogBinding::bind)

    private fun populateSizes() {
        // The key comes from the view model, and the text view's translate turns it into the shown
        // message.
        binding.informationText.translate(productsAndPointsViewModel.getSizeSelectorMessageKey())
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.points_size_info_dialog, container, false)


    /**
     * Dismissing by any route reports back through the view model's message events.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after super.onDismiss, so the fragment's own dismissal handling is done before
        // observers are told.
        productsAndPointsViewModel.messageEvents.sendNull()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(::onCloseClicked)
        // Runs in onViewCreated, when the inflated view and its binding exist.
        populateSizes()
    }

    companion object PointsSizeInfoDialogCompanion {
        fun newInstance(): PointsSizeInfoDialog {
            return PointsSizeInfoDialog()
        }

        /**
         * Every call makes a new instance, so calling it twice shows two dialogs under the same
         * tag.
         */
        fun show(fragmentManager: FragmentManager) {
            newInstance().show(
                    fragmentManager,
                    PointsSizeInfoDialog::class.java.simpleName
            )
        }
    }
}
