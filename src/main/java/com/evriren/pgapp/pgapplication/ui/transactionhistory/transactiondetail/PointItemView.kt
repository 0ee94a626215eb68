/*
 * Shows one title and points value row in the transaction detail list, turning null inputs into
 * empty text through nullToEmpty.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.transactiondetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evriren.pgapp.pgapplication.databinding.TransactionDetailPointItemViewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty

class PointItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
     * once at construction.
     */
    private val binding = TransactionDetailPointItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(title: String?, value: String?) {
        binding.titleText.text = title.nullToEmpty()
        binding.pointsText.text = value.nullToEmpty()
    }
}
