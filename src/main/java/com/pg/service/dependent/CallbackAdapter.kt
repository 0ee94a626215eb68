/*
 * Adapts a plain Kotlin function into a LiveData Observer whose equals and hashCode follow the
 * wrapped function.
 */
package com.pg.service.dependent

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to the wrapped function
internal class CallbackAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate() = function

    /**
     * Two adapters around the same function instance count as equal, whatever their type argument.
     */
    override fun equals(other: Any?) = other is Observer<*>
            &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()

}
