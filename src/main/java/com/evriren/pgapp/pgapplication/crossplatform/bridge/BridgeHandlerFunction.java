/*
 * Single-method function that maps one untyped Object argument to an Object result.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge;

public interface BridgeHandlerFunction {
    Object invoke(Object messages);
}
