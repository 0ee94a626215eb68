package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evriren.pgapp.pgapplication.StyleableIds
import com.evriren.pgapp.pgapplication.databinding.StubCatalogueTabItemBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo
import com.pg.clubpampers.android.pl.R

class CatalogueTabView(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    companion object {
        // Returns a fully initialized CatalogueTabView with default styling applied.
        fun create(context: Context?, tabTitleKey: String?): CatalogueTabView {
            // A null context throws NullPointerException here even though the parameter allows
            // null.
            return CatalogueTabView(context!!).apply {
                // Goes through the setter, so the title is translated at once, with no count.
                this.tabTitleKey = tabTitleKey
                resetStyle()
            }
        }
    }

    // Input: Android Context used to inflate layout
    // Output: StubCatalogueTabItemBinding instance bound to this view
    private val binding: StubCatalogueTabItemBinding =
        StubCatalogueTabItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must stay declared above the init block: the tabTitleKey setter, run from init, uses this
     * store and the binding.
     */
    private val translationStore: TranslationStore = DeviceInfo.getPgApp(context).translationManager

    // Input: tabTitle from XML attributes or setter
    // Output: displays localized text in binding
    var tabTitleKey: String? = ""
        set(value) {
            field = value
            // Any count shown earlier is dropped when the key changes.
            updateTitleText(value, null)
        }

    // Internal store of styling
    private var textColorRes: Int = R.color.catalogueTabTextColor

    private var fontName: String? = context.getString(R.string.bold_font)

    init {
        applyTabAttributes(attributeSet)

        // Skips the translated title in the layout editor preview
        if (!isInEditMode) {
            // The setter already showed this key during applyTabAttributes; this repeats it only
            // for a non-empty key.
            bindTitle(binding)
        }
    }

    // Input: XML attribute set
    // Side effect: updates tabTitleKey (empty when the attribute is missing)
    private fun applyTabAttributes(attributeSet: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attributeSet, StyleableIds.CatalogueTabView, 0, 0
        )

        try {
            // A missing attribute stores "" through the setter, so an empty key is translated.
            tabTitleKey = a.getString(0) ?: ""
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            a.recycle()
        }
    }

    // Input: ViewBinding
    // Output: binding.catalogueTabTitle text set from translator
    private fun bindTitle(binding: StubCatalogueTabItemBinding) {
        tabTitleKey?.takeIf { it.isNotEmpty() }?.let {
            binding.catalogueTabTitle.text = translationStore.translate(it)
        }
    }

    // Input: color resource ID
    // Output: updated text color
    private fun setTextColor(i: Int) {
        textColorRes = i
        binding.catalogueTabTitle.setTextColor(
            androidx.core.content.ContextCompat.getColor(context, i)
        )
    }

    // Input: typeface name
    // Output: updated font on the title
    private fun setTextTypeface(s: String?) {
        fontName = s
        s?.let {
            // s is an asset path; createFromAsset throws when no such asset exists.
            val typeface = Typeface.createFromAsset(context.assets, it)
            binding.catalogueTabTitle.typeface = typeface
        }
    }

    // Input: none
    // Output: applies default color and font resources
    fun resetStyle() {
        setTextColor(R.color.catalogueTabTextColor)
        setTextTypeface(context.getString(R.string.bold_font))
    }

    // Input: key to translate and an optional item count
    // Output: updates binding.catalogueTabTitle, appending the count in brackets when positive
    fun updateTitleText(key: String?, tabItemCount: Int?) {
        val title = translationStore.translate(key.orEmpty())
        // Example: title "Offers" with count 3 shows "Offers (3)"; a null, zero or negative count
        // shows just "Offers".
        binding.catalogueTabTitle.text =
            if (tabItemCount != null && tabItemCount > 0) "$title ($tabItemCount)" else title
    }
}
