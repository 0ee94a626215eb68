/*
 * Gives its subclass dialogs a shared ProductsAndPointsViewModel and one window setup. In
 * onCreate, the superclass runs first. The view model is then built from the injected factory if
 * the fragment has an activity. After that, the style, dim amount, transparent background and
 * non-cancelable flag are applied.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.pg.clubpampers.android.pl.R
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

abstract class BaseProductsAndPointsDialog : DaggerDialogFragment() {
    @Inject
    lateinit var productsAndPointsViewModelFactory:
            ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory
    /**
     * Set only in onCreate, and only while an activity is present; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var productsAndPointsViewModel: ProductsAndPointsViewModel

    private fun setupDialogWindow() {
        setStyle(STYLE_NO_TITLE, R.style.customAlertDialog)
        dialog?.apply {
            window?.setDimAmount(0.6f)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back presses and outside touches no longer close the dialog, so each subclass must call
        // dismiss itself.
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            productsAndPointsViewModel = getViewModel(
                ProductsAndPointsViewModel::class.java,
                productsAndPointsViewModelFactory
            )
        }
        setupDialogWindow()
    }
}
