/*
 * Shows a vertical list of tier-upgrade advantage rows. setTierAdvantages clears the current
 * children, then builds one UpgradeTierAdvantageView per model, sets its star image and title, and
 * appends it.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierupgrade

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ScanSuccessUpgradeTierAdvantagesListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
    }

    private fun bindTierAdvantage(
        view: UpgradeTierAdvantageView,
        tierAdvantageModel: UpgradeTierAdvantageModel?
    ) {
        tierAdvantageModel?.apply {
            view.tierAdvantageBinding.starImage.setImageResource(icon)
            view.tierAdvantageBinding.titleText.text = title
        }
    }

    fun setTierAdvantages(
        it: List<UpgradeTierAdvantageModel>?
    ) {
        // Clearing first means each call replaces the rows instead of adding to them. A null list
        // leaves the view empty.
        removeAllViews()

        it?.forEach {
            val view = UpgradeTierAdvantageView(context)
            bindTierAdvantage(view, it)
            addView(view)
        }
    }
}
