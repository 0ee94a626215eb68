/*
 * Fragment base that listens for profile broadcasts only while started, registering its receiver
 * in onStart and unregistering it in onStop. Intents that ProfileBroadcastManager recognizes as
 * profile success go to onProfileRetrieved, which does nothing unless a subclass overrides it.
 * Other intents are ignored.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.broadcast.ProfileBroadcastManager;

public abstract class ProfileBroadcastFragment extends BaseFragment {
    private static final String TAG = "z2";

    private BroadcastReceiver profileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ProfileBroadcastManager.isProfileSuccessIntent(intent)) {
                Logger.debug(TAG, "onRetrievingProfileSuccess");
                onProfileRetrieved(intent);
            }

        }
    };

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug(TAG, "registerGetProfileSuccessBroadcast");
        viewModel.getBroadcastManager().registerReceiver(profileReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug(TAG, "unregisterReceiver");
        localBroadcastManager.unregisterReceiver(profileReceiver);
    }

    /**
     * Called with the received intent for each profile-success broadcast that arrives while the
     * fragment is started.
     */
    protected void onProfileRetrieved(Intent intent) {
    }
}
