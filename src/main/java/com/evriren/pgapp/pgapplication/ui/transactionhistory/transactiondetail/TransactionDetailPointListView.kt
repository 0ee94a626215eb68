/*
 * Shows a vertical list of point rows, rebuilt from scratch on each setPoints call.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.transactiondetail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TransactionDetailPointListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
    }

    /**
     * A null list just clears the view. A null entry still adds a row but leaves it unbound.
     */
    fun setPoints(list: List<TransactionDetailModel?>?) {
        removeAllViews()
        list?.forEach {
            addView(
                PointItemView(context).apply {
                    if (it != null) {
                        bind(it.title, it.value)
                    }
                }
            )
        }
    }
}
