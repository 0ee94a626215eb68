/*
 * Empty marker interface declaring no methods; ParentingBaseAnalytics implements it.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics;

public interface ParentingScreenAnalytics {
}
