/*
 * Displays the points earned for a product's package sizes, using the selected product wrapper
 * held by the shared products-and-points view model. onViewCreated loads that wrapper first, then
 * wires the clicks, switches the layout by product type, sets the title and attaches the packages
 * adapter. For "diapers" the header and list stay hidden until a size is chosen in a themed
 * AlertDialog, which fills the adapter and sends tracking events. For "wipes" the packages of the
 * first size entry are shown at once. Opening the info dialog fades this view out, and it fades
 * back in when the view model's message events emit.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager
import com.evriren.pgapp.api.models.ProductWrapper
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.PointsSizeSelectorDialogBinding
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class PointsSizeSelectorDialog : BaseProductsAndPointsDialog() {

    /**
     * Binds to the view returned by onCreateView, so it is only usable once that view exists.
     */
    private val binding: PointsSizeSelectorDialogBinding by viewBinding(PointsSizeSelectorDialogBinding::bind)
    /**
     * Assigned in loadProductWrapper; reading it earlier throws an uninitialized-property
     * exception.
     */
    private lateinit var productWrapper: ProductWrapper
    private lateinit var packagePointsAdapter: PackagesAdapter


    companion object Factory {
        fun create() = PointsSizeSelectorDialog()

        /**
         * Uses the class's simple name as the fragment tag.
         */
        fun show(fragmentManager: FragmentManager) {
            create().run {
                this.show(
                    fragmentManager, PointsSizeSelectorDialog::class.java.simpleName
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.points_size_selector_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The wrapper must be loaded first because every later step reads productWrapper;
        // setupAdapter must run before any size pick, since applySize uses packagePointsAdapter.
        loadProductWrapper()

        setupClickListeners()

        bindSelectorType()

        bindTitle()

        setupAdapter()

    }

    private fun setupAdapter() {
        packagePointsAdapter = PackagesAdapter()
        binding.pointsSizeRecyclerView.isNestedScrollingEnabled = false
        binding.pointsSizeRecyclerView.adapter = packagePointsAdapter

        // A null productType throws here. Only wipes fill the list now; diapers wait for
        // applySize.
        when (productWrapper.productType!!) {
            "wipes" -> {
                val params = binding.pointsSizeHeader.layoutParams as MarginLayoutParams
                params.topMargin = ViewUtils.dpToPx(context, 24)
                binding.pointsSizeHeader.layoutParams = params
                // Wipes always show the first size entry's packages, so an empty sizePoints list
                // throws an index exception.
                packagePointsAdapter.setPackages(productWrapper.sizePoints[0].packages)
                packagePointsAdapter.notifyDataSetChanged()
                productsAndPointsViewModel.trackProductSelection(
                    productWrapper,
                    "",
                    productWrapper.productType!!
                )
            }
        }


    }

    private fun bindSelectorType() {
        when (productWrapper.productType!!) {
            "diapers" -> {
                showDiapersLayout()
                productsAndPointsViewModel.trackSizeSelectorDiapers()
            }
            "wipes" -> {
                showWipesLayout()
                productsAndPointsViewModel.trackCalculatedWipes()
            }
            else -> {
                // Any other type keeps the inflated layout's default visibility and sends no
                // tracking event.
                Logger.error("PnG", "bindSelectorType unknown")
            }
        }

    }

    private fun bindTitle() {
        productsAndPointsViewModel.applyPointsHeaderText(binding.pointsHeaderTextView)
        // A null title becomes the text "null" through toString.
        binding.headerTextView.text = productsAndPointsViewModel
            .translate("products_and_points_size_selector_popup_title")
            .replace("[PRODUCT_NAME]", productWrapper.title.toString())


    }

    private fun showDiapersLayout() {
        binding.diaperSizePicker.visibility = VISIBLE
        binding.pointsSizeHeader.visibility = GONE
        binding.pointsSizeRecyclerView.visibility = GONE
        binding.infoIcon.visibility = GONE
    }

    private fun showWipesLayout() {
        binding.diaperSizePicker.visibility = GONE
        binding.pointsSizeHeader.visibility = VISIBLE
        binding.pointsSizeRecyclerView.visibility = VISIBLE
        // The info icon follows the view model flag, while showDiapersLayout always hides it.
        updateInfoIcon()
    }

    private fun setupClickListeners() {
        binding.headerView.setOnClickListener { dismiss() }

        binding.infoIcon.setOnClickListener {
            fragmentManager?.let {
                PointsSizeInfoDialog.show(it)
                // Fades this dialog out while the info dialog is on top.
                animateOut()
                // Fade back in once the info dialog reports back
                productsAndPointsViewModel.messageEvents.observe(
                    viewLifecycleOwner
                ) {
                    animateIn()
                }
            }
        }

        binding.diaperSizePicker.setOnClickListener {
            showSizePicker(getSizeLabels())
        }

    }

    private fun getSizeLabels(): Array<CharSequence> {
        val sizePoints = productWrapper.sizePoints
        // One label per sizePoints entry, in the same order, so the picker's index maps straight
        // back to sizePoints. A null size shows as an empty label, and a null sizePoints list
        // throws.
        val labels = Array<CharSequence>(sizePoints?.size!!) { index ->
            sizePoints[index].size.orEmpty()
        }
        return labels
    }

    private fun animateOut() {
        view?.animate()?.alpha(0f)
    }

    private fun animateIn() {
        view?.animate()?.alpha(1f)
    }

    private fun updateInfoIcon() {
        if (productsAndPointsViewModel.shouldShowPointsResultInfoIcon) {
            binding.infoIcon.visibility = VISIBLE
        } else {
            binding.infoIcon.visibility = GONE
        }
    }

    private fun loadProductWrapper() {
        productWrapper = productsAndPointsViewModel.selectedProductWrapper!!
    }


    private fun showSizePicker(items: Array<CharSequence>) {
        // Wraps the dialog's context in the SizePickerDialog style so the picker takes that theme.
        val builder = AlertDialog.Builder(ContextThemeWrapper(dialog?.context, R.style.SizePickerDialog))
        builder.setTitle(productsAndPointsViewModel
            .translate("products_and_points_size_selector_popup_dropdown_placeholder"))
        builder.setItems(items) { _, which ->
            applySize(which)
        }
        val picker = builder.create()
        picker.show()
    }

    /**
     * which is the picked label's index, so picking the third label gives which = 2 and reads
     * sizePoints[2]. The header, list and info icon are revealed here because showDiapersLayout
     * hid them.
     */
    private fun applySize(which: Int) {
        binding.pointsSizeHeader.visibility = VISIBLE
        binding.pointsSizeRecyclerView.visibility = VISIBLE
        updateInfoIcon()
        binding.diaperSizePicker.text = productWrapper.sizePoints[which].size
        packagePointsAdapter.setPackages(productWrapper.sizePoints[which].packages)
        packagePointsAdapter.notifyDataSetChanged()
        when(productWrapper.productType!!) {
            "diapers" -> {
                // The size-points event is sent only for diapers.
                productsAndPointsViewModel.trackSizePointsCalculated(productWrapper, productWrapper.sizePoints[which])
            }
        }
        // The selected entry's sizeValue is sent as a string together with the product type.
        productsAndPointsViewModel.trackProductSelection(
            productWrapper,
            productWrapper.sizePoints[which].sizeValue.toString(),
            productWrapper.productType!!
        )
        // Sent after every pick, whatever the product type.
        productsAndPointsViewModel.trackCalculatedDiapers()
    }

}
