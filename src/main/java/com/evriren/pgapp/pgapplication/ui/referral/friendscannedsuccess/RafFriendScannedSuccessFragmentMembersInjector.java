/*
 * Assigns a RafFriendScannedSuccessViewModelFactory straight into the fragment's package-visible
 * field; it must be called before the fragment reads that field, since nothing here checks the
 * value for null.
 */
package com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess;

public abstract class RafFriendScannedSuccessFragmentMembersInjector {

    public static void injectRafFriendScannedSuccessViewModelFactory(RafFriendScannedSuccessFragment rafFriendScannedSuccessFragment,
                          RafFriendScannedSuccessViewModel.RafFriendScannedSuccessViewModelFactory rafFriendScannedSuccessViewModelFactory) {
        rafFriendScannedSuccessFragment.rafFriendScannedSuccessViewModelFactory = rafFriendScannedSuccessViewModelFactory;
    }
}
