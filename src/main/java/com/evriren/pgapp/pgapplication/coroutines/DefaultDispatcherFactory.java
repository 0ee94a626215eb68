/*
 * Supplies kotlinx Dispatchers.Default through DispatcherProvider, passed through Dagger's
 * checkNotNullFromProvides, which throws NullPointerException if the value is null.
 */
package com.evriren.pgapp.pgapplication.coroutines;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class DefaultDispatcherFactory implements Provider {
  public static CoroutineDispatcher provideDefaultDispatcher() {
    return (CoroutineDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.getDefaultDispatcher());
  }
}
