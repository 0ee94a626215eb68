/*
 * Adapts a lambda to a lifecycle Observer that forwards each value and takes its equality and hash
 * from the lambda.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.twofactorauthregistration

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val listener: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return listener
    }

    override fun onChanged(value: T) {
        listener(value)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
