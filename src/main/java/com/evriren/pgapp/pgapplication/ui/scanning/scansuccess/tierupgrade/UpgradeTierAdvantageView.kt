/*
 * Wraps one inflated advantage item layout in a LinearLayout. It exposes the generated binding so
 * the list view can set the row's star image and title.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierupgrade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evriren.pgapp.pgapplication.databinding.ScanSuccessUpgradeTierAdvantagesItemViewBinding

class UpgradeTierAdvantageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Because attachToRoot is true, the item layout becomes this view's child as soon as the view
     * is constructed.
     */
    private val binding = ScanSuccessUpgradeTierAdvantagesItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    val tierAdvantageBinding: ScanSuccessUpgradeTierAdvantagesItemViewBinding
        get() = binding
}
