/*
 * Reports whether the app may post notifications. It uses a NotificationManagerCompat created once
 * from the application context, and every isEnabled call asks it again.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class NotificationPermissionChecker {

    private final NotificationManagerCompat notificationManager;

    @Inject
    public NotificationPermissionChecker(@ApplicationContext Context context) {
        this.notificationManager = NotificationManagerCompat.from(context);
    }

    public boolean isEnabled() {
        return notificationManager.areNotificationsEnabled();
    }
}
