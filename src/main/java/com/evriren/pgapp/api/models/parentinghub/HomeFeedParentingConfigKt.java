/*
 * Holds a shared empty-string constant for code that needs a named blank default.
 */
package com.evriren.pgapp.api.models.parentinghub;

public final class HomeFeedParentingConfigKt {
    public static final String EMPTY_STRING = "";
}
