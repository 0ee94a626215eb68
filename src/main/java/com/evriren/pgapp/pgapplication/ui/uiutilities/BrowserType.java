package com.evriren.pgapp.pgapplication.ui.uiutilities;

/**
 * Kind of browser to request.
 */

public enum BrowserType {
    /**
     * Only three kinds, and declaration order fixes their ordinals at 0 to 2.
     */
    GENERIC_BROWSER, SSO_BROWSER, IN_APP
}
