/*
 * Exposes a bridge message's action name, parameter map and callback id.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge;

import java.util.Map;

public interface BridgeMessage {
    String getAction();
    Map<String, Object> getParams();
    String getCallbackId();
}
