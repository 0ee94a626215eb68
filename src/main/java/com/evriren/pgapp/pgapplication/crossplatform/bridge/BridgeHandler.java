package com.evriren.pgapp.pgapplication.crossplatform.bridge;

import androidx.lifecycle.m1;

/**
 * Handles requests that arrive on a CrossPlatformBridge, using an attached view model.
 */
public interface BridgeHandler {
    void attachViewModel(m1 viewModel);

    void handleRequest(CrossPlatformBridge bridge);
}
