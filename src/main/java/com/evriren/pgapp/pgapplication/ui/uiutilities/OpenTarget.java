/*
 * Where a link opens: a retailer overlay or an external browser.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum OpenTarget {
    RETAILER_OVERLAY,
    EXTERNAL_BROWSER
}
