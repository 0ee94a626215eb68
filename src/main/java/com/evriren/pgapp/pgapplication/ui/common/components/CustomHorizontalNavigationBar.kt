/*
 * Navigation row view that inflates its binding, reads title text, badge and divider visibility
 * from XML attributes, and applies them when created. The attribute values are stored in the
 * fields first and only then pushed to the views, and in the layout editor the work stops after
 * reading. Callers can replace the title later or reach the inflated views through getViewBinding.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evriren.pgapp.pgapplication.R
import com.evriren.pgapp.pgapplication.databinding.CustomHorizontalNavigationBarBinding
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags

class CustomHorizontalNavigationBar @JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    /**
     * Inflated and attached to this layout before init runs, because property initializers execute
     * in declaration order ahead of the later init block.
     */
    private val binding: CustomHorizontalNavigationBarBinding = CustomHorizontalNavigationBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var itemText: String = ""
    private var badgeVisible: Boolean = false
    private var dividerVisible: Boolean = true

    init {
        initialize(attributes)
    }

    private fun initialize(attrs: AttributeSet?) {
        readAttributes(attrs)

        // Layout editor previews keep the raw inflated views, with no translation or visibility
        // changes.
        if (isInEditMode) return

        ViewUtils.noOp(binding.newBadge, 12)
        setItemText(itemText)
        setBadgeVisibility(badgeVisible)
        setDividerVisibility(dividerVisible)
    }

    private fun readAttributes(attrs: AttributeSet?) {

        val items = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomHorizontalNavigationBar, 0, 0)

        try {
            // The cast throws when itemText is missing, since getString then returns null.
            itemText = items.getString(R.styleable.CustomHorizontalNavigationBar_itemText) as String
            badgeVisible = items.getBoolean(R.styleable.CustomHorizontalNavigationBar_badgeVisible, false)
            // The divider shows by default, while the badge stays hidden unless the attribute
            // turns it on.
            dividerVisible = items.getBoolean(R.styleable.CustomHorizontalNavigationBar_dividerVisible, true)
        } finally {
            // Recycling in finally returns the TypedArray even when the cast above throws.
            items.recycle()
        }
    }

    private fun setItemText(item: String) {
        // The attribute text goes to translate as a key, unlike setText, which shows its argument
        // as given.
        binding.title.translate(item)
    }

    private fun setBadgeVisibility(badgeVisible: Boolean) {
        binding.newBadge?.setVisibilityFlags(badgeVisible)
    }

    private fun setDividerVisibility(dividerVisible: Boolean) {
        binding.divider?.let { it.setVisibilityFlags(dividerVisible, true) }
    }

    val getViewBinding: CustomHorizontalNavigationBarBinding
        get() = binding

    fun setText(text: String) {
        binding.title.setText(text)
    }
}
