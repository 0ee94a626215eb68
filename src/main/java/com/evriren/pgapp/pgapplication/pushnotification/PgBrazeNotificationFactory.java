/*
 * Braze calls createNotification for each incoming push. If the push is a receipt-history push and
 * the app is resumed, it is passed to the history handler. If its "extra" bundle marks a server
 * event, a custom Braze event is logged instead. In both cases null is returned and nothing is
 * shown. Otherwise the default Braze factory builds the notification, but a history push first has
 * its "uri" rewritten by the history handler. prepare() and release() switch a single appState
 * field that drives the first branch.
 */
package com.evriren.pgapp.pgapplication.pushnotification;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.LifecycleListener;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.app.lifecycle.LifecycleState;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDeepLinkHandler;
import com.braze.Braze;
import com.braze.IBrazeNotificationFactory;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationFactory;

import javax.inject.Inject;

/**
 * Custom notification factory for braze.
 */
public class PgBrazeNotificationFactory implements IBrazeNotificationFactory, LifecycleListener {

    private static final String TAG = "e";

    private final ReceiptHistoryDeepLinkHandler historyHandler;
    private final EnvironmentConfig sessionManager;
    private final PushUriHelper uriHelper;

    /**
     * Starts paused, so history pushes that arrive before prepare() is called are shown as
     * notifications rather than published.
     */
    private LifecycleState appState = LifecycleState.PAUSED;

    @Inject
    PgBrazeNotificationFactory(ReceiptHistoryDeepLinkHandler historyHandler,
                               EnvironmentConfig sessionManager,
                               PushUriHelper uriHelper) {
        this.historyHandler = historyHandler;
        this.sessionManager = sessionManager;
        this.uriHelper = uriHelper;
    }

    @Override
    public Notification createNotification(BrazeNotificationPayload brazeNotificationPayload) {
        Bundle payload = brazeNotificationPayload.getNotificationExtras();

        // A true result means the payload was consumed, and returning null makes Braze display
        // nothing.
        if (handleCustomNotification(payload, brazeNotificationPayload.getContext())) {
            //No notification display on screen should be made.
            return null;
        }

        // Reaching this point with a history push means the app was paused. For example, with
        // appState PAUSED and shouldRecordInHistory true, the push takes the rewrite path below.
        if (shouldRecordInHistory(payload)) {
            return createHistoryNotification(brazeNotificationPayload);
        } else {
            return BrazeNotificationFactory.getInstance().createNotification(brazeNotificationPayload);
        }
    }

    private Notification createHistoryNotification(BrazeNotificationPayload brazeNotificationPayload) {
        Bundle payload = brazeNotificationPayload.getNotificationExtras();
        // Mutates the payload bundle in place. Because the same payload object is then passed to
        // the default factory, the notification it builds carries the modified uri, and a missing
        // uri comes in as "".
        String uri = uriHelper.getUri(payload);
        String modifiedUri = historyHandler.getLastScanReceiptResult(uri);
        uriHelper.putUri(payload, modifiedUri);
        return BrazeNotificationFactory.getInstance().createNotification(brazeNotificationPayload);
    }

    /**
     * Handles the custom notification if possible.
     *
     * @param payload notification payload
     * @return true if custom notification was processed
     */
    private boolean handleCustomNotification(Bundle payload, Context context) {
        // The history check runs first. A server-event bundle is looked at only when the push is
        // not a history push taken while resumed.
        if (shouldRecordInHistory(payload) && LifecycleState.RESUMED.equals(appState)) {
            Logger.debug(TAG, "historyNotificationHandler.handleNotification");
            historyHandler.publishUpdate(payload);
            return true;
        } else if (logServerEvent(payload.getBundle("extra"), context)) {
            return true;
        }
        return false;
    }

    private boolean logServerEvent(Bundle bundle, Context context) {
        // Only the presence of the IS_SERVER_EVENT key matters, not its value. A missing "extra"
        // bundle yields false.
        if (bundle != null && bundle.get("IS_SERVER_EVENT") != null) {
            BrazeProperties properties = new BrazeProperties();
            String campaignName = bundle.getString("CAMPAIGN_NAME");
            properties.addProperty("campaign_name", campaignName);
            Braze.getInstance(context).logCustomEvent("IAM Trigger", properties);
            Logger.debug(TAG, "IAM event logged", "campaign name: ", campaignName);
            return true;
        }
        return false;
    }

    private boolean shouldRecordInHistory(Bundle payload) {
        // Both conditions must hold. A receipt-history payload whose environment config reports
        // isExcluded() false is treated as an ordinary push.
        return historyHandler.shouldOpenReceiptHistory(payload) && sessionManager.isExcluded();
    }

    @Override
    public void prepare() {
        // Called as the app comes to the foreground, which routes later history pushes to
        // publishUpdate instead of the tray.
        appState = LifecycleState.RESUMED;
    }

    @Override
    public void execute() {
        // Not required.
    }

    @Override
    public void release() {
        appState = LifecycleState.PAUSED;
    }
}
