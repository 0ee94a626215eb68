/*
 * Single-method interface that receives a value together with an f0 of the same type.
 */
package com.jalvibex.library.contracts.common;

import androidx.annotation.Keep;

import com.jalvibex.library.f0;

@Keep
@FunctionalInterface
public interface TransformCallbackAsync<T> {
    void transform(T data, f0<T> callback);
}
