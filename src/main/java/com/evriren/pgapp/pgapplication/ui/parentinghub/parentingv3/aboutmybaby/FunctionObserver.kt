/*
 * Wraps a plain function as an androidx lifecycle Observer whose equality and hash follow the
 * wrapped function, so a new wrapper around the same function equals an earlier one.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == (other.functionDelegate)
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
