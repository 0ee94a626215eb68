/*
 * Banner that shows a text line and an icon. Both are read from the
 * RewardAvailabilityDateBannerView attributes at construction. The public text and iconRes setters
 * push each new value straight into the bound views, so callers can also change them later in
 * code. The text is rendered through setSemiBoldSpans rather than being set directly.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.evriren.pgapp.pgapplication.StyleableIds
import com.evriren.pgapp.pgapplication.databinding.ContentfulRewardAvailabilityDateBannerViewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.setSemiBoldSpans
import com.pg.clubpampers.android.pl.R

class RewardAvailabilityDateBannerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    // Declared before init so that the property setters reached from readAttributes can use the
    // bound views.
    private val binding = ContentfulRewardAvailabilityDateBannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        readAttributes(attrs)
    }

    // Setting this re-renders the text view through setSemiBoldSpans on every assignment.
    var text: String = ""
        set(value) {
            field = value
            binding.text.setSemiBoldSpans(value)
        }

    @DrawableRes
    var iconRes: Int = R.drawable.reward_availability_date_banner_icon
        set(value) {
            field = value
            binding.icon.setImageResource(value)
        }

    private fun readAttributes(attrs: AttributeSet?) {
        // Indices 0 and 1 below are positions in StyleableIds.RewardAvailabilityDateBannerView: 0
        // is the icon and 1 is the text.
        val array = context.theme.obtainStyledAttributes(attrs, StyleableIds.RewardAvailabilityDateBannerView, 0, 0)

        try {
            // A missing text attribute becomes an empty string. A missing icon falls back to the
            // default banner drawable.
            text = array.getString(1) ?: ""
            iconRes = array.getResourceId(
                0,
                R.drawable.reward_availability_date_banner_icon
            )
        } finally {
            array.recycle()
        }
    }
}
