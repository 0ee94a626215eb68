/*
 * Gives fragments a viewBinding delegate that turns the fragment's View into a binding through the
 * given factory.
 */
package com.evriren.pgapp.pgapplication.utilities

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
): ViewBindingProperty<Fragment, T> {
    return ViewBindingProperty(this, viewBindingFactory)
}
