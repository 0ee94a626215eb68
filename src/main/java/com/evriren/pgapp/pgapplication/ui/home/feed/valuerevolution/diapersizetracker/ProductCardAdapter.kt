package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.diapersizetracker.RecommendedProducts
import com.evriren.pgapp.pgapplication.databinding.DstProductRecommendationAdapterItemBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.invisible
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.setDebouncedClickListener
import com.evriren.pgapp.pgapplication.utilities.extensions.show

/**
 * Adapter class for handle product recommendation
 *
 * @property data
 * @property buyNowVisible a flag to check whether buy now is visible
 * @property onDetailsCtaClicked
 */
class ProductCardAdapter(
    private val data: List<RecommendedProducts>,
    private val buyNowVisible: Boolean,
    private val onDetailsCtaClicked: (product: RecommendedProducts) -> Unit,
) : RecyclerView.Adapter<ProductCardAdapter.ProductCardViewHolder>() {

    /**
     * One timestamp is shared by all rows, so taps on different cards also debounce against each
     * other.
     */
    private var lastClickTime: Long = 0

    /**
     * Represent recommendation item of the view binding
     *
     * @property binding for the view
     */
    inner class ProductCardViewHolder(
        private val binding: DstProductRecommendationAdapterItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * binds the items and sets the data from the api response.
         * @param data product data.
         */
        fun bind(data: RecommendedProducts) = with(binding) {
            recommendationTagText.apply {
                // The tag is shown only for recommended products.
                if (data.recommended) {
                    show()
                } else {
                    invisible()
                }
            }
            productNameText.text = data.title.nullToEmpty()
            productImage.loadImage(data.imageUrl.nullToEmpty())
            // The whole card is the tap target, and taps are routed through the debounce check.
            dstProductRecommendationCardView.setDebouncedClickListener {
                notifyDetailsClicked(data)
            }
            // The CTA is only ever shown here and never hidden. When the flag is false, the
            // visibility from the layout applies.
            if (buyNowVisible) {
                buyNowCTA.show()
            }
        }
    }

    /**
     * @param holder item of the view.
     */
    private fun bindRecommendation(holder: ProductCardViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * @return the total number of items in the data set held by the adapter
     */
    override fun getItemCount(): Int = data.size

    /**
     * @param parent The ViewGroup into which the new view will be added after it is bound to.
     * @param viewType The view type of the new view.
     * @return The new ProductCardViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProductCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DstProductRecommendationAdapterItemBinding.inflate(
                inflater,
                parent,
                false,
            )
        return ProductCardViewHolder(binding)
    }

    /**
     * @param holder item of cardview.
     * @param position index of the data set
     */
    override fun onBindViewHolder(
        holder: ProductCardViewHolder,
        position: Int,
    ) = bindRecommendation(holder, position)

    /**
     * Notifies the details CTA handler about the selected product
     *
     * @param products product which was selected from the adapter list
     */
    private fun notifyDetailsClicked(products: RecommendedProducts) {
        // Taps within DOOBLE_CLICKED_TIMEOUT of the previous tap are ignored, so repeated taps do
        // not fire the callback more than once.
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
        // The bound is inclusive, so exactly 1000 ms still counts as a double click. The first tap
        // always passes because lastClickTime starts at 0.
        val isDoubleClicked = (currentTime - lastClickTime) <= DOOBLE_CLICKED_TIMEOUT
        lastClickTime = currentTime
        return isDoubleClicked
    }

    private companion object {

        const val DOOBLE_CLICKED_TIMEOUT = 1000
    }
}
