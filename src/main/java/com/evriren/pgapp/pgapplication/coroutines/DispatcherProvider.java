/*
 * Single shared instance that returns the kotlinx.coroutines IO, Default and Main dispatchers on
 * request; it holds no state, and each getter reads Dispatchers again on every call.
 */
package com.evriren.pgapp.pgapplication.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {
    public static final DispatcherProvider INSTANCE = new DispatcherProvider();
    private DispatcherProvider() {}

    public final CoroutineDispatcher getIoDispatcher() {
        return Dispatchers.getIO();
    }

    public final CoroutineDispatcher getDefaultDispatcher() {
        return Dispatchers.getDefault();
    }

    public final CoroutineDispatcher getMainDispatcher() {
        return Dispatchers.getMain();
    }
}
