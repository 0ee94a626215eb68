/*
 * Adapts a one-argument function to LiveData's Observer, so every change goes straight to the
 * wrapped function.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData [Observer], comparing equal by the wrapped function.
 */
internal class FunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both depend only on the delegate function, which keeps them
        // consistent with each other.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
