/*
 * Adapts a plain function into a LiveData observer so a lambda can be registered directly.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import androidx.lifecycle.Observer

/**
 * Observer that forwards each value to a function
 */
 internal class LifecycleFunctionObserver<K>(private val function: (K?) -> Unit) : Observer<K?> {
    override fun onChanged(value: K?) {
        function(value)
    }

    /**
     * Two wrappers around the same function are equal, and hashCode matches this equality.
     */
    override fun equals(other: Any?): Boolean {
        return other is LifecycleFunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int = function.hashCode()
}
