/*
 * Countdown view with a timer text and a progress bar. Both are read from the
 * RewardCouponTimerView attributes at construction, and the public timer and progress setters
 * forward each later value into the bound views.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.evriren.pgapp.pgapplication.StyleableIds
import com.evriren.pgapp.pgapplication.databinding.ContentfulRewardCouponTimerViewBinding

class RewardCouponTimerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ContentfulRewardCouponTimerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        readAttributes(attrs)
    }

    var timer: String = ""
        set(value) {
            field = value
            binding.timerText.text = value
        }

    // Defaults to 100. Each assignment is passed to the progress bar's setProgress.
    var progress = 100
        set(value) {
            field = value
            binding.progress.setProgress(value)
        }

    private fun readAttributes(attrs: AttributeSet?) {
        // Index 0 is the timer text and 1 the progress in StyleableIds.RewardCouponTimerView.
        val array = context.theme.obtainStyledAttributes(attrs, StyleableIds.RewardCouponTimerView, 0, 0)

        try {
            timer = array.getString(0) ?: ""
            // When the attribute is absent, getInt returns the default 100.
            progress = array.getInt(1, 100)
        } finally {
            array.recycle()
        }
    }
}
