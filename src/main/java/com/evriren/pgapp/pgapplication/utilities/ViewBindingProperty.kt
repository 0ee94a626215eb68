package com.evriren.pgapp.pgapplication.utilities

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and keeps the binding until the view is replaced.
 */
class ViewBindingProperty<F : Fragment, T : ViewBinding>(
    private val fragment: F,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<F, T> {
    private var binding: T? = null
    private var boundView: View? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        val view = fragment.requireView()
        if (binding == null || boundView !== view) {
            binding = viewBindingFactory(view)
            boundView = view
        }
        return binding!!
    }
}
