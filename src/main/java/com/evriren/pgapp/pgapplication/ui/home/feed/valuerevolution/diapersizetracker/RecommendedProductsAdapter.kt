package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.diapersizetracker.RecommendedProducts
import com.evriren.pgapp.pgapplication.databinding.ItemHomefeedRecommendationBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.setDebouncedClickListener
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

/**
 * Handles recommended products  data
 *
 * @property data
 * @property cartMode a flag to show the cart button instead of the buy button
 * @property onDetailsCtaClicked
 */
class RecommendedProductsAdapter(
    private val data: List<RecommendedProducts>,
    private val cartMode: Boolean,
    private val onDetailsCtaClicked: (product: RecommendedProducts) -> Unit,
) : RecyclerView.Adapter<RecommendedProductsAdapter.RecommendedViewHolder>() {

    private var context: Context? = null
    /**
     * One timestamp is shared by every row. A tap on any card within the timeout of a tap on any
     * other card is ignored.
     */
    private var lastClickTime: Long = 0

    /**
     * Returns a product from the given position.
     *
     * @param position Represent position of the product.
     * @return data class object
     */
    fun getProductAt(position: Int): RecommendedProducts? {
        // An out-of-range position returns null instead of throwing.
        return try {
            data[position]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Represents item of the view.
     *
     * @property binding
     */
    inner class RecommendedViewHolder(
        private val binding: ItemHomefeedRecommendationBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val defaultDoodleBackground =
            binding.doodleContainer.background?.constantState?.newDrawable()

        /**
         * Handles the view based items and sets the retrieved data from the api response.
         * @param data Retrieved product data.
         */
        fun bind(data: RecommendedProducts) = with(binding) {
            productTypeText.text = data.toggleValue.nullToEmpty()
            doodleImage.loadImage(data.doodle.nullToEmpty())
            productImage.loadImage(data.imageUrl.nullToEmpty())
            recommendedProductName.text = data.title.nullToEmpty()
            // When isWipes is true the size text is hidden. Otherwise the size is shown.
            setRecommendedSize(binding, data.recommendedSize.nullToEmpty(), data.isWipes())
            // Null or empty colors restore the container's layout background. Color.parseColor
            // throws IllegalArgumentException for strings it cannot parse.
            if (data.backgroundColor.nullToEmpty() != "") {
                doodleContainer.setBackgroundColor(
                    Color.parseColor(data.backgroundColor),
                )
            } else {
                doodleContainer.background = defaultDoodleBackground?.constantState?.newDrawable()
            }
            // A null theme leaves the text color unchanged. Only an exact, case-sensitive "Dark"
            // selects white, and every other value uses the recommendation color.
            when (data.baseTheme) {
                null -> Unit
                "Dark" -> {
                    productTypeText.setTextColor(
                        binding.root.context.getColor(R.color.white),
                    )
                }
                else -> {
                    productTypeText.setTextColor(
                        binding.root.context.getColor(
                            R.color.recommendation_text_color,
                        ),
                    )
                }
            }
            // Both buttons go through the same debounced handler, and cartMode decides which one
            // is visible.
            cartButton.setDebouncedClickListener { notifyDetailsClicked(data) }
            buyButton.setDebouncedClickListener { notifyDetailsClicked(data) }
            if (cartMode) {
                binding.cartButton.visibility = View.VISIBLE
                binding.buyButton.visibility = View.GONE
            } else {
                binding.cartButton.visibility = View.GONE
                binding.buyButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets recommended size of the product
     */
    internal fun setRecommendedSize(
        binding: ItemHomefeedRecommendationBinding,
        size: String?,
        visible: Boolean,
    ) {
        when (visible) {
            true -> {
                binding.recommendedSizeText.hide()
            }
            false -> {
                binding.recommendedSizeText.show()
                binding.recommendedSizeText.text = size
            }
        }
    }

    /**
     * @param parent The ViewGroup into which the new view will be added after it is bound to.
     * @param viewType The view type of the new view.
     * @return The new ViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecommendedViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemHomefeedRecommendationBinding.inflate(inflater, parent, false)
        return RecommendedViewHolder(binding)
    }

    /**
     * @param holder item of the cardview.
     * @param position index of the data set
     */
    override fun onBindViewHolder(
        holder: RecommendedViewHolder,
        position: Int,
    ) = bindRecommendation(holder, position)

    /**
     * @param holder item of the cardview.
     */
    private fun bindRecommendation(holder: RecommendedViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * @return the total number of items in the data set held by the adapter
     */
    override fun getItemCount(): Int = data.size

    /**
     * Notifies the details CTA handler about the selected product
     *
     * @param products product which was selected from the adapter list
     */
    private fun notifyDetailsClicked(products: RecommendedProducts) {
        // Taps within DOOBLE_CLICKED_TIMEOUT of the previous tap are dropped, so the callback
        // fires only once per burst.
        if (isDoubleClick()) return

        onDetailsCtaClicked(products)
    }

    /**
     * Checks for a double tap and stores the click time stamp.
     *
     * @return double clicked true otherwise false
     */
    private fun isDoubleClick(): Boolean {
        // Preventing multiple clicks, using threshold of 1000 milliseconds
        val currentTime = System.currentTimeMillis()
        // The bound is inclusive, so a tap exactly 1000 ms later is still rejected. The first tap
        // always passes because lastClickTime starts at 0.
        val isDoubleClicked = (currentTime - lastClickTime) <= DOOBLE_CLICKED_TIMEOUT
        lastClickTime = currentTime
        return isDoubleClicked
    }

    companion object {
        private const val DOOBLE_CLICKED_TIMEOUT = 1000
    }
}
