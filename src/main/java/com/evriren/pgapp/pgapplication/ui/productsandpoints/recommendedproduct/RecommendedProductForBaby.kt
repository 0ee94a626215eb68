/*
 * A ConstraintLayout that inflates the product card layout into itself and fills it from a
 * RecommendedProductModel. bindRecommendedProduct loads the image through ViewUtils.loadImage,
 * sets the title and description, builds the recommended-for label and enlarges the image for the
 * details layout. The translation store is fetched once from the app object during construction
 * and is only used to build that label.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evriren.pgapp.pgapplication.databinding.BabyRecommendedProductLayoutStubBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.uiutilities.HomeRecommendationType
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.pgApp
import com.pg.clubpampers.android.pl.R

class RecommendedProductForBaby
@JvmOverloads
constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private val viewBinding = BabyRecommendedProductLayoutStubBinding.inflate(LayoutInflater.from(context), this, true)
    // While this is null, buildRecommendedForText returns null and the label text is cleared.
    private var translations: TranslationStore? = null

    init {
        loadTranslations()
    }

    private fun loadTranslations() {
        translations = context.pgApp.translationManager
    }

    fun bindRecommendedProduct(
        recommendedProductModel: RecommendedProductModel,
        dataFlow: HomeRecommendationType = HomeRecommendationType.NONE
    ) {
        ViewUtils.loadImage(recommendedProductModel.productImage, viewBinding.recommendedProductImage, 0, 0)

        // Only visibility depends on this flag; setTexts fills the label text either way.
        viewBinding.recommendedFor.setVisibilityFlags(recommendedProductModel.canShowRecommendedForLabel)

        setTexts(recommendedProductModel)

        adjustImageSize(recommendedProductModel)
    }

    private fun setTexts(model: RecommendedProductModel) {
        viewBinding.run {
            title.text = model.productTitle
            subTitle.text = model.productDescription
            // String.replace swaps every [DEPENDENT_NAME] placeholder, so a non-empty name appears
            // wherever the tag contains it.
            recommendedFor.text = buildRecommendedForText(model.recommendedFor)
        }
    }

    // Falls back to the generic "my baby" label when no dependent name is known
    private fun buildRecommendedForText(dependentName: String): CharSequence? =
        translations?.translate("products_and_points_list_personalized_recommended_section_tag")
            ?.replace("[DEPENDENT_NAME]", dependentName.ifEmpty { translations?.translate("products_and_points_my_baby").toString() })

    private fun adjustImageSize(recommendedProductModel: RecommendedProductModel) {
        // Other layouts leave the image params untouched, so a reused view keeps any size set
        // earlier.
        if (recommendedProductModel.forDetailsLayout) {
            setImageSize(
                resources.getDimension(R.dimen.products_and_points_details_image_size),
                resources.getDimension(R.dimen.products_and_points_details_image_size)
            )
        }
    }

    // Public, so callers can size the image directly; the Float values are truncated to whole
    // pixels, for example 120.7f becomes 120.
    fun setImageSize(width: Float, height: Float) {
        val layoutParams = viewBinding.recommendedProductImage.layoutParams
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
        // Reassigning the params makes the image view apply the new size.
        viewBinding.recommendedProductImage.layoutParams = layoutParams
    }
}
