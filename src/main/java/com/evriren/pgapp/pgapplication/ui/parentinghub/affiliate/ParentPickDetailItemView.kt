/*
 * Wraps one product detail row: the generated binding inflates the row layout and attaches it to
 * this LinearLayout, and callers reach the row's title, content and divider views through the
 * public binding.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.affiliate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evriren.pgapp.pgapplication.databinding.ParentingAffiliateProductDetailItemBinding

class ParentPickDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ParentingAffiliateProductDetailItemBinding.inflate(LayoutInflater.from(context), this, true)
}
