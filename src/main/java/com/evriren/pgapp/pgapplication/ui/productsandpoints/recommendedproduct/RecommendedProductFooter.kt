/*
 * A ConstraintLayout that inflates the button row binding into itself and exposes it as
 * getViewBinding. During construction it reads one boolean styled attribute, false by default, and
 * hands it to setVisibilityFlags on the shadow view. resetButtonMargin lets a caller zero the
 * start margin of one of its buttons.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.evriren.pgapp.pgapplication.StyleableIds
import com.evriren.pgapp.pgapplication.databinding.BabyRecommendedProductButtonsStubBinding
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags

class RecommendedProductFooter
@JvmOverloads
constructor(
    context: Context,
    private var attributes: AttributeSet? = null,
    private var defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    // Declared above the init block, so the binding already exists when applyAttributes reaches
    // the shadow view.
    val getViewBinding = BabyRecommendedProductButtonsStubBinding.inflate(LayoutInflater.from(context), this, true)

    // Must stay declared before init; an initializer placed after it would reset the value that
    // readAttributes has just stored.
    private var shadowVisible = false

    init {
        applyAttributes(attributes)
    }

    private fun readAttributes(attributes: AttributeSet?) =
        context.theme.obtainStyledAttributes(attributes, StyleableIds.RecommendedProductFooter, 0, 0).apply {
            try {
                // Index 0 is the first entry of the styleable array.
                shadowVisible = getBoolean(0, false)
            } finally {
                // Recycling in finally returns the TypedArray even if reading fails.
                recycle()
            }
        }

    private fun applyAttributes(attributes: AttributeSet?) {
        readAttributes(attributes)
        getViewBinding.shadow.setVisibilityFlags(shadowVisible)
    }

    fun resetButtonMargin(button: ButtonCentered) {
        // The cast requires the button's parent to be a LinearLayout.
        val params = button.layoutParams as LinearLayout.LayoutParams
        params.marginStart = 0
        // Reassigning the params makes the view apply the new margin.
        button.layoutParams = params
    }
}
