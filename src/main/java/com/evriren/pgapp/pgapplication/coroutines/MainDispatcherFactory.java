package com.evriren.pgapp.pgapplication.coroutines;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Never instantiated. Only the static method is used to supply the main-thread dispatcher.
 */
public abstract class MainDispatcherFactory implements Provider {
  public static CoroutineDispatcher provideMainDispatcher() {
    return (CoroutineDispatcher) dagger.internal.Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.getMainDispatcher());
  }
}
