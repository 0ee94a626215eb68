package com.jalvibex.library;

/** Stand-in for the Jalvibex SDK's callback of an asynchronous transform (the SDK is served by no registry). */
public interface f0<T> {
}
