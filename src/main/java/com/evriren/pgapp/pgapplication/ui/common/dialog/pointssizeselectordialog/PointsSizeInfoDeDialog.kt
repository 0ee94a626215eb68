/*
 * Info dialog whose title and points views are filled through the shared view model; tapping its
 * header closes it. The layout is inflated in onCreateView, and the binding is used only from
 * onViewCreated onward, once that view exists.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.PointsSizeInfoDeDialogFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class PointsSizeInfoDeDialog : BaseProductsAndPointsDialog() {

    private val binding by viewBinding(PointsSizeInfoDeDialogFragmentBinding::bind)

    private fun setupPointsViews() {
        with(binding) {
            // Each view is handed to the view model, which applies the title and the coin icon to
            // it.
            productsAndPointsViewModel.applyPointsPopupTitle(pointsPopupTitleTextView)
            productsAndPointsViewModel.applyPointsCoinIcon(pointsTextView)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.points_size_info_de_dialog_fragment, container, false)

    /**
     * Runs on every resume, so coming back to the dialog repeats the tracking call.
     */
    override fun onResume() {
        super.onResume()
        productsAndPointsViewModel.trackCalculatedGermany()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the only way the user can close the dialog, because the base class makes it
        // non-cancelable.
        binding.headerView.setOnClickListener(::onCloseClicked)

        setupPointsViews()
    }

    companion object PointsSizeInfoDeDialogCompanion
}
