/*
 * Single-method callback whose onComplete takes no arguments and returns nothing.
 */
package com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess;

public interface FriendsCannedSuccessCallback {

    void onComplete();
}
