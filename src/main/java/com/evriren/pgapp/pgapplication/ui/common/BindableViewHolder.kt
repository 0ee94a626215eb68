/*
 * Base view holder whose subclasses render any item at a given position.
 */
package com.evriren.pgapp.pgapplication.ui.common

import android.view.View

abstract class BindableViewHolder(view: View) : TranslatedViewHolder(view) {

    abstract fun bind(item: Any, position: Int)
}
