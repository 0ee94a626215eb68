/*
 * Decides whether a push bundle should open the receipt history screen, and forwards bundles to
 * the shared update notifier. shouldOpenReceiptHistory needs two checks to pass. First, the
 * bundle's "uri" string must resolve through the injected DeeplinkIntentBuilder to a non-empty
 * link whose query parameters contain screentoopen=history. Second, the notifier must report the
 * bundle as a receipt scan result.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import android.os.Bundle;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder;

import java.util.Map;

import javax.inject.Inject;

public class ReceiptHistoryDeepLinkHandler {

    private final DeeplinkIntentBuilder parser;
    private final TransactionHistoryUpdateNotifier notifier;
    private static final String TAG = "a";

    @Inject
    public ReceiptHistoryDeepLinkHandler(TransactionHistoryUpdateNotifier notifier,
                                         DeeplinkIntentBuilder parser) {
        this.notifier = notifier;
        this.parser = parser;
    }

    public void publishUpdate(Bundle extras) {
        notifier.notifyChanged(extras);
    }

    /**
     * Returns false when the bundle is null or the resolved link is null or empty, so
     * parseQueryParams only ever sees a non-empty link.
     */
    boolean isReceiptHistoryDeepLink(final Bundle extras) {
        if (extras != null) {
            String uri = extras.getString("uri");
            Logger.debug(TAG, "uri was: " + uri);
            String deepLink = parser.resolveDeeplink(uri);
            if (!StringUtils.isNullOrEmpty(deepLink)) {
                Map<String, String> queryParams = parser.parseQueryParams(deepLink);
                return hasHistoryScreen(queryParams);
            }
        }
        return false;
    }

    /**
     * Key and value both compare ignoring case, so SCREENTOOPEN=History matches. An empty map
     * yields false.
     */
    boolean hasHistoryScreen(Map<String, String> queryParams) {
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            if ("screentoopen".equalsIgnoreCase(entry.getKey()) &&
                    "history".equalsIgnoreCase(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Because && short-circuits, a null bundle stops at the deep link check and never reaches
     * isReceiptScanResult, which reads the bundle without a null check.
     */
    public boolean shouldOpenReceiptHistory(Bundle extras) {
        return isReceiptHistoryDeepLink(extras) && notifier.isReceiptScanResult(extras);
    }

    public String getLastScanReceiptResult(String key) {
        return parser.appendScreenToOpen(key, "last_scan_receipt_result");
    }
}
