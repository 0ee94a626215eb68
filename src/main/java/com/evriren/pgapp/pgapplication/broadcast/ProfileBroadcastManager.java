/*
 * Sends and listens for an in-process profile-success broadcast through LocalBroadcastManager,
 * bound to the injected context. The send and register methods use the same action string.
 * isProfileSuccessIntent lets a receiver check an incoming intent against that action.
 */
package com.evriren.pgapp.pgapplication.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class ProfileBroadcastManager {
    private final Context context;

    @Inject
    public ProfileBroadcastManager(@ApplicationContext Context context) {
        this.context = context;
    }

    public static boolean isProfileSuccessIntent(Intent intent) {
        // Calling equalsIgnoreCase on the constant returns false, rather than throwing, when the
        // intent has no action.
        return "action_get_profile_success".equalsIgnoreCase(intent.getAction());
    }

    public void registerReceiver(BroadcastReceiver receiver) {
        // The filter matches this action string exactly, so only intents built by
        // sendProfileSuccess or with an identical action reach the receiver.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, new IntentFilter("action_get_profile_success"));
    }

    public void sendProfileSuccess() {
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent("action_get_profile_success"));
    }
}
