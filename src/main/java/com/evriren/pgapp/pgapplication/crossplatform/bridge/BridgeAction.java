/*
 * Maps each bridge action to the method-name string it carries, and getMethodName returns that
 * string. The string often differs from the constant's name, e.g. TRANSLATION gives
 * "getTranslation".
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge;

public enum BridgeAction {
    AUTHENTICATE("authenticate"),
    TRANSLATION("getTranslation"),
    REMOTE_CONFIG("getRemoteConfigWithKey"),
    SHOW_LOADER("showLoader"),
    HIDE_LOADER("hideLoader"),
    LOG_STRING("logText"),
    LOG_OBJECT("logObject"),
    LOG_ERROR("logError"),
    TRACK_EVENT("trackSegmentEvent");

    private final String methodName;

    BridgeAction(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * Holds the constants as a list in declaration order.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries<BridgeAction> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
