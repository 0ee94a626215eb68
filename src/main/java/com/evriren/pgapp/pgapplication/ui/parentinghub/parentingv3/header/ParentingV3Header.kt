package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evriren.pgapp.pgapplication.StyleableIds
import com.evriren.pgapp.pgapplication.databinding.ParentingV3HeaderBinding
import com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1.MilestoneArticleType
import com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1.ParentingTextAttributes
import com.evriren.pgapp.pgapplication.utilities.extensions.getStringResource
import com.evriren.pgapp.pgapplication.utilities.extensions.setCustomFont
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextSizeRes
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags

class ParentingV3Header @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the header views become children of this layout. It is
     * declared before init, so the binding exists when applyAttributes runs.
     */
    val binding = ParentingV3HeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Determines which type of article to show
     */
    var screen: MilestoneArticleType = MilestoneArticleType.NONE

    /**
     * Title to show in header
     */
    var titleText: String = ""
        set(value) {
            // Keeps the field and the displayed title in step. Calling setHeaderText directly does
            // not write back here, so the two can differ.
            field = value
            setHeaderText(value)
        }

    init {
        applyAttributes(attrs)
    }

    /**
     * Apply attributes
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        val attributes = context.theme
                .obtainStyledAttributes(attrs, StyleableIds.ParentingV3HeaderStyleable, 0, 0)

        with(attributes) {
            try {
                // Index 4 of the styleable. When the attribute is absent, getString returns null
                // and the current value is kept.
                titleText = getString(4) ?: titleText
                setBackButtonVisible(getBoolean(1, false))
                // An absent attribute reads as ordinal 0.
                screen = MilestoneArticleType.fromOrdinal(getInt(0, 0))
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                recycle()
            }
        }
    }

    /**
     * Determines whether to show the back button or not
     * @param visible flag to show or hide
     */
    fun setBackButtonVisible(visible: Boolean): ParentingV3Header {
        binding.articleHeaderBackButton.setVisibilityFlags(visible, true)
        return this
    }

    /**
     * Sets the title text
     * @param text to set
     */
    fun setHeaderText(text: String?): ParentingV3Header {
        binding.headerTitle.text = text
        return this
    }

    /**
     * Sets the title text from the translated title
     * @param text to set
     */
    fun setTranslatedTitle(text: String?): ParentingV3Header {
        // Unlike setHeaderText, this goes through setTextOrHide instead of assigning the text
        // directly.
        binding.headerTitle.setTextOrHide(text)
        return this
    }

    /**
     * Sets the text color, size and font of the title in the header
     * @param attributes representing the text size, color and font to apply
     */
    fun setTitleAttributes(attributes: ParentingTextAttributes?) {
        binding.headerTitle.apply {
            // A null argument leaves the current color, size and font unchanged.
            if (attributes != null) {
                // textColor is a color resource id, resolved against the view's context.
                setTextColor(ContextCompat.getColor(context, attributes.textColor))
                setTextSizeRes(attributes.textSize)
                setCustomFont(getStringResource(attributes.fontString))
            }
        }
    }
}
