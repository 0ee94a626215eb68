/*
 * Wraps the Braze SDK. initialize configures Braze for Firebase Cloud Messaging, installs the
 * app's notification factory and image loader, and subscribes to in-app message events.
 * identifyUser switches the current Braze user, and setSubscriptionType updates that user's push
 * subscription and then registers the current FCM token. The notification factory is also added as
 * a lifecycle listener, so the lifecycle service calls its prepare, execute and release hooks.
 * Every method reaches Braze through Braze.getInstance with the stored context.
 */
package com.evriren.pgapp.pgapplication.braze;

import android.content.Context;
import android.util.Log;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;
import com.evriren.pgapp.pgapplication.app.lifecycle.AppLifecycleService;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.pushnotification.BrazeImageLoader;
import com.evriren.pgapp.pgapplication.pushnotification.PgBrazeNotificationFactory;
import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.configuration.BrazeConfig;
import com.braze.enums.NotificationSubscriptionType;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class BrazeManager {
    private final Context context;
    private final PgBrazeNotificationFactory pushNotificationFactory;
    private final AppLifecycleService lifecycleService;

    @Inject
    BrazeManager(
            @ApplicationContext Context context,
            PgBrazeNotificationFactory pushNotificationFactory,
            AppLifecycleService lifecycleService,
            PgFirebaseRemoteConfigs remoteConfigs
    ) {
        this.context = context;
        this.pushNotificationFactory = pushNotificationFactory;
        this.lifecycleService = lifecycleService;

    }

    public void identifyUser(String identifier) {
        Braze.getInstance(context).changeUser(identifier);
    }

    public void initialize() {
        BrazeConfig brazeConfig = new BrazeConfig.Builder()
                .setIsFirebaseCloudMessagingRegistrationEnabled(true)
                .setIsFirebaseMessagingServiceOnNewTokenRegistrationEnabled(true)
                .setFirebaseCloudMessagingSenderIdKey(context.getString(R.string.fcm_sender_id_key))
                .build();


        // The configuration is passed to Braze before this method obtains any Braze instance, and
        // the notification factory is set statically for all notifications.
        Braze.configure(context, brazeConfig);
        Braze.setCustomBrazeNotificationFactory(pushNotificationFactory);
        // Registering the same factory object with the lifecycle service ties its prepare and
        // release calls to the app entering the foreground and the background.
        lifecycleService.addAppLifecycleCallback(pushNotificationFactory);

        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(context);
        Braze.getInstance(context).setImageLoader(new BrazeImageLoader());
    }

    public void setSubscriptionType(NotificationSubscriptionType type) {
        Log.v("BrazeStatusChange", "Braze Change Status Method called");

        Braze braze = Braze.getInstance(context);
        BrazeUser brazeUser = braze.getCurrentUser();
        // When there is no current user, only an error is logged and the subscription type is not
        // applied, but the token request below still runs.
        if (brazeUser != null) {
            brazeUser.setPushNotificationSubscriptionType(type);
        } else {
            // Handle the case where currentUser is null
            Log.e("BrazeError", "BrazeUser is null. Ensure the user is identified with changeUser().");
        }

        // The token fetch is asynchronous, so registration happens later, in the completion
        // listener, after this method has returned.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> BrazeManager.registerPushToken(braze, task));
    }

    private static void registerPushToken(Braze braze, Task<String> task) {
        // A failed token task is ignored and registers nothing.
        if (task.isSuccessful()) {
            braze.setRegisteredPushToken(task.getResult());
        }
    }
}
