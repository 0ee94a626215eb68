/*
 * Displays one diaper size tracker product passed in its arguments. onCreate reads the DSTProduct
 * from "arg_product", gets a DstProductViewModel through the injected factory and stores the
 * product on it. renderProduct then draws the image, title, recommended size, benefit chips and
 * info button from that view model. renderProduct runs in both onViewCreated and onResume, so
 * every resume rebuilds the chips and click listener from current view model state. The info
 * button is shown only for non-A experiment variants and non-wipes products, and it opens the baby
 * info dialog.
 */
package com.evriren.pgapp.pgapplication.ui.recommendationscreen

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.responses.diapersizetracker.DSTProduct
import com.evriren.pgapp.pgapplication.abtesting.ExperimentVariantAB
import com.evriren.pgapp.pgapplication.databinding.ProductFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.DiaperBabyInfoDialog
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.setDebouncedClickListener
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ProductFragment : BaseFragment() {

    @Inject
    lateinit var productViewModelFactory: DstProductViewModelFactory

    lateinit var productViewModel: DstProductViewModel
    private val binding by viewBinding(ProductFragmentBinding::bind)
    /**
     * Filled in onCreate from the "arg_product" argument, which newInstance sets.
     */
    private lateinit var product: DSTProduct

    companion object {
        fun newInstance(product: DSTProduct): ProductFragment {
            val b = Bundle()
            b.putParcelable("arg_product", product)

            val fragment = ProductFragment()
            fragment.arguments = b

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            product = it.getParcelable("arg_product")!!
        }
        productViewModel = ViewModelProvider(this, productViewModelFactory).get(
            DstProductViewModel::class.java
        )
        // Runs on every onCreate, including after recreation, so the view model's product always
        // follows the fragment arguments.
        productViewModel.dstProduct = product
    }

    override fun getTitle3(): String =
            "Product fragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.product_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderProduct()
    }

    override fun onResume() {
        super.onResume()
        renderProduct()
    }

    fun renderProduct() {
        binding.apply {
            showRecommendedSize(productViewModel.dstProduct.recommendedSize)

            productImage.loadImage(productViewModel.dstProduct.imageUrl)
           if ((productViewModel.dstProduct.productBenefits).hasElements())
              // Clearing first stops repeated renderProduct calls, such as the one in onResume,
              // from stacking duplicate chips.
              chipContainer.removeAllViews()
            for (desc in productViewModel.dstProduct.productBenefits!!) {
                val view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.chip_layout, null)
                val chipText =
                    view.findViewById<TranslationTextView>(R.id.chip_text)!!

                val chipFrame = view.findViewById<FrameLayout>(R.id.chip_frame)!!

                chipText.setText(desc)
                // mutate() gives this chip its own drawable state, so the tint does not spread to
                // other views sharing the same background resource.
                val background: Drawable = chipFrame.background.mutate()
                background.colorFilter =
                    PorterDuffColorFilter(Color.parseColor(productViewModel.benefitTagColor2), PorterDuff.Mode.SRC_IN)
                chipFrame.background = background
                chipText.setTextColor(Color.parseColor(productViewModel.benefitTextColor2))
                chipContainer.addView(view)
            }
            recommendedProductName.text = productViewModel.dstProduct.title
            updateInfoButton(productViewModel.dstConfigProvider.recommendationScreenVariant)
        }
    }

    private fun updateInfoButton(abVariant: ExperimentVariantAB) {
        // Variant A always hides the button; other variants show it only for non-wipes products
        // and otherwise leave it as inflated.
        when (abVariant) {
            ExperimentVariantAB.VARIANT_A -> binding.infoIconButton.visibility = View.GONE
            else -> {
                if (!productViewModel.dstProduct.isWipes()) {
                    binding.infoIconButton.visibility = View.VISIBLE
                    binding.infoIconButton.contentDescription = getTranslatedText("axe_reco_info_button")
                    binding.infoIconButton.setDebouncedClickListener {
                        // The click acts only when the button's tag still equals this product's
                        // id, which is set at the end of this method.
                        if (binding.infoIconButton.tag == product.productId) {
                            productViewModel.trackCtaClick("recommended_size", "dst_logic_info")
                            showBabyInfoDialog("info_recommendations")
                        }
                    }
                }
            }
        }
        // The tag is set after every branch, so the listener check above passes for this
        // fragment's product.
        binding.infoIconButton.tag = product.productId
    }

    private fun showBabyInfoDialog(referer: String) {
        DiaperBabyInfoDialog.newInstance(referer).show(childFragmentManager, "dst_baby_info_dialog")
    }


    fun showRecommendedSize(size: String?) {
        binding.apply {
            // For wipes the whole size layout is hidden and the size argument goes unused.
            if (productViewModel.dstProduct.isWipes()) {
                sizeLayout.hide()
            } else {
                recommendedSizeText.text = size
            }
        }
    }
}
