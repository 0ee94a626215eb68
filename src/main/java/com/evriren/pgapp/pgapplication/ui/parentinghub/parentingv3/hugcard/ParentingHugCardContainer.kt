/*
 * Stacks one HugCardView per hug card vertically, each followed by a fixed-height spacer, and
 * forwards card clicks together with the matching card. bindHugCards clears existing children
 * first, so calling it again replaces the list instead of appending. Each card's listener reads
 * onHugCardClickListener only when clicked, so it can be assigned after binding.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.hugcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evriren.pgapp.api.responses.ParentingHugCard
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.pg.clubpampers.android.pl.R

class ParentingHugCardContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Defaults to a listener that does nothing until one is assigned.
     */
    var onHugCardClickListener: (Int, ParentingHugCard) -> Unit = NoOpHugCardClickListener

    private object NoOpHugCardClickListener : ((Int, ParentingHugCard) -> Unit) {
        override fun invoke(integer: Int, variant: ParentingHugCard) {
            // Do nothing
        }
    }

    fun bindHugCards(
        parentingHugCards: List<ParentingHugCard>,
        altHugCardLayout: Boolean,
        isOddArraySize: Boolean
    ) {
        removeAllViews()

        // Each card adds two children, the card and a spacer, so 3 cards give 6 children, with a
        // spacer after the last card too.
        parentingHugCards.forEachIndexed { index, _ ->
            val hugCardView =
                HugCardView(context, isAltLayout = altHugCardLayout).apply {
                    tag = index
                    // Each card receives the list's last index and its own index, along with its
                    // data and the odd-size flag.
                    bind(
                        parentingHugCards.lastIndex,
                        index,
                        parentingHugCards[index],
                        isOddArraySize
                    )

                    itemClickListener = { position ->
                        onHugCardClickListener(position, parentingHugCards[position])
                    }
                }
            addView(hugCardView)
            addView(View(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getDimensionPixelSize(R.dimen.parenting_tidbits_item_default_height)
                )
            })
        }
    }
}
