package com.evriren.pgapp.pgapplication.coroutines;

import javax.inject.Provider;

import kotlinx.coroutines.d0;

/**
 * Never instantiated. Only the static method is used to supply the IO dispatcher.
 */
public abstract class IoDispatcherFactory implements Provider {
  public static d0 provideIoDispatcher() {
    return (d0) dagger.internal.c.e(DispatcherProvider.INSTANCE.getIoDispatcher());
  }
}
