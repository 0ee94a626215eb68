/*
 * Two item kinds: HEADER has ordinal 0 and REGULAR has ordinal 1.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

public enum ItemType {
    HEADER, REGULAR
}
