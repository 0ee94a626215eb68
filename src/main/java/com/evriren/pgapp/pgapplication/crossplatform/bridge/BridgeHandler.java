/*
 * Contract for an object that receives a ViewModelStoreOwner and handles requests from a
 * CrossPlatformBridge.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge;

import androidx.lifecycle.ViewModelStoreOwner;

public interface BridgeHandler {
    void attachViewModel(ViewModelStoreOwner viewModel);

    void handleRequest(CrossPlatformBridge bridge);
}
