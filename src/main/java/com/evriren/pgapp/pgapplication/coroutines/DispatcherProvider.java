package com.evriren.pgapp.pgapplication.coroutines;

import kotlinx.coroutines.d0;
import kotlinx.coroutines.v0;

/**
 * Stateless holder for coroutine dispatchers. The private constructor leaves INSTANCE as the only
 * instance.
 */
public final class DispatcherProvider {
    public static final DispatcherProvider INSTANCE = new DispatcherProvider();
    private DispatcherProvider() {}

    public final d0 getIoDispatcher() {
        return v0.c();
    }

    public final d0 getDefaultDispatcher() {
        return v0.b();
    }
}
