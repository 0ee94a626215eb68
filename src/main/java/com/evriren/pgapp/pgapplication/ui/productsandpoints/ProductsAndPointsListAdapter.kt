/*
 * Shows a list of products in a RecyclerView and reports which one the user taps. setProducts
 * swaps in a whole new list and redraws every row. Each row shows the product's title, its
 * description, an image and a translated points line. A tap on the row or on its learn-more button
 * sets the product as the value of selectionEvents, which a host observes.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.Products
import com.evriren.pgapp.pgapplication.databinding.ProductsAndPointsListItemBinding
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.ViewUtils

class ProductsAndPointsListAdapter : RecyclerView.Adapter<ProductsAndPointsListAdapter.ProductViewHolder>() {

    /**
     * setProducts replaces this list as a whole, and both getItemCount and onBindViewHolder read
     * from it.
     */
    private var products: ArrayList<Products> = ArrayList()
    /**
     * Each tap sets a new value here, even when the same product is tapped twice in a row.
     */
    val selectionEvents = SingleLiveEvent<Products>()

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductsAndPointsListItemBinding.inflate(inflater, parent, false)
        return ProductViewHolder(binding)
    }

    /**
     * The cast keeps the caller's list itself, not a copy. notifyDataSetChanged then rebinds every
     * row, because no per-item difference is worked out.
     */
    fun setProducts(list: List<Products>?) {
        products = list as ArrayList<Products>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    inner class ProductViewHolder(private val binding: ProductsAndPointsListItemBinding) :
        TranslatedViewHolder(binding.root) {

        /**
         * The products parameter hides the adapter's field of the same name, so inside bind it
         * means the single item for this row.
         */
        fun bind(products: Products, position: Int) = binding.run {
            // The first row of the two-column grid has no divider
            if (position == 0 || position == 1) {
                dividerView.visibility = View.GONE
            } else {
                dividerView.visibility = View.VISIBLE
            }
            titleTextView.text = products.title
            shortDescriptionTextView.text = products.description

            // INVISIBLE keeps the text view's space in the layout, while the divider above uses
            // GONE. For a template such as "Earn [PRODUCT_ITEM_POINTS] points" and a range of
            // "10-20", the text shows "Earn 10-20 points".
            if (products.pointsRange.isNullOrEmpty())
            pointsTextView.visibility = View.INVISIBLE
            else {
                pointsTextView.visibility = View.VISIBLE
                pointsTextView.text =
                translate("products_and_points_list_products_list_item_points_information")
                    .replace(
                        "[PRODUCT_ITEM_POINTS]",
                        products.pointsRange.toString()
                    )
            }

            ViewUtils.loadImage(
                products.image,
                productImage,
                0,
                0
            )
            // Both listeners set the same value, so a tap on the button and a tap on the row do
            // the same thing.
            learnMoreButton.setOnClickListener {
                selectionEvents.value = products  }

            root.setOnClickListener {
                selectionEvents.value = products
            }
        }
    }
}
