/*
 * Abstract RecyclerView adapter. Subclasses map a view type to a layout id and wrap the inflated
 * view in a BindableViewHolder. This base class supplies the item count and binding from the items
 * list.
 */
package com.evriren.pgapp.pgapplication.ui.common

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evriren.pgapp.pgapplication.utilities.extensions.inflateItemView

/**
 * Base RecyclerView adapter over a list of items bound by [BindableViewHolder]
 */
abstract class ItemListAdapter : RecyclerView.Adapter<BindableViewHolder>() {

    abstract val layoutIdProvider: (viewType: Int) -> Int

    /**
     * Touch predicate exposed to subclasses; accepts every touch by default
     */
    var touchPredicate: (View, MotionEvent) -> Boolean = { _, _ -> true }

    /**
     * Assigning a new list refreshes the whole view, but mutating the current list in place does
     * not call notifyDataSetChanged.
     */
    var items = arrayListOf<Any>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    open fun bindItem(holder: BindableViewHolder, position: Int) {
        // Passes the untyped item with its position, so each holder must cast it to the type it
        // expects.
        holder.bind(items[position], position)
    }

    abstract fun createViewHolder(view: View): BindableViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        return createViewHolder(inflateItemView(parent, layoutIdProvider(viewType)))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) = bindItem(holder, position)
}
