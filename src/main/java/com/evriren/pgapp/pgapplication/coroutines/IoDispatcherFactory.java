/*
 * Supplies Dispatchers.IO through DispatcherProvider; Dagger's checkNotNullFromProvides throws
 * NullPointerException rather than returning null.
 */
package com.evriren.pgapp.pgapplication.coroutines;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class IoDispatcherFactory implements Provider {
  public static CoroutineDispatcher provideIoDispatcher() {
    return (CoroutineDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.getIoDispatcher());
  }
}
