package com.evriren.pgapp.pgapplication.coroutines;

import javax.inject.Provider;

import kotlinx.coroutines.d0;

/**
 * Never instantiated. Only the static method is used to supply the default dispatcher.
 */
public abstract class DefaultDispatcherFactory implements Provider {
  public static d0 provideDefaultDispatcher() {
    return (d0) dagger.internal.c.e(DispatcherProvider.INSTANCE.getDefaultDispatcher());
  }
}
