/*
 * Base RecyclerView adapter holding the milestone list and the callbacks that card holders invoke;
 * subclasses supply the view holders and the binding.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.parentinghub.Milestone

internal abstract class CardListAdapter(
    @LayoutRes private val slotCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Milestone> = mutableListOf()
        set(value) {
            field = value
            // Notifies a change over positions 0 up to the new list's size.
            notifyItemRangeChanged(0, field.size)
        }

    /**
     * Receives the milestone, its adapter position, the tapped article's row index and that
     * article's id.
     */
    var onStageReached: (
        milestone: Milestone,
        milestonePosition: Int,
        articlePosition: Int,
        articleId: String
    ) -> Unit = { _, _, _, _ -> Unit }

    var onCloseClick: () -> Unit = { }

    override fun getItemCount(): Int = items.count()
    override fun getItemId(position: Int): Long = position.toLong()
}
